/*
 * Adapts a ConfigurationCarousel to the IConsumer callback type, so each accepted OptionItem is
 * handed to that carousel's handler method.
 */
package be.valretro.mobile.android.ui.fragment.configuration;

import be.valretro.mobile.android.ui.shared.OptionItem;
import be.valretro.mobile.android.util.IConsumer;

final /* synthetic */ class ConfigurationCarouselConsumer implements IConsumer {
    private final Object target;

    public ConfigurationCarouselConsumer(Object target) {
        this.target = target;
    }

    /**
     * Both casts are unchecked, so a target that is not a ConfigurationCarousel or an item that is
     * not an OptionItem throws ClassCastException here.
     */
    @Override
    public void accept(Object obj) {
        ((ConfigurationCarousel) this.target)._be_valretro_mobile_android_ui_fragment_configuration_ConfigurationCarousel_mthref_0((OptionItem) obj);
    }
}
