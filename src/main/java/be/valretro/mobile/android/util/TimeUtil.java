/*
 * Turns dates into short relative labels and splits a count of seconds into day, hour, minute and
 * second parts. The static methods compare against the current clock and fall back to locale short
 * formats. getTime stores its result in the public fields, which getTimeFormatted then reads, so
 * each instance holds the last value split.
 */
package be.valretro.mobile.android.util;

import android.content.Context;

import be.valretro.mobile.android.R;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {
    public long days;
    public long hours;
    public long minutes;
    public long seconds;

    public TimeUtil(){

    }

    public static String getRelativeDateSpan(Date date, Context paramContext) {
        Calendar calendarToday = Calendar.getInstance();

        Calendar calendarYesterday = Calendar.getInstance();
        // Calendar.add carries across the year, so on the first day of a year this lands on the
        // last day of the previous year; that is why the year is compared as well.
        calendarYesterday.add(Calendar.DAY_OF_YEAR, -1);

        Calendar calendarCompared = Calendar.getInstance();
        calendarCompared.setTime(date);

        if (calendarToday.get(Calendar.YEAR) == calendarCompared.get(Calendar.YEAR) &&
                calendarToday.get(Calendar.DAY_OF_YEAR) == calendarCompared.get(Calendar.DAY_OF_YEAR)) {
            return paramContext.getString(R.string.events_day_today);
        }

        if (calendarYesterday.get(Calendar.YEAR) == calendarCompared.get(Calendar.YEAR) &&
                calendarYesterday.get(Calendar.DAY_OF_YEAR) == calendarCompared.get(Calendar.DAY_OF_YEAR)) {
            return paramContext.getString(R.string.events_day_yesterday);
        }

        DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.SHORT, Locale.getDefault());
        return dateFormat.format(date);
    }

    public static String getRelativeTimeSpan(Date date, Context paramContext) {
        long diff = Calendar.getInstance().getTime().getTime() - date.getTime();
        // Under an hour a count is shown. Past dates give a positive diff; a future date gives a
        // negative one and falls to the seconds branch.
        if (diff / 3600000 < 1) {
            // Needs at least two whole minutes: 90 seconds gives 90000 / 60000 = 1, so it is
            // reported as 90 seconds.
            if (diff / 60000 > 1) {
                return paramContext.getString(R.string.events_time_minutes, diff / 60000);
            } else {
                return paramContext.getString(R.string.events_time_seconds, diff / 1000);
            }
        }
        // An hour or more ago shows the clock time only, without the day.
        DateFormat dateFormat = DateFormat.getTimeInstance(DateFormat.SHORT, Locale.getDefault());
        return dateFormat.format(date);
    }

    public void getTime(int seconds_left) {
        // Integer division peels off each unit, e.g. 90061 gives 1 day, 1 hour, 1 minute and 1
        // second.
        this.days = seconds_left / 60 / 60 / 24;
        this.hours = seconds_left / 60 / 60 % 24;
        this.minutes = seconds_left / 60 % 60 % 60;
        this.seconds = seconds_left % 60;
    }

    public String getTimeFormatted(int seconds_left) {
        this.getTime(seconds_left);

        // Only the largest unit and the one below it are shown: 90061 gives "1d1h" and 125 gives
        // "2m5s".
        if (this.days > 0) {
            // pick the biggest
            if (this.hours == 0) {
                return this.days + "d";
            } else {
                return this.days + "d" + this.hours%24 + "h";
            }
        } else if (this.hours > 0) {
            if (this.minutes == 0) {
                return this.hours + "h";
            } else {
                return this.hours + "h" + this.minutes%60 + "m";
            }
        } else if (this.minutes > 0) {
            if (this.minutes == 0) {
                return this.minutes + "m";
            } else {
                return this.minutes + "m" + seconds_left%60 + "s";
            }
        } else {
            // Under a minute the raw value is shown, e.g. 42 gives "42s".
            return seconds_left + "s";
        }
    }
}
