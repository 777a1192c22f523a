/*
 * Robolectric tests that drive the app's energy screens through the `phone` helper and compare
 * what each screen shows with the same API replies fetched directly with the signed-in user's
 * token. Each test signs in, opens the Energy tab (bottom tab 2) or a screen reached from its
 * tiles, and waits for the views to fill. It then asks the test server for the expected figures
 * through `data`, `situation` or `expected`, and compares them as `User.formatDouble` text or as
 * float lists read from the charts. `phone` and `server` come from `AppTest`, and some tests
 * change server state through `setUnit`, `offline` and `online` before asserting.
 */
package com.selraro.iguandian;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pili.pldroid.player.widget.PLVideoView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.selraro.iguandian.http.User;
import com.selraro.iguandian.other.Sp;
import com.selraro.iguandian.ui.NoneActivity;
import com.selraro.iguandian.ui.canuse.DianFeiActivity;
import com.selraro.iguandian.ui.canuse.GonLvActivity;
import com.selraro.iguandian.ui.canuse.LoadAnalysisActivity;
import com.selraro.iguandian.ui.canuse.MainRealTimeActivity;
import com.selraro.iguandian.ui.canuse.PowerStructureActivity;
import com.selraro.iguandian.ui.canuse.VideoListActivity;
import com.selraro.iguandian.ui.canuse.VideoMesActivity;
import com.selraro.iguandian.ui.eliminate.GetEquipmentActivity;
import com.selraro.iguandian.ui.home.GetUnitActivity;
import com.selraro.iguandian.widget.SpeedBoardView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import static com.selraro.iguandian.Phone.id;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** E1–E8: the Energy tab, fee and power-factor history, load analysis, quantity structure, real-time monitoring, video. */
public class EnergyTest extends AppTest {
    /**
     * Parses and prints the dotted date labels of the history screens, turning them into ISO dates
     * for requests and back into label text for comparison.
     */
    private static final DateTimeFormatter DOTS = DateTimeFormatter.ofPattern("yyyy.MM.dd");

    /** E1: the chosen unit's gauge, load ring, highest loads, fee bars, fees, quantities and pie; another unit's on choosing it. */
    @Test
    public void energyTabShowsTheChosenUnitsFiguresAndFollowsANewChoice() throws Exception {
        // Signs in and waits for the tab's last quantity field, so the dashboard is filled before
        // anything is read.
        energyTab();
        // Uses `visibleText` rather than `phone.text` because a hidden view elsewhere carries the
        // same id.
        assertEquals("安泰电子科技有限公司", visibleText("fh_name"));
        assertDashboard(situation("t-anta"));

        // Tapping the unit name opens the unit chooser, and choosing another unit must refresh
        // every dashboard figure.
        phone.tap("fh_name_lin");
        assertTrue(phone.top() instanceof GetUnitActivity);
        phone.tapText("北辰物流园");
        assertTrue(phone.waitFor(() -> "北辰物流园".equals(visibleText("fh_name"))));
        JsonObject beichen = situation("t-beichen");
        // Waits on the monthly quantity as well as the name, because the name can change before
        // the new unit's figures arrive.
        assertTrue(phone.waitFor(() -> fmt(beichen, "ThisMonthQuantity").equals(phone.text("fc_tab4_text2"))));
        assertDashboard(beichen);
    }

    /** E1: the load ring and its percentage take green below 50 %, yellow below 70 %, red above; shown again, the tab reloads. */
    @Test
    public void loadRingTakesTheColourOfItsBand() throws Exception {
        energyTab();
        // Derives a figure from the current load percentage so that setting `ContractCapacity` to
        // kw*100/percent makes the server report that percent. For example, a CurrentLoad of 40
        // gives kw = 500; for 45 % the capacity is about 1111.1, and 500/1111.1*100 = 45.
        double kw = situation("t-anta").get("CurrentLoad").getAsDouble() * 1250 / 100;
        // Each percent lies in a different colour band, so the loop checks all three colours: 45
        // is under 50, 60 is under 70 and 85 is above.
        int[] percents = {45, 60, 85};
        String[] colours = {"#00cb73", "#ffc000", "#ff715b"};
        for (int i = 0; i < 3; i++) {
            server.setUnit("t-anta", "ContractCapacity", kw * 100 / percents[i]);
            // Reads the load back from the server after the change, so the expected text follows
            // the server's own rounding.
            String shown = User.formatDouble(situation("t-anta").get("CurrentLoad").getAsDouble()) + "%";
            // Leaves the tab and returns to it, because the tab reloads only when shown again.
            tab(0);
            tab(2);
            assertTrue(phone.waitFor(() -> shown.equals(phone.text("fc_cpv_size"))));
            assertEquals(Color.parseColor(colours[i]), ((TextView) phone.find("fc_cpv_size")).getCurrentTextColor());
        }
    }

    /** E1: without a unit the tab asks for one and its tiles open nothing; with one, every shortcut and card opens its screen. */
    @Test
    public void tilesAskForAUnitThenOpenTheirScreens() throws Exception {
        signedIn("zhangwei");
        // Waits until sign-in has stored the chosen unit, then blanks it so the tab behaves as if
        // no unit were chosen.
        assertTrue(phone.waitFor(() -> !String.valueOf(Sp.getParam(phone.top(), "SP_TENANT_STR_DATA", "")).isEmpty()));
        Sp.setParam(phone.top(), "SP_TENANT_STR_DATA", "");
        tab(2);
        // Opening the tab without a unit gives a prompt toast; tapping a tile then shows the
        // choose-a-unit message.
        assertEquals("请选择单位", ShadowToast.getTextOfLatestToast());
        phone.tap("fc_tab3_lin");
        assertTrue(phone.shows("请选择用电单位"));
        phone.tap("fc_tab0_text1");
        // The real-time shortcut opens nothing without a unit, so the main screen stays on top.
        assertEquals("MainActivity", phone.top().getClass().getSimpleName());

        phone.tap("fh_name_lin");
        phone.tapText("安泰电子科技有限公司");
        // Waits for the monthly quantity, which shows that the chosen unit's figures have loaded.
        assertTrue(phone.waitFor(() -> !phone.text("fc_tab4_text2").isEmpty()));
        // `tiles` and `screens` are parallel arrays: each tile must open the screen at the same
        // index, and `title_left` returns to the tab before the next tap.
        String[] tiles = {"fc_tab0_text1", "fc_tab0_text2", "fc_tab1_lin", "fc_tab2_lin", "fc_tab3_lin", "fc_tab4_lin"};
        Class<?>[] screens = {MainRealTimeActivity.class, VideoListActivity.class, GonLvActivity.class,
                LoadAnalysisActivity.class, DianFeiActivity.class, PowerStructureActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            phone.tap(tiles[i]);
            assertEquals(screens[i], phone.top().getClass());
            phone.tap("title_left");
        }
        // The last three shortcuts open the same placeholder screen, told apart only by its title.
        String[] more = {"fc_tab0_text3", "fc_tab0_text4", "fc_tab0_text5"};
        String[] titles = {"用电结构", "用电数据", "更多"};
        for (int i = 0; i < more.length; i++) {
            phone.tap(more[i]);
            assertTrue(phone.top() instanceof NoneActivity);
            assertEquals(titles[i], phone.text("txt_title"));
            phone.tap("title_left");
        }
    }

    /** E2: one request on open; 本月 lists a row per day; two picked dates list their days 30 at a time; an empty range shows the empty view. */
    @Test
    public void feeHistoryListsDaysOfThePresetOrPickedRange() throws Exception {
        openFromEnergyTab("fc_tab3_lin", DianFeiActivity.class);
        phone.idle(500);
        // Counts server requests, so a second load on open would fail here.
        assertEquals("the first page is asked for once", 1, server.calls("Electric/GetElectricFeeSituation"));
        assertRange("Electric/GetElectricFeeSituation");

        phone.tap("agl_btn2");
        LocalDate today = LocalDate.parse(phone.text("agl_date2"), DOTS);
        assertEquals(today.withDayOfMonth(1).format(DOTS), phone.text("agl_date1"));
        JsonArray month = assertRange("Electric/GetElectricFeeSituation");
        // 本月 runs from the 1st to today with one row per day, so on the 15th there are 15 rows.
        // Row 0 holds today's date, so the list is newest first.
        assertEquals(today.getDayOfMonth(), month.size());
        JsonObject day = month.get(0).getAsJsonObject();
        assertEquals(today.toString(), rowText(0, R.id.igi_1));
        assertEquals(fmt(day, "Quantity"), rowText(0, R.id.igi_2));
        assertEquals(fmt(day, "Fee"), rowText(0, R.id.igi_3));
        assertEquals(fmt(day, "AveragePrice"), rowText(0, R.id.igi_4));

        // Turning the begin date's ds_pv1 wheel back one item is expected to give 1 January of the
        // previous year.
        pickDate("agl_date1", "ds_pv1", -1);
        assertEquals(today.getYear() - 1 + ".01.01", phone.text("agl_date1"));
        pickDate("agl_date2", "ds_pv3", -1);
        // Turning the end date's ds_pv3 wheel back one item moves it one day earlier, except on
        // the 1st, where it stays. On the 15th the end becomes the 14th.
        LocalDate end = today.minusDays(today.getDayOfMonth() > 1 ? 1 : 0);
        assertEquals(end.format(DOTS), phone.text("agl_date2"));
        int days = expected("Electric/GetElectricFeeSituation").size();
        // The picked range must exceed one page of 30 for the paging check below to mean anything.
        assertTrue(days > 30);
        assertTrue(phone.waitFor(() -> list().getAdapter().getItemCount() == 30 && end.toString().equals(rowText(0, R.id.igi_1))));
        // Scrolls to the last row of page one, then triggers load-more and runs the main looper so
        // the second page can arrive. That takes the count to 60, or to the total when fewer rows
        // exist.
        list().scrollToPosition(29);
        refresh().autoLoadMore();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue("pulling up at the end loads the next page", phone.waitFor(() -> list().getAdapter().getItemCount() == Math.min(60, days)));

        // Turning the end date's ds_pv1 wheel back one item must leave the list empty, with the
        // empty view and its no-data text shown.
        pickDate("agl_date2", "ds_pv1", -1);
        assertTrue(phone.waitFor(() -> list().getAdapter().getItemCount() == 0));
        assertTrue(phone.find("isshow_lin").isShown());
        assertTrue(phone.shows("暂无数据"));
    }

    /** E3: one request on open; 本月 lists active, reactive energy and power factor per day. */
    @Test
    public void powerFactorHistoryListsTheMonthsDays() throws Exception {
        openFromEnergyTab("fc_tab1_lin", GonLvActivity.class);
        phone.idle(500);
        assertEquals("the first page is asked for once", 1, server.calls("Electric/GetElectricPowerFactorSituation"));
        assertRange("Electric/GetElectricPowerFactorSituation");

        phone.tap("agl_btn2");
        LocalDate today = LocalDate.parse(phone.text("agl_date2"), DOTS);
        JsonArray month = assertRange("Electric/GetElectricPowerFactorSituation");
        // One row per day of the current month, with the newest row first, as on the fee screen.
        assertEquals(today.getDayOfMonth(), month.size());
        JsonObject day = month.get(0).getAsJsonObject();
        assertEquals(today.toString(), rowText(0, R.id.igi_1));
        assertEquals(fmt(day, "EPPH"), rowText(0, R.id.igi_2));
        assertEquals(fmt(day, "EQPH"), rowText(0, R.id.igi_3));
        assertEquals(fmt(day, "PowerFactor"), rowText(0, R.id.igi_4));
    }

    /** E4: four cards, three lines (highest, lowest, average); tapping a point of the curve shows that point's three loads. */
    @Test
    public void loadAnalysisShowsCardsCurvesAndTheTappedPoint() throws Exception {
        openFromEnergyTab("fc_tab2_lin", LoadAnalysisActivity.class);
        // Fetches the screen's own reply, which holds the four cards under LoadData and the three
        // curves under LoadCurve.
        JsonObject data = data("Electric/GetElectricLoadSituation", "tenantId", "t-anta").getAsJsonObject();
        assertTrue(phone.waitFor(() -> !phone.text("aps_tab4_text1").isEmpty()));
        assertCards(data.getAsJsonArray("LoadData"), "Today", "ThisMonth", "LastMonth");

        LineChart chart = (LineChart) phone.find("lineChart");
        JsonObject curve = data.getAsJsonObject("LoadCurve");
        String[] lines = {"Highest", "Lowest", "Average"};
        int[] colours = {Color.parseColor("#3781FF"), Color.parseColor("#FFC000"), Color.parseColor("#00CB73")};
        // Data sets 0 to 2 must be the highest, lowest and average curves in that order, each with
        // its fixed colour and exactly the server's values.
        for (int i = 0; i < 3; i++) {
            ILineDataSet set = chart.getData().getDataSetByIndex(i);
            assertEquals(colours[i], set.getColor());
            assertEquals(values(curve.getAsJsonArray(lines[i])), values(set));
        }
        // Taps entries 3 and 48 of the first curve. Each tap must show that index's highest,
        // lowest and average loads with two decimals, so each curve needs at least 49 points.
        for (int x : new int[]{3, 48}) {
            tapEntry(chart, 0, x);
            assertEquals(User.formatDouble2(curve.getAsJsonArray("Highest").get(x).getAsFloat()), phone.text("ala_t1"));
            assertEquals(User.formatDouble2(curve.getAsJsonArray("Lowest").get(x).getAsFloat()), phone.text("ala_t2"));
            assertEquals(User.formatDouble2(curve.getAsJsonArray("Average").get(x).getAsFloat()), phone.text("ala_t3"));
        }
    }

    /** E5: four cards and one tab per structure entry; a tab puts its total in the pie's centre and its four parts in the pie. */
    @Test
    public void quantityStructureTabsSetThePie() throws Exception {
        openFromEnergyTab("fc_tab4_lin", PowerStructureActivity.class);
        JsonObject data = data("Electric/GetElectricQuantitySituation", "tenantId", "t-anta").getAsJsonObject();
        assertTrue(phone.waitFor(() -> !phone.text("aps_tab4_text1").isEmpty()));
        assertCards(data.getAsJsonArray("QuantityData"), "ThisMonth", "LastMonth", "ThisYear");

        JsonArray pies = data.getAsJsonArray("QuantityPieChart");
        ViewGroup tabs = tabs("tl_3");
        // One tab per QuantityPieChart entry, and the first entry is shown before any tap.
        assertEquals(pies.size(), tabs.getChildCount());
        assertPie(pies.get(0).getAsJsonObject());
        tabs.getChildAt(2).performClick();
        phone.idle(100);
        // The third tab's title must match its entry's Text, which shows that tabs and entries
        // share the same order.
        assertEquals(pies.get(2).getAsJsonObject().get("Text").getAsString(), ((TextView) tabs.getChildAt(2).findViewById(com.flyco.tablayout.R.id.tv_tab_title)).getText().toString());
        assertPie(pies.get(2).getAsJsonObject());
    }

    /** E6: a circuit picked room → cabinet → bay fills the breadcrumb and the panels; a tapped value charts its history with its unit. */
    @Test
    public void realTimeShowsThePickedCircuitAndChartsATappedValue() throws Exception {
        openFromEnergyTab("fc_tab0_text1", MainRealTimeActivity.class);
        pickCircuit();
        // With the server offline, the confirm tap brings no reading. Tapping a value on tab 4
        // must then leave the real-time screen on top.
        offline();
        phone.tap("aa_btn");
        tabs("tl_3").getChildAt(4).performClick();
        phone.tap("amrt_tab1_lin5_text2");
        assertTrue("a value tapped before its reading came is ignored", phone.top() instanceof MainRealTimeActivity);
        // Back online, returns to tab 0 and picks the circuit again, so the rest of the test
        // starts from a fresh reading.
        online();
        tabs("tl_3").getChildAt(0).performClick();
        pickCircuit();
        phone.tap("aa_btn");
        assertTrue(phone.top() instanceof MainRealTimeActivity);
        // The four breadcrumb labels must read unit, room, cabinet and bay, joined here with `|`
        // so a single comparison checks all four.
        assertEquals("安泰电子科技有限公司|1#配电室|AH3 出线柜|生产线二",
                phone.text("ae_tab0") + "|" + phone.text("ae_tab1") + "|" + phone.text("ae_tab2") + "|" + phone.text("ae_tab3"));

        JsonObject now = data("RealTimeMonitor/GetMeasureData", "intervalId", "i-anta-3").getAsJsonObject();
        JsonObject load = now.getAsJsonObject("LoadData");
        // Waits on the power-factor field before reading the other fields, so the reading has
        // arrived.
        assertTrue(phone.waitFor(() -> fmt(load, "PFC").equals(phone.text("amrt_tab1_lin1_text24"))));
        assertEquals(fmt(load, "UA"), phone.text("amrt_tab1_lin1_text2"));
        assertEquals(fmt(load, "P"), phone.text("amrt_tab1_lin1_text9"));
        // Once a reading arrives, the history chart shows phase-A voltage by default.
        assertChart("UA", "A相电压", "单位：V");

        // Tab 4 shows the panel of other values and hides the main load panel.
        tabs("tl_3").getChildAt(4).performClick();
        phone.idle(100);
        assertTrue(phone.find("amrt_tab1_lin5").isShown());
        assertFalse(phone.find("amrt_tab1_lin1").isShown());
        JsonArray other = now.getAsJsonArray("OtherData");
        // Checks the first two OtherData entries against the name, value and unit views numbered 1
        // and 2.
        for (int i = 0; i < 2; i++) {
            JsonObject e = other.get(i).getAsJsonObject();
            assertEquals(e.get("Name").getAsString(), phone.text("amrt_tab1_lin5_text" + (i + 1) + "_title"));
            assertEquals(e.get("Value").getAsString(), phone.text("amrt_tab1_lin5_text" + (i + 1)));
            assertEquals(e.get("Unit").getAsString(), phone.text("amrt_tab1_lin5_text" + (i + 1) + "_unit"));
        }
        // Tapping the second value charts that entry's own Type, titled with its Name and labelled
        // with its Unit.
        phone.tap("amrt_tab1_lin5_text2");
        JsonObject second = other.get(1).getAsJsonObject();
        assertChart(second.get("Type").getAsString(), second.get("Name").getAsString(), "单位：" + second.get("Unit").getAsString());

        // Back on tab 0, tapping the total-active-power value switches the chart to type P.
        tabs("tl_3").getChildAt(0).performClick();
        phone.tap("amrt_tab1_lin1_text9");
        assertChart("P", "总有功功率", "单位：kW");
    }

    /** E7: groups of cameras, each group's grid opens and closes; a camera opens its live video. */
    @Test
    public void videoListGroupsCamerasAndOpensOne() throws Exception {
        openFromEnergyTab("fc_tab0_text2", VideoListActivity.class);
        JsonArray groups = data("VideoMonitor/GetMonitor").getAsJsonArray();
        // One list row per camera group; each row's grid holds one cell per camera in its Childs.
        assertTrue(phone.waitFor(() -> list().getAdapter().getItemCount() == groups.size()));
        for (int i = 0; i < groups.size(); i++) {
            JsonObject g = groups.get(i).getAsJsonObject();
            // Only laid-out rows are found by position, so this assumes every group row is on
            // screen.
            View row = list().getLayoutManager().findViewByPosition(i);
            assertEquals(g.get("Text").getAsString(), ((TextView) row.findViewById(R.id.ivl_title)).getText().toString());
            GridView grid = row.findViewById(R.id.ivl_gvs);
            assertEquals(g.getAsJsonArray("Childs").size(), grid.getAdapter().getCount());
        }
        View first = list().getLayoutManager().findViewByPosition(0);
        View grid = first.findViewById(R.id.ivl_gvs);
        // The first tap on a group title hides its grid and a second tap shows it again.
        first.findViewById(R.id.ivl_title).performClick();
        assertEquals(View.GONE, grid.getVisibility());
        first.findViewById(R.id.ivl_title).performClick();
        assertEquals(View.VISIBLE, grid.getVisibility());

        phone.tapText("高压柜区");
        assertTrue(phone.top() instanceof VideoMesActivity);
        // Waits until the opened player's path is the stream of the tapped camera.
        assertTrue(phone.waitFor(() -> "rtmp://127.0.0.1:1935/live/cam-02".equals(((PLVideoView) phone.find("PLVideoView")).getVideoPath())));
    }

    /** E8: the camera's stream plays; a tap on the video opens the controller, whose pause button pauses and speed buttons set its speed; the return bar shows for 5 s. */
    @Test
    public void liveVideoPlaysTheStreamWithSpeedsAndAReturnBar() throws Exception {
        signedIn("zhangwei");
        VideoMesActivity.start(phone.top(), "cam-04");
        phone.idle(100);
        PLVideoView video = (PLVideoView) phone.find("PLVideoView");
        // The expected stream is the RtmpHd entry of LiveUrl in the play-URL reply for this
        // camera.
        String stream = data("VideoMonitor/GetPlayUrl", "id", "cam-04").getAsJsonObject().getAsJsonObject("LiveUrl").get("RtmpHd").getAsString();
        assertTrue(phone.waitFor(() -> stream.equals(video.getVideoPath())));
        // Checks that a completion listener was set, along with playback starting and the
        // background panel staying hidden.
        assertNotNull(video.getOnCompletionListener());
        assertTrue(video.isPlaying());
        assertFalse(phone.find("avm_bg_Lin").isShown());

        View screen = phone.top().getWindow().getDecorView();
        long t = SystemClock.uptimeMillis();
        // A down and up pair 50 ms apart at the screen centre counts as a tap on the video. The
        // controller then appears as the application's latest popup window.
        screen.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, screen.getWidth() / 2f, screen.getHeight() / 2f, 0));
        screen.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, screen.getWidth() / 2f, screen.getHeight() / 2f, 0));
        PopupWindow controller = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(controller.isShowing());
        // Pause is checked first, then each speed button must set the player's speed code at the
        // same index of `speeds`.
        controller.getContentView().findViewById(id("mc_play")).performClick();
        assertFalse(video.isPlaying());
        String[] buttons = {"mc_faster", "mc_slower", "mc_normal"};
        int[] speeds = {0x20001, 0x10002, 0x10001};
        for (int i = 0; i < 3; i++) {
            controller.getContentView().findViewById(id(buttons[i])).performClick();
            assertEquals(speeds[i], video.getPlaySpeed());
        }

        assertFalse(phone.find("avm_return_lin").isShown());
        phone.tap("avm_btn");
        assertTrue(phone.find("avm_return_lin").isShown());
        // The return bar is still shown after 4 s and gone after 5 s, so it hides after more than
        // 4 s and no more than 5 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertTrue(phone.find("avm_return_lin").isShown());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(phone.find("avm_return_lin").isShown());
        // Tapping again shows the bar, and its return button closes the video screen.
        phone.tap("avm_btn");
        phone.tap("avm_return");
        assertFalse(phone.top() instanceof VideoMesActivity);
    }

    // ---- helpers ----

    private void energyTab() throws Exception {
        signedIn("zhangwei");
        tab(2);
        // fc_tab4_s4 holds the valley quantity, so waiting for it to fill shows that the dashboard
        // has loaded.
        assertTrue(phone.waitFor(() -> !phone.text("fc_tab4_s4").isEmpty()));
    }

    private void pickCircuit() {
        phone.tap("amrt_get");
        // Waits until the equipment chooser is on top and has listed the rooms. The three taps
        // then pick room, cabinet and bay in order, each choice revealing the next list.
        assertTrue(phone.waitFor(() -> phone.top() instanceof GetEquipmentActivity && phone.findText("1#配电室") != null));
        phone.tapText("1#配电室");
        phone.tapText("AH3 出线柜");
        phone.tapText("生产线二");
    }

    private void openFromEnergyTab(String tile, Class<? extends Activity> screen) throws Exception {
        energyTab();
        phone.tap(tile);
        assertEquals(screen, phone.top().getClass());
    }

    /** Taps a bottom tab of the main screen. */
    private void tab(int i) {
        tabs("tl_1").getChildAt(i).performClick();
        phone.idle(300);
    }

    /** The tab views of a Flyco tab layout. */
    private ViewGroup tabs(String id) {
        // A Flyco tab layout's first child holds the tab views, so child i of the returned group
        // is tab i.
        return (ViewGroup) ((ViewGroup) phone.find(id)).getChildAt(0);
    }

    private JsonElement data(String path, String... form) throws Exception {
        JsonObject reply = api(path, User.getToken(), form);
        // A reply code of 0 means success. On failure the whole reply becomes the assertion
        // message.
        assertEquals(reply.toString(), 0, reply.get("code").getAsInt());
        return reply.get("data");
    }

    private JsonObject situation(String unit) throws Exception {
        return data("Electric/GetSituation", "tenantId", unit).getAsJsonObject();
    }

    private static String fmt(JsonObject o, String key) {
        return User.formatDouble(o.get(key).getAsDouble());
    }

    private void assertDashboard(JsonObject s) {
        assertEquals(fmt(s, "ThisMonthValleyQuantity"), phone.text("fc_tab4_s4"));
        double pf = s.get("CurrentPowerFactor").getAsDouble();
        // The gauge's real speed is compared as a whole number against the power factor times 100,
        // both truncated; 0.5 gives 50.
        assertEquals((int) (pf * 100), (int) ((SpeedBoardView) phone.find("fc_iv")).getRealSpeed());
        // The current power factor is shown as `String.valueOf(pf)`, unlike the other fields,
        // which pass through `formatDouble`.
        assertEquals(String.valueOf(pf), phone.text("fc_tba1_text"));
        assertEquals(fmt(s, "ThisMonthPowerFactorAverage"), phone.text("fc_tab1_text1"));
        assertEquals(fmt(s, "LastMonthPowerFactorAverage"), phone.text("fc_tab1_text2"));
        double load = s.get("CurrentLoad").getAsDouble();
        assertEquals(User.formatDouble(load) + "%", phone.text("fc_cpv_size"));
        // Uses the same bands as `loadRingTakesTheColourOfItsBand`: 65 gives yellow, and exactly
        // 70 gives red.
        assertEquals(Color.parseColor(load < 50 ? "#00cb73" : load < 70 ? "#ffc000" : "#ff715b"),
                ((TextView) phone.find("fc_cpv_size")).getCurrentTextColor());
        assertEquals(fmt(s, "ThisMonthLoadHighest"), phone.text("fc_tab2_text1"));
        assertEquals(fmt(s, "LastMonthLoadHighest"), phone.text("fc_tab2_text2"));
        // The bar chart's first data set must hold the degree, base and power-adjustment fees in
        // that order.
        assertEquals(floats(s, "ThisMonthDegreeFee", "ThisMonthBaseFee", "ThisMonthPowerAdjustmentFee"),
                values(((BarChart) phone.find("mBarChart")).getData()));
        assertEquals(fmt(s, "TodayFee"), phone.text("fc_tab3_text1"));
        assertEquals(fmt(s, "ThisMonthFee"), phone.text("fc_tab3_text2"));
        assertEquals(fmt(s, "TodayQuantity"), phone.text("fc_tab4_text1"));
        assertEquals(fmt(s, "ThisMonthQuantity"), phone.text("fc_tab4_text2"));
        // `parts` gives the order of the four quantity fields fc_tab4_s1..s4 and of the pie
        // slices.
        String[] parts = {"ThisMonthSharpQuantity", "ThisMonthPeakQuantity", "ThisMonthFlatQuantity", "ThisMonthValleyQuantity"};
        for (int i = 0; i < 4; i++) assertEquals(fmt(s, parts[i]), phone.text("fc_tab4_s" + (i + 1)));
        assertEquals(floats(s, parts), values(((PieChart) phone.find("pic_chart")).getData()));
    }

    private void assertCards(JsonArray cards, String... keys) {
        // Always reads four cards, so the array must hold at least four. Card i fills views
        // aps_tab(i+1), and keys[k] goes to _text(k+1).
        for (int i = 0; i < 4; i++) {
            JsonObject c = cards.get(i).getAsJsonObject();
            String tab = "aps_tab" + (i + 1);
            assertEquals(c.get("Text").getAsString(), phone.text(tab + "_title1"));
            // Strips ASCII and full-width brackets, because the screen shows the unit in brackets.
            assertEquals(c.get("Unit").getAsString(), phone.text(tab + "_title2").replaceAll("[()（）]", ""));
            for (int k = 0; k < 3; k++) assertEquals(fmt(c, keys[k]), phone.text(tab + "_text" + (k + 1)));
        }
    }

    private void assertPie(JsonObject p) {
        PieChart pie = (PieChart) phone.find("pic_chart");
        // The centre text uses the raw double, so 1200 shows as 1200.0, not `formatDouble`'s text.
        assertEquals("总电量\n" + p.get("Total").getAsDouble(), pie.getCenterText().toString());
        String[] parts = {"Sharp", "Peak", "Flat", "Valley"};
        for (int i = 0; i < 4; i++) assertEquals(fmt(p, parts[i]), phone.text("fc_tab4_s" + (i + 1)));
        assertEquals(floats(p, parts), values(pie.getData()));
    }

    /** The history chart shows the first 7 points of the type's history under "历史曲线-name", with the unit label. */
    private void assertChart(String type, String name, String unit) throws Exception {
        assertTrue(phone.waitFor(() -> ("历史曲线-" + name).equals(phone.text("amrt_tab2_title"))));
        assertEquals(unit, phone.text("amrt_dw"));
        // History is always fetched for interval i-anta-3, the circuit `pickCircuit` selects.
        JsonArray history = data("RealTimeMonitor/GetMeasureHistoryData", "intervalId", "i-anta-3", "type", type).getAsJsonArray();
        List<Float> expected = new ArrayList<>();
        // The chart shows at most the first 7 points; a shorter history is expected in full.
        for (int i = 0; i < Math.min(7, history.size()); i++) expected.add(history.get(i).getAsJsonObject().get("Value").getAsFloat());
        LineChart chart = (LineChart) phone.find("lineChart");
        assertEquals(expected, values(chart.getData().getDataSetByIndex(0)));
    }

    /** The rows the server gives for the screen's current range; the screen shows them (page 1 of 30). */
    private JsonArray assertRange(String path) throws Exception {
        JsonArray rows = expected(path);
        // The screen's page size is 30, so it shows min(30, total) rows: 45 rows give 30 and 12
        // give 12.
        assertTrue(phone.waitFor(() -> list().getAdapter().getItemCount() == Math.min(30, rows.size())));
        // Lets the rows lay out so `rowText` can find them by position.
        phone.idle(200);
        return rows;
    }

    /** Every row the server has for the range shown in agl_date1..2 (or none when it refuses the range). */
    private JsonArray expected(String path) throws Exception {
        String begin = LocalDate.parse(phone.text("agl_date1"), DOTS).toString();
        String end = LocalDate.parse(phone.text("agl_date2"), DOTS).toString();
        // Converts the dotted labels to ISO dates and asks for up to 1000 rows on page 1, so one
        // call returns the whole range.
        JsonObject reply = api(path, User.getToken(), "tenantId", "t-anta", "PageNo", "1", "PageSize", "1000", "begin", begin, "end", end);
        // A non-zero code counts as no rows, which lets the empty-range case expect 0.
        return reply.get("code").getAsInt() == 0 ? reply.getAsJsonArray("data") : new JsonArray();
    }

    private RecyclerView list() {
        return (RecyclerView) phone.find("apl_lv");
    }

    private String rowText(int position, int id) {
        // Works only for a row that is laid out, since `findViewByPosition` returns null
        // otherwise.
        View row = list().getLayoutManager().findViewByPosition(position);
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Opens the date wheel of a date label, turns one wheel by the given number of items and confirms. */
    private void pickDate(String label, String wheel, int items) {
        phone.tap(label);
        // Positive or negative item counts turn the wheel either way; `ds_btn2` confirms the
        // picked date.
        phone.swipeWheel(phone.find(wheel), items);
        phone.tap("ds_btn2");
    }

    private SmartRefreshLayout refresh() {
        return (SmartRefreshLayout) phone.find("homepage_refreshLayout");
    }

    /** Taps the chart where entry x of data set d is drawn. */
    private void tapEntry(LineChart chart, int d, int x) {
        // Draws the chart once onto an off-screen bitmap, so its drawn state is in place before
        // values are turned into pixels.
        chart.draw(new Canvas(Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888)));
        // Uses the index as the x value, so this relies on entry x sitting at x equal to its
        // index.
        float[] pt = {x, chart.getData().getDataSetByIndex(d).getEntryForIndex(x).getY()};
        chart.getTransformer(YAxis.AxisDependency.LEFT).pointValuesToPixel(pt);
        long t = SystemClock.uptimeMillis();
        // Sends a down and an up event 50 ms apart at that pixel, which the chart treats as a tap.
        chart.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, pt[0], pt[1], 0));
        chart.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, pt[0], pt[1], 0));
        phone.idle(50);
    }

    private static List<Float> floats(JsonObject o, String... keys) {
        List<Float> out = new ArrayList<>();
        // Narrows each double to float to match chart entries, whose y values are floats.
        for (String k : keys) out.add((float) o.get(k).getAsDouble());
        return out;
    }

    private static List<Float> values(JsonArray a) {
        List<Float> out = new ArrayList<>();
        for (JsonElement e : a) out.add(e.getAsFloat());
        return out;
    }

    private static List<Float> values(ChartData<?> data) {
        // Reads only the first data set, which holds every bar and every pie slice here.
        return values(data.getDataSetByIndex(0));
    }

    private static List<Float> values(IDataSet<?> set) {
        List<Float> out = new ArrayList<>();
        for (int i = 0; i < set.getEntryCount(); i++) out.add(set.getEntryForIndex(i).getY());
        return out;
    }

    /** The text of the shown view with this id (the Energy tab and Home both have fh_name). */
    private String visibleText(String id) {
        List<View> found = new ArrayList<>();
        // Searches only the top activity's window, turning the id name into a resource id.
        collect(phone.top().getWindow().getDecorView(), id(id), found);
        // Returns null when no shown view has the id, and the first match in depth-first order
        // otherwise.
        return found.isEmpty() ? null : ((TextView) found.get(0)).getText().toString();
    }

    private static void collect(View v, int id, List<View> out) {
        // Skips whole hidden subtrees, so a view with the same id inside a hidden part is never
        // collected.
        if (!v.isShown()) return;
        if (v.getId() == id) out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), id, out);
        }
    }
}
