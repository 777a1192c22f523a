/*
 * Exercises the patrol-job screens end to end against the test server: the four-tab list, search,
 * filter and paging, creating a job, its details, executing with a saved draft or a submission,
 * confirming with a drawn signature, and the read-only report. Jobs are set up or checked through
 * `api()` while the UI is driven through the `phone` helpers. The tab list is read through `tab`
 * and `codes`, which reach each pager fragment's list and bind every adapter position, so counts
 * include rows that are not on screen. Several tests move one seeded job through its states in
 * order: not executed (1), executed and awaiting confirmation (2), completed (3).
 */
package com.selraro.iguandian;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.google.gson.JsonObject;
import com.selraro.iguandian.http.User;
import com.selraro.iguandian.ui.mine.ShowImgActivity;
import com.selraro.iguandian.ui.patrol.AddPatrolActivity;
import com.selraro.iguandian.ui.patrol.PatroConfirmActivity;
import com.selraro.iguandian.ui.patrol.PatrolAbnormalActivity;
import com.selraro.iguandian.ui.patrol.PatrolAboutActivity;
import com.selraro.iguandian.ui.patrol.PatrolActivity;
import com.selraro.iguandian.ui.patrol.PatrolGetSearchActivity;
import com.selraro.iguandian.ui.patrol.PatrolLookActivity;
import com.selraro.iguandian.ui.patrol.PatrolMesActivity;
import com.selraro.iguandian.ui.patrol.PatrolPerformActivity;
import com.selraro.iguandian.ui.repair.RepairGetUserActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Patrol jobs P1–P6: list, create, details, execute, confirm, report. */
public class PatrolTest extends AppTest {

    @Test
    public void listShowsJobsByStateAndRowButtonsOpenExecuteAndConfirm() throws Exception {
        signedIn("zhangwei").tap("fh_tab1_patrol");
        assertTrue(phone.waitFor(() -> phone.top() instanceof PatrolActivity && codes(0).size() == 7));
        // Tapping a tab label makes its fragment visible; `codes` can read any tab, but `row`
        // needs rows that are actually shown.
        phone.tapText("未执行");
        assertEquals(list("XS20240301001", "XS20240301002", "XS20240301003"), codes(1));
        phone.tapText("已执行");
        assertEquals(list("XS20240301004", "XS20240301005"), codes(2));
        phone.tapText("完成");
        assertEquals(list("XS20240301006", "XS20240301007"), codes(3));

        phone.tapText("未执行");
        View row = row(1, "XS20240301001");
        assertEquals("执行", ((TextView) row.findViewById(R.id.ir_btn2)).getText().toString());
        row.findViewById(R.id.ir_btn2).performClick();
        assertTrue(phone.waitFor(() -> phone.top() instanceof PatrolPerformActivity));
        // The Id extra carries the job id, p01 for the first not-executed job, which the execute
        // screen loads.
        assertEquals("p01", phone.top().getIntent().getStringExtra("Id"));
        phone.tap("title_left");
        phone.tapText("已执行");
        row = row(2, "XS20240301004");
        assertEquals("确认", ((TextView) row.findViewById(R.id.ir_btn2)).getText().toString());
        row.findViewById(R.id.ir_btn2).performClick();
        assertTrue(phone.waitFor(() -> phone.top() instanceof PatroConfirmActivity));
        assertEquals("p04", phone.top().getIntent().getStringExtra("Id"));
        phone.tap("title_left");
        phone.tapText("完成");
        // Completed rows hide the action button, and only the row body opens details.
        assertEquals(View.GONE, row(3, "XS20240301006").findViewById(R.id.ir_btn2).getVisibility());
        row(3, "XS20240301006").findViewById(R.id.ia_lin).performClick();
        assertTrue(phone.waitFor(() -> phone.top() instanceof PatrolMesActivity && "XS20240301006".equals(phone.text("tab1_13"))));
    }

    @Test
    public void listSearchFilterAndPaging() throws Exception {
        signedIn("zhangwei");
        // Twenty new jobs plus the seven seeded give 27 in all, more than one page of 20.
        for (int k = 1; k <= 20; k++) {
            api("PatrolJob/Create", User.getToken(), "tenantId", "t-beichen", "PatrolTime", "2030-01-01 08:00:00",
                    "PatrolUserId", "e-wang", "PatrolScope", "仓库回路巡视" + k);
        }
        phone.tap("fh_tab1_patrol");
        assertTrue(phone.waitFor(() -> phone.top() instanceof PatrolActivity && codes(0).size() == 20));
        // Load-more is started on tab 0's refresh layout, reached through the fragment the pager
        // adapter returns; idling the main looper 2 s lets the request and its animation run.
        ViewPager vp = (ViewPager) phone.find("business_vp");
        ((FragmentPagerAdapter) vp.getAdapter()).getItem(0).getView().<SmartRefreshLayout>findViewById(R.id.homepage_refreshLayout).autoLoadMore();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(phone.waitFor(() -> codes(0).size() == 27));
        // A HashSet of the 27 numbers must also have 27 members, so no job repeats across the page
        // boundary.
        assertEquals(27, new java.util.HashSet<>(codes(0)).size());
        // The not-executed tab holds 3 seeded plus 20 new jobs but shows only its first page of
        // 20.
        assertEquals(20, codes(1).size());
        // After rotation, tabs 0 and 1 must again hold 20 rows each and the completed tab its two
        // seeded jobs.
        phone.rotate();
        assertTrue("turned, each tab keeps its state", phone.waitFor(() -> codes(0).size() == 20 && codes(1).size() == 20
                && codes(3).equals(list("XS20240301006", "XS20240301007"))));

        // The keyword matches one executed job, so it appears in tab 0 and tab 2 and leaves tab 1
        // empty.
        phone.type("business_cedit", "空调");
        phone.tap("search_btn");
        assertTrue(phone.waitFor(() -> codes(0).size() == 1));
        assertEquals(list("XS20240301004"), codes(0));
        assertEquals(list("XS20240301004"), codes(2));
        assertEquals(0, codes(1).size());

        // The keyword is cleared first, so only the periodic filter decides the rows that follow.
        phone.type("business_cedit", "");
        phone.tap("search_img");
        assertTrue(phone.top() instanceof PatrolGetSearchActivity);
        phone.tapText("定期");
        phone.tap("sasd_view");
        assertTrue(phone.waitFor(() -> phone.top() instanceof PatrolActivity && codes(0).size() == 4));
        // Sorted before comparing, because only which jobs appear is asserted and not their order.
        assertEquals(list("XS20240301001", "XS20240301003", "XS20240301005", "XS20240301006"), sorted(codes(0)));
        assertEquals(list("XS20240301006"), codes(3));
    }

    @Test
    public void createJobFillsUnitDetailsAndPeopleAndStartsNotExecuted() throws Exception {
        signedIn("zhangwei").tap("fh_tab1_patrol");
        assertTrue(phone.waitFor(() -> phone.top() instanceof PatrolActivity && codes(0).size() == 7));
        phone.tap("title_right");
        assertTrue(phone.top() instanceof AddPatrolActivity);
        // Submitting the empty form must stop at the first required field, the unit.
        phone.tap("login_btn");
        assertTrue(phone.shows("请选择巡视单位"));

        phone.tap("add_text1");
        assertTrue(phone.waitFor(() -> phone.shows("安泰电子科技有限公司")));
        phone.tapText("安泰电子科技有限公司");
        // Choosing a unit fills the address, contact and contact phone from its record.
        assertTrue(phone.waitFor(() -> "江苏省苏州市工业园区星湖街218号".equals(phone.text("aap_text2"))));
        assertEquals("周建国", phone.text("aap_text3"));
        assertEquals("13912340001", phone.text("aar_4"));
        // `tap` returns the phone, so calls chain; ds_btn2 confirms the date picker, and the value
        // must read as a full date-time whose seconds are always 00.
        phone.tap("aap_text5").tap("ds_btn2");
        assertTrue(phone.text("aap_text5").matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:00"));
        pickPeople("aap_text6", "张伟");
        assertEquals("张伟", phone.text("aap_text6"));
        assertEquals("13800000001", phone.text("aap_text7"));
        // Two members are picked in this order, and `getPatrolMemberIds` is later expected to list
        // them as e-li,e-wu.
        pickPeople("aap_text8_lin", "李强", "吴涛");
        assertEquals("共2人", phone.text("aap_text8"));
        assertEquals("李强", phone.text("aap_text8_1"));
        assertEquals("吴涛", phone.text("aap_text8_2"));
        phone.type("add_feedback_edit", "配电室夏季专项巡视");
        // The nine typed characters give "9/300".
        assertEquals("9/300", phone.text("add_feedback_size"));
        phone.tap("login_btn");

        // Back on the list, the not-executed tab grows from 3 to 4 with the new job first.
        assertTrue(phone.waitFor(() -> phone.top() instanceof PatrolActivity && codes(1).size() == 4));
        JsonObject job = api("PatrolJob/Gets", User.getToken(), "PageNo", "1", "PageSize", "20", "KeyWord", "配电室夏季专项巡视")
                .getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals(codes(1).get(0), job.get("No").getAsString());
        // State 1 is the not-executed state that tab 1 lists.
        assertEquals(1, job.get("State").getAsInt());
        job = api("PatrolJob/Get", User.getToken(), "Id", job.get("Id").getAsString()).getAsJsonObject("data");
        // The picked people are stored as ids: the lead alone, and the members joined by commas in
        // picking order.
        assertEquals("e-zhang", job.get("PatrolUserId").getAsString());
        assertEquals("e-li,e-wu", job.get("PatrolMemberIds").getAsString());
        assertEquals("周建国", job.get("ContactUserName").getAsString());
        assertEquals("e-zhang", job.get("CreateUserId").getAsString());
    }

    @Test
    public void detailsShowPeopleTimesSignatureAndReportLink() throws Exception {
        // Call permission is granted first, so tapping the phone field dials directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        signedIn("zhangwei").tap("fh_tab1_patrol");
        assertTrue(phone.waitFor(() -> phone.top() instanceof PatrolActivity && codes(3).size() == 2));
        phone.tapText("完成");
        row(3, "XS20240301006").findViewById(R.id.ia_lin).performClick();
        assertTrue(phone.waitFor(() -> phone.top() instanceof PatrolMesActivity && "XS20240301006".equals(phone.text("tab1_13"))));
        assertEquals("已派单", phone.text("tab1_0"));
        assertEquals("李强", phone.text("tab1_2"));
        assertEquals("定期巡视", phone.text("tab1_3"));
        assertEquals("安泰电子科技有限公司", phone.text("tab1_4"));
        assertEquals("周建国", phone.text("tab1_7"));
        // The contact phone is shown masked; the expected value goes through the same
        // `User.getMiPhone` transform.
        assertEquals(User.getMiPhone("13912340001"), phone.text("tab1_8"));
        assertEquals("张伟", phone.text("tab1_10"));
        assertEquals("吴涛", phone.text("tab1_12"));
        assertEquals("已确认", phone.text("tab2_0"));
        assertTrue(phone.text("tab2_1").length() > 0);
        assertEquals("已完成", phone.text("tab3_0"));
        assertEquals("李强", phone.text("tab3_2"));
        assertTrue(phone.text("tab3_1").length() > 0);
        assertEquals(View.GONE, phone.find("login_btn_lin").getVisibility());
        // The signature image loads after the text fields, so it is polled.
        assertTrue(phone.waitFor(() -> ((ImageView) phone.find("tab3_3")).getDrawable() != null));

        phone.tap("tab1_8");
        // The masked number still dials the full number; `phone.external` is read as a list whose
        // last entry is the newest intent.
        assertEquals("tel:13912340001", phone.external.get(phone.external.size() - 1).getDataString());
        phone.tap("tab2_3");
        assertTrue(phone.top() instanceof PatrolLookActivity);
        assertEquals("p06", phone.top().getIntent().getStringExtra("Id"));
        phone.back();

        // Starting the screen directly with a not-executed job shows no execution section, and the
        // action button reads as execute.
        PatrolMesActivity.start(phone.top(), "p01");
        assertTrue(phone.waitFor(() -> "XS20240301001".equals(phone.text("tab1_13"))));
        assertEquals("未执行", phone.text("tab1_0"));
        assertEquals(View.GONE, phone.find("tab2_lin").getVisibility());
        assertEquals("执行", phone.text("aa_btn"));
    }

    @Test
    public void executeSaveKeepsDraftFoundAgainNextTime() throws Exception {
        signedIn("zhangwei");
        openPerform("p01");
        // Weather wheel: `pick(1)` moves one row down from the first choice and confirms.
        phone.tap("app_text1");
        pick(1);
        assertEquals("阴", phone.text("app_text1"));
        phone.type("app_text2", "28");
        // Picking the confirmer also fills their phone.
        pickPeople("app_text3", "李强");
        assertEquals("李强", phone.text("app_text3"));
        assertEquals("13800000002", phone.text("app_text4"));
        View room = room(0);
        assertEquals("1#配电室", ((TextView) room.findViewById(R.id.ipp_name)).getText().toString());
        // The room card must be expanded before its condition and note fields can be used.
        room.findViewById(R.id.ipp_top_lin).performClick();
        phone.idle(100);
        room.findViewById(R.id.ipp_tab2_text1).performClick();
        phone.idle(300);
        pick(1);
        assertEquals("有杂物", ((TextView) room.findViewById(R.id.ipp_tab2_text1)).getText().toString());
        ((EditText) room.findViewById(R.id.add_feedback_edit)).setText("地面有少量杂物");
        ((EditText) room.findViewById(R.id.add_feedback_edit2)).setText("及时清理");
        // The seven characters of the note give "7/300".
        assertEquals("7/300", ((TextView) room.findViewById(R.id.add_feedback_size)).getText().toString());
        RecyclerView rooms = (RecyclerView) phone.find("app_rv");
        RecyclerView.ViewHolder card = rooms.getChildViewHolder(room);
        // Rebinding the same holder to room 1, typing, then rebinding it to room 0 mimics a
        // recycled card; room 0 must get its own note back, which shows that notes are stored per
        // room and not per view.
        rooms.getAdapter().bindViewHolder(card, 1);
        ((EditText) room.findViewById(R.id.add_feedback_edit)).setText("电缆沟积水");
        rooms.getAdapter().bindViewHolder(card, 0);
        assertEquals("a card reused for another room leaves this room's notes", "地面有少量杂物", ((TextView) room.findViewById(R.id.add_feedback_edit)).getText().toString());
        // app_btn1 saves a draft and leaves the screen; the job stays in state 1.
        phone.tap("app_btn1");
        assertTrue(phone.waitFor(() -> !(phone.top() instanceof PatrolPerformActivity)));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, api("PatrolJob/Get", User.getToken(), "Id", "p01").getAsJsonObject("data").get("State").getAsInt());

        // Reopening must restore every draft field, including the room's condition and both notes.
        openPerform("p01");
        assertEquals("阴", phone.text("app_text1"));
        assertEquals("28", phone.text("app_text2"));
        assertEquals("李强", phone.text("app_text3"));
        room = room(0);
        assertEquals("有杂物", ((TextView) room.findViewById(R.id.ipp_tab2_text1)).getText().toString());
        assertEquals("地面有少量杂物", ((TextView) room.findViewById(R.id.add_feedback_edit)).getText().toString());
        assertEquals("及时清理", ((TextView) room.findViewById(R.id.add_feedback_edit2)).getText().toString());
    }

    @Test
    public void submitWithAbnormalDevicePhotoAndLinkedDefectMovesToExecuted() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        signedIn("zhangwei");
        openPerform("p01");
        phone.type("app_text2", "30");
        pickPeople("app_text3", "李强");
        View room = room(0);
        room.findViewById(R.id.ipp_top_lin).performClick();
        phone.idle(100);
        // The first device of the expanded room; tapping its status opens the abnormal form with
        // the device name filled in.
        View device = ((RecyclerView) room.findViewById(R.id.ipp_rv)).getChildAt(0);
        assertEquals("AH1 进线柜 动力总线", ((TextView) device.findViewById(R.id.ippp_bom_name)).getText().toString());
        device.findViewById(R.id.ippp_bom_text).performClick();
        phone.idle(300);
        assertTrue(phone.top() instanceof PatrolAbnormalActivity);
        assertEquals("AH1 进线柜 动力总线", phone.text("app_text1"));

        // The gallery intent is the newest outgoing one, and `receiveResult` returns a 40×30 image
        // file to it.
        phone.tap("iag_lin").tap("item_popupwindows_Photo");
        Intent gallery = phone.external.get(phone.external.size() - 1);
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        shadowOf(phone.top()).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image("photo.png", 40, 30))));
        phone.idle(300);
        // After one photo is picked, the grid adapter reports 2 entries.
        assertEquals(2, ((GridView) phone.find("aaf_gv")).getAdapter().getCount());

        // Tapping app_text3 opens the linked-defect list, polled until the wanted row is rendered.
        phone.tap("app_text3");
        assertTrue(phone.waitFor(() -> phone.top() instanceof PatrolAboutActivity && rowByCode("QX20240301001") != null));
        rowByCode("QX20240301001").findViewById(R.id.ia_lin).performClick();
        phone.idle(300);
        assertEquals("QX20240301001", phone.text("app_text3"));
        // Saving the abnormal form returns to the execute screen, where the device status now
        // reads abnormal.
        phone.tap("app_btn2");
        assertTrue(phone.top() instanceof PatrolPerformActivity);
        device = ((RecyclerView) room(0).findViewById(R.id.ipp_rv)).getChildAt(0);
        assertEquals("异常", ((TextView) device.findViewById(R.id.ippp_bom_text)).getText().toString());

        // On the execute screen, app_btn2 submits the record, not a draft.
        phone.tap("app_btn2");
        assertTrue(phone.waitFor(() -> !(phone.top() instanceof PatrolPerformActivity)));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        JsonObject job = api("PatrolJob/Get", User.getToken(), "Id", "p01").getAsJsonObject("data");
        // Submission moves the job to state 2, stamps the finish time and stores the picked
        // confirmer.
        assertEquals(2, job.get("State").getAsInt());
        assertTrue(job.get("PatrolFinishTime").getAsString().length() > 0);
        assertEquals("e-li", job.get("ConfirmUserId").getAsString());
        // The first room's first power device in the report must keep the abnormal flag, the
        // linked defect id b01 and a fetchable photo.
        JsonObject power = api("PatrolJob/GetReport", User.getToken(), "jobid", "p01").getAsJsonObject("data")
                .getAsJsonArray("RecordDetail").get(0).getAsJsonObject().getAsJsonArray("Power").get(0).getAsJsonObject();
        assertEquals(false, power.get("IsNormal").getAsBoolean());
        assertEquals("b01", power.get("AssetsBugId").getAsString());
        assertTrue(fetch(power.get("Attachment").getAsString()).length > 0);
    }

    /**
     * Native graphics mode makes the canvas draw real pixels, so the stored signature can be
     * inspected.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void confirmWithDrawnSignatureClearedAndRedrawnCompletesJob() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        signedIn("zhangwei");
        PatrolMesActivity.start(phone.top(), "p04");
        assertTrue(phone.waitFor(() -> "待确认".equals(phone.text("tab2_0"))));
        phone.tap("aa_btn");
        assertTrue(phone.top() instanceof PatroConfirmActivity);
        phone.tap("aa_ok");
        assertTrue(phone.shows("请签字后再保存签字"));
        // Idling 2 s lets the empty-pad warning expire, so the later `shows` check sees a new
        // warning and not the old one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(phone.shows("请签字后再保存签字"));

        // The drawing pad is the first child of the container.
        View pad = ((ViewGroup) phone.find("aa_linpathview")).getChildAt(0);
        int w = pad.getWidth(), h = pad.getHeight();
        // A stroke at a quarter of the height, then clear and OK, must give the empty-pad warning
        // again, which proves clearing emptied the pad.
        stroke(pad, h / 4f);
        phone.tap("aa_colose").tap("aa_ok");
        assertTrue(phone.shows("请签字后再保存签字"));
        // The redraw at three quarters of the height is the only stroke in the saved signature.
        stroke(pad, h * 3 / 4f);
        phone.tap("aa_ok");

        assertTrue(phone.waitFor(() -> phone.top() instanceof PatrolMesActivity && "已完成".equals(phone.text("tab3_0"))));
        assertEquals("张伟", phone.text("tab3_2"));
        assertEquals(View.GONE, phone.find("login_btn_lin").getVisibility());
        JsonObject job = api("PatrolJob/Get", User.getToken(), "Id", "p04").getAsJsonObject("data");
        assertEquals(3, job.get("State").getAsInt());
        assertTrue(job.get("ConfirmTime").getAsString().length() > 0);
        // The stored signature is decoded: its width must equal the pad's, the redrawn line must
        // be dark (red < 100) and the cleared line's spot light (red > 200).
        byte[] jpeg = fetch(job.get("ElectricSign").getAsString());
        Bitmap sign = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        assertEquals(w, sign.getWidth());
        assertTrue(Color.red(sign.getPixel(w / 2, h * 3 / 4)) < 100);
        assertTrue(Color.red(sign.getPixel(w / 2, h / 4)) > 200);
    }

    @Test
    public void reportIsReadOnlyAndItsPhotoOpensFullScreen() throws Exception {
        signedIn("zhangwei");
        // The report comes from the API and is edited before submitting: the first room's first
        // device becomes abnormal with a photo and defect b01, and the room gets a result note.
        JsonArray records = api("PatrolJob/GetReport", User.getToken(), "jobid", "p01").getAsJsonObject("data").getAsJsonArray("RecordDetail");
        JsonObject power = records.get(0).getAsJsonObject().getAsJsonArray("Power").get(0).getAsJsonObject();
        power.addProperty("IsNormal", false);
        power.addProperty("Attachment", "/files/defect1.png");
        power.addProperty("AssetsBugId", "b01");
        records.get(0).getAsJsonObject().getAsJsonObject("Room").addProperty("Result", "进线柜温度偏高");
        // isSubmit true moves the job to awaiting confirmation without going through the execute
        // screen.
        api("PatrolJob/SubmitRecord", User.getToken(), "jobid", "p01", "weather", "3", "temperature", "22", "confirmUserId", "e-li",
                "isSubmit", "true", "records", records.toString());

        PatrolMesActivity.start(phone.top(), "p01");
        assertTrue(phone.waitFor(() -> "待确认".equals(phone.text("tab2_0"))));
        phone.tap("tab2_3");
        assertTrue(phone.waitFor(() -> phone.top() instanceof PatrolLookActivity && room(0) != null));
        // Weather code 3 and temperature 22 are read back as the sent values.
        assertEquals("雨", phone.text("app_text1"));
        assertEquals("22", phone.text("app_text2"));
        assertEquals("李强", phone.text("app_text3"));
        View room = room(0);
        room.findViewById(R.id.ipp_top_lin).performClick();
        phone.idle(100);
        assertEquals("进线柜温度偏高", ((TextView) room.findViewById(R.id.ipp2_zj1)).getText().toString());
        RecyclerView devices = room.findViewById(R.id.ipp_rv);
        // Tapping the normal second device must leave the report screen as it is; only the
        // abnormal first device opens its form.
        devices.getChildAt(1).findViewById(R.id.ippp_bom_text).performClick();
        phone.idle(300);
        assertTrue(phone.top() instanceof PatrolLookActivity);
        devices.getChildAt(0).findViewById(R.id.ippp_bom_text).performClick();
        phone.idle(300);

        assertTrue(phone.top() instanceof PatrolAbnormalActivity);
        assertEquals("异常", phone.text("app_text2"));
        assertEquals("QX20240301001", phone.text("app_text3"));
        // The form opened from the report is read-only: there is no save bar, and its one photo
        // opens the viewer at "1/1".
        assertEquals(View.GONE, phone.find("login_btn_lin").getVisibility());
        assertEquals(1, ((GridView) phone.find("aaf_gv")).getAdapter().getCount());
        phone.tap("iag_lin");
        assertTrue(phone.top() instanceof ShowImgActivity);
        assertEquals("1/1", phone.text("sbi_page"));
        assertTrue(phone.waitFor(() -> ((ImageView) phone.find("photoview")).getDrawable() != null));
    }

    @Test
    public void executeChecksTemperatureAndRefusedChangesShowTheServersMessage() throws Exception {
        // This user is expected to be refused when executing p02, so the refusal path can be
        // checked.
        signedIn("liqiang");
        openPerform("p02");
        // 46 is out of range; -45 passes the range check, since the next message is about the
        // missing confirmer, so the lower bound is inclusive.
        phone.type("app_text2", "46");
        phone.tap("app_btn1");
        assertTrue(phone.shows("请输入气温（-45℃～45℃）"));
        phone.type("app_text2", "-45");
        phone.tap("app_btn1");
        assertTrue(phone.shows("请选择确认人"));
        pickPeople("app_text3", "张伟");
        phone.tap("app_btn1");
        // The server's refusal message is shown, the screen stays, and Weather is still 0 on the
        // server.
        assertTrue(phone.waitFor(() -> phone.shows("只有巡视人员可以执行巡视")));
        assertTrue(phone.top() instanceof PatrolPerformActivity);
        assertEquals(0, api("PatrolJob/Get", User.getToken(), "Id", "p02").getAsJsonObject("data").get("Weather").getAsInt());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Confirming p04 as this user is refused in the same way, and the job stays in state 2.
        PatroConfirmActivity.start(phone.top(), "p04");
        phone.idle(300);
        stroke(((ViewGroup) phone.find("aa_linpathview")).getChildAt(0), 100);
        phone.tap("aa_ok");
        assertTrue(phone.waitFor(() -> "只有确认人可以确认".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(phone.top() instanceof PatroConfirmActivity);
        assertEquals(2, api("PatrolJob/Get", User.getToken(), "Id", "p04").getAsJsonObject("data").get("State").getAsInt());
    }

    @Test
    public void linkedDefectFilterStartsAgainFromPageOne() throws Exception {
        signedIn("zhangwei");
        PatrolAboutActivity.start(phone.top(), 101);
        assertTrue(phone.waitFor(() -> rowByCode("QX20240301001") != null));
        SmartRefreshLayout refresh = (SmartRefreshLayout) phone.find("homepage_refreshLayout");
        int all = ((RecyclerView) phone.find("business_recyclerview")).getAdapter().getItemCount();
        // Asking for more rows does not change the count, because every linked defect fits on the
        // first page.
        refresh.autoLoadMore();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        phone.idle(500);
        assertEquals(all, ((RecyclerView) phone.find("business_recyclerview")).getAdapter().getItemCount());
        // On this screen search_btn opens the filter choices; picking an entry reloads from page 1
        // with two rows.
        phone.tap("search_btn");
        phone.tapText("消缺");
        assertTrue(phone.waitFor(() -> ((RecyclerView) phone.find("business_recyclerview")).getAdapter().getItemCount() == 2));
        assertTrue(rowByCode("QX20240301003") != null && rowByCode("QX20240301004") != null);
    }

    // ---- helpers ----

    private static List<String> sorted(List<String> l) {
        // Sorts a copy, so the caller's list keeps its order.
        List<String> s = new ArrayList<>(l);
        java.util.Collections.sort(s);
        return s;
    }

    /** A finger stroke across the pad at this height. */
    private void stroke(View pad, float y) {
        // On a 500-px-wide pad the stroke goes down at x = 100, moves through 100, 150 … 400 at
        // 40–160 ms, and lifts at 400 at 200 ms, all at height y.
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, pad.getWidth() / 5f, y, 0));
        for (int k = 2; k <= 8; k++) {
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t + k * 20, MotionEvent.ACTION_MOVE, pad.getWidth() * k / 10f, y, 0));
        }
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, pad.getWidth() * 4 / 5f, y, 0));
        phone.idle(50);
    }

    /** The shown defect row with this number on the linked-defect screen. */
    private View rowByCode(String no) {
        // Looks only at attached children, so it returns null for a row that exists but is not
        // laid out, which callers poll for.
        RecyclerView rv = (RecyclerView) phone.find("business_recyclerview");
        for (int c = 0; c < rv.getChildCount(); c++) {
            View v = rv.getChildAt(c);
            if (no.equals(((TextView) v.findViewById(R.id.ir_code)).getText().toString())) return v;
        }
        return null;
    }

    /** Opens the execute screen as the list row's 执行 does and waits for the report. */
    private void openPerform(String id) {
        // Waits until the report content is visible and the first room card is attached, so the
        // steps that follow can use `room(0)`.
        PatrolPerformActivity.start(phone.top(), id);
        assertTrue(phone.waitFor(() -> phone.find("app_lin").getVisibility() == View.VISIBLE && room(0) != null));
    }

    /** The card of the i-th room on the execute screen. */
    private View room(int i) {
        // The i-th attached child, not adapter position i, so it only works for rooms currently on
        // screen.
        return ((RecyclerView) phone.find("app_rv")).getChildAt(i);
    }

    /** Scrolls the showing wheel picker down by this many rows, as a finger would, and confirms. */
    private void pick(int rows) {
        // Moves the wheel as a finger would, then sp_ok confirms the choice.
        phone.swipeWheel(phone.find("item_show_picker_psv"), rows);
        phone.tap("sp_ok");
    }

    /** Opens the person picker from this view, picks the names (opening their unit groups) and confirms. */
    private void pickPeople(String from, String... names) {
        phone.tap(from);
        // The picker lists people under unit groups, so the unit is tapped open before the names
        // can be found.
        assertTrue(phone.waitFor(() -> phone.top() instanceof RepairGetUserActivity && phone.shows("安泰电子科技有限公司")));
        phone.tapText("安泰电子科技有限公司");
        for (String n : names) phone.tapText(n);
        phone.tap("aa_btn");
    }


    private static List<String> list(String... s) {
        List<String> l = new ArrayList<>();
        for (String x : s) l.add(x);
        return l;
    }

    /** The list of the patrol screen's tab (0 全部 .. 3 完成). */
    private RecyclerView tab(int i) {
        // Reaches the list inside the fragment that the pager adapter's getItem returns for tab i.
        ViewPager vp = (ViewPager) phone.top().findViewById(R.id.business_vp);
        return ((FragmentPagerAdapter) vp.getAdapter()).getItem(i).getView().findViewById(R.id.business_recyclerview);
    }

    /** The job numbers of every row of a tab, each row bound as the app binds it. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private List<String> codes(int i) {
        // A new holder is created and bound for each position, so the numbers come from the app's
        // own binding even for rows that are off screen.
        RecyclerView rv = tab(i);
        RecyclerView.Adapter a = rv.getAdapter();
        List<String> out = new ArrayList<>();
        for (int p = 0; p < a.getItemCount(); p++) {
            RecyclerView.ViewHolder h = a.createViewHolder(rv, a.getItemViewType(p));
            a.bindViewHolder(h, p);
            out.add(((TextView) h.itemView.findViewById(R.id.ir_code)).getText().toString());
        }
        return out;
    }

    /** The shown row of a tab with this job number. */
    private View row(int i, String no) {
        // Looks only at shown rows and fails with the job number when none matches, so callers
        // must first make the tab visible.
        RecyclerView rv = tab(i);
        for (int c = 0; c < rv.getChildCount(); c++) {
            View v = rv.getChildAt(c);
            if (no.equals(((TextView) v.findViewById(R.id.ir_code)).getText().toString())) return v;
        }
        throw new AssertionError("no row " + no);
    }
}
