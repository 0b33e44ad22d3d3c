package be.valretro.mobile.android.model.socket.messages;

/**
 * Filled only by Gson, since there are no setters. Field names must match the JSON keys.
 */
public class RealtimeFroggeeData {
    private double indexDailyDelta0;
    private double indexDailyDelta1;
    private int sensorId;

    /**
     * Get a delta by index.
     *
     * @param index 0 or 1
     * @return the delta as double or 0 if not found
     */
    public double getDelta(int index) {
        // Any index other than 0 or 1 yields 0, which cannot be told apart from a real zero delta.
        if (index == 0) {
            return getIndexDailyDelta0();
        } else if (index == 1) {
            return getIndexDailyDelta1();
        } else {
            return 0;
        }
    }

    public double getIndexDailyDelta0 () {
        return indexDailyDelta0;
    }

    public double getIndexDailyDelta1() {
        return indexDailyDelta1;
    }

    public int getSensorId () {
        return sensorId;
    }
}
