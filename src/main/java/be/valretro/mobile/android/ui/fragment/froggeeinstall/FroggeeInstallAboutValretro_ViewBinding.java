/*
 * Connects the two buttons of the about screen to their handler methods. The constructor looks up
 * each view in the inflated layout, keeps a reference to it and sets a debounced click listener
 * that calls into the fragment. unbind later uses those stored references to detach the listeners
 * again.
 */
package be.valretro.mobile.android.ui.fragment.froggeeinstall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import be.valretro.mobile.android.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FroggeeInstallAboutValretro_ViewBinding implements Unbinder {
    private FroggeeInstallAboutValretro target;

    private View view2131755514;
    private View view2131755515;

    @UiThread
    public FroggeeInstallAboutValretro_ViewBinding(final FroggeeInstallAboutValretro target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.install_done, "method 'onClickedDone'");
        view2131755514 = view;
        // DebouncingOnClickListener ignores clicks on bound views until the main thread gets back
        // to its message queue, so a fast double tap runs the handler only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickedDone();
            }
        });
        view = Utils.findRequiredView(source, R.id.install_discover, "method 'onClickedDiscover'");
        view2131755515 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickedDiscover();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // unbind may run only once; a second call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Removing the listeners drops the anonymous classes that reference the fragment, so the
        // views no longer keep it reachable.
        view2131755514.setOnClickListener(null);
        view2131755514 = null;
        view2131755515.setOnClickListener(null);
        view2131755515 = null;
    }
}
