/*
 * Shows the detail of one alarm, fetched by id, and moves it through confirmation and repair.
 * getData posts the id, parses the reply into mAlarmBean, fills the rows, colours them by level,
 * and chooses the action from two flags. An unconfirmed alarm gets a confirm button that opens
 * AlarmCheckActivity. A confirmed but unreported alarm gets a repair button that opens
 * AddRepairActivity. A reported alarm hides the button and links to RepairMesActivity. Returning
 * from either screen with RESULT_OK, or an EventBus event with code 3 or 6, reloads the same id.
 */
package com.selraro.iguandian.ui.alarm;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.selraro.iguandian.R;
import com.selraro.iguandian.base.BaseActivity;
import com.selraro.iguandian.base.StatusBarUtil;
import com.selraro.iguandian.bean.AlarmBean;
import com.selraro.iguandian.eventbus.Evenbus;
import com.selraro.iguandian.http.DataBack;
import com.selraro.iguandian.http.DataBase;
import com.selraro.iguandian.http.MyHttpUtils;
import com.selraro.iguandian.http.MyUrl;
import com.selraro.iguandian.ui.repair.AddRepairActivity;
import com.selraro.iguandian.ui.repair.RepairMesActivity;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AlarmMesActivity extends BaseActivity {

    /**
     * The alarm id from the Intent. It is reused for every reload and passed to AddRepairActivity.
     */
    private String Id;

    @BindView(R.id.title_left)
    LinearLayout mTitleLeft;
    @BindView(R.id.txt_title)
    TextView mTxtTitle;
    @BindView(R.id.aa_btn)
    TextView mAaBtn;
    @BindView(R.id.tab2_4_lin)
    LinearLayout mTab24Lin;
    @BindView(R.id.login_btn_lin)
    LinearLayout mLoginBtnLin;

    @BindView(R.id.aar_top_view)
    View mAarTopView;

    /**
     * Static, so each onCreate of this screen overwrites them. H is only set when isMainTop is
     * true.
     */
    public static int H;
    public static boolean isMainTop;

    @BindView(R.id.tab1_0)
    TextView mTab10;
    @BindView(R.id.tab1_1)
    TextView mTab11;
    @BindView(R.id.tab1_2)
    TextView mTab12;
    @BindView(R.id.tab1_3)
    TextView mTab13;
    @BindView(R.id.tab1_4)
    TextView mTab14;
    @BindView(R.id.tab1_5)
    TextView mTab15;
    @BindView(R.id.tab1_6)
    TextView mTab16;
    @BindView(R.id.tab1_7)
    TextView mTab17;
    @BindView(R.id.tab1_8)
    TextView mTab18;
    @BindView(R.id.tab1_lin)
    LinearLayout mTab1Lin;
    @BindView(R.id.tab2_0)
    TextView mTab20;
    @BindView(R.id.tab2_1)
    TextView mTab21;
    @BindView(R.id.tab2_2)
    TextView mTab22;
    @BindView(R.id.tab2_3)
    TextView mTab23;
    @BindView(R.id.tab2_4)
    TextView mTab24;
    @BindView(R.id.tab2_lin)
    LinearLayout mTab2Lin;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    public static void start(Activity activity, String id) {
        activity.startActivity(new Intent(activity, AlarmMesActivity.class)
                .putExtra("id", id));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alarm_mes);
        ButterKnife.bind(this);
        // Paired with the unregister call in onDestroy, so events stop arriving once the screen is
        // destroyed.
        EventBus.getDefault().register(this);
        // A missing extra gives an empty id, which is still posted.
        Id = getIntent().getExtras().getString("id", "");
        isMainTop = StatusBarUtil.setTransparentForImageViewInFragment(this, null);
        if (isMainTop) {
            H = StatusBarUtil.getStatusBarHeight(this);
            StatusBarUtil.setDarkMode(this);
            ViewGroup.LayoutParams para1;
            para1 = mAarTopView.getLayoutParams();
            para1.height = H;
            mAarTopView.setLayoutParams(para1);
        }
        mTitleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Both sections stay hidden until a load succeeds. The first is shown at the end of
        // onSuccess, and the second only for confirmed alarms.
        mTab1Lin.setVisibility(View.GONE);
        mTab2Lin.setVisibility(View.GONE);
        getData(Id);
    }

    /**
     * Sends {"Id": id} through doPostToken. Every outcome callback calls qmuidismiss, so the
     * progress dialog shown here is closed whatever the result.
     */
    private void getData(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("Id", id);
        qmuidismiss();
        qmuishow("正在获取数据");
        MyHttpUtils.doPostToken(this, MyUrl.Url_GetWarning18, map, new DataBack() {
            @Override
            public void onSuccess(DataBase data) {
                qmuidismiss();
                // Concatenating with "" turns the reply data into a String for Gson. The bean is
                // kept in a field, so the click listeners read the latest load.
                mAlarmBean = getMyGson().fromJson("" + data.getData(), AlarmBean.class);
                mTab11.setText(mAlarmBean.getLevelText());
                mTab12.setText(mAlarmBean.getCreateTime());
                mTab13.setText(mAlarmBean.getTenantName());
                mTab14.setText(mAlarmBean.getAssetsName());
                mTab15.setText(mAlarmBean.getSignal());
                mTab16.setText(mAlarmBean.getDescription());
                mTab17.setText(mAlarmBean.getThresholdValue());
                mTab18.setText(mAlarmBean.getValue());

                // Levels 1 to 4 each set one colour for both the level text and the value row. Any
                // other level leaves the current colours as they are.
                if (mAlarmBean.getLevel() == 1) {
                    mTab11.setTextColor(Color.parseColor("#5D678A"));
                    mTab18.setTextColor(Color.parseColor("#5D678A"));
                } else if (mAlarmBean.getLevel() == 2) {
                    mTab11.setTextColor(Color.parseColor("#FFC21C"));
                    mTab18.setTextColor(Color.parseColor("#FFC21C"));
                } else if (mAlarmBean.getLevel() == 3) {
                    mTab11.setTextColor(Color.parseColor("#FF7F2D"));
                    mTab18.setTextColor(Color.parseColor("#FF7F2D"));
                } else if (mAlarmBean.getLevel() == 4) {
                    mTab11.setTextColor(Color.parseColor("#EB5223"));
                    mTab18.setTextColor(Color.parseColor("#EB5223"));
                }

                // For example, with isConfirmed true and isReported false, the bottom bar shows
                // "报修" and the repair label reads "未报修".
                if (mAlarmBean.isIsConfirmed()) {
                    mTab10.setText("已确认");
                    mTab10.setTextColor(Color.parseColor("#3881FF"));
                    mTab10.setBackgroundResource(R.mipmap.ic_label6);
                    if (mAlarmBean.isIsReported()) {
                        // Once reported, the bottom button bar is hidden. The tab2_4 row becomes
                        // the only action and opens the repair detail for this alarm.
                        mLoginBtnLin.setVisibility(View.GONE);
                        mTab24Lin.setVisibility(View.VISIBLE);
                        mTab24.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                RepairMesActivity.start(AlarmMesActivity.this, mAlarmBean.getId(), -1, 10000);
                            }
                        });
                        mTab20.setText("已报修");
                        mTab20.setTextColor(Color.parseColor("#3881FF"));
                        mTab20.setBackgroundResource(R.mipmap.ic_label6);
                    } else {
                        mAaBtn.setText("报修");
                        mLoginBtnLin.setVisibility(View.VISIBLE);
                        mTab24Lin.setVisibility(View.GONE);
                        mTab20.setText("未报修");
                        mTab20.setTextColor(Color.parseColor("#ffffff"));
                        mTab20.setBackgroundResource(R.mipmap.ic_label5);
                        // This leads to putRepair, whose result comes back with request code 102.
                        mAaBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                putRepair();
                            }
                        });
                    }
                    // The confirmer, time and handling note exist only for confirmed alarms, so
                    // the second section is filled and shown only here.
                    mTab21.setText(mAlarmBean.getConfirmPersonName());
                    mTab22.setText(mAlarmBean.getConfirmTime());
                    mTab23.setText(mAlarmBean.getHandleDescription());
                    mTab2Lin.setVisibility(View.VISIBLE);
                } else {
                    mAaBtn.setText("确认");
                    mLoginBtnLin.setVisibility(View.VISIBLE);
                    mTab10.setText("未确认");
                    mTab10.setTextColor(Color.parseColor("#ffffff"));
                    mTab10.setBackgroundResource(R.mipmap.ic_label5);
                    // Request code 101 brings the result back to onActivityResult.
                    mAaBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AlarmCheckActivity.start(AlarmMesActivity.this, mAlarmBean.getId(), 101);
                        }
                    });
                }
                // Shown only after a successful parse, so a failed load leaves the detail hidden.
                mTab1Lin.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFile(DataBase data) {
                qmuidismiss();
                show(data.getErrormsg());
            }

            @Override
            public void onErrors(Call call, Exception e, int id) {
                qmuidismiss();
                show("网络异常");
            }

            @Override
            public boolean onCurrency() {
                return getMyState();
            }
        }, new MyHttpUtils.OnIsWifiProxyOpen() {
            // This path only closes the dialog and shows no message.
            @Override
            public void opne() {
                qmuidismiss();
            }
        });
    }

    /**
     * Null until the first successful load. The listeners that read it are only attached inside
     * onSuccess, after it is assigned.
     */
    private AlarmBean mAlarmBean;

    private void putRepair() {
        AddRepairActivity.start(this, 102, 2, Id);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a successful confirmation, the screen reloads and rebinds the button to repair at
        // once. A tap before the reload finishes therefore opens the repair form and not the
        // confirm screen again.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            getData(Id);
            mAaBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    putRepair();
                }
            });
        } else if (requestCode == 102 && resultCode == RESULT_OK) {
            // After a repair is added, the reload shows the reported state.
            getData(Id);
        }
    }

    @Subscribe
    public void onEventMainThread(Evenbus eventBean) {
        if (eventBean.getCode() == 3 || eventBean.getCode() == 6) {
            getData(Id);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }
}
