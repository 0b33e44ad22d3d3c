/*
 * Rx Action1 that casts each emitted value to ChannelConfigurationTypeEnum and passes it to a
 * handler on the ChannelConfigurationDetailFragment given at construction.
 */
package be.valretro.mobile.android.ui.fragment.install.pro;

import be.valretro.mobile.android.model.socket.channelconfiguration.ChannelConfigurationTypeEnum;

import rx.functions.Action1;

final class ConfigurationTypeAction implements Action1 {
    /**
     * The target is held as Object and cast on each call, so a wrong type fails only when a value
     * arrives.
     */
    private final Object target;

    private final void invoke(Object object) {
        ((ChannelConfigurationDetailFragment)this.target)._lambda$_be_valretro_mobile_android_ui_fragment_install_pro_ChannelConfigurationDetailFragment_lambda$4((ChannelConfigurationTypeEnum)object);
    }

    public ConfigurationTypeAction(Object object) {
        this.target = object;
    }

    @Override
    public final void call(Object object) {
        this.invoke(object);
    }
}
