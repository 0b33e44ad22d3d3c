/*
 * Binds the two views of a LeafInstallationActivationFragment from its inflated layout into the
 * fragment's fields, and clears them on unbind. The constructor fills the fields. unbind nulls
 * them and may run only once per binding.
 */
package be.valretro.mobile.android.ui.fragment.controllablenode.leaf;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import be.valretro.mobile.android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LeafInstallationActivationFragment_ViewBinding implements Unbinder {
    private LeafInstallationActivationFragment target;

    @UiThread
    public LeafInstallationActivationFragment_ViewBinding(LeafInstallationActivationFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the layout has no view with this id or the view has
        // another type, and quotes the field name in the message.
        target.mImageView = Utils.findRequiredViewAsType(source, R.id.leaf_installation_activation_imageView, "field 'mImageView'", ImageView.class);
        target.mSkipButton = Utils.findRequiredViewAsType(source, R.id.leaf_installation_activation_skip_button, "field 'mSkipButton'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LeafInstallationActivationFragment target = this.target;
        // target is nulled on the first call, so a second unbind reaches this check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImageView = null;
        target.mSkipButton = null;
    }
}
