/*
 * Adapts a ConfigurationSummary to an RxJava Action1, forwarding each ConfirmationDialog.Result it
 * receives to a handler on that summary.
 */
package be.valretro.mobile.android.ui.fragment.configuration;

import be.valretro.mobile.android.ui.dialog.ConfirmationDialog;

import rx.functions.Action1;

final /* synthetic */ class ConfigurationSummaryConfirmationAction implements Action1 {
    private final Object target;

    public ConfigurationSummaryConfirmationAction(Object target) {
        this.target = target;
    }

    /**
     * Both the stored target and the value are cast, so a mismatched type throws
     * ClassCastException when the action runs.
     */
    @Override
    public void call(Object obj) {
        ((ConfigurationSummary) this.target)._lambda$_be_valretro_mobile_android_ui_fragment_configuration_ConfigurationSummary_lambda$1((ConfirmationDialog.Result) obj);
    }
}
