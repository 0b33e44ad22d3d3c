/*
 * Plain holder for server settings: API and websocket URLs, an environment string, XMPP host, port
 * and server JID, and two update flags.
 */
package be.valretro.mobile.android.model;

public class ServerConfiguration {

    private String apiUrl;
    private boolean forceUpdate;
    private boolean recommendedUpdate;
    private String dtap;
    private String serverJID;
    private String websocketUrl;
    private String xmppHost;
    /**
     * The port is kept as a String, so callers that need a number must parse it.
     */
    private String xmppPort;

    public String getApiUrl() {
        return apiUrl;
    }

    public String getDtap() {
        return dtap;
    }

    public String getServerJID() {
        return serverJID;
    }

    public String getWebsocketUrl() {
        return websocketUrl;
    }

    public String getXmppHost() {
        return xmppHost;
    }

    public String getXmppPort() {
        return xmppPort;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    public boolean isRecommendedUpdate() {
        return recommendedUpdate;
    }
}
