/*
 * Connects ExpertModeFragment to its inflated layout by looking up each view by id, casting it to
 * the field's type and storing it in the fragment. It installs no click handlers. unbind clears
 * the fragment's fields and the stored target, and a second call throws IllegalStateException.
 */
package be.valretro.mobile.android.ui.fragment.settings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.ui.custom.CustomSwitchItem;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ExpertModeFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment until unbind and is null afterwards, which is how a repeated unbind is
     * detected.
     */
    private ExpertModeFragment target;

    @UiThread
    public ExpertModeFragment_ViewBinding(ExpertModeFragment target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the layout lacks the id or the view has a
        // different type, so the layout must contain all seven views.
        target.showHomeControl = Utils.findRequiredViewAsType(source, R.id.fragment_settings_show_home_control, "field 'showHomeControl'", CustomSwitchItem.class);
        target.nilmSaveNote = Utils.findRequiredViewAsType(source, R.id.nilm_save_note, "field 'nilmSaveNote'", TextView.class);
        target.solarCoinBubble = Utils.findRequiredViewAsType(source, R.id.fragment_settings_solarcoin_bubble, "field 'solarCoinBubble'", CustomSwitchItem.class);
        target.multipleLocations = Utils.findRequiredViewAsType(source, R.id.fragment_settings_multiple_locations, "field 'multipleLocations'", CustomSwitchItem.class);
        target.manualLearning = Utils.findRequiredViewAsType(source, R.id.fragment_settings_manual_learning, "field 'manualLearning'", CustomSwitchItem.class);
        target.showAppliances = Utils.findRequiredViewAsType(source, R.id.fragment_settings_show_appliances, "field 'showAppliances'", CustomSwitchItem.class);
        target.nilmVersionsView = Utils.findRequiredViewAsType(source, R.id.nilm_versions, "field 'nilmVersionsView'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ExpertModeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fields are nulled so the fragment does not keep the views of an unbound layout
        // reachable.
        target.showHomeControl = null;
        target.nilmSaveNote = null;
        target.solarCoinBubble = null;
        target.multipleLocations = null;
        target.manualLearning = null;
        target.showAppliances = null;
        target.nilmVersionsView = null;
    }
}
