/*
 * Holds one appliance state entry from an appliance message. It has no constructor of its own, so
 * Gson fills the four private fields by name from the applianceStates array, and the setters let
 * code build entries by hand.
 */
package be.valretro.mobile.android.model.socket.messages;

public class ApplianceState {
    private int deltaPower;

    private long applianceStateId;

    private long loadId;

    private int power;

    public long getApplianceStateId() {
        return applianceStateId;
    }

    public int getDeltaPower() {
        return deltaPower;
    }

    public long getLoadId() {
        return loadId;
    }

    public int getPower() {
        return power;
    }

    public void setApplianceStateId(long applianceStateId) {
        this.applianceStateId = applianceStateId;
    }

    public void setDeltaPower(int deltaPower) {
        this.deltaPower = deltaPower;
    }

    public void setLoadId(long loadId) {
        this.loadId = loadId;
    }

    public void setPower(int power) {
        this.power = power;
    }
}
