/*
 * Binds ConfigurationDone's image, next button and text fields by id after the parent binding has
 * wired the next-button click. On unbind it nulls them before the parent releases its own
 * listener, and a second unbind throws.
 */
package be.valretro.mobile.android.ui.fragment.configuration;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import be.valretro.mobile.android.R;

import butterknife.internal.Utils;

public class ConfigurationDone_ViewBinding extends ConfigurationFragment_ViewBinding {
    private ConfigurationDone target;

    @UiThread
    public ConfigurationDone_ViewBinding(ConfigurationDone target, View source) {
        super(target, source);

        this.target = target;

        target.image = Utils.findRequiredViewAsType(source, R.id.install_image, "field 'image'", ImageView.class);
        // The parent binding also looks up install_next to attach its click listener; here the
        // view is only stored as a TextView so its label can be set.
        target.next = Utils.findRequiredViewAsType(source, R.id.install_next, "field 'next'", TextView.class);
        target.text = Utils.findRequiredViewAsType(source, R.id.install_text, "field 'text'", TextView.class);
    }

    @Override
    public void unbind() {
        ConfigurationDone target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.image = null;
        target.next = null;
        target.text = null;

        super.unbind();
    }
}
