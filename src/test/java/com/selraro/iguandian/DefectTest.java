/*
 * Drives the defect screens end to end through the shared phone and checks two things: what each
 * screen shows, and what the server recorded, read back with direct api calls. Each test signs in
 * through openList, which keeps the list activity in screen. The helpers below page, list, count,
 * at and row then reach a tab's fragment and its RecyclerView rows, scrolling each row into view
 * before reading it. The asserted server statuses follow the workflow: 1 after registering, 2
 * after dispatch, 3 after handling.
 */
package com.selraro.iguandian;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.selraro.iguandian.http.User;
import com.selraro.iguandian.show.ShowGetImage;
import com.selraro.iguandian.ui.eliminate.AddEliminateActivity;
import com.selraro.iguandian.ui.eliminate.EliminateAcceptanceActivity;
import com.selraro.iguandian.ui.eliminate.EliminateActivity;
import com.selraro.iguandian.ui.eliminate.EliminateDefectsActivity;
import com.selraro.iguandian.ui.eliminate.EliminateMesActivity;
import com.selraro.iguandian.ui.eliminate.EliminateSendActivity;
import com.selraro.iguandian.ui.mine.ShowImgActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** D1–D8: the defect list, its filter, register, details, withdraw, dispatch, handle and accept. */
public class DefectTest extends AppTest {
    /**
     * tab(i) taps by this label and page(i) uses the same index as the ViewPager position, so
     * label i must be page i; row() also uses the label in its failure message.
     */
    private static final String[] TABS = {"全部", "登记", "消缺", "验收", "完成"};
    /**
     * Set by openList; titles(on, tab) swaps it for a moment so the helpers can read another list
     * activity.
     */
    private EliminateActivity screen;

    /** D1: tabs by status, search, paging, and each row's buttons for the signed-in user. */
    @Test
    public void listPagesByStatusSearchesPagesAndOffersTheUsersButtons() throws Exception {
        // Another account registers 15 defects so the 全部 tab passes one page: with the 8 seeded
        // defects (D2 counts 8) there are 23 in all.
        String li = token("liqiang");
        for (int i = 1; i <= 15; i++) {
            api("AssetsBug/Create", li, "tenantId", "t-anta", "assetsId", "i-anta-1", "rank", "1",
                    "description", "巡检记录" + i, "detecttime", now());
        }
        openList("zhangwei");
        // The first page holds 20 rows; the remaining 3 arrive only after loading more.
        assertTrue(phone.waitFor(() -> count(0) == 20));
        // Scrolling to the last row and calling autoLoadMore simulates the pull-up; idling the
        // main looper for a second lets the load-more animation and its request run.
        list(0).scrollToPosition(19);
        ((SmartRefreshLayout) page(0).findViewById(R.id.homepage_refreshLayout)).autoLoadMore();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue("pulling up at the end loads the next page", phone.waitFor(() -> count(0) == 23));

        // The seeded defect coded QX20240301001 (id b01), read field by field from its row.
        View b01 = row(0, "生产线一出线柜电缆接头发热");
        assertEquals("紧急", text(b01, R.id.ir_type));
        assertEquals("待派单", text(b01, R.id.ir_state));
        assertEquals("安泰电子科技有限公司", text(b01, R.id.ir_name));
        assertEquals("QX20240301001", text(b01, R.id.ir_code));
        assertEquals(View.VISIBLE, b01.findViewById(R.id.ir_img2).getVisibility());
        assertEquals(View.INVISIBLE, b01.findViewById(R.id.ir_img3).getVisibility());

        // 17 is the 2 seeded registered defects plus the 15 added above; every row in this tab
        // must show the same state.
        tab(1);
        assertEquals(17, count(1));
        for (int i = 0; i < 17; i++) assertEquals("待派单", text(at(1, i), R.id.ir_state));
        // Withdraw and dispatch are offered only on rows the signed-in user reported.
        assertEquals("撤销 派单", buttons(row(1, "生产线一出线柜电缆接头发热")));
        // This row was registered by the other account, so neither button is visible.
        assertEquals("", buttons(row(1, "巡检记录3")));
        tab(2);
        assertEquals("消缺", buttons(row(2, "空调机组回路电流互感器二次接线松动")));
        assertEquals("", buttons(row(2, "2#配电室AH5柜门锁损坏")));
        tab(3);
        assertEquals("验收", buttons(row(3, "1#配电室应急照明不亮")));
        assertEquals("", buttons(row(3, "中央空调出线柜散热风扇异响")));
        tab(4);
        assertEquals("", buttons(row(4, "动力总线电能表显示屏缺划")));

        // The search applies to every tab: 2 matches in 全部, 1 in 登记, and none in 消缺.
        phone.type("business_cedit", "照明");
        phone.tap("search_btn");
        assertTrue(phone.waitFor(() -> count(0) == 2));
        assertEquals(list("仓库照明回路漏电保护器频繁跳闸", "1#配电室应急照明不亮"), titles(0));
        assertEquals(list("仓库照明回路漏电保护器频繁跳闸"), titles(1));
        assertEquals(0, count(2));
        // An empty tab shows its isshow_lin placeholder instead of rows.
        assertEquals(View.VISIBLE, page(2).findViewById(R.id.isshow_lin).getVisibility());
    }

    /** D2: the filter panel's rank, time and order choices change what every tab lists. */
    @Test
    public void filterByRankTimeAndOrderChangesTheList() throws Exception {
        // D2 starts from the 8 seeded defects; each choice in the filter panel reloads the list
        // before the panel closes.
        openList("zhangwei");
        assertTrue(phone.waitFor(() -> count(0) == 8));
        phone.tap("search_img");
        phone.tapText("严重");
        assertTrue(phone.waitFor(() -> count(0) == 2));
        phone.tapText("全部");
        phone.tapText("最近三天");
        // The rank is reset and the time limit then narrows the list to 3 defects; tapping
        // sasd_view closes the panel without leaving the list.
        assertTrue(phone.waitFor(() -> count(0) == 3));
        phone.tap("sasd_view");
        assertTrue(phone.top() instanceof EliminateActivity);
        assertEquals(list("生产线一出线柜电缆接头发热", "空调机组回路电流互感器二次接线松动", "仓库照明回路漏电保护器频繁跳闸"), titles(0));
        assertEquals(1, count(2));

        // Changing the order keeps the time limit: the count stays 3 while the second row changes.
        phone.tap("search_img");
        phone.tapText("状态");
        phone.tap("sasd_view");
        assertTrue(phone.waitFor(() -> titles(0).get(1).equals("仓库照明回路漏电保护器频繁跳闸")));
        assertEquals("待消缺", text(row(0, "空调机组回路电流互感器二次接线松动"), R.id.ir_state));
        assertEquals(3, count(0));

        // The rank filter combined with the earlier time limit leaves nothing, so the empty
        // placeholder shows once the panel closes.
        phone.tap("search_img");
        phone.tapText("严重");
        assertTrue(phone.waitFor(() -> count(0) == 0));
        phone.tap("sasd_view");
        assertEquals(View.VISIBLE, page(0).findViewById(R.id.isshow_lin).getVisibility());
    }

    /** D3: register with unit, equipment, rank, time, description and two photos; then offer dispatch. */
    @Test
    public void registerWithTwoPhotosThenOffersDispatch() throws Exception {
        // The form checks the unit first: opening the equipment picker or submitting without a
        // unit gives a prompt.
        openList("zhangwei");
        phone.tap("title_right");
        assertTrue(phone.top() instanceof AddEliminateActivity);
        assertEquals("张伟", phone.text("add_text4"));
        phone.tap("add_text2");
        assertTrue(phone.shows("请先选择单位"));
        phone.tap("login_btn");
        assertTrue(phone.shows("请选择单位"));

        phone.tap("add_text1");
        assertTrue(phone.waitFor(() -> phone.findText("安泰电子科技有限公司") != null));
        phone.tapText("安泰电子科技有限公司");
        assertTrue(phone.top() instanceof AddEliminateActivity);
        assertEquals("安泰电子科技有限公司", phone.text("add_text1"));

        phone.tap("add_text2");
        assertTrue(phone.waitFor(() -> phone.findText("1#配电室") != null));
        phone.tapText("1#配电室");
        // The search runs on Enter from the focused field, so the field is focused and the shadow
        // activity is told about it before the key event; idle(100) lets the filter apply.
        phone.type("business_cedit", "AH3");
        View search = phone.find("business_cedit");
        search.requestFocus();
        shadowOf(phone.top()).setCurrentFocus(search);
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        phone.idle(100);
        assertNull("the search hides other cabinets", phone.findText("AH1 进线柜"));
        // The picker walks room, then cabinet, then circuit; aa_btn confirms and the field shows
        // the path joined with " > ".
        phone.tapText("AH3 出线柜");
        phone.tapText("生产线一");
        phone.tap("aa_btn");
        assertEquals("1#配电室 > AH3 出线柜 > 生产线一", phone.text("add_text2"));

        // One wheel step moves the rank picker to 严重缺陷, which the server later stores as Rank 3.
        phone.tap("aar_3");
        phone.swipeWheel(phone.find("item_show_picker_psv"), 1);
        phone.tap("sp_ok");
        assertEquals("严重缺陷", phone.text("aar_3"));
        // The picked time always has :00 seconds; the same text is later compared with the
        // server's DetectTime.
        phone.tap("add_text5");
        phone.tap("ds_btn2");
        String found = phone.text("add_text5");
        assertTrue(found, found.matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:00"));
        phone.type("add_feedback_edit", "AH3柜生产线一开关柜局部放电");
        // The counter reads 15 because the description has 15 characters: "AH3" plus twelve
        // Chinese characters.
        assertEquals("15/300", phone.text("add_feedback_size"));

        // The permissions are granted up front so the photo choices open their pickers without a
        // permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        phone.tap("iag_lin");
        phone.tap("item_popupwindows_Photo");
        // phone.external returns the intent sent to an outside app, and answer feeds a result
        // back; the gallery answer carries one picked file as ClipData.
        Intent gallery = phone.external(Intent.ACTION_GET_CONTENT);
        Intent picked = new Intent();
        picked.setClipData(ClipData.newRawUri("", Uri.fromFile(image("gallery.png", 300, 200))));
        phone.answer(gallery, picked);
        phone.tap("iag_lin");
        // The camera choice is exercised with storage mounted. The capture answer carries no data,
        // so the test writes the photo into ShowGetImage.vFile before answering.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        phone.tap("item_popupwindows_camera");
        Intent camera = phone.external(MediaStore.ACTION_IMAGE_CAPTURE);
        ImageIO.write(new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB), "jpg", ShowGetImage.vFile);
        phone.answer(camera, null);
        // After two photos the grid holds three children.
        assertEquals(3, ((ViewGroup) phone.find("aaf_gv")).getChildCount());

        // Saving ends in a dialog offering dispatch. The new record is then found through the
        // server search on part of its description and checked for status 1, the chosen circuit,
        // the picked time, and two comma-separated attachments that each download non-empty.
        phone.tap("login_btn");
        assertTrue(phone.waitFor(() -> phone.shows("是否进行派单？")));
        JsonObject made = bugs(User.getToken(), "MultiWord", "局部放电").get(0).getAsJsonObject();
        assertEquals(1, made.get("Status").getAsInt());
        assertEquals(3, made.get("Rank").getAsInt());
        assertEquals("i-anta-2", made.get("AssetsId").getAsString());
        assertEquals(found, made.get("DetectTime").getAsString());
        String[] urls = made.get("AttachmentUrl").getAsString().split(",");
        assertEquals(2, urls.length);
        for (String u : urls) assertTrue(fetch(u).length > 0);

        // Confirming the dialog opens dispatch for the new Id. The list behind it is read through
        // the saved screen, because the top activity is now the dispatch screen.
        phone.tap("item_cunrrency_bt2");
        assertTrue(phone.top() instanceof EliminateSendActivity);
        assertEquals(made.get("Id").getAsString(), phone.top().getIntent().getStringExtra("Id"));
        assertTrue(titles(screen, 1).contains("AH3柜生产线一开关柜局部放电"));
    }

    /** D4: the detail shows the sections its state has reached; photos open full screen; phone rows call. */
    @Test
    public void detailShowsItsStatesSectionsPhotosAndCalls() throws Exception {
        // D4: a completed defect shows all four sections and no action bar.
        openList("zhangwei");
        tab(4);
        row(4, "动力总线电能表显示屏缺划").findViewById(R.id.ia_lin).performClick();
        phone.idle(300);
        assertTrue(phone.waitFor(() -> "QX20240301008".equals(phone.text("tab1_10"))));
        for (String s : new String[]{"tab1_lin", "tab2_lin", "tab3_lin", "tab4_lin"}) assertTrue(s, phone.find(s).isShown());
        assertFalse(phone.find("login_btn_lin").isShown());
        assertEquals("已完成", phone.text("tab4_0"));
        assertEquals("合格", phone.text("tab4_3"));
        assertEquals("显示正常", phone.text("tab4_5"));
        assertEquals("吴涛", phone.text("tab3_2"));

        // A photo opens ShowImgActivity, and back returns to the detail.
        phone.tap("tab1_11_img1");
        assertTrue(phone.top() instanceof ShowImgActivity);
        phone.back();
        assertTrue(phone.top() instanceof EliminateMesActivity);
        // With the call permission granted, tapping the phone row starts ACTION_CALL directly with
        // a tel: URI.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        phone.tap("tab2_6");
        Intent call = phone.external(Intent.ACTION_CALL);
        assertEquals("tel:13900000008", call.getDataString());
        phone.tap("tab1_5");
        // With no map app installed a tip is shown; idling 1600 ms lets it go away before leaving.
        assertTrue("no map app here", phone.shows("您未安装百度地图"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600)); // the tip goes by itself
        phone.back();

        // A defect awaiting acceptance shows sections up to the third, and the button reads 验收.
        tab(3);
        row(3, "1#配电室应急照明不亮").findViewById(R.id.ia_lin).performClick();
        assertTrue(phone.waitFor(() -> "QX20240301006".equals(phone.text("tab1_10"))));
        assertTrue(phone.find("tab3_lin").isShown());
        assertFalse(phone.find("tab4_lin").isShown());
        assertEquals("待验收", phone.text("tab3_0"));
        assertEquals("验收", phone.text("aa_btn"));
        phone.back();

        // A defect registered by another user hides the dispatch section and offers neither
        // withdraw nor dispatch.
        tab(1);
        row(1, "仓库照明回路漏电保护器频繁跳闸").findViewById(R.id.ia_lin).performClick();
        assertTrue(phone.waitFor(() -> "QX20240301002".equals(phone.text("tab1_10"))));
        assertEquals("未派单", phone.text("tab1_0"));
        assertFalse(phone.find("tab2_lin").isShown());
        assertFalse("only the reporter withdraws or dispatches", phone.find("title_right").isShown() || phone.find("login_btn_lin").isShown());
    }

    /** D5: the reporter withdraws a registered defect; one dispatched meanwhile is refused with the server's message. */
    @Test
    public void withdrawRemovesTheDefectAndARefusalShowsWhy() throws Exception {
        // The reporter adds two registered defects, which brings tab 1 to 4 rows. other is the id
        // of the one whose description contains 桥架.
        String zw = token("zhangwei");
        api("AssetsBug/Create", zw, "tenantId", "t-anta", "assetsId", "i-anta-3", "rank", "2",
                "description", "生产线二电缆桥架变形", "detecttime", now());
        api("AssetsBug/Create", zw, "tenantId", "t-anta", "assetsId", "i-anta-3", "rank", "1",
                "description", "生产线二母线槽异响", "detecttime", now());
        String other = bugs(zw, "MultiWord", "桥架").get(0).getAsJsonObject().get("Id").getAsString();
        openList("zhangwei");
        tab(1);
        assertTrue(phone.waitFor(() -> count(1) == 4));

        // After withdrawing from the row, tab 1 drops to 3 and 全部 to 9 (8 + 2 − 1). The server's
        // Get then answers code 1 for b01, where an existing defect gives 0.
        row(1, "生产线一出线柜电缆接头发热").findViewById(R.id.ir_btn1).performClick();
        phone.idle(300);
        assertTrue(phone.shows("是否确认撤销缺陷工单？"));
        phone.tap("item_cunrrency_bt2");
        assertTrue(phone.waitFor(() -> count(1) == 3 && count(0) == 9));
        assertFalse(titles(0).contains("生产线一出线柜电缆接头发热"));
        assertEquals(1, api("AssetsBug/Get", zw, "Id", "b01").get("code").getAsInt());

        // The defect is dispatched through the API while its detail is open, so the withdrawal is
        // refused with the server's message; the detail stays open and the record still exists.
        row(1, "生产线二电缆桥架变形").findViewById(R.id.ia_lin).performClick();
        assertTrue(phone.waitFor(() -> phone.find("title_right").isShown()));
        assertEquals("撤销", phone.text("title_right"));
        api("AssetsBug/Assign", zw, "Id", other, "processdue", now(), "processorId", "e-li", "phoneno", "13800000002");
        phone.tap("title_right");
        phone.tap("item_cunrrency_bt2");
        assertTrue(phone.waitFor(() -> phone.shows("已派单的缺陷工单不能撤销")));
        assertTrue(phone.top() instanceof EliminateMesActivity);
        assertEquals(0, api("AssetsBug/Get", zw, "Id", other).get("code").getAsInt());

        phone.tap("title_left");
        // The row's position is taken before opening it, because a withdrawal from the detail
        // finishes with RESULT_OK and hands that position back as "number".
        int at = titles(1).indexOf("生产线二母线槽异响");
        row(1, "生产线二母线槽异响").findViewById(R.id.ia_lin).performClick();
        assertTrue(phone.waitFor(() -> phone.find("title_right").isShown()));
        Activity detail = phone.top();
        phone.tap("title_right");
        phone.tap("item_cunrrency_bt2");
        assertTrue(phone.waitFor(detail::isFinishing));
        assertEquals("a withdrawal from the details hands back OK", Activity.RESULT_OK, shadowOf(detail).getResultCode());
        assertEquals(at, shadowOf(detail).getResultIntent().getIntExtra("number", -1));
    }

    /** D6: dispatch picks a deadline (seeded from the rank) and a processor, and moves the defect to 消缺. */
    @Test
    public void dispatchWithDeadlineAndProcessorMovesToHandling() throws Exception {
        // D6: dispatch checks the deadline first, then the processor.
        openList("zhangwei");
        tab(1);
        row(1, "生产线一出线柜电缆接头发热").findViewById(R.id.ir_btn2).performClick();
        phone.idle(300);
        assertTrue(phone.top() instanceof EliminateSendActivity);
        phone.tap("login_btn");
        assertTrue(phone.shows("请选择处理期限"));
        // The date picker starts from the rank. b01 has rank 2, so its deadline is DetectTime +
        // 86400000 ms (one day), shown to the minute with :00 seconds.
        phone.tap("asr_text1");
        phone.tap("ds_btn2");
        String due = phone.text("asr_text1");
        phone.tap("login_btn");
        assertTrue(phone.shows("请选择消缺人"));

        // The processor is picked by unit, then person, and the phone field fills from the chosen
        // person.
        phone.tap("asr_text2");
        assertTrue(phone.waitFor(() -> phone.findText("安泰电子科技有限公司") != null));
        phone.tapText("安泰电子科技有限公司");
        phone.tapText("李强");
        phone.tap("aa_btn");
        assertEquals("李强", phone.text("asr_text2"));
        assertEquals("13800000002", phone.text("asr_text3"));
        phone.tap("login_btn");
        // A successful dispatch returns to the list with a toast. The server then holds status 2
        // and processor e-li, and the row moves from tab 1 to tab 2.
        assertTrue(phone.waitFor(() -> phone.top() instanceof EliminateActivity));
        assertEquals("派单成功", ShadowToast.getTextOfLatestToast());

        JsonObject b01 = api("AssetsBug/Get", User.getToken(), "Id", "b01").getAsJsonObject("data");
        assertEquals(2, b01.get("Status").getAsInt());
        assertEquals("e-li", b01.get("ProcessorId").getAsString());
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long detect = f.parse(b01.get("DetectTime").getAsString()).getTime();
        assertEquals("rank 2 (紧急) gives a day", new SimpleDateFormat("yyyy-MM-dd HH:mm:00").format(new Date(detect + 86400000L)), due);
        assertEquals(due, b01.get("ProcessDue").getAsString());
        assertTrue(phone.waitFor(() -> titles(2).contains("生产线一出线柜电缆接头发热")));
        assertFalse(titles(1).contains("生产线一出线柜电缆接头发热"));
    }

    /** D7: the processor records the handling (equipment, acceptor, cause, handling); others are refused. */
    @Test
    public void processorHandlesTheDefectAndOthersAreRefused() throws Exception {
        // D7 signs in as b03's processor. The acceptor field is filled asynchronously with the
        // reporter, and a missing equipment is the first thing refused.
        openList("liqiang");
        tab(2);
        row(2, "2#配电室AH5柜门锁损坏").findViewById(R.id.ir_btn2).performClick();
        phone.idle(300);
        assertTrue(phone.top() instanceof EliminateDefectsActivity);
        assertEquals("安泰电子科技有限公司", phone.text("add_text1"));
        assertTrue("the reporter accepts by default", phone.waitFor(() -> "张伟".equals(phone.text("add_text3"))));
        phone.tap("login_btn");
        assertTrue(phone.shows("请选择消缺设备"));
        fillHandling();
        assertTrue(phone.waitFor(() -> phone.top() instanceof EliminateActivity));
        assertEquals("消缺成功", ShadowToast.getTextOfLatestToast());

        // Handling sets status 3 and records the acceptor, the actual processor, the chosen
        // cabinet (c-anta-3), the cause and the handling.
        JsonObject b03 = api("AssetsBug/Get", User.getToken(), "Id", "b03").getAsJsonObject("data");
        assertEquals(3, b03.get("Status").getAsInt());
        assertEquals("e-zhang", b03.get("ReceiverId").getAsString());
        assertEquals("e-li", b03.get("RealProcessorId").getAsString());
        assertEquals("c-anta-3", b03.get("RealAssetsId").getAsString());
        assertEquals("门锁锁芯锈蚀", b03.get("Reason").getAsString());
        assertEquals("已更换门锁", b03.get("Statement").getAsString());
        assertTrue(phone.waitFor(() -> titles(3).contains("2#配电室AH5柜门锁损坏")));
        // In the acceptance tab the processor gets no buttons on the handled row.
        assertEquals("", buttons(row(3, "2#配电室AH5柜门锁损坏")));

        // The handling screen is opened directly for b04 with the extras the list would pass. The
        // server refuses because the signed-in user is not b04's processor, and b04 stays at
        // status 2.
        phone.start(new Intent(RuntimeEnvironment.getApplication(), EliminateDefectsActivity.class)
                .putExtra("Id", "b04").putExtra("tenantId", "t-anta").putExtra("tenantName", "安泰电子科技有限公司"));
        fillHandling();
        assertTrue(phone.waitFor(() -> "只有处理人可以消缺".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(2, api("AssetsBug/Get", User.getToken(), "Id", "b04").getAsJsonObject("data").get("Status").getAsInt());
    }

    /** D8: the acceptor accepts from the detail; 不合格 and 已消缺 come back where the detail shows them. */
    @Test
    public void acceptorAcceptsAndTheDetailShowsTheResults() throws Exception {
        // D8: the acceptance form starts at 合格 and 已消缺; one wheel step changes the first to 不合格,
        // and the description is required.
        openList("zhangwei");
        tab(3);
        row(3, "1#配电室应急照明不亮").findViewById(R.id.ia_lin).performClick();
        assertTrue(phone.waitFor(() -> "验收".equals(phone.text("aa_btn"))));
        phone.tap("aa_btn");
        assertTrue(phone.top() instanceof EliminateAcceptanceActivity);
        assertEquals("合格", phone.text("add_text1"));
        assertEquals("已消缺", phone.text("add_text2"));
        phone.tap("add_text1");
        phone.swipeWheel(phone.find("item_show_picker_psv"), 1);
        phone.tap("sp_ok");
        assertEquals("不合格", phone.text("add_text1"));
        phone.tap("login_btn");
        assertTrue(phone.shows("请输入验收情况"));
        phone.type("add_feedback_edit", "应急灯照度不足，需复查");
        phone.tap("login_btn");

        // After submitting, the detail is back on top with the fourth section. On the server 不合格
        // gives IsReceived false and 已消缺 gives IsRealProcessed true.
        assertTrue(phone.waitFor(() -> phone.top() instanceof EliminateMesActivity && "已完成".equals(phone.text("tab4_0"))));
        assertTrue(phone.find("tab4_lin").isShown());
        assertEquals("不合格", phone.text("tab4_3"));
        assertEquals("已消缺", phone.text("tab4_4"));
        assertEquals("应急灯照度不足，需复查", phone.text("tab4_5"));
        assertEquals("张伟", phone.text("tab4_2"));
        assertFalse(phone.find("login_btn_lin").isShown());
        JsonObject b06 = api("AssetsBug/Get", User.getToken(), "Id", "b06").getAsJsonObject("data");
        assertFalse(b06.get("IsReceived").getAsBoolean());
        assertTrue(b06.get("IsRealProcessed").getAsBoolean());
        // Going back to the list, the accepted defect appears in the 完成 tab.
        phone.back();
        assertTrue(phone.waitFor(() -> titles(4).contains("1#配电室应急照明不亮")));
    }

    // ---- the steps the tests share ----

    /** Signed in, past the update offer the main screen makes. */
    private void signIn(String user) throws Exception {
        // waitFor returns false on timeout, so the update offer is dismissed only when its button
        // appears.
        signedIn(user);
        if (phone.waitFor(() -> phone.find("app_false") != null)) phone.tap("app_false");
    }

    /**
     * The defects entry on home opens the list, and the activity is kept in screen for the tab
     * helpers.
     */
    private void openList(String user) throws Exception {
        signIn(user);
        phone.tap("fh_tab1_defects");
        assertTrue(phone.waitFor(() -> phone.top() instanceof EliminateActivity));
        screen = (EliminateActivity) phone.top();
    }

    /** D7's form: equipment 2#配电室 > AH5 出线柜, cause and handling, then submit. */
    private void fillHandling() {
        // The equipment here stops at the cabinet with no circuit, so the field shows two levels.
        phone.tap("add_text2");
        assertTrue(phone.waitFor(() -> phone.findText("2#配电室") != null));
        phone.tapText("2#配电室");
        phone.tapText("AH5 出线柜");
        phone.tap("aa_btn");
        assertEquals("2#配电室 > AH5 出线柜", phone.text("add_text2"));
        phone.type("add_feedback_edit", "门锁锁芯锈蚀");
        phone.type("add_feedback_edit2", "已更换门锁");
        phone.tap("login_btn");
    }

    /**
     * Prepends page 1 with page size 50 to the filter pairs; for example ("MultiWord", "桥架")
     * becomes ["pageno","1","pagesize","50","MultiWord","桥架"]. It returns the envelope's data
     * array.
     */
    private JsonArray bugs(String token, String... form) throws Exception {
        String[] all = new String[form.length + 4];
        all[0] = "pageno";
        all[1] = "1";
        all[2] = "pagesize";
        all[3] = "50";
        System.arraycopy(form, 0, all, 4, form.length);
        return api("AssetsBug/Gets", token, all).getAsJsonArray("data");
    }

    private void tab(int i) {
        phone.tapText(TABS[i]);
    }

    private View page(int tab) {
        ViewPager vp = screen.findViewById(R.id.business_vp);
        // The fragment is looked up by the "android:switcher:<pager id>:<position>" tag, so the
        // tab index must be the page position.
        Fragment f = screen.getSupportFragmentManager().findFragmentByTag("android:switcher:" + vp.getId() + ":" + tab);
        return f.getView();
    }

    private RecyclerView list(int tab) {
        return page(tab).findViewById(R.id.business_recyclerview);
    }

    /**
     * The adapter's item count includes rows not yet laid out, not only visible ones.
     */
    private int count(int tab) {
        return list(tab).getAdapter().getItemCount();
    }

    private List<String> titles(int tab) {
        return titles(screen, tab);
    }

    /** The descriptions of a tab's rows, top to bottom (each scrolled into view). */
    private List<String> titles(EliminateActivity on, int tab) {
        // Points the helpers at the given activity, then restores the previous screen before
        // returning.
        EliminateActivity was = screen;
        screen = on;
        List<String> out = new ArrayList<>();
        for (int i = 0; i < count(tab); i++) out.add(text(at(tab, i), R.id.ia_title));
        screen = was;
        return out;
    }

    /**
     * Scrolls the position into view and idles the main looper so its view holder exists; a
     * missing holder fails with the tab and row in the message.
     */
    private View at(int tab, int position) {
        RecyclerView rv = list(tab);
        rv.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " of tab " + tab, h);
        return h.itemView;
    }

    /**
     * A linear search by description; on a miss the error lists every title in the tab.
     */
    private View row(int tab, String title) {
        for (int i = 0; i < count(tab); i++) {
            View v = at(tab, i);
            if (title.equals(text(v, R.id.ia_title))) return v;
        }
        throw new AssertionError("no row " + title + " in tab " + TABS[tab] + ": " + titles(tab));
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The row's visible buttons, "撤销 派单", "消缺", "验收" or "". */
    private static String buttons(View row) {
        // Joins the labels of the visible btn1 and btn2 with a single space, in that order, giving
        // "" when neither shows.
        String out = "";
        for (int id : new int[]{R.id.ir_btn1, R.id.ir_btn2}) {
            if (row.findViewById(id).getVisibility() == View.VISIBLE) out += (out.isEmpty() ? "" : " ") + text(row, id);
        }
        return out;
    }

    /**
     * Builds an ArrayList so it compares equal to the lists titles() returns.
     */
    private static List<String> list(String... items) {
        List<String> out = new ArrayList<>();
        for (String s : items) out.add(s);
        return out;
    }
}
