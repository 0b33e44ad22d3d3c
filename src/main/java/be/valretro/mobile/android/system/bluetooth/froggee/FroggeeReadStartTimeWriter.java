package be.valretro.mobile.android.system.bluetooth.froggee;

/**
 * Runs once INTERVAL_RECORD notifications are on: writes the time from which the device sends its records.
 */
final class FroggeeReadStartTimeWriter implements Runnable {
    private final int startTime;
    private final FroggeeConnection connection;

    FroggeeReadStartTimeWriter(int startTime, FroggeeConnection connection) {
        this.startTime = startTime;
        this.connection = connection;
    }

    @Override
    public void run() {
        connection.writeStartTime(startTime);
    }
}
