/*
 * Edits the time and days of a schedule trigger passed in through the arguments, and returns it
 * when the done menu item is picked. onCreate requires arguments and reads the trigger.
 * onCreateView fills defaults for an empty trigger and shows its values. The time and days items
 * open dialogs whose results update both the trigger and the sub-labels. Done marks the trigger as
 * SCHEDULER and hands the same object back through finishWithResult.
 */
package be.valretro.mobile.android.ui.fragment.controllablenode;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.helper.KeyboardHelper;
import be.valretro.mobile.android.model.DayTypes;
import be.valretro.mobile.android.model.Trigger;
import be.valretro.mobile.android.model.TriggerType;
import be.valretro.mobile.android.ui.custom.CustomDualItem;
import be.valretro.mobile.android.ui.dialog.SelectScheduleDaysDialog;
import be.valretro.mobile.android.ui.dialog.SelectTimePickerDialog;
import be.valretro.mobile.android.ui.fragment.PageFragment;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.Calendar;
import java.util.Locale;

public class ScheduleFragment extends PageFragment<Trigger> implements TextView.OnEditorActionListener
{
    @BindView(R.id.fragment_schedule_time)
    CustomDualItem mTime;

    @BindView(R.id.fragment_schedule_days)
    CustomDualItem mDays;

    private Trigger mTrigger;

    public ScheduleFragment()
    {
        super("triggerSchedule", R.string.schedules_title, R.layout.fragment_schedule);
    }

    public static ScheduleFragment newInstance(Trigger trigger)
    {
        final Bundle args = new Bundle();
        args.putSerializable("EXTRA_SCHEDULE", trigger);
        final ScheduleFragment fragment = new ScheduleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getOptionsMenu()
    {
        return R.menu.menu_done;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Without arguments there is no trigger to edit, so the fragment fails at once instead of
        // failing later on a null trigger.
        if (getArguments() == null) {
            throw new IllegalStateException("ScheduleFragment requires arguments");
        }

        // The handlers below change this object in place, and the same instance becomes the
        // result.
        mTrigger = (Trigger) getArguments().getSerializable("EXTRA_SCHEDULE");
    }

    @Override
    public void onCreateView(View v, Bundle savedInstanceState)
    {
        super.onCreateView(v, savedInstanceState);

        // set default values if nothing is set yet
        if (mTrigger.getHour() == null && mTrigger.getMin() == null && mTrigger.getDay() == null) {
            // Defaults apply only when hour, minute and day are all null: every day, at the
            // current hour and minute. A partly filled trigger keeps its nulls.
            mTrigger.setDay(DayTypes.ALL_DAYS.getValue());
            mTrigger.setHour(Calendar.getInstance().get(Calendar.HOUR_OF_DAY));
            mTrigger.setMin(Calendar.getInstance().get(Calendar.MINUTE));
        }

        // update the UI with the trigger data
        if (mTrigger.getHour() != null && mTrigger.getMin() != null &&
                mTrigger.getHour() != null && mTrigger.getDay() != null && mTrigger.getAction() != null) {

            // This line is reached only when hour, minute, day and action are all set. Otherwise
            // both sub-labels are left unchanged.
            mTime.setSubLabel(formatTime(mTrigger.getHour(), mTrigger.getMin()));
            mDays.setSubLabel(getString(DayTypes.getDayTypeByValue(mTrigger.getDay()).getResource()));
        }
    }

    private String formatTime(int hour, int minute)
    {
        String amPm;
        // The 12-hour format is used only when the default locale string is exactly en_US. Any
        // other locale, en_GB for example, gets 24-hour time with no suffix.
        if (Locale.getDefault().toString().equals("en_US")) {
            // Hour 12 stays 12 with the pm suffix, 15 becomes 3 with pm, 0 becomes 12 with am, and
            // 9 stays 9 with am.
            if (hour == 12) {
                amPm = " " + getString(R.string.trigger_type_schedule_pm);
            }
            else if (hour > 12) {
                hour -= 12;
                amPm = " " + getString(R.string.trigger_type_schedule_pm);
            }
            else {
                if (hour == 0) {
                    hour = 12;
                }
                amPm = " " + getString(R.string.trigger_type_schedule_am);
            }
        }
        else {
            amPm = "";
        }
        // Minutes below 10 get a leading zero and hours are never padded, so hour 9 and minute 5
        // give "9:05".
        return hour + ":" + (minute > 9 ? "" : "0") + minute + amPm;
    }

    @OnClick(R.id.fragment_schedule_time)
    public void onClickTime()
    {
        // The picker opens at the stored time, or at 0:00 for a part that is unset.
        final SelectTimePickerDialog dialog = SelectTimePickerDialog.newInstance(
                mTrigger.getHour() != null ? mTrigger.getHour() : 0,
                mTrigger.getMin() != null ? mTrigger.getMin() : 0);

        dialogForResult(dialog).subscribe(this::onTimeSelected);
    }

    void onTimeSelected(SelectTimePickerDialog.Result result)
    {
        // A null result leaves both the trigger and the labels unchanged.
        if (result == null) {
            return;
        }

        mTrigger.setHour(result.hourOfDay);
        mTrigger.setMin(result.minute);
        mTime.setLabel(getString(R.string.schedules_time));
        mTime.setSubLabel(formatTime(mTrigger.getHour(), mTrigger.getMin()));
    }

    @OnClick(R.id.fragment_schedule_days)
    public void onClickDays()
    {
        dialogForResult(SelectScheduleDaysDialog.newInstance())
                .subscribe(this::onDaysSelected);
    }

    void onDaysSelected(DayTypes days)
    {
        if (days == null)  {
            return;
        }

        // The trigger stores the enum's value, while the sub-label shows the enum's string
        // resource.
        mTrigger.setDay(days.getValue());
        mDays.setLabel(getString(R.string.schedules_days));
        mDays.setSubLabel(getString(days.getResource()));
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
    {
        // The keyboard is hidden only for the done action, but returning true consumes every
        // editor action.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            KeyboardHelper.hideKeyboard(getActivity(), v);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            case R.id.menu_done:
                // The type is set when done is picked, so the returned trigger is SCHEDULER
                // whatever type it arrived with.
                mTrigger.setType(TriggerType.SCHEDULER);
                finishWithResult(mTrigger);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
