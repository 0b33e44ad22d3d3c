/*
 * Binds and releases the pager view of an EstimationFragment. The constructor finds the required
 * ViewPager in the given root view and stores it in the fragment; unbind clears it.
 */
package be.valretro.mobile.android.ui.fragment.estimation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import be.valretro.mobile.android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class EstimationFragment_ViewBinding implements Unbinder {
    private EstimationFragment target;

    @UiThread
    public EstimationFragment_ViewBinding(EstimationFragment estimationFragment, View view) {
        this.target = estimationFragment;
        estimationFragment.mViewPager = Utils.findRequiredViewAsType(view, R.id.activity_estimation_viewpager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EstimationFragment estimationFragment = this.target;
        // A second unbind call finds target already null and throws, so each binding can be
        // released only once.
        if (estimationFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        estimationFragment.mViewPager = null;
    }
}
