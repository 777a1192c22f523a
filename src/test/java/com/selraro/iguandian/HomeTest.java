/*
 * Robolectric tests that drive the app's main screens through the harness inherited from AppTest:
 * they sign in, act on views by their id names and compare what the screen shows with what the
 * same server returns through api. The private helpers at the end switch tabs, read which resource
 * a drawable came from, reach rows of nested lists, press back and answer permission requests. The
 * update tests call grantDownload before the dialog's download button is tapped. They wrap that
 * tap in slowDownload(true), and a finally block sets it back, because both the Aria speed
 * settings and the AndroidHeaders system property reach beyond a single test. AndroidHeaders
 * installs one JVM-wide http handler the first time it is used; after that, its property decides
 * for each new connection whether header lookups ignore case.
 */
package com.selraro.iguandian;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Process;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.arialyy.aria.core.Aria;
import com.flyco.tablayout.CommonTabLayout;
import com.google.gson.JsonObject;
import com.selraro.iguandian.http.User;
import com.selraro.iguandian.other.Sp;
import com.selraro.iguandian.ui.MainActivity;
import com.selraro.iguandian.ui.NoneActivity;
import com.selraro.iguandian.ui.home.GetUnitActivity;
import com.selraro.iguandian.ui.home.QRCodeActivity;
import com.selraro.iguandian.ui.home.QrCodeMesActivity;
import com.selraro.iguandian.ui.home.WebViewActivity;
import com.selraro.iguandian.ui.init.InitQrCodeActivity;
import com.selraro.iguandian.ui.login.LoginActivity;
import com.selraro.iguandian.ui.mine.SettingActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.nio.charset.StandardCharsets;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** M1–M9: the four tabs, the notification nudge, the app update, Home, the unit picker, customer service, the banner page,
 *  the QR scan and the placeholder page. */
public class HomeTest extends AppTest {

    /** M1: the tabs show and hide their fragments with their own selected icon; back on Energy returns, double back exits. */
    @Test
    public void tabsSwitchFragmentsBackOnEnergyReturnsDoubleBackExits() throws Exception {
        // Signing in lands on Main with Home, tab 0, showing and its selected icon set.
        signedIn("zhangwei");
        MainActivity main = phone.top(MainActivity.class);
        assertTrue(shown(R.id.home_sv));
        assertEquals(R.mipmap.tab_home_pre, icon(0));
        // Each switch checks that the new fragment's view is shown and that the previous one is
        // hidden, so a tab that only stacked its fragment on top would fail.
        tab(3);
        assertTrue(shown(R.id.mine_name) && !shown(R.id.home_sv));
        tab(1);
        assertTrue(shown(R.id.tl_5) && !shown(R.id.mine_name));
        assertEquals(R.mipmap.tab_alarm_pre, icon(1));
        // Selecting tab 1 must also put tab 0 back to its plain icon.
        assertEquals(R.mipmap.tab_home, icon(0));
        tab(2);
        assertTrue(shown(R.id.fc_sv) && !shown(R.id.tl_5));

        // The first back on tab 2 does not leave the screen; it returns to tab 1, checked both by
        // the tab layout's index and by which view is visible.
        back(main);
        assertEquals(1, ((CommonTabLayout) main.findViewById(R.id.tl_1)).getCurrentTab());
        assertTrue(shown(R.id.tl_5) && !shown(R.id.fc_sv));
        // The back on tab 1 only shows the exit toast; the activity must stay open.
        back(main);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // A second back right after the toast finishes Main and kills the process; ShadowProcess
        // records the kill instead of ending the test JVM.
        back(main);
        assertTrue(main.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    /** M2: with notifications off Main offers the settings, opens this app's notification page, then checks for updates. */
    @Test
    public void notificationsOffOffersTheSettings() throws Exception {
        // This is set before signedIn, so Main already finds notifications off when it opens.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        signedIn("zhangwei");
        assertTrue(phone.shows("您的消息通知权限未开启"));
        phone.tap("item_cunrrency_bt2");
        // The settings intent leaves the app, so it is read from the intents sent outside, and it
        // must name this package.
        Intent settings = phone.external.get(0);
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.getAction());
        assertEquals("com.selraro.iguandian", settings.getStringExtra(Settings.EXTRA_APP_PACKAGE));
        // Answering the notification dialog does not stop the update check; the new version's
        // dialog still follows.
        assertTrue(phone.waitFor(() -> phone.shows("V1.1.0")));
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class)).setNotificationsEnabled(true);
    }

    /** M3: a newer version → the dialog → Aria downloads the stand-in's file, the dialog and the notification show the
     *  progress, then the system is asked to install it. */
    @Test
    public void updateDownloadsTheFileWithProgressThenAsksToInstall() throws Exception {
        // Permissions, storage figures and the FileProvider root are prepared before any download
        // can start.
        grantDownload();
        signedIn("zhangwei");
        assertTrue(phone.waitFor(() -> phone.shows("V1.1.0")));
        assertTrue(phone.shows("新增巡视报告电子签名"));
        // The download is slowed only from here on, so the version check above runs at full speed.
        slowDownload(true);
        try {
            // app_true accepts the update; the progress area sua_lin2 must appear at once.
            phone.tap("app_true");
            assertTrue(phone.find("sua_lin2").isShown());
            NotificationManager nm = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
            // between accepts only 1% to 99%, so the wait passes only once the dialog has shown a
            // point in the middle of the download, not just its start or end.
            assertTrue("the dialog shows the progress", phone.waitFor(() -> between(phone.text("sua_view_text"))));
            // Only the total part of the size label is fixed; the downloaded part keeps changing.
            assertTrue(phone.text("sua_size").endsWith("/0.29M"));
            // The app posts its progress under notification id 1001; a value above zero shows that
            // the notification was updated while the file was coming in.
            Notification n = shadowOf(nm).getNotification(1001);
            assertTrue("the notification shows it too", n.extras.getInt(Notification.EXTRA_PROGRESS) > 0);
            // Once the install is asked for, both the dialog and the progress notification must be
            // gone.
            assertInstallAsked();
            assertTrue(phone.dialogs().isEmpty());
            assertNull(shadowOf(nm).getNotification(1001));
        } finally {
            slowDownload(false);
        }
    }

    /** M3 from Settings: its 检查更新 hands the download to Main (event 51) and shows the progress Main posts (event 52). */
    @Test
    public void updateFromSettingsDownloadsThroughMain() throws Exception {
        grantDownload();
        signedIn("zhangwei");
        assertTrue(phone.waitFor(() -> phone.shows("V1.1.0")));
        // Declining Main's own update dialog leaves the one opened from Settings as the next
        // dialog.
        phone.tap("app_false");
        tab(3);
        phone.tap("mine_seting");
        assertTrue(phone.top() instanceof SettingActivity);
        slowDownload(true);
        try {
            // The check is started from Settings, but the same dialog and the same progress text
            // must appear there.
            phone.tap("setting_tab4");
            assertTrue(phone.waitFor(() -> phone.shows("V1.1.0")));
            phone.tap("app_true");
            assertTrue(phone.waitFor(() -> between(phone.text("sua_view_text"))));
            assertInstallAsked();
        } finally {
            slowDownload(false);
        }
    }

    /** M4: Home shows the default unit's figures as the stand-in computes them, and counts follow new records. */
    @Test
    public void homeShowsTheDefaultUnitsFiguresAndFollowsNewRecords() throws Exception {
        signedIn("zhangwei");
        // The unit name together with a filled fourth fee field is taken as the sign that Home's
        // data has arrived.
        assertTrue(phone.waitFor(() -> "安泰电子科技有限公司".equals(phone.text("fh_name")) && !phone.text("fh_tab3_text4").isEmpty()));
        // The expected figures come from the same endpoint, with the same token and tenant, so the
        // test follows whatever the server computes instead of fixed numbers.
        JsonObject h = api("Home/Get", User.getToken(), "tenantId", "t-anta").getAsJsonObject("data");
        assertEquals(num(h, "TotalContractCapacity"), phone.text("fh_tab2_text1"));
        assertEquals(num(h, "SwitchingRoomCount"), phone.text("fh_tab2_text2"));
        // Fee i is checked in the views numbered i + 1; for example i = 3, TotalFee, is checked in
        // fh_tab3_text4, fh_tab3_bi4 and fh_tab3_img4.
        String[] fees = {"BaseFee", "DegreeFee", "PowerAdjustmentFee", "TotalFee"};
        for (int i = 0; i < 4; i++) {
            double ratio = h.get(fees[i] + "OverRatio").getAsDouble();
            assertEquals(num(h, fees[i]), phone.text("fh_tab3_text" + (i + 1)));
            // The label shows the absolute ratio and the icon carries the direction: a ratio of
            // -2.5 gives the formatted 2.5 with ic_fall, and a ratio of exactly 0 counts as a
            // rise.
            assertEquals("比上月 " + User.formatDouble(Math.abs(ratio)) + "%", phone.text("fh_tab3_bi" + (i + 1)));
            assertEquals(ratio >= 0 ? R.mipmap.ic_rise : R.mipmap.ic_fall, drawn((ImageView) phone.find("fh_tab3_img" + (i + 1))));
        }
        assertEquals(num(h.getAsJsonObject("RepairThisMonth"), "UserReportCount"), phone.text("fh_tab4_1_text1"));
        assertEquals(num(h.getAsJsonObject("RepairThisMonth"), "TotalCount"), phone.text("fh_tab4_1_text3"));
        assertEquals(num(h.getAsJsonObject("PatrolThisMonth"), "TemporaryCount"), phone.text("fh_tab4_2_text1"));
        assertEquals(num(h.getAsJsonObject("PatrolThisMonth"), "RegularCount"), phone.text("fh_tab4_2_text2"));
        assertEquals(num(h.getAsJsonObject("WarningThisMonth"), "UnProcessedCount"), phone.text("fh_tab4_3_text1"));
        assertEquals(num(h.getAsJsonObject("WarningThisMonth"), "ProcessedCount"), phone.text("fh_tab4_3_text2"));
        assertEquals(num(h, "QuantityThisMonth"), phone.text("fh_tab5_text1"));
        assertEquals(num(h, "QuantityThisYear"), phone.text("fh_tab5_text3"));
        // The chart must hold one entry for each value of the server's curve.
        assertEquals(h.getAsJsonObject("QuantityCurve").getAsJsonArray("Value").size(),
                ((com.github.mikephil.charting.charts.LineChart) phone.find("lineChart")).getData().getEntryCount());

        // The count shown before the new record is created is the baseline for the reload check.
        int reports = Integer.parseInt(phone.text("fh_tab4_1_text1"));
        // The repair order is created through the API for the same tenant, outside the screen, so
        // Home learns of it only by reloading.
        api("RepairOrderReceive/Create", User.getToken(), "sourcetenantId", "t-anta", "repairsource", "1",
                "emergencylevel", "2", "situation", "1#配电室照明损坏");
        // Leaving Home and coming back makes it load again; the user-report count must rise by
        // exactly one.
        tab(1);
        tab(0);
        assertTrue("shown again, Home reloads", phone.waitFor(() -> String.valueOf(reports + 1).equals(phone.text("fh_tab4_1_text1"))));
    }

    /** M5: the picker groups units by initial, the letter bar and the search move the list (the search also in the first
     *  two groups) and mark the match; a pick is stored and Home reloads for it; in return mode it hands back Id and Name. */
    @Test
    @Config(qualifiers = "w320dp-h360dp")
    public void unitPickerGroupsJumpsSearchesAndPicks() throws Exception {
        // The small screen qualifier keeps the four groups from fitting on screen at once, so a
        // jump shows up as a changed first visible position.
        signedIn("zhangwei");
        // The wait for Home's first figures makes sure the default unit has loaded before the
        // picker opens.
        assertTrue(phone.waitFor(() -> "1250".equals(phone.text("fh_tab2_text1"))));
        phone.tap("fh_name_lin");
        assertTrue(phone.top() instanceof GetUnitActivity);
        RecyclerView groups = (RecyclerView) phone.find("city_listview");
        // The units arrive as four initial groups: the first is A, the second holds two units and
        // the last is Z.
        assertTrue(phone.waitFor(() -> groups.getAdapter().getItemCount() == 4));
        assertEquals("A", text(group(groups, 0), R.id.igu_title));
        assertEquals(2, ((RecyclerView) group(groups, 1).findViewById(R.id.igu_rv)).getAdapter().getItemCount());
        assertEquals("Z", text(group(groups, 3), R.id.igu_title));

        View letters = phone.find("city_my_letterview");
        // With the 26 letters in equal slots, 25.5/26 of the height is the middle of the last
        // slot; a bar 260 px tall gives y = 255.
        float z = letters.getHeight() * 25.5f / 26;
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same point, 10 ms apart, make a tap on the letter bar.
        letters.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, z, 0));
        letters.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, 5, z, 0));
        phone.idle(300);
        // Any first visible position above 0 means the list has moved off the A group.
        assertTrue("the letter bar moves the list to Z", first(groups) > 0);

        // The query matches a unit in the first group, so the list must scroll back to position 0.
        phone.type("business_cedit", "安泰");
        assertEquals("the search finds the first group", 0, first(groups));
        TextView anta = unit(groups, 0, 0);
        ForegroundColorSpan[] red = ((Spanned) anta.getText()).getSpans(0, anta.length(), ForegroundColorSpan.class);
        // The first foreground span must be opaque red, and it must cover exactly the typed text.
        assertEquals(0xFFFF0000, red[0].getForegroundColor());
        assertEquals("安泰", anta.getText().subSequence(((Spanned) anta.getText()).getSpanStart(red[0]), ((Spanned) anta.getText()).getSpanEnd(red[0])).toString());

        // Clearing the search brings back the full list; unit(groups, 1, 1) is the second unit of
        // the second group.
        phone.type("business_cedit", "");
        unit(groups, 1, 1).performClick();
        phone.idle(300);
        assertTrue(phone.top() instanceof MainActivity);
        // A pick outside return mode is stored under SP_TENANT_STR_DATA, and the stored string
        // must contain the picked unit's id.
        assertTrue(String.valueOf(Sp.getParam(RuntimeEnvironment.getApplication(), "SP_TENANT_STR_DATA", "")).contains("t-bcll"));
        // Home reloads for the picked unit, and its capacity figure changes to match.
        assertTrue(phone.waitFor(() -> "630".equals(phone.text("fh_tab2_text1"))));
        assertEquals("北辰冷链仓储中心", phone.text("fh_name"));

        // isReturn asks the picker to hand its choice back; the other two extras are passed as
        // they stand.
        phone.start(new Intent(RuntimeEnvironment.getApplication(), GetUnitActivity.class)
                .putExtra("isReturn", true).putExtra("isYonNen", false).putExtra("tenantId", ""));
        Activity picker = phone.top();
        RecyclerView again = (RecyclerView) phone.find("city_listview");
        assertTrue(phone.waitFor(() -> again.getAdapter().getItemCount() == 4));
        unit(again, 3, 0).performClick();
        // In return mode a tap finishes with RESULT_OK and puts the unit's Id and Name in the
        // result intent.
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals("t-zhonglian", shadowOf(picker).getResultIntent().getStringExtra("Id"));
        assertEquals("中联钢构有限公司", shadowOf(picker).getResultIntent().getStringExtra("Name"));
        // The stored unit is still the one picked before, so return mode wrote nothing.
        assertTrue("the return mode stores nothing", String.valueOf(Sp.getParam(RuntimeEnvironment.getApplication(), "SP_TENANT_STR_DATA", "")).contains("t-bcll"));
    }

    /** M6: 客服 on Home and the Mine tab's row offer the server's service number and call it. */
    @Test
    public void customerServiceCallsTheServersNumber() throws Exception {
        // CALL_PHONE is granted up front, so the tap on the dialog's number goes straight out as
        // ACTION_CALL.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        signedIn("zhangwei");
        // The expected number is read from the same user endpoint the app calls.
        String number = api("User/Get", User.getToken()).getAsJsonObject("data").get("Telephone").getAsString();
        // Home asks for the user twice as it opens (the number, the user's data); both answers in, the number is known
        assertTrue(phone.waitFor(() -> server.calls("User/Get") >= 3
                && number.equals(Sp.getParam(RuntimeEnvironment.getApplication(), "SP_KEFU_HONE_STR_DATA", ""))));
        // The idle lets the screen take in both answers before the tap.
        phone.idle(300);
        phone.tap("fh_kefu");
        // The dialog labels its button with the number it is about to call.
        assertEquals("呼叫 " + number, phone.text("phone"));
        phone.tap("phone");
        assertEquals(Intent.ACTION_CALL, phone.external.get(0).getAction());
        assertEquals("tel:" + number, phone.external.get(0).getDataString());
        // Calling the number must also close the dialog that offered it.
        assertTrue(phone.dialogs().stream().noneMatch(d -> d.findViewById(R.id.phone) != null));

        // The Mine tab shows the same number in its row; its call is the second intent sent out of
        // the app, so it sits at index 1.
        tab(3);
        assertTrue(phone.waitFor(() -> number.equals(phone.text("mine_kefu_phone"))));
        phone.tap("main_list_3");
        phone.tap("phone");
        assertEquals("tel:" + number, phone.external.get(1).getDataString());
    }

    /** M7: a banner with a target opens the page (the stand-in serves it); its title becomes the screen title; back walks
     *  the page history before leaving. The banner without a target opens nothing. */
    @Test
    public void bannerOpensItsPageWithThePageTitle() throws Exception {
        signedIn("zhangwei");
        // The banner widget's first child is the ViewPager that holds its pages.
        ViewPager pages = (ViewPager) ((ViewGroup) phone.find("home_banner")).getChildAt(0);
        assertTrue(phone.waitFor(() -> pages.getAdapter() != null && pages.getChildCount() == 2));
        // Every page is clicked, but only one may start an activity, so a second queued intent
        // must not exist.
        for (int i = 0; i < pages.getChildCount(); i++) pages.getChildAt(i).performClick();
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNull("only one banner has a target", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // The queued intent is started through phone so that the test drives the web screen.
        phone.start(open);
        WebViewActivity screen = phone.top(WebViewActivity.class);
        WebView web = (WebView) phone.find("awv_web_view");
        String url = shadowOf(web).getLastLoadedUrl();
        // The page URL must point at the local server's port.
        assertEquals("http://127.0.0.1:" + server.port() + "/page/news.html", url);

        // No page engine runs here, so the page is fetched over plain HTTP; the +7 skips the seven
        // characters of "<title>".
        String page = new String(get(url), StandardCharsets.UTF_8);
        assertTrue(page.contains("本月为安全用电月"));
        String title = page.substring(page.indexOf("<title>") + 7, page.indexOf("</title>"));
        // The title is handed to the chrome client just as a page engine would, and the screen
        // must copy it into txt_title.
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, title);
        assertEquals("安全用电月活动通知", phone.text("txt_title"));

        // No page engine runs here: the history the engine would keep is given to the WebView as the link is followed.
        shadowOf(web).pushEntryToHistory(url);
        // Loading a second page leaves two history entries, so the first back can step back one
        // page.
        web.loadUrl(url.replace("news.html", "tips.html"));
        shadowOf(web).pushEntryToHistory(url.replace("news.html", "tips.html"));
        // With history left, back reloads the first page and keeps the screen; with none left,
        // back finishes it.
        back(screen);
        assertEquals(url, web.getUrl());
        assertFalse(screen.isFinishing());
        back(screen);
        assertTrue(screen.isFinishing());
    }

    /** M8: 扫一扫 asks for the camera through the fragment; once granted the scanner opens; a device code opens its
     *  details, other text and unknown devices say so and keep scanning. */
    @Test
    public void scanAsksForTheCameraThenOpensTheScannedDevice() throws Exception {
        signedIn("zhangwei");
        MainActivity main = phone.top(MainActivity.class);
        // Without the camera permission the tap only asks for it; the scanner must not open yet.
        phone.tap("fh_code");
        assertFalse(phone.top() instanceof QRCodeActivity);
        // The request is answered on Main, where the fragment's request is recorded, and the grant
        // must then open the scanner.
        answerLastRequest(main, Manifest.permission.CAMERA, true);
        phone.idle(300);
        QRCodeActivity scanner = phone.top(QRCodeActivity.class);
        assertNotNull("the grant opens the scanner", scanner);

        // Text that is not a device code gives a toast at once and keeps the scanner open.
        scanner.onScanQRCodeSuccess("http://example.com/not-a-device");
        assertEquals("不存在此设备信息", ShadowToast.getTextOfLatestToast());
        // A code with Type 2 is looked up on the server and answered with a different toast, and
        // the scanner stays on top.
        scanner.onScanQRCodeSuccess("{\"Type\":2,\"Id\":\"as-anta-1\"}");
        assertTrue(phone.waitFor(() -> "未找到该设备".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(phone.top() instanceof QRCodeActivity);

        // A Type 1 code for a known device opens its details and finishes the scanner.
        scanner.onScanQRCodeSuccess("{\"Type\":1,\"Id\":\"as-anta-1\"}");
        assertTrue(phone.waitFor(() -> phone.top() instanceof QrCodeMesActivity));
        assertTrue(scanner.isFinishing());
        // The detail fields are compared with the same asset record as the server returns it.
        JsonObject a = api("Assets/Get", User.getToken(), "type", "1", "id", "as-anta-1").getAsJsonObject("data");
        assertEquals("电能表", phone.text("txt_title"));
        assertEquals(a.get("SerialCode").getAsString(), phone.text("tab1_1"));
        assertEquals(a.get("ModelName").getAsString(), phone.text("tab1_2"));
        assertEquals("在线", phone.text("tab1_3"));
        assertEquals("动力总线电能表", phone.text("tab2_1"));
        assertEquals("安泰电子科技有限公司", phone.text("tab2_2"));
        assertEquals(a.get("Days").getAsInt() + "天", phone.text("tab2_4"));
        assertEquals("400", phone.text("tab3_1"));
    }

    /** M8: the 扫一扫 shortcut: signed out it sends to sign-in; with the camera it opens the scanner; refused, Main. */
    @Test
    public void scanShortcutChecksSignInAndCamera() throws Exception {
        // With no token, the shortcut shows its toast and sends the user to sign-in.
        phone.start(InitQrCodeActivity.class).idle(300);
        assertEquals("您尚未登录", ShadowToast.getTextOfLatestToast());
        assertTrue(phone.top() instanceof LoginActivity);
        phone.close();

        // The token is set directly, so the shortcut starts without going through the sign-in
        // screen.
        User.setToken(token("zhangwei"));
        phone.start(InitQrCodeActivity.class).idle(300);
        Activity shortcut = phone.top();
        assertTrue(shortcut instanceof InitQrCodeActivity);
        // Refusing the camera sends the user to Main with a toast.
        answerLastRequest(shortcut, Manifest.permission.CAMERA, false);
        phone.idle(300);
        assertTrue(phone.top() instanceof MainActivity);
        assertEquals("请授权相机权限", ShadowToast.getTextOfLatestToast());
        phone.close();

        // With the camera granted beforehand, the shortcut goes straight to the scanner without
        // asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        phone.start(InitQrCodeActivity.class).idle(300);
        assertTrue(phone.top() instanceof QRCodeActivity);
    }

    /** M9: 更多 opens the placeholder page with its title; its back returns to Home. */
    @Test
    public void placeholderPageShowsItsTitleAndGoesBack() throws Exception {
        signedIn("zhangwei");
        // fh_tab1_more opens the placeholder page, and its title bar's left button must return to
        // Main.
        phone.tap("fh_tab1_more");
        assertTrue(phone.top() instanceof NoneActivity);
        assertEquals("更多", phone.text("txt_title"));
        phone.tap("title_left");
        assertTrue(phone.top() instanceof MainActivity);
    }

    // ---------------------------------------------------------------------------------------------------------------

    private void tab(int i) {
        ((ViewGroup) ((ViewGroup) phone.top().findViewById(R.id.tl_1)).getChildAt(0)).getChildAt(i).performClick();
        // The click goes to the i-th child of the tab strip, which is the tab layout's first
        // child; the idle lets the fragment change settle.
        phone.idle(300);
    }

    private int icon(int i) {
        // The index counts tabs from the left, as in tab(i).
        return drawn(((CommonTabLayout) phone.top().findViewById(R.id.tl_1)).getIconView(i));
    }

    private static int drawn(ImageView v) {
        // getCreatedFromResId gives the resource the drawable was loaded from, so tests compare
        // against R.mipmap ids.
        return shadowOf(v.getDrawable()).getCreatedFromResId();
    }

    private boolean shown(int id) {
        // A view missing from the top activity counts as not shown; isShown is false if any
        // ancestor is hidden, which covers hidden fragments.
        View v = phone.top().findViewById(id);
        return v != null && v.isShown();
    }

    private void back(Activity a) {
        // Both halves of the key press are sent as a real key would send them; the idle lets
        // toasts and fragment changes settle.
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        phone.idle(300);
    }

    private static String num(JsonObject o, String key) {
        // The value is formatted with the app's own formatDouble, so the strings compare with what
        // the screen prints.
        return User.formatDouble(o.get(key).getAsDouble());
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private View group(RecyclerView rv, int position) {
        // Scrolling first makes sure a view holder exists; for a position off screen
        // findViewHolderForAdapterPosition returns null, and itemView would then throw.
        rv.scrollToPosition(position);
        phone.idle(100);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private TextView unit(RecyclerView rv, int group, int position) {
        // Each group row holds its own RecyclerView of units, igu_rv, and each unit row shows its
        // text in igi_text.
        RecyclerView inner = group(rv, group).findViewById(R.id.igu_rv);
        return inner.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.igi_text);
    }

    private static int first(RecyclerView rv) {
        // This needs a LinearLayoutManager and gives -1 when no item is visible.
        return ((LinearLayoutManager) rv.getLayoutManager()).findFirstVisibleItemPosition();
    }

    /** The user answers what the screen last asked for (the system's permission dialog). */
    private void answerLastRequest(Activity a, String permission, boolean grant) {
        // The last request must be for this permission, as its first entry; any other request
        // fails the test here.
        org.robolectric.shadows.ShadowActivity.PermissionsRequest r = shadowOf(a).getLastRequestedPermission();
        assertEquals(permission, r.requestedPermissions[0]);
        // The grant is recorded in the shadow application before the callback, so a permission
        // check made inside the callback sees it.
        if (grant) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permission);
        // One result is given for the one permission, matching the requested array.
        a.onRequestPermissionsResult(r.requestCode, r.requestedPermissions,
                new int[]{grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
    }

    private static boolean between(String percent) {
        // Null or a value without "%" is false; "45%" parses to 45 and is true; "0%" and "100%"
        // are false.
        if (percent == null || !percent.endsWith("%")) return false;
        int p = Integer.parseInt(percent.substring(0, percent.length() - 1));
        return p > 0 && p < 100;
    }

    /** Installed apps hold INTERNET (Aria checks it); the user allowed the storage the update asks for; the storage has
     *  room (Aria checks that too) and, as on a phone, holds the app's external files (the FileProvider's external-path
     *  root; Robolectric puts them apart and gives each test its own, while FileProvider keeps the roots it first read). */
    private static void grantDownload() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        File files = RuntimeEnvironment.getApplication().getExternalFilesDir(null);
        // Registers 100000 blocks in all for the files directory, with 50000 free and 50000
        // available, so a free-space check passes.
        ShadowStatFs.registerStats(files, 100000, 50000, 50000);
        // The external storage directory is set three levels above the app's external files
        // directory, so the files lie under it.
        ShadowEnvironment.setExternalStorageDirectory(files.getParentFile().getParentFile().getParentFile().toPath());
        // FileProvider keeps the roots it read in the static sCache; clearing it makes it read
        // this test's directories again.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    /** A slower network (Aria's own speed limit) so that progress shows before the 300 KB file is in; and the phone's
     *  HTTP header map (see AndroidHeaders) while the download runs. */
    private static void slowDownload(boolean on) throws Exception {
        // When on, the max speed is 100 and progress is reported every 200 ms; when off, the speed
        // goes back to 0 and the interval to 1000 ms.
        Aria.get(RuntimeEnvironment.getApplication()).getDownloadConfig().setMaxSpeed(on ? 100 : 0).setUpdateInterval(on ? 200 : 1000);
        AndroidHeaders.use(on);
    }

    private void assertInstallAsked() throws Exception {
        // The wait ends at the first VIEW intent sent out of the app; until then the download is
        // still running.
        assertTrue(phone.waitFor(() -> phone.external.stream().anyMatch(i -> Intent.ACTION_VIEW.equals(i.getAction()))));
        Intent install = phone.external.stream().filter(i -> Intent.ACTION_VIEW.equals(i.getAction())).findFirst().get();
        // The intent must carry the package archive type and a content URI from the app's
        // FileProvider authority.
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("com.selraro.iguandian.fileprovider", install.getData().getAuthority());
        // The saved file is named after version 1.1.0 and code 2, and its bytes must equal the
        // server's file byte for byte.
        File apk = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "iguandian_1.1.0_2.apk");
        assertTrue(java.util.Arrays.equals(get("http://127.0.0.1:" + server.port() + "/files/app-release.apk"),
                java.nio.file.Files.readAllBytes(apk.toPath())));
    }

    private static byte[] get(String url) throws IOException {
        // The stream goes through the same URL handlers as the app, so this fetch can also get the
        // wrapper while it is on.
        try (InputStream in = new URL(url).openStream()) {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            byte[] b = new byte[8192];
            // A read of 0 bytes cannot happen with a non-empty buffer, so the loop ends when read
            // returns -1 at the end of the body.
            for (int n; (n = in.read(b)) > 0; ) out.write(b, 0, n);
            return out.toByteArray();
        }
    }

    /**
     * The phone's HttpURLConnection (OkHttp inside Android) keys its header map without regard to case; the JVM's keeps the
     * server's case, and the JDK's HttpServer under the stand-in sends "Content-length". Aria reads "Content-Length" from
     * that map, so without this it finds no file length and fails. While on, connections get the phone's map.
     */
    static final class AndroidHeaders extends HttpURLConnection {
        /**
         * This one system property both marks the handler as installed and holds the current on or
         * off state.
         */
        private static final String KEY = "home.android-headers";
        private final HttpURLConnection c;

        static void use(boolean on) throws IOException {
            // URL.setURLStreamHandlerFactory may be called only once per JVM, and a second call
            // throws an Error, so the property guards the install.
            if (!System.getProperties().containsKey(KEY)) {
                // This URL is made before the factory exists, so it keeps the JDK's http handler;
                // building a URL on it with an absolute http spec reuses that handler, and the
                // wrapper does not recurse into itself.
                URL jdk = new URL("http://127.0.0.1/");
                // Returning null for any protocol other than http leaves those protocols to the
                // JVM's defaults.
                URL.setURLStreamHandlerFactory(protocol -> !"http".equals(protocol) ? null : new URLStreamHandler() {
                    @Override
                    protected URLConnection openConnection(URL u) throws IOException {
                        return phone(new URL(jdk, u.toString()).openConnection());
                    }

                    @Override
                    protected URLConnection openConnection(URL u, java.net.Proxy p) throws IOException {
                        return phone(new URL(jdk, u.toString()).openConnection(p));
                    }
                });
            }
            // The property is set on every call, including the first, so the handler always reads
            // the current state.
            System.setProperty(KEY, on ? "on" : "off");
        }

        private static URLConnection phone(URLConnection plain) {
            // The state is read when each connection opens, so a connection opened while on keeps
            // the wrapper after the state is turned off.
            return "on".equals(System.getProperty(KEY)) ? new AndroidHeaders((HttpURLConnection) plain) : plain;
        }

        AndroidHeaders(HttpURLConnection c) {
            // super only records the URL; every call below goes to the wrapped connection c.
            super(c.getURL());
            this.c = c;
        }

        @Override
        public Map<String, List<String>> getHeaderFields() {
            // nullsFirst is needed because the JDK map keys the status line under null, which
            // CASE_INSENSITIVE_ORDER alone cannot compare; with this map, get("Content-Length")
            // finds the server's "Content-length".
            Map<String, List<String>> m = new TreeMap<>(Comparator.nullsFirst(String.CASE_INSENSITIVE_ORDER));
            // Keys that differ only in case merge into one entry, and the one copied last wins.
            m.putAll(c.getHeaderFields());
            return m;
        }

        /**
         * The rest pass straight to c, so requests, streams and response codes behave exactly as
         * the JDK's; only the header map is changed.
         */
        @Override public void connect() throws IOException { c.connect(); }
        @Override public void disconnect() { c.disconnect(); }
        @Override public boolean usingProxy() { return c.usingProxy(); }
        @Override public void setRequestProperty(String k, String v) { c.setRequestProperty(k, v); }
        @Override public void addRequestProperty(String k, String v) { c.addRequestProperty(k, v); }
        @Override public String getRequestProperty(String k) { return c.getRequestProperty(k); }
        @Override public Map<String, List<String>> getRequestProperties() { return c.getRequestProperties(); }
        @Override public void setRequestMethod(String m) throws java.net.ProtocolException { c.setRequestMethod(m); }
        @Override public String getRequestMethod() { return c.getRequestMethod(); }
        @Override public void setConnectTimeout(int t) { c.setConnectTimeout(t); }
        @Override public int getConnectTimeout() { return c.getConnectTimeout(); }
        @Override public void setReadTimeout(int t) { c.setReadTimeout(t); }
        @Override public int getReadTimeout() { return c.getReadTimeout(); }
        @Override public void setDoInput(boolean b) { c.setDoInput(b); }
        @Override public boolean getDoInput() { return c.getDoInput(); }
        @Override public void setDoOutput(boolean b) { c.setDoOutput(b); }
        @Override public boolean getDoOutput() { return c.getDoOutput(); }
        @Override public void setUseCaches(boolean b) { c.setUseCaches(b); }
        @Override public boolean getUseCaches() { return c.getUseCaches(); }
        @Override public void setInstanceFollowRedirects(boolean b) { c.setInstanceFollowRedirects(b); }
        @Override public boolean getInstanceFollowRedirects() { return c.getInstanceFollowRedirects(); }
        @Override public void setChunkedStreamingMode(int n) { c.setChunkedStreamingMode(n); }
        @Override public void setFixedLengthStreamingMode(long n) { c.setFixedLengthStreamingMode(n); }
        @Override public InputStream getInputStream() throws IOException { return c.getInputStream(); }
        @Override public OutputStream getOutputStream() throws IOException { return c.getOutputStream(); }
        @Override public InputStream getErrorStream() { return c.getErrorStream(); }
        @Override public int getResponseCode() throws IOException { return c.getResponseCode(); }
        @Override public String getResponseMessage() throws IOException { return c.getResponseMessage(); }
        /**
         * Lookups of a single header keep c's own case handling; only getHeaderFields returns the
         * map that ignores case.
         */
        @Override public String getHeaderField(String k) { return c.getHeaderField(k); }
        @Override public String getHeaderField(int n) { return c.getHeaderField(n); }
        @Override public String getHeaderFieldKey(int n) { return c.getHeaderFieldKey(n); }
        @Override public URL getURL() { return c.getURL(); }
    }
}
