/*
 * Connects the five view fields of AanbiedersContractSelectFragment to the views with matching ids
 * in the inflated layout, and sets them to null again on unbind. Each lookup fails at once if its
 * view is missing or has another type. The fragment's code can therefore use these fields without
 * null checks while bound.
 */
package be.valretro.mobile.android.ui.fragment.aanbieders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import be.valretro.mobile.android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AanbiedersContractSelectFragment_ViewBinding implements Unbinder {
    private AanbiedersContractSelectFragment target;

    @UiThread
    public AanbiedersContractSelectFragment_ViewBinding(AanbiedersContractSelectFragment target, View source) {
        this.target = target;
        target.errorMessage = Utils.findRequiredViewAsType(source, R.id.error_message, "field 'errorMessage'", TextView.class);
        target.error = Utils.findRequiredViewAsType(source, R.id.aanbieders_error, "field 'error'", ViewGroup.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeContainer, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.errorTitle = Utils.findRequiredViewAsType(source, R.id.error_title, "field 'errorTitle'", TextView.class);
        target.mList = Utils.findRequiredViewAsType(source, R.id.fragment_aanbieders_contracts_list, "field 'mList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AanbiedersContractSelectFragment target = this.target;
        // target is cleared before the fields are, so a second unbind hits this check and throws
        // instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fields are set to null so the fragment stops referring to views after teardown.
        target.errorMessage = null;
        target.error = null;
        target.swipeRefreshLayout = null;
        target.errorTitle = null;
        target.mList = null;
    }
}
