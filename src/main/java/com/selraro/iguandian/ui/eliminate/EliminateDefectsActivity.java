/*
 * Records that a reported defect has been dealt with. start() passes the record id and tenant, and
 * onCreate fetches the record through getData, which fills in the reporter as the default
 * acceptor. The user picks equipment (request 102) and can change the acceptor (request 103) in
 * other screens, and the picks come back through onActivityResult. setEditNum keeps the two
 * character counters and the submit button background in step with the form. putData checks the
 * form, posts it, broadcasts an EventBus event and closes. The fields assetsId, userId,
 * childTenantId and lists link these steps.
 */
package com.selraro.iguandian.ui.eliminate;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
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
import com.selraro.iguandian.bean.EliminateMesBean;
import com.selraro.iguandian.bean.MineBean;
import com.selraro.iguandian.bean.RepairgetUserBean;
import com.selraro.iguandian.eventbus.Evenbus;
import com.selraro.iguandian.http.DataBack;
import com.selraro.iguandian.http.DataBase;
import com.selraro.iguandian.http.MyHttpUtils;
import com.selraro.iguandian.http.MyUrl;
import com.selraro.iguandian.other.MyTextWatcher;
import com.selraro.iguandian.other.Sp;
import com.selraro.iguandian.ui.repair.RepairGetUserActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class EliminateDefectsActivity extends BaseActivity {


    /**
     * Only used as the right-hand number of the "n/300" counter text beside each input.
     */
    private static final int STR_SIZE = 300;
    @BindView(R.id.aar_top_view)
    View mAarTopView;
    @BindView(R.id.title_left)
    LinearLayout mTitleLeft;
    @BindView(R.id.txt_title)
    TextView mTxtTitle;
    @BindView(R.id.add_text1)
    TextView mAddText1;
    @BindView(R.id.add_text2)
    TextView mAddText2;
    @BindView(R.id.add_text3)
    TextView mAddText3;
    @BindView(R.id.add_feedback_edit)
    EditText mAddFeedbackEdit;
    @BindView(R.id.add_feedback_size)
    TextView mAddFeedbackSize;
    @BindView(R.id.login_btn)
    TextView mLoginBtn;
    @BindView(R.id.login_btn_lin)
    LinearLayout mLoginBtnLin;

    @BindView(R.id.add_feedback_edit2)
    EditText mAddFeedbackEdit2;
    @BindView(R.id.add_feedback_size2)
    TextView mAddFeedbackSize2;
    /**
     * Static, so it holds the status bar result of whichever instance ran onCreate last.
     */
    public static boolean isMainTop = false;
    /**
     * Tracks which button background is set, so setEditNum swaps the resource only when readiness
     * changes.
     */
    private boolean isOK;
    /**
     * Status bar height in pixels, also static and shared by every instance.
     */
    public static int H;
    private String Id = "";
    private String tenantId="";
    private String tenantName="";


    /**
     * The three extra keys must match the ones onCreate reads back. A missing key falls back to an
     * empty string there.
     */
    public static void start(Activity activity,String id,String tenantId, String tenantName) {
        Intent intent = new Intent(activity, EliminateDefectsActivity.class);
        intent.putExtra("Id", id);
        intent.putExtra("tenantName", tenantName);
        intent.putExtra("tenantId", tenantId);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eliminate_defects);
        ButterKnife.bind(this);

        // The assignment stores the result in isMainTop. Only when the call returns true is the
        // placeholder view stretched to the status bar height, so the content starts below the
        // status bar.
        if (isMainTop = StatusBarUtil.setTransparentForImageViewInFragment(this, null)) {
            H = StatusBarUtil.getStatusBarHeight(this);
            StatusBarUtil.setDarkMode(this);
            ViewGroup.LayoutParams layoutParams = mAarTopView.getLayoutParams();
            layoutParams.height = H;
            mAarTopView.setLayoutParams(layoutParams);

        }
        mTitleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // getData is asynchronous, so the tenant fields below are already set before its response
        // can overwrite the acceptor.
        Id = getIntent().getExtras().getString("Id", "");
        getData(Id);
        tenantName=getIntent().getExtras().getString("tenantName", "");
        mAddText1.setText(tenantName);
        tenantId=getIntent().getExtras().getString("tenantId", "");

        // Both watchers call the same setEditNum, so an edit in either box refreshes both counters
        // and the button state.
        mAddFeedbackEdit.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                setEditNum();
            }
        });
        mAddFeedbackEdit2.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                setEditNum();
            }
        });
        mLoginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                putData();
            }
        });
        mAddText2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 102 is the one onActivityResult matches to read the chosen
                // equipment.
                GetEquipmentActivity.start(EliminateDefectsActivity.this, tenantId,  tenantName, 102);
            }
        });

        //验收人
        mAddText3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 103 returns the acceptor. It passes the current tenant id and the
                // JSON of the employees picked so far.
                RepairGetUserActivity.startReturn(EliminateDefectsActivity.this,
                        103, childTenantId, 1, getMyGson().toJson(lists));
            }
        });



    }

    /**
     * Posts the record id to Url_GetAssetsBug. On success the reporter becomes the default
     * acceptor: childTenantId and userId both take the reporter id, and the label shows the
     * reporter name.
     */
    private void getData(String Id) {
        Map<String, String> map = new HashMap<>();
        map.put("Id", Id);
        MyHttpUtils.doPostToken(this, MyUrl.Url_GetAssetsBug, map, new DataBack() {
            @Override
            public void onSuccess(DataBase data) {
                // The string concatenation turns the payload object into text for Gson.
                EliminateMesBean bean = getMyGson().fromJson(""+data.getData(), EliminateMesBean.class);
                //验收人
                childTenantId = bean.getReporterId();
                String reporter = bean.getReporter();
                userId = bean.getReporterId();
                mAddText3.setText(reporter);
            }

            @Override
            public boolean onCurrency() {
                return getMyState();
            }

            @Override
            public void onErrors(Call call, Exception e, int id) {

            }

            @Override
            public void onFile(DataBase data) {


            }
        }, new MyHttpUtils.OnIsWifiProxyOpen() {
            @Override
            public void opne() {
                // Closes the loading dialog when the proxy callback fires.
                qmuidismiss();
            }
        });
    }

    /**
     * Checks run in a fixed order: equipment, acceptor, reason, statement. The first failure shows
     * a tip anchored to the button and returns before any dialog or request starts.
     */
    private void putData() {
        if (assetsId.length() == 0) {
            qmuiTipShow("请选择消缺设备", 3, mLoginBtn);
            return;
        }
        // Tests the acceptor label, not userId. The label and userId are set together in getData
        // and onActivityResult.
        if (mAddText3.getText().toString().trim().length() == 0) {
            qmuiTipShow("请选择验收人", 3, mLoginBtn);
            return;
        }
        String reason = mAddFeedbackEdit.getText().toString().trim();
        if (reason.length() == 0) {
            qmuiTipShow("请输入缺陷原因", 3, mLoginBtn);
            return;
        }

        //处理说明
        String statement = mAddFeedbackEdit2.getText().toString().trim();
        if (statement.length() == 0) {
            qmuiTipShow("请输入处理说明", 3, mLoginBtn);
            return;
        }

        // The dialog opens only after every check passes. Each outcome callback below closes it.
        qmuishow("正在提交数据");
        Map<String, String> map = new HashMap<>();
        map.put("Id",Id);
        map.put("isprocessed", "true");
        map.put("reason", reason);
        map.put("receiverId", userId);
        map.put("statement", statement);
        // processorId is sent only when a cached user profile JSON exists. Otherwise the key is
        // left out of the request.
        String param = (String) Sp.getParam(EliminateDefectsActivity.this, "mine_user_data_str", "");
        if (param != null && param.length() > 0) {
            MineBean mineBean = getMyGson().fromJson(param, MineBean.class);
            String id = mineBean.getId();
            map.put("processorId", id);
        }
        // Uses the 24-hour pattern in the device's default time zone, taken at the moment of
        // submission.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date(System.currentTimeMillis());
        String format = formatter.format(date);
        map.put("processtime", format);
        map.put("assetsid",assetsId);

        MyHttpUtils.doPostToken(this, MyUrl.Url_CreateProcessBug, map, new DataBack() {
            @Override
            public void onSuccess(DataBase data) {
                // Posts an Evenbus with code 24 before finish(), so subscribers elsewhere can
                // react to the completed record.
                EventBus.getDefault().post(new Evenbus(24,"",null));
                qmuidismiss();
                show("消缺成功");
                finish();
            }

            @Override
            public boolean onCurrency() {
                return getMyState();
            }

            // Transport failure: closes the dialog and shows a generic network message.
            @Override
            public void onErrors(Call call, Exception e, int id) {
                qmuidismiss();
                show("网络异常", 2);
            }

            // Server-reported failure: shows the server's errormsg text instead.
            @Override
            public void onFile(DataBase data) {

                qmuidismiss();
                show(data.getErrormsg(), 2);
            }
        }, new MyHttpUtils.OnIsWifiProxyOpen() {
            @Override
            public void opne() {
                qmuidismiss();
            }
        });
    }

    /**
     * Counts trimmed text, so "  ab " shows "2/300". The button looks active only when reason,
     * statement, assetsId and userId are all non-empty. The button stays clickable either way,
     * because putData repeats its own checks.
     */
    private void setEditNum() {
        String reason = mAddFeedbackEdit.getText().toString().trim();
        mAddFeedbackSize.setText(reason.length() + "/" + STR_SIZE);
        String statement = mAddFeedbackEdit2.getText().toString().trim();
        mAddFeedbackSize2.setText(statement.length() + "/" + STR_SIZE);
        if (reason.length() > 0 && assetsId.length() > 0 && userId.length() > 0 && statement.length() > 0) {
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

    /**
     * These start as empty strings, so the length() checks in setEditNum and putData work before
     * anything has been chosen.
     */
    private String assetsId = "";
    private String assetsName = "";

    private String userId = "";
    private String childTenantId="";
    /**
     * Employees returned by the acceptor picker. It is serialized back to the picker when the
     * picker reopens.
     */
    List<RepairgetUserBean.ChildsBean.EmployeesBean> lists = new ArrayList<>();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //验收人
        if (requestCode == 103 && resultCode == RESULT_OK) {
            // Reads the "DataList" JSON, defaulting to "[]". Only the first employee is used.
            lists = getMyGson().fromJsons(data.getExtras().getString("DataList", "[]"), RepairgetUserBean.ChildsBean.EmployeesBean.class);
            // An empty result keeps the previous acceptor unchanged.
            if (lists.size() > 0) {
                childTenantId = lists.get(0).gettId();
                String user = lists.get(0).getName();
                userId = lists.get(0).getId();
                mAddText3.setText(user);
                setEditNum();
            }
        } else if (requestCode == 102 && resultCode == RESULT_OK) {
            // Reads the equipment's "id" and "name" extras, then re-runs setEditNum because
            // assetsId affects readiness.
            assetsId = data.getExtras().getString("id", "");
            assetsName = data.getExtras().getString("name", "");
            mAddText2.setText(assetsName);
            setEditNum();
        }


    }


}
