/*
 * Configuration step for the star or delta choice, shown as a two-page help carousel above two
 * options. Saved answers preselect the matching option when the questions arrive, and a tap writes
 * the choice into the shared questions as the isDelta flag. The step only validates once an option
 * is selected.
 */
package be.valretro.mobile.android.ui.fragment.configuration;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.model.InstallQuestions;
import be.valretro.mobile.android.ui.shared.CarouselItem;
import be.valretro.mobile.android.ui.shared.OptionItem;

public class ConfigurationDeltaStar extends ConfigurationCarousel {

    private static final OptionItem STAR = new OptionItem(R.drawable.icn_star, R.string.valretro_configuration_step_6_1);
    private static final OptionItem DELTA = new OptionItem(R.drawable.icn_delta, R.string.valretro_configuration_step_6_2);
    private static final OptionItem[] OPTIONS = { STAR, DELTA };
    private static final CarouselItem[] CAROUSEL_ITEMS = {
        new CarouselItem(R.drawable.img_help_meter_star, R.string.configuration_info_star),
        new CarouselItem(R.drawable.img_help_meter_delta, R.string.configuration_info_delta)
    };

    public ConfigurationDeltaStar() {
        super("configuration/delta_star", ConfigurationStep.DELTA_STAR, R.string.valretro_configuration_step_6_0, CAROUSEL_ITEMS, OPTIONS);
    }

    public static ConfigurationDeltaStar newInstance(final ConfigurationState state) {
        final ConfigurationDeltaStar instance = new ConfigurationDeltaStar();
        instance.setArguments(getArguments(state));
        return instance;
    }

    @Override
    protected void onReceivedQuestions(final InstallQuestions questions) {
        super.onReceivedQuestions(questions);
        // New questions carry no stored answer, so nothing is preselected; for saved ones true
        // maps to DELTA and false to STAR.
        if (!questions.isNew()) {
            setSelected(questions.getIsDelta() ? DELTA : STAR);
        }
    }

    @Override
    protected void onSelected(final OptionItem optionItem) {
        // Taps made before the questions have loaded are not recorded.
        if (questions == null) {
            return;
        }
        if (optionItem != null) {
            // Identity comparison works because the option list is built from these same constant
            // instances.
            questions.setIsDelta(optionItem == DELTA);
        }
    }

    @Override
    public boolean validate() {
        // Until an option is chosen, next is blocked and the parent shows its alert.
        return getSelected() != null;
    }
}
