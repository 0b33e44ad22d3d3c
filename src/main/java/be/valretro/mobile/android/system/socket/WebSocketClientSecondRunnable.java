/*
 * Runnable that calls reconnect on the stored WebSocketClient when run, casting the Object field
 * to the client type at that moment.
 */
package be.valretro.mobile.android.system.socket;

final class WebSocketClientSecondRunnable implements Runnable {
    private final Object client;
    private void invoke() {
        ((WebSocketClient) client).reconnect();
    }

    public void run() {
        invoke();
    }


    public WebSocketClientSecondRunnable(Object client) {
        this.client = client;
    }
}
