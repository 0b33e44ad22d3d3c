/*
 * Binds the select step's views and its Next button for Butter Knife. The constructor looks up
 * each required view by id, writes it into the fragment's fields and routes Next clicks to
 * onClickedNext. unbind reverses both steps and may run once per binding, after the constructor.
 */
package be.valretro.mobile.android.ui.fragment.froggeeinstall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import be.valretro.mobile.android.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FroggeeInstallSelectFragment_ViewBinding implements Unbinder {
    private FroggeeInstallSelectFragment target;

    /**
     * Kept so that unbind can detach the click listener from the Next button.
     */
    private View view2131755390;

    @UiThread
    public FroggeeInstallSelectFragment_ViewBinding(final FroggeeInstallSelectFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails and names the quoted field when the layout lacks the id. Any
        // layout passed by a subclass therefore needs all five views and the Next button.
        target.bottom = Utils.findRequiredView(source, R.id.install_bottom, "field 'bottom'");
        target.pleaseSelect = Utils.findRequiredView(source, R.id.install_please_select, "field 'pleaseSelect'");
        target.select = Utils.findRequiredViewAsType(source, R.id.install_select_input, "field 'select'", ListView.class);
        target.image = Utils.findRequiredViewAsType(source, R.id.install_image, "field 'image'", ImageView.class);
        target.text = Utils.findRequiredViewAsType(source, R.id.install_text, "field 'text'", TextView.class);
        view = Utils.findRequiredView(source, R.id.install_next, "method 'onClickedNext'");
        view2131755390 = view;
        // The debouncing listener filters out rapid repeat clicks, so a quick double tap on Next
        // does not run onClickedNext twice.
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
        FroggeeInstallSelectFragment target = this.target;
        // target serves as the bound flag: the first unbind sets it to null, so a second call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the fragment's references to the old view hierarchy.
        target.bottom = null;
        target.pleaseSelect = null;
        target.select = null;
        target.image = null;
        target.text = null;

        view2131755390.setOnClickListener(null);
        view2131755390 = null;
    }
}
