/*
 * Adapts a ConfigurationSelectOnly to IConsumer, forwarding each accepted OptionItem to that
 * object's handler method.
 */
package be.valretro.mobile.android.ui.fragment.configuration;

import be.valretro.mobile.android.ui.shared.OptionItem;
import be.valretro.mobile.android.util.IConsumer;

final /* synthetic */ class ConfigurationSelectOnlyConsumer implements IConsumer {
    private final Object target;

    /**
     * The target is stored untyped and cast in accept, so passing anything but a
     * ConfigurationSelectOnly fails only when an item arrives.
     */
    public ConfigurationSelectOnlyConsumer(Object target) {
        this.target = target;
    }

    @Override
    public void accept(Object obj) {
        ((ConfigurationSelectOnly) this.target)._be_valretro_mobile_android_ui_fragment_configuration_ConfigurationSelectOnly_mthref_0((OptionItem) obj);
    }
}
