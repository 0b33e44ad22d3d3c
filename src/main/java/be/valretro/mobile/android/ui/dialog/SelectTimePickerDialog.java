/*
 * Wraps the platform time picker so a chosen hour and minute come back as a Result. newInstance
 * stores the start time in the arguments, and onCreate copies it into mHour and mMin.
 * onCreateDialog opens the picker at that time, and onTimeSet passes the picked time to finish.
 */
package be.valretro.mobile.android.ui.dialog;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.format.DateFormat;
import android.widget.TimePicker;

import be.valretro.mobile.android.R;

import java.util.Calendar;

public class SelectTimePickerDialog extends AbstractResultDialog<SelectTimePickerDialog.Result> implements TimePickerDialog.OnTimeSetListener {

    private static final String EXTRA_HOUR = "EXTRA_HOUR";
    private static final String EXTRA_MIN = "EXTRA_MIN";

    /**
     * hourOfDay runs 0 to 23 as the platform picker reports it, whatever clock format is shown.
     */
    public static class Result {
        public final int hourOfDay;

        public final int minute;

        public Result(int hourOfDay, int minute) {
            this.hourOfDay = hourOfDay;
            this.minute = minute;
        }
    }

    private int mHour;
    private int mMin;

    public SelectTimePickerDialog() {
        super();
    }

    public static SelectTimePickerDialog newInstance(int hour, int min) {
        Bundle args = new Bundle();
        args.putInt(EXTRA_HOUR, hour);
        args.putInt(EXTRA_MIN, min);
        SelectTimePickerDialog selectTimePickerDialog = new SelectTimePickerDialog();
        selectTimePickerDialog.setArguments(args);
        return selectTimePickerDialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing key falls back to the current time; with no arguments at all both fields keep
        // their default of 0, so the picker opens at 00:00.
        if (getArguments() != null) {
            if (getArguments().containsKey(EXTRA_HOUR)) {
                mHour = getArguments().getInt(EXTRA_HOUR);
            } else {
                mHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
            }
            if (getArguments().containsKey(EXTRA_MIN)) {
                mMin = getArguments().getInt(EXTRA_MIN);
            } else {
                mMin = Calendar.getInstance().get(Calendar.MINUTE);
            }
        }
    }

    @NonNull @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The 12- or 24-hour layout follows the device setting; only the display changes, not the
        // values passed to onTimeSet.
        TimePickerDialog timePickerDialog = new TimePickerDialog(getActivity(), this, mHour, mMin, DateFormat.is24HourFormat(getActivity()));
        timePickerDialog.setTitle(getString(R.string.dialog_timepicker_title));

        return timePickerDialog;
    }

    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        finish(new Result(hourOfDay, minute));
    }
}
