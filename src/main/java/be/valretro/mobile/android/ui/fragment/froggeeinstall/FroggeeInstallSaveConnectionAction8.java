/*
 * Rx Action1 that calls lambda$8 of FroggeeInstallSave with a List and a SensorActivation captured
 * at construction, plus each emitted FroggeeConnection.
 */
package be.valretro.mobile.android.ui.fragment.froggeeinstall;

import be.valretro.mobile.android.model.SensorActivation;
import be.valretro.mobile.android.system.bluetooth.froggee.FroggeeConnection;

import java.util.List;

import rx.functions.Action1;

final class FroggeeInstallSaveConnectionAction8 implements Action1 {
    private final Object target;
    /**
     * Only the List reference is kept. Changes to that list before a call are seen by the fragment
     * on that call.
     */
    private final Object list;
    /**
     * Fixed per instance, so every connection is handled against the same activation.
     */
    private final Object activation;

    /**
     * The argument order is list, activation, then the emitted connection. The connection is the
     * only value that changes between calls.
     */
    private final void invoke(Object value) {
        ((FroggeeInstallSave) this.target)._lambda$_be_valretro_mobile_android_ui_fragment_froggeeinstall_FroggeeInstallSave_lambda$8((List) this.list, (SensorActivation) this.activation, (FroggeeConnection) value);
    }

    public FroggeeInstallSaveConnectionAction8(Object target, Object list, Object activation) {
        this.target = target;
        this.list = list;
        this.activation = activation;
    }

    @Override
    public final void call(Object value) {
        invoke(value);
    }
}
