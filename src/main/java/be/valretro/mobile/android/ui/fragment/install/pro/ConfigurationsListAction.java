/*
 * Rx Action1 that casts each emitted value to a raw List and hands it to a handler on the
 * ChannelConfigurationListFragment passed to the constructor.
 */
package be.valretro.mobile.android.ui.fragment.install.pro;

import java.util.List;

import rx.functions.Action1;

final class ConfigurationsListAction implements Action1 {
    /**
     * The fragment is cast on every call rather than at construction.
     */
    private final Object target;

    private final void invoke(Object object) {
        ((ChannelConfigurationListFragment)this.target)._be_valretro_mobile_android_ui_fragment_install_pro_ChannelConfigurationListFragment_mthref_2((List)object);
    }

    public ConfigurationsListAction(Object object) {
        this.target = object;
    }

    @Override
    public final void call(Object object) {
        this.invoke(object);
    }
}
