/*
 * Lets the user pick a signed number as a magnitude from 0 to 120 plus an earlier/later selector,
 * and passes the signed value, or null on cancel, to the inherited finish. newInstance stores the
 * TriggerType's title resource, the message resource and the optional preset number in the
 * arguments. onCreate copies them into fields and refuses a fragment without arguments.
 * onCreateDialog splits the preset into magnitude and direction for the two pickers, and
 * positiveAction joins them back into one number. The picker fields are assigned in
 * onCreateDialog, so the button handlers rely on it having run.
 */
package be.valretro.mobile.android.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.model.TriggerType;

/**
 * Dialog used to let a user select a number.
 */
public class SelectNumberDialog extends AbstractResultDialog<Integer> {

    private static final String EXTRA_TITLE_ID = "EXTRA_TITLE_ID";
    private static final String EXTRA_MESSAGE_ID = "EXTRA_MESSAGE_ID";
    private static final String EXTRA_SELECTED_NUMBER = "EXTRA_SELECTED_NUMBER";

    /**
     * Holds the magnitude only; the sign lives in mOffsetPicker.
     */
    private NumberPicker mNumberPicker;

    /**
     * 0 stands for earlier (negative) and 1 for later (positive), matching the order of its
     * displayed labels.
     */
    private NumberPicker mOffsetPicker;

    private int mTitleId;
    private int mMessageId;
    /**
     * Defaults to 0 when no preset was given, which shows 0 with later selected.
     */
    private int mSelectedNumber;

    /**
     * Thin wrapper so the button can be wired with a method reference; the work is in
     * positiveAction.
     */
    void onPositiveClick(DialogInterface dialogInterface, int position) {
        positiveAction(dialogInterface, position);
    }

    void onNegativeClick(DialogInterface dialogInterface, int position) {
        negativeAction(dialogInterface, position);
    }

    /**
     * Creates a new instance of SelectNumberDialog
     *
     * @param type the trigger type whose resource is used as the title of the dialog
     * @param messageId the message of the dialog
     * @param selectedNumber the number to pre-select (sign indicates earlier or later)
     * @return instance of SelectNumberDialog
     */
    public static SelectNumberDialog newInstance(
            TriggerType type, @StringRes int messageId, Integer selectedNumber) {
        Bundle args = new Bundle();
        // type is dereferenced directly, so a null TriggerType throws here.
        args.putInt(EXTRA_TITLE_ID, type.getResource());
        args.putInt(EXTRA_MESSAGE_ID, messageId);
        // A null preset is left out of the bundle, so onCreate keeps mSelectedNumber at 0.
        if (selectedNumber != null) {
            args.putInt(EXTRA_SELECTED_NUMBER, selectedNumber);
        }
        SelectNumberDialog selectNumberDialog = new SelectNumberDialog();
        selectNumberDialog.setArguments(args);
        return selectNumberDialog;
    }

    private void positiveAction(DialogInterface dialogInterface, int position) {
        // Example: magnitude 15 with earlier gives -15, and with later gives 15. Zero gives 0
        // either way.
        int offset = mOffsetPicker.getValue() == 1
                ? mNumberPicker.getValue()
                : -mNumberPicker.getValue();
        finish(offset);
    }

    private void negativeAction(DialogInterface dialogInterface, int position) {
        // Cancel reports null, which the caller can tell apart from a chosen 0.
        finish(null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fails at once instead of showing a dialog with missing title and message ids.
        if (getArguments() == null) {
            throw new IllegalStateException("Arguments are required");
        }

        // Each key is optional on its own; a missing key leaves its field at 0.
        if (getArguments().containsKey(EXTRA_SELECTED_NUMBER)) {
            mSelectedNumber = getArguments().getInt(EXTRA_SELECTED_NUMBER);
        }
        if (getArguments().containsKey(EXTRA_TITLE_ID)) {
            mTitleId = getArguments().getInt(EXTRA_TITLE_ID);
        }
        if (getArguments().containsKey(EXTRA_MESSAGE_ID)) {
            mMessageId = getArguments().getInt(EXTRA_MESSAGE_ID);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ViewGroup view = (ViewGroup) getActivity().getLayoutInflater().inflate(
                R.layout.dialog_number, null);

        TextView messageView = (TextView) view.findViewById(R.id.dialog_number_message);
        messageView.setText(mMessageId);

        mNumberPicker = (NumberPicker) view.findViewById(R.id.dialog_number_picker);
        mNumberPicker.setMinValue(0);
        mNumberPicker.setMaxValue(120);
        // Turned off before setValue so that a preset above 120 is clamped to 120 rather than
        // wrapping around.
        mNumberPicker.setWrapSelectorWheel(false);
        // The sign is dropped here and shown by the offset picker instead; for example, -30 shows
        // 30 with earlier selected.
        mNumberPicker.setValue(Math.abs(mSelectedNumber));

        mOffsetPicker = (NumberPicker) view.findViewById(R.id.dialog_number_picker_label);
        mOffsetPicker.setMinValue(0);
        mOffsetPicker.setMaxValue(1);
        mOffsetPicker.setDisplayedValues(new String[] {
                getString(R.string.dialog_number_picker_minutes_earlier),
                getString(R.string.dialog_number_picker_minutes_later) });
        // Zero counts as later, so a preset of 0 comes back as 0 when confirmed unchanged.
        mOffsetPicker.setValue(mSelectedNumber >= 0 ? 1 : 0);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        // The title and message ids are resource ids taken from the arguments, not literal text.
        builder.setTitle(mTitleId).
                setView(view).
                setPositiveButton(getString(R.string.dialog_number_picker_confirm),
                        this::onPositiveClick).
                setNegativeButton(getString(R.string.dialog_number_picker_cancel),
                        this::onNegativeClick);

        return builder.create();
    }
}
