/*
 * Wires the next button of a ConfigurationFragment layout to its next method using ButterKnife's
 * debouncing click listener, so rapid repeated taps are collapsed, and removes the listener on
 * unbind. Subclass bindings call this constructor first and this unbind last.
 */
package be.valretro.mobile.android.ui.fragment.configuration;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import be.valretro.mobile.android.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ConfigurationFragment_ViewBinding implements Unbinder {
    private ConfigurationFragment target;

    private View nextView;

    @UiThread
    public ConfigurationFragment_ViewBinding(ConfigurationFragment target, View source) {
        this.target = target;

        // The layout must contain install_next, or binding fails here.
        nextView = Utils.findRequiredView(source, R.id.install_next, "method 'next'");
        nextView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.next();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        ConfigurationFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the listener releases the anonymous listener's hold on the fragment.
        nextView.setOnClickListener(null);
        nextView = null;

    }
}
