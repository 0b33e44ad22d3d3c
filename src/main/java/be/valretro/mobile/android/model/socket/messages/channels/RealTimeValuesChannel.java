/*
 * Holds one measurement channel's number with its active and reactive power. RealtimeMessage
 * creates nine of these, numbered 0 to 8, when it splits channelData.
 */
package be.valretro.mobile.android.model.socket.messages.channels;

public class RealTimeValuesChannel {
    private double activePower;
    private long number;
    private double reactivePower;

    public double getActivePower() {
        return activePower;
    }

    public long getNumber() {
        return number;
    }

    public double getReactivePower() {
        return reactivePower;
    }

    public void setActivePower(double activePower) {
        this.activePower = activePower;
    }

    public void setNumber(long number) {
        this.number = number;
    }

    public void setReactivePower(double reactivePower) {
        this.reactivePower = reactivePower;
    }

    @Override
    public String toString() {
        // Produces text such as "Number 3 activePower 120.0 reactivePower 4.5".
        return "Number " + number + " activePower " + activePower + " reactivePower " + reactivePower;
    }
}
