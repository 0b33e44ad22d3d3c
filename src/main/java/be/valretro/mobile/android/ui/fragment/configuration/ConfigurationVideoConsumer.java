/*
 * Adapts a ConfigurationVideo to IConsumer, forwarding each accepted OptionItem to that object's
 * handler method.
 */
package be.valretro.mobile.android.ui.fragment.configuration;

import be.valretro.mobile.android.ui.shared.OptionItem;
import be.valretro.mobile.android.util.IConsumer;

final /* synthetic */ class ConfigurationVideoConsumer implements IConsumer {
    private final Object target;

    /**
     * The target is stored untyped and cast in accept, so a wrong type surfaces as
     * ClassCastException at the first accepted item.
     */
    public ConfigurationVideoConsumer(Object target) {
        this.target = target;
    }

    @Override
    public void accept(Object obj) {
        ((ConfigurationVideo) this.target)._be_valretro_mobile_android_ui_fragment_configuration_ConfigurationVideo_mthref_0((OptionItem) obj);
    }
}
