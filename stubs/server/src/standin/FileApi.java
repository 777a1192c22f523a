// Stand-in for the app's backend: file upload, the stored and seeded files under /files/ (with byte ranges so a
// download can resume) and the web pages under /page/.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Locale;

import static standin.Store.s;

class FileApi {
    static void register(StandInServer srv) {
        Store st = srv.store;

        srv.on("File/Upload", true, f -> {
            String key = f.need("filekey", "参数错误");
            if (!Store.ticketOk("filekey", key, "randnumber", f.need("randnumber", "参数错误"), f.str("ticket")))
                throw UserApi.fail("签名校验失败");
            if (f.fileData.isEmpty()) throw UserApi.fail("请选择要上传的文件");
            String attachment = Store.newId().replace("-", "");
            JsonArray urls = new JsonArray();
            for (int k = 0; k < f.fileData.size(); k++) {
                String original = f.fileNames.get(k);
                int dot = original.lastIndexOf('.');
                String ext = dot < 0 ? "" : original.substring(dot).replaceAll("[^A-Za-z0-9.]", "").toLowerCase(Locale.ROOT);
                String name = key.replaceAll("[^A-Za-z0-9]", "") + "-" + attachment.substring(0, 12) + "-" + (k + 1) + ext;
                st.files.put(name, f.fileData.get(k));
                JsonObject u = new JsonObject();
                u.addProperty("Url", "/files/" + name);
                urls.add(u);
            }
            JsonObject o = new JsonObject();
            o.addProperty("AttachmentKey", attachment);
            o.add("FileUrls", urls);
            return o;
        });
    }

    /** GET or HEAD of /files/<name> (Range: bytes=a-b, a-, -n) and /page/<name>. */
    static void serve(StandInServer srv, HttpExchange ex, String path) throws IOException {
        String method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
        if (!method.equals("GET") && !method.equals("HEAD")) {
            StandInServer.send(ex, 405, "text/plain; charset=utf-8", new byte[0]);
            return;
        }
        String name = URLDecoder.decode(path.substring(path.indexOf('/', 1) + 1), "UTF-8");
        if (path.startsWith("/page/")) {
            JsonObject pages = srv.store.seed.getAsJsonObject("Pages");
            if (!pages.has(name)) {
                StandInServer.send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            StandInServer.send(ex, 200, "text/html; charset=utf-8", s(pages, name).getBytes(StandardCharsets.UTF_8));
            return;
        }
        byte[] data = srv.store.files.get(name);
        if (data == null) {
            StandInServer.send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        String type = name.endsWith(".png") ? "image/png" : name.endsWith(".jpg") || name.endsWith(".jpeg") ? "image/jpeg"
                : name.endsWith(".apk") ? "application/vnd.android.package-archive" : "application/octet-stream";
        String range = ex.getRequestHeaders().getFirst("Range");
        int status = 200, from = 0, to = data.length - 1;
        if (range != null && range.startsWith("bytes=") && !range.contains(",")) {
            String[] p = range.substring(6).trim().split("-", -1);
            try {
                if (p[0].isEmpty()) {
                    from = Math.max(0, data.length - Integer.parseInt(p[1]));
                } else {
                    from = Integer.parseInt(p[0]);
                    if (!p[1].isEmpty()) to = Math.min(to, Integer.parseInt(p[1]));
                }
            } catch (NumberFormatException e) {
                from = data.length;
            }
            if (from >= data.length || from > to) {
                ex.getResponseHeaders().set("Content-Range", "bytes */" + data.length);
                StandInServer.send(ex, 416, type, new byte[0]);
                return;
            }
            status = 206;
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + data.length);
        }
        byte[] body = Arrays.copyOfRange(data, from, to + 1);
        if (method.equals("HEAD")) ex.getResponseHeaders().set("Content-Length", String.valueOf(body.length));
        StandInServer.send(ex, status, type, body);
    }
}
