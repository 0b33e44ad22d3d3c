/*
 * Holds one metering channel's settings (index, name, phase, consumption role, connection kind,
 * three flags and a type value) and carries them between Android components as a Parcel. The
 * Parcel constructor, reached through CREATOR, reads the fields in exactly the order writeToParcel
 * writes them. Each enum is stored as its ordinal and each boolean as one byte. channelTitle turns
 * the zero-based index into a one-based label for display.
 */
package be.valretro.mobile.android.model.socket.channelconfiguration;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import be.valretro.mobile.android.R;

public class ChannelConfiguration implements Parcelable {

	/**
	 * Zero-based channel index; channelTitle adds one when displaying it, and
	 * ChannelConfigurationValidation stores this value as-is.
	 */
	private int channel;

	private String name;

	private ChannelConfigurationPhaseEnum phase;

	private ChannelConfigurationConsumptionEnum consumption;

	private ChannelConfigurationConnectionEnum connection;

	private boolean reversed;

	private boolean nilm;

	private boolean balanced;

	private ChannelConfigurationTypeEnum cttype;

	/**
	 * Reads fields in the same order writeToParcel writes them, so swapping any two reads would
	 * assign values to the wrong fields. Enums are rebuilt by ordinal, so an int outside an enum's
	 * range throws ArrayIndexOutOfBoundsException.
	 */
	protected ChannelConfiguration(Parcel in) {
		this.channel = in.readInt();
		this.name = in.readString();
		this.phase = ChannelConfigurationPhaseEnum.values()[in.readInt()];
		this.consumption = ChannelConfigurationConsumptionEnum.values()[in.readInt()];
		this.connection = ChannelConfigurationConnectionEnum.values()[in.readInt()];
		// Each boolean arrives as one byte, and any non-zero byte reads as true.
		this.reversed = in.readByte() != 0;
		this.nilm = in.readByte() != 0;
		this.balanced = in.readByte() != 0;
		this.cttype = ChannelConfigurationTypeEnum.values()[in.readInt()];
	}

	/**
	 * Android calls this to rebuild single instances and arrays from a Parcel.
	 */
	public static final Creator<ChannelConfiguration> CREATOR = new Creator<ChannelConfiguration>() {

		@Override
		public ChannelConfiguration createFromParcel(Parcel in) {
			return new ChannelConfiguration(in);
		}

		@Override
		public ChannelConfiguration[] newArray(int size) {
			return new ChannelConfiguration[size];
		}
	};

	/**
	 * Joins the localized channel word, the one-based index and the name. For example, channel 0
	 * named Kitchen gives the channel word followed by "1 - Kitchen".
	 */
	public String channelTitle(Context context) {
		return context.getString(R.string.channel) + " " + (this.channel + 1) + " - " + this.name;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public int getChannel() {
		return channel;
	}

	public ChannelConfigurationConnectionEnum getConnection() {
		return connection;
	}

	public ChannelConfigurationConsumptionEnum getConsumption() {
		return consumption;
	}

	public ChannelConfigurationTypeEnum getCttype() {
		return cttype;
	}

	public String getName() {
		return name;
	}

	public ChannelConfigurationPhaseEnum getPhase() {
		return phase;
	}

	public boolean isBalanced() {
		return balanced;
	}

	public boolean isNilm() {
		return nilm;
	}

	public boolean isReversed() {
		return reversed;
	}

	public void setBalanced(boolean balanced) {
		this.balanced = balanced;
	}

	public void setChannel(int channel) {
		this.channel = channel;
	}

	public void setConnection(ChannelConfigurationConnectionEnum connection) {
		this.connection = connection;
	}

	public void setConsumption(ChannelConfigurationConsumptionEnum consumption) {
		this.consumption = consumption;
	}

	public void setCttype(ChannelConfigurationTypeEnum cttype) {
		this.cttype = cttype;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNilm(boolean nilm) {
		this.nilm = nilm;
	}

	public void setPhase(ChannelConfigurationPhaseEnum phase) {
		this.phase = phase;
	}

	public void setReversed(boolean reversed) {
		this.reversed = reversed;
	}

	/**
	 * The write order here must mirror the read order of the Parcel constructor; a new field needs
	 * the same position in both.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.channel);
		dest.writeString(this.name);
		// Ordinals are written, not the enums' code fields, so reordering enum constants changes
		// what an existing Parcel decodes to.
		dest.writeInt(this.phase.ordinal());
		dest.writeInt(this.consumption.ordinal());
		dest.writeInt(this.connection.ordinal());
		dest.writeByte((byte) (this.reversed ? 1 : 0));
		dest.writeByte((byte) (this.nilm ? 1 : 0));
		dest.writeByte((byte) (this.balanced ? 1 : 0));
		dest.writeInt(this.cttype.ordinal());
	}
}
