/*
 * Reads stored hourly records from Bluetooth data loggers tied to a service location's sensors and
 * uploads them through the async API. setServiceLocation must be called before loadData, which
 * starts a search for each sensor flagged for Bluetooth reading. A found device then goes through
 * onFroggeeFound, connect, onFroggeeConnected (which fetches the last stored reading), getTime and
 * onTimeReceived. onTimeReceived corrects the device clock, forces hourly interval recording, then
 * reads records for 10 seconds on the shared Timer and uploads what arrived.
 */
package be.valretro.mobile.android.system.bluetooth.froggee;

import android.widget.Toast;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.ValretroApp;
import be.valretro.mobile.android.model.SensorReading;
import be.valretro.mobile.android.model.ServiceLocation;
import be.valretro.mobile.android.model.ServiceLocationMetaInfo;
import be.valretro.mobile.android.model.ServiceLocationSensor;
import be.valretro.mobile.android.ui.activity.MainActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import rx.Subscription;

public class FroggeeDataLogger {
    final MainActivity context;

    /**
     * Holds the connection of the most recently found device; each onFroggeeFound call overwrites
     * it.
     */
    public FroggeeConnection connection;
    private final IFroggeeSearcher searcher;
    /**
     * One Timer thread serves all sensors, so their upload tasks run one after another.
     */
    private final Timer timer = new Timer();

    private ServiceLocation serviceLocation;
    private ServiceLocationMetaInfo serviceLocationMetaInfo;

    public FroggeeDataLogger(MainActivity context, IFroggeeSearcher searcher) {
        this.context = context;
        this.searcher = searcher;
    }

    /**
     * Hours from the current hour to midnight, counting the current one: at 00:xx this is 24, at
     * 15:xx it is 9.
     */
    private int getRecordsLeftInDay() {
        return 24 - Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
    }

    private void onFroggeeConnected(
            final long serviceLocationId,
            final ServiceLocationSensor sensor,
            final FroggeeConnection connection
    ) {
        ValretroApp.getAsyncAPI()
                .getSensorLastReading(serviceLocationId, sensor.getId())
                .subscribe(lastReading -> {
                    // A last reading with time 0 means nothing has been stored yet, so reading
                    // starts from the sensor's install time.
                    final long startTime = lastReading.getTime() == 0 ? sensor.getInstallTime() : lastReading.getTime();
                    connection.getTime().subscribe(froggeeTime -> onTimeReceived(froggeeTime, serviceLocationId, sensor, connection, startTime));
                });
    }


    private void onFroggeeFound(FroggeeSearcher.FroggeeSearchResult result) {
        final ServiceLocationSensor sensor = serviceLocationMetaInfo.getSensor(result.serial);
        // Devices whose serial matches no sensor of the location are dropped, as is everything
        // before a location is set.
        if (sensor == null || serviceLocation == null) {
            return;
        }
        final long serviceLocationId = serviceLocation.getId();
        connection = result.connection;
        result.connection.connect().subscribe(v -> onFroggeeConnected(serviceLocationId, sensor, result.connection));
    }

    private void onTimeReceived(int froggeeTime, final long serviceLocationId, final ServiceLocationSensor sensor, final FroggeeConnection connection, final long startTime) {
        // Epoch seconds; the device clock is only rewritten when it drifts more than 300 s from
        // the phone clock.
        int time = (int) (System.currentTimeMillis() / 1000);
        if (Math.abs(time - froggeeTime) > 5 * 60) { // Off by more than 5 minutes
            connection.setTime(time);
        }
        connection.getIntervalRecordSettings().subscribe(settings -> {
            // Settings are only rewritten when the period or the record count differs, so a device
            // already recording hourly is left untouched.
            if (settings.dayPeriod != 24 * 3600 || settings.recordsPerDay != 24) {
                // Records every hour !
                settings.dayPeriod = 24 * 3600;
                // Example: time 7,385 gives 7,385 + 3,600 - 185 = 10,800, the start of the next
                // whole hour.
                settings.startTime = time + 60 * 60 - time % 3600; // Next hour rounded up;
                settings.recordsPerDay = 24;
                settings.recordsLeftInDay = getRecordsLeftInDay();

                connection.setIntervalRecordSettings(settings);
            }
        });

        connection.getRealtimeValues().subscribe(realTime -> {
            // Threshold is startTime divided by 1000, plus one; it is passed to readRecords and
            // used below to keep only records strictly after it. For example, startTime 5,500
            // gives 6, so a record at 6 is dropped and one at 7 is kept.
            int records = (int) (1 + startTime / 1000);

            context.runOnUiThread(() -> Toast.makeText(context, R.string.gwm_start_read_readings, Toast.LENGTH_LONG).show());
            final List<SensorReading> readings = new ArrayList<>();
            Subscription readSub = connection.readRecords(records).subscribe(record -> {
                if (record.recordTime > records) {
                    // The list is locked because the timer thread copies it while records may
                    // still be arriving.
                    synchronized (readings) {
                        readings.add(new SensorReading(sensor, 2, record, realTime));
                    }
                }
            });
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    context.runOnUiThread(() -> Toast.makeText(context, context.getString(R.string.gwm_stop_read_readings_2), Toast.LENGTH_LONG).show());
                    // After 10 s the read is cut off whether or not it has finished; the list is
                    // copied under the lock and uploaded only if it is non-empty.
                    readSub.unsubscribe();
                    final List<SensorReading> toUpload;
                    synchronized (readings) {
                        toUpload = new ArrayList<>(readings);
                    }
                    if (toUpload.size() > 0) {
                        ValretroApp.getAsyncAPI().addSensorReadings(serviceLocationId, toUpload).subscribe(r -> {
                        });
                    }
                }
            }, 10000); // Wait 10s to finish

        });
    }

    public void loadData() {
        if (serviceLocationMetaInfo == null || serviceLocation == null) {
            return;
        }

        for (ServiceLocationSensor sensor : serviceLocationMetaInfo.getSensors()) {
            if (!sensor.shouldReadUsingBluetooth()) {
                continue;
            }
            searcher.search(sensor.getSerialNumber()).subscribe(this::onFroggeeFound);
        }
    }

    public void setServiceLocation(ServiceLocation serviceLocation, ServiceLocationMetaInfo serviceLocationMetaInfo) {
        this.serviceLocation = serviceLocation;
        this.serviceLocationMetaInfo = serviceLocationMetaInfo;
    }
}
