/*
 * Result of checking an activation code: monitor type, whether it is allowed and whether it is in
 * use. It has only getters, so its fields are filled by Gson reflection.
 */
package be.valretro.mobile.android.model;

import com.google.gson.annotations.SerializedName;

public class ActivationCode {

    //FIELDS
    @SerializedName("deviceType")
    private ValretroMonitorTypeEnum monitorType;

    /**
     * Both flags default to false when the JSON lacks them.
     */
    private boolean allowed;
    private boolean inUse;

    //GETTERS AND SETTERS
    public ValretroMonitorTypeEnum getMonitorType() {

        return monitorType;
    }

    public boolean isAllowed() {

        return allowed;
    }

    public boolean isInUse() {

        return inUse;
    }
}
