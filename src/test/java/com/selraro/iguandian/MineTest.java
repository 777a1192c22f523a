/*
 * Drives the signed-in app through its Mine tab and the screens it opens, and checks each screen
 * against the records the test server returns. Tests set up data through `api()` calls, then act
 * through the `phone` helpers: they tap views by id, type text, answer outgoing intents and poll
 * with `waitFor`. The private helpers at the end share the work: `openMine` brings every test to
 * the Mine tab, `personal` fetches the expected rows, and `rows`, `row`, `column` and `filter`
 * read or drive the `business_recyclerview` list that the My screens share. Expected counts always
 * come from the server, so the seed data can grow without breaking the assertions.
 */
package com.selraro.iguandian;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.CommonTabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.selraro.iguandian.http.User;
import com.selraro.iguandian.other.SpName;
import com.selraro.iguandian.ui.eliminate.EliminateMesActivity;
import com.selraro.iguandian.ui.login.LoginActivity;
import com.selraro.iguandian.ui.login.XieYiActivity;
import com.selraro.iguandian.ui.mine.AboutActivity;
import com.selraro.iguandian.ui.mine.AddFeedbackActivity;
import com.selraro.iguandian.ui.mine.FeedbackActivity;
import com.selraro.iguandian.ui.mine.ModifyPwdActivity;
import com.selraro.iguandian.ui.mine.MyEliminateActivity;
import com.selraro.iguandian.ui.mine.MyPatrolActivity;
import com.selraro.iguandian.ui.mine.MyRepairActivity;
import com.selraro.iguandian.ui.mine.SettingActivity;
import com.selraro.iguandian.ui.mine.ShowImgActivity;
import com.selraro.iguandian.ui.mine.UserInfoActivity;
import com.selraro.iguandian.ui.mine.ZhuXiaoActivity;
import com.selraro.iguandian.ui.patrol.PatrolMesActivity;
import com.selraro.iguandian.ui.repair.RepairMesActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** U1–U7: the Mine tab, my lists, feedback, about, settings, the profile and full-screen images. */
public class MineTest extends AppTest {
    /**
     * Resource id that `headArt()` reports while the Mine tab still shows its built-in art; any
     * other value means a seeded or uploaded image has replaced it.
     */
    private static final int DEFAULT_HEAD = R.mipmap.img_default_head_image_one;

    /** U1: profile, head image, counts that match the My lists, the service phone; reloads when shown again. */
    @Test
    public void mineTabShowsProfileCountsMatchingMyListsAndReloadsWhenShownAgain() throws Exception {
        openMine("zhangwei");
        assertTrue(phone.waitFor(() -> "张伟".equals(phone.text("mine_name"))));
        assertEquals("安泰电子科技有限公司", phone.text("mine_address"));
        // Polled like the name above, so the check does not depend on when the image request
        // finishes.
        assertTrue("the seeded head image loads", phone.waitFor(() -> headArt() != DEFAULT_HEAD));
        assertEquals("4008009588", phone.text("mine_kefu_phone"));

        // The counts are read once, before any list opens, and each My list must then show exactly
        // that many rows.
        String[] counts = {phone.text("mine_log1_size"), phone.text("mine_log2_size"), phone.text("mine_log3_size")};
        Class<?>[] screens = {MyRepairActivity.class, MyPatrolActivity.class, MyEliminateActivity.class};
        // Index i pairs a count, a screen class and a tile id; for example i = 2 taps
        // mine_log3_relat and expects MyEliminateActivity with counts[2] rows.
        for (int i = 0; i < 3; i++) {
            phone.tap("mine_log" + (i + 1) + "_relat");
            assertTrue(screens[i].isInstance(phone.top()));
            int n = Integer.parseInt(counts[i]);
            // The n > 0 guard stops an empty list from passing against a tile that reads 0.
            assertTrue(screens[i].getSimpleName(), n > 0 && phone.waitFor(() -> rows() == n));
            phone.back();
        }

        // The defect is created straight through the API and not through the UI, so the tile can
        // only change if the Mine tab fetches again.
        api("AssetsBug/Create", User.getToken(), "tenantId", "t-anta", "assetsId", "i-anta-1", "rank", "1",
                "description", "新登记缺陷", "detecttime", now());
        // Leaving for tab 0 and coming back to tab 3 is the "shown again" event that should
        // trigger the reload.
        tab(0);
        tab(3);
        // If the defects tile read "5" before, it must now read "6"; the number is turned back
        // into a string because `phone.text` returns the shown text.
        int bugs = Integer.parseInt(counts[2]) + 1;
        assertTrue(phone.waitFor(() -> ("" + bugs).equals(phone.text("mine_log3_size"))));

        // The permission is granted first, so tapping the number fires ACTION_CALL directly and
        // does not stop at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        phone.tap("main_list_3");
        assertEquals("呼叫 4008009588", phone.text("phone"));
        phone.tap("phone");
        assertEquals("tel:4008009588", phone.external(Intent.ACTION_CALL).getDataString());
    }

    /** U2 and its mends: paging, the severity filter sends 严重=3 / 紧急=2 and starts from page 1, search, details. */
    @Test
    public void myDefectsPageFilterBySeverityFromPageOneSearchAndOpenDetails() throws Exception {
        String token = token("zhangwei");
        // Twenty rank-1 defects fill a whole first page of 20 rows, so the new rank-3 one and any
        // older records can only appear after paging.
        for (int i = 1; i <= 20; i++) {
            api("AssetsBug/Create", token, "tenantId", "t-anta", "assetsId", "i-anta-1", "rank", "1",
                    "description", "巡检记录" + i, "detecttime", now());
        }
        api("AssetsBug/Create", token, "tenantId", "t-anta", "assetsId", "i-anta-1", "rank", "3",
                "description", "母线槽接头严重过热", "detecttime", now());
        // With pagesize 100, `personal` returns every record on one page, so `total` is the row
        // count expected once page 2 is in.
        int total = personal(token, "AssetsBug/Gets").size();
        openMine("zhangwei");
        phone.tap("mine_log3_relat");
        assertTrue(phone.waitFor(() -> rows() == 20));
        // Scrolls to the last row and drags up from 80% to 20% of the refresh layout's height,
        // which is the finger gesture that asks for the next page.
        list().scrollToPosition(19);
        phone.idle(100);
        drag(phone.find("homepage_refreshLayout"), 0.5f, 0.8f, 0.5f, 0.2f);
        assertTrue("scrolling to the end loads page 2", phone.waitFor(() -> rows() == total));

        // The expected rows are fetched with the same Rank value the app should send for this
        // entry, so a wrong mapping shows up as a count mismatch.
        JsonArray severe = personal(token, "AssetsBug/Gets", "Rank", "3");
        filter("严重");
        assertTrue(phone.waitFor(() -> rows() == severe.size()));
        // `column` gathers the distinct severity labels over all rows; a one-element set means
        // every row carries this label.
        assertEquals(set("严重"), column(R.id.ir_type));
        JsonArray urgent = personal(token, "AssetsBug/Gets", "Rank", "2");
        filter("紧急");
        assertTrue(phone.waitFor(() -> rows() == urgent.size()));
        assertEquals(set("紧急"), column(R.id.ir_type));
        // Choosing the all entry must give exactly 20 rows and not `total`, which shows that a
        // filter change restarts from page 1 and drops the pages loaded before.
        filter("全部");
        assertTrue(phone.waitFor(() -> rows() == 20));

        // Only the rank-3 description contains this keyword, so exactly one row should remain.
        phone.type("business_cedit", "严重过热");
        phone.tap("search_btn");
        assertTrue(phone.waitFor(() -> rows() == 1));
        // The click goes to the row's ia_lin view, and the idle lets the detail activity start
        // before the top screen is checked.
        row(0).findViewById(R.id.ia_lin).performClick();
        phone.idle(300);
        assertTrue(phone.top() instanceof EliminateMesActivity);
        assertTrue(phone.waitFor(() -> phone.shows("母线槽接头严重过热")));
    }

    /** U2: my repairs and my patrols filter, search and open their details. */
    @Test
    public void myRepairsAndPatrolsFilterSearchAndOpenDetails() throws Exception {
        String token = token("zhangwei");
        openMine("zhangwei");
        phone.tap("mine_log1_relat");
        // For repairs, the entry this test picks is expected to send EmergencyLevel 3, while the
        // defect list above used Rank 2 for an entry with the same label.
        JsonArray urgent = personal(token, "RepairOrderReceive/Gets", "EmergencyLevel", "3");
        int repairs = personal(token, "RepairOrderReceive/Gets").size();
        assertTrue(phone.waitFor(() -> rows() == repairs));
        // Guards the test itself: if every repair were urgent, the filtered count would equal the
        // full one and the filter check would prove nothing.
        assertTrue(urgent.size() < repairs);
        filter("紧急");
        assertTrue(phone.waitFor(() -> rows() == urgent.size()));
        assertEquals(set("紧急"), column(R.id.ir_type));
        // The keyword matches a single seeded repair, whose title is checked next.
        phone.type("business_cedit", "商场");
        phone.tap("search_btn");
        assertTrue(phone.waitFor(() -> rows() == 1));
        assertEquals("商场B1层照明大面积熄灭", text(row(0), R.id.ia_title));
        row(0).findViewById(R.id.ia_lin).performClick();
        phone.idle(300);
        assertTrue(phone.top() instanceof RepairMesActivity);
        assertTrue(phone.waitFor(() -> phone.shows("QR20240301005")));
        // Two backs leave the detail screen and then the repairs list, which returns to the Mine
        // tab before the patrols tile is tapped.
        phone.back();
        phone.back();

        phone.tap("mine_log2_relat");
        JsonArray all = personal(token, "PatrolJob/Gets");
        assertTrue(phone.waitFor(() -> rows() == all.size()));
        // PtrolNature 2 is the value the temporary entry is expected to send; the next line makes
        // sure it really removes some jobs.
        JsonArray temporary = personal(token, "PatrolJob/Gets", "PtrolNature", "2");
        assertTrue(temporary.size() < all.size());
        filter("临时");
        assertTrue(phone.waitFor(() -> rows() == temporary.size()));
        assertEquals(set("临时"), column(R.id.ir_type));
        filter("全部");
        assertTrue(phone.waitFor(() -> rows() == all.size()));
        // After the filter is reset, the keyword alone must narrow the list to one patrol job.
        phone.type("business_cedit", "季度");
        phone.tap("search_btn");
        assertTrue(phone.waitFor(() -> rows() == 1));
        assertEquals("车间配电室季度巡视", text(row(0), R.id.ia_title));
        row(0).findViewById(R.id.ia_lin).performClick();
        phone.idle(300);
        assertTrue(phone.top() instanceof PatrolMesActivity);
        assertTrue(phone.waitFor(() -> phone.shows("XS20240301005")));
    }

    /** U3: the feedback list with replies; a new feedback with a photo then appears in it. */
    @Test
    public void feedbackListShowsRepliesAndANewFeedbackWithAPhoto() throws Exception {
        openMine("zhangwei");
        phone.tap("main_list_1");
        // Three feedback entries are seeded for this user; the feedback list uses its own list id,
        // apl_lv, so the id-taking `rows` and `row` overloads are used.
        assertTrue(phone.waitFor(() -> rows("apl_lv") == 3));
        // Server order puts the unanswered entry first and the answered one second.
        View pending = row("apl_lv", 0), replied = row("apl_lv", 1);
        assertEquals("巡视报告能否导出PDF？", text(pending, R.id.if_title));
        assertEquals("待回复", text(pending, R.id.if_state));
        // With no reply yet, the reply block stays hidden; the answered row shows both the reply
        // text and its photo.
        assertFalse(pending.findViewById(R.id.if_kf_lin).isShown());
        assertEquals("已回复", text(replied, R.id.if_state));
        assertEquals("已优化统计接口，请更新后再试。", text(replied, R.id.if_kf_mes));
        assertTrue(replied.findViewById(R.id.if_img1).isShown());

        phone.tap("title_right");
        assertTrue(phone.top() instanceof AddFeedbackActivity);
        phone.type("add_feedback_edit", "希望支持夜间模式");
        // The counter shows typed characters over the 140 limit: the 8 characters just typed give
        // "8/140".
        assertEquals("8/140", phone.text("add_feedback_size"));
        // Camera and storage permissions are granted before the picker opens, so choosing the
        // gallery entry goes straight to an ACTION_GET_CONTENT intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        phone.tap("iag_lin");
        phone.tap("item_popupwindows_Photo");
        // `phone.answer` returns a 200×150 image file made by `image()` as the gallery's result,
        // the same way a picked photo would come back.
        phone.answer(phone.external(Intent.ACTION_GET_CONTENT), new Intent().setData(Uri.fromFile(image("night.png", 200, 150))));
        // The submit button on this form reuses the forgot_pwd_btn id.
        phone.tap("forgot_pwd_btn");
        assertTrue(phone.waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast())));
        // Finding mine_name again means both the form and the feedback list have closed, back to
        // the Mine tab.
        assertTrue("the list closes after a new feedback", phone.waitFor(() -> phone.find("mine_name") != null));

        // The newest feedback comes first, so data[0] is the one just sent.
        JsonObject made = api("Feedback/Gets", User.getToken(), "pageno", "1", "pagesize", "20")
                .getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("希望支持夜间模式", made.get("Content").getAsString());
        // The stored Url must be fetchable and non-empty, which proves the photo was uploaded and
        // not only its name saved.
        assertTrue(fetch(made.get("Url").getAsString()).length > 0);
        phone.tap("main_list_1");
        // Three seeded entries plus the new one, which is listed first.
        assertTrue(phone.waitFor(() -> rows("apl_lv") == 4));
        View mine = row("apl_lv", 0);
        assertEquals("希望支持夜间模式", text(mine, R.id.if_title));
        assertEquals("待回复", text(mine, R.id.if_state));
        assertTrue(mine.findViewById(R.id.if_img1).isShown());
        // Only one photo was attached, so the second image slot stays hidden.
        assertFalse(mine.findViewById(R.id.if_img2).isShown());
    }

    /** U4: About shows the version and the introduction. */
    @Test
    public void aboutShowsVersionAndIntroduction() throws Exception {
        openMine("zhangwei");
        phone.tap("main_list_2");
        assertTrue(phone.top() instanceof AboutActivity);
        assertEquals("v1.0.0", phone.text("about_vsersion"));
        assertTrue(phone.waitFor(() -> phone.text("about_mes").startsWith("关于爱管电")));
        assertTrue(phone.text("about_mes").contains("智慧用电管理平台"));
    }

    /** U5: privacy and licence texts, the cache size and clearing it, the update check both ways. */
    @Test
    public void settingsShowAgreementsClearTheCacheAndCheckForUpdates() throws Exception {
        // A 3 KB file in the camera folder gives the cache a known minimum size and something for
        // clearing to delete.
        File photo = new File(SpName.uri_camear, "old.jpg");
        photo.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[3 * 1024]);
        }
        openMine("zhangwei");
        phone.tap("mine_seting");
        assertTrue(phone.top() instanceof SettingActivity);
        assertEquals("V1.0.0", phone.text("setting_tab4_text"));
        String size = phone.text("setting_tab3_text");
        // For example "3.0KB" becomes "3.0" and parses to 3.0 ≥ 3; other cached files can only
        // raise the number, hence >= and not ==.
        assertTrue(size, size.endsWith("KB") && Double.parseDouble(size.replace("KB", "")) >= 3);

        phone.tap("setting_tab1");
        assertTrue(phone.top() instanceof XieYiActivity);
        assertEquals("隐私政策", phone.text("txt_title"));
        // `webText` reads the HTML last passed to loadDataWithBaseURL, which is polled because the
        // agreement text is loaded after the screen opens.
        assertTrue(phone.waitFor(() -> webText().contains("用户隐私保护政策")));
        phone.back();
        phone.tap("setting_tab2");
        assertEquals("软件许可及服务协议", phone.text("txt_title"));
        assertTrue(phone.waitFor(() -> webText().contains("欢迎使用爱管电")));
        phone.back();

        // Clearing the cache needs storage permissions.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        phone.tap("setting_tab3");
        assertTrue(phone.shows("缓存清理成功"));
        // After clearing, the shown size must read 0KB and the planted file must be gone from
        // disk.
        assertEquals("0KB", phone.text("setting_tab3_text"));
        assertFalse(photo.exists());

        phone.tap("setting_tab4");
        // The server offers a newer version and its dialog shows it; app_false declines it.
        assertTrue(phone.waitFor(() -> "V1.1.0".equals(phone.text("app_version"))));
        phone.tap("app_false");
        // Robolectric's mutable PackageInfo lets the test raise the installed versionCode to 2 in
        // place, and with that value the same check must report that the app is up to date.
        PackageInfo installed = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName());
        installed.versionCode = 2;
        phone.tap("setting_tab4");
        assertTrue(phone.waitFor(() -> phone.shows("当前已是最新版本")));
        // The update dialog may never have been inflated, so a missing view counts as not shown.
        assertTrue(phone.find("app_version") == null || !phone.find("app_version").isShown());
    }

    /** U6: a new head image (default art before) is uploaded as employee, stored and shown on the Mine tab. */
    @Test
    public void newHeadImageIsStoredAndShownOnTheMineTab() throws Exception {
        // This user is seeded without a head image, so the default art must stay.
        openMine("liqiang");
        assertTrue(phone.waitFor(() -> "李强".equals(phone.text("mine_name"))));
        // The extra idle gives any late image load time to land before the default is asserted.
        phone.idle(300);
        assertEquals("no head image: the default art", DEFAULT_HEAD, headArt());
        phone.tap("mine_user_info");
        assertTrue(phone.top() instanceof UserInfoActivity);
        assertEquals("李强", phone.text("info_name"));
        assertEquals("安泰电子科技有限公司", phone.text("info_address"));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        phone.tap("mine_img_text");
        phone.tap("item_popupwindows_Photo");
        phone.answer(phone.external(Intent.ACTION_GET_CONTENT), new Intent().setData(Uri.fromFile(image("me.png", 160, 160))));
        assertTrue(phone.waitFor(() -> phone.shows("头像上传成功")));
        // The stored path must sit under /files/employee-, and fetching it must return bytes, so
        // the image was saved as an employee file and is served.
        String head = api("User/Get", User.getToken()).getAsJsonObject("data").get("HeadImage").getAsString();
        assertTrue(head, head.startsWith("/files/employee-"));
        assertTrue(fetch(head).length > 0);

        phone.back();
        // Back returns to the Mine tab, which must reload the profile and replace the default art.
        assertTrue("the Mine tab shows the new head image", phone.waitFor(() -> headArt() != DEFAULT_HEAD));
    }

    /** U6: the old password must match; afterwards the new one signs in and the old one doesn't. */
    @Test
    public void changedPasswordSignsInAndTheOldOneNoLonger() throws Exception {
        openMine("zhangwei");
        phone.tap("mine_user_info");
        phone.tap("info_modify_pwd");
        assertTrue(phone.top() instanceof ModifyPwdActivity);
        // The new password has letters and digits but no symbol, so the three-kinds rule rejects
        // it before the old password matters.
        phone.type("forgot_pwd_old", PASSWORD);
        phone.type("forgot_pwd_new1", "abcdefgh1");
        phone.type("forgot_pwd_new2", "abcdefgh1");
        phone.tap("forgot_pwd_btn");
        assertTrue(phone.shows("须包含数字、字母、符号3种元素"));
        // The new password is now valid, but the old one is wrong; the server's refusal keeps the
        // user on this screen.
        phone.type("forgot_pwd_old", "Wrong@999");
        phone.type("forgot_pwd_new1", "New#56789");
        phone.type("forgot_pwd_new2", "New#56789");
        phone.tap("forgot_pwd_btn");
        assertTrue(phone.waitFor(() -> phone.shows("原密码错误")));
        assertTrue(phone.top() instanceof ModifyPwdActivity);

        // Only the old-password field is retyped; both new fields still hold the valid value from
        // the previous attempt.
        phone.type("forgot_pwd_old", PASSWORD);
        phone.tap("forgot_pwd_btn");
        assertTrue(phone.waitFor(() -> phone.top() instanceof UserInfoActivity));
        // Code 0 means the login succeeded; the old password must now get the wrong-credentials
        // message.
        assertEquals(0, login("zhangwei", "New#56789").get("code").getAsInt());
        assertEquals("账号或密码错误", login("zhangwei", PASSWORD).get("msg").getAsString());
    }

    /** U6: unbinding WeChat (once), then signing out: the token stops working and Login opens. */
    @Test
    public void unbindWeChatThenSignOutEndsTheSession() throws Exception {
        openMine("zhangwei");
        // The token is kept before signing out, so the server can be asked afterwards whether it
        // still accepts it.
        String token = User.getToken();
        phone.tap("mine_user_info");
        phone.tap("info_unbind_wx");
        assertTrue(phone.waitFor(() -> phone.shows("解除成功")));
        // The binding state is read back through the Wx login endpoint with an empty token: IsBind
        // must be false after unbinding.
        JsonObject wx = api("UserLogin/LoginForWx", "", "unionid", "wx-union-zhangwei").getAsJsonObject("data");
        assertFalse(wx.get("IsBind").getAsBoolean());
        // A second unbind must report that no binding exists and must not succeed twice.
        phone.tap("info_unbind_wx");
        assertTrue(phone.waitFor(() -> phone.shows("当前账号未绑定微信")));

        phone.tap("info_btn");
        assertTrue(phone.waitFor(() -> phone.top() instanceof LoginActivity));
        // Signing out empties the stored token.
        assertEquals("", User.getToken());
        // A lambda passed to `waitFor` cannot throw checked exceptions, so the API call's
        // exception is rethrown unchecked; 10001 is the code expected for the old token once it is
        // revoked.
        assertTrue(phone.waitFor(() -> {
            try {
                return api("User/Get", token).get("code").getAsInt() == 10001;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }));
    }

    /** U6: cancelling the account shows the notice, asks, then the account can't sign in and Login opens. */
    @Test
    public void cancelledAccountCanNoLongerSignIn() throws Exception {
        openMine("zhangwei");
        phone.tap("mine_user_info");
        phone.tap("info_zhuxiao");
        assertTrue(phone.top() instanceof ZhuXiaoActivity);
        assertTrue(phone.waitFor(() -> phone.text("azx_mes").contains("注销账号后，您将无法再使用该账号登录")));
        phone.tap("azx_btn");
        assertEquals("是否确定将账号注销", phone.text("item_cunrrency_title"));
        // bt1 backs out of the confirmation: the screen stays and the account still signs in with
        // code 0.
        phone.tap("item_cunrrency_bt1");
        assertTrue(phone.top() instanceof ZhuXiaoActivity);
        assertEquals(0, login("zhangwei", PASSWORD).get("code").getAsInt());

        phone.tap("azx_btn");
        // bt2 confirms the cancellation, which must clear the token and open Login.
        phone.tap("item_cunrrency_bt2");
        assertTrue(phone.waitFor(() -> phone.top() instanceof LoginActivity));
        assertEquals("", User.getToken());
        assertEquals("该账号已注销", login("zhangwei", PASSWORD).get("msg").getAsString());
    }

    /** U7: a tapped photo opens full screen at its place; swiping moves between the photos. */
    @Test
    public void tappedPhotoOpensFullScreenAtItsPlaceAndSwipes() throws Exception {
        openMine("zhangwei");
        // One feedback entry carries two comma-separated photo paths, so the viewer has two pages
        // to move between.
        api("Feedback/Create", User.getToken(), "content", "配电室照片", "url", "/files/defect1.png,/files/defect2.png");
        phone.tap("main_list_1");
        assertTrue(phone.waitFor(() -> rows("apl_lv") == 4));
        // Tapping the second photo must open the viewer at index 1, labelled "2/2".
        row("apl_lv", 0).findViewById(R.id.if_img2).performClick();
        phone.idle(300);
        assertTrue(phone.top() instanceof ShowImgActivity);
        assertEquals("2/2", phone.text("sbi_page"));
        ViewPager pager = (ViewPager) phone.find("bi_vp");
        assertEquals(1, pager.getCurrentItem());
        // `photos` counts only pager children that have a drawable, so 2 means both pages are
        // attached and loaded.
        assertTrue("the photos load", phone.waitFor(() -> photos(pager) == 2));

        // A rightward drag from 20% to 90% of the width moves the pager back to page 0; the
        // leftward drag after it moves it forward again.
        drag(pager, 0.2f, 0.5f, 0.9f, 0.5f);
        assertEquals(0, pager.getCurrentItem());
        assertEquals("1/2", phone.text("sbi_page"));
        drag(pager, 0.9f, 0.5f, 0.2f, 0.5f);
        assertEquals("2/2", phone.text("sbi_page"));
        // Closing the viewer returns to the feedback list it was opened from.
        phone.tap("sbi_close");
        assertTrue(phone.top() instanceof FeedbackActivity);
    }

    // ---- the steps the tests share ----

    /** Signed in, past the main screen's update offer, on the Mine tab. */
    private void openMine(String user) throws Exception {
        // `waitFor` returns false when no update dialog appears, so dismissing it is optional and
        // the tab switch runs either way.
        signedIn(user);
        if (phone.waitFor(() -> phone.find("app_false") != null)) phone.tap("app_false");
        tab(3);
    }

    private void tab(int i) {
        // The tab views sit inside the layout's first child; index i counts from 0, so 3 is the
        // Mine tab, and the idle lets the fragment switch finish.
        CommonTabLayout tabs = (CommonTabLayout) phone.find("tl_1");
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(i).performClick();
        phone.idle(300);
    }

    /** The resource the Mine tab's head image came from (-1 when loaded from a URL). */
    private int headArt() {
        // Returns 0 when no drawable is set yet; otherwise it returns the resource id the shadow
        // recorded for the drawable, which differs from `DEFAULT_HEAD` once an image has loaded.
        Drawable d = ((ImageView) phone.find("mine_img")).getDrawable();
        return d == null ? 0 : shadowOf(d).getCreatedFromResId();
    }

    private JsonObject login(String user, String password) throws Exception {
        // Calls the login endpoint directly with an empty token, so credentials can be checked
        // without going through the UI.
        return api("UserLogin/Login", "", "username", user, "password", password);
    }

    /** The user's own records from a list endpoint (all of them on one page). */
    private JsonArray personal(String token, String path, String... form) throws Exception {
        // Sends both the lower-case and the Pascal-case paging keys for page 1 with 100 per page;
        // for example personal(t, "AssetsBug/Gets", "Rank", "3") sends 12 strings, with the filter
        // pair last.
        List<String> all = new ArrayList<>(List.of("pageno", "1", "PageNo", "1", "pagesize", "100", "PageSize", "100", "IsPersonal", "true"));
        all.addAll(List.of(form));
        return api(path, token, all.toArray(new String[0])).getAsJsonArray("data");
    }

    /** Picks an entry of the filter dialog that the list's search_img opens. */
    private void filter(String entry) {
        // The first open dialog is taken as the filter dialog, and the entry is found by its text
        // inside that dialog's decor view.
        phone.tap("search_img");
        Dialog d = phone.dialogs().get(0);
        phone.tapText(d.getWindow().getDecorView(), entry);
        // If choosing an entry did not close the dialog, it is dismissed here, so the next
        // `filter` call again finds its own dialog at index 0.
        if (d.isShowing()) d.dismiss();
        phone.idle(100);
    }

    private RecyclerView list() {
        return (RecyclerView) phone.find("business_recyclerview");
    }

    /**
     * Counts adapter items and not laid-out views, so rows that are loaded but off screen still
     * count.
     */
    private int rows() {
        return list().getAdapter().getItemCount();
    }

    private int rows(String listId) {
        return ((RecyclerView) phone.find(listId)).getAdapter().getItemCount();
    }

    private View row(int position) {
        return row("business_recyclerview", position);
    }

    private View row(String listId, int position) {
        RecyclerView rv = (RecyclerView) phone.find(listId);
        // Scrolls first, because findViewHolderForAdapterPosition gives no holder for a position
        // that is not laid out.
        rv.scrollToPosition(position);
        phone.idle(50);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The distinct texts of one view over all the list's rows. */
    private java.util.Set<String> column(int id) {
        // A TreeSet drops duplicates and ignores order, so comparing it with `set(...)` checks
        // only which labels appear.
        java.util.Set<String> out = new java.util.TreeSet<>();
        for (int i = 0; i < rows(); i++) out.add(text(row(i), id));
        return out;
    }

    private static java.util.Set<String> set(String... items) {
        return new java.util.TreeSet<>(List.of(items));
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private String webText() {
        return shadowOf((WebView) phone.find("axy_webView")).getLastLoadDataWithBaseURL().data;
    }

    /** How many of the pager's photos have their image. */
    private static int photos(ViewPager pager) {
        // Only pages the pager currently holds as children are counted.
        int n = 0;
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (((ImageView) pager.getChildAt(i).findViewById(R.id.photoview)).getDrawable() != null) n++;
        }
        return n;
    }

    /** A finger drag across the view, from and to fractions of its width and height. */
    private void drag(View v, float x0, float y0, float x1, float y1) {
        // All events share down time t, with moves 10 ms apart; on a 1000-px-wide view, drag(v,
        // 0.2f, .., 0.9f, ..) goes down at x = 200, moves to 270, 340 … 900, and lifts at 900 at t
        // + 110.
        long t = SystemClock.uptimeMillis();
        float w = v.getWidth(), h = v.getHeight();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, w * x0, h * y0, 0));
        for (int i = 1; i <= 10; i++) {
            float f = i / 10f;
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, w * (x0 + (x1 - x0) * f), h * (y0 + (y1 - y0) * f), 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, w * x1, h * y1, 0));
        phone.idle(300);
    }
}
