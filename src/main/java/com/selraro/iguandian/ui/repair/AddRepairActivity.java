/*
 * Registers a new repair work order. start() opens the screen for a result with a source code and
 * an optional fault id; onCreate reads these, then the user picks an urgency level from a picker
 * dialog and a tenant from GetUnitActivity, whose result triggers getData to prefill address and
 * contact fields. setEditNum runs after each input to refresh the character counter and the submit
 * button's background, while the submit click re-checks urgency, tenant and description before
 * putData posts the order. After a successful submit the activity posts two EventBus events and
 * finishes, optionally opening SendRepairActivity for the new order id first.
 */
package com.selraro.iguandian.ui.repair;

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
import com.selraro.iguandian.bean.RepairListBean;
import com.selraro.iguandian.bean.TenantMesBean;
import com.selraro.iguandian.eventbus.Evenbus;
import com.selraro.iguandian.http.DataBack;
import com.selraro.iguandian.http.DataBase;
import com.selraro.iguandian.http.MyHttpUtils;
import com.selraro.iguandian.http.MyUrl;
import com.selraro.iguandian.other.MyTextWatcher;
import com.selraro.iguandian.show.ShowGetPciker;
import com.selraro.iguandian.show.ShowTwoTitle;
import com.selraro.iguandian.ui.home.GetUnitActivity;
import com.selraro.iguandian.widget.ClearEditTextAuto;
import com.selraro.iguandian.widget.Pickers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class AddRepairActivity extends BaseActivity {
    /**
     * Status bar height in pixels, static and so shared by all instances; each onCreate overwrites
     * it only when the transparent setup succeeds.
     */
    public static int H = 0;
    /**
     * Result of the transparent status bar setup from the latest onCreate; also static.
     */
    public static boolean isMainTop = false;

    @BindView(R.id.aar_top_view)
    View mAarTopView;
    @BindView(R.id.title_left)
    LinearLayout mTitleLeft;
    @BindView(R.id.txt_title)
    TextView mTxtTitle;
    @BindView(R.id.add_text1)
    TextView mAddText1;

    @BindView(R.id.aar_repairsource)
    TextView mAarRepairsource;
    @BindView(R.id.aar_3)
    TextView mAar3;
    @BindView(R.id.aar_4)
    ClearEditTextAuto mAar4;
    @BindView(R.id.aar_5)
    ClearEditTextAuto mAar5;
    @BindView(R.id.aar_6)
    ClearEditTextAuto mAar6;
    @BindView(R.id.add_feedback_edit)
    EditText mAddFeedbackEdit;
    @BindView(R.id.add_feedback_size)
    TextView mAddFeedbackSize;
    @BindView(R.id.login_btn)
    TextView mLoginBtn;
    @BindView(R.id.login_btn_lin)
    LinearLayout mLoginBtnLin;

    /**
     正在显示的arr
     */
    List<Pickers> listPickers = new ArrayList<>();
    {
        // Each entry pairs the shown label with the id sent as emergencylevel and its list
        // position; picking 重要 yields id "2" and index 1.
        listPickers.add(new Pickers("一般","1",0));
        listPickers.add(new Pickers("重要","2",1));
        listPickers.add(new Pickers("紧急","3",2));
    }
    /**
     * Created lazily on the first urgency tap and reused afterwards.
     */
    private ShowGetPciker mShowGetPciker;

    /**
     抢修等级
     */
    private String pcikerId = "";
    /**
     * Position of the chosen level, handed back to the picker so it reopens on the current choice;
     * 0 before any pick.
     */
    private int pcikerNumber = 0;
    /**
     故障ID
     */
    private  String warningId = "";
    /**
     工单来源 2为故障报警，其他为用户报修
     */
    private int repairsource = 1;
    /**
     租户ID
     */
    private String tenantId = "";
    /**
     页面开始跳转
     @param activity 父类
     @param requestCode
     */
    public static void start(Activity activity, int requestCode, int repairsource, String warningId) {
        // warningId is stored for every source, but onCreate reads it back only when repairsource
        // is 2.
        Intent intent = new Intent(activity, AddRepairActivity.class);
        intent.putExtra("repairsource",repairsource);
        intent.putExtra("warningId",warningId);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_repair);
        // Binding must follow setContentView, since ButterKnife searches the inflated layout.
        ButterKnife.bind(this);

        // Only when the status bar is made transparent is the aar_top_view spacer resized to the
        // status bar height; otherwise it keeps its layout height.
        isMainTop = StatusBarUtil.setTransparentForImageViewInFragment(AddRepairActivity.this, null);
        if (isMainTop) {
            H = StatusBarUtil.getStatusBarHeight(AddRepairActivity.this);
            StatusBarUtil.setDarkMode(AddRepairActivity.this);
            ViewGroup.LayoutParams layoutParams = mAarTopView.getLayoutParams();
            layoutParams.height = H;
            mAarTopView.setLayoutParams(layoutParams);
        }

        // Falls back to 1 when the extra is absent; any value other than 2 is labelled as a user
        // repair.
        repairsource = getIntent().getExtras().getInt("repairsource",1);
        if(repairsource == 2){
            mAarRepairsource.setText("故障报警");
            // For any other source warningId keeps its empty default.
            warningId = getIntent().getExtras().getString("warningId","");
        }else {
            mAarRepairsource.setText("用户报修");
        }
        mTitleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        /**
         抢修等级选择
         */
        mAddText1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The anonymous subclass's ButtonnOk stores the label, id and index the picker
                // reports, then refreshes the submit state.
                if (mShowGetPciker==null){
                    mShowGetPciker = new ShowGetPciker(AddRepairActivity.this,listPickers,"请选择紧急程度"){
                        @Override
                        public void ButtonnOk(String number,String id,int pcikerNumber) {
                            mAddText1.setText(number);
                            pcikerId = id;
                            AddRepairActivity.this.pcikerNumber = pcikerNumber;
                            setEditNum();
                        }
                    };
                }
                // Opens the picker preselected at the last chosen index.
                mShowGetPciker.show(pcikerNumber);
            }
        });
        /**
         租户选择
         */
        mAar3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 101 ties this launch to the matching case in onActivityResult.
                GetUnitActivity.startReturn(AddRepairActivity.this,101,"");
            }
        });

        mAddFeedbackEdit.addTextChangedListener(new MyTextWatcher()  {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // Each edit recomputes the counter and the submit state.
                setEditNum();
            }
        });

        mLoginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked in order urgency, tenant, description; only the first missing item is
                // reported through qmuiTipShow and nothing is sent.
                if(pcikerId.length() == 0){
                    qmuiTipShow("请选择紧急程度",3, mLoginBtn);
                    return;
                }
                if(tenantId.length() == 0){
                    qmuiTipShow("请选择用电单位",3, mLoginBtn);
                    return;
                }
                // Trimmed, so a description of only spaces counts as empty; the same trimmed text
                // is what gets submitted.
                String situation = mAddFeedbackEdit.getText().toString().trim();
                if(situation.length() == 0){
                    qmuiTipShow("请输入报修描述",3, mLoginBtn);
                    return;
                }
                putData(situation);
            }
        });


    }

    /**
     * Used only as the denominator of the counter; nothing in this class cuts the text to this
     * length.
     */
    private static final int STR_SIZE = 300;
    /**
     * Whether the submit button currently shows the enabled background; starts false.
     */
    private boolean isOK;

    /**
     计算数量
     */
    private void setEditNum(){
        // The counter uses the trimmed length, so "  abc " shows 3/300.
        String msg = mAddFeedbackEdit.getText().toString().trim();
        mAddFeedbackSize.setText(msg.length()+"/"+STR_SIZE);
        // The button looks enabled only when description, urgency id and tenant id are all
        // non-empty, the same three things the submit click checks.
        if(msg.length()>0&&pcikerId.length()>0&&tenantId.length()>0){
            // The background is replaced only when the state flips, not on every keystroke.
            if (!isOK){
                mLoginBtnLin.setBackgroundResource(R.mipmap.login_btn_bj);
                isOK = true;
            }
        }else {
            if (isOK){
                mLoginBtnLin.setBackgroundResource(R.mipmap.login_btn_bj2);
                isOK = false;
            }
        }
    }

    /**
     用于解析返回值
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case 101:
                // -1 is Activity.RESULT_OK; a cancelled pick leaves the previous tenant and fields
                // untouched.
                if (resultCode==-1){
                    // Missing extras fall back to empty strings, which keeps the tenant check
                    // failing.
                    tenantId = data.getExtras().getString("Id","");
                    String name = data.getExtras().getString("Name","");
                    mAar3.setText(name);
                    // Fetches the tenant's details to prefill the three editable fields, which the
                    // user may still change before submitting.
                    getData(tenantId);
                    // Runs before that fetch returns, since the tenant id alone can change the
                    // submit state.
                    setEditNum();
                }
                break;
        }

    }

    /**
     提交数据
     */
    private void putData(String situation){
        // Sends the trimmed address, contact and phone fields as they stand, the urgency id, the
        // description and the source as a string.
        qmuishow("正在提交数据");
        Map<String, String> params = new HashMap<>();
        params.put("sourcetenantId",tenantId);
        params.put("address",mAar4.getText().toString().trim());
        params.put("contactperson",mAar5.getText().toString().trim());
        params.put("contactphoneno",mAar6.getText().toString().trim());
        params.put("repairsource",repairsource+"");
        params.put("emergencylevel",pcikerId);//抢修等级
        params.put("situation",situation);//现场描述
        // The fault id is sent only for fault alarm orders, so user repairs never carry that key.
        if(repairsource == 2){
            params.put("warningId",warningId);//故障ID
        }

        // The success, failure and error callbacks each close the progress dialog, and the last
        // argument does the same through its opne callback.
        MyHttpUtils.doPostToken(this, MyUrl.Url_CreateRepairOrderReceive28, params, new DataBack() {
            @Override
            public void onSuccess(DataBase responseDate) {
                // The data is turned into a String with +"" before Gson parses it into the order
                // bean.
                RepairListBean bean = getMyGson().fromJson(responseDate.getData()+"", RepairListBean.class);
                // Only a returned non-empty id offers going straight to dispatching; otherwise the
                // screen just notifies and closes.
                if(bean.getId() != null && bean.getId().length()>0){
                    String id = bean.getId();
                    // Both dialog choices dismiss the progress dialog, post events 3 and 7 and
                    // finish; the determine choice first opens SendRepairActivity with the new id.
                    ShowTwoTitle show = new ShowTwoTitle("返回", "前往",false);
                    show.setOnClick(new ShowTwoTitle.addClickEvents() {
                        @Override
                        public void onClickCancel() {
                            qmuidismiss();
                            EventBus.getDefault().post(new Evenbus(3, "", null));
                            EventBus.getDefault().post(new Evenbus(7, "", null));
                            finish();
                        }

                        @Override
                        public void onClickDetermine() {
                            qmuidismiss();
                            SendRepairActivity.start(AddRepairActivity.this,id);
                            EventBus.getDefault().post(new Evenbus(3, "", null));
                            EventBus.getDefault().post(new Evenbus(7, "", null));
                            finish();
                        }
                    });
                    show.show(AddRepairActivity.this,"抢修工单已登记成功","是否进行派单？");
                }else {
                    // The same two events as the dialog paths, so listeners are notified whether
                    // or not an id came back.
                    EventBus.getDefault().post(new Evenbus(3, "", null));
                    EventBus.getDefault().post(new Evenbus(7, "", null));
                    qmuidismiss();
                    finish();
                }
            }

            @Override
            public void onFile(DataBase responseDate) {
                qmuidismiss();
                show(responseDate.getErrormsg(),2);
            }

            @Override
            public void onErrors(Call call, Exception e, int id) {
                qmuidismiss();
                show("网络异常",2);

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

    /**
     获取用电单位信息
     */
    private void getData(String Id){
        // Looks up one tenant by id and copies its address, contact person and mobile phone into
        // mAar4, mAar5 and mAar6, overwriting anything typed there.
        qmuishow("正在获取数据");
        Map<String, String> params = new HashMap<>();
        params.put("Id",Id);
        MyHttpUtils.doPostToken(this, MyUrl.URL_GetTenant56, params, new DataBack() {
            @Override
            public void onSuccess(DataBase responseDate) {
                // The progress dialog closes only after the fields are filled.
                TenantMesBean bean = getMyGson().fromJson(responseDate.getData()+"", TenantMesBean.class);
                mAar4.setText(bean.getAddress());
                mAar5.setText(bean.getContactPerson());
                mAar6.setText(bean.getMobilePhone());
                qmuidismiss();

            }

            @Override
            public void onFile(DataBase responseDate) {
                qmuidismiss();
                show(responseDate.getErrormsg(),2);
            }

            @Override
            public void onErrors(Call call, Exception e, int id) {
                qmuidismiss();
                show("网络异常",2);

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
