/*
 * Shows a screen for assigning a defect work order: it loads the order by its id, lets the user
 * pick a deadline and an employee, and posts the assignment to the server. onCreate reads the id
 * from the intent, wires the back and submit buttons and calls getData, whose response may seed
 * the picker fields year1 to branch1. onViewClicked opens either the date picker or the employee
 * picker, and the employee result comes back through onActivityResult. setEditNum restyles the
 * submit button as inputs change, and putData sends the deadline, employee id and phone text, then
 * closes the screen on success.
 */
package com.selraro.iguandian.ui.eliminate;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selraro.iguandian.R;
import com.selraro.iguandian.base.BaseActivity;
import com.selraro.iguandian.base.StatusBarUtil;
import com.selraro.iguandian.bean.EliminateMesBean;
import com.selraro.iguandian.bean.RepairgetUserBean;
import com.selraro.iguandian.bean.TenantBean;
import com.selraro.iguandian.eventbus.Evenbus;
import com.selraro.iguandian.http.DataBack;
import com.selraro.iguandian.http.DataBase;
import com.selraro.iguandian.http.MyHttpUtils;
import com.selraro.iguandian.http.MyUrl;
import com.selraro.iguandian.other.L;
import com.selraro.iguandian.other.Sp;
import com.selraro.iguandian.show.ShowDate;
import com.selraro.iguandian.ui.repair.RepairGetUserActivity;
import com.selraro.iguandian.widget.ClearEditTextAuto;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class EliminateSendActivity extends BaseActivity {
    /**
     * Set in onCreate from the status-bar call; being static, it is shared by every instance and
     * keeps the value from the last onCreate.
     */
    public static boolean isMainTop = false;
    /**
     * Status bar height in pixels, filled only when isMainTop is true, and used as the height of
     * the top spacer view.
     */
    public static int H = 0;

    @BindView(R.id.aar_top_view)
    View mAarTopView;
    @BindView(R.id.title_left)
    LinearLayout mTitleLeft;
    @BindView(R.id.txt_title)
    TextView mTxtTitle;
    @BindView(R.id.asr_text1)
    TextView mAsrText1;
    @BindView(R.id.asr_text2)
    TextView mAsrText2;
    @BindView(R.id.asr_text3)
    ClearEditTextAuto mAsrText3;
    @BindView(R.id.login_btn)
    TextView mLoginBtn;
    @BindView(R.id.login_btn_lin)
    LinearLayout mLoginBtnLin;
    /**
     * Order id taken from the intent; it is sent with both the load and the submit requests.
     */
    private String Id = "";
    private String tenantId = "";
    private String childTenantId = "";
    /**
     * Empty until an employee is picked; the submit listener refuses to call putData while it is
     * empty.
     */
    private String userId = "";

    /**
     * Starts the screen with the order id under the "Id" extra, the key onCreate reads back.
     */
    public static void start(Activity context, String Id) {
        Intent intent = new Intent(context, EliminateSendActivity.class);
        intent.putExtra("Id", Id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eliminate_send);
        ButterKnife.bind(this);
        isMainTop = StatusBarUtil.setTransparentForImageViewInFragment(EliminateSendActivity.this, null);

        if (isMainTop) {
            H = StatusBarUtil.getStatusBarHeight(EliminateSendActivity.this);
            StatusBarUtil.setDarkMode(EliminateSendActivity.this);
            // Grows the spacer view to the status bar height so the title bar sits below the
            // transparent status bar instead of under it.
            ViewGroup.LayoutParams mLayoutParams = mAarTopView.getLayoutParams();
            mLayoutParams.height = H;
            mAarTopView.setLayoutParams(mLayoutParams);
        }

        mTitleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Bundle bundle = getIntent().getExtras();
        // Falls back to an empty id if the extra is missing.
        Id = bundle.getString("Id", "");
        // Prefixing "" turns the stored value into a String whatever its type; an empty result
        // skips the tenant lookup.
        String des = "" + Sp.getParam(EliminateSendActivity.this, "SP_TENANT_STR_DATA", "");
        if (des.length() > 0) {
            TenantBean.ChildsBean mChildsBean = getMyGson().fromJson(des, TenantBean.ChildsBean.class);
            // Only a non-empty id replaces the default empty tenantId.
            if (mChildsBean != null && mChildsBean.getId().length() > 0) {
                tenantId = mChildsBean.getId();
            }
        }
        mLoginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A deadline and a chosen employee are both needed before submission.
                if (mAsrText1.getText().toString().trim().length() == 0) {
                    qmuiTipShow("请选择处理期限", 3, mAarTopView);
                    return;
                }
                if (userId.length() == 0) {
                    qmuiTipShow("请选择消缺人", 3, mAarTopView);
                    return;
                }
                putData();
            }
        });
        mTxtTitle.setText("缺陷工单");
        // Loads the order at once so a default deadline can be computed before the user first
        // opens the picker.
        getData(Id);
    }

    /**
     * Tracks which submit background is showing, so setEditNum only sets a background when the
     * state actually changes.
     */
    private boolean isOK = false;

    @OnClick({R.id.asr_text1, R.id.asr_text2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.asr_text1:
                // Current time split into fields; these fill any picker field still at -1, and the
                // current year is also passed to the picker on its own.
                long currentTime = System.currentTimeMillis();
                int year = Integer.parseInt(android.text.format.DateFormat.format("yyyy", currentTime).toString());
                int month = Integer.parseInt(android.text.format.DateFormat.format("MM", currentTime).toString());
                int day = Integer.parseInt(android.text.format.DateFormat.format("dd", currentTime).toString());
                int time = Integer.parseInt(android.text.format.DateFormat.format("HH", currentTime).toString());
                int branch = Integer.parseInt(android.text.format.DateFormat.format("mm", currentTime).toString());
                // -1 means unset: getData may already have filled these with the default deadline,
                // and after a pick they hold the picked values, so reopening the picker shows the
                // last choice.
                if (year1 == -1) {
                    year1 = year;
                }
                if (month1 == -1) {
                    month1 = month;
                }
                if (day1 == -1) {
                    day1 = day;
                }
                if (time1 == -1) {
                    time1 = time;
                }
                if (branch1 == -1) {
                    branch1 = branch;
                }
                ShowDate mShowDate = new ShowDate(EliminateSendActivity.this, year, year1, month1, day1, time1, branch1) {
                    @Override
                    public void onButtonOK(int y, int m, int d, int t, int b) {
                        // Stores the picked values so the next opening of the picker starts from
                        // them.
                        year1 = y;
                        month1 = m;
                        day1 = d;
                        time1 = t;
                        branch1 = b;
                        // Builds "yyyy-MM-dd HH:mm:00" with zero padding; e.g. month 3, day 7,
                        // hour 9, minute 5 give the year followed by "-03-07 09:05:00". Seconds
                        // are always 00, and this text is what putData sends as processdue.
                        String end = year1 + "-";
                        if (month1 < 10) {
                            end += "0" + month1;
                        } else {
                            end += "" + month1;
                        }
                        end += "-";
                        if (day1 < 10) {
                            end += "0" + day1;
                        } else {
                            end += "" + day1;
                        }
                        end += " ";
                        if (t < 10) {
                            end += "0" + t;
                        } else {
                            end += "" + t;
                        }
                        end += ":";
                        if (b < 10) {
                            end += "0" + b;
                        } else {
                            end += "" + b;
                        }
                        end += ":00";
                        mAsrText1.setText(end);
                        // Re-checks the button style now that the deadline text is set.
                        setEditNum();
                    }
                };
                mShowDate.show("请选择处理期限");
                break;
            case R.id.asr_text2:
                // Opens the employee picker with request code 102, which onActivityResult matches,
                // passing the tenant of the previous pick and the current selection as JSON.
                RepairGetUserActivity.startReturn(EliminateSendActivity.this, 102, childTenantId, 1, getMyGson().toJson(lists));
                break;
        }
    }

    /**
     * Switches the submit background between the filled and unfilled look once both the deadline
     * text and userId are present; this changes only the style, since the submit listener does its
     * own checks.
     */
    private void setEditNum() {
        if (mAsrText1.getText().toString().trim().length() > 0 && userId.length() > 0) {
            if (!isOK) {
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the employee picker is handled; a cancelled pick keeps the
        // earlier selection.
        if (requestCode == 102 && resultCode == RESULT_OK) {
            // Replaces the selection with the returned list, using "[]" when the extra is missing;
            // only the first entry is read, and an empty list leaves all fields as they were.
            lists = getMyGson().fromJsons(data.getExtras().getString("DataList", "[]"), RepairgetUserBean.ChildsBean.EmployeesBean.class);
            if (lists.size() > 0) {
                childTenantId = lists.get(0).gettId();
                String childName = lists.get(0).gettName();
                String userName = lists.get(0).getName();
                String phoneNo = lists.get(0).getPhoneNo();
                userId = lists.get(0).getId();
                mAsrText2.setText(userName);
                // Fills the phone field from the employee record; the user can still edit it, and
                // its trimmed text is what putData sends as phoneno.
                mAsrText3.setText(phoneNo);
                setEditNum();
            }
        }
    }

    /**
     * Picker state, -1 until set by getData, by a pick, or by the first opening of the picker.
     */
    private int year1 = -1;
    private int month1 = -1;
    private int day1 = -1;
    private int time1 = -1;
    private int branch1 = -1;
    /**
     * Last employee list returned by the picker, sent back to it on the next pick.
     */
    List<RepairgetUserBean.ChildsBean.EmployeesBean> lists = new ArrayList<>();

    /**
     * Fetches the order; on success it computes a default deadline from detection time and rank
     * but stores it only in year1 to branch1, so the deadline text stays empty until the user
     * confirms the picker. Failed and error responses change nothing.
     */
    private void getData(String Id) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("Id", Id);
        MyHttpUtils.doPostToken(EliminateSendActivity.this, MyUrl.Url_GetAssetsBug, params, new DataBack() {
            @Override
            public boolean onCurrency() {
                return getMyState();
            }

            @Override
            public void onSuccess(DataBase mBase) {
                EliminateMesBean mEliminateMesBean = getMyGson().fromJson(mBase.getData() + "", EliminateMesBean.class);
                String detectTime = mEliminateMesBean.getDetectTime();
                String end = "";
                long ts_long = 0;
                // Same pattern the picker writes, so detectTime must be "yyyy-MM-dd HH:mm:ss";
                // anything else throws ParseException and no default is stored.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                try {
                    Date date = simpleDateFormat.parse(detectTime);
                    ts_long = date.getTime();
                    L.e("ts:0:" + detectTime);
                    L.e("ts:1:" + ts_long);
                    // One day in milliseconds, 86,400,000; declaring it long makes 180 * z long
                    // arithmetic, giving 15,552,000,000.
                    long z = 24 * 60 * 60 * 1000;
                    L.e("ts:z:" + z);
                    // Default deadline: detection time plus a period that depends on the defect rank
                    if (mEliminateMesBean.getRank() == 1) {
                        ts_long += (180 * z);
                        L.e("ts:a:" + ts_long);
                        end = simpleDateFormat.format(new Date(ts_long));
                    } else if (mEliminateMesBean.getRank() == 2) {
                        ts_long += z;
                        L.e("ts:b:" + ts_long);
                        end = simpleDateFormat.format(new Date(ts_long));
                    } else if (mEliminateMesBean.getRank() == 3) {
                        ts_long += (30 * z);
                        L.e("ts:c:" + ts_long);
                        end = simpleDateFormat.format(new Date(ts_long));
                    }
                    // Any rank other than 1, 2 or 3 leaves end empty, so the check below stores
                    // nothing and the picker falls back to the current time.
                    L.e("ts:2:" + end);
                    L.e("ts:3:" + ts_long);
                    if (end.length() > 0) {
                        // Splits the deadline back into fields, e.g. rank 3 moves the detection
                        // time 30 days ahead and these fields then hold that later day with the
                        // same hour and minute.
                        year1 = Integer.parseInt(android.text.format.DateFormat.format("yyyy", ts_long).toString());
                        month1 = Integer.parseInt(android.text.format.DateFormat.format("MM", ts_long).toString());
                        day1 = Integer.parseInt(android.text.format.DateFormat.format("dd", ts_long).toString());
                        time1 = Integer.parseInt(android.text.format.DateFormat.format("HH", ts_long).toString());
                        branch1 = Integer.parseInt(android.text.format.DateFormat.format("mm", ts_long).toString());
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFile(DataBase mBase) {

            }

            @Override
            public void onErrors(Call call, Exception e, int id) {

            }

        }, new MyHttpUtils.OnIsWifiProxyOpen() {
            @Override
            public void opne() {

            }
        });

    }

    /**
     * Submits the order id, the deadline text, the employee id and the phone text; a loading
     * dialog is shown first and each of the four result callbacks dismisses it.
     */
    private void putData() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("Id", Id);
        params.put("processdue", mAsrText1.getText().toString().trim());
        params.put("processorId", userId);
        params.put("phoneno", mAsrText3.getText().toString().trim());
        qmuishow("正在提交");
        MyHttpUtils.doPostToken(EliminateSendActivity.this, MyUrl.Url_AssignAssetsBug, params, new DataBack() {
            @Override
            public boolean onCurrency() {
                return true;
            }

            @Override
            public void onSuccess(DataBase mBase) {
                // Shows a toast, posts an Evenbus with code 23 on the default EventBus, and closes
                // the screen.
                show("派单成功");
                qmuidismiss();
                EventBus.getDefault().post(new Evenbus(23, "", null));
                finish();
            }

            @Override
            public void onFile(DataBase mBase) {
                qmuidismiss();
                // A failed response shows the server's error message from the returned DataBase.
                show(mBase.getErrormsg(), 2);
            }

            @Override
            public void onErrors(Call call, Exception e, int id) {
                qmuidismiss();
                show("网络异常", 2);
            }
        }, new MyHttpUtils.OnIsWifiProxyOpen() {
            @Override
            public void opne() {
                qmuidismiss();
            }
        });
    }
}
