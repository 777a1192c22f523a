/*
 * Drives the password, SMS-code, forgot-password, agreement, WeChat-binding and proxy-guard
 * screens through the phone helper, and checks each result against what the server reports.
 * Feedback shown on screen is read from the latest dialog through tip(). Results that depend on a
 * network reply are polled with phone.waitFor instead of being asserted at once. A sign-in counts
 * as done only when MainActivity is on top and the token saved in User resolves, through User/Get,
 * to the expected name.
 */
package com.selraro.iguandian;

import android.app.Dialog;
import android.os.Looper;
import android.text.InputType;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.selraro.iguandian.bean.WxLoginDataBean;
import com.selraro.iguandian.eventbus.Evenbus;
import com.selraro.iguandian.http.User;
import com.selraro.iguandian.ui.MainActivity;
import com.selraro.iguandian.ui.init.WelComeActivity;
import com.selraro.iguandian.ui.login.BindWeiXinActivity;
import com.selraro.iguandian.ui.login.ForgotPwdActivity;
import com.selraro.iguandian.ui.login.LoginActivity;
import com.selraro.iguandian.ui.login.XieYiActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** S2–S7 and S9: password, SMS-code and WeChat sign-in, forgot password, agreements, WeChat binding, the proxy guard. */
public class SignInTest extends AppTest {

    @Test
    public void passwordSignInChecksFieldsAgreementAndPassword() throws Exception {
        // The local checks run in a fixed order before any request is sent: empty account first,
        // then empty password, then the agreement box, so each tap here meets a different rule.
        phone.start(LoginActivity.class).tap("login_btn");
        assertEquals("请输入账号", tip());
        phone.type("login_name", "liqiang").tap("login_btn");
        assertEquals("请输入密码", tip());
        // Tapping login_yuan here makes the agreement tip appear, so the box starts ticked and
        // this tap unticks it; the next line taps it again to tick it back on.
        phone.type("login_pwd", PASSWORD).tap("login_yuan").tap("login_btn");
        assertEquals("请阅读并同意用户服务协议协议和隐私申明", tip());
        // This wrong password passes every local check and reaches the server, so the refusal is
        // polled, and the token must still be empty afterwards.
        phone.tap("login_yuan").type("login_pwd", "Abc@12345").tap("login_btn");
        assertTrue(phone.waitFor(() -> tip().equals("账号或密码错误")));
        assertEquals("", User.getToken());
        phone.tap("login_look_pwd");
        // The eye toggle switches the field to a visible-password input type; the full flag
        // combination is compared, not just the variation bits.
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, ((EditText) phone.find("login_pwd")).getInputType());
        // Typing replaces the field's text, so the right PASSWORD is sent from the same screen
        // without reopening it.
        phone.type("login_pwd", PASSWORD).tap("login_btn");
        assertTrue(phone.waitFor(() -> phone.top() instanceof MainActivity));
        assertEquals("李强", signedInName());
    }

    @Test
    public void smsCodeSignInWithCountdownAndWrongCode() throws Exception {
        // login_check switches the screen to SMS-code mode, and its label then offers the way back
        // to password sign-in; the password field is reused for the code.
        phone.start(LoginActivity.class).tap("login_check");
        assertEquals("账号密码登录", phone.text("login_check"));
        phone.type("login_name", "13800000002").tap("login_gei_code");
        assertTrue(phone.waitFor(() -> tip().equals("验证码发送成功")));
        assertEquals("60s后重发", phone.text("login_gei_code"));
        // Moving the main looper's clock on by one second drops the label from 60s to 59s, which
        // shows the countdown ticks once per second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("59s后重发", phone.text("login_gei_code"));
        String code = server.lastSmsCode("13800000002");
        // The wrong code is chosen so it can never equal the real one: if the sent code is 000000
        // the test types 111111, otherwise it types 000000.
        phone.type("login_pwd", code.equals("000000") ? "111111" : "000000").tap("login_btn");
        assertTrue(phone.waitFor(() -> tip().equals("验证码错误")));
        phone.type("login_pwd", code).tap("login_btn");
        assertTrue(phone.waitFor(() -> phone.top() instanceof MainActivity));
        assertEquals("李强", signedInName());
    }

    @Test
    public void forgotPasswordResetMakesOnlyTheNewPasswordWork() throws Exception {
        phone.start(LoginActivity.class).tap("login_forgot_pwd");
        phone.type("forgot_pwd_name", "wangfang").type("forgot_pwd_phone", "13800000003").tap("forgot_pwd_gei_code");
        assertTrue(phone.waitFor(() -> tip().equals("验证码发送成功")));
        phone.type("forgot_pwd_code", server.lastSmsCode("13800000003"))
                .type("forgot_pwd_new1", "New#5678").type("forgot_pwd_new2", "New#5678").tap("forgot_pwd_btn");
        assertTrue(phone.waitFor(() -> phone.top() instanceof LoginActivity));
        // A direct API call with no token shows the old PASSWORD is now refused, because any code
        // other than 0 fails the sign-in.
        assertNotEquals(0, api("UserLogin/Login", "", "username", "wangfang", "password", PASSWORD).get("code").getAsInt());
        phone.type("login_name", "wangfang").type("login_pwd", "New#5678").tap("login_btn");
        assertTrue(phone.waitFor(() -> phone.top() instanceof MainActivity));
        assertEquals("王芳", signedInName());
    }

    @Test
    public void forgotPasswordScreenRulesAndRefusals() {
        // Each rule is hit one at a time. Send-code with no phone fails the 11-digit check. Submit
        // then fails, in order, on the account, on a 10-digit phone, on a 5-digit code, on a
        // 7-character password, on a 7-character confirmation, on a mismatch, and last on
        // Abcd1234, which has letters and digits but no symbol.
        phone.start(ForgotPwdActivity.class).tap("forgot_pwd_gei_code");
        assertEquals("请输入11位手机号码", tip());
        phone.tap("forgot_pwd_btn");
        assertEquals("请输入账号", tip());
        phone.type("forgot_pwd_name", "wangfang").type("forgot_pwd_phone", "1380000000").tap("forgot_pwd_btn");
        assertEquals("请输入11位手机号码", tip());
        phone.type("forgot_pwd_phone", "13800000003").type("forgot_pwd_code", "12345").tap("forgot_pwd_btn");
        assertEquals("请输入完整验证码", tip());
        phone.type("forgot_pwd_code", "123456").type("forgot_pwd_new1", "Ab#1234").tap("forgot_pwd_btn");
        assertEquals("请输入8-30位密码", tip());
        phone.type("forgot_pwd_new1", "Abc#1234").type("forgot_pwd_new2", "Abc#123").tap("forgot_pwd_btn");
        assertEquals("请再次输入8-30位密码", tip());
        phone.type("forgot_pwd_new2", "Abc#1235").tap("forgot_pwd_btn");
        assertEquals("两次输的密码不一致", tip());
        phone.type("forgot_pwd_new1", "Abcd1234").type("forgot_pwd_new2", "Abcd1234").tap("forgot_pwd_btn");
        assertEquals("密码长度8-32位，须包含数字、字母、符号3种元素", tip());
        // the server's refusals: a code never sent, a number it won't text (the sending dialog closes)
        phone.type("forgot_pwd_new1", "Abc#1234").type("forgot_pwd_new2", "Abc#1234").tap("forgot_pwd_btn");
        // All local rules now pass, so the server itself refuses 123456, because no such code was
        // sent to this number.
        assertTrue(phone.waitFor(() -> tip().equals("验证码错误")));
        // 23800000003 has 11 digits and so passes the local check, but the server rejects it; the
        // test then checks that the sending dialog has closed and the screen has not changed.
        phone.type("forgot_pwd_phone", "23800000003").tap("forgot_pwd_gei_code");
        assertTrue(phone.waitFor(() -> tip().equals("请输入正确的手机号")));
        assertFalse(phone.shows("正在发送"));
        assertTrue(phone.top() instanceof ForgotPwdActivity);
    }

    @Test
    public void agreementsShowTheirTextByTypeFromLoginAndPrivacyDialog() throws Exception {
        // The agreement texts are fetched straight from the API, so the HTML given to the web view
        // can be compared with the Licence and Privacy entries.
        JsonObject texts = api("Agreement/Get", "").getAsJsonObject("data");
        phone.start(LoginActivity.class);
        // The link is a ClickableSpan inside the text, so it is fired through the span rather than
        // by tapping the view.
        tapLink("login_yuan_text", "《软件许可及服务协议》");
        assertEquals("软件许可及服务协议", phone.text("txt_title"));
        assertTrue(phone.waitFor(() -> texts.get("Licence").getAsString().equals(page())));
        phone.close();
        phone.start(WelComeActivity.class);
        tapLink("init_xieyi_text", "《用户隐私保护政策》");
        assertTrue(phone.top() instanceof XieYiActivity);
        assertEquals("隐私政策", phone.text("txt_title"));
        assertTrue(phone.waitFor(() -> texts.get("Privacy").getAsString().equals(page())));
    }

    @Test
    public void weChatSignInSaysNotInstalledAndHandlesTheCallbackCode() {
        // With no WeChat client installed, the tap raises only a toast, which is read through
        // ShadowToast because tip() sees dialogs only.
        phone.start(LoginActivity.class).tap("login_wx");
        assertEquals("您还未安装微信客户端！", ShadowToast.getTextOfLatestToast());
        // what WXEntryActivity posts when WeChat hands back an auth code
        EventBus.getDefault().post(new Evenbus(100, "wx-auth-code", true));
        // Event code 100 carrying the auth code makes the login screen show a progress dialog
        // while the code is exchanged.
        assertTrue(phone.shows("授权成功，请稍候..."));
        // the code goes to api.weixin.qq.com for an access token: not reachable here, so the exchange fails
        assertTrue(phone.waitFor(() -> tip().equals("网络异常")));
        // When the exchange fails, the progress dialog must close and the user must stay on the
        // login screen.
        assertFalse(phone.shows("授权成功，请稍候..."));
        assertTrue(phone.top() instanceof LoginActivity);
    }

    @Test
    public void bindWeChatThenLoginOpensMain() throws Exception {
        LoginActivity login = phone.start(LoginActivity.class).top(LoginActivity.class);
        // WeChat's own servers can't be reached: the unionid its user-info answer would have given is set here,
        // and the bind screen is opened as LoginActivity.getUserData opens it
        Field unionid = LoginActivity.class.getDeclaredField("unionid");
        unionid.setAccessible(true);
        unionid.set(login, "wx-union-liqiang");
        WxLoginDataBean wx = new WxLoginDataBean();
        wx.setUnionid("wx-union-liqiang");
        wx.setNickname("李强的微信");
        // The bean is serialised with the activity's own Gson so the bind screen reads it the same
        // way; 11 is the request code the result comes back under.
        BindWeiXinActivity.start(login, login.getMyGson().toJson(wx), 11);
        // The activity start is queued, so 300 ms of idling lets the bind screen reach the top.
        phone.idle(300);
        assertTrue(phone.top() instanceof BindWeiXinActivity);
        phone.type("login_name", "liqiang").type("login_pwd", PASSWORD).type("login_phone", "13800000002").tap("login_gei_code");
        assertTrue(phone.waitFor(() -> tip().equals("验证码发送成功")));
        phone.type("login_code", server.lastSmsCode("13800000002")).tap("login_btn");
        // RESULT_OK: the login screen asks URL_LoginForWxUserLogin again, now bound, and opens Main
        assertTrue(phone.waitFor(() -> phone.top() instanceof MainActivity));
        assertEquals("李强", signedInName());
    }

    @Test
    public void proxyGuardAsksTheServerAndBlocksUntilTheProxyIsGone() throws Exception {
        // The JVM proxy properties are saved first so the finally block can restore them,
        // including clearing any that were not set.
        String host = System.getProperty("http.proxyHost"), port = System.getProperty("http.proxyPort");
        phone.start(LoginActivity.class).type("login_name", "liqiang").type("login_pwd", "Abc@12345");
        try {
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", "8888");
            // setting off: the request goes through
            phone.tap("login_btn");
            assertTrue(phone.waitFor(() -> tip().equals("账号或密码错误")));
            // setting on: the blocking dialog, which closes only once the proxy is gone, then the request is sent
            server.setSetting("app_switch", "network_proxy", true);
            phone.type("login_pwd", PASSWORD).tap("login_btn");
            assertTrue(phone.waitFor(() -> phone.shows("我已关闭代理")));
            // The guard dialog is kept in a variable so its showing state can be checked after
            // each tap on sp_lin.
            Dialog guard = phone.dialogs().get(0);
            phone.tap("sp_lin");
            // While http.proxyHost is still set, the button leaves the dialog open and nothing is
            // sent, which is why no token exists yet.
            assertTrue(guard.isShowing());
            assertTrue(phone.top() instanceof LoginActivity);
            assertEquals("", User.getToken());
            // Clearing only the host is enough for the guard to let the request through; the port
            // stays set.
            System.clearProperty("http.proxyHost");
            phone.tap("sp_lin");
            assertFalse(guard.isShowing());
            assertTrue(phone.waitFor(() -> phone.top() instanceof MainActivity));
        } finally {
            restore("http.proxyHost", host);
            restore("http.proxyPort", port);
        }
    }

    /**
     * A null saved value means the property was absent, so it is cleared, since System.setProperty
     * rejects a null value.
     */
    private static void restore(String key, String value) {
        if (value == null) System.clearProperty(key);
        else System.setProperty(key, value);
    }

    /** The text of the latest dialog (the tip a screen shows), "" when none is up. */
    private String tip() {
        List<String> texts = phone.texts();
        // phone.texts() puts a "[dialog]" marker before a dialog's lines; the line right after the
        // first marker is taken as the tip.
        int i = texts.indexOf("[dialog]");
        // This returns "" when there is no marker, when the marker is the last entry, or when
        // another marker follows at once.
        if (i < 0 || i + 1 >= texts.size() || texts.get(i + 1).equals("[dialog]")) return "";
        String t = texts.get(i + 1);
        // Entries read "id: text", so only what follows the first ": " is kept; for example "x:
        // 请输入密码" gives "请输入密码".
        return t.substring(t.indexOf(": ") + 2);
    }

    /** Taps the link span covering linkText in a text view. */
    private void tapLink(String idName, String linkText) {
        TextView view = (TextView) phone.find(idName);
        Spanned text = (Spanned) view.getText();
        // The link text's offset in the whole string picks the span, and the first ClickableSpan
        // over that range is clicked.
        int at = text.toString().indexOf(linkText);
        text.getSpans(at, at + linkText.length(), ClickableSpan.class)[0].onClick(view);
        phone.idle(300);
    }

    /** The HTML the agreement screen's web view was given. */
    private String page() {
        // This reads what the WebView shadow recorded for the last loadDataWithBaseURL call, so
        // the agreement HTML must be loaded that way.
        return shadowOf((WebView) phone.find("axy_webView")).getLastLoadDataWithBaseURL().data;
    }

    private String signedInName() throws Exception {
        // The server is asked whom the saved token belongs to, so the check rests on the stored
        // session and not on any text on screen.
        return api("User/Get", User.getToken()).getAsJsonObject("data").get("Name").getAsString();
    }
}
