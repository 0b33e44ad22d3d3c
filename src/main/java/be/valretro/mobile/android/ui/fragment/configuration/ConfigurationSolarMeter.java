/*
 * Defines the solar meter step as a plain option list: either the meter dial runs backwards or
 * there is a separate dial. For existing questions it preselects from the stored meter flag. Each
 * non-null tap writes the flag back.
 */
package be.valretro.mobile.android.ui.fragment.configuration;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.model.InstallQuestions;
import be.valretro.mobile.android.ui.shared.OptionItem;

public class ConfigurationSolarMeter extends ConfigurationSelectOnly {

    private final static OptionItem DIAL_BACKWARDS = new OptionItem(
            R.drawable.icn_dials_backwards,
            R.string.valretro_configuration_step_7_1);

    private final static OptionItem DIAL_SEPARATE = new OptionItem(
            R.drawable.icn_separatedial,
            R.string.valretro_configuration_step_7_2);

    private final static OptionItem[] OPTIONS = new OptionItem[] { DIAL_BACKWARDS, DIAL_SEPARATE };

    public ConfigurationSolarMeter() {
        super("configuration/solar_meter", ConfigurationStep.SOLAR_METER, R.string.valretro_configuration_step_7_0, OPTIONS);
    }

    public static ConfigurationSolarMeter newInstance(ConfigurationState state) {
        ConfigurationSolarMeter result = new ConfigurationSolarMeter();
        result.setArguments(getArguments(state));
        return result;
    }

    @Override
    protected void onReceivedQuestions(InstallQuestions questions) {
        super.onReceivedQuestions(questions);

        if (!questions.isNew()) {
            // The flag is inverted relative to list order: true selects DIAL_SEPARATE, the second
            // option, and false selects DIAL_BACKWARDS.
            setSelected(questions.getHasSolarMeter() ? DIAL_SEPARATE : DIAL_BACKWARDS);
        }
    }

    @Override
    protected void onSelected(OptionItem item) {
        if (questions == null) {
            return;
        }

        // Only DIAL_SEPARATE stores true; any other non-null item stores false, and a null item
        // changes nothing.
        if (item != null) {
            questions.setHasSolarMeter(item == DIAL_SEPARATE);
        }
    }

}
