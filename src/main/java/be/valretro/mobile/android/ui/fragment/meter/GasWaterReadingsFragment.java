/*
 * Shows gas and water input fields for one sensor, whose id comes from the fragment arguments, and
 * sets their units and visibility from that sensor's metadata. Creating the view also starts
 * loading the sensor's channels. When createMeterRecords runs, each filled field is parsed and
 * posted as a meter reading on the channel whose measuring type matches. Both requests are zipped,
 * so the screen refreshes once after each of them has emitted. Until the channels arrive, the
 * channel list is null, getChannel returns -1 and processRecord skips every field.
 */
package be.valretro.mobile.android.ui.fragment.meter;

import android.os.Bundle;
import android.view.View;

import be.valretro.mobile.android.GlobalState;
import be.valretro.mobile.android.R;
import be.valretro.mobile.android.model.MeterRecord;
import be.valretro.mobile.android.model.SensorChannel;
import be.valretro.mobile.android.model.ServiceLocationSensor;
import be.valretro.mobile.android.model.Type;
import be.valretro.mobile.android.ui.custom.CustomEditValueItem;
import be.valretro.mobile.android.ui.fragment.froggeeinstall.state.FroggeeInstallType;
import be.valretro.mobile.android.util.LocaleUtil;

import butterknife.BindView;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class GasWaterReadingsFragment extends MeterReadingsFragment {
    @BindView(R.id.fragment_meter_readings_water)
    CustomEditValueItem readingsWater;
    @BindView(R.id.fragment_meter_readings_gas)
    CustomEditValueItem readingsGas;

    private List<SensorChannel> channels;

    /**
     * Returns the index of the first channel whose measuring type equals type.type, or -1 when the
     * channels are not loaded yet or none match; with channels [water-type, gas-type] and GAS the
     * result is 1.
     */
    private int getChannel(FroggeeInstallType type) {
        if (channels == null) return -1;

        for (int i = 0; i < channels.size(); i++) {
            if (channels.get(i).getMeasuringType() == type.type) {
                return i;
            }
        }

        return -1;
    }

    private FroggeeInstallType getChannelType(Type type) {
        switch (type) {
            case GAS:
                return FroggeeInstallType.GAS;
            case WATER:
                return FroggeeInstallType.WATER;
            // Any other Type falls back to GAS; createMeterRecords only passes GAS and WATER.
            default:
                return FroggeeInstallType.GAS;
        }
    }

    private long getSensorId() {
        // Arguments are set only by newInstance, so the fragment must be created through it for
        // sensorId to be present.
        return getArguments().getLong("sensorId");
    }

    public GasWaterReadingsFragment() {
        super("readingsGasWater", R.string.meter_readings_title, R.layout.fragment_readings_gaswater);
    }

    static public GasWaterReadingsFragment newInstance(long sensorId) {
        Bundle bundle = new Bundle();
        bundle.putLong("sensorId", sensorId);

        GasWaterReadingsFragment fragment = new GasWaterReadingsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void onChannelsReceived(List<SensorChannel> channels) {
        this.channels = channels;
    }

    @Override
    protected void createMeterRecords() {
        // Nothing is posted unless at least one field has text. The zip waits for both observables
        // and its combiner discards their values. For example, with gas "12.5" and water empty,
        // water emits null at once, gas posts its reading, and refresh runs once that post emits.
        if (!readingsGas.getLabel().isEmpty() || !readingsWater.getLabel().isEmpty()) {
            Observable.zip(processRecord(readingsWater, Type.WATER),
                    processRecord(readingsGas, Type.GAS),
                    (o, o2) -> null)
                    .subscribe(this::refreshAfterAction);
        }
    }

    @Override
    protected List<MeterRecord> filter(List<MeterRecord> in) {
        List<MeterRecord> result = new ArrayList<>();

        for (MeterRecord record : in) {
            if (record.getType() == Type.GAS || record.getType() == Type.WATER) {
                result.add(record);
            }
        }

        return result;
    }

    void refreshAfterAction(Object unused) {
        refresh();
    }

    @Override
    public void onCreateView(View view, Bundle savedInstance) {
        super.onCreateView(view, savedInstance);

        // The sensor is looked up in global metadata by the argument id, and its units and
        // has-gas/has-water flags drive the two fields.
        ServiceLocationSensor locationSensor = GlobalState.getServiceLocationMetaInfo().getSensor(getSensorId());

        readingsWater.setUnit(locationSensor.getWaterUnit().unit);
        readingsGas.setUnit(locationSensor.getGasUnit().unit);
        readingsWater.setVisibility(locationSensor.hasWater() ? View.VISIBLE : View.GONE);
        readingsGas.setVisibility(locationSensor.hasGas() ? View.VISIBLE : View.GONE);

        // Channels arrive asynchronously; onChannelsReceived stores them for later getChannel
        // lookups.
        getAPI().getSensorChannels(getServiceLocationId(), ((int) getSensorId()))
                .subscribe(this::onChannelsReceived);
    }

    /**
     * Emits null for an empty field, an unknown channel or text that LocaleUtil.parseDouble cannot
     * read, so the zip still completes.
     */
    protected Observable<Void> processRecord(CustomEditValueItem field, Type type) {
        if (field.getLabel().isEmpty()) return Observable.just(null);

        int channel = getChannel(getChannelType(type));
        if (channel < 0) return Observable.just(null);

        final MeterRecord record = new MeterRecord();
        record.setServiceLocationId(getServiceLocationId());
        record.setType(type);
        // The reading is stamped with the device's current time in milliseconds.
        record.setTimestamp(System.currentTimeMillis());
        try {
            record.setReadingValue(LocaleUtil.parseDouble(field.getLabel()));
        } catch (ParseException e) {
            return Observable.just(null);
        }
        record.setSensorId(getSensorId());
        record.setChannel(channel);

        // The field is cleared only after a successful parse, so text that cannot be parsed stays
        // on screen.
        field.setText("");

        return getAPI().createMeterReading(getServiceLocationId(), record);
    }
}
