/*
 * One appliance that can be passed between Android components as a Parcelable and listed as a
 * ChoiceDialog option titled by its label. The parcel constructor reads fields in exactly the
 * order writeToParcel writes them; booleans travel as bytes and enums as ints. formatStatus
 * rewrites status from channel and hidden state before display, so call it after the fields are
 * filled in.
 */
package be.valretro.mobile.android.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import be.valretro.mobile.android.ui.dialog.ChoiceDialog;

import com.google.gson.annotations.SerializedName;

public class Appliance implements Parcelable, ChoiceDialog.ChoiceOption {

    //FIELDS
    private long id = -1;
    private String label;
    private String typeLabel;
    /**
     * Must stay non-null, since writeToParcel writes type.ordinal().
     */
    private ApplianceCategory type = ApplianceCategory.OTHER;
    private String brandName;
    private long groupId;
    private long serviceLocationId;
    private boolean showEvents;
    private boolean pingMe;
    private long[] loadIds;
    /**
     * May be null; writeToParcel encodes null as -1.
     */
    private ApplianceStatus status;
    private boolean hideAppliance;
    private double power;
    /**
     * -1 means no channel; formatStatus treats any other value as a channel appliance.
     */
    private int channel = -1;
    /**
     * Gson maps the JSON key suggestions onto this flag.
     */
    @SerializedName("suggestions")
    private boolean hasSuggestions;
    /**
     * Gson maps the JSON key hasStats onto this flag.
     */
    @SerializedName("hasStats")
    private boolean hasDNA;


    //CONSTRUCTORS
    public Appliance() {

        //noop
    }

    //PARCELABLE_CREATOR
    public final static Parcelable.Creator<Appliance> CREATOR = new Parcelable.Creator<Appliance>() {
        public Appliance createFromParcel(Parcel in) {

            return new Appliance(in);
        }

        public Appliance[] newArray(int size) {

            return new Appliance[size];
        }
    };

    //PARCELABLE CONSTRUCTOR
    private Appliance(Parcel parcel) {

        id = parcel.readLong();
        label = parcel.readString();
        typeLabel = parcel.readString();
        // Restored by ordinal index, so both sides rely on the same ApplianceCategory constant
        // order.
        type = ApplianceCategory.values()[parcel.readInt()];
        brandName = parcel.readString();
        groupId = parcel.readLong();
        serviceLocationId = parcel.readLong();
        // Any nonzero byte reads back as true, matching the 1 or 0 written.
        showEvents = parcel.readByte() != 0;
        pingMe = parcel.readByte() != 0;
        loadIds = parcel.createLongArray();
        // The int read is what writeToParcel stored: the status ordinal, or -1 when status was
        // null.
        status = ApplianceStatus.getApplianceStatusByValue(parcel.readInt());
        hideAppliance = parcel.readByte() != 0;
        power = parcel.readDouble();
        channel = parcel.readInt();
        hasSuggestions = parcel.readByte() != 0;
        hasDNA = parcel.readByte() != 0;
    }

    //PARCELABLE METHODS
    public int describeContents() {

        return 0;
    }

    //METHODS
    /**
     * Tries to format the status of the appliance in a generic way.<br/>
     * This status can be used to easily display the list
     */
    public void formatStatus() {

        //Set the default status
        ApplianceStatus status = getStatus();

        //If channel appliance
        if (getChannel() != -1) {
            status = ApplianceStatus.CHANNEL_APPLIANCE;
            // Power is cleared only for channel appliances; hidden ones keep theirs.
            power = 0d;
        }
        //If hidden appliance
        else if (isHideAppliance()) {
            status = ApplianceStatus.HIDDEN;
        }

        setStatus(status);
    }

    //GETTERS AND SETTERS
    public String getBrandName() {

        return brandName;
    }

    public int getChannel() {

        return channel;
    }

    public long getGroupId() {

        return groupId;
    }

    public long getId() {

        return id;
    }

    public String getLabel() {

        return label;
    }

    public long[] getLoadIds() {

        return loadIds;
    }

    public double getPower() {

        return power;
    }

    public long getServiceLocationId() {

        return serviceLocationId;
    }

    public ApplianceStatus getStatus() {

        return status;
    }

    @Override
    public String getTitle(Context context) {

        return label;
    }

    public ApplianceCategory getType() {

        return type;
    }

    public String getTypeLabel() {

        return typeLabel;
    }

    public boolean hasDNA() {

        return hasDNA;
    }

    public boolean hasSuggestions() {

        return hasSuggestions;
    }

    public boolean isHideAppliance() {

        return hideAppliance;
    }

    public boolean isPingMe() {

        return pingMe;
    }

    public boolean isShowEvents() {

        return showEvents;
    }

    public void setBrandName(String brandName) {

        this.brandName = brandName;
    }

    public void setChannel(int channel) {

        this.channel = channel;
    }

    public void setGroupId(long groupId) {

        this.groupId = groupId;
    }

    public void setHasDNA(boolean hasDNA) {

        this.hasDNA = hasDNA;
    }

    public void setHasSuggestions(boolean hasSuggestions) {

        this.hasSuggestions = hasSuggestions;
    }

    public void setHideAppliance(boolean hideAppliance) {

        this.hideAppliance = hideAppliance;
    }

    public void setId(long id) {

        this.id = id;
    }

    public void setLabel(String label) {

        this.label = label;
    }

    public void setLoadIds(long[] loadIds) {

        this.loadIds = loadIds;
    }

    public void setPingMe(boolean pingMe) {

        this.pingMe = pingMe;
    }

    public void setPower(double power) {

        this.power = power;
    }

    public void setServiceLocationId(long serviceLocationId) {

        this.serviceLocationId = serviceLocationId;
    }

    public void setShowEvents(boolean showEvents) {

        this.showEvents = showEvents;
    }

    public void setStatus(ApplianceStatus status) {

        this.status = status;
    }

    public void setType(ApplianceCategory type) {

        this.type = type;
    }

    public void setTypeLabel(String typeLabel) {

        this.typeLabel = typeLabel;
    }

    /**
     * Field order here is the contract the parcel constructor reads back; keep both in step.
     */
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeLong(id);
        dest.writeString(label);
        dest.writeString(typeLabel);
        // Throws if type is null; the field starts at OTHER to avoid that.
        dest.writeInt(type.ordinal());
        dest.writeString(brandName);
        dest.writeLong(groupId);
        dest.writeLong(serviceLocationId);
        dest.writeByte((byte) (showEvents ? 1 : 0));
        dest.writeByte((byte) (pingMe ? 1 : 0));
        dest.writeLongArray(loadIds);
        // A null status is written as -1 so it can be told apart from any ordinal.
        dest.writeInt(status == null ? -1 : status.ordinal());
        dest.writeByte((byte) (hideAppliance ? 1 : 0));
        dest.writeDouble(power);
        dest.writeInt(channel);
        dest.writeByte((byte) (hasSuggestions ? 1 : 0));
        dest.writeByte((byte) (hasDNA ? 1 : 0));
    }
}
