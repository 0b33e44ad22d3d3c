/*
 * Lists the configuration pages in the order they are asked, each paired with a factory that
 * builds the page fragment from a ConfigurationState. getNext walks that declaration order from
 * the current step and returns the first later step whose appliesTo check passes. The check reads
 * the monitor type from GlobalState and the install answers. Moving a constant changes the flow,
 * because ordinal() drives the walk.
 */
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

    /**
     * Set from a raw IFunction in the constructor, which is why the constructor suppresses the
     * unchecked assignment warning.
     */
    public final IFunction<ConfigurationState, PageFragment<InstallQuestions>> factory;

    @SuppressWarnings("unchecked")
    ConfigurationStep(IFunction factory) {
        this.factory = factory;
    }

    /**
     * Each of these static helpers wraps the matching page's newInstance with the given state.
     */
    static ConfigurationIntro newIntro(ConfigurationState state) {
        return ConfigurationIntro.newInstance(state);
    }

    static ConfigurationSolar newSolar(ConfigurationState state) {
        return ConfigurationSolar.newInstance(state);
    }

    static ConfigurationDials newDials(ConfigurationState state) {
        return ConfigurationDials.newInstance(state);
    }

    static ConfigurationPhase newPhase(ConfigurationState state) {
        return ConfigurationPhase.newInstance(state);
    }

    static ConfigurationDeltaStar newDeltaStar(ConfigurationState state) {
        return ConfigurationDeltaStar.newInstance(state);
    }

    static ConfigurationSolarExport newSolarExport(ConfigurationState state) {
        return ConfigurationSolarExport.newInstance(state);
    }

    static ConfigurationSolarMeter newSolarMeter(ConfigurationState state) {
        return ConfigurationSolarMeter.newInstance(state);
    }

    static ConfigurationSummary newSummary(ConfigurationState state) {
        return ConfigurationSummary.newInstance(state);
    }

    static ConfigurationDone newDone(ConfigurationState state) {
        return ConfigurationDone.newInstance(state);
    }

    /**
     * Plus and Pro monitors are asked only the dials and the phase, as the summary shows.
     */
    private boolean appliesTo(InstallQuestions questions) {
        // Read from GlobalState on every call, so the same answers can give a different path if
        // the monitor type changes between calls.
        ValretroMonitorTypeEnum type = GlobalState.getServiceLocationMetaInfo().getMonitorType();
        boolean pro = type == ValretroMonitorTypeEnum.VALRETRO_PLUS || type == ValretroMonitorTypeEnum.VALRETRO_PRO;
        switch (this) {
            case SOLAR:
                return !pro;
            case DELTA_STAR:
                // Depends only on the phase answer, so a three-phase Plus or Pro monitor still
                // gets this step.
                return questions.getPhase() == InstallQuestionPhase.THREE;
            case SOLAR_EXPORT:
                return !pro && questions.getIsSolar();
            case SOLAR_METER:
                // Example: a non-Plus, non-Pro monitor with solar and export answered true skips
                // this step, so getNext from SOLAR_EXPORT returns SUMMARY.
                return !pro && questions.getIsSolar() && !questions.getIsExport();
            default:
                return true;
        }
    }

    /**
     * The first later step that applies, or null after the last one.
     */
    public ConfigurationStep getNext(InstallQuestions questions) {
        // The walk starts after the current ordinal. For a Pro monitor with a single phase,
        // starting at INTRO gives DIALS, then PHASE, then SUMMARY, then DONE, and then null.
        for (int i = ordinal() + 1; i < values().length; i++) {
            if (values()[i].appliesTo(questions)) {
                return values()[i];
            }
        }
        return null;
    }
}
