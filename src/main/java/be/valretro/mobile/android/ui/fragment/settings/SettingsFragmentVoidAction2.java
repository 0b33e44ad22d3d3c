/*
 * Runs a fixed method on the SettingsFragment given at construction whenever the source emits a
 * Void signal.
 */
package be.valretro.mobile.android.ui.fragment.settings;

import rx.functions.Action1;

final class SettingsFragmentVoidAction2 implements Action1 {
    private final Object fragment;

    /**
     * The emitted value is forwarded after a cast to Void, so it can only be null.
     */
    private final void invoke(Object object) {
        ((SettingsFragment)this.fragment)._lambda$_be_valretro_mobile_android_ui_fragment_settings_SettingsFragment_lambda$2((Void)object);
    }

    public SettingsFragmentVoidAction2(Object object) {
        this.fragment = object;
    }

    @Override
    public final void call(Object object) {
        this.invoke(object);
    }
}
