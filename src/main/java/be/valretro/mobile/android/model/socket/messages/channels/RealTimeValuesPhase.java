/*
 * Holds one phase's number and voltage. RealtimeMessage creates three of these, numbered 0 to 2,
 * from the first three values of channelData.
 */
package be.valretro.mobile.android.model.socket.messages.channels;

public class RealTimeValuesPhase {
    private long number;
    private double voltage;

    public long getNumber() {
        return number;
    }

    public double getVoltage() {
        return voltage;
    }

    public void setNumber(long number) {
        this.number = number;
    }

    public void setVoltage(double voltage) {
        this.voltage = voltage;
    }

    @Override
    public String toString() {
        return "Number " + number + " voltage " + voltage;
    }
}
