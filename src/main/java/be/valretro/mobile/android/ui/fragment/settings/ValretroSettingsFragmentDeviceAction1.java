package be.valretro.mobile.android.ui.fragment.settings;

import be.valretro.mobile.android.model.Device;

import rx.functions.Action1;

/**
 * Forwards each emitted Device to the held ValretroSettingsFragment. The owner is fixed at
 * construction and never changes, because the field is final.
 */
final class ValretroSettingsFragmentDeviceAction1 implements Action1 {
    private final Object fragment;

    private final void invoke(Object object) {
        ((ValretroSettingsFragment)this.fragment)._lambda$_be_valretro_mobile_android_ui_fragment_settings_ValretroSettingsFragment_lambda$1((Device)object);
    }

    public ValretroSettingsFragmentDeviceAction1(Object object) {
        this.fragment = object;
    }

    @Override
    public final void call(Object object) {
        this.invoke(object);
    }
}
