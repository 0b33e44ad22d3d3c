// Stand-in part for the app's server (see ValretroServer): consumption, cost, estimation and comparison figures,
// computed from the stored hourly readings ("reading/{id}"), sensor readings ("sensordata/{id}": the sensor's pulse
// indexes, its running counters of channel 1 and 2, as val1 and val2) and appliance events.
package be.valretro.stub.server;

import be.valretro.mobile.android.model.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import static be.valretro.stub.server.Store.*;
import static be.valretro.stub.server.ValretroServer.GSON;

/**
 * A period is given as the app asks for it: type (ConsumptionType value: day, month, year) and
 * offset (0 the current one, -1 the one before ...). Graph points and appliance figures are in Wh,
 * period totals in kWh, costs from the rate in force at each hour.
 */
final class Usage {

    private static final long HOUR = 3600_000L;

    private Usage() {
    }

    static ConsumptionType type(int value) {
        for (ConsumptionType t : ConsumptionType.values()) {
            if (t.value == value) return t;
        }
        return ConsumptionType.DAY;
    }

    private static int field(ConsumptionType t) {
        return t == ConsumptionType.YEAR ? Calendar.YEAR : t == ConsumptionType.MONTH ? Calendar.MONTH : Calendar.DATE;
    }

    private static int bucket(ConsumptionType t) {
        return t == ConsumptionType.YEAR ? Calendar.MONTH : t == ConsumptionType.MONTH ? Calendar.DATE : Calendar.HOUR_OF_DAY;
    }

    static TimeZone zone(ValretroServer s, long loc) {
        String tz = str(s.loc(loc), "timeZone");
        return tz == null ? TimeZone.getDefault() : TimeZone.getTimeZone(tz);
    }

    static Calendar calendar(ValretroServer s, long loc, int offset, int type) {
        ConsumptionType t = type(type);
        Calendar c = Calendar.getInstance(zone(s, loc));
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        if (t != ConsumptionType.DAY) c.set(Calendar.DATE, 1);
        if (t == ConsumptionType.YEAR) c.set(Calendar.MONTH, 0);
        c.add(field(t), offset);
        return c;
    }

    static long start(ValretroServer s, long loc, int offset, int type) {
        return calendar(s, loc, offset, type).getTimeInMillis();
    }

    static long end(ValretroServer s, long loc, int offset, int type) {
        Calendar c = calendar(s, loc, offset, type);
        c.add(field(type(type)), 1);
        return c.getTimeInMillis();
    }

    static long hour(int k) {
        return (System.currentTimeMillis() / HOUR + k) * HOUR;
    }

    /** The rate in force at time: an active secondary rate whose days and hours hold it, else the primary one. */
    static JsonObject rate(ValretroServer s, long loc, long time) {
        Calendar c = Calendar.getInstance(zone(s, loc));
        c.setTimeInMillis(time);
        int day = c.get(Calendar.DAY_OF_WEEK), bit = day == Calendar.SATURDAY ? 1 : 1 << day, h = c.get(Calendar.HOUR_OF_DAY);
        JsonObject primary = null;
        for (JsonObject r : s.store.get("rate", loc).values()) {
            int from = (int) num(r, "fromTime"), to = (int) num(r, "toTime");
            if (r.get("rateType").getAsInt() == RateTypes.RATE_1.getValue()) {
                primary = r;
            } else if (!r.get("inactive").getAsBoolean() && ((int) num(r, "dayType") & bit) != 0
                    && (from <= to ? h >= from && h < to : h >= from || h < to)) {
                return r;
            }
        }
        return primary;
    }

    private static double price(ValretroServer s, long loc, JsonObject rate, String field) {
        if (rate != null && rate.has(field)) return num(rate, field);
        return field.equals("gasCost") || field.equals("waterCost") ? 0 : num(s.loc(loc), "electricityCost");
    }

    static double[] sum(ValretroServer s, long loc, long from, long to, long sensor) {
        return sum(s, loc, from, to, sensor, null);
    }

    /**
     * Sums over [from, to): 0 consumption, 1 solar, 2 always-on (Wh), 3 cost, 4 always-on cost,
     * 5 solar profit, 6 gas, 7 water (in the channel's unit: its pulses over its pulses per unit),
     * 8 gas cost, 9 water cost, 10..12 sums of temperature, humidity, battery, 13 sensor readings,
     * 14 hours. sensor >= 0 keeps that sensor's readings alone; rateId keeps the hours of that rate.
     */
    static double[] sum(ValretroServer s, long loc, long from, long to, long sensor, JsonElement rateId) {
        double[] t = new double[15];
        for (JsonObject r : sensor >= 0 ? new ArrayList<JsonObject>() : s.store.get("reading", loc).values()) {
            long time = r.get("time").getAsLong();
            if (time < from || time >= to) continue;
            JsonObject rate = rate(s, loc, time);
            if (rateId != null && (rate == null || !rateId.equals(rate.get("rateId")))) continue;
            double price = price(s, loc, rate, "electricityCost"), c = num(r, "consumption"), solar = num(r, "solar"), on = num(r, "alwaysOn");
            t[0] += c;
            t[1] += solar;
            t[2] += on;
            t[3] += c / 1000 * price;
            t[4] += on / 1000 * price;
            t[5] += solar / 1000 * (rate != null && rate.has("solarCost") ? num(rate, "solarCost") : price);
            t[14]++;
        }
        List<JsonObject> channels = s.channels(loc, -1);
        for (JsonObject r : rateId != null ? new ArrayList<JsonObject>() : counted(s, loc)) {
            long time = r.get("time").getAsLong();
            if (time < from || time >= to || sensor >= 0 && r.get("sensorId").getAsLong() != sensor) continue;
            JsonObject rate = rate(s, loc, time);
            for (JsonObject ch : channels) {
                if (ch.get("sensorId").getAsLong() != r.get("sensorId").getAsLong()) continue;
                boolean gas = ch.get("measuringType").getAsInt() == GSON.toJsonTree(SensorChannelType.GAS).getAsInt();
                double v = num(r, "pulses" + str(ch, "channel")) / num(ch, "pulses");
                t[gas ? 6 : 7] += v;
                t[gas ? 8 : 9] += v * price(s, loc, rate, gas ? "gasCost" : "waterCost");
            }
            t[10] += num(r, "tmp");
            t[11] += num(r, "hum");
            t[12] += num(r, "bat");
            t[13]++;
        }
        return t;
    }

    /**
     * The location's sensor readings in time order, each a copy with pulses1 and pulses2: the pulses counted on channel
     * 1 and 2 in its interval, its pulse index (val1, val2) less that of the sensor's reading before it (with none, the
     * index itself: the counters start at 0 at install).
     */
    private static List<JsonObject> counted(ValretroServer s, long loc) {
        List<JsonObject> readings = list(s.store.get("sensordata", loc)), counted = new ArrayList<>();
        readings.sort(Comparator.comparingLong(r -> r.get("time").getAsLong()));
        HashMap<Long, JsonObject> before = new HashMap<>();
        for (JsonObject r : readings) {
            JsonObject b = before.put(r.get("sensorId").getAsLong(), r), c = r.deepCopy();
            for (int ch = 1; ch <= 2; ch++) c.addProperty("pulses" + ch, num(r, "val" + ch) - (b == null ? 0 : num(b, "val" + ch)));
            counted.add(c);
        }
        return counted;
    }

    /** The pulses the sensor counted on its channel (1 or 2) within [from, to), from its readings' pulse indexes. */
    static double pulses(ValretroServer s, long loc, long from, long to, long sensor, int channel) {
        double n = 0;
        for (JsonObject r : counted(s, loc)) {
            long time = r.get("time").getAsLong();
            if (time >= from && time < to && r.get("sensorId").getAsLong() == sensor) n += num(r, "pulses" + channel);
        }
        return n;
    }

    /** A meter's index now: its reading plus what was measured since (kWh, or the sensor's m³ or litres). */
    static JsonObject meterIndex(ValretroServer s, long loc, JsonObject reading) {
        Type type = GSON.fromJson(reading.get("type"), Type.class);
        long now = System.currentTimeMillis();
        double[] v = sum(s, loc, reading.get("timestamp").getAsLong(), now, type == Type.GAS || type == Type.WATER ? reading.get("sensorId").getAsLong() : -1);
        JsonObject o = reading.deepCopy();
        o.addProperty("readingValue", num(reading, "readingValue") + (type == Type.ELECTRIC ? v[0] / 1000 : type == Type.SOLAR ? v[1] / 1000 : type == Type.GAS ? v[6] : v[7]));
        o.addProperty("timestamp", now);
        return o;
    }

    /** Use (Wh) and cost of the appliances on the monitor's channel within [from, to), hour by hour in the rate rateId (null: all). */
    static double[] channel(ValretroServer s, long loc, long from, long to, int channel, JsonElement rateId) {
        double[] t = new double[2];
        for (JsonObject a : s.store.get("appliance", loc).values()) {
            if (channel < 0 || num(a, "channel") != channel || !a.has("channel")) continue;
            for (long[] i : intervals(s, loc, a, from, to)) {
                for (long h = i[0], next; h < i[1]; h = next) {
                    next = Math.min(i[1], (h / HOUR + 1) * HOUR);
                    JsonObject rate = rate(s, loc, h);
                    if (rateId != null && (rate == null || !rateId.equals(rate.get("rateId")))) continue;
                    t[0] += (next - h) * i[2] / (double) HOUR;
                    t[1] += (next - h) * i[2] / (double) HOUR / 1000 * price(s, loc, rate, "electricityCost");
                }
            }
        }
        return t;
    }

    /** The points of a period, one a bucket (hour, day or month) up to now. */
    private static List<long[]> buckets(ValretroServer s, long loc, int offset, int type) {
        Calendar c = calendar(s, loc, offset, type);
        long end = Math.min(end(s, loc, offset, type), System.currentTimeMillis());
        List<long[]> list = new ArrayList<>();
        while (c.getTimeInMillis() < end) {
            long from = c.getTimeInMillis();
            c.add(bucket(type(type)), 1);
            list.add(new long[]{from, c.getTimeInMillis()});
        }
        return list;
    }

    private static JsonArray points(ValretroServer s, long loc, int offset, int type, int channel) {
        JsonArray a = new JsonArray();
        for (long[] b : buckets(s, loc, offset, type)) {
            double[] v = sum(s, loc, b[0], b[1], -1);
            JsonObject p = new JsonObject();
            p.add("timestamp", GSON.toJsonTree(new Date(b[0])));
            p.addProperty("value", v[0]);
            p.addProperty("solar", v[1]);
            p.addProperty("alwaysOn", v[2]);
            if (channel >= 0) p.addProperty("channel", channel(s, loc, b[0], b[1], channel, null)[0]);
            a.add(p);
        }
        return a;
    }

    static JsonObject graphDetail(ValretroServer s, long loc, int offset, int type, int channel) {
        JsonObject o = new JsonObject();
        o.add("consumptions", points(s, loc, offset, type, channel));
        o.addProperty("offset", offset);
        o.addProperty("type", type);
        o.addProperty("timezone", zone(s, loc).getID());
        return shape(o, GraphDetailConsumptionsList.class);
    }

    /** The totals of a period, or with window from the start of that period until now. */
    static JsonObject totals(ValretroServer s, long loc, int offset, int type, boolean window, int channel) {
        long from = start(s, loc, offset, type), to = window ? System.currentTimeMillis() : end(s, loc, offset, type);
        double[] v = sum(s, loc, from, to, -1), ch = channel(s, loc, from, to, channel, null);
        JsonObject o = new JsonObject();
        o.addProperty("type", type);
        o.addProperty("offset", offset);
        o.addProperty("timezone", zone(s, loc).getID());
        o.addProperty("consumption", v[0] / 1000);
        o.addProperty("solarProduction", v[1] / 1000);
        o.addProperty("alwaysOn", v[2] / 1000);
        o.addProperty("electricityCost", v[3]);
        o.addProperty("alwaysOnCost", v[4]);
        o.addProperty("solarProductionProfit", v[5]);
        o.addProperty("totalChannel", ch[0] / 1000);
        o.addProperty("totalChannelCost", ch[1]);
        JsonArray rates = new JsonArray();
        for (JsonObject r : s.store.get("rate", loc).values()) {
            double[] t = sum(s, loc, from, to, -1, r.get("rateId")), rch = channel(s, loc, from, to, channel, r.get("rateId"));
            if (t[14] == 0) continue;
            JsonObject rt = new JsonObject();
            rt.add("rateId", r.get("rateId"));
            rt.add("rateType", r.get("rateType"));
            rt.addProperty("consumption", String.valueOf(t[0] / 1000));
            rt.addProperty("solar", String.valueOf(t[1] / 1000));
            rt.addProperty("channel", String.valueOf(rch[0] / 1000));
            rt.addProperty("channelCost", rch[1]);
            rt.addProperty("alwaysOn", t[2] / 1000);
            rt.addProperty("electricityCost", t[3]);
            rt.addProperty("alwaysOnCost", t[4]);
            rt.addProperty("solarProductionProfit", t[5]);
            rates.add(rt);
        }
        o.add("rateTotals", rates);
        return shape(o, GraphDetailTotals.class);
    }

    /** Every day, month and year from the first reading until now, years first, each in order. */
    private static List<Object[]> periods(ValretroServer s, long loc, int channel) {
        long first = System.currentTimeMillis();
        for (String kind : new String[]{"reading", "sensordata"}) {
            for (JsonObject r : s.store.get(kind, loc).values()) first = Math.min(first, r.get("time").getAsLong());
        }
        List<Object[]> list = new ArrayList<>();
        for (ConsumptionType t : new ConsumptionType[]{ConsumptionType.YEAR, ConsumptionType.MONTH, ConsumptionType.DAY}) {
            int offset = 0;
            while (end(s, loc, offset - 1, t.value) > first) offset--;
            for (; offset <= 0; offset++) {
                Calendar c = calendar(s, loc, offset, t.value);
                String date = String.format(Locale.ROOT, "%04d%02d%02d", c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DATE));
                list.add(new Object[]{t, date, sum(s, loc, c.getTimeInMillis(), end(s, loc, offset, t.value), -1), channel(s, loc, c.getTimeInMillis(), end(s, loc, offset, t.value), channel, null)});
            }
        }
        return list;
    }

    static JsonObject usages(ValretroServer s, long loc, int channel) {
        JsonObject o = new JsonObject();
        JsonArray list = new JsonArray();
        double[] max = new double[3];
        for (Object[] p : periods(s, loc, channel)) {
            double[] v = (double[]) p[2];
            JsonObject c = new JsonObject();
            c.add("type", GSON.toJsonTree(p[0]));
            c.addProperty("localDate", (String) p[1]);
            c.addProperty("value", v[0] / 1000);
            c.addProperty("solar", v[1] / 1000);
            c.addProperty("alwaysOn", v[2] / 1000);
            c.addProperty("channel", ((double[]) p[3])[0] / 1000);
            list.add(c);
            max[((ConsumptionType) p[0]).ordinal()] = Math.max(max[((ConsumptionType) p[0]).ordinal()], v[0] / 1000);
        }
        o.addProperty("id", loc);
        o.add("consumptions", list);
        o.addProperty("maxDay", max[ConsumptionType.DAY.ordinal()]);
        o.addProperty("maxMonth", max[ConsumptionType.MONTH.ordinal()]);
        o.addProperty("maxYear", max[ConsumptionType.YEAR.ordinal()]);
        o.add("timestamp", GSON.toJsonTree(new Date()));
        return shape(o, ConsumptionTotalList.class);
    }

    static JsonObject sensorTotals(ValretroServer s, long loc) {
        JsonObject o = new JsonObject();
        JsonArray list = new JsonArray();
        String[] names = {"maxValue1Day", "maxValue1Month", "maxValue1Year", "maxValue2Day", "maxValue2Month", "maxValue2Year"};
        double[] max = new double[6];
        for (Object[] p : periods(s, loc, -1)) {
            double[] v = (double[]) p[2];
            int i = ((ConsumptionType) p[0]).ordinal();
            JsonObject c = new JsonObject();
            c.add("type", GSON.toJsonTree(p[0]));
            c.addProperty("localDate", (String) p[1]);
            c.addProperty("value1", v[6]);
            c.addProperty("value2", v[7]);
            list.add(c);
            max[i] = Math.max(max[i], v[6]);
            max[3 + i] = Math.max(max[3 + i], v[7]);
        }
        for (int i = 0; i < 6; i++) o.addProperty(names[i], max[i]);
        o.addProperty("id", loc);
        o.add("consumptions", list);
        o.add("timestamp", GSON.toJsonTree(new Date()));
        return shape(o, SensorTotalList.class);
    }

    static JsonObject sensorDetail(ValretroServer s, long loc, int offset, int type) {
        JsonArray readings = new JsonArray();
        for (long[] b : buckets(s, loc, offset, type)) {
            double[] v = sum(s, loc, b[0], b[1], -1);
            if (v[13] == 0) continue;
            JsonObject d = new JsonObject();
            d.addProperty("time", b[0]);
            d.addProperty("val1", v[6]);
            d.addProperty("val2", v[7]);
            d.addProperty("tmp", v[10] / v[13]);
            d.addProperty("hum", v[11] / v[13]);
            d.addProperty("bat", v[12] / v[13]);
            readings.add(d);
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", loc);
        o.addProperty("type", type);
        o.add("readings", readings);
        return shape(o, SensorDetailList.class);
    }

    /** A period's sensor figures, or with window from the start of that period until now. */
    static JsonObject sensorUsages(ValretroServer s, long loc, int offset, int type, boolean window) {
        long from = start(s, loc, offset, type), to = window ? System.currentTimeMillis() : end(s, loc, offset, type);
        JsonObject sensors = new JsonObject(), totals = new JsonObject();
        for (JsonObject sensor : s.store.get("sensor", loc).values()) {
            double[] v = sum(s, loc, from, to, sensor.get("sensorId").getAsLong());
            JsonArray channels = new JsonArray();
            for (JsonObject ch : s.store.get("sensorchannel", loc).values()) {
                if (ch.get("sensorId").getAsLong() != sensor.get("sensorId").getAsLong()) continue;
                boolean gas = ch.get("measuringType").getAsInt() == GSON.toJsonTree(SensorChannelType.GAS).getAsInt();
                JsonObject c = new JsonObject();
                c.add("channelName", ch.get("name"));
                c.addProperty("totalVal", gas ? v[6] : v[7]);
                c.addProperty("totalCostVal", gas ? v[8] : v[9]);
                c.add("totalType", ch.get("measuringType"));
                c.add("totalUnit", ch.get("measuringType"));
                channels.add(c);
                totals.add(gas ? "totalUnit1" : "totalUnit2", ch.get("uom"));
            }
            sensors.add(str(sensor, "sensorId"), channels);
        }
        double[] v = sum(s, loc, from, to, -1);
        String[] names = {"totalVal1", "totalVal2", "totalCostVal1", "totalCostVal2"};
        for (int i = 0; i < 4; i++) totals.addProperty(names[i], v[6 + i]);
        totals.addProperty("avgTemp", v[13] == 0 ? 0 : v[10] / v[13] * 10);
        totals.addProperty("avgHumid", v[13] == 0 ? 0 : v[11] / v[13]);
        totals.addProperty("avgBattery", v[13] == 0 ? 0 : v[12] / v[13]);
        JsonObject o = new JsonObject();
        o.addProperty("id", loc);
        o.add("type", GSON.toJsonTree(type(type)));
        o.add("sensors", sensors);
        o.add("totals", totals);
        return shape(o, SensorUsages.class);
    }

    /** An appliance's on-intervals within [from, to): {start, end, power}, from its on (power > 0) and off events. */
    private static List<long[]> intervals(ValretroServer s, long loc, JsonObject appliance, long from, long to) {
        List<JsonObject> events = list(s.store.get("event", loc));
        events.removeIf(e -> !e.get("applianceId").equals(appliance.get("id")));
        events.sort((a, b) -> Long.compare(a.get("timestamp").getAsLong(), b.get("timestamp").getAsLong()));
        List<long[]> list = new ArrayList<>();
        long[] on = null;
        to = Math.min(to, System.currentTimeMillis());
        for (JsonObject e : events) {
            long t = e.get("timestamp").getAsLong(), p = e.get("power").getAsLong();
            if (on != null && (p <= 0 || t >= to)) {
                on[1] = Math.min(t, to);
                if (on[1] > from) list.add(new long[]{Math.max(on[0], from), on[1], on[2]});
                on = null;
            }
            if (p > 0 && on == null && t < to) on = new long[]{t, 0, p};
        }
        if (on != null) list.add(new long[]{Math.max(on[0], from), to, on[2]});
        return list;
    }

    /** Each appliance's use in the period, most first, after an overall entry with no appliance. */
    static JsonArray applianceCosts(ValretroServer s, long loc, int offset, int type) {
        long from = start(s, loc, offset, type), to = end(s, loc, offset, type);
        List<JsonObject> costs = new ArrayList<>();
        for (JsonObject a : s.store.get("appliance", loc).values()) {
            double wh = 0, cost = 0;
            for (long[] i : intervals(s, loc, a, from, to)) {
                double e = (i[1] - i[0]) / (double) HOUR * i[2];
                wh += e;
                cost += e / 1000 * price(s, loc, rate(s, loc, i[0]), "electricityCost");
            }
            JsonObject c = new JsonObject();
            c.add("appliance", a);
            c.addProperty("consumption", wh);
            c.addProperty("cost", cost);
            costs.add(c);
        }
        costs.sort((a, b) -> Double.compare(num(b, "consumption"), num(a, "consumption")));
        JsonObject all = new JsonObject();
        all.addProperty("consumption", costs.stream().mapToDouble(c -> num(c, "consumption")).sum());
        all.addProperty("cost", costs.stream().mapToDouble(c -> num(c, "cost")).sum());
        costs.add(0, all);
        return shapeAll(costs, ApplianceDetailedCosts.class);
    }

    /** Averages per day, week, month or year (EstimationMode type 1..4) over the appliance's history. */
    static JsonObject estimation(ValretroServer s, long loc, JsonObject appliance, int aggregation) {
        int[] slots = {24, 7, 31, 12}, fields = {Calendar.HOUR_OF_DAY, Calendar.DAY_OF_WEEK, Calendar.DATE, Calendar.MONTH};
        long[] lengths = {24 * HOUR, 7 * 24 * HOUR, 30 * 24 * HOUR, 365 * 24 * HOUR};
        int m = Math.max(1, Math.min(4, aggregation)) - 1;
        List<long[]> on = intervals(s, loc, appliance, 0, Long.MAX_VALUE);
        int[] frequencies = new int[slots[m]];
        double seconds = 0, wh = 0, cost = 0, power = 0;
        long first = on.isEmpty() ? System.currentTimeMillis() : on.get(0)[0];
        Calendar c = Calendar.getInstance(zone(s, loc));
        for (long[] i : on) {
            c.setTimeInMillis(i[0]);
            int slot = c.get(fields[m]) - (fields[m] == Calendar.HOUR_OF_DAY || fields[m] == Calendar.MONTH ? 0 : 1);
            frequencies[Math.min(slot, slots[m] - 1)]++;
            seconds += (i[1] - i[0]) / 1000.0;
            wh += (i[1] - i[0]) / (double) HOUR * i[2];
            cost += (i[1] - i[0]) / (double) HOUR * i[2] / 1000 * price(s, loc, rate(s, loc, i[0]), "electricityCost");
            power += i[2];
        }
        double periods = Math.max(1, (System.currentTimeMillis() - first) / (double) lengths[m]);
        JsonObject o = new JsonObject();
        o.addProperty("aggregation", aggregation);
        o.addProperty("count", (int) Math.round(on.size() / periods));
        o.addProperty("duration", on.isEmpty() ? 0 : (int) (seconds / on.size()));
        o.addProperty("timeOn", (int) (seconds / periods));
        o.addProperty("consumption", wh / periods);
        o.addProperty("cost", cost / periods);
        o.addProperty("power", on.isEmpty() ? 0 : (int) (power / on.size()));
        o.add("frequencies", GSON.toJsonTree(frequencies));
        return shape(o, Estimation.class);
    }

    /** Categories scored by how many appliances of the location with that category draw a like power. */
    static JsonArray suggestions(ValretroServer s, long loc, JsonObject appliance) {
        JsonArray list = new JsonArray();
        for (ApplianceCategory category : ApplianceCategory.values()) {
            if (category.name().endsWith("_OLD")) continue;
            JsonElement code = GSON.toJsonTree(category);
            int score = 0;
            for (JsonObject a : s.store.get("appliance", loc).values()) {
                if (a != appliance && code.equals(a.get("type")) && Math.abs(num(a, "power") - num(appliance, "power")) <= 0.25 * num(appliance, "power")) score++;
            }
            JsonObject c = new JsonObject();
            c.add("type", code);
            c.addProperty("typeLabel", category.name().charAt(0) + category.name().substring(1).toLowerCase(Locale.ROOT).replace('_', ' '));
            c.addProperty("score", score);
            list.add(shape(c, Category.class));
        }
        return list;
    }

    /** The catalogue's products of that type priced on the location's last year (or its days so far, scaled). */
    static JsonObject contracts(ValretroServer s, long loc, String type, int current, int solarCapacity) {
        long year = 365 * 24 * HOUR;
        double[] v = sum(s, loc, System.currentTimeMillis() - year, System.currentTimeMillis(), -1);
        double kwh = v[14] == 0 ? 0 : v[0] / 1000 * (365 * 24 / Math.min(v[14], 365 * 24)), gas = v[13] == 0 ? 0 : v[6] * (365 * 24 / Math.min(v[13], 365 * 24));
        List<JsonObject> results = new ArrayList<>();
        double currentCost = -1;
        for (JsonObject p : s.store.get("suppliers").values()) {
            if (type != null && !p.getAsJsonArray("types").contains(GSON.toJsonTree(type))) continue;
            JsonObject r = p.deepCopy();
            double cost = num(p, "fixed") + num(p, "price") * kwh + num(p, "gasPrice") * gas;
            r.addProperty("yearCost", cost);
            r.addProperty("monthCost", cost / 12);
            if (p.get("supplierId").getAsInt() == current) currentCost = cost;
            results.add(r);
        }
        for (JsonObject r : results) {
            double saving = currentCost < 0 ? 0 : currentCost - num(r, "yearCost");
            r.addProperty("savingsYearCost", saving);
            r.addProperty("savingsMonthCost", saving / 12);
            r.addProperty("savingsYearPercent", currentCost <= 0 ? 0 : saving / currentCost * 100);
            r.addProperty("savingsMonthPercent", currentCost <= 0 ? 0 : saving / currentCost * 100);
        }
        results.sort((a, b) -> Double.compare(num(a, "yearCost"), num(b, "yearCost")));
        JsonObject o = new JsonObject(), comparison = new JsonObject();
        comparison.addProperty("type", type);
        comparison.addProperty("solarCapacity", solarCapacity);
        long id = s.store.add(s.store.get("comparison", loc), "comparisonId", comparison).get("comparisonId").getAsLong();
        results.forEach(r -> r.addProperty("comparisonId", id));
        o.addProperty("comparisonId", id);
        o.add("results", shapeAll(results, Supplier.class));
        return shape(o, Contracts.class);
    }
}
