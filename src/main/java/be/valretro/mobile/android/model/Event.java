package be.valretro.mobile.android.model;

import java.util.Date;

/**
 * Plain data holder for a single event. Object fields stay null and numbers stay 0 until set.
 */
public class Event {

    private long applianceId;
    private String label;
    private long loadId;
    private long power;
    private Date timestamp;
    private ApplianceCategory type;
    private String typeLabel;

    /** Gets the appliance id. */
    public long getApplianceId() {
        return applianceId;
    }

    /** Gets the label. */
    public String getLabel() {
        return label;
    }

    public long getLoadId() {
        return loadId;
    }

    /** Gets the power. */
    public long getPower() {
        return power;
    }

    /** Gets the timestamp. */
    public Date getTimestamp() {
        // May be null when no timestamp was set.
        return timestamp;
    }

    /** Gets the type. */
    public ApplianceCategory getType() {
        // May be null when no type was set.
        return type;
    }

    /** Gets the type label. */
    public String getTypeLabel() {
        return typeLabel;
    }

    /** Sets the appliance id. */
    public void setApplianceId(long applianceId) {
        this.applianceId = applianceId;
    }

    /** Sets the label. */
    public void setLabel(String label) {
        this.label = label;
    }

    /** Sets the load id. */
    public void setLoadId(long loadId) {
        this.loadId = loadId;
    }

    /** Sets the power. */
    public void setPower(long power) {
        this.power = power;
    }

    /** Sets the timestamp. */
    public void setTimestamp(Date timestamp) {
        this.timestamp = timestamp;
    }

    /** Sets the type. */
    public void setType(ApplianceCategory type) {
        this.type = type;
    }

    /** Sets the type label. */
    public void setTypeLabel(String typeLabel) {
        this.typeLabel = typeLabel;
    }
}
