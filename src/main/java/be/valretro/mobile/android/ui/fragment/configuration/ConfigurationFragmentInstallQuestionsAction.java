/*
 * Adapts a ConfigurationFragment to an RxJava Action1 so each emitted InstallQuestions value
 * reaches a handler on that fragment.
 */
package be.valretro.mobile.android.ui.fragment.configuration;

import be.valretro.mobile.android.model.InstallQuestions;

import rx.functions.Action1;

final /* synthetic */ class ConfigurationFragmentInstallQuestionsAction implements Action1 {
    private final Object target;

    /**
     * The fragment is stored as Object and cast back in call, so a wrong type only fails once a
     * value is emitted.
     */
    public ConfigurationFragmentInstallQuestionsAction(Object target) {
        this.target = target;
    }

    @Override
    public void call(Object obj) {
        ((ConfigurationFragment) this.target)._lambda$_be_valretro_mobile_android_ui_fragment_configuration_ConfigurationFragment_lambda$1((InstallQuestions) obj);
    }
}
