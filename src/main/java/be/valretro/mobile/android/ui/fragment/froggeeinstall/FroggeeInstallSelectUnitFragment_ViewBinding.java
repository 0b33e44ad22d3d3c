/*
 * Binds the unit step's seven views and its Next button for Butter Knife. The constructor looks up
 * each one by id, stores it in the fragment's fields and routes Next clicks to onClickedNext.
 * unbind clears them all again and may be called only once per binding.
 */
package be.valretro.mobile.android.ui.fragment.froggeeinstall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.ui.custom.CustomEditItem;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FroggeeInstallSelectUnitFragment_ViewBinding implements Unbinder {
    private FroggeeInstallSelectUnitFragment target;

    /**
     * Held so that unbind can take the click listener off the Next button.
     */
    private View view2131755390;

    @UiThread
    public FroggeeInstallSelectUnitFragment_ViewBinding(final FroggeeInstallSelectUnitFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup fails and names the field when the layout lacks its id, so the unit layout
        // must hold all seven views.
        target.image = Utils.findRequiredViewAsType(source, R.id.install_image, "field 'image'", ImageView.class);
        target.bottom = Utils.findRequiredView(source, R.id.install_bottom, "field 'bottom'");
        target.pulsesLabel = Utils.findRequiredView(source, R.id.install_pulse_label, "field 'pulsesLabel'");
        target.pleaseSelect = Utils.findRequiredView(source, R.id.install_please_select, "field 'pleaseSelect'");
        // The cast to CustomEditItem, and below to RecyclerView, is checked here, so a layout that
        // uses another widget type for these ids fails at bind time.
        target.pulses = Utils.findRequiredViewAsType(source, R.id.install_pulse_input, "field 'pulses'", CustomEditItem.class);
        target.text = Utils.findRequiredViewAsType(source, R.id.install_text, "field 'text'", TextView.class);
        target.select = Utils.findRequiredViewAsType(source, R.id.install_select_input, "field 'select'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.install_next, "method 'onClickedNext'");
        view2131755390 = view;
        // The debouncing listener filters out rapid repeat clicks, so a quick double tap does not
        // run onClickedNext twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickedNext();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FroggeeInstallSelectUnitFragment target = this.target;
        // target serves as the bound flag: it is null after the first unbind, so a second call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.image = null;
        target.bottom = null;
        target.pulsesLabel = null;
        target.pleaseSelect = null;
        target.pulses = null;
        target.text = null;
        target.select = null;

        // Detaching the listener stops a late click from calling into a fragment whose fields are
        // now null.
        view2131755390.setOnClickListener(null);
        view2131755390 = null;
    }
}
