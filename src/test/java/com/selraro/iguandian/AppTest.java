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

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import standin.StandInServer;

import static org.junit.Assert.assertTrue;

/** Each test gets a fresh stand-in server (its seed data) and a phone that drives the app's screens. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static final String PASSWORD = "Abc@1234";
    protected StandInServer server;
    protected final Phone phone = new Phone();

    @Before
    public void startServer() throws Exception {
        int port = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.api_url)).getPort();
        // -Dtest.port=n lets several test runs share a machine: the app's addresses are pointed at that port.
        int testPort = Integer.getInteger("test.port", port);
        for (Field f : MyUrl.class.getFields()) {
            if (f.getType() == String.class) f.set(null, ((String) f.get(null)).replace(":" + port + "/", ":" + testPort + "/"));
        }
        server = StandInServer.start(testPort);
    }

    @After
    public void stopServer() {
        phone.close();
        server.stop();
    }

    /** Past the guide and signed in as the user: the app started from its launcher shows MainActivity and has the user. */
    protected Phone signedIn(String user) throws Exception {
        User.setToken(api("UserLogin/Login", "", "username", user, "password", PASSWORD).get("token").getAsString());
        SpL.setParam(RuntimeEnvironment.getApplication(), "init_show_page", true);
        phone.start(InitActivity.class);
        assertTrue(phone.waitFor(() -> phone.top() instanceof MainActivity));
        // Home fetches the user on start; the other screens read it from there.
        assertTrue(phone.waitFor(() -> ((String) Sp.getParam(RuntimeEnvironment.getApplication(), "mine_user_data_str", "")).length() > 0));
        return phone;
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
}
