/*
 * Connects FroggeeConnectFragment's four @BindView fields to the views of its inflated layout and
 * releases them again. The constructor looks up each id in the source view and fails if the view
 * is missing or has the wrong type. After unbind the fields are null, and a second unbind throws.
 */
package be.valretro.mobile.android.ui.fragment.settings.froggee;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import be.valretro.mobile.android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class FroggeeConnectFragment_ViewBinding implements Unbinder {

    private FroggeeConnectFragment target;

    @UiThread
    public FroggeeConnectFragment_ViewBinding(FroggeeConnectFragment target, View source) {
        this.target = target;

        target.textView = Utils.findRequiredViewAsType(source, R.id.install_text, "field 'textView'", TextView.class);
        target.nextView = Utils.findRequiredViewAsType(source, R.id.install_next, "field 'nextView'", TextView.class);
        // Bound as a plain View with no type cast, since the fragment only changes its visibility.
        target.scanning = Utils.findRequiredView(source, R.id.install_scanning, "field 'scanning'");
        target.imageView = Utils.findRequiredViewAsType(source, R.id.install_image, "field 'imageView'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        final FroggeeConnectFragment target = this.target;
        // A null target means unbind has already run once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Clearing target first makes any later unbind call fail at the check above.
        this.target = null;

        target.textView = null;
        target.nextView = null;
        target.scanning = null;
        target.imageView = null;
    }
}
