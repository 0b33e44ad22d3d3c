package be.valretro.mobile.android.model.socket.messages;

import be.valretro.mobile.android.model.socket.MessageContent;

import com.google.gson.Gson;

/**
 * Asks the monitor to start sending its real-time values (type 0x0101).
 */
public class StartTrackingMessage implements MessageContent {
    private int serviceLocationId;

    public StartTrackingMessage(int serviceLocationId) {
        this.serviceLocationId = serviceLocationId;
    }

    @Override
    public String toJson() {
        Gson gson = new Gson();

        return gson.toJson(this);
    }
}
