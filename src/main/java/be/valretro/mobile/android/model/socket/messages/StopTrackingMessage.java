package be.valretro.mobile.android.model.socket.messages;

import be.valretro.mobile.android.model.socket.MessageContent;

import com.google.gson.Gson;

/**
 * Asks the monitor to stop sending its real-time values (type 0x0102).
 */
public class StopTrackingMessage implements MessageContent {
    private int serviceLocationId;

    public StopTrackingMessage(int serviceLocationId) {
        this.serviceLocationId = serviceLocationId;
    }

    @Override
    public String toJson() {
        Gson gson = new Gson();

        return gson.toJson(this);
    }
}
