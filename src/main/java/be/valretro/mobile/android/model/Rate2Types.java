/*
 * Maps single days, holidays and day groups to bits of one int mask, each with a string resource,
 * and converts lists of types to and from that mask. Constants are declared by descending value,
 * so values() visits the largest first.
 */
package be.valretro.mobile.android.model;

import be.valretro.mobile.android.R;

import java.util.ArrayList;
import java.util.List;

public enum Rate2Types {
    HOLIDAY(128, R.string.dialog_day_holiday),
    ALL_DAYS(127, R.string.dialog_day_every_day),
    WEEK_DAYS(124, R.string.dialog_day_weekdays),
    FRIDAY(64, R.string.dialog_day_friday),
    THURSDAY(32, R.string.dialog_day_thursday),
    WEDNESDAY(16, R.string.dialog_day_wednesday),
    TUESDAY(8, R.string.dialog_day_tuesday),
    MONDAY(4, R.string.dialog_day_monday),
    WEEKEND_DAYS(3, R.string.dialog_day_weekend),
    SUNDAY(2, R.string.dialog_day_sunday),
    SATURDAY(1, R.string.dialog_day_saturday);

    private int mValue;
    private int mResource;

    private Rate2Types(int value, int resource) {
        mValue = value;
        mResource = resource;
    }

    // Greedily splits the bit mask into day types, largest value first.
    public static List<Rate2Types> getRate2TypeByValue(Integer value) {
        List<Rate2Types> types = new ArrayList<>();
        Integer newValue = value;

        // For 131, HOLIDAY takes 128, leaving 3, then WEEKEND_DAYS takes 3, giving [HOLIDAY,
        // WEEKEND_DAYS]. Null or 0 gives an empty list.
        for (Rate2Types type : Rate2Types.values()) {
            if (newValue != null && type.getValue() <= newValue) {
                types.add(type);
                newValue -= type.getValue();
            }
        }
        return types;
    }

    public static int setRate2TypesByTypeToValue(List<Rate2Types> types) {
        int value = 0;
        for (Rate2Types type : types) {
            // OR, not addition, so [WEEK_DAYS, MONDAY] gives 124. An empty list gives 0.
            value |= type.getValue();
        }
        return value;
    }

    public int getResource() {
        return mResource;
    }

    public int getValue() {
        return mValue;
    }
}
