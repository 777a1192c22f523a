// Stand-in for the app's backend: defects (AssetsBug) and their state machine
// 1 登记 → (Assign) 2 消缺 → (ProcessBug) 3 验收 → (ReceiveBug) 4 完成; Remove withdraws a defect in state 1.
package standin;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static standin.Store.i;
import static standin.Store.s;

/**
 * Keeps defects in the store's bug list and moves each through statuses 1 to 4, with one handler
 * per step. Each step looks the defect up by Id, checks its status and that the caller is the one
 * the step names (the reporter assigns or withdraws, the set processor processes, the set receiver
 * accepts), writes the new fields, then reruns fill so names, phones, texts and tenant coordinates
 * match the ids. Create checks the tenant, that the asset lies under it, a rank from 1 to 3 and a
 * parsable detect time, and numbers the defect with the QX prefix. The list filters by status,
 * rank, tenant (or, when personal, defects the caller takes part in), date and words. Ordetype 2
 * sorts by status, then newest ReportTime first; any other value sorts newest first.
 */
class AssetsBugApi {
    static final String[] RANKS = {"", "一般", "紧急", "严重"};
    static final String[] STATES = {"", "待派单", "待消缺", "待验收", "已完成"};

    /** Fills the names and texts of a defect from the ids it holds. */
    static void fill(Store st, JsonObject x) {
        Store.defaults(x, "Id No TenantId AssetsId Description Detecter DetectTime ReportTime ReporterId AttachmentKey AttachmentUrl "
                + "AssignTime AssignerId ProcessDue ProcessorId ProcessorPhone ProcessTime RealProcessorId ReceiverId RealAssetsId Reason "
                + "Statement ReceiveTime RealReceiverId Situation #Rank #Status ?IsProcessed ?IsReceived ?IsRealProcessed");
        String reporter = s(x, "ReporterId");
        x.addProperty("CreateUserId", reporter);
        x.addProperty("Reporter", st.name(reporter));
        x.addProperty("ReportTenantId", s(st.employee(reporter), "TenantId"));
        x.addProperty("ReportTenantName", st.tenantName(s(st.employee(reporter), "TenantId")));
        x.addProperty("TenantName", st.tenantName(s(x, "TenantId")));
        x.addProperty("AssetsName", st.nodeName(s(x, "TenantId"), s(x, "AssetsId")));
        x.addProperty("RealAssetsName", st.nodeName(s(x, "TenantId"), s(x, "RealAssetsId")));
        x.addProperty("AssignerName", st.name(s(x, "AssignerId")));
        x.addProperty("AssignerPhone", st.phone(s(x, "AssignerId")));
        x.addProperty("Processor", st.name(s(x, "ProcessorId")));
        if (s(x, "ProcessorPhone").isEmpty()) x.addProperty("ProcessorPhone", st.phone(s(x, "ProcessorId")));
        x.addProperty("RealProcessor", st.name(s(x, "RealProcessorId")));
        x.addProperty("Receiver", st.name(s(x, "ReceiverId")));
        x.addProperty("RealReceiver", st.name(s(x, "RealReceiverId")));
        x.addProperty("RankName", RANKS[Math.max(0, Math.min(3, i(x, "Rank")))]);
        x.addProperty("StatusName", STATES[Math.max(0, Math.min(4, i(x, "Status")))]);
        JsonObject t = st.tenant(s(x, "TenantId"));
        x.addProperty("Latitude", Store.d(t, "Latitude"));
        x.addProperty("Longitude", Store.d(t, "Longitude"));
    }

    /** True when the user reported, assigned, handles or accepts the defect ("my defects"). */
    static boolean takesPart(JsonObject x, String uid) {
        for (String k : new String[]{"ReporterId", "AssignerId", "ProcessorId", "RealProcessorId", "ReceiverId", "RealReceiverId"})
            if (s(x, k).equals(uid)) return true;
        return false;
    }

    static void register(StandInServer srv) {
        Store st = srv.store;

        srv.on("AssetsBug/Gets", true, f -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject x : st.bugs) {
                if (f.num("status", 0) > 0 && i(x, "Status") != f.num("status", 0)) continue;
                if (f.num("Rank", 0) > 0 && i(x, "Rank") != f.num("Rank", 0)) continue;
                if (f.has("tenantId") && !f.personal() && !f.str("tenantId").equals(s(x, "TenantId"))) continue;
                if (f.personal() && !takesPart(x, f.uid())) continue;
                if (!f.inDateRange(s(x, "ReportTime"))) continue;
                if (!f.matches("MultiWord", s(x, "No"), s(x, "Description"), s(x, "TenantName"))) continue;
                rows.add(x);
            }
            Comparator<JsonObject> newest = Comparator.comparing((JsonObject x) -> s(x, "ReportTime")).reversed();
            rows.sort(f.num("ordetype", 1) == 2 ? Comparator.comparing((JsonObject x) -> i(x, "Status")).thenComparing(newest) : newest);
            return f.page(rows);
        });

        srv.on("AssetsBug/Get", true, f -> Store.out(Store.need(st.bugs, f.str("Id"), "缺陷工单不存在")));

        srv.on("AssetsBug/Create", true, f -> {
            String tenant = s(Store.need(st.tenants, f.str("tenantId"), "请选择单位"), "Id");
            String asset = f.need("assetsId", "请选择设备");
            if (st.path(tenant, asset) == null) throw UserApi.fail("设备不属于该单位");
            int rank = f.num("rank", 0);
            if (rank < 1 || rank > 3) throw UserApi.fail("请选择缺陷等级");
            String description = f.need("description", "请输入缺陷描述");
            LocalDateTime detect = Store.time(f.need("detecttime", "请选择发现时间"));
            if (detect == null) throw UserApi.fail("发现时间格式错误");
            JsonObject x = new JsonObject();
            x.addProperty("Id", Store.newId());
            x.addProperty("No", st.nextNo(st.bugs, "No", "QX"));
            x.addProperty("TenantId", tenant);
            x.addProperty("AssetsId", asset);
            x.addProperty("Rank", rank);
            x.addProperty("Description", description);
            x.addProperty("Detecter", f.has("detecter") ? f.str("detecter") : s(f.user, "Name"));
            x.addProperty("DetectTime", Store.fmt(detect));
            x.addProperty("ReportTime", Store.fmt(LocalDateTime.now()));
            x.addProperty("ReporterId", f.uid());
            x.addProperty("AttachmentKey", f.str("attachmentkey"));
            x.addProperty("AttachmentUrl", f.str("attachmenturl"));
            x.addProperty("Status", 1);
            fill(st, x);
            st.bugs.add(x);
            return new JsonPrimitive(s(x, "Id"));
        });

        srv.on("AssetsBug/Remove", true, f -> {
            JsonObject x = Store.need(st.bugs, f.str("Id"), "缺陷工单不存在");
            if (i(x, "Status") != 1) throw UserApi.fail("已派单的缺陷工单不能撤销");
            if (!s(x, "ReporterId").equals(f.uid())) throw UserApi.fail("只有登记人可以撤销");
            st.bugs.remove(x);
            return "";
        });

        srv.on("AssetsBug/Assign", true, f -> {
            JsonObject x = Store.need(st.bugs, f.str("Id"), "缺陷工单不存在");
            if (i(x, "Status") != 1) throw UserApi.fail("该缺陷工单已派单");
            if (!s(x, "ReporterId").equals(f.uid())) throw UserApi.fail("只有登记人可以派单");
            LocalDateTime due = Store.time(f.need("processdue", "请选择处理期限"));
            if (due == null) throw UserApi.fail("处理期限格式错误");
            JsonObject who = Store.need(st.employees, f.str("processorId"), "请选择处理人");
            x.addProperty("Status", 2);
            x.addProperty("AssignTime", Store.fmt(LocalDateTime.now()));
            x.addProperty("AssignerId", f.uid());
            x.addProperty("ProcessDue", Store.fmt(due));
            x.addProperty("ProcessorId", s(who, "Id"));
            x.addProperty("ProcessorPhone", f.has("phoneno") ? f.str("phoneno") : s(who, "PhoneNo"));
            fill(st, x);
            return "";
        });

        srv.on("ProcessBug/Create", true, f -> {
            JsonObject x = Store.need(st.bugs, f.str("Id"), "缺陷工单不存在");
            if (i(x, "Status") != 2) throw UserApi.fail("该缺陷工单不在待消缺状态");
            if (!s(x, "ProcessorId").equals(f.uid())) throw UserApi.fail("只有处理人可以消缺");
            JsonObject receiver = Store.need(st.employees, f.str("receiverId"), "请选择验收人");
            String asset = f.has("assetsid") ? f.str("assetsid") : s(x, "AssetsId");
            if (st.path(s(x, "TenantId"), asset) == null) throw UserApi.fail("设备不属于该单位");
            LocalDateTime at = f.has("processtime") ? Store.time(f.str("processtime")) : LocalDateTime.now();
            if (at == null) throw UserApi.fail("消缺时间格式错误");
            JsonObject real = Store.find(st.employees, f.str("processorId"));
            x.addProperty("Status", 3);
            x.addProperty("ProcessTime", Store.fmt(at));
            x.addProperty("RealProcessorId", real == null ? f.uid() : s(real, "Id"));
            x.addProperty("ReceiverId", s(receiver, "Id"));
            x.addProperty("IsProcessed", !"false".equalsIgnoreCase(f.str("isprocessed")));
            x.addProperty("RealAssetsId", asset);
            x.addProperty("Reason", f.str("reason"));
            x.addProperty("Statement", f.str("statement"));
            fill(st, x);
            return "";
        });

        srv.on("ReceiveBug/Create", true, f -> {
            JsonObject x = Store.need(st.bugs, f.str("Id"), "缺陷工单不存在");
            if (i(x, "Status") != 3) throw UserApi.fail("该缺陷工单不在待验收状态");
            if (!s(x, "ReceiverId").equals(f.uid())) throw UserApi.fail("只有验收人可以验收");
            x.addProperty("Status", 4);
            x.addProperty("ReceiveTime", Store.fmt(LocalDateTime.now()));
            x.addProperty("RealReceiverId", f.uid());
            x.addProperty("IsReceived", !"false".equalsIgnoreCase(f.str("isreceived")));
            x.addProperty("IsRealProcessed", !"false".equalsIgnoreCase(f.str("isprocessed")));
            x.addProperty("Situation", f.str("situation"));
            fill(st, x);
            return "";
        });
    }
}
