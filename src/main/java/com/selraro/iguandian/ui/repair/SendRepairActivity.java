/*
 * Screen that assigns a repair order to a repair unit and a responsible person. It is opened with
 * an order Id. Tapping either selection text starts RepairGetUserActivity with request code 102.
 * The first employee returned fills the unit id, person id, names and phone. The submit button
 * checks that both ids are set, then posts them with the order Id and the phone text. On success
 * it posts an Evenbus event with code 6 and closes; on any failure it shows a message and stays
 * open.
 */
package com.selraro.iguandian.ui.repair;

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
import com.selraro.iguandian.bean.RepairgetUserBean;
import com.selraro.iguandian.bean.TenantBean;
import com.selraro.iguandian.eventbus.Evenbus;
import com.selraro.iguandian.http.DataBack;
import com.selraro.iguandian.http.DataBase;
import com.selraro.iguandian.http.MyHttpUtils;
import com.selraro.iguandian.http.MyUrl;
import com.selraro.iguandian.other.Sp;
import com.selraro.iguandian.widget.ClearEditTextAuto;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * 抢修单提单界面
 **/
public class SendRepairActivity extends BaseActivity {
    @BindView(R.id.title_left)
    LinearLayout mTitleLeft;
    @BindView(R.id.txt_title)
    TextView mTxtTitle;
    @BindView(R.id.asr_text1)
    TextView mAsrText1;
    @BindView(R.id.asr_text2)
    TextView mAsrText2;
    /**
     * Its trimmed text is read at submit time, so the phone that is posted is whatever this field
     * shows then, not necessarily the picked employee's number.
     */
    @BindView(R.id.asr_text3)
    ClearEditTextAuto mAsrText3;
    @BindView(R.id.aar_top_view)
    View mAarTopView;
    @BindView(R.id.login_btn)
    TextView mLoginBtn;
    @BindView(R.id.login_btn_lin)
    LinearLayout mLoginBtnLin;

    /**
     * Order id from the launching intent, sent as "Id"; empty if the extra is missing.
     */
    private String Id = "";
    private String tenantId = "";   //单位ID
    /**
     * Both this and userId are set only in onActivityResult; submit refuses to post until both are
     * non-empty.
     */
    private String childTenantId = "";
    private String userId = "";   //用户ID
    /**
     * Static, so every instance shares these values and each onCreate overwrites them; H is the
     * status bar height used for the top spacer.
     */
    public static boolean isMainTop;
    public static int H;
    /**
     * Current selection, handed to the picker as JSON each time it opens and replaced by the
     * picker's result.
     */
    List<RepairgetUserBean.ChildsBean.EmployeesBean> lists = new ArrayList<>();
    /**
     * Records which button background is applied, so setEditNum swaps the background only when
     * readiness changes.
     */
    private boolean isOK;

    /**
     * Puts the order id under "Id", the key onCreate reads back.
     */
    public static void start(Activity context, String Id) {
        Intent intent = new Intent(context, SendRepairActivity.class);
        intent.putExtra("Id", Id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_repair);
        ButterKnife.bind(this);
        // Only when the status bar is made transparent is the top spacer resized to the bar's
        // height, which keeps the title below the bar.
        isMainTop = StatusBarUtil.setTransparentForImageViewInFragment(this, null);
        if (isMainTop) {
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
        // getExtras() is non-null when the screen is opened through start, because start always
        // adds the "Id" extra.
        Id = getIntent().getExtras().getString("Id", "");
        // Concatenating with "" turns whatever Sp returns into a String, so its length can be
        // tested.
        String TENANT_DATA = "" + Sp.getParam(this, "SP_TENANT_STR_DATA", "");
        if (TENANT_DATA.length() > 0) {
            TenantBean.ChildsBean tenantBean = getMyGson().fromJson(TENANT_DATA, TenantBean.ChildsBean.class);
            if (null != tenantBean) {
                if (tenantBean.getId().length() > 0)
                    tenantId = tenantBean.getId();
            }
        }
        mLoginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order, unit first and person second; the first missing one shows a
                // tip and stops before putData.
                if (childTenantId.length() == 0) {
                    qmuiTipShow("请选择抢修单位", 3, mAarTopView);
                    return;
                }
                if (userId.length() == 0) {
                    qmuiTipShow("请选择负责人", 3, mAarTopView);
                    return;
                }
                putData();
            }
        });
    }

    /**
     * Both selection texts open the same picker; the result comes back through onActivityResult
     * under request code 102.
     */
    @OnClick({R.id.asr_text1, R.id.asr_text2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.asr_text1:
            case R.id.asr_text2:
                RepairGetUserActivity.startReturn(this, 102, childTenantId, 1, getMyGson().toJson(lists));
                break;
        }
    }

    /**
     * Example: once a result sets both ids and isOK is false, the background changes to
     * login_btn_bj and isOK becomes true; a repeat call with the same state changes nothing.
     */
    private void setEditNum() {
        if (childTenantId.length() > 0 && userId.length() > 0) {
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
        // Other request codes and cancelled picks are ignored, leaving the selection and text
        // fields as they were.
        if (requestCode == 102 && resultCode == Activity.RESULT_OK) {
            // A missing extra falls back to "[]", which empties lists but, through the size check,
            // leaves the ids and texts from an earlier pick unchanged.
            lists = getMyGson().fromJsons(data.getExtras().getString("DataList", "[]"), RepairgetUserBean.ChildsBean.EmployeesBean.class);
            if (lists.size() > 0) {
                // Only the first employee is used; its tId and tName give the unit id and the unit
                // name shown in the first text.
                childTenantId = lists.get(0).gettId();
                String name = lists.get(0).gettName();
                String user = lists.get(0).getName();
                String phoneNo = lists.get(0).getPhoneNo();
                userId = lists.get(0).getId();
                mAsrText1.setText(name);
                mAsrText2.setText(user);
                mAsrText3.setText(phoneNo);
                setEditNum();
            }
        }
    }

    /**
     * 提单数据
     **/
    private void putData() {
        // Repair unit and person come from the last pick; the order id comes from the launching
        // intent.
        Map<String, String> stringMap = new HashMap<>();
        stringMap.put("Id", Id);
        stringMap.put("repairtenantId", childTenantId);
        stringMap.put("chargepersonId", userId);
        stringMap.put("phoneno", mAsrText3.getText().toString().trim());
        // Every callback below dismisses this progress dialog, so it cannot stay on screen after a
        // reply, an error or the proxy callback.
        qmuishow("正在提交");
        MyHttpUtils.doPostToken(this, MyUrl.Url_AssignRepairOrderReceive, stringMap, new DataBack() {
            @Override
            public void onSuccess(DataBase dataBase) {
                qmuidismiss();
                // Posted before finish, so subscribers learn of the assignment even as this screen
                // closes.
                EventBus.getDefault().post(new Evenbus(6, "", null));
                finish();
            }

            @Override
            public void onFile(DataBase dataBase) {
                qmuidismiss();
                show(dataBase.getErrormsg(), 2);
            }

            @Override
            public void onErrors(Call call, Exception e, int id) {
                qmuidismiss();
                show("网络异常", 2);
            }

            @Override
            public boolean onCurrency() {
                return true;
            }
        }, new MyHttpUtils.OnIsWifiProxyOpen() {
            @Override
            public void opne() {
                qmuidismiss();
            }
        });
    }
}
