package com.selraro.iguandian;

import android.net.Uri;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selraro.iguandian.http.MyUrl;
import com.selraro.iguandian.http.User;
import com.selraro.iguandian.other.Sp;
import com.selraro.iguandian.ui.MainActivity;
import com.selraro.iguandian.ui.init.InitActivity;
import com.selraro.iguandian.ui.init.SpL;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.imageio.ImageIO;

import okhttp3.Dns;
import okhttp3.OkHttpClient;
import okhttp3.myokhttp.OkHttpUtils;
import standin.StandInServer;

import static org.junit.Assert.assertTrue;

/** Each test gets a fresh stand-in server (its seed data) and a phone that drives the app's screens. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static final String PASSWORD = "Abc@1234";
    protected StandInServer server;
    protected final Phone phone = new Phone();
    private OkHttpClient online;

    @Before
    public void startServer() throws Exception {
        int port = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.api_url)).getPort();
        // -Dtest.port=n lets several test runs share a machine: the app's addresses are pointed at that port.
        int testPort = Integer.getInteger("test.port", port);
        for (Field f : MyUrl.class.getFields()) {
            if (f.getType() == String.class) f.set(null, ((String) f.get(null)).replace(":" + port + "/", ":" + testPort + "/"));
        }
        server = StandInServer.start(testPort);
        // Only this machine is reached: WeChat's servers (a sign-in service not rebuilt here) are never looked up.
        OkHttpUtils.initClient(OkHttpUtils.getClient().newBuilder().dns(host -> {
            if (!host.equals("127.0.0.1")) throw new UnknownHostException(host);
            return Dns.SYSTEM.lookup(host);
        }).build());
    }

    @After
    public void stopServer() {
        phone.close();
        server.stop();
    }

    /** The phone loses its network: every request fails until online(). */
    protected void offline() {
        online = OkHttpUtils.getClient();
        OkHttpUtils.initClient(online.newBuilder().addInterceptor(chain -> {
            throw new IOException("offline");
        }).build());
    }

    protected void online() {
        OkHttpUtils.initClient(online);
    }

    /** Past the guide and signed in as the user: the app started from its launcher shows MainActivity and has the user. */
    protected Phone signedIn(String user) throws Exception {
        User.setToken(token(user));
        SpL.setParam(RuntimeEnvironment.getApplication(), "init_show_page", true);
        phone.start(InitActivity.class);
        assertTrue(phone.waitFor(() -> phone.top() instanceof MainActivity));
        // Home fetches the user and its default unit on start; the other screens read them from there.
        assertTrue(phone.waitFor(() -> ((String) Sp.getParam(RuntimeEnvironment.getApplication(), "mine_user_data_str", "")).length() > 0
                && ((String) Sp.getParam(RuntimeEnvironment.getApplication(), "SP_TENANT_STR_DATA", "")).length() > 0));
        return phone;
    }

    /** The token the server gives the user for the seed password. */
    protected String token(String user) throws Exception {
        return api("UserLogin/Login", "", "username", user, "password", PASSWORD).get("token").getAsString();
    }

    /** A form post to the stand-in server as another client would send it; returns the envelope. */
    protected JsonObject api(String path, String token, String... form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + "/api/" + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("token", token);
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < form.length; i += 2) {
            body.append(i == 0 ? "" : "&").append(form[i]).append('=').append(URLEncoder.encode(form[i + 1], "UTF-8"));
        }
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStreamReader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject();
        }
    }

    /** The bytes the stand-in serves for a relative file path. */
    protected byte[] fetch(String path) throws Exception {
        try (InputStream in = new URL("http://127.0.0.1:" + server.port() + path).openStream()) {
            return in.readAllBytes();
        }
    }

    /** A w x h PNG in the app's cache folder, as a gallery would hand over. */
    protected static File image(String name, int w, int h) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        ImageIO.write(new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB), "png", f);
        return f;
    }

    protected static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
