// Stand-in for the app's backend: repair orders and their state machine
// 1 受理 → (Assign) 2 抢修 → (RepairOrderProcess) 3 归档 → (RepairOrderFile) 4 完成; Remove withdraws an order in state 1.
package standin;

import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static standin.Store.i;
import static standin.Store.s;

class RepairApi {
    static final String[] LEVELS = {"", "一般", "重要", "紧急"};
    static final String[] STATES = {"", "待派单", "待抢修", "待归档", "已完成"};

    /** Fills the names and texts of a repair order from the ids it holds. */
    static void fill(Store st, JsonObject o) {
        Store.defaults(o, "Id OrderCode SourceTenantId Address ContactPerson ContactPhoneNo WarningId Situation ReceivePersonId "
                + "ReceiveTime AssignTime AssignerId RepairTenantId ChargePersonId ChargePhoneNo ArriveTime ProcessTime RecoverTime "
                + "ProcessRecord ProcessPersonId CompleteTime FileTime FilePersonId #RepairSource #EmergencyLevel #Status");
        o.addProperty("CreateTime", s(o, "ReceiveTime"));
        o.addProperty("ReceivePersonName", st.name(s(o, "ReceivePersonId")));
        o.addProperty("ReceivePhoneNo", st.phone(s(o, "ReceivePersonId")));
        o.addProperty("RepairSourceName", i(o, "RepairSource") == 2 ? "故障报警" : "用户报修");
        String level = LEVELS[Math.max(0, Math.min(3, i(o, "EmergencyLevel")))];
        o.addProperty("EmergencyLevelName", level);
        o.addProperty("EmergencyLevelText", level);
        o.addProperty("SourceTenantName", st.tenantName(s(o, "SourceTenantId")));
        o.addProperty("RepairTenantName", st.tenantName(s(o, "RepairTenantId")));
        o.addProperty("AssignerName", st.name(s(o, "AssignerId")));
        o.addProperty("AssignerPhone", st.phone(s(o, "AssignerId")));
        o.addProperty("ChargePersonName", st.name(s(o, "ChargePersonId")));
        if (s(o, "ChargePhoneNo").isEmpty()) o.addProperty("ChargePhoneNo", st.phone(s(o, "ChargePersonId")));
        o.addProperty("ProcessPersonName", st.name(s(o, "ProcessPersonId")));
        o.addProperty("FilePersonName", st.name(s(o, "FilePersonId")));
        String state = STATES[Math.max(0, Math.min(4, i(o, "Status")))];
        o.addProperty("StatusName", state);
        o.addProperty("StatusText", state);
        JsonObject t = st.tenant(s(o, "SourceTenantId"));
        o.addProperty("Latitude", Store.d(t, "Latitude"));
        o.addProperty("Longitude", Store.d(t, "Longitude"));
    }

    /** True when the user received, assigned, leads, handled or archived the order ("my repairs"). */
    static boolean takesPart(JsonObject o, String uid) {
        for (String k : new String[]{"ReceivePersonId", "AssignerId", "ChargePersonId", "ProcessPersonId", "FilePersonId"})
            if (s(o, k).equals(uid)) return true;
        return false;
    }

    static void register(StandInServer srv) {
        Store st = srv.store;

        srv.on("RepairOrderReceive/Gets", true, f -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : st.repairs) {
                if (f.num("status", 0) > 0 && i(o, "Status") != f.num("status", 0)) continue;
                if (f.num("EmergencyLevel", 0) > 0 && i(o, "EmergencyLevel") != f.num("EmergencyLevel", 0)) continue;
                if (f.has("tenantId") && !f.personal() && !f.str("tenantId").equals(s(o, "SourceTenantId"))) continue;
                if (f.personal() && !takesPart(o, f.uid())) continue;
                if (!f.inDateRange(s(o, "CreateTime"))) continue;
                if (!f.matches("KeyWord", s(o, "OrderCode"), s(o, "Situation"), s(o, "SourceTenantName"))) continue;
                rows.add(o);
            }
            Comparator<JsonObject> newest = Comparator.comparing((JsonObject o) -> s(o, "CreateTime")).reversed();
            rows.sort(f.num("ordetype", 1) == 2 ? Comparator.comparing((JsonObject o) -> i(o, "Status")).thenComparing(newest) : newest);
            return f.page(rows);
        });

        srv.on("RepairOrderReceive/Get", true, f -> Store.out(Store.need(st.repairs, f.str("Id"), "抢修工单不存在")));

        srv.on("RepairOrderReceive/GetByWarningId", true, f -> {
            String warning = f.str("Id");
            for (JsonObject o : st.repairs) if (!warning.isEmpty() && s(o, "WarningId").equals(warning)) return Store.out(o);
            throw UserApi.fail("该报警没有抢修工单");
        });

        srv.on("RepairOrderReceive/Create", true, f -> {
            JsonObject t = Store.need(st.tenants, f.str("sourcetenantId"), "请选择报修单位");
            int source = f.num("repairsource", 1), level = f.num("emergencylevel", 0);
            if (source != 1 && source != 2) throw UserApi.fail("报修来源错误");
            if (level < 1 || level > 3) throw UserApi.fail("请选择紧急程度");
            String situation = f.need("situation", "请输入故障描述");
            JsonObject alarm = null;
            if (source == 2) {
                alarm = Store.need(st.alarms, f.str("warningId"), "报警不存在");
                for (JsonObject o : st.repairs) if (s(o, "WarningId").equals(s(alarm, "Id"))) throw UserApi.fail("该报警已报修");
            }
            String now = Store.fmt(LocalDateTime.now());
            JsonObject o = new JsonObject();
            o.addProperty("Id", Store.newId());
            o.addProperty("OrderCode", st.nextNo(st.repairs, "OrderCode", "QR"));
            o.addProperty("SourceTenantId", s(t, "Id"));
            o.addProperty("Address", f.has("address") ? f.str("address") : s(t, "Address"));
            o.addProperty("ContactPerson", f.has("contactperson") ? f.str("contactperson") : s(t, "ContactPerson"));
            o.addProperty("ContactPhoneNo", f.has("contactphoneno") ? f.str("contactphoneno") : s(t, "MobilePhone"));
            o.addProperty("RepairSource", source);
            o.addProperty("EmergencyLevel", level);
            o.addProperty("Situation", situation);
            o.addProperty("WarningId", alarm == null ? "" : s(alarm, "Id"));
            o.addProperty("ReceivePersonId", f.uid());
            o.addProperty("ReceiveTime", now);
            o.addProperty("Status", 1);
            fill(st, o);
            st.repairs.add(o);
            if (alarm != null) alarm.addProperty("IsReported", true);
            return Store.out(o);
        });

        srv.on("RepairOrderReceive/Remove", true, f -> {
            JsonObject o = own(st, f, 1, "ReceivePersonId", "已派单的抢修工单不能撤销", "只有受理人可以撤销");
            st.repairs.remove(o);
            JsonObject alarm = Store.find(st.alarms, s(o, "WarningId"));
            if (alarm != null) alarm.addProperty("IsReported", false);
            return "";
        });

        srv.on("RepairOrderReceive/Assign", true, f -> {
            JsonObject o = own(st, f, 1, "ReceivePersonId", "该抢修工单已派单", "只有受理人可以派单");
            JsonObject unit = Store.need(st.tenants, f.str("repairtenantId"), "请选择抢修单位");
            JsonObject who = Store.need(st.employees, f.str("chargepersonId"), "请选择负责人");
            if (!s(who, "TenantId").equals(s(unit, "Id"))) throw UserApi.fail("负责人不属于该抢修单位");
            o.addProperty("Status", 2);
            o.addProperty("AssignTime", Store.fmt(LocalDateTime.now()));
            o.addProperty("AssignerId", f.uid());
            o.addProperty("RepairTenantId", s(unit, "Id"));
            o.addProperty("ChargePersonId", s(who, "Id"));
            o.addProperty("ChargePhoneNo", f.has("phoneno") ? f.str("phoneno") : s(who, "PhoneNo"));
            fill(st, o);
            return "";
        });

        srv.on("RepairOrderProcess/Create", true, f -> {
            JsonObject o = own(st, f, 2, "ChargePersonId", "该抢修工单不在待抢修状态", "只有抢修负责人可以填写抢修记录");
            String[] keys = {"arrivetime", "processtime", "recovertime"}, fields = {"ArriveTime", "ProcessTime", "RecoverTime"};
            String[] names = {"到达现场时间", "故障排除时间", "恢复送电时间"};
            LocalDateTime[] times = new LocalDateTime[3];
            for (int k = 0; k < 3; k++) {
                times[k] = Store.time(f.str(keys[k]));
                if (times[k] == null) throw UserApi.fail("请选择" + names[k]);
            }
            String record = f.need("processrecord", "请输入现场抢修记录");
            for (int k = 0; k < 3; k++) o.addProperty(fields[k], Store.fmt(times[k]));
            o.addProperty("ProcessRecord", record);
            o.addProperty("ProcessPersonId", f.uid());
            o.addProperty("CompleteTime", Store.fmt(LocalDateTime.now()));
            o.addProperty("Status", 3);
            fill(st, o);
            return "";
        });

        srv.on("RepairOrderFile/Create", true, f -> {
            JsonObject o = own(st, f, 3, "ReceivePersonId", "该抢修工单不在待归档状态", "只有受理人可以归档");
            LocalDateTime at = f.has("filetime") ? Store.time(f.str("filetime")) : LocalDateTime.now();
            if (at == null) throw UserApi.fail("归档时间格式错误");
            o.addProperty("FileTime", Store.fmt(at));
            o.addProperty("FilePersonId", f.uid());
            o.addProperty("Status", 4);
            fill(st, o);
            return "";
        });
    }

    /** The order named by Id, refused unless it is in state and the caller is the person in field who. */
    private static JsonObject own(Store st, Form f, int state, String who, String wrongState, String wrongUser) {
        JsonObject o = Store.need(st.repairs, f.str("Id"), "抢修工单不存在");
        if (i(o, "Status") != state) throw UserApi.fail(wrongState);
        if (!s(o, who).equals(f.uid())) throw UserApi.fail(wrongUser);
        return o;
    }
}
