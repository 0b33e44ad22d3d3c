package be.valretro.mobile.android.system.socket;

import be.valretro.mobile.android.model.socket.GenericValretroMessage;

/**
 * One binary message from the websocket, posted on the Otto bus on the main thread.
 */
public class SocketEvent {
    public final GenericValretroMessage message;

    public SocketEvent(GenericValretroMessage message) {
        this.message = message;
    }
}
