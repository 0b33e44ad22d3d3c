/*
 * Models an appliance learning update sent over the socket: the appliance, its service location,
 * its training state and whether it already existed. fromJson and toJson map it to and from JSON
 * with Gson, using the field names as keys in both directions.
 */
package be.valretro.mobile.android.model.socket.messages;

import be.valretro.mobile.android.model.ApplianceTrainingState;
import be.valretro.mobile.android.model.socket.MessageContent;

import com.google.gson.Gson;

public class ApplianceLearnMessage implements MessageContent {
    private long applianceId;
    private int serviceLocationId;
    private ApplianceTrainingState state;
    private boolean existing;

    /**
     * The class has no constructor of its own, so keys absent from the JSON leave the ids at 0,
     * existing false and state null.
     */
    public static MessageContent fromJson(final String json) {
        Gson gson = new Gson();

        return gson.fromJson(json, ApplianceLearnMessage.class);
    }

    public long getApplianceId() {
        return applianceId;
    }

    public int getServiceLocationId() {
        return serviceLocationId;
    }

    public ApplianceTrainingState getState() {
        return state;
    }

    public boolean isExisting() {
        return existing;
    }

    public void setApplianceId(long applianceId) {
        this.applianceId = applianceId;
    }

    public void setExisting(boolean existing) {
        this.existing = existing;
    }

    public void setServiceLocationId(int serviceLocationId) {
        this.serviceLocationId = serviceLocationId;
    }

    public void setState(ApplianceTrainingState state) {
        this.state = state;
    }

    @Override
    public String toJson() {
        Gson gson = new Gson();

        return gson.toJson(this);
    }
}
