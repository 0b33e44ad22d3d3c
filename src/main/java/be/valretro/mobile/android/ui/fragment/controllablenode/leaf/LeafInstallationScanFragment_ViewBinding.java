/*
 * Binds the scan page's info text, scanning image, hint text and list into the fragment's fields,
 * and nulls them again on unbind. The constructor must run before the fragment uses these fields,
 * and unbind may run only once.
 */
package be.valretro.mobile.android.ui.fragment.controllablenode.leaf;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import be.valretro.mobile.android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LeafInstallationScanFragment_ViewBinding implements Unbinder {
    private LeafInstallationScanFragment target;

    @UiThread
    public LeafInstallationScanFragment_ViewBinding(LeafInstallationScanFragment target, View source) {
        this.target = target;

        // Each lookup throws if the layout lacks the id or the view has another type, and names
        // the field in the message.
        target.mTextViewInfo = Utils.findRequiredViewAsType(source, R.id.leaf_installation_scan_info_textView, "field 'mTextViewInfo'", TextView.class);
        target.mImageViewScanning = Utils.findRequiredViewAsType(source, R.id.leaf_installation_scan_imageView, "field 'mImageViewScanning'", ImageView.class);
        target.mTextViewProgressBarHint = Utils.findRequiredViewAsType(source, R.id.leaf_installation_scan_progressBar_hint, "field 'mTextViewProgressBarHint'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.leaf_installation_scan_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LeafInstallationScanFragment target = this.target;
        // target is nulled on the first call, so unbinding twice throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the fragment from holding on to the views once they are
        // released.
        target.mTextViewInfo = null;
        target.mImageViewScanning = null;
        target.mTextViewProgressBarHint = null;
        target.mRecyclerView = null;
    }
}
