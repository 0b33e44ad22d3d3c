package be.valretro.mobile.android.ui.fragment.settings;

import be.valretro.mobile.android.model.InstallQuestions;

import rx.functions.Action1;

/**
 * Forwards each InstallQuestions emission to the held ValretroSettingsFragment. Both owner and
 * value are cast on every call, so a mismatch throws ClassCastException there.
 */
final class ValretroSettingsFragmentInstallQuestionsAction3 implements Action1 {
    private final Object fragment;

    private final void invoke(Object object) {
        ((ValretroSettingsFragment)this.fragment)._lambda$_be_valretro_mobile_android_ui_fragment_settings_ValretroSettingsFragment_lambda$3((InstallQuestions)object);
    }

    public ValretroSettingsFragmentInstallQuestionsAction3(Object object) {
        this.fragment = object;
    }

    @Override
    public final void call(Object object) {
        this.invoke(object);
    }
}
