/*
 * Runnable that calls startTracking on the stored WebSocketClient when run, casting the Object
 * field to the client type at that moment.
 */
package be.valretro.mobile.android.system.socket;

final class WebSocketClientFirstRunnable implements Runnable {
    private final Object client;
    private void invoke() {
        ((WebSocketClient) client).startTracking();
    }

    @Override
    public void run() {
        invoke();
    }


    public WebSocketClientFirstRunnable(Object client) {
        this.client = client;
    }
}
