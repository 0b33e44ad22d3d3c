/*
 * Edits the threshold value and above/below direction of a Trigger. newInstance puts the trigger
 * and a TriggerType in the arguments, onCreate reads them back, and onCreateDialog fills the text
 * field and radio buttons from the trigger. Saving writes the parsed number and the direction
 * taken from the TriggerType into the trigger and passes it to finish. Cancel and a dismiss pass
 * the trigger on without those edits.
 */
package be.valretro.mobile.android.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.model.Trigger;
import be.valretro.mobile.android.model.TriggerType;

public class SelectThresholdDialog extends AbstractResultDialog<Trigger> {
    private static final String EXTRA_TRIGGER = "EXTRA_TRIGGER";
    private static final String EXTRA_TRIGGER_TYPE = "EXTRA_TRIGGER_TYPE";

    private EditText mKwh;
    private Trigger mTrigger;
    /**
     * Supplies the concrete above and below types that the two radio buttons map to.
     */
    private TriggerType mTriggerType;
    private RadioGroup mRadioGroup;

    public static SelectThresholdDialog newInstance(Trigger trigger, TriggerType triggerType) {
        Bundle args = new Bundle();
        args.putSerializable(EXTRA_TRIGGER, trigger);
        args.putSerializable(EXTRA_TRIGGER_TYPE, triggerType);
        SelectThresholdDialog selectThresholdDialog = new SelectThresholdDialog();
        selectThresholdDialog.setArguments(args);
        return selectThresholdDialog;
    }

    /**
     * Empty or non-numeric text keeps the threshold: a toast asks for a number, and the dialog
     * closes as a cancel does.
     */
    private void onClickedSave() {
        try {
            mTrigger.setThreshold(Integer.parseInt(mKwh.getText().toString()));
        } catch (NumberFormatException e) {
            Toast.makeText(getActivity(), R.string.rates_number_format_error, Toast.LENGTH_SHORT).show();
            return;
        }
        // If neither radio id matches, the trigger keeps the type it already had. Example: "250"
        // with the inferior button checked gives threshold 250 and mTriggerType.getBelow().
        switch (mRadioGroup.getCheckedRadioButtonId()) {
            case R.id.dialog_threshold_radiobutton_superior:
                mTrigger.setType(mTriggerType.getAbove());
                break;
            case R.id.dialog_threshold_radiobutton_inferior:
                mTrigger.setType(mTriggerType.getBelow());
                break;
        }
        finish(mTrigger);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both values are needed later, so a dialog created without arguments fails here instead
        // of in onCreateDialog.
        if (getArguments() != null) {
            mTrigger = (Trigger) getArguments().getSerializable(EXTRA_TRIGGER);
            mTriggerType = (TriggerType) getArguments().getSerializable(EXTRA_TRIGGER_TYPE);
        } else {
            throw new IllegalStateException("Missing arguments for threshold dialog");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final ViewGroup view = (ViewGroup) getActivity().getLayoutInflater().inflate(R.layout.dialog_threshold, null);

        mKwh = (EditText) view.findViewById(R.id.dialog_threshold_watt);
        if (mTrigger != null && mTrigger.getThreshold() != null) {
            mKwh.setText(String.valueOf(mTrigger.getThreshold()));
        }

        mRadioGroup = ((RadioGroup) view.findViewById(R.id.dialog_threshold_radiogroup));
        TriggerType type = mTrigger == null ? null : mTrigger.getType();
        // A trigger with no type, or one that is neither BELOW nor ABOVE, shows the superior
        // button and is given the above type at once, so even a cancelled dialog returns a trigger
        // with a type set.
        if (type != null && type.childType == TriggerType.ChildType.BELOW) {
            ((RadioButton) view.findViewById(R.id.dialog_threshold_radiobutton_inferior)).setChecked(true);
        } else if (type != null && type.childType == TriggerType.ChildType.ABOVE) {
            ((RadioButton) view.findViewById(R.id.dialog_threshold_radiobutton_superior)).setChecked(true);
        } else {
            ((RadioButton) view.findViewById(R.id.dialog_threshold_radiobutton_superior)).setChecked(true);
            mTrigger.setType(mTriggerType.getAbove());
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getString(R.string.dialog_threshold_trigger_type_title))
                // Add action buttons
                .setView(view)
                .setPositiveButton(getString(R.string.dialog_threshold_trigger_type_done), (dialog, which) -> {
                    onClickedSave();
                })
                .setNegativeButton(getString(R.string.dialog_threshold_trigger_type_cancel), (dialog, id) -> finish(mTrigger));
        return builder.create();
    }

    @Override
    protected void onDismissedWithoutResult() {
        finish(mTrigger);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }
}
