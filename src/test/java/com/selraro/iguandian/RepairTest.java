/*
 * Walks repair orders through the app's list, register, dispatch, on-site record, withdraw and
 * archive screens. Each test signs a user in via openRepairs, drives the screens through the
 * shared phone and reads rows back by order code with codes. Where state changes, the tests also
 * ask the server through api and check the stored fields. Seed orders are named q01 to q07 and
 * turned into the codes the rows show by code. The list helpers read only the rows a RecyclerView
 * has laid out as children.
 */
package com.selraro.iguandian;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.selraro.iguandian.http.User;
import com.selraro.iguandian.ui.repair.AddRepairActivity;
import com.selraro.iguandian.ui.repair.PutRepairActivity;
import com.selraro.iguandian.ui.repair.RepairActivity;
import com.selraro.iguandian.ui.repair.RepairGetSearchActivity;
import com.selraro.iguandian.ui.repair.RepairGetUserActivity;
import com.selraro.iguandian.ui.repair.RepairMesActivity;
import com.selraro.iguandian.ui.repair.SendRepairActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static com.selraro.iguandian.Phone.id;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * R1–R7: repair orders from the list through register, dispatch, on-site record and archive. The screen is tall so that
 * every row of a list page is laid out and can be read.
 */
@Config(qualifiers = "w360dp-h2400dp")
public class RepairTest extends AppTest {
    /**
     * Set by openRepairs and read by page, tapRow and the refused-changes test, so every test must
     * call openRepairs before using those helpers.
     */
    private RepairActivity repairs;

    @Test
    public void listShowsTabsByStatusSearchesAndPages() throws Exception {
        openRepairs("zhangwei");
        // Tab 0 lists every seed order and tabs 1 to 4 split them by status; the order within each
        // tab is the order the screen lays out.
        assertEquals(orders("q02", "q01", "q03", "q04", "q05", "q06", "q07"), codes(0));
        assertEquals(orders("q02", "q01"), codes(1));
        assertEquals(orders("q03", "q04"), codes(2));
        assertEquals(orders("q05"), codes(3));
        assertEquals(orders("q06", "q07"), codes(4));

        phone.type("business_cedit", "照明");
        phone.tap("search_btn");
        // The search keeps the 照明 keyword in tab 0 and in tab 3, which now holds only q05.
        assertTrue(phone.waitFor(() -> codes(0).equals(orders("q04", "q05"))));
        assertEquals(orders("q05"), codes(3));

        for (int n = 0; n < 20; n++) {
            // Twenty new orders whose situation contains 照明 bring the matches for the kept keyword
            // to 22: q04, q05 and these.
            api("RepairOrderReceive/Create", User.getToken(), "sourcetenantId", "t-anta", "repairsource", "1", "emergencylevel", "1", "situation", "车间照明检修" + n);
        }
        phone.tap("search_btn");
        // The first page stops at 20 rows even though 22 orders match, so the remaining 2 can only
        // come from a load-more.
        assertTrue(phone.waitFor(() -> list(0).getAdapter().getItemCount() == 20));
        offline();
        ((SmartRefreshLayout) page(0).findViewById(id("homepage_refreshLayout"))).autoLoadMore();
        advance(1000);
        phone.idle(300);
        // While offline the load-more attempt must leave the list at the 20 rows it had.
        assertEquals(20, list(0).getAdapter().getItemCount());
        advance(1000);
        online();
        ((SmartRefreshLayout) page(0).findViewById(id("homepage_refreshLayout"))).autoLoadMore();
        advance(1000);
        // Back online, a second load-more must still fetch page 2: 20 + 2 = 22 rows.
        assertTrue("page 2 loads, also after a failed try", phone.waitFor(() -> list(0).getAdapter().getItemCount() == 22));
    }

    @Test
    public void filterLevelTimeAndOrderChangeWhatIsListed() throws Exception {
        // q02 is assigned by another user before the list opens, so the first load already sees it
        // in its new state.
        api("RepairOrderReceive/Assign", token("liqiang"), "Id", "q02", "repairtenantId", "t-anta", "chargepersonId", "e-wu");
        openRepairs("zhangwei");
        filter("sasa_gv1", "紧急");
        // Only q01 and q05 are urgent.
        assertTrue(phone.waitFor(() -> codes(0).equals(orders("q01", "q05"))));
        filter("sasa_gv2", "最近一天");
        // The time filter narrows what the level filter left, here down to q01 alone.
        assertTrue(phone.waitFor(() -> codes(0).equals(orders("q01"))));
        filter("sasa_gv1", "全部");
        // Resetting the level keeps the one-day filter, so q02 and q01 remain; the order chip
        // below then swaps them.
        assertTrue(phone.waitFor(() -> codes(0).equals(orders("q02", "q01"))));
        filter("sasa_gv3", "状态");
        assertTrue(phone.waitFor(() -> codes(0).equals(orders("q01", "q02"))));
    }

    @Test
    public void registerFillsUnitDetailsAndOffersDispatch() throws Exception {
        openRepairs("zhangwei");
        phone.tap("title_right");
        assertTrue(phone.top() instanceof AddRepairActivity);
        assertEquals("用户报修", phone.text("aar_repairsource"));
        phone.tap("add_text1");
        // Dragging the wheel up two items picks 紧急, which the server then stores as EmergencyLevel
        // 3.
        phone.swipeWheel(phone.find("item_show_picker_psv"), 2);
        phone.tap("sp_ok");
        assertEquals("紧急", phone.text("add_text1"));
        phone.tap("aar_3");
        // The unit list loads asynchronously, so the test waits for the unit name before tapping
        // it.
        assertTrue(phone.waitFor(() -> phone.shows("华源商业广场")));
        phone.tapText("华源商业广场");
        // Choosing a unit fills its contact, address and phone; the contact name is the last of
        // these to be checked and is waited on.
        assertTrue(phone.waitFor(() -> "赵敏".equals(phone.text("aar_5"))));
        assertEquals("华源商业广场", phone.text("aar_3"));
        assertEquals("江苏省苏州市姑苏区人民路1008号", phone.text("aar_4"));
        assertEquals("13800000004", phone.text("aar_6"));
        phone.type("add_feedback_edit", "地下车库配电箱进水");
        phone.tap("login_btn");
        // Saving asks whether to dispatch now; the second dialog button accepts and opens the
        // dispatch screen.
        assertTrue(phone.waitFor(() -> phone.shows("是否进行派单？")));
        phone.tap("item_cunrrency_bt2");
        assertTrue(phone.waitFor(() -> phone.top() instanceof SendRepairActivity));

        // The new order has no seed name, so it is found on the server by its unique situation
        // text.
        JsonObject o = api("RepairOrderReceive/Gets", User.getToken(), "KeyWord", "配电箱进水").getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals(3, o.get("EmergencyLevel").getAsInt());
        assertEquals(1, o.get("Status").getAsInt());
        assertEquals("赵敏", o.get("ContactPerson").getAsString());
        assertEquals("e-zhang", o.get("ReceivePersonId").getAsString());
        phone.tap("title_left");
        // Backing out of dispatch returns to the list, whose tab 1 must now show the new order's
        // code on its first row.
        assertTrue(phone.waitFor(() -> codes(1).get(0).equals(o.get("OrderCode").getAsString())));
    }

    @Test
    public void detailsShowTheSectionsTheStateHasReached() throws Exception {
        openRepairs("zhangwei");
        tapRow(1, "q01", "ia_lin");
        assertTrue(phone.waitFor(() -> "未派单".equals(phone.text("tab1_0"))));
        assertEquals("撤销", phone.text("title_right"));
        assertEquals("派单", phone.text("aa_btn"));
        // An order not yet dispatched has no dispatch section to show.
        assertFalse(phone.find("tab2_lin").isShown());
        phone.tap("title_left");

        tapRow(1, "q02", "ia_lin");
        assertTrue(phone.waitFor(() -> "李强".equals(phone.text("tab1_2"))));
        // Once assigned, the order can no longer be withdrawn, and no action button is shown.
        assertFalse(phone.find("title_right").isShown());
        assertFalse(phone.find("login_btn_lin").isShown());
        phone.tap("title_left");

        tapRow(4, "q06", "ia_lin");
        assertTrue(phone.waitFor(() -> "孙丽".equals(phone.text("tab4_2"))));
        JsonObject q06 = api("RepairOrderReceive/Get", User.getToken(), "Id", "q06").getAsJsonObject("data");
        assertEquals("安泰电子科技有限公司", phone.text("tab2_4"));
        // The arrival time shown must be the server's string exactly, with no reformatting.
        assertEquals(q06.get("ArriveTime").getAsString(), phone.text("tab3_3"));
        assertEquals("已完成", phone.text("tab4_0"));
        assertFalse(phone.find("login_btn_lin").isShown());
    }

    @Test
    public void receiverWithdrawsAnOrderInAcceptance() throws Exception {
        openRepairs("zhangwei");
        tapRow(1, "q01", "ir_btn1");
        assertTrue(phone.shows("是否确认撤销抢修工单？"));
        phone.tap("item_cunrrency_bt2");
        // Withdrawing removes q01 from tab 1 and then from tab 0, and the server then reports the
        // order as missing.
        assertTrue(phone.waitFor(() -> codes(1).equals(orders("q02"))));
        assertTrue(phone.waitFor(() -> !codes(0).contains(code("q01"))));
        assertEquals("抢修工单不存在", api("RepairOrderReceive/Get", User.getToken(), "Id", "q01").get("msg").getAsString());

        api("RepairOrderReceive/Create", User.getToken(), "sourcetenantId", "t-anta", "repairsource", "1", "emergencylevel", "1", "situation", "车间照明检修");
        ((SmartRefreshLayout) page(1).findViewById(id("homepage_refreshLayout"))).autoRefresh();
        advance(1000);
        assertTrue(phone.waitFor(() -> codes(1).size() == 2));
        // The fresh order has no seed name for tapRow, so the test clicks the first row of tab 1
        // directly.
        list(1).getChildAt(0).findViewById(id("ia_lin")).performClick();
        assertTrue(phone.waitFor(() -> phone.find("title_right").isShown()));
        Activity detail = phone.top();
        phone.tap("title_right");
        phone.tap("item_cunrrency_bt2");
        // This time the withdrawal runs from the details screen, which must finish itself rather
        // than stay open.
        assertTrue(phone.waitFor(detail::isFinishing));
        assertEquals("a withdrawal from the details hands back OK", Activity.RESULT_OK, shadowOf(detail).getResultCode());
        // The details screen hands back RESULT_OK with a number extra of 0 to the list below it.
        assertEquals(0, shadowOf(detail).getResultIntent().getIntExtra("number", -1));
    }

    @Test
    @Config(qualifiers = "w360dp-h520dp")
    public void dispatchPicksAPersonByLetterAndSearch() throws Exception {
        openRepairs("zhangwei");
        tapRow(1, "q01", "ir_btn2");
        assertTrue(phone.top() instanceof SendRepairActivity);
        phone.tap("asr_text2");
        assertTrue(phone.top() instanceof RepairGetUserActivity);
        RecyclerView people = (RecyclerView) phone.find("city_listview");
        assertTrue(phone.waitFor(() -> phone.shows("安泰电子科技有限公司")));
        phone.tapText("安泰电子科技有限公司");
        assertTrue(phone.shows("吴涛"));
        View letters = phone.find("city_my_letterview");
        // Touches halfway into the last of 26 equal bands of the bar; on a bar 520 px tall that is
        // y = 520 × 25.5 / 26 = 510.
        touch(letters, letters.getHeight() * 25.5f / 26);
        assertTrue(phone.waitFor(() -> people.computeVerticalScrollOffset() > 0));
        phone.type("business_cedit", "安泰");
        // Typing a search must bring the list back to its top.
        assertTrue(phone.waitFor(() -> people.computeVerticalScrollOffset() == 0));
        phone.tapText("吴涛");
        phone.tap("aa_btn");
        assertTrue(phone.top() instanceof SendRepairActivity);
        assertEquals("安泰电子科技有限公司", phone.text("asr_text1"));
        assertEquals("吴涛", phone.text("asr_text2"));
        // Picking the person also fills the unit and the phone number on the dispatch screen.
        assertEquals("13900000008", phone.text("asr_text3"));
        phone.tap("login_btn");
        assertTrue(phone.waitFor(() -> phone.top() instanceof RepairActivity));
        // After sending, the list reloads and q01 moves to tab 2 with status 2 and the chosen
        // person in charge.
        assertTrue(phone.waitFor(() -> codes(2).contains(code("q01"))));
        JsonObject q01 = api("RepairOrderReceive/Get", User.getToken(), "Id", "q01").getAsJsonObject("data");
        assertEquals(2, q01.get("Status").getAsInt());
        assertEquals("e-wu", q01.get("ChargePersonId").getAsString());
    }

    @Test
    public void personInChargeRecordsTheRepairAndDetailsShowTheArrivalTime() throws Exception {
        openRepairs("zhangwei");
        tapRow(2, "q03", "ia_lin");
        assertTrue(phone.waitFor(() -> "抢修".equals(phone.text("aa_btn"))));
        phone.tap("aa_btn");
        assertTrue(phone.top() instanceof PutRepairActivity);
        // Each time field is opened and its picker confirmed with ds_btn2 without changes, taking
        // the picker's default time.
        for (String field : new String[]{"add_text1", "add_text2", "add_text3"}) {
            phone.tap(field);
            phone.tap("ds_btn2");
        }
        String arrived = phone.text("add_text1");
        // The stored arrival time has zero seconds, as in 2024-03-01 10:00:00.
        assertTrue(arrived.matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:00"));
        phone.type("add_feedback_edit", "更换充电区插座回路断路器，恢复供电");
        phone.tap("login_btn");
        // Saving the record opens the details screen, where section 3 must read 待归档 before its
        // fields are compared.
        assertTrue(phone.waitFor(() -> phone.top() instanceof RepairMesActivity && "待归档".equals(phone.text("tab3_0"))));
        assertEquals(arrived, phone.text("tab3_3"));
        assertEquals("张伟", phone.text("tab3_2"));
        JsonObject q03 = api("RepairOrderReceive/Get", User.getToken(), "Id", "q03").getAsJsonObject("data");
        assertEquals(3, q03.get("Status").getAsInt());
        // Details and server must agree to the character on the arrival time the picker produced.
        assertEquals(arrived, q03.get("ArriveTime").getAsString());
    }

    @Test
    public void receiverArchivesARecordedOrder() throws Exception {
        openRepairs("zhangwei");
        tapRow(3, "q05", "ir_btn2");
        assertTrue(phone.shows("是否确认归档抢修工单？"));
        phone.tap("item_cunrrency_bt2");
        // Archiving empties tab 3 and moves q05 to tab 4, recording the signed-in user as the
        // person who filed it.
        assertTrue(phone.waitFor(() -> codes(3).isEmpty()));
        assertTrue(phone.waitFor(() -> codes(4).contains(code("q05"))));
        JsonObject q05 = api("RepairOrderReceive/Get", User.getToken(), "Id", "q05").getAsJsonObject("data");
        assertEquals(4, q05.get("Status").getAsInt());
        assertEquals("e-zhang", q05.get("FilePersonId").getAsString());
    }

    @Test
    public void refusedChangesShowTheServersMessage() throws Exception {
        openRepairs("zhangwei");
        // q01 is assigned after the list has loaded, so its row still offers withdrawal and only
        // the server refuses it.
        api("RepairOrderReceive/Assign", User.getToken(), "Id", "q01", "repairtenantId", "t-anta", "chargepersonId", "e-wu");
        tapRow(1, "q01", "ir_btn1");
        phone.tap("item_cunrrency_bt2");
        assertTrue(phone.waitFor(() -> phone.shows("已派单的抢修工单不能撤销")));

        // q05 is archived behind the list's back, so the archive tapped next is refused by the
        // server.
        api("RepairOrderFile/Create", User.getToken(), "Id", "q05");
        tapRow(3, "q05", "ir_btn2");
        phone.tap("item_cunrrency_bt2");
        assertTrue(phone.waitFor(() -> phone.shows("该抢修工单不在待归档状态")));

        // The record screen is opened straight for q04, without going through its details.
        phone.start(new Intent(repairs, PutRepairActivity.class).putExtra("Id", "q04"));
        for (String field : new String[]{"add_text1", "add_text2", "add_text3"}) {
            phone.tap(field);
            phone.tap("ds_btn2");
        }
        phone.type("add_feedback_edit", "复位断路器");
        phone.tap("login_btn");
        // The refusal arrives only as a toast, and the record screen must stay open.
        assertTrue(phone.waitFor(() -> "只有抢修负责人可以填写抢修记录".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(phone.top() instanceof PutRepairActivity);
    }

    @Test
    public void archivingADetailOpenedFromItsAlarmReloadsTheOrder() throws Exception {
        signedIn("liqiang");
        String token = User.getToken();
        api("RepairOrderReceive/Assign", token, "Id", "q02", "repairtenantId", "t-anta", "chargepersonId", "e-li");
        String now = "2024-03-01 10:00:00";
        // Assigning q02 to the signed-in user and recording all three times brings it to the state
        // where it can be archived.
        api("RepairOrderProcess/Create", token, "Id", "q02", "arrivetime", now, "processtime", now, "recovertime", now, "processrecord", "调整负荷");
        // Opens the details by the extras id w02 and number -1 rather than from a list row.
        phone.start(new Intent(phone.top(), RepairMesActivity.class).putExtra("id", "w02").putExtra("number", -1));
        assertTrue(phone.waitFor(() -> "归档".equals(phone.text("aa_btn"))));
        phone.tap("aa_btn");
        phone.tap("item_cunrrency_bt2");
        // After archiving, the screen must reload the order and show section 4 with the person who
        // filed it.
        assertTrue(phone.waitFor(() -> "李强".equals(phone.text("tab4_2"))));
        assertEquals("已完成", phone.text("tab4_0"));
    }

    // ---- helpers ----

    private void openRepairs(String user) throws Exception {
        signedIn(user);
        // Waiting for tab 0 to be non-empty ensures the later codes and tapRow calls see loaded
        // rows.
        phone.tap("fh_tab1_repair");
        assertTrue(phone.waitFor(() -> phone.top() instanceof RepairActivity));
        repairs = (RepairActivity) phone.top();
        assertTrue(phone.waitFor(() -> !codes(0).isEmpty()));
    }

    private View page(int tab) {
        ViewPager vp = repairs.findViewById(id("business_vp"));
        // Reaches a tab's page through the fragment the pager's adapter returns for that position.
        return ((FragmentPagerAdapter) vp.getAdapter()).getItem(tab).getView();
    }

    private RecyclerView list(int tab) {
        return page(tab).findViewById(id("business_recyclerview"));
    }

    /** The order code of a seed order (q01 → QR20240301001). */
    private static String code(String order) {
        // Keeps everything after the leading letter, so q07 gives QR20240301007.
        return "QR202403010" + order.substring(1);
    }

    private static List<String> orders(String... ids) {
        List<String> out = new ArrayList<>();
        for (String id : ids) out.add(code(id));
        return out;
    }

    /** The order codes the tab's rows show, top to bottom. */
    private List<String> codes(int tab) {
        RecyclerView rv = list(tab);
        List<String> out = new ArrayList<>();
        // Reads ir_code from each attached child, so rows scrolled out of the view are missed;
        // this is why the screen is tall.
        for (int i = 0; i < rv.getChildCount(); i++) out.add(((TextView) rv.getChildAt(i).findViewById(id("ir_code"))).getText().toString());
        return out;
    }

    /** Swipes to the tab and taps the view idName in the row of the seed order (q01...). */
    private void tapRow(int tab, String order, String idName) {
        String code = code(order);
        ((ViewPager) repairs.findViewById(id("business_vp"))).setCurrentItem(tab, false);
        phone.idle(100);
        RecyclerView rv = list(tab);
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            if (code.equals(((TextView) row.findViewById(id("ir_code"))).getText().toString())) {
                row.findViewById(id(idName)).performClick();
                phone.idle(300);
                return;
            }
        }
        // The order's code must be among the rows laid out; otherwise the test fails here.
        throw new AssertionError(code + " not listed in tab " + tab);
    }

    /** Opens the filter panel, taps the chip in the group and closes the panel. */
    private void filter(String group, String chip) {
        phone.tap("search_img");
        assertTrue(phone.top() instanceof RepairGetSearchActivity);
        // Looks for the chip only inside the named group, because the same label can appear in
        // more than one group.
        phone.tapText(phone.find(group), chip);
        // Tapping sasd_view closes the filter panel and returns to the list.
        phone.tap("sasd_view");
        assertTrue(phone.top() instanceof RepairActivity);
    }

    /** A tap at height y (the letter bar reads the touched letter from it). */
    private void touch(View v, float y) {
        long t = SystemClock.uptimeMillis();
        // The tap lands 5 px from the left edge at the given height, with the down and up 100 ms
        // apart.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 5, y, 0));
        phone.idle(300);
    }

    /** Lets the clock run (animations, delayed posts). */
    private void advance(long ms) {
        // Moves the main looper's clock forward so delayed posts and animations run, then lets the
        // phone follow any screens they open or close.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        phone.idle(50);
    }
}
