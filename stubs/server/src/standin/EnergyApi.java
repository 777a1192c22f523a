// Stand-in for the app's backend: energy figures computed from the stored readings, real-time monitoring of a
// circuit (bay) and the video monitors.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import static standin.Store.round;
import static standin.Store.s;

class EnergyApi {
    static final String[] LOAD_CODES = {"UA", "UB", "UC", "IA", "IB", "IC", "P", "PA", "PB", "PC", "Q", "QA", "QB", "QC",
            "S", "SA", "SB", "SC", "PF", "PFA", "PFB", "PFC"};
    /** The listed measures of a circuit: group, type, name, unit. */
    static final String[][] LISTED = {
            {"Q", "EP_DAY", "今日电量", "kWh"}, {"Q", "EP_MONTH", "本月电量", "kWh"}, {"Q", "EQ_DAY", "今日无功电量", "kvarh"},
            {"Q", "P_MAX", "今日最大负荷", "kW"},
            {"S", "SWITCH", "开关状态", ""}, {"S", "COMM", "通讯状态", ""}, {"S", "SPRING", "储能状态", ""},
            {"E", "TEMP", "柜内温度", "℃"}, {"E", "HUMI", "柜内湿度", "%RH"},
            {"O", "FREQ", "频率", "Hz"}, {"O", "UNB_U", "电压不平衡度", "%"}, {"O", "UNB_I", "电流不平衡度", "%"},
            {"O", "LOAD_RATE", "负载率", "%"}, {"O", "THD_U", "电压谐波畸变率", "%"}, {"O", "THD_I", "电流谐波畸变率", "%"},
            {"O", "DEMAND", "本月最大需量", "kW"}};

    static void register(StandInServer srv) {
        Store st = srv.store;
        Readings r = st.readings;

        srv.on("Electric/GetSituation", true, f -> {
            String id = unit(st, f);
            LocalDate today = r.today, month = today.withDayOfMonth(1), last = month.minusMonths(1);
            double[] m = r.range(id, month, today), lm = r.range(id, last, month.minusDays(1)), d = r.range(id, today, today);
            double p = 0, q = 0;
            for (String b : r.bayIds(id)) {
                float[] row = r.load.get(b)[r.index(today)];
                p += row[row.length - 1];
                q += row[row.length - 1] * r.tan.get(b)[r.index(today)];
            }
            JsonObject o = new JsonObject();
            o.addProperty("ThisMonthLoadHighest", round(m[6], 2));
            o.addProperty("LastMonthLoadHighest", round(lm[6], 2));
            double capacity = Store.d(st.tenant(id), "ContractCapacity");
            o.addProperty("CurrentLoad", capacity == 0 ? 0 : round(p / capacity * 100, 2));
            o.addProperty("ThisMonthPowerFactorAverage", round(Readings.pf(m[4], m[5]), 3));
            o.addProperty("LastMonthPowerFactorAverage", round(Readings.pf(lm[4], lm[5]), 3));
            o.addProperty("CurrentPowerFactor", round(Readings.pf(p, q), 3));
            o.addProperty("TodayQuantity", round(d[4], 2));
            o.addProperty("ThisMonthQuantity", round(m[4], 2));
            o.addProperty("ThisMonthSharpQuantity", round(m[0], 2));
            o.addProperty("ThisMonthPeakQuantity", round(m[1], 2));
            o.addProperty("ThisMonthFlatQuantity", round(m[2], 2));
            o.addProperty("ThisMonthValleyQuantity", round(m[3], 2));
            o.addProperty("TodayFee", round(d[10], 2));
            o.addProperty("ThisMonthFee", round(m[10], 2));
            o.addProperty("ThisMonthDegreeFee", round(m[7], 2));
            o.addProperty("ThisMonthBaseFee", round(m[8], 2));
            o.addProperty("ThisMonthPowerAdjustmentFee", round(m[9], 2));
            return o;
        });

        srv.on("Electric/GetElectricFeeSituation", true, f -> f.page(days(st, f, (day, v) -> {
            JsonObject o = new JsonObject();
            o.addProperty("Quantity", round(v[4], 2));
            o.addProperty("Fee", round(v[10], 2));
            o.addProperty("CreateTime", Store.fmt(day));
            o.addProperty("AveragePrice", v[4] == 0 ? 0 : round(v[10] / v[4], 4));
            return o;
        })));

        srv.on("Electric/GetElectricPowerFactorSituation", true, f -> f.page(days(st, f, (day, v) -> {
            JsonObject o = new JsonObject();
            o.addProperty("EPPH", round(v[4], 2));
            o.addProperty("EQPH", round(v[5], 2));
            o.addProperty("PowerFactor", round(Readings.pf(v[4], v[5]), 3));
            o.addProperty("CreateTime", Store.fmt(day));
            return o;
        })));

        srv.on("Electric/GetElectricLoadSituation", true, f -> {
            String id = unit(st, f);
            LocalDate today = r.today, month = today.withDayOfMonth(1);
            double[][] v = {r.range(id, today, today), r.range(id, month, today), r.range(id, month.minusMonths(1), month.minusDays(1))};
            JsonArray data = new JsonArray();
            data.add(loadRow("最大负荷", "kW", v, 6));
            data.add(loadRow("最小负荷", "kW", v, 11));
            data.add(loadRow("平均负荷", "kW", v, 12));
            JsonObject rate = new JsonObject();
            rate.addProperty("Text", "负荷率");
            rate.addProperty("Unit", "%");
            String[] keys = {"Today", "ThisMonth", "LastMonth"};
            for (int k = 0; k < 3; k++) rate.addProperty(keys[k], v[k][6] == 0 ? 0 : round(v[k][12] / v[k][6] * 100, 2));
            data.add(rate);
            // the typical day: per 15 minutes the highest, lowest and average load of the last 30 days
            double[] hi = new double[Readings.SLOTS], lo = new double[Readings.SLOTS], sum = new double[Readings.SLOTS];
            int[] n = new int[Readings.SLOTS];
            java.util.Arrays.fill(lo, Double.MAX_VALUE);
            for (LocalDate d = today.minusDays(29); !d.isAfter(today); d = d.plusDays(1)) {
                double[] load = r.tenantLoad(id, d);
                for (int s = 0; s < load.length; s++) {
                    hi[s] = Math.max(hi[s], load[s]);
                    lo[s] = Math.min(lo[s], load[s]);
                    sum[s] += load[s];
                    n[s]++;
                }
            }
            JsonArray x = new JsonArray(), h = new JsonArray(), l = new JsonArray(), a = new JsonArray();
            for (int s = 0; s < Readings.SLOTS; s++) {
                x.add(String.format("%02d:%02d", s / 4, s % 4 * 15));
                h.add(round(hi[s], 2));
                l.add(n[s] == 0 ? 0 : round(lo[s], 2));
                a.add(n[s] == 0 ? 0 : round(sum[s] / n[s], 2));
            }
            JsonObject curve = new JsonObject();
            curve.add("XAxis", x);
            curve.add("Highest", h);
            curve.add("Lowest", l);
            curve.add("Average", a);
            JsonObject o = new JsonObject();
            o.add("LoadData", data);
            o.add("LoadCurve", curve);
            return o;
        });

        srv.on("Electric/GetElectricQuantitySituation", true, f -> {
            String id = unit(st, f);
            LocalDate today = r.today, month = today.withDayOfMonth(1);
            double[][] v = {r.range(id, month, today), r.range(id, month.minusMonths(1), month.minusDays(1)), r.range(id, today.withDayOfYear(1), today)};
            JsonArray data = new JsonArray();
            data.add(quantityRow("总电量", "kWh", v[0][4], v[1][4], v[2][4]));
            data.add(quantityRow("无功电量", "kvarh", v[0][5], v[1][5], v[2][5]));
            data.add(quantityRow("电费", "元", v[0][10], v[1][10], v[2][10]));
            data.add(quantityRow("平均电价", "元/kWh", price(v[0]), price(v[1]), price(v[2])));
            JsonArray pie = new JsonArray();
            String[] texts = {"本月", "上月", "本年"};
            for (int k = 0; k < 3; k++) {
                JsonObject o = new JsonObject();
                o.addProperty("Text", texts[k]);
                o.addProperty("Total", round(v[k][4], 2));
                o.addProperty("Sharp", round(v[k][0], 2));
                o.addProperty("Peak", round(v[k][1], 2));
                o.addProperty("Flat", round(v[k][2], 2));
                o.addProperty("Valley", round(v[k][3], 2));
                pie.add(o);
            }
            JsonObject o = new JsonObject();
            o.add("QuantityData", data);
            o.add("QuantityPieChart", pie);
            return o;
        });

        srv.on("RealTimeMonitor/GetEntityRelation", true, f -> st.trees());

        srv.on("RealTimeMonitor/GetMeasureData", true, f -> {
            String bay = bay(r, f);
            int d = r.index(r.today);
            Map<String, Double> m = measures(st, bay, d, r.slotsToday - 1);
            String time = Store.fmt(r.today.atStartOfDay().plusMinutes((r.slotsToday - 1) * 15L));
            JsonObject load = new JsonObject();
            for (String c : LOAD_CODES) load.addProperty(c, round(m.get(c), c.startsWith("PF") ? 3 : 2));
            JsonObject o = new JsonObject();
            o.add("LoadData", load);
            String[] groups = {"Q", "S", "E", "O"}, keys = {"QuantityData", "StatusData", "EnvironmentData", "OtherData"};
            for (int g = 0; g < 4; g++) {
                JsonArray list = new JsonArray();
                for (String[] x : LISTED) {
                    if (!x[0].equals(groups[g])) continue;
                    JsonObject e = new JsonObject();
                    e.addProperty("IntervalId", bay);
                    e.addProperty("Name", x[2]);
                    double val = m.get(x[1]);
                    e.addProperty("Value", x[0].equals("S") ? statusText(x[1], val) : String.valueOf(round(val, 2)));
                    e.addProperty("Unit", x[3]);
                    e.addProperty("Type", x[1]);
                    e.addProperty("CreateTime", time);
                    list.add(e);
                }
                o.add(keys[g], list);
            }
            return o;
        });

        srv.on("RealTimeMonitor/GetMeasureHistoryData", true, f -> {
            String bay = bay(r, f), type = f.need("type", "请选择数据类型");
            int slot = r.slotsToday - 1;
            JsonArray out = new JsonArray();
            for (int back = 6; back >= 0; back--) {
                LocalDate day = r.today.minusDays(back);
                if (!r.hasDay(day)) continue;
                Double v = measures(st, bay, r.index(day), slot).get(type);
                if (v == null) throw UserApi.fail("不支持的数据类型");
                JsonObject o = new JsonObject();
                o.addProperty("CreateTime", Store.fmt(day.atStartOfDay().plusMinutes(slot * 15L)));
                o.addProperty("Value", round(v, 3));
                out.add(o);
            }
            return out;
        });

        srv.on("VideoMonitor/GetMonitor", true, f -> {
            JsonArray out = new JsonArray();
            for (JsonElement g : st.cameras) {
                JsonObject area = new JsonObject(), src = g.getAsJsonObject();
                area.addProperty("Text", s(src, "Text"));
                JsonArray childs = new JsonArray();
                for (JsonElement c : src.getAsJsonArray("Childs")) childs.add(Store.out(c.getAsJsonObject(), "Stream"));
                area.add("Childs", childs);
                out.add(area);
            }
            return out;
        });

        srv.on("VideoMonitor/GetPlayUrl", true, f -> {
            String id = f.str("id");
            for (JsonElement g : st.cameras)
                for (JsonElement c : g.getAsJsonObject().getAsJsonArray("Childs")) {
                    JsonObject cam = c.getAsJsonObject();
                    if (!s(cam, "Id").equals(id)) continue;
                    JsonObject live = new JsonObject(), o = new JsonObject();
                    live.addProperty("RtmpHd", s(cam, "Stream"));
                    live.addProperty("Rtmp", s(cam, "Stream"));
                    o.addProperty("Id", id);
                    o.addProperty("Text", s(cam, "Text"));
                    o.add("LiveUrl", live);
                    return o;
                }
            throw UserApi.fail("监控设备不存在");
        });
    }

    private static String unit(Store st, Form f) {
        return s(Store.need(st.tenants, f.str("tenantId"), "单位不存在"), "Id");
    }

    private static String bay(Readings r, Form f) {
        String bay = f.need("intervalId", "请选择回路");
        if (!r.load.containsKey(bay)) throw UserApi.fail("回路不存在");
        return bay;
    }

    interface Row {
        JsonObject make(LocalDate day, double[] v);
    }

    /** One row per day with readings from end back to begin (dates like 2024-3-4). */
    private static List<JsonObject> days(Store st, Form f, Row row) {
        String id = unit(st, f);
        LocalDateTime begin = Store.time(f.str("begin")), end = Store.time(f.str("end"));
        if (begin == null || end == null) throw UserApi.fail("请选择时间范围");
        if (begin.isAfter(end)) throw UserApi.fail("开始时间不能晚于结束时间");
        List<JsonObject> rows = new ArrayList<>();
        for (LocalDate d = end.toLocalDate(); !d.isBefore(begin.toLocalDate()); d = d.minusDays(1))
            if (st.readings.hasDay(d)) rows.add(row.make(d, st.readings.range(id, d, d)));
        return rows;
    }

    private static JsonObject loadRow(String text, String unit, double[][] v, int k) {
        JsonObject o = new JsonObject();
        o.addProperty("Text", text);
        o.addProperty("Unit", unit);
        o.addProperty("Today", round(v[0][k], 2));
        o.addProperty("ThisMonth", round(v[1][k], 2));
        o.addProperty("LastMonth", round(v[2][k], 2));
        return o;
    }

    private static JsonObject quantityRow(String text, String unit, double month, double last, double year) {
        JsonObject o = new JsonObject();
        o.addProperty("Text", text);
        o.addProperty("Unit", unit);
        o.addProperty("ThisMonth", round(month, unit.contains("/") ? 4 : 2));
        o.addProperty("LastMonth", round(last, unit.contains("/") ? 4 : 2));
        o.addProperty("ThisYear", round(year, unit.contains("/") ? 4 : 2));
        return o;
    }

    private static double price(double[] v) {
        return v[4] == 0 ? 0 : v[10] / v[4];
    }

    private static String statusText(String type, double v) {
        if (type.equals("SWITCH")) return v > 0 ? "合闸" : "分闸";
        if (type.equals("COMM")) return v > 0 ? "在线" : "离线";
        return v > 0 ? "已储能" : "未储能";
    }

    /** Every measure of a circuit at one 15-minute slot of day index d, derived from its load and power factor. */
    static Map<String, Double> measures(Store st, String bay, int d, int slot) {
        Readings r = st.readings;
        float[] row = r.load.get(bay)[d];
        int s = Math.min(slot, row.length - 1);
        double kw = row[s], tan = r.tan.get(bay)[d], pf = 1 / Math.sqrt(1 + tan * tan);
        Random fixed = new Random(bay.hashCode()), now = new Random(bay.hashCode() * 7919L + d * 96L + s);
        double[] share = {1 + (fixed.nextDouble() - 0.5) * 0.08, 1 + (fixed.nextDouble() - 0.5) * 0.08, 0};
        share[2] = 3 - share[0] - share[1];
        String tenantId = r.bayTenant.get(bay);
        double rated = 0;
        for (JsonObject[] b : st.bays(tenantId)) if (Store.s(b[2], "Id").equals(bay)) rated = Store.d(b[2], "Kw") * 1.5;
        Map<String, Double> m = new LinkedHashMap<>();
        m.put("P", kw);
        m.put("Q", kw * tan);
        m.put("S", kw / pf);
        m.put("PF", pf);
        String[] ph = {"A", "B", "C"};
        double[] u = new double[3], i = new double[3];
        for (int k = 0; k < 3; k++) {
            u[k] = 218 + 6 * now.nextDouble();
            double phasePf = Math.min(1, pf + (now.nextDouble() - 0.5) * 0.02);
            m.put("U" + ph[k], u[k]);
            m.put("P" + ph[k], kw / 3 * share[k]);
            m.put("Q" + ph[k], kw * tan / 3 * share[k]);
            m.put("S" + ph[k], kw / pf / 3 * share[k]);
            m.put("PF" + ph[k], phasePf);
            i[k] = kw / pf / 3 * share[k] * 1000 / u[k];
            m.put("I" + ph[k], i[k]);
        }
        double ep = 0, max = 0;
        for (int k = 0; k <= s; k++) {
            ep += row[k] * 0.25;
            max = Math.max(max, row[k]);
        }
        double month = ep, demand = max;
        LocalDate day = r.first.plusDays(d);
        for (LocalDate x = day.withDayOfMonth(1); x.isBefore(day); x = x.plusDays(1)) {
            if (!r.hasDay(x)) continue;
            for (float v : r.load.get(bay)[r.index(x)]) {
                month += v * 0.25;
                demand = Math.max(demand, v);
            }
        }
        m.put("EP_DAY", ep);
        m.put("EP_MONTH", month);
        m.put("EQ_DAY", ep * tan);
        m.put("P_MAX", max);
        m.put("SWITCH", 1.0);
        m.put("COMM", 1.0);
        m.put("SPRING", 1.0);
        m.put("TEMP", 20 + 15 * kw / rated + 2 * now.nextDouble());
        m.put("HUMI", 40 + 15 * now.nextDouble());
        m.put("FREQ", 49.95 + 0.1 * now.nextDouble());
        m.put("UNB_U", (max(u) - min(u)) / ((u[0] + u[1] + u[2]) / 3) * 100);
        m.put("UNB_I", (max(i) - min(i)) / ((i[0] + i[1] + i[2]) / 3) * 100);
        m.put("LOAD_RATE", kw / rated * 100);
        m.put("THD_U", 1.2 + 1.5 * now.nextDouble());
        m.put("THD_I", 4 + 8 * now.nextDouble());
        m.put("DEMAND", demand);
        return m;
    }

    private static double max(double[] a) {
        return Math.max(a[0], Math.max(a[1], a[2]));
    }

    private static double min(double[] a) {
        return Math.min(a[0], Math.min(a[1], a[2]));
    }
}
