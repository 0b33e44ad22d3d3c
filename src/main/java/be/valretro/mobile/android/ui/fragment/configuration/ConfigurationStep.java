package be.valretro.mobile.android.ui.fragment.configuration;

import be.valretro.mobile.android.GlobalState;
import be.valretro.mobile.android.model.InstallQuestionPhase;
import be.valretro.mobile.android.model.InstallQuestions;
import be.valretro.mobile.android.model.ValretroMonitorTypeEnum;
import be.valretro.mobile.android.ui.fragment.PageFragment;
import be.valretro.mobile.android.util.IFunction;

/**
 * The configuration steps in the order they are asked; getNext skips those that do not apply.
 */
public enum ConfigurationStep {
    INTRO(new ConfigurationStepFunction1()),
    SOLAR(new ConfigurationStepFunction2()),
    DIALS(new ConfigurationStepFunction3()),
    PHASE(new ConfigurationStepFunction4()),
    DELTA_STAR(new ConfigurationStepFunction5()),
    SOLAR_EXPORT(new ConfigurationStepFunction6()),
    SOLAR_METER(new ConfigurationStepFunction7()),
    SUMMARY(new ConfigurationStepFunction8()),
    DONE(new ConfigurationStepFunction9());

    public final IFunction<ConfigurationState, PageFragment<InstallQuestions>> factory;

    @SuppressWarnings("unchecked")
    ConfigurationStep(IFunction factory) {
        this.factory = factory;
    }

    static ConfigurationIntro _lambda$_be_valretro_mobile_android_ui_fragment_configuration_ConfigurationStep_lambda$1(ConfigurationState state) {
        return ConfigurationIntro.newInstance(state);
    }

    static ConfigurationSolar _lambda$_be_valretro_mobile_android_ui_fragment_configuration_ConfigurationStep_lambda$2(ConfigurationState state) {
        return ConfigurationSolar.newInstance(state);
    }

    static ConfigurationDials _lambda$_be_valretro_mobile_android_ui_fragment_configuration_ConfigurationStep_lambda$3(ConfigurationState state) {
        return ConfigurationDials.newInstance(state);
    }

    static ConfigurationPhase _lambda$_be_valretro_mobile_android_ui_fragment_configuration_ConfigurationStep_lambda$4(ConfigurationState state) {
        return ConfigurationPhase.newInstance(state);
    }

    static ConfigurationDeltaStar _lambda$_be_valretro_mobile_android_ui_fragment_configuration_ConfigurationStep_lambda$5(ConfigurationState state) {
        return ConfigurationDeltaStar.newInstance(state);
    }

    static ConfigurationSolarExport _lambda$_be_valretro_mobile_android_ui_fragment_configuration_ConfigurationStep_lambda$6(ConfigurationState state) {
        return ConfigurationSolarExport.newInstance(state);
    }

    static ConfigurationSolarMeter _lambda$_be_valretro_mobile_android_ui_fragment_configuration_ConfigurationStep_lambda$7(ConfigurationState state) {
        return ConfigurationSolarMeter.newInstance(state);
    }

    static ConfigurationSummary _lambda$_be_valretro_mobile_android_ui_fragment_configuration_ConfigurationStep_lambda$8(ConfigurationState state) {
        return ConfigurationSummary.newInstance(state);
    }

    static ConfigurationDone _lambda$_be_valretro_mobile_android_ui_fragment_configuration_ConfigurationStep_lambda$9(ConfigurationState state) {
        return ConfigurationDone.newInstance(state);
    }

    /**
     * Plus and Pro monitors are asked only the dials and the phase, as the summary shows.
     */
    private boolean appliesTo(InstallQuestions questions) {
        ValretroMonitorTypeEnum type = GlobalState.getServiceLocationMetaInfo().getMonitorType();
        boolean pro = type == ValretroMonitorTypeEnum.VALRETRO_PLUS || type == ValretroMonitorTypeEnum.VALRETRO_PRO;
        switch (this) {
            case SOLAR:
                return !pro;
            case DELTA_STAR:
                return questions.getPhase() == InstallQuestionPhase.THREE;
            case SOLAR_EXPORT:
                return !pro && questions.getIsSolar();
            case SOLAR_METER:
                return !pro && questions.getIsSolar() && !questions.getIsExport();
            default:
                return true;
        }
    }

    /**
     * The first later step that applies, or null after the last one.
     */
    public ConfigurationStep getNext(InstallQuestions questions) {
        for (int i = ordinal() + 1; i < values().length; i++) {
            if (values()[i].appliesTo(questions)) {
                return values()[i];
            }
        }
        return null;
    }
}
