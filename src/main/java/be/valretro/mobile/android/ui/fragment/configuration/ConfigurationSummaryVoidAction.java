/*
 * Adapts a ConfigurationSummary to an RxJava Action1, forwarding each emitted value to one of its
 * handler methods.
 */
package be.valretro.mobile.android.ui.fragment.configuration;

import rx.functions.Action1;

final /* synthetic */ class ConfigurationSummaryVoidAction implements Action1 {
    private final Object target;

    public ConfigurationSummaryVoidAction(Object target) {
        this.target = target;
    }

    /**
     * The value is cast to Void, so it can only be null; any other object throws
     * ClassCastException.
     */
    @Override
    public void call(Object obj) {
        ((ConfigurationSummary) this.target)._lambda$_be_valretro_mobile_android_ui_fragment_configuration_ConfigurationSummary_lambda$2((Void) obj);
    }
}
