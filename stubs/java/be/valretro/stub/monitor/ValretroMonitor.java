// Stands in for the energy monitor's own HTTP API (gateway/apipublic/ on its hotspot 10.30.0.100 or its LAN address),
// which isn't here: POST installPublic with a text body (load / setWifiCredentials,wifiPassword=..,accesspointId=.. /
// connect) and POST wifiInfo, on 127.0.0.1 through OkHttp's MockWebServer. It keeps what it is told and lists the Wi-Fi
// networks set in its settings; joined to one with the right password, it reports in to the server stand-in.
package be.valretro.stub.monitor;

import be.valretro.stub.server.ValretroServer;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * One monitor, by serial. Its settings hold the networks it can see (SSID, password, signal level in dBm); a
 * network's strength in the list is signal1 (above -60 dBm), signal2 (above -75 dBm) or signal3.
 */
public final class ValretroMonitor {

    public static final class Network {
        public final String accesspointId, ssid, password;
        public final int dBm;

        Network(String accesspointId, String ssid, String password, int dBm) {
            this.accesspointId = accesspointId;
            this.ssid = ssid;
            this.password = password;
            this.dBm = dBm;
        }

        String strength() {
            return dBm > -60 ? "signal1" : dBm > -75 ? "signal2" : "signal3";
        }
    }

    private static final Pattern CREDENTIALS = Pattern.compile("setWifiCredentials,wifiPassword=(.*),accesspointId=(.*)");

    public final String serial;
    private final List<Network> networks = new ArrayList<>();
    private final MockWebServer web = new MockWebServer();
    /** What it was told last: the access point and password, and whether it is on that network. */
    public volatile String accesspointId, password;
    public volatile boolean connected;

    private ValretroMonitor(String serial) {
        this.serial = serial;
    }

    public static ValretroMonitor start(String serial) throws IOException {
        ValretroMonitor m = new ValretroMonitor(serial);
        m.web.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return m.dispatch(request);
            }
        });
        m.web.start(InetAddress.getByName("127.0.0.1"), 0);
        return m;
    }

    public void shutdown() throws IOException {
        web.shutdown();
    }

    /** host:port, as the server gives a device's ipAddress. */
    public String address() {
        return "127.0.0.1:" + web.getPort();
    }

    public String url() {
        return "http://" + address() + "/gateway/apipublic/";
    }

    public synchronized Network addNetwork(String ssid, String password, int dBm) {
        Network n = new Network(String.format("00:11:22:33:44:%02x", networks.size()), ssid, password, dBm);
        networks.add(n);
        return n;
    }

    public synchronized Network network() {
        for (Network n : networks) {
            if (n.accesspointId.equals(accesspointId)) return n;
        }
        return null;
    }

    public synchronized int setCredentials(String accesspointId, String password) {
        this.accesspointId = accesspointId;
        this.password = password;
        connected = false;
        return network() == null ? 404 : 200;
    }

    /** Joins the network it was told; on it, it reports in from its address. */
    public synchronized void connect() {
        Network n = network();
        connected = n != null && n.password.equals(password);
        if (connected && ValretroServer.get() != null) {
            ValretroServer.get().monitorOnline(serial, address());
        }
    }

    private synchronized MockResponse dispatch(RecordedRequest request) {
        String path = request.getPath(), body = request.getBody().readString(StandardCharsets.UTF_8);
        if (!"POST".equals(request.getMethod())) return new MockResponse().setResponseCode(405);
        if (path.equals("/gateway/apipublic/wifiInfo")) {
            if (!connected) return new MockResponse().setResponseCode(503);
            return json(new JsonArray(), "ESSID", network().ssid, "signalLevel", network().dBm + " dBm");
        }
        if (!path.equals("/gateway/apipublic/installPublic")) return new MockResponse().setResponseCode(404);
        Matcher m = CREDENTIALS.matcher(body);
        if (body.equals("load")) {
            JsonArray list = new JsonArray(), answer = new JsonArray();
            for (Network n : networks) {
                JsonObject o = new JsonObject();
                o.addProperty("accesspointId", n.accesspointId);
                o.addProperty("ssid", n.ssid);
                o.addProperty("strength", n.strength());
                list.add(o);
            }
            JsonObject scan = new JsonObject();
            scan.addProperty("deltaDate", "0");
            scan.addProperty("scanDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            answer.add(list);
            answer.add(scan);
            return new MockResponse().setHeader("Content-Type", "application/json").setBody(answer.toString());
        } else if (m.matches()) {
            return new MockResponse().setResponseCode(setCredentials(m.group(2), m.group(1)));
        } else if (body.equals("connect")) {
            connect();
            return new MockResponse();
        }
        return new MockResponse().setResponseCode(400);
    }

    private static MockResponse json(JsonArray keyValues, String... pairs) {
        for (int i = 0; i < pairs.length; i += 2) {
            JsonObject kv = new JsonObject();
            kv.addProperty("key", pairs[i]);
            kv.addProperty("value", pairs[i + 1]);
            keyValues.add(kv);
        }
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(keyValues.toString());
    }
}
