package be.valretro.mobile.android.ui.fragment.settings;

import be.valretro.mobile.android.model.Device;

import rx.functions.Action1;

/**
 * Passes each Device to the held ValretroSettingsFragment. It calls a different fragment method
 * than the other Device action, so the two are not interchangeable.
 */
final class ValretroSettingsFragmentDeviceAction2 implements Action1 {
    private final Object fragment;

    private final void invoke(Object object) {
        ((ValretroSettingsFragment)this.fragment)._lambda$_be_valretro_mobile_android_ui_fragment_settings_ValretroSettingsFragment_lambda$2((Device)object);
    }

    public ValretroSettingsFragmentDeviceAction2(Object object) {
        this.fragment = object;
    }

    @Override
    public final void call(Object object) {
        this.invoke(object);
    }
}
