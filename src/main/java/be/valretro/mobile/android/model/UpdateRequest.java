/*
 * Holds a device token given at construction; no accessors are declared.
 */
package be.valretro.mobile.android.model;

public class UpdateRequest {

    private String deviceToken;

    public UpdateRequest(String deviceToken) {
        this.deviceToken = deviceToken;
    }

}
