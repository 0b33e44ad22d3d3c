/*
 * Adapts a ConfigurationDone instance to an RxJava Action1, forwarding each emitted value to its
 * handler method.
 */
package be.valretro.mobile.android.ui.fragment.configuration;

import rx.functions.Action1;

final /* synthetic */ class ConfigurationDoneAction implements Action1 {
    private final Object target;

    public ConfigurationDoneAction(Object target) {
        this.target = target;
    }

    /**
     * The value is cast to Void, so it can only be null; any other object throws
     * ClassCastException.
     */
    @Override
    public void call(Object obj) {
        ((ConfigurationDone) this.target)._lambda$_be_valretro_mobile_android_ui_fragment_configuration_ConfigurationDone_lambda$1((Void) obj);
    }
}
