/*
 * Holds one realtime measurement: consumption and solar power, an always-on value, froggee daily
 * deltas and a flat channelData array, all filled by Gson in fromJson. Phase and channel objects
 * are derived. The first call to getPhases or getChannels builds both arrays from channelData, and
 * later calls return the cached arrays.
 */
package be.valretro.mobile.android.model.socket.messages;

import be.valretro.mobile.android.model.socket.MessageContent;
import be.valretro.mobile.android.model.socket.messages.channels.RealTimeValuesChannel;
import be.valretro.mobile.android.model.socket.messages.channels.RealTimeValuesPhase;

import com.google.gson.Gson;

import java.util.Arrays;

public class RealtimeMessage implements MessageContent {
    /**
     * Public and named like its JSON key, so Gson fills it directly; getFroggeeDeltas returns it.
     */
    public RealtimeFroggeeData[] froggySensorDailyDeltas;
    public int consumptionPower;
    public int solarPower;
    private int alwaysOn;
    private double[] channelData;
    private RealTimeValuesChannel[] channels;
    private RealTimeValuesPhase[] phases;

    private void formatChannelData() {
        // Only a 21-value array is split. Any other length leaves phases and channels null, so
        // both getters return null and retry on every call. channelData must be set before this
        // runs, because its length is read.
        if (channelData.length == 21) {
            // 3 voltages
            phases = new RealTimeValuesPhase[3];
            double[] measuredVoltages = Arrays.copyOfRange(channelData, 0, 3);
            for (int i = 0; i < measuredVoltages.length; i++) {
                RealTimeValuesPhase phase = new RealTimeValuesPhase();
                phase.setNumber(i);
                phase.setVoltage(measuredVoltages[i]);
                phases[i] = phase;
            }

            // 9 channels, each an active and a reactive power
            channels = new RealTimeValuesChannel[9];
            // After the three voltages, the values alternate active and reactive power per
            // channel. For channel 4, indices 8 and 9 of this copy come from channelData[11] and
            // channelData[12].
            double[] measuredActivePowers = Arrays.copyOfRange(channelData, 3, 21);
            for (int i = 0; i < 9; i++) {
                RealTimeValuesChannel channel = new RealTimeValuesChannel();
                channel.setNumber(i);
                channel.setActivePower(measuredActivePowers[i * 2]);
                channel.setReactivePower(measuredActivePowers[(i * 2) + 1]);
                channels[i] = channel;
            }
        }
    }

    public static MessageContent fromJson(final String json) {
        Gson gson = new Gson();

        return gson.fromJson(json, RealtimeMessage.class);
    }

    public int getAlwaysOn() {
        return alwaysOn;
    }

    public RealTimeValuesChannel[] getChannels() {
        if (channels == null) {
            formatChannelData();
        }

        return channels;
    }

    public int getConsumptionPower() {
        return this.consumptionPower;
    }

    public RealtimeFroggeeData[] getFroggeeDeltas() {
        return this.froggySensorDailyDeltas;
    }

    public RealTimeValuesPhase[] getPhases() {
        if (phases == null) {
            formatChannelData();
        }

        return phases;
    }

    public int getSolarPower() {
        return solarPower;
    }

    public void setAlwaysOn(int alwaysOn) {
        this.alwaysOn = alwaysOn;
    }

    public void setConsumptionPower(int consumptionPower) {
        this.consumptionPower = consumptionPower;
    }

    public void setSolarPower(int solarPower) {
        this.solarPower = solarPower;
    }

    @Override
    public String toJson() {
        // channels and phases are fields too, so once a getter has built them they appear in this
        // output next to channelData.
        Gson gson = new Gson();

        return gson.toJson(this);
    }
}
