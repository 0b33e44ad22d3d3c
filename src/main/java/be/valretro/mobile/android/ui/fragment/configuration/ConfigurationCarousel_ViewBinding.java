/*
 * Binds ConfigurationCarousel's five view fields to views in the inflated layout by id, on top of
 * the next-button binding the parent sets up, and clears them again on unbind. Each lookup uses
 * ButterKnife's findRequiredViewAsType, which fails if the id is missing or the view has the wrong
 * type, naming the field in the message.
 */
package be.valretro.mobile.android.ui.fragment.configuration;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.ui.controls.DotsView;

import butterknife.internal.Utils;

public class ConfigurationCarousel_ViewBinding extends ConfigurationFragment_ViewBinding {
    /**
     * Held only until unbind; null afterwards marks the bindings as cleared.
     */
    private ConfigurationCarousel target;

    @UiThread
    public ConfigurationCarousel_ViewBinding(ConfigurationCarousel target, View source) {
        super(target, source);

        this.target = target;

        target.pagerDots = Utils.findRequiredViewAsType(source, R.id.configuration_pager_dots, "field 'pagerDots'", DotsView.class);
        target.pagerLabel = Utils.findRequiredViewAsType(source, R.id.configuration_pager_label, "field 'pagerLabel'", TextView.class);
        target.text = Utils.findRequiredViewAsType(source, R.id.configuration_text, "field 'text'", TextView.class);
        target.pager = Utils.findRequiredViewAsType(source, R.id.configuration_pager, "field 'pager'", ViewPager.class);
        target.options = Utils.findRequiredViewAsType(source, R.id.configuration_options, "field 'options'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ConfigurationCarousel target = this.target;
        // A second unbind is rejected with an exception instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pagerDots = null;
        target.pagerLabel = null;
        target.text = null;
        target.pager = null;
        target.options = null;

        // The parent unbinds last, after these fields are cleared, and it rejects a repeat call
        // the same way.
        super.unbind();
    }
}
