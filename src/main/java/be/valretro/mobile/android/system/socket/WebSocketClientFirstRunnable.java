package be.valretro.mobile.android.system.socket;

/**
 * Runnable that calls one fixed WebSocketClient callback; client must be a WebSocketClient or
 * run() throws ClassCastException.
 */
final class WebSocketClientFirstRunnable implements Runnable {
    private final Object client;
    private void invoke() {
        ((WebSocketClient) client)._lambda$_be_valretro_mobile_android_system_socket_WebSocketClient_lambda$1();
    }

    @Override
    public void run() {
        invoke();
    }


    public WebSocketClientFirstRunnable(Object client) {
        this.client = client;
    }
}
