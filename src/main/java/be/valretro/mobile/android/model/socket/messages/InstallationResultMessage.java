package be.valretro.mobile.android.model.socket.messages;

import be.valretro.mobile.android.model.socket.MessageContent;

import com.google.gson.Gson;

/**
 * Tells that the monitor of a service location finished its installation (type 0x0204).
 */
public class InstallationResultMessage implements MessageContent {
    private int serviceLocationId;

    @Override
    public String toJson() {
        Gson gson = new Gson();

        return gson.toJson(this);
    }
}
