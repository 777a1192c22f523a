// Stand-in for the app's backend: patrol jobs and their reports; state 1 未执行 (save keeps a draft)
// → (submit) 2 已执行/待确认 → (confirm with a signature) 3 已完成.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import static standin.Store.i;
import static standin.Store.s;

class PatrolApi {
    static final String[] STATES = {"", "未执行", "已执行", "已完成"};
    static final String[] WEATHER = {"", "晴", "阴", "雨"};
    static final String[] ROOM_STATES = {"RoomHygieneStatus", "RoomLeakageStatus", "CableHydropsStatus", "InsulatingToolsStatus",
            "FireExtinguisherStatus", "RatGuardStatus"};

    /** Fills names and texts of a job from the ids it holds; builds its report from the unit's rooms and bays if it has none. */
    static void fill(Store st, JsonObject p) {
        Store.defaults(p, "Id No TenantId PatrolTime PatrolUserId PatrolUserPhone PatrolMemberIds PatrolScope PatrolAddress ContactUserName "
                + "ContactPhone CreateUserId CreateTime PatrolFinishTime ConfirmUserId ConfirmUserPhone ConfirmTime ElectricSign UpdateUserName "
                + "UpdateTime #PtrolNature #PtrolType #State #Weather #Temperature");
        int nature = i(p, "PtrolNature"), state = i(p, "State");
        p.addProperty("PatrolNature", nature);
        p.addProperty("PatrolNatureText", nature == 1 ? "定期" : "临时");
        p.addProperty("PatrolTypeText", nature == 1 ? "定期巡视" : "临时巡视");
        p.addProperty("Status", state);
        p.addProperty("StateText", STATES[Math.max(0, Math.min(3, state))]);
        p.addProperty("IsExecute", state >= 2 || i(p, "Weather") > 0);
        p.addProperty("TenantName", st.tenantName(s(p, "TenantId")));
        p.addProperty("PatrolUserName", st.name(s(p, "PatrolUserId")));
        if (s(p, "PatrolUserPhone").isEmpty()) p.addProperty("PatrolUserPhone", st.phone(s(p, "PatrolUserId")));
        StringBuilder names = new StringBuilder();
        for (String id : members(p)) names.append(names.length() > 0 ? "," : "").append(st.name(id));
        p.addProperty("PatrolMemberNames", names.toString());
        p.addProperty("CreateUserName", st.name(s(p, "CreateUserId")));
        p.addProperty("ConfirmUserName", st.name(s(p, "ConfirmUserId")));
        if (s(p, "ConfirmUserPhone").isEmpty()) p.addProperty("ConfirmUserPhone", st.phone(s(p, "ConfirmUserId")));
        JsonObject t = st.tenant(s(p, "TenantId"));
        p.addProperty("Latitude", Store.d(t, "Latitude"));
        p.addProperty("Longitude", Store.d(t, "Longitude"));
        if (!p.has("_Report")) p.add("_Report", template(st, s(p, "TenantId"), state >= 2));
    }

    static List<String> members(JsonObject p) {
        List<String> l = new ArrayList<>();
        for (String id : s(p, "PatrolMemberIds").split(",")) if (!id.trim().isEmpty()) l.add(id.trim());
        return l;
    }

    /** True when the user created, patrols (as leader or member) or confirms the job ("my patrols"). */
    static boolean takesPart(JsonObject p, String uid) {
        return s(p, "CreateUserId").equals(uid) || s(p, "PatrolUserId").equals(uid) || s(p, "ConfirmUserId").equals(uid)
                || members(p).contains(uid);
    }

    /** One record per room of the unit, with a device entry per bay; done=true fills it as a finished patrol. */
    private static JsonArray template(Store st, String tenantId, boolean done) {
        JsonArray out = new JsonArray();
        for (JsonElement r : st.rooms(tenantId)) {
            JsonObject room = new JsonObject(), src = r.getAsJsonObject(), rec = new JsonObject();
            room.addProperty("SwitchingRoomId", s(src, "Id"));
            room.addProperty("SwitchingRoomName", s(src, "Text"));
            room.addProperty("Result", done ? "巡视正常，设备运行良好" : "");
            room.addProperty("Suggest", done ? "无" : "");
            for (String k : ROOM_STATES) room.addProperty(k, 1);
            JsonArray power = new JsonArray();
            for (JsonElement c : src.getAsJsonArray("Childs"))
                for (JsonElement b : c.getAsJsonObject().getAsJsonArray("Childs")) {
                    JsonObject d = new JsonObject();
                    d.addProperty("DeviceId", s(b.getAsJsonObject(), "Id"));
                    d.addProperty("Name", s(c.getAsJsonObject(), "Text") + " " + s(b.getAsJsonObject(), "Text"));
                    d.addProperty("IsNormal", true);
                    Store.defaults(d, "ErrorDetail Attachment AssetsBugId AssetsBugNo");
                    power.add(d);
                }
            rec.add("Room", room);
            rec.add("Meter", new JsonArray());
            rec.add("Power", power);
            rec.add("Transfrom", new JsonArray());
            out.add(rec);
        }
        return out;
    }

    static void register(StandInServer srv) {
        Store st = srv.store;

        srv.on("PatrolJob/Gets", true, f -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject p : st.patrols) {
                if (f.num("State", 0) > 0 && i(p, "State") != f.num("State", 0)) continue;
                if (f.num("PtrolNature", 0) > 0 && i(p, "PtrolNature") != f.num("PtrolNature", 0)) continue;
                if (f.has("tenantId") && !f.personal() && !f.str("tenantId").equals(s(p, "TenantId"))) continue;
                if (f.personal() && !takesPart(p, f.uid())) continue;
                if (!f.inDateRange(s(p, "CreateTime"))) continue;
                if (!f.matches("KeyWord", s(p, "No"), s(p, "PatrolScope"), s(p, "TenantName"))) continue;
                rows.add(p);
            }
            Comparator<JsonObject> newest = Comparator.comparing((JsonObject p) -> s(p, "CreateTime")).reversed();
            rows.sort(f.num("orderType", 1) == 2 ? Comparator.comparing((JsonObject p) -> i(p, "State")).thenComparing(newest) : newest);
            return f.page(rows);
        });

        srv.on("PatrolJob/Get", true, f -> Store.out(Store.need(st.patrols, f.str("Id"), "巡视工单不存在")));

        srv.on("PatrolJob/Create", true, f -> {
            JsonObject t = Store.need(st.tenants, f.str("tenantId"), "请选择巡视单位");
            LocalDateTime when = Store.time(f.need("PatrolTime", "请选择巡视时间"));
            if (when == null) throw UserApi.fail("巡视时间格式错误");
            JsonObject leader = Store.need(st.employees, f.str("PatrolUserId"), "请选择巡视负责人");
            List<String> ids = new ArrayList<>();
            for (String id : f.str("PatrolMemberIds").split(",")) {
                if (id.trim().isEmpty()) continue;
                Store.need(st.employees, id.trim(), "巡视成员不存在");
                ids.add(id.trim());
            }
            int nature = f.num("PtrolNature", f.num("PatrolNature", 2));
            JsonObject p = new JsonObject();
            p.addProperty("Id", Store.newId());
            p.addProperty("No", st.nextNo(st.patrols, "No", "XS"));
            p.addProperty("TenantId", s(t, "Id"));
            p.addProperty("PtrolNature", nature == 1 ? 1 : 2);
            p.addProperty("PtrolType", nature == 1 ? 1 : 2);
            p.addProperty("PatrolTime", Store.fmt(when));
            p.addProperty("PatrolUserId", s(leader, "Id"));
            p.addProperty("PatrolUserPhone", f.has("PatrolUserPhone") ? f.str("PatrolUserPhone") : s(leader, "PhoneNo"));
            p.addProperty("PatrolMemberIds", String.join(",", ids));
            p.addProperty("PatrolScope", f.str("PatrolScope"));
            p.addProperty("PatrolAddress", f.has("PatrolAddress") ? f.str("PatrolAddress") : s(t, "Address"));
            p.addProperty("ContactUserName", f.has("ContactUserName") ? f.str("ContactUserName") : s(t, "ContactPerson"));
            p.addProperty("ContactPhone", f.has("ContactPhone") ? f.str("ContactPhone") : s(t, "MobilePhone"));
            p.addProperty("CreateUserId", f.uid());
            p.addProperty("CreateTime", Store.fmt(LocalDateTime.now()));
            p.addProperty("State", 1);
            fill(st, p);
            st.patrols.add(p);
            return Store.out(p);
        });

        srv.on("PatrolJob/GetReport", true, f -> {
            JsonObject p = Store.need(st.patrols, f.str("jobid"), "巡视工单不存在");
            JsonObject o = new JsonObject();
            o.addProperty("ReportName", s(p, "TenantName") + "巡视报告");
            int weather = i(p, "Weather");
            o.addProperty("Weather", WEATHER[Math.max(0, Math.min(3, weather))]);
            o.addProperty("Temperature", weather == 0 ? "" : String.valueOf(i(p, "Temperature")));
            for (String k : new String[]{"ElectricSign", "ConfirmUserId", "ConfirmUserName", "ConfirmUserPhone", "PatrolUserName",
                    "PatrolMemberNames", "PatrolTime", "CreateUserName", "UpdateUserName"}) o.addProperty(k, s(p, k));
            o.add("RecordDetail", p.get("_Report").deepCopy());
            return o;
        });

        srv.on("PatrolJob/SubmitRecord", true, f -> {
            JsonObject p = Store.need(st.patrols, f.str("jobid"), "巡视工单不存在");
            if (i(p, "State") != 1) throw UserApi.fail("该巡视工单已提交");
            if (!s(p, "PatrolUserId").equals(f.uid()) && !members(p).contains(f.uid())) throw UserApi.fail("只有巡视人员可以执行巡视");
            int weather = f.num("weather", 0), temperature = f.num("temperature", 999);
            if (weather < 1 || weather > 3) throw UserApi.fail("请选择天气");
            if (temperature < -45 || temperature > 45) throw UserApi.fail("请输入正确的气温");
            JsonObject confirmer = Store.need(st.employees, f.str("confirmUserId"), "请选择确认人");
            JsonArray records = records(st, f.need("records", "巡视内容不能为空"));
            p.add("_Report", records);
            p.addProperty("Weather", weather);
            p.addProperty("Temperature", temperature);
            p.addProperty("ConfirmUserId", s(confirmer, "Id"));
            p.addProperty("ConfirmUserPhone", f.has("confirmUserPhone") ? f.str("confirmUserPhone") : s(confirmer, "PhoneNo"));
            p.addProperty("UpdateUserName", s(f.user, "Name"));
            p.addProperty("UpdateTime", Store.fmt(LocalDateTime.now()));
            if ("true".equalsIgnoreCase(f.str("isSubmit"))) {
                p.addProperty("State", 2);
                p.addProperty("PatrolFinishTime", Store.fmt(LocalDateTime.now()));
            }
            fill(st, p);
            return "";
        });

        srv.on("PatrolJob/ConfirmRecord", true, f -> {
            JsonObject p = Store.need(st.patrols, f.str("jobid"), "巡视工单不存在");
            if (i(p, "State") != 2) throw UserApi.fail("该巡视工单不在待确认状态");
            if (!s(p, "ConfirmUserId").equals(f.uid())) throw UserApi.fail("只有确认人可以确认");
            p.addProperty("ElectricSign", f.need("ElectricSign", "请先签字"));
            p.addProperty("ConfirmTime", Store.fmt(LocalDateTime.now()));
            p.addProperty("State", 3);
            fill(st, p);
            return "";
        });
    }

    /** The submitted RecordDetail list, checked and cleaned (local file lists dropped, linked defects resolved). */
    private static JsonArray records(Store st, String json) {
        JsonArray a;
        try {
            a = JsonParser.parseString(json).getAsJsonArray();
        } catch (RuntimeException e) {
            throw UserApi.fail("巡视内容格式错误");
        }
        for (JsonElement e : a) {
            JsonObject rec = e.getAsJsonObject(), room = rec.getAsJsonObject("Room");
            if (room == null) throw UserApi.fail("巡视内容格式错误");
            for (String k : ROOM_STATES) {
                int v = i(room, k), max = Arrays.asList(ROOM_STATES).indexOf(k) < 3 ? 2 : 3;
                if (v < 1 || v > max) throw UserApi.fail("请完善" + s(room, "SwitchingRoomName") + "的巡视项目");
            }
            Store.defaults(room, "SwitchingRoomId SwitchingRoomName Result Suggest");
            for (String k : new String[]{"Meter", "Power", "Transfrom"}) if (!rec.has(k) || !rec.get(k).isJsonArray()) rec.add(k, new JsonArray());
            for (JsonElement d : rec.getAsJsonArray("Power")) {
                JsonObject dev = d.getAsJsonObject();
                dev.remove("mFIles");
                Store.defaults(dev, "DeviceId Name ErrorDetail Attachment AssetsBugId AssetsBugNo ?IsNormal");
                if (!s(dev, "AssetsBugId").isEmpty())
                    dev.addProperty("AssetsBugNo", s(Store.need(st.bugs, s(dev, "AssetsBugId"), "关联的缺陷工单不存在"), "No"));
            }
        }
        return a;
    }
}
