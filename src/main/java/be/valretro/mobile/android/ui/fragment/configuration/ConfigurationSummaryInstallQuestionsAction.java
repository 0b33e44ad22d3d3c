/*
 * Adapts a ConfigurationSummary to an RxJava Action1 so each emitted InstallQuestions value
 * reaches a handler on that summary.
 */
package be.valretro.mobile.android.ui.fragment.configuration;

import be.valretro.mobile.android.model.InstallQuestions;

import rx.functions.Action1;

final /* synthetic */ class ConfigurationSummaryInstallQuestionsAction implements Action1 {
    private final Object target;

    /**
     * The summary is stored as Object and cast back in call, so a wrong type only fails once a
     * value is emitted.
     */
    public ConfigurationSummaryInstallQuestionsAction(Object target) {
        this.target = target;
    }

    @Override
    public void call(Object obj) {
        ((ConfigurationSummary) this.target)._lambda$_be_valretro_mobile_android_ui_fragment_configuration_ConfigurationSummary_lambda$3((InstallQuestions) obj);
    }
}
