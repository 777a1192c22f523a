// Stand-in for the app's backend: alarms (list with filters, details, confirmation).
package standin;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static standin.Store.b;
import static standin.Store.i;
import static standin.Store.s;

/**
 * Serves alarms from the store's alarm list through three handlers: a filtered, sorted page, one
 * alarm by Id, and confirmation. Confirmation refuses an alarm already confirmed and needs a
 * description, then stamps the confirmer and times and reruns fill so the derived names follow the
 * new ids. Order 2 sorts newest CreateTime first, and 3 puts the highest Level first. Any other
 * order puts unconfirmed alarms before confirmed ones, newest first within each.
 */
class AlarmApi {
    static final String[] LEVELS = {"", "一般事件", "轻微警告", "普通警告", "严重警告"};

    /** Fills the names and texts an alarm shows from its unit and asset. */
    static void fill(Store st, JsonObject a) {
        Store.defaults(a, "Id TenantId AssetsId Signal Description Value ThresholdValue CreateTime ConfirmTime ConfirmPersonId "
                + "HandleDescription CreateUser UpdateTime UpdateUser #Level #Type ?IsRecovery ?IsConfirmed ?IsReported");
        if (!a.has("Status")) a.addProperty("Status", 1);
        a.addProperty("TenantName", st.tenantName(s(a, "TenantId")));
        a.addProperty("Time", s(a, "CreateTime"));
        a.addProperty("LevelText", LEVELS[Math.max(0, Math.min(4, i(a, "Level")))]);
        a.addProperty("TypeText", s(st.seed.getAsJsonObject("AlarmTypes"), s(a, "Type")));
        JsonObject asset = Store.find(st.assets, s(a, "AssetsId"));
        List<JsonObject> path = asset == null ? null : st.path(s(a, "TenantId"), s(asset, "BayId"));
        a.addProperty("AssetsName", s(asset, "Name"));
        a.addProperty("SwitchRoomId", path == null ? "" : s(path.get(0), "Id"));
        a.addProperty("SwitchRoomName", path == null ? "" : s(path.get(0), "Text"));
        a.addProperty("CabinetId", path == null || path.size() < 2 ? "" : s(path.get(1), "Id"));
        a.addProperty("CabinetName", path == null || path.size() < 2 ? "" : s(path.get(1), "Text"));
        a.addProperty("ConfirmPersonName", st.name(s(a, "ConfirmPersonId")));
    }

    static void register(StandInServer srv) {
        Store st = srv.store;

        srv.on("Warning/Gets", true, f -> {
            List<JsonObject> rows = new ArrayList<>();
            String confirmed = f.str("isconfirmed"), word = f.has("mutliword") ? "mutliword" : "multiword";
            for (JsonObject a : st.alarms) {
                if (!confirmed.isEmpty() && b(a, "IsConfirmed") != Boolean.parseBoolean(confirmed)) continue;
                if (f.num("warninglevel", 0) > 0 && i(a, "Level") != f.num("warninglevel", 0)) continue;
                if (f.has("tenantId") && !f.str("tenantId").equals(s(a, "TenantId"))) continue;
                if (!f.inDateRange(s(a, "CreateTime"))) continue;
                if (!f.matches(word, s(a, "Description"), s(a, "TenantName"), s(a, "AssetsName"))) continue;
                rows.add(a);
            }
            Comparator<JsonObject> newest = Comparator.comparing((JsonObject a) -> s(a, "CreateTime")).reversed();
            int order = f.num("order", 1);
            if (order == 2) rows.sort(newest);
            else if (order == 3) rows.sort(Comparator.comparing((JsonObject a) -> -i(a, "Level")).thenComparing(newest));
            else rows.sort(Comparator.comparing((JsonObject a) -> b(a, "IsConfirmed")).thenComparing(newest));
            return f.page(rows);
        });

        srv.on("Warning/Get", true, f -> Store.out(Store.need(st.alarms, f.str("Id"), "报警不存在")));

        srv.on("Warning/Confirm", true, f -> {
            JsonObject a = Store.need(st.alarms, f.str("Id"), "报警不存在");
            if (b(a, "IsConfirmed")) throw UserApi.fail("该报警已确认");
            String text = f.need("description", "请输入处理描述");
            String now = Store.fmt(java.time.LocalDateTime.now());
            a.addProperty("IsConfirmed", true);
            a.addProperty("ConfirmTime", now);
            a.addProperty("ConfirmPersonId", f.uid());
            a.addProperty("HandleDescription", text);
            a.addProperty("UpdateTime", now);
            a.addProperty("UpdateUser", s(f.user, "Name"));
            fill(st, a);
            return "";
        });
    }
}
