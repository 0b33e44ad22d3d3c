/*
 * Binds ConfigurationImage's text, image and option-list fields by id on top of the parent's
 * next-button binding, and clears them on unbind. A missing or mistyped view fails at bind time
 * with the field name in the message, and a second unbind throws IllegalStateException.
 */
package be.valretro.mobile.android.ui.fragment.configuration;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import be.valretro.mobile.android.R;

import butterknife.internal.Utils;

public class ConfigurationImage_ViewBinding extends ConfigurationFragment_ViewBinding {
    /**
     * Non-null only while the bindings are active.
     */
    private ConfigurationImage target;


    @UiThread
    public ConfigurationImage_ViewBinding(ConfigurationImage target, View source) {
        super(target, source);

        this.target = target;

        target.text = Utils.findRequiredViewAsType(source, R.id.configuration_text, "field 'text'", TextView.class);
        target.image = Utils.findRequiredViewAsType(source, R.id.configuration_image, "field 'image'", ImageView.class);
        target.options = Utils.findRequiredViewAsType(source, R.id.configuration_options, "field 'options'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ConfigurationImage target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.text = null;
        target.image = null;
        target.options = null;

        // The parent unbinds last, so its next-button listener is released after these fields.
        super.unbind();
    }
}
