/*
 * Links the picture fragment's image, next and text fields to views found by id in the given root
 * view, failing if any of them is missing, and nulls them again in unbind. No click listener is
 * set here, because the next click is wired in the fragment's own onCreateView. A second unbind
 * throws because target is already null.
 */
package be.valretro.mobile.android.ui.fragment.install.energy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import be.valretro.mobile.android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class EnergyInstallPictureFragment_ViewBinding implements Unbinder {
    private EnergyInstallPictureFragment target;

    @UiThread
    public EnergyInstallPictureFragment_ViewBinding(EnergyInstallPictureFragment target, View source) {
        this.target = target;

        target.imageView = Utils.findRequiredViewAsType(source, R.id.install_image, "field 'imageView'", ImageView.class);
        target.nextView = Utils.findRequiredViewAsType(source, R.id.install_next, "field 'nextView'", TextView.class);
        target.textView = Utils.findRequiredViewAsType(source, R.id.install_text, "field 'textView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EnergyInstallPictureFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageView = null;
        target.nextView = null;
        target.textView = null;
    }
}
