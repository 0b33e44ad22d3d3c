/*
 * Maps day choices to integer values and display string resources. Values 1..7 are single weekdays
 * starting at Monday, and 8..11 are groups.
 */
package be.valretro.mobile.android.model;

import be.valretro.mobile.android.R;

public enum DayTypes {

	// @formatter:off
	MONDAY(1, R.string.dialog_day_monday),
	TUESDAY(2, R.string.dialog_day_tuesday),
	WEDNESDAY(3, R.string.dialog_day_wednesday),
	THURSDAY(4, R.string.dialog_day_thursday),
	FRIDAY(5, R.string.dialog_day_friday),
	SATURDAY(6, R.string.dialog_day_saturday),
	SUNDAY(7, R.string.dialog_day_sunday),
	ALL_DAYS(8, R.string.dialog_day_every_day),
    HOLIDAY(9, R.string.dialog_day_holiday),
    WEEK_DAYS(10, R.string.dialog_day_weekdays),
    WEEKEND_DAYS(11, R.string.dialog_day_weekend);
    // @formatter:on

	public static DayTypes getDayTypeByValue(final int type) {
		// The values are distinct, so 10 returns WEEK_DAYS and any value outside 1..11 returns
		// null.
		for (DayTypes dayType : DayTypes.values()) {
			if (dayType.getValue() == type) {
				return dayType;
			}
		}
		return null;
	}

	/**
	 * mValue is the number that getDayTypeByValue matches against.
	 */
	private int mValue, mResource;

	private DayTypes(int type, int resource) {
		mValue = type;
		mResource = resource;
	}

	public int getResource() {
		return mResource;
	}

	public int getValue() {
		return mValue;
	}

}
