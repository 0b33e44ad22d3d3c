/*
 * Rx Action1 that pairs each emitted SensorActivationResponse with the SensorActivation captured
 * at construction. It passes both to lambda$7 of FroggeeInstallSave.
 */
package be.valretro.mobile.android.ui.fragment.froggeeinstall;

import be.valretro.mobile.android.model.SensorActivation;
import be.valretro.mobile.android.model.SensorActivationResponse;

import rx.functions.Action1;

final class FroggeeInstallSaveActivationResponseAction7 implements Action1 {
    private final Object target;
    private final Object activation;

    /**
     * The captured activation goes first and the response second. A response of another type
     * throws ClassCastException on this call.
     */
    private final void invoke(Object value) {
        ((FroggeeInstallSave) this.target)._lambda$_be_valretro_mobile_android_ui_fragment_froggeeinstall_FroggeeInstallSave_lambda$7((SensorActivation) this.activation, (SensorActivationResponse) value);
    }

    public FroggeeInstallSaveActivationResponseAction7(Object target, Object activation) {
        this.target = target;
        this.activation = activation;
    }

    @Override
    public final void call(Object value) {
        invoke(value);
    }
}
