package be.valretro.mobile.android.system.socket;

import android.os.Handler;
import android.os.Looper;

import be.valretro.mobile.android.GlobalState;
import be.valretro.mobile.android.bus.OttoBus;
import be.valretro.mobile.android.model.socket.GenericMessage;
import be.valretro.mobile.android.model.socket.GenericValretroMessage;
import be.valretro.mobile.android.model.socket.MessageContent;
import be.valretro.mobile.android.model.socket.messages.StartTrackingMessage;
import be.valretro.mobile.android.model.socket.messages.StopTrackingMessage;
import be.valretro.mobile.android.storage.DataContext;

import java.nio.ByteBuffer;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

/**
 * The websocket at ServerConfiguration.websocketUrl: tracks the current location, posts SocketEvents.
 */
public class WebSocketClient extends WebSocketListener {
    private static final OkHttpClient HTTP_CLIENT = new OkHttpClient();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private WebSocket webSocket;
    private boolean closed;

    /**
     * The upgrade request carries the login token in the same header as the REST calls.
     */
    public void connect() {
        Request request = new Request.Builder()
                .url(DataContext.getServerConfiguration().getWebsocketUrl())
                .addHeader("token", GlobalState.token)
                .build();
        webSocket = HTTP_CLIENT.newWebSocket(request, this);
    }

    public void disconnect() {
        closed = true;
        handler.removeCallbacksAndMessages(null);
        send(GenericMessage.STOP_TRACKING_E_METER, new StopTrackingMessage((int) GlobalState.getServiceLocation().getId()));
        webSocket.close(1000, null);
    }

    private void send(int messageType, MessageContent content) {
        GenericMessage message = new GenericMessage(messageType, System.currentTimeMillis());
        message.setContent(content);
        webSocket.send(ByteString.of(GenericValretroMessage.create(null, null, message).toByteBuffer()));
    }

    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        handler.post(new WebSocketClientFirstRunnable(this));
    }

    @Override
    public void onMessage(WebSocket webSocket, ByteString bytes) {
        handler.post(new WebSocketClientBytesRunnable(this, bytes.toByteArray()));
    }

    @Override
    public void onFailure(WebSocket webSocket, Throwable t, Response response) {
        handler.postDelayed(new WebSocketClientSecondRunnable(this), 5000);
    }

    void startTracking() {
        send(GenericMessage.START_TRACKING_E_METER, new StartTrackingMessage((int) GlobalState.getServiceLocation().getId()));
    }

    void reconnect() {
        if (!closed) {
            connect();
        }
    }

    void postSocketEvent(byte[] bytes) {
        OttoBus.INSTANCE.post(new SocketEvent(GenericValretroMessage.create(ByteBuffer.wrap(bytes))));
    }
}
