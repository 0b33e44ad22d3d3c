/*
 * Binds FroggeeConnectLeakFragment's six view fields from its layout and routes clicks on the Next
 * view to onClickedNext through a debouncing listener. The Next view is also kept in
 * nextClickView, so that unbind can detach the listener as well as null the fields. unbind is
 * valid once; a second call throws.
 */
package be.valretro.mobile.android.ui.fragment.settings.froggee;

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

public class FroggeeConnectLeakFragment_ViewBinding implements Unbinder {

    private FroggeeConnectLeakFragment target;
    /**
     * Kept separately because unbind nulls target.next before the listener is removed, and this
     * reference is needed to remove it.
     */
    private View nextClickView;

    @UiThread
    public FroggeeConnectLeakFragment_ViewBinding(FroggeeConnectLeakFragment target, View source) {
        this.target = target;
        target.text = Utils.findRequiredViewAsType(source, R.id.install_text, "field 'text'", TextView.class);
        target.select = Utils.findRequiredViewAsType(source, R.id.install_select_input, "field 'select'", ListView.class);

        // One lookup serves both the next field and the click handler; the description names both,
        // for the error raised when the id is missing.
        View view = Utils.findRequiredView(source, R.id.install_next, "field 'next' and method 'onClickedNext'");
        target.next = Utils.castView(view, R.id.install_next, "field 'next'", TextView.class);
        nextClickView = view;
        // DebouncingOnClickListener ignores clicks that follow too closely after an accepted one,
        // so rapid taps do not start the save chain twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickedNext();
            }
        });

        target.pleaseSelect = Utils.findRequiredView(source, R.id.install_please_select, "field 'pleaseSelect'");
        target.bottom = Utils.findRequiredView(source, R.id.install_bottom, "field 'bottom'");
        target.image = Utils.findRequiredViewAsType(source, R.id.install_image, "field 'image'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FroggeeConnectLeakFragment target = this.target;
        // A null target means the bindings were already cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;
        target.text = null;
        target.select = null;
        target.next = null;
        target.pleaseSelect = null;
        target.bottom = null;
        target.image = null;

        // Detaching the listener drops the fragment reference that the anonymous class captured.
        nextClickView.setOnClickListener(null);
        nextClickView = null;
    }
}
