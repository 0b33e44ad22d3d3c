/*
 * Holds only a sensorId, exposed through a getter with no setter.
 */
package be.valretro.mobile.android.model;

public class SensorActivationResponse {
    private int sensorId;

    public int getSensorId() {
        return sensorId;
    }
}
