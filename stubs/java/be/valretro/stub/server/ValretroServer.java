// Stands in for the app's servers, which can't be reached from here: the REST API (api/v7/... and GET /config/app),
// its websocket (/websocket) and the image server (/imageserver/{id}), on 127.0.0.1 through OkHttp's MockWebServer,
// state in memory. Run: java be.valretro.stub.server.ValretroServer <port>, or ValretroServer.start(port) in-process.
package be.valretro.stub.server;

import be.valretro.mobile.android.api.ValretroApiAdapter;
import be.valretro.mobile.android.model.*;
import be.valretro.mobile.android.model.socket.channelconfiguration.*;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import static be.valretro.stub.server.Store.*;

public final class ValretroServer {

    /** GET /config/app answers these. */
    public static volatile boolean forceUpdate, recommendedUpdate;
    /** How long a token from login or login/refresh is valid. */
    public static volatile long tokenLifetimeMillis = 60 * 60 * 1000L;
    /** Time after POST monitoractivation at which a Leaf's status turns connected. */
    public static volatile long leafActivationMillis = 2000;
    /** NILM versions a new location offers. */
    public static volatile int[] nilmVersions = {1, 2, 3};

    static final Gson GSON = ValretroApiAdapter.createGson();
    private static final String V = "api/v7/", SL = V + "servicelocation/(\\d+)/", HC = SL + "homecontrol/";
    private static final Logger LOG = Logger.getLogger(MockWebServer.class.getName());
    private static ValretroServer current;

    public final Store store = new Store();
    public final Map<String, byte[]> files = new HashMap<>();
    public final Sockets sockets = new Sockets(this);
    private final MockWebServer web = new MockWebServer();
    private final List<Object[]> routes = new ArrayList<>();

    interface Handler {
        Object handle(Call c) throws Exception;
    }

    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code) {
            super(null, null, false, false);
            this.code = code;
        }
    }

    final class Call {
        final RecordedRequest request;
        final Matcher m;
        final byte[] body;
        JsonObject account;

        Call(RecordedRequest request, Matcher m) {
            this.request = request;
            this.m = m;
            this.body = request.getBody().readByteArray();
        }

        long n(int group) {
            return Long.parseLong(m.group(group));
        }

        String q(String name) {
            return request.getRequestUrl().queryParameter(name);
        }

        int qi(String name) {
            return q(name) == null ? 0 : Integer.parseInt(q(name));
        }

        JsonElement json() {
            return body.length == 0 ? new JsonObject() : JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
        }

        JsonObject as(Class<?> c) {
            return shape(json(), c);
        }

        /** The location of path group 1, checked against the caller's access. */
        long loc() {
            return location(this, n(1));
        }
    }

    public static synchronized ValretroServer start(int port) throws IOException {
        shutdown();
        LOG.setLevel(Level.WARNING);
        ValretroServer s = new ValretroServer();
        s.web.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return s.dispatch(request);
            }
        });
        s.web.start(InetAddress.getByName("127.0.0.1"), port);
        Demo.seed(s);
        current = s;
        return s;
    }

    public static synchronized void shutdown() throws IOException {
        if (current != null) {
            current.sockets.close();
            current.web.shutdown();
            current = null;
        }
    }

    public static ValretroServer get() {
        return current;
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Valretro stand-in at " + current.url() + " (demo@example.com / demo1234)");
    }

    public String url() {
        return "http://127.0.0.1:" + web.getPort() + "/";
    }

    /** Makes every token expire, as the server does after tokenLifetimeMillis. */
    public synchronized void expireTokens() {
        store.get("sessions").values().forEach(s -> s.addProperty("expires", 0));
    }

    private ValretroServer() {
        routes();
    }

    private MockResponse dispatch(RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        String path = String.join("/", url.pathSegments());
        synchronized (this) {
            if (path.equals("websocket")) {
                return new MockResponse().withWebSocketUpgrade(sockets.listener());
            }
            boolean known = false;
            for (Object[] r : routes) {
                Matcher m = ((Pattern) r[1]).matcher(path);
                if (!m.matches()) continue;
                known = true;
                if (!r[0].equals(request.getMethod())) continue;
                Call c = new Call(request, m);
                try {
                    if (r[3] == null) c.account = account(request.getHeader("token"));
                    return reply(((Handler) r[2]).handle(c));
                } catch (Fail f) {
                    return new MockResponse().setResponseCode(f.code);
                } catch (Exception e) {
                    e.printStackTrace();
                    return new MockResponse().setResponseCode(500);
                }
            }
            return new MockResponse().setResponseCode(known ? 405 : 404);
        }
    }

    private static MockResponse reply(Object o) {
        if (o instanceof MockResponse) return (MockResponse) o;
        if (o instanceof Integer) return new MockResponse().setResponseCode((Integer) o);
        if (o == null) return new MockResponse();
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(GSON.toJson(o));
    }

    private void on(String method, String path, Handler h) {
        routes.add(new Object[]{method, Pattern.compile(path), h, null});
    }

    private void open(String method, String path, Handler h) {
        routes.add(new Object[]{method, Pattern.compile(path), h, Boolean.TRUE});
    }

    // ---- accounts and access

    private JsonObject account(String token) {
        JsonObject s = token == null ? null : store.get("sessions").get(token);
        if (s == null || s.get("expires").getAsLong() < System.currentTimeMillis()) throw new Fail(401);
        return store.get("accounts").get(str(s, "account"));
    }

    public JsonObject accountByName(String name) {
        for (JsonObject a : store.get("accounts").values()) {
            if (name != null && (name.equalsIgnoreCase(str(a, "userName")) || name.equalsIgnoreCase(str(a, "emailAddress")))) return a;
        }
        return null;
    }

    public JsonObject addAccount(String userName, String password, String firstName, String emailAddress) {
        JsonObject a = new JsonObject();
        a.addProperty("userName", userName);
        a.addProperty("password", password);
        a.addProperty("firstName", firstName);
        a.addProperty("emailAddress", emailAddress);
        return store.add(store.get("accounts"), "id", a);
    }

    private JsonObject session(JsonObject account, JsonObject s) {
        store.get("sessions").values().remove(s);
        s.addProperty("account", str(account, "id"));
        s.addProperty("token", UUID.randomUUID().toString());
        if (!s.has("refreshToken")) s.addProperty("refreshToken", UUID.randomUUID().toString());
        s.addProperty("expires", System.currentTimeMillis() + tokenLifetimeMillis);
        store.get("sessions").put(str(s, "token"), s);
        JsonObject t = new JsonObject();
        t.add("emailAddress", account.get("emailAddress"));
        t.add("firstName", account.get("firstName"));
        t.add("token", s.get("token"));
        t.add("refreshToken", s.get("refreshToken"));
        return shape(t, UserToken.class);
    }

    private boolean sees(JsonObject account, JsonObject location) {
        String email = str(account, "emailAddress");
        return str(location, "owner").equals(str(account, "id"))
                || email != null && store.get("useraccess", location.get("id").getAsLong()).containsKey(email.toLowerCase());
    }

    long location(Call c, long id) {
        JsonObject l = store.get("locations").get(String.valueOf(id));
        if (l == null || !sees(c.account, l)) throw new Fail(404);
        return id;
    }

    JsonObject loc(long id) {
        return store.get("locations").get(String.valueOf(id));
    }

    public JsonObject addLocation(JsonObject owner, String name, double latitude, double longitude, String timeZone, String currency) {
        JsonObject l = new JsonObject();
        l.addProperty("owner", str(owner, "id"));
        l.addProperty("name", name);
        l.addProperty("latitude", latitude);
        l.addProperty("longitude", longitude);
        l.addProperty("timeZone", timeZone);
        l.addProperty("electricityCurrency", currency == null ? "EUR" : currency);
        l.addProperty("electricityCost", 0.25);
        l.addProperty("uuid", UUID.randomUUID().toString());
        l.add("nilmVersions", GSON.toJsonTree(nilmVersions));
        l.addProperty("nilm", nilmVersions[nilmVersions.length - 1]);
        store.add(store.get("locations"), "id", l);
        // a day and a night rate from the start: the app only enables or disables the night one
        for (RateTypes type : new RateTypes[]{RateTypes.RATE_1, RateTypes.RATE_2}) {
            boolean day = type == RateTypes.RATE_1;
            store.add(store.get("rate", l.get("id").getAsLong()), "rateId", shape(Demo.json("rateType", type.getValue(), "inactive", !day, "dayType", 127,
                    "fromTime", day ? 7 : 22, "toTime", day ? 22 : 7, "electricityCost", 0.25, "gasCost", 0.8, "waterCost", 0.004, "solarCost", 0.1), RateDetail.class));
        }
        return l;
    }

    private JsonObject serviceLocation(JsonObject l) {
        long id = l.get("id").getAsLong();
        JsonObject o = l.deepCopy();
        o.addProperty("meterCount", store.get("device", id).size());
        o.addProperty("sensorCount", store.get("sensor", id).size());
        return shape(o, ServiceLocation.class);
    }

    private JsonObject metaInfo(long id) {
        JsonObject l = loc(id), m = l.deepCopy();
        m.add("timezone", l.get("timeZone"));
        m.add("electricityCostCurrency", l.get("electricityCurrency"));
        m.add("rates", array(store.get("rate", id).values()));
        JsonObject rate = Usage.rate(this, id, System.currentTimeMillis());
        if (rate != null) m.add("currentRateId", rate.get("rateId"));
        JsonArray appliances = new JsonArray();
        for (JsonObject a : store.get("appliance", id).values()) {
            JsonObject mi = a.deepCopy();
            mi.add("applianceId", a.get("id"));
            JsonArray loads = new JsonArray();
            for (JsonElement load : a.getAsJsonArray("loadIds")) {
                JsonObject li = new JsonObject();
                li.add("id", load);
                li.add("label", a.get("label"));
                loads.add(li);
            }
            mi.add("loads", loads);
            appliances.add(mi);
        }
        m.add("appliances", appliances);
        m.add("sensors", sensors(id));
        return shape(m, ServiceLocationMetaInfo.class);
    }

    private JsonArray sensors(long id) {
        JsonArray sensors = new JsonArray();
        for (JsonObject s : store.get("sensor", id).values()) {
            JsonObject o = s.deepCopy();
            o.add("id", s.get("sensorId"));
            o.add("channels", array(channels(id, s.get("sensorId").getAsLong())));
            sensors.add(o);
        }
        return sensors;
    }

    List<JsonObject> channels(long id, long sensor) {
        return list(store.get("sensorchannel", id)).stream().filter(ch -> sensor < 0 || ch.get("sensorId").getAsLong() == sensor).collect(Collectors.toList());
    }

    // ---- helpers for collections

    static JsonObject value(JsonElement id) {
        JsonObject v = new JsonObject();
        v.add("value", id);
        return v;
    }

    private static JsonObject item(Map<String, JsonObject> collection, long id) {
        JsonObject o = collection.get(String.valueOf(id));
        if (o == null) throw new Fail(404);
        return o;
    }

    /** Replaces an item by the body read as class c, keeping its id. */
    private static Object replace(Map<String, JsonObject> collection, long id, String idField, JsonObject body) {
        item(collection, id);
        body.addProperty(idField, id);
        collection.put(String.valueOf(id), body);
        return null;
    }

    private static Object delete(Map<String, JsonObject> collection, Object id) {
        if (collection.remove(String.valueOf(id)) == null) throw new Fail(404);
        return null;
    }

    /** Sets one object per location (questions, solarcoin ...). */
    private Object put(String kind, long loc, JsonObject o) {
        store.get(kind).put(String.valueOf(loc), o);
        return null;
    }

    private JsonObject one(String kind, long loc) {
        return store.get(kind).get(String.valueOf(loc));
    }

    private JsonObject one(String kind, long loc, Class<?> c) {
        return one(kind, loc) == null ? null : shape(one(kind, loc), c);
    }

    private void setNodes(long loc, Iterable<JsonElement> ids, JsonElement action) {
        for (JsonElement id : ids) {
            JsonObject node = store.get("node", loc).get(id.getAsString());
            if (node != null) node.add("lastAction", action);
        }
    }

    private JsonObject addAppliance(long loc, JsonObject a) {
        if (!a.has("loadIds") || a.getAsJsonArray("loadIds").size() == 0) a.add("loadIds", array(List.of(GSON.toJsonTree(store.nextId()))));
        if (!a.has("status")) a.add("status", GSON.toJsonTree(ApplianceStatus.USER_CREATED));
        a.addProperty("serviceLocationId", loc);
        return store.add(store.get("appliance", loc), "id", a);
    }

    // ---- routes

    private void routes() {
        open("GET", "config/app", c -> {
            JsonObject o = new JsonObject();
            o.addProperty("apiUrl", url());
            o.addProperty("forceUpdate", forceUpdate);
            o.addProperty("recommendedUpdate", recommendedUpdate);
            o.addProperty("websocketUrl", "ws://127.0.0.1:" + web.getPort() + "/websocket");
            return shape(o, ServerConfiguration.class);
        });
        open("POST", V + "login", c -> {
            JsonObject r = c.as(LoginUserRequest.class), a = accountByName(str(r, "userName"));
            if (a == null || !str(a, "password").equals(str(r, "password"))) throw new Fail(401);
            return session(a, new JsonObject());
        });
        open("POST", V + "login/refresh", c -> {
            String refresh = str(c.json().getAsJsonObject(), "refreshToken");
            for (JsonObject s : list(store.get("sessions"))) {
                if (str(s, "refreshToken").equals(refresh)) return session(store.get("accounts").get(str(s, "account")), Demo.json("refreshToken", refresh));
            }
            throw new Fail(401);
        });
        open("POST", V + "user", c -> {
            JsonObject r = c.as(RegisterUserRequest.class);
            if (accountByName(str(r, "userName")) != null || accountByName(str(r, "emailAddress")) != null) throw new Fail(409);
            addAccount(str(r, "userName"), str(r, "password"), str(r, "firstName"), str(r, "emailAddress"));
            return null;
        });
        open("POST", V + "user/password/requestReset", c -> {
            JsonObject a = accountByName(str(c.as(ResetPasswordRequest.class), "emailAddress"));
            if (a == null) throw new Fail(404);
            JsonObject reset = new JsonObject();
            reset.add("account", a.get("id"));
            reset.addProperty("time", System.currentTimeMillis());
            store.add(store.get("resets"), "id", reset);
            return null;
        });
        on("DELETE", V + "logout", c -> {
            String refresh = str(store.get("sessions").get(c.request.getHeader("token")), "refreshToken");
            store.get("sessions").values().removeIf(s -> refresh.equals(str(s, "refreshToken")));
            return null;
        });
        on("PUT", V + "user", c -> {
            merge(c.account, c.as(ChangeUserFieldsRequest.class));
            return null;
        });
        on("PUT", V + "user/password", c -> {
            c.account.add("password", c.as(ChangePasswordRequest.class).get("password"));
            return null;
        });
        on("POST", V + "appactivation", c -> {
            JsonObject r = c.as(AppActivationCreateRequest.class);
            r.add("account", c.account.get("id"));
            store.get("appactivation").put(str(r, "installationId"), r);
            return null;
        });
        open("PUT", V + "appactivation/Android_(.+)", c -> {
            JsonObject r = store.get("appactivation").computeIfAbsent(c.m.group(1), k -> new JsonObject());
            r.addProperty("installationId", c.m.group(1));
            if (c.request.getHeader("token") != null) r.add("account", account(c.request.getHeader("token")).get("id"));
            merge(r, c.as(UpdateRequest.class));
            return null;
        });
        on("DELETE", V + "appactivation/Android_(.+)", c -> delete(store.get("appactivation"), c.m.group(1)));

        // service locations
        on("GET", V + "servicelocation", c -> array(store.get("locations").values().stream()
                .filter(l -> sees(c.account, l)).map(this::serviceLocation).collect(Collectors.toList())));
        on("POST", V + "servicelocation", c -> {
            JsonObject r = c.as(CreateServiceLocationRequest.class);
            JsonObject l = addLocation(c.account, str(r, "name"), num(r, "lat"), num(r, "lon"), str(r, "timeZone"), str(r, "electricityCurrency"));
            if (str(r, "serialNumber") != null) l.add("serialNumber", r.get("serialNumber"));
            return serviceLocation(l);
        });
        on("PUT", V + "servicelocation/(\\d+)", c -> {
            merge(loc(c.loc()), c.as(ChangeServiceLocationNameRequest.class));
            return null;
        });
        on("GET", SL + "metainfo", c -> metaInfo(c.loc()));
        on("GET", SL + "nilmversions", c -> loc(c.loc()).get("nilmVersions"));

        // home control: plugs and triggers
        on("GET", SL + "homecontrol", c -> {
            long l = c.loc();
            JsonObject h = new JsonObject();
            h.add("controllableNodes", array(store.get("node", l).values()));
            h.add("triggers", array(store.get("trigger", l).values()));
            h.add("mode", loc(l).get("mode"));
            return shape(h, HomeControl.class);
        });
        on("PUT", HC + "controllableNode", c -> {
            JsonObject node = shape(c.json(), ControllableNode.class);
            return value(store.add(store.get("node", c.loc()), "controllableNodeId", node).get("controllableNodeId"));
        });
        on("POST", HC + "controllableNode/(\\d+)", c -> {
            JsonObject node = item(store.get("node", c.loc()), c.n(2));
            merge(node, shape(c.json(), UpdateControllableNodeRequest.class)).addProperty("controllableNodeId", c.n(2));
            return null;
        });
        on("POST", HC + "controllableNode/(\\d+)/action", c -> {
            item(store.get("node", c.loc()), c.n(2)).add("lastAction", c.as(ActionRequest.class).get("action"));
            return null;
        });
        on("POST", HC + "controllableNode/action", c -> {
            long l = c.loc();
            store.get("node", l).values().forEach(n -> n.add("lastAction", c.as(ActionRequest.class).get("action")));
            return null;
        });
        on("POST", HC + "allOff", c -> {
            store.get("node", c.loc()).values().forEach(n -> n.add("lastAction", GSON.toJsonTree(PlugAction.OFF)));
            return null;
        });
        on("POST", HC + "mode", c -> {
            loc(c.loc()).add("mode", c.as(VacationRequest.class).get("mode"));
            return null;
        });
        on("DELETE", HC + "controllableNode/(\\d+)", c -> {
            long l = c.loc();
            store.get("trigger", l).values().forEach(t -> t.getAsJsonArray("controllableNodeIds").remove(GSON.toJsonTree(c.n(2))));
            return delete(store.get("node", l), c.n(2));
        });
        on("GET", HC + "trigger", c -> array(store.get("trigger", c.loc()).values()));
        on("GET", HC + "trigger/(\\d+)", c -> item(store.get("trigger", c.loc()), c.n(2)));
        on("PUT", HC + "trigger", c -> value(store.add(store.get("trigger", c.loc()), "triggerId", c.as(Trigger.class)).get("triggerId")));
        on("POST", HC + "trigger/(\\d+)", c -> replace(store.get("trigger", c.loc()), c.n(2), "triggerId", c.as(Trigger.class)));
        on("DELETE", HC + "trigger/(\\d+)", c -> delete(store.get("trigger", c.loc()), c.n(2)));
        on("PUT", HC + "trigger/(\\d+)/controllableNode", c -> {
            long l = c.loc();
            JsonElement node = c.as(LinkControllableNodesToTriggerRequest.class).get("controllableNodeId");
            item(store.get("node", l), node.getAsLong());
            JsonArray ids = item(store.get("trigger", l), c.n(2)).getAsJsonArray("controllableNodeIds");
            if (!ids.contains(node)) ids.add(node);
            return null;
        });
        on("DELETE", HC + "trigger/(\\d+)/controllableNode/(\\d+)", c -> {
            item(store.get("trigger", c.loc()), c.n(2)).getAsJsonArray("controllableNodeIds").remove(GSON.toJsonTree(c.n(3)));
            return null;
        });
        on("POST", HC + "trigger/([^/]+)/trigger", c -> {
            long l = c.loc();
            JsonObject t = store.get("trigger", l).get(c.m.group(2));
            if (t == null) throw new Fail(404);
            setNodes(l, t.getAsJsonArray("controllableNodeIds"), t.get("action"));
            JsonObject fired = new JsonObject();
            fired.add("triggerId", t.get("triggerId"));
            fired.addProperty("time", System.currentTimeMillis());
            store.add(store.get("fired", l), "id", fired);
            return null;
        });

        // appliances
        on("GET", SL + "appliance", c -> array(store.get("appliance", c.loc()).values()));
        on("POST", SL + "appliance", c -> value(addAppliance(c.loc(), c.as(Appliance.class)).get("id")));
        on("GET", SL + "appliance/cost", c -> Usage.applianceCosts(this, c.loc(), c.qi("offset"), c.qi("type")));
        on("GET", SL + "appliance/(\\d+)", c -> item(store.get("appliance", c.loc()), c.n(2)));
        on("PUT", SL + "appliance/(\\d+)", c -> {
            JsonObject a = c.as(Appliance.class), old = item(store.get("appliance", c.loc()), c.n(2));
            a.add("loadIds", old.get("loadIds"));
            int status = a.has("status") ? a.get("status").getAsInt() : ApplianceStatus.HIDDEN.getValue();
            if (status == ApplianceStatus.CHANNEL_APPLIANCE.getValue() || status == ApplianceStatus.HIDDEN.getValue()) a.add("status", old.get("status"));
            return replace(store.get("appliance", c.loc()), c.n(2), "id", a);
        });
        on("DELETE", SL + "appliance/(\\d+)", c -> delete(store.get("appliance", c.loc()), c.n(2)));
        on("PUT", SL + "appliance/(\\d+)/merge", c -> {
            long l = c.loc();
            JsonObject into = item(store.get("appliance", l), c.n(2));
            for (JsonElement id : c.as(MergeAppliancesRequest.class).getAsJsonArray("applianceIds")) {
                if (id.getAsLong() == c.n(2)) continue;
                JsonObject other = store.get("appliance", l).remove(id.getAsString());
                if (other == null) throw new Fail(404);
                into.getAsJsonArray("loadIds").addAll(other.getAsJsonArray("loadIds"));
                store.get("event", l).values().stream().filter(e -> e.get("applianceId").equals(id)).forEach(e -> e.add("applianceId", into.get("id")));
            }
            return null;
        });
        on("POST", SL + "appliance/(\\d+)/pingMe", c -> {
            item(store.get("appliance", c.loc()), c.n(2)).addProperty("pingMe", "ON".equals(str(c.as(PingMeRequest.class), "pingMeState")));
            return null;
        });
        on("POST", SL + "appliance/(\\d+)/learning", c -> {
            item(store.get("appliance", c.loc()), c.n(2));
            sockets.learn(c.loc(), c.n(2));
            return null;
        });
        on("DELETE", SL + "appliance/(\\d+)/learning", c -> {
            sockets.stopLearning(c.loc(), c.n(2));
            return null;
        });
        on("GET", SL + "appliance/(\\d+)/learning/existing", c -> {
            JsonObject o = new JsonObject();
            sockets.learned.getOrDefault(c.n(2), List.of()).stream().map(store.get("appliance", c.loc())::get).filter(a -> a != null).forEach(a -> o.add(str(a, "id"), a.get("label")));
            return o;
        });
        on("GET", SL + "appliance/(\\d+)/suggestions", c -> Usage.suggestions(this, c.loc(), item(store.get("appliance", c.loc()), c.n(2))));
        on("GET", SL + "appliance/(\\d+)/statistics", c -> Usage.estimation(this, c.loc(), item(store.get("appliance", c.loc()), c.n(2)), c.qi("aggregation")));
        on("GET", SL + "recentevents", c -> {
            long l = c.loc(), maxAge = c.qi("maxAge") > 0 ? System.currentTimeMillis() - c.qi("maxAge") * 86400000L : 0;
            List<String> loads = c.request.getRequestUrl().queryParameterValues("loadId");
            return array(store.get("event", l).values().stream()
                    .filter(e -> e.get("timestamp").getAsLong() >= maxAge && (loads.isEmpty() || loads.contains(str(e, "loadId"))))
                    .sorted(Comparator.comparingLong((JsonObject e) -> e.get("timestamp").getAsLong()).reversed())
                    .limit(c.qi("maxNumber") > 0 ? c.qi("maxNumber") : Long.MAX_VALUE)
                    .map(e -> shape(e, Event.class)).collect(Collectors.toList()));
        });

        // consumption
        on("GET", SL + "usages", c -> Usage.usages(this, c.loc(), c.q("channel") == null ? -1 : c.qi("channel")));
        on("GET", SL + "graphdetail", c -> Usage.graphDetail(this, c.loc(), c.qi("offset"), c.qi("type"), c.q("channel") == null ? -1 : c.qi("channel")));
        on("GET", SL + "totals", c -> Usage.totals(this, c.loc(), c.qi("offset"), c.qi("type"), false, c.q("channel") == null ? -1 : c.qi("channel")));
        on("GET", SL + "totalcost", c -> Usage.totals(this, c.loc(), c.qi("offset"), c.qi("type"), true, -1));

        // messages, achievements
        on("GET", V + "message", c -> array(store.get("locations").values().stream().filter(l -> sees(c.account, l))
                .flatMap(l -> store.get("message", l.get("id").getAsLong()).values().stream()).collect(Collectors.toList())));
        on("DELETE", V + "message/(\\d+)", c -> {
            for (JsonObject l : store.get("locations").values()) {
                if (sees(c.account, l) && store.get("message", l.get("id").getAsLong()).remove(c.m.group(1)) != null) return null;
            }
            throw new Fail(404);
        });
        on("GET", SL + "achievement", c -> array(store.get("achievement", c.loc()).values()));

        // rates
        on("GET", SL + "rate", c -> array(store.get("rate", c.loc()).values()));
        on("POST", SL + "rate", c -> {
            store.add(store.get("rate", c.loc()), "rateId", c.as(RateDetail.class));
            return null;
        });
        on("PUT", SL + "rate", c -> {
            JsonObject r = c.as(RateDetail.class);
            return replace(store.get("rate", c.loc()), r.get("rateId").getAsLong(), "rateId", r);
        });
        on("PUT", SL + "rate/disable", c -> {
            JsonElement inactive = c.as(RateDisableDetail.class).get("inactive");
            store.get("rate", c.loc()).values().stream().filter(r -> r.get("rateType").getAsInt() != RateTypes.RATE_1.getValue()).forEach(r -> r.add("inactive", inactive));
            return null;
        });

        // meter readings
        on("GET", SL + "meterreading", c -> array(store.get("meterreading", c.loc()).values().stream()
                .sorted(Comparator.comparingLong((JsonObject m) -> m.get("timestamp").getAsLong()).reversed()).collect(Collectors.toList())));
        on("POST", SL + "meterreading", c -> {
            JsonObject r = c.as(MeterRecord.class);
            r.addProperty("serviceLocationId", c.loc());
            store.get("meterreading", c.loc()).put(String.valueOf(store.nextId()), r);
            return null;
        });
        on("DELETE", SL + "meterreading", c -> {
            JsonObject r = c.as(MeterRecord.class);
            String[] keys = {"timestamp", "channel", "sensorId", "type"};
            if (!store.get("meterreading", c.loc()).values().removeIf(m -> List.of(keys).stream().allMatch(k -> m.get(k).equals(r.get(k))))) throw new Fail(404);
            return null;
        });
        on("GET", SL + "meterreading/last", c -> array(store.get("meterreading", c.loc()).values().stream()
                .collect(Collectors.toMap(m -> str(m, "type") + "/" + str(m, "channel") + "/" + str(m, "sensorId"), m -> m,
                        (a, b) -> a.get("timestamp").getAsLong() >= b.get("timestamp").getAsLong() ? a : b)).values().stream()
                .map(m -> Usage.meterIndex(this, c.loc(), m)).collect(Collectors.toList())));

        // gas and water sensors
        on("GET", V + "sensoractivation", c -> {
            long l = location(c, Long.parseLong(c.q("serviceLocationId")));
            JsonArray sensors = new JsonArray();
            sensors(l).forEach(s -> sensors.add(shape(s, SensorActivation.class)));
            return sensors;
        });
        on("POST", V + "sensoractivation", c -> {
            JsonObject s = c.as(SensorActivation.class);
            long l = location(c, s.get("serviceLocationId").getAsLong());
            store.add(store.get("sensor", l), "sensorId", s);
            if (s.has("channels")) saveChannels(l, s.get("sensorId").getAsLong(), s.getAsJsonArray("channels"));
            s.remove("channels");
            JsonObject r = new JsonObject();
            r.add("sensorId", s.get("sensorId"));
            return r;
        });
        on("PUT", V + "sensoractivation", c -> {
            long l = location(c, Long.parseLong(c.q("serviceLocationId")));
            JsonObject s = c.as(SensorActivation.class);
            s.remove("channels");
            s.addProperty("serviceLocationId", l);
            return replace(store.get("sensor", l), s.get("sensorId").getAsLong(), "sensorId", s);
        });
        on("DELETE", V + "sensoractivation", c -> {
            JsonObject r = c.json().getAsJsonObject();
            long l = location(c, r.get("serviceLocationId").getAsLong());
            for (JsonObject s : list(store.get("sensor", l))) {
                if (str(s, "serialNumber").equals(str(r, "serialNumber"))) {
                    saveChannels(l, s.get("sensorId").getAsLong(), new JsonArray());
                    return delete(store.get("sensor", l), s.get("sensorId"));
                }
            }
            throw new Fail(404);
        });
        on("GET", SL + "sensor/(\\d+)/channels", c -> array(channels(c.loc(), c.n(2))));
        on("PUT", SL + "sensor/(\\d+)/channels", c -> {
            item(store.get("sensor", c.loc()), c.n(2));
            saveChannels(c.loc(), c.n(2), c.json().getAsJsonArray());
            return null;
        });
        on("PUT", SL + "sensor/(\\d+)/firmware", c -> {
            item(store.get("sensor", c.loc()), c.n(2)).add("firmware", c.json().getAsJsonObject().get("firmware"));
            return null;
        });
        on("POST", SL + "sensor/data", c -> {
            for (JsonElement e : c.json().getAsJsonArray()) {
                JsonObject r = shape(e, SensorReading.class);
                store.get("sensordata", c.loc()).put(str(r, "sensorId") + "/" + str(r, "time"), r);
            }
            return null;
        });
        on("GET", SL + "sensor/(\\d+)/data/last", c -> store.get("sensordata", c.loc()).values().stream().filter(r -> r.get("sensorId").getAsLong() == c.n(2))
                .max(Comparator.comparingLong(r -> r.get("time").getAsLong())).map(r -> shape(r, SensorReading.class)).orElse(Demo.json("sensorId", c.n(2), "time", 0)));
        on("GET", SL + "sensor/detail", c -> Usage.sensorDetail(this, c.loc(), c.qi("offset"), c.qi("type")));
        on("GET", SL + "sensor/usages", c -> Usage.sensorUsages(this, c.loc(), c.qi("offset"), c.qi("type"), false));
        on("GET", SL + "sensor/totals", c -> {
            JsonObject o = new JsonObject();
            o.addProperty("id", c.loc());
            o.add("totals", Usage.sensorUsages(this, c.loc(), c.qi("offset"), c.qi("type"), true).get("totals"));
            return o;
        });
        on("GET", SL + "sensor/allusages", c -> Usage.sensorTotals(this, c.loc()));
        on("GET", SL + "(sensor|monitor)/latestfirmware", c -> {
            c.loc();
            JsonObject f = store.get("firmware").get(c.m.group(2));
            if (f == null) return null;
            JsonObject o = f.deepCopy();
            o.addProperty("url", url() + "firmware/" + str(f, "file"));
            return shape(o, FirmwareInformation.class);
        });
        open("GET", "firmware/(.+)", c -> file(c.m.group(1), "application/zip"));

        // sharing
        on("GET", V + "user/(\\d+)/sharedusers", c -> {
            List<JsonObject> users = new ArrayList<>(List.of(new JsonObject()));
            users.get(0).add("email", store.get("accounts").get(str(loc(c.loc()), "owner")).get("emailAddress"));
            users.get(0).addProperty("role", "ADMIN");
            users.addAll(store.get("useraccess", c.loc()).values());
            return array(users.stream().map(u -> {
                JsonObject a = accountByName(str(u, "email")), o = new JsonObject();
                o.add("userid", a.get("id"));
                o.add("firstName", a.get("firstName"));
                o.add("userName", a.get("userName"));
                o.add("emailAddress", a.get("emailAddress"));
                o.add("role", u.get("role"));
                return shape(o, SharedUser.class);
            }).collect(Collectors.toList()));
        });
        on("POST", SL + "useraccess", c -> {
            JsonObject r = c.as(UserAccess.class), a = accountByName(str(r, "email"));
            if (a == null || str(a, "emailAddress") == null) return 204;
            r.add("email", a.get("emailAddress"));
            store.get("useraccess", c.loc()).put(str(a, "emailAddress").toLowerCase(), r);
            return null;
        });
        on("DELETE", SL + "useraccess", c -> delete(store.get("useraccess", c.loc()), str(c.json().getAsJsonObject(), "email").toLowerCase()));

        // monitors and their installation
        on("GET", V + "deviceactivation", c -> array(store.get("device", location(c, Long.parseLong(c.q("serviceLocationId")))).values()));
        on("GET", V + "installation/validateActivationCode", c -> {
            JsonObject m = store.get("monitors").get(c.q("serialNumber")), r = new JsonObject();
            r.addProperty("allowed", m != null && (str(m, "code") == null || str(m, "code").equals(c.q("code"))));
            r.addProperty("inUse", m != null && m.has("serviceLocationId"));
            if (m != null) r.add("deviceType", m.get("deviceType"));
            return shape(r, ActivationCode.class);
        });
        on("POST", V + "installation", c -> {
            JsonObject r = c.as(PrepareInstallRequest.class), m = store.get("monitors").get(str(r, "serialNumber"));
            long l = location(c, r.get("serviceLocationId").getAsLong());
            if (m == null) throw new Fail(404);
            if (m.has("serviceLocationId") && m.get("serviceLocationId").getAsLong() != l) throw new Fail(409);
            install(l, m);
            return m.has("online") && m.get("online").getAsBoolean() ? 200 : 204;
        });
        on("POST", V + "installation/(\\d+)/activationCode", c -> {
            loc(c.loc()).add("activationCode", c.as(ActivationRequest.class).get("code"));
            return null;
        });
        on("GET", V + "installation/(\\d+)/questions", c -> one("questions", c.loc(), InstallQuestions.class));
        on("POST", V + "installation/(\\d+)/questions", c -> questions(c.loc(), c.as(InstallQuestions.class)));
        on("PUT", V + "installation/(\\d+)/questions", c -> questions(c.loc(), merge(one("questions", c.loc()) == null ? new JsonObject() : one("questions", c.loc()), c.as(InstallQuestions.class))));
        on("GET", V + "installation/(\\d+)/images", c -> array(store.get("picture", c.loc()).values()));
        on("POST", V + "installation/(\\d+)/images", c -> {
            for (JsonElement p : c.json().getAsJsonArray()) {
                JsonObject picture = shape(p, Picture.class);
                picture.addProperty("serviceLocationId", c.loc());
                store.add(store.get("picture", c.loc()), "imageId", picture);
            }
            return null;
        });
        on("DELETE", V + "installation/(\\d+)/images/(\\d+)", c -> delete(store.get("picture", c.loc()), c.n(2)));
        on("GET", V + "installation/(\\d+)/channelconfig", c -> array(store.get("channelconfig", c.loc()).values()));
        on("PUT", V + "installation/(\\d+)/channelconfig", c -> {
            JsonObject ch = c.as(ChannelConfiguration.class);
            store.get("channelconfig", c.loc()).put(str(ch, "channel"), ch);
            return null;
        });
        on("POST", "imageserver/(\\d+)", c -> upload(c));
        open("GET", "imageserver/(\\d+)/(.+)", c -> file(c.m.group(1) + "/" + c.m.group(2), "image/jpeg"));

        // Leaf switches
        on("POST", V + "monitoractivation/(\\d+)", c -> {
            long l = c.loc();
            JsonObject r = c.json().getAsJsonObject(), node = new JsonObject(), leaf = new JsonObject();
            node.add("label", r.get("name"));
            node.add("code", r.get("serialNumber"));
            node.add("type", GSON.toJsonTree(ControllableNodeType.LEAF));
            node.add("status", GSON.toJsonTree(ControllableNodeStatus.DISCONNECTED));
            store.add(store.get("node", l), "controllableNodeId", node);
            leaf.add("serialNumber", r.get("serialNumber"));
            leaf.addProperty("serviceLocationId", l);
            leaf.add("monitorId", node.get("controllableNodeId"));
            leaf.add("fromTime", GSON.toJsonTree(new java.util.Date()));
            store.get("leaf", l).put(str(r, "serialNumber"), leaf);
            return shape(node, ControllableNode.class);
        });
        on("GET", V + "monitoractivation/(\\d+)", c -> shapeAll(store.get("leaf", c.loc()).values(), LeafActivation.class));
        on("PUT", V + "monitoractivation/(\\d+)", c -> {
            JsonObject r = c.json().getAsJsonObject(), leaf = store.get("leaf", c.loc()).get(str(r, "serialNumber"));
            if (leaf == null) throw new Fail(404);
            merge(leaf, r);
            return null;
        });
        on("GET", V + "monitoractivation/(\\d+)/([^/]+)", c -> shape(leaf(c), LeafActivation.class));
        on("GET", V + "monitoractivation/(\\d+)/([^/]+)/status", c -> {
            JsonObject node = item(store.get("node", c.loc()), leaf(c).get("monitorId").getAsLong()), r = new JsonObject();
            if (System.currentTimeMillis() - leaf(c).get("fromTime").getAsLong() >= leafActivationMillis) {
                node.add("status", GSON.toJsonTree(ControllableNodeStatus.CONNECTED));
            }
            r.add("status", node.get("status"));
            return r;
        });

        // supplier comparison and SolarCoin
        on("PUT", V + "supplier/registration", c -> supplier(c));
        on("GET", V + "supplier/econtract/suppliers", c -> array(store.get("suppliers").values().stream()
                .filter(s -> c.q("type") == null || s.getAsJsonArray("types").contains(GSON.toJsonTree(c.q("type"))))
                .map(s -> shape(s, Supplier.class)).collect(Collectors.toList())));
        on("GET", V + "supplier/(\\d+)/econtract/contracts", c -> Usage.contracts(this, c.loc(), c.q("type"), c.qi("supplier"), c.qi("solarCapacity")));
        on("POST", V + "supplier/(\\d+)/econtract", c -> {
            JsonObject r = c.as(AanbiedersRegistration.class);
            r.addProperty("serviceLocationId", c.loc());
            store.add(store.get("econtract", c.loc()), "id", r);
            return null;
        });
        on("GET", V + "solarcoin", c -> one("solarcoin", location(c, Long.parseLong(c.q("serviceLocationId"))), SolarCoins.class));
        on("POST", V + "solarcoin", c -> solarCoin(c, false));
        on("PUT", V + "solarcoin", c -> solarCoin(c, true));
        on("PUT", V + "solarcoin/(\\d+)/resend", c -> {
            JsonObject s = one("solarcoin", c.loc());
            if (s == null) throw new Fail(404);
            s.addProperty("mailsSent", num(s, "mailsSent") + 1);
            return null;
        });
    }

    // ---- handlers with more steps

    private MockResponse file(String name, String type) {
        byte[] bytes = files.get(name);
        if (bytes == null) throw new Fail(404);
        return new MockResponse().setHeader("Content-Type", type).setBody(new Buffer().write(bytes));
    }

    /** Keeps each multipart part "upfile" and answers the names it is served under. */
    private Object upload(Call c) {
        long l = c.loc();
        String type = c.request.getHeader("Content-Type"), body = new String(c.body, StandardCharsets.ISO_8859_1);
        JsonArray uploaded = new JsonArray();
        for (String part : body.split(Pattern.quote("--" + type.substring(type.indexOf("boundary=") + 9)))) {
            Matcher m = Pattern.compile("name=\"upfile\"; filename=\"([^\"]+)\"").matcher(part);
            int head = part.indexOf("\r\n\r\n");
            if (head < 0 || !m.find()) continue;
            String name = l + "/" + UUID.randomUUID() + ".jpg";
            files.put(name, part.substring(head + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1));
            JsonObject u = new JsonObject();
            u.addProperty("sourceFileName", m.group(1));
            u.addProperty("fileName", url() + "imageserver/" + name);
            uploaded.add(shape(u, UploadedImage.class));
        }
        return uploaded;
    }

    private JsonObject leaf(Call c) {
        JsonObject leaf = store.get("leaf", c.loc()).get(c.m.group(2));
        if (leaf == null) throw new Fail(404);
        return leaf;
    }

    /** A monitor of the registry reports in from its LAN address (host:port): POST installation then answers 200. */
    public synchronized void monitorOnline(String serial, String ipAddress) {
        JsonObject m = store.get("monitors").get(serial);
        m.addProperty("online", true);
        m.addProperty("ipAddress", ipAddress);
        if (m.has("serviceLocationId")) install(m.get("serviceLocationId").getAsLong(), m);
    }

    /** Links a monitor of the "monitors" registry to a location, as POST installation does. */
    public void install(long loc, JsonObject monitor) {
        monitor.addProperty("serviceLocationId", loc);
        JsonObject l = loc(loc), device = new JsonObject();
        l.add("serialNumber", monitor.get("serialNumber"));
        l.add("deviceType", monitor.get("deviceType"));
        device.add("serialNumber", monitor.get("serialNumber"));
        device.addProperty("serviceLocationId", loc);
        device.add("fromTime", GSON.toJsonTree(new java.util.Date()));
        device.add("ipAddress", monitor.get("ipAddress"));
        device.addProperty("role", "MONITOR");
        device.addProperty("url", "http://" + str(monitor, "ipAddress") + "/gateway/apipublic/");
        store.get("device", loc).put(str(monitor, "serialNumber"), shape(device, Device.class));
        if (!monitor.get("deviceType").equals(GSON.toJsonTree(ValretroMonitorTypeEnum.VALRETRO_ENERGY))) channelConfigs(loc);
    }

    /** The nine clamp channels of a Plus or Pro monitor as installed: one grid consumption clamp per phase, the rest unused. */
    private void channelConfigs(long loc) {
        for (int i = 0; i < 9; i++) {
            store.get("channelconfig", loc).put(String.valueOf(i), shape(Demo.json("channel", i, "name", i < 3 ? "Grid L" + (i + 1) : "",
                    "phase", ChannelConfigurationPhaseEnum.values()[i % 3], "consumption", i < 3 ? ChannelConfigurationConsumptionEnum.CONSUMPTION : ChannelConfigurationConsumptionEnum.UNUSED,
                    "connection", ChannelConfigurationConnectionEnum.GRID, "reversed", false, "nilm", i < 3, "balanced", false, "cttype", ChannelConfigurationTypeEnum.SMALL), ChannelConfiguration.class));
        }
    }

    private Object questions(long loc, JsonObject q) {
        q.addProperty("serviceLocationId", loc);
        if (q.has("isSolar")) loc(loc).add("hasSolar", q.get("isSolar"));
        return put("questions", loc, q);
    }

    private void saveChannels(long loc, long sensor, JsonArray channels) {
        store.get("sensorchannel", loc).values().removeIf(ch -> ch.get("sensorId").getAsLong() == sensor);
        for (JsonElement e : channels) {
            JsonObject ch = shape(e, SensorChannel.class);
            ch.addProperty("sensorId", sensor);
            store.get("sensorchannel", loc).put(sensor + "/" + str(ch, "channel"), ch);
        }
        JsonObject l = loc(loc);
        l.addProperty("hasGas", channels(loc, -1).stream().anyMatch(ch -> ch.get("enabled").getAsBoolean() && ch.get("measuringType").getAsInt() == GSON.toJsonTree(SensorChannelType.GAS).getAsInt()));
        l.addProperty("hasWater", channels(loc, -1).stream().anyMatch(ch -> ch.get("enabled").getAsBoolean() && ch.get("measuringType").getAsInt() == GSON.toJsonTree(SensorChannelType.WATER).getAsInt()));
    }

    private Object supplier(Call c) {
        JsonObject r = c.as(AanbiedersConfiguration.class);
        return put("supplier", location(c, r.get("serviceLocationId").getAsLong()), r);
    }

    private Object solarCoin(Call c, boolean update) {
        JsonObject r = c.json().getAsJsonObject();
        long l = location(c, r.get("serviceLocationId").getAsLong());
        JsonObject old = one("solarcoin", l);
        if (update != (old != null)) throw new Fail(update ? 404 : 409);
        if (!update) loc(l).addProperty("solarCoinEnabled", true);
        return put("solarcoin", l, update ? merge(old, r) : shape(r, SolarCoins.class));
    }
}
