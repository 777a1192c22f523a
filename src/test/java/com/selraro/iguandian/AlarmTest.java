/*
 * Drives the alarm screens in Robolectric through the phone and api helpers inherited from
 * AppTest, checking both what the screens show and what the server stores. openAlarms signs in and
 * opens the alarm tab of MainActivity and keeps that activity in main. The page, list, count and
 * row helpers then reach the RecyclerView of each ViewPager page (0 all, 1 unconfirmed, 2
 * confirmed) and bring rows into view. Details can also be opened directly with detail(id), and
 * alarm(id) reads an alarm back from the server for comparison.
 */
package com.selraro.iguandian;

import android.graphics.Color;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.selraro.iguandian.http.User;
import com.selraro.iguandian.ui.MainActivity;
import com.selraro.iguandian.ui.alarm.AlarmCheckActivity;
import com.selraro.iguandian.ui.alarm.AlarmGetSearchActivity;
import com.selraro.iguandian.ui.alarm.AlarmMesActivity;
import com.selraro.iguandian.ui.fragment.AlarmFragment;
import com.selraro.iguandian.ui.home.GetUnitActivity;
import com.selraro.iguandian.ui.repair.AddRepairActivity;
import com.selraro.iguandian.ui.repair.RepairMesActivity;

import org.junit.Test;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A1–A5: the alarm list, its filter, the alarm details, confirming an alarm and reporting a repair from it. */
public class AlarmTest extends AppTest {
    /**
     * Set by openAlarms; the page, list and row helpers read from it, so tests that use them must
     * call openAlarms first.
     */
    private MainActivity main;

    /** A1: 全部 / 未确认 / 已确认 list the stored alarms 20 a page with each row's fields; more load at the end; the box
     *  searches (button or Enter) and nothing found shows the empty view; a new first page pages again; pulling down reloads a page. */
    @Test
    public void listPagesSearchesAndRefreshes() throws Exception {
        openAlarms();
        // 18 unconfirmed plus 10 confirmed makes 28 alarms, of which the first page of the all tab
        // shows 20.
        assertTrue(phone.waitFor(() -> count(0) == 20 && count(1) == 18 && count(2) == 10));
        JsonObject w01 = alarm("w01");
        View row = row(0, 0);
        assertEquals("告警值：118.5", text(row, R.id.ia_number));
        assertEquals("未确认", text(row, R.id.ia_state));
        assertEquals("严重警告", text(row, R.id.ia_type));
        assertEquals("安泰电子科技有限公司", text(row, R.id.ia_name));
        // Compared with the server's CreateTime string exactly as the server returns it.
        assertEquals(w01.get("CreateTime").getAsString(), text(row, R.id.ia_time));
        assertEquals("1#变压器绕组温度超限", text(row, R.id.ia_msg));
        // Only the first row shows the top spacer.
        assertEquals(View.VISIBLE, row.findViewById(R.id.if_top_view).getVisibility());
        assertEquals(View.GONE, row(0, 1).findViewById(R.id.if_top_view).getVisibility());
        pageTab(2);
        assertEquals("已确认", text(row(2, 0), R.id.ia_state));

        // While offline, loading more fails and the list stays at 20; the one-second idle lets the
        // refresh layout finish before the retry.
        offline();
        loadMore(0);
        assertEquals(20, count(0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        online();
        loadMore(0);
        // The second page brings the all tab to 28, all of the stored alarms.
        assertTrue("the end of the list loads page 2, also after a failed try", phone.waitFor(() -> count(0) == 28));
        loadMore(0);
        // Another load at the end adds nothing, since all 28 are shown.
        assertEquals(28, count(0));

        phone.type("business_cedit", "冷库");
        phone.tap("search_btn");
        // The keyword narrows every tab: 3 matches, 2 unconfirmed and 1 confirmed.
        assertTrue(phone.waitFor(() -> count(0) == 3 && count(1) == 2 && count(2) == 1));
        for (int i = 0; i < 3; i++) assertTrue(text(row(0, i), R.id.ia_msg).contains("冷库"));
        phone.type("business_cedit", "焊接");
        View box = phone.find("business_cedit");
        box.requestFocus();
        shadowOf(main).setCurrentFocus(box); // Robolectric's Activity reports only the focus it is told of
        // Both the key down and the key up are sent, as a real Enter press would send them.
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        assertTrue("Enter searches too", phone.waitFor(() -> count(0) == 3 && text(row(0, 0), R.id.ia_msg).contains("焊接")));
        phone.type("business_cedit", "没有这样的告警");
        phone.tap("search_btn");
        // No matches leaves the list empty and shows the empty view isshow_lin.
        assertTrue(phone.waitFor(() -> count(0) == 0 && page(0).findViewById(R.id.isshow_lin).isShown()));

        phone.type("business_cedit", "");
        phone.tap("search_btn");
        // An empty keyword restores the full first pages.
        assertTrue(phone.waitFor(() -> count(0) == 20 && count(1) == 18));
        loadMore(0);
        assertTrue("a new first page pages again", phone.waitFor(() -> count(0) == 28));
        // Confirms w02 on the server with another user's token, so the app learns of it only when
        // a list reloads.
        api("Warning/Confirm", token("liqiang"), "Id", "w02", "description", "已安排检修");
        pageTab(1);
        ((SmartRefreshLayout) page(1).findViewById(R.id.homepage_refreshLayout)).autoRefresh();
        // Gives the refresh layout's pull-down one second to run before the count is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue("pulling down reloads the page", phone.waitFor(() -> count(1) == 17));
        // The confirmed tab was not reloaded, so it still shows 10.
        assertEquals(10, count(2));
    }

    /** A2: the filter sheet's picks reach the list at once: level, time range and order change what is listed. */
    @Test
    public void filterPicksChangeTheList() throws Exception {
        openAlarms();
        assertTrue(phone.waitFor(() -> count(0) == 20));
        phone.tap("search_img");
        assertTrue(phone.top() instanceof AlarmGetSearchActivity);
        chip(R.id.sasa_gv2, "严重警告").performClick();
        // 6 alarms are 严重警告: 3 unconfirmed and 3 confirmed.
        assertTrue(phone.waitFor(() -> count(0) == 6 && count(1) == 3 && count(2) == 3));
        // The selected chip is drawn blue and the others dark grey.
        assertEquals(Color.parseColor("#3881FF"), chip(R.id.sasa_gv2, "严重警告").getCurrentTextColor());
        assertEquals(Color.parseColor("#333333"), chip(R.id.sasa_gv2, "全部").getCurrentTextColor());
        chip(R.id.sasa_gv1, "最近一天").performClick();
        // Filters combine: 严重警告 within 最近一天 leaves 2.
        assertTrue(phone.waitFor(() -> count(0) == 2));
        chip(R.id.sasa_gv2, "全部").performClick();
        // Every level within the last day gives 8.
        assertTrue(phone.waitFor(() -> count(0) == 8));
        chip(R.id.sasa_gv3, "告警等级").performClick();
        phone.idle(500);
        // The short idle lets the sort pick apply before sasd_view closes the sheet.
        phone.tap("sasd_view");
        assertTrue(phone.top() instanceof MainActivity);
        // Sorted by level, most severe first, for the 8 alarms of the last day.
        String[] levels = {"严重警告", "严重警告", "普通警告", "普通警告", "普通警告", "轻微警告", "轻微警告", "一般事件"};
        for (int i = 0; i < levels.length; i++) assertEquals(levels[i], text(row(0, i), R.id.ia_type));
    }

    /** A3: a row opens the details; the section and the button fit the alarm's state (to confirm, to report, reported). */
    @Test
    public void detailsShowTheAlarmAndTheButtonForItsState() throws Exception {
        openAlarms();
        assertTrue(phone.waitFor(() -> count(0) == 20));
        row(0, 0).findViewById(R.id.ia_lin).performClick();
        phone.idle(300);
        assertTrue(phone.top() instanceof AlarmMesActivity);
        assertTrue(phone.waitFor(() -> phone.find("tab1_lin").isShown()));
        JsonObject w01 = alarm("w01");
        String[] keys = {"LevelText", "CreateTime", "TenantName", "AssetsName", "Signal", "Description", "ThresholdValue", "Value"};
        // tab1_1 to tab1_8 show the eight keys in order, hence i + 1.
        for (int i = 0; i < keys.length; i++) assertEquals(w01.get(keys[i]).getAsString(), phone.text("tab1_" + (i + 1)));
        assertEquals("1#变压器", phone.text("tab1_4"));
        // The current value is shown in its own warning colour.
        assertEquals(Color.parseColor("#EB5223"), ((TextView) phone.find("tab1_8")).getCurrentTextColor());
        assertEquals("未确认", phone.text("tab1_0"));
        assertEquals("确认", phone.text("aa_btn"));
        // An unconfirmed alarm shows no handling section.
        assertFalse(phone.find("tab2_lin").isShown());

        // w13 is confirmed but not yet reported.
        detail("w13");
        assertEquals("已确认", phone.text("tab1_0"));
        assertEquals("未报修", phone.text("tab2_0"));
        assertEquals("张伟", phone.text("tab2_1"));
        assertEquals(alarm("w13").get("ConfirmTime").getAsString(), phone.text("tab2_2"));
        assertEquals("已开启除湿机", phone.text("tab2_3"));
        assertEquals("报修", phone.text("aa_btn"));
        // The link to a repair order appears only once the alarm is reported.
        assertFalse(phone.find("tab2_4_lin").isShown());

        detail("w25");
        assertEquals("已报修", phone.text("tab2_0"));
        // A reported alarm hides the action button row.
        assertFalse(phone.find("login_btn_lin").isShown());
        assertTrue(phone.find("tab2_4_lin").isShown());
    }

    /** A4: 确认 takes a description (counted to 300), the server stores who, when and what; the alarm moves to 已确认 and
     *  the repair report is offered; the details then offer 报修, which opens a fault report. */
    @Test
    public void confirmStoresTheHandlingAndMovesTheAlarm() throws Exception {
        openAlarms();
        assertTrue(phone.waitFor(() -> count(1) == 18 && count(2) == 10));
        row(0, 0).findViewById(R.id.ia_lin).performClick();
        phone.idle(300);
        // Waits until the details have loaded, which the button text shows.
        assertTrue(phone.waitFor(() -> "确认".equals(phone.text("aa_btn"))));
        phone.tap("aa_btn");
        assertTrue(phone.top() instanceof AlarmCheckActivity);
        assertEquals("处理描述", phone.text("txt_title"));
        phone.tap("aa_btn");
        // Submitting with an empty description shows a prompt instead of sending.
        assertTrue(phone.shows("请填写处理描述"));
        String handling = "已到现场检查，温控装置恢复正常";
        phone.type("add_feedback_edit", handling);
        // The counter shows the typed length out of 300.
        assertEquals(handling.length() + "/300", phone.text("add_feedback_size"));
        phone.tap("aa_btn");
        assertTrue(phone.waitFor(() -> phone.shows("是否进行报修？")));
        assertTrue(phone.shows("告警信息已确认"));

        JsonObject w01 = alarm("w01");
        assertTrue(w01.get("IsConfirmed").getAsBoolean());
        assertEquals(handling, w01.get("HandleDescription").getAsString());
        assertEquals("张伟", w01.get("ConfirmPersonName").getAsString());
        // After the confirm, the lists move w01 across: unconfirmed goes from 18 to 17 and
        // confirmed from 10 to 11.
        assertTrue(phone.waitFor(() -> count(1) == 17 && count(2) == 11));

        // item_cunrrency_bt1 leads back to the details, which now show the handling.
        phone.tap("item_cunrrency_bt1");
        assertTrue(phone.top() instanceof AlarmMesActivity);
        assertTrue(phone.waitFor(() -> "已确认".equals(phone.text("tab1_0"))));
        assertEquals("张伟", phone.text("tab2_1"));
        assertEquals(w01.get("ConfirmTime").getAsString(), phone.text("tab2_2"));
        assertEquals(handling, phone.text("tab2_3"));
        assertEquals("报修", phone.text("aa_btn"));
        phone.tap("aa_btn");
        assertTrue(phone.top() instanceof AddRepairActivity);
        // A report opened from an alarm has its source set to 故障报警.
        assertEquals("故障报警", phone.text("aar_repairsource"));
    }

    /** A5: confirmed, 前往 reports a repair for the alarm; the server links the order and the alarm's row opens it. */
    @Test
    public void repairReportedFromAnAlarmIsFoundFromIt() throws Exception {
        // Opens the details directly; main is not used by this test.
        signedIn("zhangwei");
        detail("w03");
        phone.tap("aa_btn");
        phone.type("add_feedback_edit", "功率因数补偿柜电容投切异常");
        phone.tap("aa_btn");
        assertTrue(phone.waitFor(() -> phone.shows("是否进行报修？")));
        // item_cunrrency_bt2 accepts the offer and opens the repair report.
        phone.tap("item_cunrrency_bt2");
        assertTrue(phone.top() instanceof AddRepairActivity);
        assertEquals("故障报警", phone.text("aar_repairsource"));
        phone.tap("add_text1");
        phone.tap("sp_ok");
        phone.tap("aar_3");
        assertTrue(phone.top() instanceof GetUnitActivity);
        RecyclerView groups = (RecyclerView) phone.find("city_listview");
        // The unit chooser loads 4 groups; the third group's first unit is the one picked.
        assertTrue(phone.waitFor(() -> groups.getAdapter().getItemCount() == 4));
        groups.scrollToPosition(2);
        // Idling binds the scrolled-to holder, so the lookup below does not return null.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView huayuan = groups.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.igu_rv);
        huayuan.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.igi_text).performClick();
        phone.idle(300);
        // Picking the unit also fills aar_4.
        assertTrue(phone.waitFor(() -> "华源商业广场".equals(phone.text("aar_3")) && !phone.text("aar_4").isEmpty()));
        String situation = "中央空调回路功率因数过低，补偿电容需更换";
        phone.type("add_feedback_edit", situation);
        phone.tap("login_btn");
        assertTrue(phone.waitFor(() -> phone.shows("抢修工单已登记成功")));
        phone.tap("item_cunrrency_bt1");
        assertTrue(phone.top() instanceof AlarmMesActivity);
        assertTrue(phone.waitFor(() -> "已报修".equals(phone.text("tab2_0"))));
        assertFalse(phone.find("login_btn_lin").isShown());

        JsonObject order = api("RepairOrderReceive/GetByWarningId", User.getToken(), "Id", "w03").getAsJsonObject("data");
        assertEquals(situation, order.get("Situation").getAsString());
        // The server stores source 2 for an order reported from an alarm.
        assertEquals(2, order.get("RepairSource").getAsInt());
        assertTrue(alarm("w03").get("IsReported").getAsBoolean());
        phone.tap("tab2_4");
        assertTrue(phone.top() instanceof RepairMesActivity);
        // The order's code appears once the order details have loaded.
        assertTrue(phone.waitFor(() -> order.get("OrderCode").getAsString().equals(phone.text("tab1_11"))));
        assertEquals(situation, phone.text("tab1_6"));
    }

    // ---------------------------------------------------------------------------------------------------------------

    private void openAlarms() throws Exception {
        signedIn("zhangwei");
        main = phone.top(MainActivity.class);
        ((ViewGroup) ((ViewGroup) main.findViewById(R.id.tl_1)).getChildAt(0)).getChildAt(1).performClick();
        phone.idle(300);
    }

    private void detail(String id) {
        // Opens the details for the given alarm id without going through the list.
        phone.start(new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), AlarmMesActivity.class).putExtra("id", id));
        assertTrue(phone.waitFor(() -> phone.find("tab1_lin").isShown()));
    }

    private JsonObject alarm(String id) throws Exception {
        return api("Warning/Get", User.getToken(), "Id", id).getAsJsonObject("data");
    }

    private View page(int i) {
        Fragment alarms = null;
        // Finds the AlarmFragment among the main activity's fragments; the last match wins.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof AlarmFragment) alarms = f;
        ViewPager vp = alarms.getView().findViewById(R.id.business_vp);
        // The pager's adapter returns the fragment for each page index, and its view holds that
        // page's list.
        return ((FragmentPagerAdapter) vp.getAdapter()).getItem(i).getView();
    }

    private void pageTab(int i) {
        ((ViewGroup) ((ViewGroup) main.findViewById(R.id.tl_5)).getChildAt(0)).getChildAt(i).performClick();
        phone.idle(300);
    }

    private RecyclerView list(int i) {
        return page(i).findViewById(R.id.business_recyclerview);
    }

    private int count(int i) {
        return list(i).getAdapter().getItemCount();
    }

    private View row(int page, int position) {
        RecyclerView rv = list(page);
        // Scrolls and then idles the looper so the row's holder exists; otherwise the lookup
        // returns null.
        rv.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private void loadMore(int i) {
        // Scrolls to the last row before the refresh layout triggers loading more.
        list(i).scrollToPosition(count(i) - 1);
        ((SmartRefreshLayout) page(i).findViewById(R.id.homepage_refreshLayout)).autoLoadMore();
        // Idles one second for the load and another 300ms for the list to update.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        phone.idle(300);
    }

    private TextView chip(int grid, String text) {
        ViewGroup g = phone.top().findViewById(grid);
        for (int i = 0; i < g.getChildCount(); i++) {
            TextView t = g.getChildAt(i).findViewById(R.id.sif_text);
            if (text.equals(t.getText().toString())) return t;
        }
        // Fails the test if no chip in the grid has the given text.
        throw new AssertionError("no chip " + text);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
