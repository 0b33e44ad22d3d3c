package be.valretro.mobile.android.ui.fragment.settings;

import java.util.List;

import rx.functions.Func1;

/**
 * Maps each emitted List through a static ValretroSettingsFragment method. It keeps no state, so
 * instances are interchangeable.
 */
final class ValretroSettingsFragmentFunc4 implements Func1 {
    private final Object invoke(Object object) {
        return ValretroSettingsFragment._lambda$_be_valretro_mobile_android_ui_fragment_settings_ValretroSettingsFragment_lambda$4((List)object);
    }

    public ValretroSettingsFragmentFunc4() {
    }

    @Override
    public final Object call(Object object) {
        return this.invoke(object);
    }
}
