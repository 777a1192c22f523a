/*
 * Screen for creating a patrol job: the user picks a unit, a date and time, one patrol user and
 * any number of members, then submits them as a form. Picking a unit (request 101) stores its id
 * and calls getData, which fills the address, contact person and phone fields from the server. The
 * date dialog and the two person pickers (requests 102 and 103) write into shared fields
 * (year1..branch1, lists, lists2, childTenantId, userId). After each of these changes setEditNum
 * re-evaluates the submit button's look. putData validates the required fields again, builds the
 * request map and, on success, posts an Evenbus event and closes the screen.
 */
package com.selraro.iguandian.ui.patrol;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selraro.iguandian.R;
import com.selraro.iguandian.base.BaseActivity;
import com.selraro.iguandian.base.StatusBarUtil;
import com.selraro.iguandian.bean.RepairgetUserBean;
import com.selraro.iguandian.bean.TenantMesBean;
import com.selraro.iguandian.eventbus.Evenbus;
import com.selraro.iguandian.http.DataBack;
import com.selraro.iguandian.http.DataBase;
import com.selraro.iguandian.http.MyHttpUtils;
import com.selraro.iguandian.http.MyUrl;
import com.selraro.iguandian.other.MyTextWatcher;
import com.selraro.iguandian.show.ShowDate;
import com.selraro.iguandian.ui.home.GetUnitActivity;
import com.selraro.iguandian.ui.repair.RepairGetUserActivity;
import com.selraro.iguandian.widget.ClearEditTextAuto;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class AddPatrolActivity extends BaseActivity{
    /**
     * Both statics are shared by every instance: isMainTop records whether the transparent status
     * bar could be applied, and H holds the status bar height in pixels that was measured then.
     */
    public static boolean isMainTop = false;
    public static int H = 0;

    /**
     * Launches the screen with no extras and expects no result back.
     */
    public static void start(Activity context) {
        Intent intent = new Intent(context, AddPatrolActivity.class);
        context.startActivity(intent);
    }
    @BindView(R.id.aar_top_view)
    View mAarTopView;
    @BindView(R.id.title_left)
    LinearLayout mTitleLeft;
    @BindView(R.id.txt_title)
    TextView mTxtTitle;
    @BindView(R.id.add_text1)
    TextView mAddText1;
    @BindView(R.id.aap_text2)
    ClearEditTextAuto mAapText2;
    @BindView(R.id.aap_text3)
    ClearEditTextAuto mAapText3;
    @BindView(R.id.aar_4)
    ClearEditTextAuto mAar4;
    @BindView(R.id.aap_text5)
    TextView mAapText5;
    @BindView(R.id.aap_text6)
    TextView mAapText6;
    @BindView(R.id.aap_text7)
    ClearEditTextAuto mAapText7;
    @BindView(R.id.aap_text8)
    TextView mAapText8;
    @BindView(R.id.add_feedback_edit)
    EditText mAddFeedbackEdit;
    @BindView(R.id.add_feedback_size)
    TextView mAddFeedbackSize;
    @BindView(R.id.login_btn)
    TextView mLoginBtn;
    @BindView(R.id.login_btn_lin)
    LinearLayout mLoginBtnLin;
    @BindView(R.id.aap_text8_lin)
    LinearLayout mAapText8Lin;
    @BindView(R.id.aap_text8_1)
    TextView mAapText81;
    @BindView(R.id.aap_text8_2)
    TextView mAapText82;
    @BindView(R.id.aap_text8_3)
    TextView mAapText83;
    @BindView(R.id.aap_text8_4)
    TextView mAapText84;
    @BindView(R.id.aap_text8_5)
    TextView mAapText85;
    @BindView(R.id.aap_text8_max)
    TextView mAapText8Max;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_patrol);
        ButterKnife.bind(this);
        // The assignment inside the condition stores the result in the static isMainTop and tests
        // it in one step; only when transparency was applied is the top spacer view resized to the
        // status bar height.
        if (AddPatrolActivity.isMainTop = StatusBarUtil.setTransparentForImageViewInFragment(this, null)) {
            AddPatrolActivity.H = StatusBarUtil.getStatusBarHeight(this);
            StatusBarUtil.setDarkMode(this);
            ViewGroup.LayoutParams layoutParams = mAarTopView.getLayoutParams();
            layoutParams.height = AddPatrolActivity.H;
            mAarTopView.setLayoutParams(layoutParams);
        }

        mTitleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mAddText1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 101 is matched in onActivityResult, which reads the picked unit's
                // "Id" and "Name" extras.
                GetUnitActivity.startReturn(AddPatrolActivity.this, 101, "");
            }
        });
        mAapText5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker is seeded with the current time only for parts still at -1 (never
                // picked), so after the first OK the dialog reopens at the last chosen values;
                // value_y is always the current year.
                long times = System.currentTimeMillis();
                int value_y = Integer.parseInt(DateFormat.format("yyyy", times).toString());
                if (year1 == -1) {
                    year1 = value_y;
                }
                if (month1 == -1) {
                    month1 = Integer.parseInt(DateFormat.format("MM", times).toString());
                }
                if (day1 == -1) {
                    day1 = Integer.parseInt(DateFormat.format("dd", times).toString());
                }
                if (time1 == -1) {
                    time1 = Integer.parseInt(DateFormat.format("HH", times).toString());
                }
                if (branch1 == -1) {
                    branch1 = Integer.parseInt(DateFormat.format("mm", times).toString());
                }
                new ShowDate(AddPatrolActivity.this, value_y, year1, month1, day1, time1, branch1) {
                    @Override
                    public void onButtonOK(int year, int month, int day, int hour, int minute) {
                        year1 = year;
                        month1 = month;
                        day1 = day;
                        time1 = hour;
                        branch1 = minute;
                        // Builds "yyyy-MM-dd HH:mm:00", padding each part below 10 with a leading
                        // zero: month 3 becomes "03", minute 5 becomes "05", and seconds are
                        // always "00".
                        String outTime = year1 + "-";
                        if (month1 < 10) {
                            outTime += +0 + "" + month1;
                        } else {
                            outTime += +month1;
                        }
                        outTime += "-";
                        if (day1 < 10) {
                            outTime += 0 + "" + day1;
                        } else {
                            outTime += day1;
                        }
                        outTime += " ";
                        if (hour < 10) {
                            outTime += 0 + "" + hour;
                        } else {
                            outTime += hour;
                        }
                        outTime += ":";
                        if (minute < 10) {
                            outTime += 0 + "" + minute;
                        } else {
                            outTime += minute;
                        }
                        outTime += ":00";
                        mAapText5.setText(outTime);
                        // The date is one of the three fields that decide the button state, so it
                        // is re-evaluated here.
                        setEditNum();
                    }
                }.show("请选择巡视日期");
            }
        });
        mAapText6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request 102 passes the current childTenantId and the present selection
                // serialized to JSON; the result replaces lists.
                RepairGetUserActivity.startReturn(AddPatrolActivity.this, 102, childTenantId, 1, getMyGson().toJson(lists));
            }
        });
        mAapText8Lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same picker as request 102, but with request 103, the numeric argument 1000 and
                // the member list lists2.
                RepairGetUserActivity.startReturn(AddPatrolActivity.this, 103, childTenantId, 1000, getMyGson().toJson(lists2));
            }
        });
        mAddFeedbackEdit.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // Runs on every text change, so the counter and the button state follow each
                // keystroke.
                setEditNum();
            }
        });
        mLoginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                putData();
            }
        });
    }
    /**
     * Only used as the denominator shown in the counter text.
     */
    private static final int STR_SIZE = 300;

    /**
     * The counter counts trimmed text, so "  ab " shows 2/300. The button background switches only
     * when all three of unit, date and user are non-empty, and isOK makes sure the drawable is set
     * only when that state flips. The click itself is never disabled, so putData checks the fields
     * again.
     */
    private void setEditNum() {
        String yuStr = mAddFeedbackEdit.getText().toString().trim();
        int n = yuStr.length();
        mAddFeedbackSize.setText(n + "/" + STR_SIZE);
        if (mAddText1.getText().toString().trim().length() > 0  && mAapText5.getText().toString().trim().length() > 0  && mAapText6.getText().toString().trim().length() > 0 ) {
            if (isOK == false) {
                mLoginBtnLin.setBackgroundResource(R.mipmap.login_btn_bj);
                isOK = true;
            }
        } else {
            if (isOK) {
                mLoginBtnLin.setBackgroundResource(R.mipmap.login_btn_bj2);
                isOK = false;
            }
        }
    }
    /**
     * Tracks which background the submit button currently shows; it starts false, matching the
     * state in which nothing has been picked yet.
     */
    private boolean isOK = false;
    /**************
     * Activity回调
     ************/
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 101 && resultCode == RESULT_OK) {
            // Assumes the result intent carries extras; tenantId set here is the key required by
            // putData.
            tenantId = intent.getExtras().getString("Id", "");
            String userName = intent.getExtras().getString("Name", "");
            mAddText1.setText(userName);
            // Prefills address and contact fields from the server; the user can still edit them
            // before submitting.
            getData(tenantId);
            setEditNum();
        } else if (requestCode == 102 && resultCode == RESULT_OK) {
            String DataList = intent.getExtras().getString("DataList", "[]");
            // Only the first employee is used: its tenant id becomes childTenantId, which is
            // passed to the later 102 and 103 pickers. An empty result leaves the previous user
            // fields unchanged.
            lists = getMyGson().fromJsons(DataList, RepairgetUserBean.ChildsBean.EmployeesBean.class);
            if(lists.size()>0){
                childTenantId = lists.get(0).gettId();
                String keyId= lists.get(0).gettName();
                String keyName= lists.get(0).getName();
                String phone= lists.get(0).getPhoneNo();
                userId = lists.get(0).getId();
                mAapText6.setText(keyName);//联系人
                mAapText7.setText(phone);//联系方式

                setEditNum();
            }
        } else if (requestCode == 103 && resultCode == RESULT_OK) {
            String DataList = intent.getExtras().getString("DataList", "[]");
            lists2 = getMyGson().fromJsons(DataList, RepairgetUserBean.ChildsBean.EmployeesBean.class);
            // All name views are hidden first so a smaller new selection leaves no stale names
            // behind. Then up to three names are shown, plus the overflow marker above three: with
            // 5 members the count text shows 5, the first three names are visible and the max
            // marker appears. An empty list restores the hint.
            mAapText81.setVisibility(View.GONE);
            mAapText82.setVisibility(View.GONE);
            mAapText83.setVisibility(View.GONE);
            mAapText84.setVisibility(View.GONE);
            mAapText85.setVisibility(View.GONE);
            mAapText8Max.setVisibility(View.GONE);
            if (lists2.size() > 0) {
                mAapText8.setHint("");
                mAapText8.setText("共" + lists2.size() + "人");
                if (lists2.size() > 0) {
                    mAapText81.setText(lists2.get(0).getName());
                    mAapText81.setVisibility(View.VISIBLE);
                }
                if (lists2.size() > 1) {
                    mAapText82.setText(lists2.get(1).getName());
                    mAapText82.setVisibility(View.VISIBLE);
                }
                if (lists2.size() > 2) {
                    mAapText83.setText(lists2.get(2).getName());
                    mAapText83.setVisibility(View.VISIBLE);
                }
                if (lists2.size() > 3) {
                    mAapText8Max.setVisibility(View.VISIBLE);
                }
            } else {
                mAapText8.setHint("请选择巡视成员");
                mAapText8.setText("");
            }
        }
    }

    /**
     * Current selections from the two pickers; each is serialized back to JSON when its picker is
     * reopened.
     */
    private List<RepairgetUserBean.ChildsBean.EmployeesBean> lists = new ArrayList<>();
    private List<RepairgetUserBean.ChildsBean.EmployeesBean> lists2 = new ArrayList<>();

    /**
     * All three start empty; tenantId comes from the unit picker, while childTenantId and userId
     * come from the first employee picked under request 102.
     */
    private String childTenantId = "";
    private String tenantId = "";
    private String userId = "";


    /**
     * 提交
     **/
    private void putData() {
        // Checks run in the order unit, date, user; the first failure shows a tip and returns
        // before any progress dialog or request starts.
        if(mAddText1.getText().toString().trim().length() == 0 || tenantId.length() == 0){
            qmuiTipShow("请选择巡视单位",3,mAarTopView);
            return;
        }
        String phone = mAapText5.getText().toString().trim();
        if (phone.length() == 0){
            qmuiTipShow("请选择巡视日期",3,mAarTopView);
            return;
        }
        if (mAapText6.getText().toString().trim().length() == 0 || userId.length() == 0){
            qmuiTipShow("请选择巡视人员",3,mAarTopView);
            return;
        }
        // The progress dialog opened here is dismissed in every callback below, including the
        // proxy branch.
        qmuishow("正在提交数据");
        Map<String, String> map3 = new HashMap<>();
        map3.put("tenantId",tenantId);
        // Optional fields are added only when non-empty after trimming, so the server gets no key
        // rather than an empty value.
        if(mAapText2.getText().toString().trim().length() > 0){
            map3.put("PatrolAddress",mAapText2.getText().toString().trim());
        }
        if(mAapText3.getText().toString().trim().length() > 0){
            map3.put("ContactUserName",mAapText3.getText().toString().trim());
        }
        if(mAar4.getText().toString().trim().length() > 0){
            map3.put("ContactPhone",mAar4.getText().toString().trim());
        }
        map3.put("PatrolTime",""+phone);
        map3.put("PatrolUserId",userId);
        // The phone variable is reused: it held the date, and now holds the patrol user's phone.
        phone = mAapText7.getText().toString().trim();
        if (phone.length() > 0) {
            map3.put("PatrolUserPhone",phone);
        }
        // Joins member ids with commas and no trailing comma: ids a, b, c give "a,b,c", and a
        // single id gives no comma. With no members the key is left out.
        String data2 = "";
        for (int i = 0; i < lists2.size(); i++) {
            if (i < lists2.size() - 1) {
                data2 += lists2.get(i).getId() + ",";
            } else {
                data2 += lists2.get(i).getId();
            }
        }
        if(data2.length() > 0){
            map3.put("PatrolMemberIds",data2);
        }
        if(mAddFeedbackEdit.getText().toString().trim().length() > 0){
            map3.put("PatrolScope",mAddFeedbackEdit.getText().toString().trim());
        }

        // On success an Evenbus with code 10 is posted before the progress dialog closes and the
        // screen finishes. onFile shows the server's error message, onErrors shows a network
        // error, and in both the screen stays open for a retry.
        MyHttpUtils.doPostToken(this, MyUrl.Url_CreatePatrolJob, map3, new DataBack() {
            @Override
            public void onSuccess(DataBase dataBase) {
                EventBus.getDefault().post(new Evenbus(10,"",null));
                qmuidismiss();
                finish();
            }

            @Override
            public void onFile(DataBase dataBase) {
                qmuidismiss();
                show(dataBase.getErrormsg(), 2);
            }

            @Override
            public void onErrors(Call call, Exception e, int ids) {
                qmuidismiss();
                show("网络异常", 2);
            }

            @Override
            public boolean onCurrency() {
                // Returns getMyState as the value of onCurrency.
                return getMyState();
            }
        }, new MyHttpUtils.OnIsWifiProxyOpen() {
            @Override
            public void opne() {
                // On this callback the progress dialog is closed without any message.
                qmuidismiss();
            }
        });

    }

    /**
     * Last picked date parts, with -1 meaning not yet picked; time1 holds the hour and branch1 the
     * minute, as set in onButtonOK.
     */
    private int year1 = -1;
    private int month1 = -1;
    private int day1 = -1;
    private int time1 = -1;
    private int branch1 = -1;

    /**
     * 获取租户详情
     *
     * @param id
     **/
    private void getData(String id) {
        // Fetches the tenant by id and overwrites the address, contact person and phone fields.
        // The response data is concatenated with "" to get the string that Gson parses.
        qmuishow("正在获取数据");
        Map<String, String> map = new HashMap<>();
        map.put("Id", id);
        MyHttpUtils.doPostToken(this, MyUrl.URL_GetTenant56, map, new DataBack() {
            @Override
            public void onSuccess(DataBase dataBase) {
                TenantMesBean estate = getMyGson().fromJson("" + dataBase.getData(), TenantMesBean.class);
                mAapText2.setText(estate.getAddress());
                mAapText3.setText(estate.getContactPerson());
                mAar4.setText(estate.getMobilePhone());
                qmuidismiss();
            }

            @Override
            public void onFile(DataBase dataBase) {
                qmuidismiss();
                show(dataBase.getErrormsg(), 2);
            }

            @Override
            public void onErrors(Call call, Exception e, int ids) {
                qmuidismiss();
                show("网络异常", 2);
            }

            @Override
            public boolean onCurrency() {
                return getMyState();
            }
        }, new MyHttpUtils.OnIsWifiProxyOpen() {
            @Override
            public void opne() {
                qmuidismiss();
            }
        });
    }
}
