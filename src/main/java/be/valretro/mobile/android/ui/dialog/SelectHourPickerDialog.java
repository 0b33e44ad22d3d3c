/*
 * Lets the user pick an hour of the day with number pickers and delivers it as a 24-hour value
 * through finish, or calls onDismissedWithoutResult on cancel. newInstance stores the preset hour
 * in the arguments, and onCreate reads it back or falls back to the current hour. onCreateDialog
 * sets up the pickers for the device's 12- or 24-hour setting, and onAccept turns their values
 * back into an hour from 0 to 23. The picker fields are set in onCreateDialog and read in
 * onAccept, so confirming depends on the dialog having been built.
 */
package be.valretro.mobile.android.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.helper.UIHelper;

import java.util.Calendar;

public class SelectHourPickerDialog extends AbstractResultDialog<Integer> {

    private static final String EXTRA_HOUR = "EXTRA_HOUR";

    /**
     * Shows 0 to 23 in 24-hour mode and 1 to 12 in 12-hour mode.
     */
    private NumberPicker mHourPicker;

    /**
     * Index 0 means AM and 1 means PM; it is hidden and ignored in 24-hour mode.
     */
    private NumberPicker mAMPMPicker;

    /**
     * Stays 0 (midnight) when the fragment has no arguments at all.
     */
    private int mHour;

    void onConfirmClick(DialogInterface dialogInterface, int position) {
        onAccept();
    }

    /**
     * Cancel goes through onDismissedWithoutResult instead of finishing with a value.
     */
    void onCancelClick(DialogInterface dialogInterface, int position) {
        onDismissedWithoutResult();
    }

    /**
     * Creates a new instance of SelectHourPickerDialog
     *
     * @param hour the hour of the day to pre-select
     * @return instance of SelectHourPickerDialog
     */
    public static SelectHourPickerDialog newInstance(int hour) {
        Bundle args = new Bundle();
        args.putInt(EXTRA_HOUR, hour);
        SelectHourPickerDialog selectHourDialog = new SelectHourPickerDialog();
        selectHourDialog.setArguments(args);
        return selectHourDialog;
    }

    /**
     * Worked examples in 12-hour mode: picker 3 with PM gives 3 % 12 + 1 * 12 = 15; picker 12 with
     * PM gives 0 + 12 = 12; picker 12 with AM gives 0.
     */
    private void onAccept() {
        // in 12-hour mode "12" stands for hour 0 of the chosen half of the day
        int selectedHour = DateFormat.is24HourFormat(getActivity()) ?
                mHourPicker.getValue() :
                mHourPicker.getValue() % 12 + mAMPMPicker.getValue() * 12;
        finish(selectedHour);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With arguments but no hour key, the current hour from the default calendar is used.
        if (getArguments() != null) {
            if (getArguments().containsKey(EXTRA_HOUR)) {
                mHour = getArguments().getInt(EXTRA_HOUR);
            } else {
                mHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
            }
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ViewGroup view = (ViewGroup) getActivity().getLayoutInflater().inflate(
                R.layout.dialog_hour_picker, null);
        mHourPicker = (NumberPicker) view.findViewById(R.id.dialog_hour_picker);
        mHourPicker.setMinValue(DateFormat.is24HourFormat(getActivity()) ? 0 : 1);
        mHourPicker.setMaxValue(DateFormat.is24HourFormat(getActivity()) ? 23 : 12);
        // Turned off before setValue, so an out-of-range preset is clamped to the picker's end
        // value instead of wrapping around.
        mHourPicker.setWrapSelectorWheel(false);
        // Maps 24-hour values onto the 12-hour face: 0 shows 12, 15 shows 3, and 12 shows 12.
        // Math.abs turns a negative preset such as -3, where -3 % 12 is -3, into 3.
        mHourPicker.setValue(Math.abs(DateFormat.is24HourFormat(getActivity())
                ? mHour
                : (mHour % 12 == 0 ? 12 : mHour % 12)));

        mAMPMPicker = (NumberPicker) view.findViewById(R.id.dialog_hour_picker_am_pm);
        // The AM/PM picker is still configured when hidden, but onAccept ignores it in 24-hour
        // mode.
        UIHelper.switchVisibility(mAMPMPicker, !DateFormat.is24HourFormat(getActivity()));
        mAMPMPicker.setMinValue(0);
        mAMPMPicker.setMaxValue(1);
        mAMPMPicker.setDisplayedValues(new String[] {
                getString(R.string.dialog_time_picker_am),
                getString(R.string.dialog_time_picker_pm) });
        // The half is derived from the full hour, so 12 through 23 select PM, matching the value *
        // 12 step in onAccept.
        mAMPMPicker.setValue(mHour < 12 ? 0 : 1);
        
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        builder.setTitle(R.string.dialog_time_picker_title).
                setView(view).
                setPositiveButton(getString(R.string.dialog_number_picker_confirm),
                        this::onConfirmClick).
                setNegativeButton(getString(R.string.dialog_number_picker_cancel),
                        this::onCancelClick);

        return builder.create();
    }
}
