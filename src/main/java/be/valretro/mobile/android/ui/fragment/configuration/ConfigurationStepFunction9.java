package be.valretro.mobile.android.ui.fragment.configuration;

import be.valretro.mobile.android.util.IFunction;

/**
 * Stateless. The argument must be a ConfigurationState, or apply throws ClassCastException.
 */
final /* synthetic */ class ConfigurationStepFunction9 implements IFunction {

    @Override
    public Object apply(Object obj) {
        return ConfigurationStep._lambda$_be_valretro_mobile_android_ui_fragment_configuration_ConfigurationStep_lambda$9((ConfigurationState) obj);
    }
}
