/*
 * Adapts a ConfigurationImage to IConsumer, forwarding each accepted OptionItem to that object's
 * handler method.
 */
package be.valretro.mobile.android.ui.fragment.configuration;

import be.valretro.mobile.android.ui.shared.OptionItem;
import be.valretro.mobile.android.util.IConsumer;

final /* synthetic */ class ConfigurationImageConsumer implements IConsumer {
    private final Object target;

    /**
     * The target is stored untyped and cast in accept, so a wrong type surfaces as
     * ClassCastException at the first accepted item.
     */
    public ConfigurationImageConsumer(Object target) {
        this.target = target;
    }

    @Override
    public void accept(Object obj) {
        ((ConfigurationImage) this.target)._be_valretro_mobile_android_ui_fragment_configuration_ConfigurationImage_mthref_0((OptionItem) obj);
    }
}
