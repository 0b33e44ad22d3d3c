/*
 * Lets the user tick any mix of rate day kinds and returns them as a list. newInstance stores the
 * current choice in the arguments, and onCreate turns it into one flag per entry of mDayTypes. The
 * checkbox list built in onCreateDialog writes each tick back into that flag array through
 * onClick. OK builds the result from the flags in onAccept, and onSaveInstanceState keeps the
 * flags across recreation.
 */
package be.valretro.mobile.android.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.model.DayTypes;
import be.valretro.mobile.android.model.Rate2Types;

import java.util.ArrayList;
import java.util.List;

public class SelectRatesDaysDialog extends AbstractResultDialog<List<Rate2Types>> implements DialogInterface.OnMultiChoiceClickListener {
    private static final String EXTRA_SELECTED_DAYS = "EXTRA_SELECTED_DAYS";
    private static final String EXTRA_SELECTED_DAYS_BOOLS = "EXTRA_SELECTED_DAYS_BOOLS";

    /**
     * Fixed row order; the labels in onCreateDialog and the flags in mSelectedDayTypes are matched
     * to it by index.
     */
    private Rate2Types[] mDayTypes = new Rate2Types[]{
            Rate2Types.ALL_DAYS,
            Rate2Types.WEEK_DAYS,
            Rate2Types.WEEKEND_DAYS,
            Rate2Types.HOLIDAY,
            Rate2Types.MONDAY,
            Rate2Types.TUESDAY,
            Rate2Types.WEDNESDAY,
            Rate2Types.THURSDAY,
            Rate2Types.FRIDAY,
            Rate2Types.SATURDAY,
            Rate2Types.SUNDAY
    };

    private boolean[] mSelectedDayTypes = new boolean[mDayTypes.length];

    public SelectRatesDaysDialog() {
        super();
    }

    /**
     * Index i is ticked only when the list holds mDayTypes[i], so entries absent from the list are
     * cleared and duplicates change nothing.
     */
    private void fillSelectedDayTypes(List<Rate2Types> rate2Types) {
        for (int i = 0; i < mDayTypes.length; i++) {
            mSelectedDayTypes[i] = rate2Types.contains(mDayTypes[i]);
        }
    }

    public static SelectRatesDaysDialog newInstance(List<Rate2Types> selectedDays) {
        Bundle args = new Bundle();
        // The list is cast before it is stored, so callers must pass an ArrayList.
        args.putSerializable(EXTRA_SELECTED_DAYS, (ArrayList<Rate2Types>) selectedDays);
        SelectRatesDaysDialog selectScheduleDaysDialog = new SelectRatesDaysDialog();
        selectScheduleDaysDialog.setArguments(args);
        return selectScheduleDaysDialog;
    }

    private void onAccept() {
        List<Rate2Types> result = new ArrayList<>();
        // Walks in mDayTypes order, not tick order: ticking SATURDAY then WEEK_DAYS still yields
        // [WEEK_DAYS, SATURDAY], and nothing ticked yields an empty list.
        for (int i = 0; i < mSelectedDayTypes.length; i++) {
            if (mSelectedDayTypes[i]) {
                result.add(mDayTypes[i]);
            }
        }
        finish(result);
    }

    @Override
    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
        // which is the row position, which equals the index into mDayTypes because the labels
        // follow that order.
        mSelectedDayTypes[which] = isChecked;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null && getArguments().containsKey(EXTRA_SELECTED_DAYS)) {
            List<Rate2Types> rate2Types = (List<Rate2Types>) getArguments().getSerializable(EXTRA_SELECTED_DAYS);
            fillSelectedDayTypes(rate2Types);
        }
        // Runs after the arguments step so that ticks changed before a recreation win over the
        // caller's initial list.
        if (savedInstanceState != null) {
            mSelectedDayTypes = savedInstanceState.getBooleanArray(EXTRA_SELECTED_DAYS_BOOLS);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Must stay in step with mDayTypes, since a row's position picks both its flag and its
        // result value.
        String[] types = new String[]{
                getString(DayTypes.ALL_DAYS.getResource()),
                getString(Rate2Types.WEEK_DAYS.getResource()),
                getString(Rate2Types.WEEKEND_DAYS.getResource()),
                getString(Rate2Types.HOLIDAY.getResource()),
                getString(Rate2Types.MONDAY.getResource()),
                getString(Rate2Types.TUESDAY.getResource()),
                getString(Rate2Types.WEDNESDAY.getResource()),
                getString(Rate2Types.THURSDAY.getResource()),
                getString(Rate2Types.FRIDAY.getResource()),
                getString(Rate2Types.SATURDAY.getResource()),
                getString(Rate2Types.SUNDAY.getResource()),

        };
        builder.setTitle(getString(R.string.dialog_day_title))
                .setMultiChoiceItems(types, mSelectedDayTypes, this)
                .setNegativeButton(getString(R.string.dialog_cancel), (dialog, which) -> onDismissedWithoutResult())
                .setPositiveButton(R.string.ok, (dialog, which) -> onAccept());
        return builder.create();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBooleanArray(EXTRA_SELECTED_DAYS_BOOLS, mSelectedDayTypes);
    }
}
