/*
 * Defines the solar export step, shown with a video and two options: export everything or only the
 * surplus. For existing questions it preselects from the stored export flag. Each non-null tap
 * writes the flag back.
 */
package be.valretro.mobile.android.ui.fragment.configuration;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.model.InstallQuestions;
import be.valretro.mobile.android.ui.shared.OptionItem;

public class ConfigurationSolarExport extends ConfigurationVideo {

    private final static OptionItem EXPORT_ALL = new OptionItem(
            R.drawable.icn_export_all,
            R.string.valretro_configuration_step_5_1);

    private final static OptionItem EXPORT_SURPLUS = new OptionItem(
            R.drawable.icn_export_part,
            R.string.valretro_configuration_step_5_2);

    private final static OptionItem[] OPTIONS = new OptionItem[] { EXPORT_ALL, EXPORT_SURPLUS };

    public ConfigurationSolarExport() {
        // The string argument is the video identifier handed to the video base class.
        super("configuration/solar_export", ConfigurationStep.SOLAR_EXPORT, R.string.valretro_configuration_step_5_0,
                "LwEjN-p6tyU", OPTIONS);
    }

    public static ConfigurationSolarExport newInstance(ConfigurationState state) {
        ConfigurationSolarExport result = new ConfigurationSolarExport();
        result.setArguments(getArguments(state));
        return result;
    }

    @Override
    protected void onReceivedQuestions(InstallQuestions questions) {
        super.onReceivedQuestions(questions);

        // Mapping: a true export flag selects EXPORT_ALL, and false selects EXPORT_SURPLUS.
        if (!questions.isNew()) {
            setSelected(questions.getIsExport() ? EXPORT_ALL : EXPORT_SURPLUS);
        }
    }

    @Override
    protected void onSelected(OptionItem item) {
        if (questions == null) {
            return;
        }

        // Any non-null item other than EXPORT_ALL stores false. For example, tapping
        // EXPORT_SURPLUS gives setIsExport(false).
        if (item != null) {
            questions.setIsExport(item == EXPORT_ALL);
        }
    }

    @Override
    public boolean validate() {
        // Validity depends on a list selection existing, so new questions stay invalid until a
        // tap.
        return getSelected() != null;
    }
}
