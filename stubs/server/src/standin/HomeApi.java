// Stand-in for the app's backend: units (tenants), the home dashboard, equipment tree, employees and QR assets.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.List;
import java.util.TreeMap;

import static standin.Store.i;
import static standin.Store.s;

class HomeApi {
    static void register(StandInServer srv) {
        Store st = srv.store;

        srv.on("Tenant/Getst", true, f -> {
            String only = f.str("tenantId");
            TreeMap<String, JsonArray> groups = new TreeMap<>();
            for (JsonObject t : st.tenants) {
                if (!only.isEmpty() && !only.equals(s(t, "Id")) && !only.equals(s(t, "ParentId"))) continue;
                JsonObject c = new JsonObject();
                c.addProperty("Id", s(t, "Id"));
                c.addProperty("Name", s(t, "Name"));
                groups.computeIfAbsent(s(t, "Initials"), k -> new JsonArray()).add(c);
            }
            JsonArray out = new JsonArray();
            groups.forEach((letter, childs) -> {
                JsonObject g = new JsonObject();
                g.addProperty("Initials", letter);
                g.add("Childs", childs);
                out.add(g);
            });
            return out;
        });

        srv.on("Tenant/Get", true, f -> Store.out(Store.need(st.tenants, f.str("Id"), "单位不存在"), "Rooms", "Initials"));

        srv.on("EntityRelation/GetTreesFlat", true, f -> st.trees());

        srv.on("Employee/GetsByTenantId", true, f -> {
            String only = f.str("tenantId");
            TreeMap<String, JsonArray> groups = new TreeMap<>();
            for (JsonObject t : st.tenants) {
                if (!only.isEmpty() && !only.equals(s(t, "Id"))) continue;
                JsonArray people = new JsonArray();
                for (JsonObject e : st.employees) {
                    if (!s(e, "TenantId").equals(s(t, "Id")) || Store.b(e, "Cancelled")) continue;
                    JsonObject p = new JsonObject();
                    p.addProperty("Id", s(e, "Id"));
                    p.addProperty("Name", s(e, "Name"));
                    p.addProperty("PhoneNo", s(e, "PhoneNo"));
                    people.add(p);
                }
                if (people.size() == 0) continue;
                JsonObject c = new JsonObject();
                c.addProperty("Id", s(t, "Id"));
                c.addProperty("Name", s(t, "Name"));
                c.add("Employees", people);
                groups.computeIfAbsent(s(t, "Initials"), k -> new JsonArray()).add(c);
            }
            JsonArray out = new JsonArray();
            groups.forEach((letter, childs) -> {
                JsonObject g = new JsonObject();
                g.addProperty("Initials", letter);
                g.add("Childs", childs);
                out.add(g);
            });
            return out;
        });

        srv.on("Assets/Get", true, f -> {
            JsonObject a = Store.find(st.assets, f.str("id"));
            if (a == null || i(a, "Type") != f.num("type", -1)) throw UserApi.fail("未找到该设备");
            JsonObject o = new JsonObject();
            o.addProperty("Type", s(st.seed.getAsJsonObject("AssetTypes"), s(a, "Type")));
            for (String k : new String[]{"SerialCode", "ModelName", "Name", "StartTime"}) o.addProperty(k, s(a, k));
            o.addProperty("OnLine", Store.b(a, "OnLine"));
            o.addProperty("TenantName", st.tenantName(s(a, "TenantId")));
            java.time.LocalDateTime start = Store.time(s(a, "StartTime"));
            o.addProperty("Days", start == null ? 0 : ChronoUnit.DAYS.between(start.toLocalDate(), st.now.toLocalDate()));
            o.addProperty("CT", i(a, "CT"));
            o.addProperty("PT", i(a, "PT"));
            return o;
        });

        srv.on("Home/Get", true, f -> home(st, Store.need(st.tenants, f.str("tenantId"), "单位不存在")));
    }

    private static JsonObject home(Store st, JsonObject t) {
        String id = s(t, "Id");
        Readings r = st.readings;
        LocalDate today = r.today, monthStart = today.withDayOfMonth(1), lastStart = monthStart.minusMonths(1);
        // month-on-month: this month so far against the same days of last month
        LocalDate lastSame = lastStart.plusDays(Math.min(today.getDayOfMonth(), lastStart.lengthOfMonth()) - 1);
        double[] now = r.range(id, monthStart, today), last = r.range(id, lastStart, lastSame);
        double[] lastMonth = r.range(id, lastStart, monthStart.minusDays(1)), year = r.range(id, today.withDayOfYear(1), today);
        JsonObject h = new JsonObject();
        h.addProperty("TotalContractCapacity", i(t, "ContractCapacity"));
        h.addProperty("SwitchingRoomCount", st.rooms(id).size());
        h.addProperty("QuantityThisMonth", Store.round(now[4], 2));
        h.addProperty("QuantityLastMonth", Store.round(lastMonth[4], 2));
        h.addProperty("QuantityThisYear", Store.round(year[4], 2));
        String[] names = {"TotalFee", "DegreeFee", "BaseFee", "PowerAdjustmentFee"};
        int[] idx = {10, 7, 8, 9};
        for (int k = 0; k < 4; k++) {
            h.addProperty(names[k], Store.round(now[idx[k]], 2));
            double before = last[idx[k]];
            h.addProperty(names[k] + "OverRatio", before == 0 ? 0 : Store.round((now[idx[k]] - before) / Math.abs(before) * 100, 2));
        }
        JsonObject curve = new JsonObject();
        JsonArray x = new JsonArray(), v = new JsonArray();
        List<String> bays = r.bayIds(id);
        for (LocalDate d = monthStart; !d.isAfter(today); d = d.plusDays(1)) {
            x.add(d.getYear() + "/" + d.getMonthValue() + "/" + d.getDayOfMonth());
            v.add(Store.round(r.day(bays, d)[4], 2));
        }
        curve.add("XAxis", x);
        curve.add("Value", v);
        h.add("QuantityCurve", curve);

        int[] p = new int[6]; // total, regular, temporary, executed, regular executed, temporary executed
        for (JsonObject j : st.patrols) {
            if (!s(j, "TenantId").equals(id) || !Store.sameMonth(s(j, "PatrolTime"), today)) continue;
            boolean regular = i(j, "PtrolNature") == 1, done = i(j, "State") >= 2;
            p[0]++;
            p[regular ? 1 : 2]++;
            if (done) {
                p[3]++;
                p[regular ? 4 : 5]++;
            }
        }
        JsonObject patrol = new JsonObject();
        patrol.addProperty("PlanCount", p[1]);
        patrol.addProperty("TotalCount", p[0]);
        patrol.addProperty("ExecutedCount", p[3]);
        patrol.addProperty("UnExecutedCount", p[0] - p[3]);
        patrol.addProperty("RegularCount", p[1]);
        patrol.addProperty("RegularExecutedCount", p[4]);
        patrol.addProperty("TemporaryCount", p[2]);
        patrol.addProperty("TemporaryExecutedCount", p[5]);
        patrol.addProperty("CompletionRate", rate(p[3], p[0]));
        h.add("PatrolThisMonth", patrol);

        int[] q = new int[6]; // total, user report, from alarm, applied, dispatched, completed
        for (JsonObject o : st.repairs) {
            if (!s(o, "SourceTenantId").equals(id) || !Store.sameMonth(s(o, "CreateTime"), today)) continue;
            q[0]++;
            q[i(o, "RepairSource") == 2 ? 2 : 1]++;
            int status = i(o, "Status");
            if (status == 1) q[3]++;
            if (status == 2 || status == 3) q[4]++;
            if (status == 4) q[5]++;
        }
        JsonObject repair = new JsonObject();
        repair.addProperty("TotalCount", q[0]);
        repair.addProperty("ApplyCount", q[3]);
        repair.addProperty("UserReportCount", q[1]);
        repair.addProperty("BugWarningCount", q[2]);
        repair.addProperty("DispatchCount", q[4]);
        repair.addProperty("CompletionCount", q[5]);
        repair.addProperty("InCompletionCount", q[0] - q[5]);
        repair.addProperty("CompletionRate", rate(q[5], q[0]));
        h.add("RepairThisMonth", repair);

        int all = 0, month = 0, done = 0;
        for (JsonObject a : st.alarms) {
            if (!s(a, "TenantId").equals(id)) continue;
            all++;
            if (!Store.sameMonth(s(a, "CreateTime"), today)) continue;
            month++;
            if (Store.b(a, "IsConfirmed")) done++;
        }
        JsonObject warning = new JsonObject();
        warning.addProperty("AddUpCount", all);
        warning.addProperty("TotalCount", month);
        warning.addProperty("ProcessedCount", done);
        warning.addProperty("UnProcessedCount", month - done);
        warning.addProperty("ProcessedRate", rate(done, month));
        h.add("WarningThisMonth", warning);

        JsonArray banners = new JsonArray();
        for (JsonElement b : st.seed.getAsJsonArray("Banners")) banners.add(b.deepCopy());
        h.add("Banners", banners);
        return h;
    }

    static double rate(int part, int whole) {
        return whole == 0 ? 0 : Store.round(part * 100.0 / whole, 2);
    }
}
