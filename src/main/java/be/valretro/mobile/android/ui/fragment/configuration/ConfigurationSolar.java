/*
 * Defines the solar yes/no step, shown with a single image and two options. For existing questions
 * it preselects the option matching the stored solar flag. Each tap writes the flag back.
 */
package be.valretro.mobile.android.ui.fragment.configuration;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.model.InstallQuestions;
import be.valretro.mobile.android.ui.shared.OptionItem;

public class ConfigurationSolar extends ConfigurationImage {

    private final static OptionItem HAS_SOLAR = new OptionItem(
            R.drawable.icn_solar,
            R.string.configuration_option_solar_yes);

    private final static OptionItem NO_SOLAR = new OptionItem(
            R.drawable.icn_nosolar,
            R.string.configuration_option_solar_no);

    private final static OptionItem[] OPTIONS = new OptionItem[] { HAS_SOLAR, NO_SOLAR };

    public ConfigurationSolar() {
        super("configuration/solar", ConfigurationStep.SOLAR, R.string.valretro_configuration_step_2_0, R.drawable.img_solar, OPTIONS);
    }

    public static ConfigurationSolar newInstance(ConfigurationState state) {
        ConfigurationSolar result = new ConfigurationSolar();
        result.setArguments(getArguments(state));
        return result;
    }

    @Override
    protected void onReceivedQuestions(InstallQuestions questions) {
        super.onReceivedQuestions(questions);

        // New questions get no preselection, so the user must tap an option before validate
        // passes.
        if (!questions.isNew()) {
            setSelected(questions.getIsSolar() ? HAS_SOLAR : NO_SOLAR);
        }
    }

    @Override
    protected void onSelected(OptionItem item) {
        // Taps that arrive before questions are available are ignored.
        if (questions == null) {
            return;
        }

             // A null or unrecognised item leaves the stored flag as it was.
             if (item == HAS_SOLAR) { questions.setIsSolar(true); }
        else if (item == NO_SOLAR)  { questions.setIsSolar(false); }
    }

    @Override
    public boolean validate() {
        // Validity follows the list selection, not the stored flag.
        return getSelected() != null;
    }
}
