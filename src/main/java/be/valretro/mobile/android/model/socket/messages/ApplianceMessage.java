/*
 * Models an appliance power update received over the socket: total and delta power for a service
 * location, plus a list of per-appliance ApplianceState entries. fromJson parses it with Gson, and
 * toJson writes it back with the same field names as JSON keys.
 */
package be.valretro.mobile.android.model.socket.messages;

import be.valretro.mobile.android.model.socket.MessageContent;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class ApplianceMessage implements MessageContent {
    private int deltaPower;
    private List<be.valretro.mobile.android.model.socket.messages.ApplianceState> applianceStates;
    private int power;
    private int serviceLocationId;

    public ApplianceMessage() {
        // Gson calls this no-argument constructor, so a message whose JSON has no applianceStates
        // key still ends up with an empty list rather than null.
        applianceStates = new ArrayList<be.valretro.mobile.android.model.socket.messages.ApplianceState>();
    }

    public static MessageContent fromJson(final String json) {
        Gson gson = new Gson();

        return gson.fromJson(json, ApplianceMessage.class);
    }

    public List<be.valretro.mobile.android.model.socket.messages.ApplianceState> getApplianceStates() {
        return applianceStates;
    }

    public int getDeltaPower() {
        return deltaPower;
    }

    public int getPower() {
        return power;
    }

    public int getServiceLocationId() {
        return serviceLocationId;
    }

    /**
     * Stores the given reference as it is, and the getter returns that same list, so callers share
     * one list.
     */
    public void setApplianceStates(List<be.valretro.mobile.android.model.socket.messages.ApplianceState> applianceStates) {
        this.applianceStates = applianceStates;
    }

    public void setDeltaPower(int deltaPower) {
        this.deltaPower = deltaPower;
    }

    public void setPower(int power) {
        this.power = power;
    }

    public void setServiceLocationId(int serviceLocationId) {
        this.serviceLocationId = serviceLocationId;
    }

    @Override
    public String toJson() {
        Gson gson = new Gson();

        return gson.toJson(this);
    }
}
