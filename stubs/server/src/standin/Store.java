// Stand-in for the app's backend: the in-memory store, loaded from seed.json on every start.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;

class Store {
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    final LocalDateTime now = LocalDateTime.now().withNano(0);
    final JsonObject seed;
    final List<JsonObject> tenants, employees, assets, alarms, bugs, repairs, patrols, feedback;
    final JsonArray cameras;
    /** token → employee id */
    final Map<String, String> tokens = new HashMap<>();
    /** phone → SMS code not yet used; smsSent keeps the last code sent even after use */
    final Map<String, String> smsCodes = new HashMap<>(), smsSent = new HashMap<>();
    /** file name → content, served under /files/ */
    final Map<String, byte[]> files = new HashMap<>();
    final Random random = new SecureRandom();
    final Readings readings;

    Store(String seedPath) throws IOException {
        JsonElement root = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(seedPath)), StandardCharsets.UTF_8));
        seed = relativeTimes(root).getAsJsonObject();
        tenants = list("Tenants");
        employees = list("Employees");
        assets = list("Assets");
        alarms = list("Alarms");
        bugs = list("AssetsBugs");
        repairs = list("RepairOrders");
        patrols = list("PatrolJobs");
        feedback = list("Feedback");
        cameras = seed.getAsJsonArray("Cameras");
        for (JsonObject t : tenants) {
            defaults(t, "Id Name ArtificialPerson CreditCode Attribute PrincipleActivityCode PrincipleActivityName IndustryCode IndustryName "
                    + "Province City Area Address ContactPerson MobilePhone PhoneNo ParentId ParentName CreateTime MainType SubType UserType StartTime "
                    + "VoltLevelText #ContractCapacity #OperatingCapacity %Longitude %Latitude ?IsEnable");
            t.addProperty("ParentName", tenantName(s(t, "ParentId")));
        }
        for (JsonElement e : seed.getAsJsonArray("Files")) makeFile(e.getAsJsonObject());
        readings = new Readings(this);
        for (JsonObject a : alarms) AlarmApi.fill(this, a);
        for (JsonObject b : bugs) AssetsBugApi.fill(this, b);
        for (JsonObject r : repairs) {
            RepairApi.fill(this, r);
            JsonObject alarm = find(alarms, s(r, "WarningId"));
            if (alarm != null) alarm.addProperty("IsReported", true);
        }
        for (JsonObject p : patrols) PatrolApi.fill(this, p);
        for (JsonObject f : feedback) FeedbackApi.fill(this, f);
    }

    private List<JsonObject> list(String key) {
        List<JsonObject> l = new ArrayList<>();
        if (seed.has(key)) for (JsonElement e : seed.getAsJsonArray(key)) l.add(e.getAsJsonObject());
        return l;
    }

    /** Replaces every "@-N" / "@+N" string (N hours, may be fractional) by that time relative to now. */
    private JsonElement relativeTimes(JsonElement e) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) en.setValue(relativeTimes(en.getValue()));
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) a.set(i, relativeTimes(a.get(i)));
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            String v = e.getAsString();
            if (v.matches("@[-+]\\d+(\\.\\d+)?")) {
                long minutes = Math.round(Double.parseDouble(v.substring(1)) * 60);
                return new JsonPrimitive(fmt(now.plusMinutes(minutes)));
            }
        }
        return e;
    }

    // ---- JSON helpers ----

    static String s(JsonObject o, String k) {
        return o == null || !o.has(k) || o.get(k).isJsonNull() ? "" : o.get(k).getAsString();
    }

    static int i(JsonObject o, String k) {
        return o == null || !o.has(k) || o.get(k).isJsonNull() ? 0 : o.get(k).getAsInt();
    }

    static double d(JsonObject o, String k) {
        return o == null || !o.has(k) || o.get(k).isJsonNull() ? 0 : o.get(k).getAsDouble();
    }

    static boolean b(JsonObject o, String k) {
        return o != null && o.has(k) && !o.get(k).isJsonNull() && o.get(k).getAsBoolean();
    }

    /** Adds missing fields: plain names as "", #name as 0, %name as 0.0, ?name as false. */
    static void defaults(JsonObject o, String spec) {
        for (String f : spec.split("\\s+")) {
            char c = f.charAt(0);
            String k = c == '#' || c == '%' || c == '?' ? f.substring(1) : f;
            if (o.has(k) && !o.get(k).isJsonNull()) continue;
            if (c == '#') o.addProperty(k, 0);
            else if (c == '%') o.addProperty(k, 0.0);
            else if (c == '?') o.addProperty(k, false);
            else o.addProperty(k, "");
        }
    }

    /** A copy for the reply, without keys starting with "_" and without the named keys. */
    static JsonObject out(JsonObject o, String... omit) {
        JsonObject c = o.deepCopy();
        Iterator<Map.Entry<String, JsonElement>> it = c.entrySet().iterator();
        while (it.hasNext()) if (it.next().getKey().startsWith("_")) it.remove();
        for (String k : omit) c.remove(k);
        return c;
    }

    static JsonObject find(List<JsonObject> l, String id) {
        for (JsonObject o : l) if (s(o, "Id").equals(id)) return o;
        return null;
    }

    static JsonObject need(List<JsonObject> l, String id, String msg) {
        JsonObject o = id.isEmpty() ? null : find(l, id);
        if (o == null) throw new StandInServer.Fail(1, msg);
        return o;
    }

    static double round(double v, int places) {
        double p = Math.pow(10, places);
        return Double.isNaN(v) || Double.isInfinite(v) ? 0 : Math.round(v * p) / p;
    }

    // ---- times ----

    static String fmt(LocalDateTime t) {
        return t.withNano(0).format(TIME);
    }

    static String fmt(LocalDate d) {
        return fmt(d.atStartOfDay());
    }

    /** Parses "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-M-d" and "yyyy/M/d" forms; null when it can't. */
    static LocalDateTime time(String s) {
        if (s == null) return null;
        String[] p = s.trim().replace('/', '-').replace('T', ' ').split("[- :]");
        try {
            int[] v = new int[6];
            if (p.length < 3) return null;
            for (int k = 0; k < p.length && k < 6; k++) v[k] = Integer.parseInt(p[k].length() > 2 && k == 5 ? p[k].substring(0, 2) : p[k]);
            return LocalDateTime.of(v[0], v[1], v[2], v[3], v[4], v[5]);
        } catch (RuntimeException e) {
            return null;
        }
    }

    static boolean sameMonth(String time, LocalDate day) {
        LocalDateTime t = time(time);
        return t != null && t.getYear() == day.getYear() && t.getMonthValue() == day.getMonthValue();
    }

    // ---- people and units ----

    JsonObject tenant(String id) {
        return find(tenants, id);
    }

    String tenantName(String id) {
        return s(tenant(id), "Name");
    }

    JsonObject employee(String id) {
        return find(employees, id);
    }

    String name(String empId) {
        return s(employee(empId), "Name");
    }

    String phone(String empId) {
        return s(employee(empId), "PhoneNo");
    }

    /** The account with this user name (employees that have a password). */
    JsonObject account(String userName) {
        for (JsonObject e : employees) if (!s(e, "UserName").isEmpty() && s(e, "UserName").equals(userName)) return e;
        return null;
    }

    JsonObject accountByPhone(String phone) {
        for (JsonObject e : employees) if (!s(e, "UserName").isEmpty() && s(e, "PhoneNo").equals(phone)) return e;
        return null;
    }

    String newToken(JsonObject user) {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        tokens.put(sb.toString(), s(user, "Id"));
        return sb.toString();
    }

    static String newId() {
        return UUID.randomUUID().toString();
    }

    /** The next number like QX20240304001 for records whose field key starts with prefix+today. */
    String nextNo(List<JsonObject> l, String key, String prefix) {
        String head = prefix + LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE);
        int n = 0;
        for (JsonObject o : l) if (s(o, key).startsWith(head)) n = Math.max(n, Integer.parseInt(s(o, key).substring(head.length())));
        return head + String.format("%03d", n + 1);
    }

    static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", x));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The request signature: MD5 of the two "k=v" items sorted ascending and joined with "&". */
    static boolean ticketOk(String k1, String v1, String k2, String v2, String ticket) {
        String a = k1 + "=" + v1, b = k2 + "=" + v2;
        String joined = a.compareTo(b) <= 0 ? a + "&" + b : b + "&" + a;
        return md5(joined).equalsIgnoreCase(ticket);
    }

    // ---- equipment tree: tenant → room → cabinet → bay ----

    JsonArray rooms(String tenantId) {
        JsonObject t = tenant(tenantId);
        return t != null && t.has("Rooms") ? t.getAsJsonArray("Rooms") : new JsonArray();
    }

    /** The nodes from the room down to the node with this id, or null when it is not in the unit's tree. */
    List<JsonObject> path(String tenantId, String nodeId) {
        return path(rooms(tenantId), nodeId, new ArrayList<>());
    }

    private List<JsonObject> path(JsonArray nodes, String id, List<JsonObject> trail) {
        for (JsonElement e : nodes) {
            JsonObject n = e.getAsJsonObject();
            trail.add(n);
            if (s(n, "Id").equals(id)) return trail;
            if (n.has("Childs") && path(n.getAsJsonArray("Childs"), id, trail) != null) return trail;
            trail.remove(trail.size() - 1);
        }
        return null;
    }

    /** "Room > Cabinet > Bay" for a node of the unit's tree; "" when unknown. */
    String nodeName(String tenantId, String nodeId) {
        List<JsonObject> p = nodeId.isEmpty() ? null : path(tenantId, nodeId);
        if (p == null) return "";
        StringBuilder sb = new StringBuilder();
        for (JsonObject n : p) sb.append(sb.length() > 0 ? " > " : "").append(s(n, "Text"));
        return sb.toString();
    }

    /** The tree as the app reads it: [{Id: unit, Text, Childs: rooms → cabinets → bays}] with only Id/Text/Childs. */
    JsonArray trees() {
        JsonArray out = new JsonArray();
        for (JsonObject t : tenants) {
            JsonObject n = new JsonObject();
            n.addProperty("Id", s(t, "Id"));
            n.addProperty("Text", s(t, "Name"));
            n.add("Childs", bare(rooms(s(t, "Id"))));
            out.add(n);
        }
        return out;
    }

    private static JsonArray bare(JsonArray nodes) {
        JsonArray out = new JsonArray();
        for (JsonElement e : nodes) {
            JsonObject n = e.getAsJsonObject(), c = new JsonObject();
            c.addProperty("Id", s(n, "Id"));
            c.addProperty("Text", s(n, "Text"));
            c.add("Childs", n.has("Childs") ? bare(n.getAsJsonArray("Childs")) : new JsonArray());
            out.add(c);
        }
        return out;
    }

    /** All bays (leaves) of a unit, each with its room and cabinet: [room, cabinet, bay]. */
    List<JsonObject[]> bays(String tenantId) {
        List<JsonObject[]> out = new ArrayList<>();
        for (JsonElement r : rooms(tenantId))
            for (JsonElement c : r.getAsJsonObject().getAsJsonArray("Childs"))
                for (JsonElement b : c.getAsJsonObject().getAsJsonArray("Childs"))
                    out.add(new JsonObject[]{r.getAsJsonObject(), c.getAsJsonObject(), b.getAsJsonObject()});
        return out;
    }

    // ---- seeded files ----

    private void makeFile(JsonObject f) throws IOException {
        String name = s(f, "Name");
        if (f.has("Size")) {
            files.put(name, apk(i(f, "Size")));
        } else {
            files.put(name, png(i(f, "W"), i(f, "H"), Integer.parseInt(s(f, "Color").substring(1), 16)));
        }
    }

    /** A small zip (an APK is one) with a manifest entry and deterministic filler up to about size bytes. */
    private static byte[] apk(int size) throws IOException {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        try (java.util.zip.ZipOutputStream z = new java.util.zip.ZipOutputStream(bo)) {
            java.util.zip.ZipEntry manifest = new java.util.zip.ZipEntry("META-INF/MANIFEST.MF"), filler = new java.util.zip.ZipEntry("assets/filler.bin");
            manifest.setTime(1577836800000L);
            filler.setTime(1577836800000L);
            z.putNextEntry(manifest);
            z.write("Manifest-Version: 1.0\r\nCreated-By: stand-in server\r\n".getBytes(StandardCharsets.UTF_8));
            z.putNextEntry(filler);
            byte[] bytes = new byte[size];
            new Random(2).nextBytes(bytes);
            z.write(bytes);
        }
        return bo.toByteArray();
    }

    /** A plain PNG in one colour with a lighter diagonal band. */
    static byte[] png(int w, int h, int rgb) throws IOException {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < h; y++) {
            raw.write(0);
            for (int x = 0; x < w; x++) {
                boolean band = Math.abs((x - y * w / Math.max(h, 1)) % (w / 3 + 1)) < w / 12 + 1;
                int c = band ? (rgb | 0x404040) : rgb;
                raw.write(c >> 16 & 255);
                raw.write(c >> 8 & 255);
                raw.write(c & 255);
            }
        }
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        try (DeflaterOutputStream d = new DeflaterOutputStream(z, new Deflater(9))) {
            raw.writeTo(d);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 137, 80, 78, 71, 13, 10, 26, 10});
        ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
        int32(ihdr, w);
        int32(ihdr, h);
        ihdr.write(new byte[]{8, 2, 0, 0, 0});
        chunk(out, "IHDR", ihdr.toByteArray());
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        int32(out, data.length);
        byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        int32(out, (int) crc.getValue());
    }

    private static void int32(ByteArrayOutputStream o, int v) {
        o.write(v >>> 24);
        o.write(v >>> 16 & 255);
        o.write(v >>> 8 & 255);
        o.write(v & 255);
    }
}
