package be.valretro.mobile.android.ui.dialog;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.view.ContextThemeWrapper;
import android.widget.DatePicker;

import java.util.Calendar;
import java.util.Date;

/**
 * Date picker that returns a Calendar for the chosen day. Closing without choosing reports null
 * through the base class.
 */
public class DateSelectionDialog extends AbstractResultDialog<Calendar> implements DatePickerDialog.OnDateSetListener {

    /**
     * Creates an instance of this dialog.
     *
     * @param defaultDate is the date that will be pre selected.
     * @return the created dialog.
     */
    public static DateSelectionDialog create(Date defaultDate) {
        Bundle arguments = new Bundle();
        // With no date the key is omitted and the picker opens on today.
        if (defaultDate != null) {
            arguments.putLong("DATE_SELECTION_DIALOG_GIVEN_DATE", defaultDate.getTime());
        }

        DateSelectionDialog fragment = new DateSelectionDialog();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar calendar = Calendar.getInstance();

        // Prepare default date
        if (getArguments() != null && getArguments().containsKey("DATE_SELECTION_DIALOG_GIVEN_DATE")) {
            calendar.setTimeInMillis(getArguments().getLong("DATE_SELECTION_DIALOG_GIVEN_DATE"));
        }

        // Get default year, month, and day
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, the same as DatePickerDialog expects, so no shift is
        // needed (0 is January).
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        // Wrap the context in the Holo light dialog theme
        Context dialogContext = new ContextThemeWrapper(getActivity(), android.R.style.Theme_Holo_Light_Dialog);
        return new DatePickerDialog(dialogContext, this, year, month, day);
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        // Create calendar from date
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, day);

        // Return the result
        finish(calendar);
    }
}
