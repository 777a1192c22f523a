// Stand-in for the app's backend: the user's feedback and the replies to it.
package standin;

import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static standin.Store.s;

class FeedbackApi {
    static void fill(Store st, JsonObject x) {
        Store.defaults(x, "Id UserId Content CreateTime Url AttachmentKey ReplyUserName ReplyContent ReplyTime");
        x.addProperty("Name", st.name(s(x, "UserId")));
        x.addProperty("IsReply", !s(x, "ReplyContent").isEmpty());
    }

    static void register(StandInServer srv) {
        Store st = srv.store;

        srv.on("Feedback/Gets", true, f -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject x : st.feedback) if (s(x, "UserId").equals(f.uid())) rows.add(x);
            rows.sort(Comparator.comparing((JsonObject x) -> s(x, "CreateTime")).reversed());
            return f.page(rows);
        });

        srv.on("Feedback/Create", true, f -> {
            JsonObject x = new JsonObject();
            x.addProperty("Id", Store.newId());
            x.addProperty("UserId", f.uid());
            x.addProperty("Content", f.need("content", "请输入反馈内容"));
            x.addProperty("CreateTime", Store.fmt(LocalDateTime.now()));
            x.addProperty("Url", f.str("url"));
            x.addProperty("AttachmentKey", f.str("attachmentkey"));
            fill(st, x);
            st.feedback.add(x);
            return "";
        });
    }
}
