package be.valretro.mobile.android.system.bluetooth.froggee;

import be.valretro.mobile.android.system.bluetooth.froggee.characteristics.FroggeeIntervalRecordSettings;

import rx.functions.Func1;

/**
 * INTERVAL_RECORD_PERIOD_AND_START_TIME, decoded by FroggeeIntervalRecordSettings.
 */
final class FroggeeIntervalRecordSettingsMapper implements Func1<byte[], FroggeeIntervalRecordSettings> {
    @Override
    public FroggeeIntervalRecordSettings call(byte[] bytes) {
        return FroggeeConnection.access$3200(bytes);
    }
}
