/*
 * Defines the electrical-phase step as a carousel of three illustrated phase types plus three
 * options. It preselects the option matching a phase already stored in the inherited questions.
 * Each tap writes the matching InstallQuestionPhase back into those questions, and the step is
 * valid once a phase is stored.
 */
package be.valretro.mobile.android.ui.fragment.configuration;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.model.InstallQuestionPhase;
import be.valretro.mobile.android.model.InstallQuestions;
import be.valretro.mobile.android.ui.shared.CarouselItem;
import be.valretro.mobile.android.ui.shared.OptionItem;

public class ConfigurationPhase extends ConfigurationCarousel {

    private final static OptionItem OPTION_ONE = new OptionItem(
            R.drawable.icn_1phase,
            R.string.valretro_configuration_step_3_1);

    private final static OptionItem OPTION_THREE = new OptionItem(
            R.drawable.icn_3phase,
            R.string.valretro_configuration_step_3_2);

    private final static OptionItem OPTION_TWO = new OptionItem(
            R.drawable.icn_us,
            R.string.valretro_configuration_step_3_3);

    /**
     * The list order (single, three, split) matches CAROUSEL_ITEMS below, so position n in the
     * option list and in the carousel describe the same phase.
     */
    private final static OptionItem[] OPTIONS = new OptionItem[] { OPTION_ONE, OPTION_THREE, OPTION_TWO };

    private final static CarouselItem[] CAROUSEL_ITEMS = new CarouselItem[]{
            new CarouselItem(R.drawable.img_single_phase, R.string.configuration_info_phase_single),
            new CarouselItem(R.drawable.img_three_phase, R.string.configuration_info_phase_three),
            new CarouselItem(R.drawable.img_split_phase, R.string.configuration_info_phase_two)
    };

    public ConfigurationPhase() {
        // The key, step, prompt text, carousel pages and options are fixed here; newInstance only
        // adds the shared state arguments.
        super("configuration/phase", ConfigurationStep.PHASE, R.string.valretro_configuration_step_3_0, CAROUSEL_ITEMS, OPTIONS);
    }

    public final static ConfigurationPhase newInstance(ConfigurationState state) {
        ConfigurationPhase result = new ConfigurationPhase();
        result.setArguments(getArguments(state));
        return result;
    }

    @Override
    public void onReceivedQuestions(InstallQuestions questions) {
        // With no stored phase, nothing is preselected and validate stays false until the user
        // picks one.
        if (questions.getPhase() == null) {
            return;
        }

        switch (questions.getPhase()) {
            case SINGLE:
                setSelected(OPTION_ONE);
                break;
            case DUAL_AMERICAN:
                setSelected(OPTION_TWO);
                break;
            case THREE:
                setSelected(OPTION_THREE);
                break;
            // Any other phase value leaves the current selection unchanged.
            default:
                break;
        }
    }

    @Override
    protected void onSelected(OptionItem item) {
        // Options are compared by identity, which works because the adapter is given these same
        // static instances; an unknown item leaves the phase untouched.
        if (item == OPTION_ONE) {
            questions.setPhase(InstallQuestionPhase.SINGLE);
        }
        else if (item == OPTION_TWO) {
            questions.setPhase(InstallQuestionPhase.DUAL_AMERICAN);
        }
        else if (item == OPTION_THREE) {
            questions.setPhase(InstallQuestionPhase.THREE);
        }
    }

    @Override
    public boolean validate() {
        // Validity follows the stored model value rather than the list selection, so a phase
        // loaded from existing questions already counts.
        return questions.getPhase() != null;
    }
}
