// Stand-in for the app's backend: one parsed request (form or multipart fields, uploaded files, the caller).
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

class Form {
    /** Form fields under lower-case keys, so keys match case-insensitively. */
    final Map<String, String> map = new HashMap<>();
    /** Uploaded files (parts named mFile): original name and content, in the order received. */
    final List<String> fileNames = new ArrayList<>();
    final List<byte[]> fileData = new ArrayList<>();
    String token = "";
    JsonObject user;
    int total = -1;
    String issuedToken;

    static Form parse(HttpExchange ex) throws IOException {
        Form f = new Form();
        String t = ex.getRequestHeaders().getFirst("token");
        f.token = t == null ? "" : t.trim();
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (ex.getRequestURI().getRawQuery() != null) f.addEncoded(ex.getRequestURI().getRawQuery());
        if (type != null && type.toLowerCase(Locale.ROOT).startsWith("multipart/")) {
            f.addMultipart(body, type);
        } else {
            f.addEncoded(new String(body, StandardCharsets.UTF_8));
        }
        return f;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private void addEncoded(String s) throws IOException {
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8");
            String v = i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8");
            map.put(k.toLowerCase(Locale.ROOT), v);
        }
    }

    private void addMultipart(byte[] body, String type) {
        String boundary = null;
        for (String p : type.split(";")) {
            p = p.trim();
            if (p.toLowerCase(Locale.ROOT).startsWith("boundary=")) boundary = p.substring(9).replace("\"", "");
        }
        if (boundary == null) return;
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF after the delimiter
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || headEnd > next) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            int end = next - 2; // CRLF before the next delimiter
            byte[] content = new byte[Math.max(0, end - headEnd - 4)];
            System.arraycopy(body, headEnd + 4, content, 0, content.length);
            String name = attr(head, "name"), fileName = attr(head, "filename");
            if (fileName != null) {
                if ("mfile".equalsIgnoreCase(name)) {
                    fileNames.add(fileName);
                    fileData.add(content);
                }
            } else if (name != null) {
                map.put(name.toLowerCase(Locale.ROOT), new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String attr(String head, String key) {
        for (String p : head.split("[;\r\n]")) {
            p = p.trim();
            if (p.toLowerCase(Locale.ROOT).startsWith(key + "=")) return p.substring(key.length() + 1).replace("\"", "");
        }
        return null;
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = from; i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** The field's trimmed value, "" when absent. */
    String str(String key) {
        String v = map.get(key.toLowerCase(Locale.ROOT));
        return v == null ? "" : v.trim();
    }

    boolean has(String key) {
        return str(key).length() > 0;
    }

    /** An int field; absent or not a number gives def. */
    int num(String key, int def) {
        try {
            return Integer.parseInt(str(key));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** A required field, refused with msg when empty. */
    String need(String key, String msg) {
        if (!has(key)) throw new StandInServer.Fail(1, msg);
        return str(key);
    }

    String uid() {
        return Store.s(user, "Id");
    }

    /** "true" when the list should hold only records the caller takes part in, in every unit (as User/Get counts them). */
    boolean personal() {
        return "true".equalsIgnoreCase(str("IsPersonal"));
    }

    /** datetype 1 last day, 2 last 3 days, 3 last week; anything else keeps every record. */
    boolean inDateRange(String time) {
        int type = num("datetype", 0);
        int days = type == 1 ? 1 : type == 2 ? 3 : type == 3 ? 7 : 0;
        if (days == 0) return true;
        LocalDateTime t = Store.time(time);
        return t != null && !t.isBefore(LocalDateTime.now().minusDays(days));
    }

    /** True when the search text of key is empty or contained in one of the values. */
    boolean matches(String key, String... values) {
        String word = str(key);
        if (word.isEmpty()) return true;
        for (String v : values) if (v != null && v.contains(word)) return true;
        return false;
    }

    /** One 1-based page (pageno/pagesize, default 20) of rows; sets total to the full count. */
    JsonArray page(List<JsonObject> rows) {
        int size = Math.max(1, num("pagesize", 20));
        int no = Math.max(1, num("pageno", 1));
        total = rows.size();
        JsonArray out = new JsonArray();
        for (int i = (no - 1) * size; i < rows.size() && i < no * size; i++) out.add(Store.out(rows.get(i)));
        return out;
    }
}
