/*
 * Binder that ButterKnife.bind(this) uses for EditRateControl: the constructor looks up the four
 * child views in the source view by id and stores them in the control's fields, and unbind clears
 * them again.
 */
package be.valretro.mobile.android.ui.controls;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import be.valretro.mobile.android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class EditRateControl_ViewBinding implements Unbinder {
    private EditRateControl target;

    @UiThread
    public EditRateControl_ViewBinding(EditRateControl target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is not of the given type; the quoted
        // string names the field in that message.
        target.label = Utils.findRequiredViewAsType(source, R.id.edit_label, "field 'label'", TextView.class);
        target.postfix = Utils.findRequiredViewAsType(source, R.id.edit_postfix, "field 'postfix'", TextView.class);
        target.control = Utils.findRequiredViewAsType(source, R.id.edit_control, "field 'control'", EditText.class);
        target.icon = Utils.findRequiredViewAsType(source, R.id.edit_icon, "field 'icon'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EditRateControl target = this.target;
        // A second unbind fails here, since the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.label = null;
        target.postfix = null;
        target.control = null;
        target.icon = null;
    }
}
