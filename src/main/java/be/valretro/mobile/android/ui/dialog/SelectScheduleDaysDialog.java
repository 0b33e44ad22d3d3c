/*
 * Shows the day kinds as a plain list and returns the single DayTypes the user taps, closing on
 * that tap, while Cancel calls onDismissedWithoutResult. No choice is held between taps, so
 * nothing beyond the base state is saved.
 */
package be.valretro.mobile.android.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.model.DayTypes;

public class SelectScheduleDaysDialog extends AbstractResultDialog<DayTypes> {
    /**
     * Row order; the tapped position indexes straight into this array.
     */
    DayTypes[] mDayTypes = new DayTypes[]{
            DayTypes.ALL_DAYS,
            DayTypes.WEEK_DAYS,
            DayTypes.WEEKEND_DAYS,
            DayTypes.HOLIDAY,
            DayTypes.MONDAY,
            DayTypes.TUESDAY,
            DayTypes.WEDNESDAY,
            DayTypes.THURSDAY,
            DayTypes.FRIDAY,
            DayTypes.SATURDAY,
            DayTypes.SUNDAY
    };

    public SelectScheduleDaysDialog() {
        super();
    }

    public static SelectScheduleDaysDialog newInstance() {
        SelectScheduleDaysDialog selectScheduleDaysDialog = new SelectScheduleDaysDialog();
        return selectScheduleDaysDialog;
    }

    /**
     * Reads no arguments, and newInstance sets none.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Must list the labels in the same order as mDayTypes, or a tap on one label would return
        // another day kind.
        String[] types = new String[]{
                getString(DayTypes.ALL_DAYS.getResource()),
                getString(DayTypes.WEEK_DAYS.getResource()),
                getString(DayTypes.WEEKEND_DAYS.getResource()),
                getString(DayTypes.HOLIDAY.getResource()),
                getString(DayTypes.MONDAY.getResource()),
                getString(DayTypes.TUESDAY.getResource()),
                getString(DayTypes.WEDNESDAY.getResource()),
                getString(DayTypes.THURSDAY.getResource()),
                getString(DayTypes.FRIDAY.getResource()),
                getString(DayTypes.SATURDAY.getResource()),
                getString(DayTypes.SUNDAY.getResource()),

        };
        builder.setTitle(getString(R.string.dialog_day_title))
                .setItems(types, (dialog, which) -> {
                    // which is the tapped row, e.g. 4 for the fifth label, giving MONDAY.
                    finish(mDayTypes[which]);
                })
                .setNegativeButton(getString(R.string.dialog_cancel), (dialog, which) -> onDismissedWithoutResult());
        return builder.create();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }
}
