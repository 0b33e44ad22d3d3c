/*
 * Collects the choices made while installing or reinstalling a Froggee sensor input and turns them
 * into a SensorChannel. forInputReinstall seeds the state from an existing activation and channel,
 * and toSensorChannel builds the channel to save. The Parcelable methods carry the whole state
 * between components. Enum fields are parcelled as their declaration index, with -1 for null, and
 * restored through each enum's forId, so writeToParcel and the private Parcel constructor must
 * keep the same field order.
 */
package be.valretro.mobile.android.ui.fragment.froggeeinstall.state;

import android.os.Parcel;
import android.os.Parcelable;

import be.valretro.mobile.android.GlobalState;
import be.valretro.mobile.android.model.SensorActivation;
import be.valretro.mobile.android.model.SensorChannel;
import be.valretro.mobile.android.model.SensorChannelUnit;

public class FroggeeInstallState implements Parcelable {

    // global
    public int sensorId = -1;
    public boolean bluetoothWasEnabled = false;
    public FroggeeInstallType type = null;
    public FroggeeInput input = null;

    public FroggeeDialsType dials = null;
    public boolean useMagnetic = false;
    public int pulseLevel = 0;
    /**
     * A value of -1 means no decimals were chosen, and getDecimalMultiplier then leaves pulses
     * unscaled.
     */
    public int decimals = -1;
    public SensorChannelUnit unit = null;

    public DiscoveredFroggee device;
    public int pulses = 1;
    public boolean channelsUpToDate = false;
    public boolean canConnectWithRF = false;

    // Leak
    public int leakLevel = -1;

    /**
     * Starts as an empty string rather than null; serviceLocationName starts null, which
     * shouldCreateServiceLocation reads as no new location name given.
     */
    public String serialNumber = "";
    public String serviceLocationName;
    public boolean isInputReinstall = false;

    public FroggeeInstallState() {

    }

    /**
     * Any channel number other than ONE's maps to TWO, any non-gas channel maps to WATER, and the
     * stored pulse count is truncated to an int.
     */
    public static FroggeeInstallState forInputReinstall(final SensorActivation activation, final SensorChannel channel) {
        FroggeeInstallState state = new FroggeeInstallState();

        // basic, ID, type, input
        state.sensorId = activation.getSensorId();
        state.type = channel.isGas() ? FroggeeInstallType.GAS : FroggeeInstallType.WATER;
        state.input = (channel.getChannel() == FroggeeInput.ONE.channel ? FroggeeInput.ONE : FroggeeInput.TWO);

        state.decimals = 0; // reinstall always has decimals = 0

        // copy all other info from the SensorChannel
        state.unit = channel.getUom();
        state.pulses = (int)channel.getPulses();
        state.pulseLevel = channel.getThreshold();
        state.leakLevel = channel.getLeak();

        state.isInputReinstall = true;
        state.channelsUpToDate = true;
        state.serialNumber = activation.getSerialNumber();
        // Magnetic is the inverse of optical here, matching setOptical(!useMagnetic) in
        // toSensorChannel.
        state.useMagnetic = !channel.isOptical();

        return state;
    }

    /**
     * Turns a decimals count into a power of ten: 2 gives 100, 0 gives 1, and any negative value
     * gives 1.
     */
    private double getDecimalMultiplier(int decimals) {
        if (decimals < 0) {
            return 1;
        }

        return Math.pow(10, decimals);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * True when the user named a new location, or when GlobalState holds no current service
     * location.
     */
    public boolean shouldCreateServiceLocation() {
        return serviceLocationName != null || GlobalState.getServiceLocation() == null;
    }

    /**
     * Requires input and type to be set, because their fields are read directly. Example: pulses 1
     * with decimals 3 stores 1000 pulses, while decimals -1 stores 1.
     */
    public SensorChannel toSensorChannel() {
        SensorChannel result = new SensorChannel();

        result.setChannel(input.channel);
        result.setEnabled(true);
        result.setMeasuringType(type.type);
        result.setMultiplier(1);
        result.setName(type == FroggeeInstallType.WATER ? "Water" : "Gas");
        result.setOptical(!useMagnetic);
        // pulses * 10^decimals, or flat pulses when no decimals are set
        result.setPulses(pulses * getDecimalMultiplier(decimals));
        result.setThreshold(pulseLevel);
        result.setUom(unit);
        // An unset leak level of -1 is clamped to 0.
        result.setLeak(Math.max(0, this.leakLevel));
        return result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (bluetoothWasEnabled ? 1 : 0));
        dest.writeInt(type == null ? -1 : type.ordinal());
        dest.writeInt(input == null ? -1 : input.ordinal());
        dest.writeParcelable(device, 0);

        dest.writeInt(dials == null ? -1 : dials.ordinal());
        dest.writeByte((byte) (useMagnetic ? 1 : 0));
        dest.writeInt(pulseLevel);
        dest.writeInt(decimals);
        dest.writeInt(unit == null ? -1 : unit.ordinal());
        dest.writeString(serialNumber);

        dest.writeString(serviceLocationName);

        dest.writeByte((byte) (channelsUpToDate ? 1 : 0));
        dest.writeByte((byte) (canConnectWithRF ? 1 : 0));
        // leakLevel is written as a single byte, so only values from -128 to 127 round-trip; -1
        // survives because readByte returns a signed byte.
        dest.writeByte((byte)leakLevel);
        dest.writeByte((byte)(isInputReinstall ? 1 : 0));
        dest.writeInt(sensorId);
        dest.writeInt(pulses);
    }
    /**
     * Reads in writeToParcel's order.
     */
    private FroggeeInstallState(Parcel in) {
        bluetoothWasEnabled = in.readByte() != 0;
        type = FroggeeInstallType.forId(in.readInt());
        input = FroggeeInput.forId(in.readInt());
        device = in.readParcelable(DiscoveredFroggee.class.getClassLoader());

        dials = FroggeeDialsType.forId(in.readInt());
        useMagnetic = in.readByte() > 0;
        pulseLevel = in.readInt();
        decimals = in.readInt();
        unit = SensorChannelUnit.forId(in.readInt());
        serialNumber = in.readString();

        serviceLocationName = in.readString();

        channelsUpToDate = in.readByte() > 0;
        canConnectWithRF = in.readByte() > 0;
        leakLevel = in.readByte();
        isInputReinstall = in.readByte() > 0;
        sensorId = in.readInt();
        pulses = in.readInt();
    }

    public static final Creator<FroggeeInstallState> CREATOR = new Creator<FroggeeInstallState>() {
        @Override
        public FroggeeInstallState createFromParcel(Parcel in) {
            return new FroggeeInstallState(in);
        }

        @Override
        public FroggeeInstallState[] newArray(int size) {
            return new FroggeeInstallState[size];
        }
    };
}
