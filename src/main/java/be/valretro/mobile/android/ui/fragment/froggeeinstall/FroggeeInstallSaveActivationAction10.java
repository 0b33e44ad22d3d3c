/*
 * Rx Action1 that calls lambda$10 of FroggeeInstallSave with a SensorActivation captured at
 * construction and each emitted item.
 */
package be.valretro.mobile.android.ui.fragment.froggeeinstall;

import be.valretro.mobile.android.model.SensorActivation;

import rx.functions.Action1;

final class FroggeeInstallSaveActivationAction10 implements Action1 {
    private final Object target;
    private final Object activation;

    /**
     * The emitted item is passed as Object without a cast, so any item type is accepted here. Only
     * the activation and target are checked.
     */
    private final void invoke(Object value) {
        ((FroggeeInstallSave) this.target)._lambda$_be_valretro_mobile_android_ui_fragment_froggeeinstall_FroggeeInstallSave_lambda$10((SensorActivation) this.activation, value);
    }

    public FroggeeInstallSaveActivationAction10(Object target, Object activation) {
        this.target = target;
        this.activation = activation;
    }

    @Override
    public final void call(Object value) {
        invoke(value);
    }
}
