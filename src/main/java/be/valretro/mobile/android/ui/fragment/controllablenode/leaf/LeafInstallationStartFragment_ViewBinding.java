/*
 * Binds the start page's info text, image and next button into the fragment's fields, and clears
 * them on unbind. The button's click is set by the fragment itself, so no listener is attached or
 * removed here.
 */
package be.valretro.mobile.android.ui.fragment.controllablenode.leaf;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import be.valretro.mobile.android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LeafInstallationStartFragment_ViewBinding implements Unbinder {
    private LeafInstallationStartFragment target;

    @UiThread
    public LeafInstallationStartFragment_ViewBinding(LeafInstallationStartFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the layout or has another view type, naming
        // the field in the message.
        target.mTextView = Utils.findRequiredViewAsType(source, R.id.leaf_installation_start_info_textView, "field 'mTextView'", TextView.class);
        target.mImageView = Utils.findRequiredViewAsType(source, R.id.leaf_installation_start_imageView, "field 'mImageView'", ImageView.class);
        target.mNextButton = Utils.findRequiredViewAsType(source, R.id.leaf_installation_start_button, "field 'mNextButton'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LeafInstallationStartFragment target = this.target;
        // target is nulled on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTextView = null;
        target.mImageView = null;
        target.mNextButton = null;
    }
}
