// Stand-in part for the app's server (see ValretroServer): the demo data it starts with.
package be.valretro.stub.server;

import be.valretro.mobile.android.model.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static be.valretro.stub.server.ValretroServer.GSON;

/**
 * demo@example.com / demo1234 with the location "Home" (Europe/Brussels): energy monitor 5010000001
 * with solar, 60 days of hourly readings made of the always-on load, the appliance events (Fridge
 * recognised; TV, Kettle, Washing machine to be trained) and a solar curve; gas (port 1) and water
 * (port 2) sensor F000000001 with hourly pulse counts; day and night rates, plugs Lamp (switched on
 * an hour ago for 60 min) and Heater, a sunset trigger, messages, achievements, a meter reading.
 * friend@example.com / friend1234 has nothing. Monitors free to install: 5010000002 (energy),
 * 5020000003 (Plus, coupon PLUS-2020), 5030000004 (Pro, coupon PRO-2020).
 */
final class Demo {

    private static final long HOUR = 3600_000L, DAYS = 60;

    private Demo() {
    }

    static JsonObject json(Object... keyValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keyValues.length; i += 2) o.add((String) keyValues[i], GSON.toJsonTree(keyValues[i + 1]));
        return o;
    }

    static void seed(ValretroServer s) throws IOException {
        Store st = s.store;
        JsonObject demo = s.addAccount("demo@example.com", "demo1234", "Demo", "demo@example.com");
        s.addAccount("friend@example.com", "friend1234", "Friend", "friend@example.com");
        JsonObject home = s.addLocation(demo, "Home", 50.8503, 4.3517, "Europe/Brussels", "EUR");
        long id = home.get("id").getAsLong();
        home.add("allowedActions", GSON.toJsonTree(new String[]{"SUPPLIERSWITCH"}));

        Object[][] monitors = {{"5010000001", ValretroMonitorTypeEnum.VALRETRO_ENERGY, null}, {"5010000002", ValretroMonitorTypeEnum.VALRETRO_ENERGY, null},
                {"5020000003", ValretroMonitorTypeEnum.VALRETRO_PLUS, "PLUS-2020"}, {"5030000004", ValretroMonitorTypeEnum.VALRETRO_PRO, "PRO-2020"}};
        for (Object[] m : monitors) {
            st.get("monitors").put((String) m[0], json("serialNumber", m[0], "deviceType", m[1], "code", m[2], "ipAddress", "127.0.0.1"));
        }
        st.get("monitors").get("5010000001").addProperty("online", true);
        s.install(id, st.get("monitors").get("5010000001"));
        st.get("questions").put(String.valueOf(id), Store.shape(json("serviceLocationId", id, "isSolar", true, "isDelta", false, "hasSolarMeter", true,
                "isLoad", false, "isExport", true, "phase", InstallQuestionPhase.SINGLE, "numberDials", 2), InstallQuestions.class));
        home.addProperty("hasSolar", true);

        // the night rate of the pair the location was made with, in force
        JsonObject night = st.get("rate", id).values().stream().filter(r -> r.get("rateType").getAsInt() == RateTypes.RATE_2.getValue()).findFirst().get();
        night.addProperty("inactive", false);
        night.addProperty("electricityCost", 0.18);

        // appliances: label, category, power, first on-hour, minutes on, every n hours, every n days, status
        Object[][] appliances = {{"Fridge", ApplianceCategory.FRIDGE, 120, 0, 30, 1, 1, ApplianceStatus.RECOGNIZED},
                {"TV", ApplianceCategory.TV, 90, 19, 210, 24, 1, ApplianceStatus.USER_CREATED},
                {"Kettle", ApplianceCategory.WATER_COOKER, 2200, 7, 4, 24, 1, ApplianceStatus.USER_CREATED},
                {"Washing machine", ApplianceCategory.WASHING_MACHINE, 2000, 10, 90, 24, 3, ApplianceStatus.USER_CREATED}};
        Calendar c = Calendar.getInstance(Usage.zone(s, id));
        c.setTimeInMillis(Usage.start(s, id, (int) -DAYS, ConsumptionType.DAY.value));
        long first = c.getTimeInMillis(), now = System.currentTimeMillis();
        double[] energy = new double[(int) ((now - first) / HOUR) + 2];
        for (Object[] a : appliances) {
            JsonObject appliance = st.add(st.get("appliance", id), "id", Store.shape(json("label", a[0], "typeLabel", a[0], "type", a[1], "power", a[2],
                    "status", a[7], "serviceLocationId", id, "showEvents", true, "hasStats", true, "loadIds", List.of(st.nextId())), Appliance.class));
            int power = (Integer) a[2], minutes = (Integer) a[4];
            for (int day = 0; day < DAYS + 1; day++) {
                if (day % (Integer) a[6] != 0) continue;
                for (int h = (Integer) a[3]; h < 24; h += (Integer) a[5]) {
                    Calendar on = (Calendar) c.clone();
                    on.add(Calendar.DATE, day);
                    on.set(Calendar.HOUR_OF_DAY, h);
                    long t = on.getTimeInMillis(), off = t + minutes * 60_000L;
                    if (t > now) break;
                    event(st, id, appliance, t, power);
                    if (off <= now) event(st, id, appliance, off, -power);
                    for (long x = t; x < Math.min(off, now); x += 60_000L) energy[(int) ((x - first) / HOUR)] += power / 60.0;
                }
            }
        }
        JsonObject sensor = st.add(st.get("sensor", id), "sensorId", Store.shape(json("serialNumber", "F000000001", "name", "Gas and water", "firmware", "1.0.0",
                "battery", 95, "serviceLocationId", id, "valretroSerial", "5010000001", "address", "C0:00:00:00:00:01", "fromTime", first, "read", true), SensorActivation.class));
        int[] index = new int[2];
        for (long t = first; t <= now; t += HOUR) {
            c.setTimeInMillis(t);
            int h = c.get(Calendar.HOUR_OF_DAY), day = (int) ((t - first) / (24 * HOUR));
            double solar = h < 7 || h >= 19 ? 0 : 2500 * Math.sin(Math.PI * (h - 7) / 12) * (0.6 + 0.1 * (day * 7 % 5));
            st.get("reading", id).put(String.valueOf(t), json("time", t, "consumption", 80 + energy[(int) ((t - first) / HOUR)], "solar", solar, "alwaysOn", 80));
            boolean peak = h >= 6 && h < 9 || h >= 17 && h < 22;
            // the pulse indexes after the hour's pulses: gas (100 a m³) on channel 1, water (1 a litre) on channel 2
            index[0] += peak ? 15 : 3;
            index[1] += h == 7 || h == 8 || h == 19 ? 12 : 1;
            st.get("sensordata", id).put(sensor.get("sensorId") + "/" + t, json("sensorId", sensor.get("sensorId"), "time", t, "val1", index[0], "val2", index[1],
                    "tmp", peak ? 21.0 : 18.5, "hum", 55, "bat", 95));
        }

        st.get("sensorchannel", id).put(sensor.get("sensorId") + "/1", Store.shape(json("sensorId", sensor.get("sensorId"), "channel", 1, "enabled", true, "name", "Gas",
                "measuringType", SensorChannelType.GAS, "uom", SensorChannelUnit.CUBIC_METER, "pulses", 100, "multiplier", 1), SensorChannel.class));
        st.get("sensorchannel", id).put(sensor.get("sensorId") + "/2", Store.shape(json("sensorId", sensor.get("sensorId"), "channel", 2, "enabled", true, "name", "Water",
                "measuringType", SensorChannelType.WATER, "uom", SensorChannelUnit.LITER, "pulses", 1, "multiplier", 1), SensorChannel.class));
        home.addProperty("hasGas", true);
        home.addProperty("hasWater", true);

        JsonObject lamp = st.add(st.get("node", id), "controllableNodeId", Store.shape(json("label", "Lamp", "code", "A1", "type", ControllableNodeType.CHACON,
                "functionMask", 1, "status", ControllableNodeStatus.UNDEFINED, "lastAction", PlugAction.OFF), ControllableNode.class));
        st.add(st.get("node", id), "controllableNodeId", Store.shape(json("label", "Heater", "code", "B2", "type", ControllableNodeType.ELRO,
                "functionMask", 1, "status", ControllableNodeStatus.UNDEFINED, "lastAction", PlugAction.ON), ControllableNode.class));
        st.add(st.get("trigger", id), "triggerId", Store.shape(json("label", "Lamp on at sunset", "type", TriggerType.SUNSET, "action", PlugAction.ON,
                "controllableNodeIds", List.of(lamp.get("controllableNodeId").getAsLong())), Trigger.class));
        st.add(st.get("event", id), "id", json("applianceId", lamp.get("controllableNodeId"), "label", "Lamp", "type", ApplianceCategory.PLUG, "power", 60, "timestamp", new Date(now - HOUR)));

        String[][] messages = {{"msg.achievement_unlocked", "Achievement unlocked: successful install"},
                {"msg.supplier.notification", "Compare energy suppliers for your home"}, {"msg.appliance.pingme", "Washing machine switched on"}};
        for (String[] m : messages) {
            st.add(st.get("message", id), "id", Store.shape(json("key", m[0], "message", m[1], "read", false, "serviceLocationId", id, "timestamp", new Date(now - HOUR)), Message.class));
        }
        for (AchievementType a : AchievementType.values()) {
            if (a == AchievementType.LOCKED) continue;
            String name = a.name().charAt(0) + a.name().substring(1).toLowerCase().replace('_', ' ');
            st.get("achievement", id).put(String.valueOf(a.ordinal()), Store.shape(json("code", a.ordinal(), "achievement", name, "description", name,
                    "sortNumber", a.ordinal(), "status", a.ordinal() <= 2 ? "UNLOCKED" : "LOCKED"), Achievement.class));
        }
        st.get("meterreading", id).put(String.valueOf(st.nextId()), Store.shape(json("type", Type.ELECTRIC, "channel", 0, "readingValue", 12345.6,
                "timestamp", now - 7 * 24 * HOUR, "serviceLocationId", id, "sensorId", 0), MeterRecord.class));

        Object[][] suppliers = {{1, "Green Power", "GP-1", "Green fixed", new String[]{"electricity", "dualfuel_pack"}, 0.22, 0.07, 60},
                {2, "City Energy", "CE-1", "City variable", new String[]{"electricity", "gas", "dualfuel_pack"}, 0.24, 0.065, 40},
                {3, "Budget Gas", "BG-1", "Budget gas", new String[]{"gas", "dualfuel_pack"}, 0.27, 0.06, 30}};
        for (Object[] p : suppliers) {
            st.get("suppliers").put(String.valueOf(p[0]), json("supplierId", p[0], "supplierName", p[1], "productId", p[2], "productName", p[3],
                    "types", p[4], "price", p[5], "gasPrice", p[6], "fixed", p[7]));
        }

        String[][] firmware = {{"sensor", "2.0.0", "froggee-2.0.0.zip"}, {"monitor", "1.2.0", "leaf-1.2.0.zip"}};
        for (String[] f : firmware) {
            st.get("firmware").put(f[0], json("version", f[1], "file", f[2]));
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
                zip.putNextEntry(new ZipEntry("firmware.bin"));
                zip.write((f[0] + " firmware " + f[1]).getBytes());
            }
            s.files.put(f[2], bytes.toByteArray());
        }
    }

    private static void event(Store st, long id, JsonObject appliance, long time, int power) {
        st.add(st.get("event", id), "id", json("applianceId", appliance.get("id"), "loadId", appliance.getAsJsonArray("loadIds").get(0),
                "label", appliance.get("label"), "typeLabel", appliance.get("typeLabel"), "type", appliance.get("type"), "power", power, "timestamp", new Date(time)));
    }
}
