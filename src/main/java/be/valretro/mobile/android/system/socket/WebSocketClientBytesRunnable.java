/*
 * Runnable that, when run, hands the stored byte array to the stored WebSocketClient's
 * postSocketEvent, casting both Object fields only at that moment.
 */
package be.valretro.mobile.android.system.socket;

final class WebSocketClientBytesRunnable implements Runnable {
    private final Object client;
    private final Object bytes;

    private void invoke() {
        ((WebSocketClient) client).postSocketEvent((byte[]) bytes);
    }

    public void run() {
        invoke();
    }

    public WebSocketClientBytesRunnable(Object client, Object bytes) {
        this.client = client;
        this.bytes = bytes;
    }
}
