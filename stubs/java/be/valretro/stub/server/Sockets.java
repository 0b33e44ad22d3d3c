// Stand-in part for the app's server (see ValretroServer): its websocket, speaking the binary frames of model/socket.
package be.valretro.stub.server;

import be.valretro.mobile.android.model.ApplianceTrainingState;
import be.valretro.mobile.android.model.ValretroMonitorTypeEnum;
import be.valretro.mobile.android.model.socket.AbstractMessage;
import be.valretro.mobile.android.model.socket.GenericMessage;
import be.valretro.mobile.android.model.socket.GenericValretroMessage;
import be.valretro.mobile.android.model.socket.MessageContent;
import be.valretro.mobile.android.model.socket.messages.ApplianceLearnMessage;
import be.valretro.mobile.android.model.socket.messages.ApplianceMessage;
import be.valretro.mobile.android.model.socket.messages.ApplianceState;
import be.valretro.mobile.android.model.socket.messages.RealtimeMessage;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

import static be.valretro.stub.server.Store.num;

/**
 * After a StartTracking (0x0101) a client gets a realtime message (0x0203) every periodMillis, and
 * before it an appliance message (0x0201) when loads switched since the last one, built from the
 * location's readings and appliance events, until StopTracking (0x0102). A training started over
 * REST sends its learn states (0x0306) every learnStepMillis.
 */
public final class Sockets {

    public static volatile long periodMillis = 1000;
    public static volatile long learnStepMillis = 1000;

    private final ValretroServer server;
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "valretro-stand-in-socket");
        t.setDaemon(true);
        return t;
    });
    /** Open sockets and the location each tracks (0 before a StartTracking). */
    private final Map<WebSocket, Long> open = new ConcurrentHashMap<>();
    private final Map<Object, ScheduledFuture<?>> jobs = new ConcurrentHashMap<>();
    /** Appliance trained -> ids of the other appliances switched on during its last training. */
    final Map<Long, List<String>> learned = new ConcurrentHashMap<>();

    Sockets(ValretroServer server) {
        this.server = server;
    }

    WebSocketListener listener() {
        return new WebSocketListener() {
            @Override
            public void onOpen(WebSocket socket, Response response) {
                open.put(socket, 0L);
            }

            @Override
            public void onMessage(WebSocket socket, ByteString bytes) {
                received(socket, bytes);
            }

            @Override
            public void onClosing(WebSocket socket, int code, String reason) {
                closed(socket);
                socket.close(code, null);
            }

            @Override
            public void onFailure(WebSocket socket, Throwable t, Response response) {
                closed(socket);
            }
        };
    }

    private void received(WebSocket socket, ByteString bytes) {
        GenericMessage message = GenericValretroMessage.create(ByteBuffer.wrap(bytes.toByteArray())).getGenericMessage();
        if (message == null) return;
        cancel(socket);
        if (message.getMessageType() == GenericMessage.START_TRACKING_E_METER) {
            long location = ValretroServer.GSON.toJsonTree(message.getContent()).getAsJsonObject().get("serviceLocationId").getAsLong();
            if (server.loc(location) == null) return;
            open.put(socket, location);
            Map<Long, Integer> sent = new HashMap<>();
            jobs.put(socket, timer.scheduleAtFixedRate(() -> {
                ApplianceMessage appliances = appliances(location, sent);
                if (appliances.getApplianceStates().stream().anyMatch(a -> a.getDeltaPower() != 0)) socket.send(frame(GenericMessage.APPLIANCES_FROM_E_METER, appliances));
                socket.send(frame(GenericMessage.TYPE_REALTIME, realtime(location)));
            }, 0, periodMillis, TimeUnit.MILLISECONDS));
        } else if (message.getMessageType() == GenericMessage.STOP_TRACKING_E_METER) {
            open.put(socket, 0L);
        }
    }

    private void cancel(Object job) {
        ScheduledFuture<?> f = jobs.remove(job);
        if (f != null) f.cancel(false);
    }

    private void closed(WebSocket socket) {
        cancel(socket);
        open.remove(socket);
    }

    void close() {
        timer.shutdownNow();
        open.keySet().forEach(s -> s.close(1001, null));
    }

    /** A frame of type 2 holding the GenericMessage as JSON, written with the app's Gson and enum codes. */
    static ByteString frame(int type, MessageContent content) {
        GenericMessage message = new GenericMessage(type, System.currentTimeMillis());
        message.setContent(content);
        byte[] payload = ValretroServer.GSON.toJson(message).getBytes(StandardCharsets.UTF_8);
        AbstractMessage frame = new AbstractMessage(UUID.randomUUID().toString(), "server", null, message.getTimestamp(),
                GenericValretroMessage.GENERIC_VALRETRO_MESSAGE_TYPE, payload) {
        };
        return ByteString.of(frame.toByteBuffer().array());
    }

    /** Loads switched on now: load id -> power, from each load's last event. */
    private Map<Long, JsonObject> loadsOn(long location) {
        Map<Long, JsonObject> last = new ConcurrentHashMap<>();
        for (JsonObject e : server.store.get("event", location).values()) {
            if (!e.has("loadId")) continue;
            long load = e.get("loadId").getAsLong();
            if (e.get("timestamp").getAsLong() <= System.currentTimeMillis()
                    && (!last.containsKey(load) || last.get(load).get("timestamp").getAsLong() < e.get("timestamp").getAsLong())) last.put(load, e);
        }
        last.values().removeIf(e -> e.get("power").getAsLong() <= 0);
        return last;
    }

    public RealtimeMessage realtime(long location) {
        synchronized (server) {
            JsonObject l = server.loc(location), o = new JsonObject();
            double[] hour = Usage.sum(server, location, Usage.hour(0), Usage.hour(1), -1);
            double[] channels = new double[9];
            double power = hour[2];
            for (JsonObject e : loadsOn(location).values()) {
                power += e.get("power").getAsLong();
                JsonObject a = server.store.get("appliance", location).get(Store.str(e, "applianceId"));
                if (a != null && num(a, "channel") >= 0 && num(a, "channel") < 9) channels[(int) num(a, "channel")] += e.get("power").getAsLong();
            }
            o.addProperty("consumptionPower", Math.round(power));
            o.addProperty("solarPower", Math.round(hour[1]));
            o.addProperty("alwaysOn", Math.round(hour[2]));
            if (l.has("deviceType") && l.get("deviceType").getAsInt() != ValretroServer.GSON.toJsonTree(ValretroMonitorTypeEnum.VALRETRO_ENERGY).getAsInt()) {
                JsonArray data = new JsonArray();
                for (int i = 0; i < 3; i++) data.add(230.0);
                for (double c : channels) {
                    data.add(c);
                    data.add(0.0);
                }
                o.add("channelData", data);
            }
            JsonArray deltas = new JsonArray();
            for (JsonObject s : server.store.get("sensor", location).values()) {
                JsonObject d = new JsonObject();
                d.add("sensorId", s.get("sensorId"));
                // today's pulses of the sensor's first and second channel, in the order it lists them
                List<JsonObject> inputs = server.channels(location, s.get("sensorId").getAsLong());
                for (int i = 0; i < Math.min(2, inputs.size()); i++) {
                    d.addProperty("indexDailyDelta" + i, Usage.pulses(server, location, Usage.start(server, location, 0, 0), System.currentTimeMillis(),
                            s.get("sensorId").getAsLong(), inputs.get(i).get("channel").getAsInt()));
                }
                deltas.add(d);
            }
            o.add("froggySensorDailyDeltas", deltas);
            return ValretroServer.GSON.fromJson(o, RealtimeMessage.class);
        }
    }

    /**
     * The loads on now and those switched off since the last message (power 0), each with its change since then, as
     * is the message's deltaPower; sent holds each load's power at the last message and is brought up to now.
     */
    ApplianceMessage appliances(long location, Map<Long, Integer> sent) {
        synchronized (server) {
            ApplianceMessage m = new ApplianceMessage();
            List<ApplianceState> states = new ArrayList<>();
            Map<Long, JsonObject> on = loadsOn(location);
            int power = 0, delta = 0;
            on.keySet().forEach(load -> sent.putIfAbsent(load, 0));
            for (Map.Entry<Long, Integer> was : sent.entrySet()) {
                JsonObject e = on.get(was.getKey());
                ApplianceState s = new ApplianceState();
                if (e != null) s.setApplianceStateId(e.get("id").getAsLong());
                s.setLoadId(was.getKey());
                s.setPower(e == null ? 0 : e.get("power").getAsInt());
                s.setDeltaPower(s.getPower() - was.getValue());
                was.setValue(s.getPower());
                states.add(s);
                power += s.getPower();
                delta += s.getDeltaPower();
            }
            sent.values().removeIf(p -> p == 0);
            m.setServiceLocationId((int) location);
            m.setPower(power);
            m.setDeltaPower(delta);
            m.setApplianceStates(states);
            return m;
        }
    }

    /**
     * Sends the training states START .. PROCESSING, then SUCCESS, or FAILED when the appliance is gone. Other appliances
     * whose loads switched on since the start make it "existing" (GET learning/existing lists them); else the appliance
     * gets the learned load.
     */
    void learn(long location, long appliance) {
        stopLearning(location, appliance);
        long start = System.currentTimeMillis();
        ApplianceTrainingState[] states = {ApplianceTrainingState.START, ApplianceTrainingState.ON1, ApplianceTrainingState.OFF1,
                ApplianceTrainingState.ON2, ApplianceTrainingState.OFF2, ApplianceTrainingState.PROCESSING, ApplianceTrainingState.SUCCESS};
        int[] step = {0};
        jobs.put(appliance, timer.scheduleAtFixedRate(() -> {
            ApplianceLearnMessage m = new ApplianceLearnMessage();
            m.setApplianceId(appliance);
            m.setServiceLocationId((int) location);
            m.setState(states[step[0]++]);
            if (m.getState() == ApplianceTrainingState.SUCCESS) {
                cancel(appliance);
                synchronized (server) {
                    JsonObject a = server.store.get("appliance", location).get(String.valueOf(appliance));
                    List<String> existing = new ArrayList<>();
                    for (JsonObject e : server.store.get("event", location).values()) {
                        if (e.get("timestamp").getAsLong() >= start && e.get("power").getAsLong() > 0 && !e.get("applianceId").getAsString().equals(String.valueOf(appliance))) existing.add(e.get("applianceId").getAsString());
                    }
                    if (a == null) m.setState(ApplianceTrainingState.FAILED);
                    else if (existing.isEmpty()) a.getAsJsonArray("loadIds").add(server.store.nextId());
                    learned.put(appliance, existing);
                    m.setExisting(a != null && !existing.isEmpty());
                }
            }
            ByteString frame = frame(GenericMessage.APPLIANCE_LEARN_UPDATE_STATE, m);
            open.forEach((s, l) -> {
                if (l == 0 || l == location) s.send(frame);
            });
        }, learnStepMillis, learnStepMillis, TimeUnit.MILLISECONDS));
    }

    void stopLearning(long location, long appliance) {
        cancel(appliance);
    }
}
