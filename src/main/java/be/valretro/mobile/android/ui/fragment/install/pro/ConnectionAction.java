/*
 * Rx Action1 that casts each emitted value to ChannelConfigurationConnectionEnum and forwards it
 * to a handler on the ChannelConfigurationDetailFragment given at construction.
 */
package be.valretro.mobile.android.ui.fragment.install.pro;

import be.valretro.mobile.android.model.socket.channelconfiguration.ChannelConfigurationConnectionEnum;

import rx.functions.Action1;

final class ConnectionAction implements Action1 {
    /**
     * The target is stored as Object, and the cast is checked only when a value is delivered.
     */
    private final Object target;

    private final void invoke(Object object) {
        ((ChannelConfigurationDetailFragment)this.target)._lambda$_be_valretro_mobile_android_ui_fragment_install_pro_ChannelConfigurationDetailFragment_lambda$3((ChannelConfigurationConnectionEnum)object);
    }

    public ConnectionAction(Object object) {
        this.target = object;
    }

    @Override
    public final void call(Object object) {
        this.invoke(object);
    }
}
