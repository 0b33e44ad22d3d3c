/*
 * Action1 that passes each InstallQuestions value to a handler on EnergyInstallSuccessFragment,
 * casting both the stored target and the value on every call.
 */
package be.valretro.mobile.android.ui.fragment.install.energy;

import be.valretro.mobile.android.model.InstallQuestions;

import rx.functions.Action1;

final class SuccessQuestionsAction implements Action1 {
    private final Object target;

    private final void invoke(InstallQuestions installQuestions) {
        ((EnergyInstallSuccessFragment) this.target)._lambda$_be_valretro_mobile_android_ui_fragment_install_energy_EnergyInstallSuccessFragment_lambda$4(installQuestions);
    }

    @Override // rx.functions.Action1
    public final void call(Object object) {
        // A value that is not an InstallQuestions throws ClassCastException here.
        this.invoke((InstallQuestions) object);
    }

    public SuccessQuestionsAction(Object object) {
        this.target = object;
    }
}
