/*
 * Stateless IFunction that casts its argument to ConfigurationState and returns the result of
 * ConfigurationStep.newIntro.
 */
package be.valretro.mobile.android.ui.fragment.configuration;

import be.valretro.mobile.android.util.IFunction;

final /* synthetic */ class ConfigurationStepFunction1 implements IFunction {

    @Override
    public Object apply(Object obj) {
        return ConfigurationStep.newIntro((ConfigurationState) obj);
    }
}
