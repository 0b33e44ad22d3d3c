/*
 * Configuration step asking for one, two or three separate dials, built on
 * ConfigurationSelectOnly. Saved answers preselect the option whose position matches the stored
 * count, and a tap stores the count back into the shared questions. Moving on requires a
 * selection.
 */
package be.valretro.mobile.android.ui.fragment.configuration;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.model.InstallQuestions;
import be.valretro.mobile.android.ui.shared.OptionItem;

public class ConfigurationDials extends ConfigurationSelectOnly {

    private static final OptionItem DIALS_1 = new OptionItem(R.drawable.icn_separatedial,
        R.string.configuration_dials_1);
    private static final OptionItem DIALS_2 = new OptionItem(R.drawable.icn_separatedial,
        R.string.configuration_dials_2);
    private static final OptionItem DIALS_3 = new OptionItem(R.drawable.icn_separatedial,
        R.string.configuration_dials_3);
    /**
     * Position encodes the count: index 0 is one dial, index 2 is three.
     */
    private static final OptionItem[] OPTIONS = {DIALS_1, DIALS_2, DIALS_3};

    public ConfigurationDials() {
        super("configuration/dials", ConfigurationStep.DIALS, R.string.configuration_dials, OPTIONS);
    }

    public static ConfigurationDials newInstance(final ConfigurationState state) {
        final ConfigurationDials instance = new ConfigurationDials();
        instance.setArguments(getArguments(state));
        return instance;
    }

    @Override
    protected void onReceivedQuestions(final InstallQuestions questions) {
        super.onReceivedQuestions(questions);
        if (!questions.isNew()) {
            // The count minus one indexes OPTIONS, so the stored value must be 1 to 3; for
            // example, 2 selects DIALS_2.
            setSelected(OPTIONS[questions.getNumberOfDials() - 1]);
        }
    }

    @Override
    protected void onSelected(final OptionItem optionItem) {
        // Taps made before the questions load are ignored.
        if (questions == null) {
            return;
        }
        // Any other item, including null, leaves the stored count unchanged.
        if (optionItem == DIALS_1) {
            questions.setNumberOfDials(1);
        }
        else if (optionItem == DIALS_2) {
            questions.setNumberOfDials(2);
        }
        else if (optionItem == DIALS_3) {
            questions.setNumberOfDials(3);
        }
    }

    @Override
    public boolean validate() {
        // Requires a selection; otherwise the parent's next shows an alert and stays on this step.
        return getSelected() != null;
    }
}
