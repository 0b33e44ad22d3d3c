/*
 * Gives a subscriber a way to reach FroggeeInstallPingValretro with text fixed per action. The
 * String always goes first and the connection second.
 */
package be.valretro.mobile.android.ui.fragment.froggeeinstall;

import be.valretro.mobile.android.system.bluetooth.froggee.FroggeeConnection;

import rx.functions.Action1;

/**
 * Rx Action1 that passes a captured String and each emitted FroggeeConnection to lambda$2 of
 * FroggeeInstallPingValretro.
 */
final class FroggeeInstallPingConnectionAction2 implements Action1 {
    private final Object target;
    /**
     * Captured once, so every connection emitted through this action is paired with the same
     * String.
     */
    private final Object text;

    /**
     * Both casts happen on each call. A null item passes as a null connection; another type throws
     * ClassCastException.
     */
    private final void invoke(Object value) {
        ((FroggeeInstallPingValretro) this.target)._lambda$_be_valretro_mobile_android_ui_fragment_froggeeinstall_FroggeeInstallPingValretro_lambda$2((String) this.text, (FroggeeConnection) value);
    }

    public FroggeeInstallPingConnectionAction2(Object target, Object text) {
        this.target = target;
        this.text = text;
    }

    @Override
    public final void call(Object value) {
        invoke(value);
    }
}
