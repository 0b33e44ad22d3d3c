/*
 * Builds the subtitle text for a trigger. Scheduler triggers show the localized day name and the
 * time of day. Sunset and sunrise triggers show their delay in minutes with a "later" or "earlier"
 * label. Any other type gives an empty string.
 */
package be.valretro.mobile.android.util;

import android.content.Context;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.model.DayTypes;
import be.valretro.mobile.android.model.Trigger;
import be.valretro.mobile.android.model.TriggerType;

public class TriggerUtil {

    public static String generateTriggerSubTitle(Context context, Trigger t) {
        String subtitle = "";

        switch (t.getType()) {
            case SCHEDULER:
                DayTypes dayType = DayTypes.getDayTypeByValue(t.getDay().intValue());

                subtitle = context.getString(dayType.getResource()) +
                        " - " +
                        t.getHour() +
                        ":" +
                        ((t.getMin() > 9) ? "" : "0") +
                        t.getMin();
                break;
            case SUNSET:
            case SUNRISE:
                // A missing delay is written back as 0 on the trigger passed in, so the caller's
                // object changes.
                if (t.getDelay() == null) {
                    t.setDelay(0);
                }

                // The sign picks the label and abs drops the minus: -15 shows as "15" followed by
                // the "earlier" string.
                if (t.getDelay() >= 0) {
                    subtitle = Math.abs(t.getDelay()) + " " + context.getString(R.string.dialog_number_picker_minutes_later);
                } else {
                    subtitle = Math.abs(t.getDelay()) + " " + context.getString(R.string.dialog_number_picker_minutes_earlier);
                }
                break;
            default:
                break;
        }

        return subtitle;
    }
}
