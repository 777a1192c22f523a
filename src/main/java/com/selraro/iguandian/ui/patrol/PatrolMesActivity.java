/*
 * Shows one patrol job fetched by id and lets the user move it to its next step. getData posts the
 * id, parses the reply into PatrolMesBean and fills three sections; which sections appear, and
 * which action button, follow the job's state. An EventBus event with code 12 or 13 reruns the
 * same fetch. A scroll listener swaps the header between a transparent look over the top image and
 * a white bar, using isTab1LinNotLook to remember which look is active. Tapping a phone number
 * goes through putPhone, which either dials at once or requests CALL_PHONE and dials from
 * onPermissionsGranted with the number kept in mPhone.
 */
package com.selraro.iguandian.ui.patrol;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.selraro.iguandian.R;
import com.selraro.iguandian.base.BaseActivity;
import com.selraro.iguandian.base.StatusBarUtil;
import com.selraro.iguandian.bean.PatrolMesBean;
import com.selraro.iguandian.eventbus.Evenbus;
import com.selraro.iguandian.http.DataBack;
import com.selraro.iguandian.http.DataBase;
import com.selraro.iguandian.http.MyHttpUtils;
import com.selraro.iguandian.http.MyUrl;
import com.selraro.iguandian.http.User;
import com.selraro.iguandian.other.MapUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import pub.devrel.easypermissions.EasyPermissions;

public class PatrolMesActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks{

    @BindView(R.id.aa_btn)
    TextView mAaBtn;
    @BindView(R.id.aar_top_view)
    View mAarTopView;
    @BindView(R.id.title_left)
    LinearLayout mTitleLeft;
    @BindView(R.id.txt_title)
    TextView mTxtTitle;
    @BindView(R.id.arm_top_lin)
    LinearLayout mArmTopLin;
    @BindView(R.id.arm_top_img)
    ImageView mArmTopImg;
    @BindView(R.id.apm_title_view)
    View mApmTitleView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.arm_sv)
    NestedScrollView mArmSv;
    @BindView(R.id.tab3_lin)
    LinearLayout mTab3Lin;
    @BindView(R.id.tab2_lin)
    LinearLayout mTab2Lin;
    @BindView(R.id.tab1_lin)
    LinearLayout mTab1Lin;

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
    @BindView(R.id.tab1_9)
    TextView mTab19;
    @BindView(R.id.tab1_10)
    TextView mTab110;
    @BindView(R.id.tab1_11)
    TextView mTab111;
    @BindView(R.id.tab1_12)
    TextView mTab112;
    @BindView(R.id.tab1_13)
    TextView mTab113;

    @BindView(R.id.tab2_0)
    TextView mTab20;
    @BindView(R.id.tab2_1)
    TextView mTab21;
    @BindView(R.id.tab2_2)
    TextView mTab22;
    @BindView(R.id.tab2_3)
    TextView mTab23;

    @BindView(R.id.tab3_0)
    TextView mTab30;
    @BindView(R.id.tab3_1)
    TextView mTab31;
    @BindView(R.id.tab3_2)
    TextView mTab32;
    @BindView(R.id.tab3_3)
    ImageView mTab33;//电子签章

    /**
     * Status bar height in pixels, set in onCreate only when the transparent status bar was
     * applied. It is static, so it belongs to the class rather than to one screen.
     */
    public static int H=0;
    public static boolean isMainTop=false;//用于切换状态栏样式

    @BindView(R.id.arm_return_img)
    ImageView mArmReturnImg;
    @BindView(R.id.login_btn_lin)
    LinearLayout mLoginBtnLin;
    /**
     * Job id read from the launching intent; it is passed to every fetch and to each screen opened
     * from this one.
     */
    private String Id;
    /**
     * Last parsed reply. The click listeners read this field when tapped, so they use the data
     * from the latest fetch.
     */
    private PatrolMesBean mMesBean;

    /**
     * Puts the id under the "id" extra, which onCreate reads back with "" as the default.
     */
    public static void start(Activity context, String _to) {
        Intent intent = new Intent(context, PatrolMesActivity.class);
        intent.putExtra("id", _to);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patrol_mes);
        ButterKnife.bind(this);
        // getExtras() is read directly, so the activity expects to be started with extras such as
        // those set by start().
        Id=this.getIntent().getExtras().getString("id", "");
        // isMainTop records whether the transparent status bar was applied. Only then is the
        // spacer view mAarTopView resized to the status bar height, so the title sits below the
        // bar.
        isMainTop = StatusBarUtil.setTransparentForImageViewInFragment(this, null);
        if (isMainTop) {
            //需要重新配置状态栏高度
            H = StatusBarUtil.getStatusBarHeight(this);

            //白色状态栏设置
            StatusBarUtil.setDarkMode(this);
            //标题栏高度设置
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
        // The event handler calls this same getData, so a refresh event simply repeats the first
        // load.
        getData(Id);
        EventBus.getDefault().register(this);

        mArmSv.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Flips the header at a scroll offset of 100 pixels, and the flag makes each
                // branch run once per crossing. For example, scrolling from 50 to 150 switches to
                // the white bar once, and 150 to 300 changes nothing. Scrolling back to 100 or
                // less restores the transparent look with the large image.
                if (scrollY <= 100) {
                    if (isTab1LinNotLook) {
                        mArmTopImg.setVisibility(View.VISIBLE);
                        mArmTopLin.setBackgroundColor(Color.parseColor("#00000000"));

                        mArmReturnImg.setImageResource(R.mipmap.nav_back_white);
                        mTxtTitle.setTextColor(Color.parseColor("#ffffff"));
                        StatusBarUtil.setDarkMode(PatrolMesActivity.this);
                        mApmTitleView.setVisibility(View.GONE);
                        isTab1LinNotLook = false;
                    }
                } else {
                    if (!isTab1LinNotLook) {
                        mApmTitleView.setVisibility(View.VISIBLE);
                        mArmTopImg.setVisibility(View.GONE);
                        mArmTopLin.setBackgroundColor(Color.parseColor("#ffffff"));

                        mArmReturnImg.setImageResource(R.mipmap.nav_back);
                        mTxtTitle.setTextColor(Color.parseColor("#333333"));
                        StatusBarUtil.setLightMode(PatrolMesActivity.this);
                        isTab1LinNotLook=true;
                    }
                }
            }
        });
    }

    /**tab1滑动到顶部的 顶部控件展示 与大图控件的 显示与隐藏**/
    private boolean isTab1LinNotLook=false;//状态对比
    /**
     * Hides all three sections and the action button before each request, so a refetch after a
     * state change shows only what the new state allows. The loading dialog opened here is closed
     * in the success, failure, error and proxy callbacks.
     */
    private void getData(String id) {
        mTab1Lin.setVisibility(View.GONE);
        mTab2Lin.setVisibility(View.GONE);
        mTab3Lin.setVisibility(View.GONE);
        mLoginBtnLin.setVisibility(View.GONE);
        Map<String, String> map = new HashMap<String, String>();
        map.put("Id", id);
        qmuishow("正在获取数据");
        MyHttpUtils.doPostToken(this, MyUrl.Url_GetPatrolJob, map, new DataBack() {
            @Override
            public void onSuccess(DataBase dataBase) {
                // The data field is turned into a string and then parsed again with Gson into the
                // bean.
                mMesBean = getMyGson().fromJson(dataBase.getData()+"", PatrolMesBean.class);
                // State 1 gives section one the white "not executed" label and shows an execute
                // button that opens PatrolPerformActivity. Any other state gives it the blue
                // dispatched label.
                if (mMesBean.getState() == 1) {//未执行
                    mTab10.setText("未执行");
                    mTab10.setTextColor(Color.parseColor("#ffffff"));
                    mTab10.setBackgroundResource(R.mipmap.ic_label5);
                    mLoginBtnLin.setVisibility(View.VISIBLE);
                    mAaBtn.setText("执行");
                    mAaBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            PatrolPerformActivity.start(PatrolMesActivity.this,Id);
                        }
                    });
                } else {
                    mTab10.setText("已派单");
                    mTab10.setTextColor(Color.parseColor("#3881FF"));
                    mTab10.setBackgroundResource(R.mipmap.ic_label6);
                }
                mTab11.setText(mMesBean.getCreateTime());
                mTab12.setText(mMesBean.getCreateUserName());
                mTab13.setText(mMesBean.getPtrolNatureStr());
                mTab14.setText(mMesBean.getTenantName());
                mTab15.setText(mMesBean.getPatrolScope());
                //巡更地址
                if(mMesBean.getPatrolAddress().length()==0){
                    // An empty address hides the row. Otherwise, tapping the row hands the shown
                    // text and the bean's latitude and longitude to openAddress.
                    mTab16.setVisibility(View.GONE);
                }else {
                    mTab16.setText(mMesBean.getPatrolAddress());
                    mTab16.setVisibility(View.VISIBLE);
                    mTab16.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //打开地址
                            openAddress(PatrolMesActivity.this,mTab16.getText().toString().trim(),mMesBean.getLatitude(),mMesBean.getLongitude());
                        }
                    });
                }
                mTab17.setText(mMesBean.getContactUserName());
                if(mMesBean.getContactPhone().length()==0){
                    mTab18.setVisibility(View.GONE);
                }else {
                    // The row shows the value returned by User.getMiPhone, while a tap dials the
                    // raw contact phone from the bean.
                    mTab18.setText(User.getMiPhone(mMesBean.getContactPhone()));
                    mTab18.setVisibility(View.VISIBLE);
                    mTab18.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            putPhone(mMesBean.getContactPhone());
                        }
                    });
                }
                mTab19.setText(mMesBean.getPatrolTime());
                mTab110.setText(mMesBean.getPatrolUserName());
                //巡更人电话
                if(mMesBean.getPatrolUserPhone().length()==0){
                    mTab111.setVisibility(View.GONE);
                }else {
                    // Same pattern as the contact phone: the row shows the User.getMiPhone text,
                    // and a tap passes the raw patrol user phone to putPhone.
                    mTab111.setText(User.getMiPhone(mMesBean.getPatrolUserPhone()));
                    mTab111.setVisibility(View.VISIBLE);
                    mTab111.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            putPhone(mMesBean.getPatrolUserPhone());
                        }
                    });
                }
                mTab112.setText(mMesBean.getPatrolMemberNames());
                mTab113.setText(mMesBean.getNo());
                mTab1Lin.setVisibility(View.VISIBLE);

                //第二标签
                if (mMesBean.getState() == 2) {//待确认
                    // What each state shows: 1 shows section one and the execute button. 2 shows
                    // sections one and two, with a confirm button that opens PatroConfirmActivity.
                    // 3 or more shows all three sections and no button, because the button row
                    // stays hidden from the start of getData.
                    mTab20.setText("待确认");
                    mTab20.setTextColor(Color.parseColor("#ffffff"));
                    mTab20.setBackgroundResource(R.mipmap.ic_label5);
                    mLoginBtnLin.setVisibility(View.VISIBLE);
                    mAaBtn.setText("确认");
                    mAaBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            PatroConfirmActivity.start(PatrolMesActivity.this,Id);
                        }
                    });
                } else {//大于2显示已确认
                    // State 1 also reaches this branch, but section two stays hidden because it
                    // only appears from state 2.
                    mTab20.setText("已确认");
                    mTab20.setTextColor(Color.parseColor("#3881FF"));
                    mTab20.setBackgroundResource(R.mipmap.ic_label6);
                }


                if (mMesBean.getState() >= 2) {
                    mTab21.setText(mMesBean.getPatrolFinishTime());
                    mTab22.setText(mMesBean.getPatrolUserName());
                    mTab2Lin.setVisibility(View.VISIBLE);

                    // Tapping opens PatrolLookActivity for the same job id.
                    mTab23.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            PatrolLookActivity.start(PatrolMesActivity.this,Id);
                        }
                    });
                }

                //第三标签
                if (mMesBean.getState() >= 3) {//已完成
                    mTab30.setText("已完成");
                    mTab30.setTextColor(Color.parseColor("#3881FF"));
                    mTab30.setBackgroundResource(R.mipmap.ic_label6);
                    mTab31.setText(mMesBean.getConfirmTime());
                    mTab32.setText(mMesBean.getConfirmUserName());

                    // The signature image loads only when a path is present. MyUrl.getHttpUrl
                    // builds the request URL from the stored value, and DiskCacheStrategy.NONE
                    // means Glide writes no copy to disk and reads none from it.
                    if(mMesBean.getElectricSign().length()>0){
                        Glide.with(PatrolMesActivity.this)
                                .load(MyUrl.getHttpUrl(mMesBean.getElectricSign()))
                                .diskCacheStrategy(DiskCacheStrategy.NONE)//不用磁盘缓存策略
                                .into(mTab33);//第三标签



                    }
                    mTab3Lin.setVisibility(View.VISIBLE);
                }
                // The dialog closes only after every view for the current state has been filled.
                qmuidismiss();
            }

            @Override
            public void onFile(DataBase dataBase) {
                // Shows the error message carried in the reply, and the sections hidden at the
                // start of getData stay hidden.
                qmuidismiss();
                show(dataBase.getErrormsg());
            }

            @Override
            public void onErrors(Call call, Exception e, int id) {
                // Network failures show a fixed network error text, and the sections stay hidden.
                qmuidismiss();
                show("网络异常");
            }

            @Override
            public boolean onCurrency() {
                // The result of getMyState is passed straight back to MyHttpUtils.
                return getMyState();
            }
        }, new MyHttpUtils.OnIsWifiProxyOpen() {
            @Override
            public void opne() {
                // Only the loading dialog is closed when MyHttpUtils calls this.
                qmuidismiss();
            }
        });
    }

    @Subscribe
    public void onEventMainThread(Evenbus evenbus) {
        // Codes 12 and 13 both refetch the job, so the sections are redrawn from the new state.
        // Other codes are ignored.
        if (evenbus.getCode() == 12 || evenbus.getCode() == 13) {
            getData(Id);
        }
    }

    public void openAddress(Context context, String endName, double endlat, double endlon){
        //依次判断百度地图 > 高德地图 > 腾讯地图
        if(MapUtil.isBaiduMapInstalled()){
            // Tries the installed map apps in the order Baidu, GaoDe, Tencent, and opens only the
            // first one found. The start point is passed as 0, 0 and null; only the destination
            // name and coordinates come from the job. With none installed, a tip is shown anchored
            // at mAarTopView.
            MapUtil.openBaiDuNavi(context, 0, 0, null, endlat, endlon, endName);
        }else if(MapUtil.isGdMapInstalled()){
            MapUtil.openGaoDeNavi(context, 0, 0, null, endlat, endlon, endName);
        }else if(MapUtil.isTencentMapInstalled()){
            MapUtil.openTencentMap(context, 0, 0, null, endlat, endlon, endName);
        }else {
            qmuiTipShow("您未安装百度地图，请安装后在试", 2,mAarTopView);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so EventBus stops holding and calling this
        // activity after it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    public void putPhone(String phone) {
        // The number is saved before the permission check, so onPermissionsGranted can dial it
        // once the user allows the request.
        mPhone = phone;
        if (EasyPermissions.hasPermissions(this, perms)) {
            if (mPhone != null && mPhone.length() > 0) {
                CallPhone(this, mPhone);
            }
        } else {
            // Request code 10086 is checked again in onPermissionsGranted to match this request.
            EasyPermissions.requestPermissions(this, "请允许电话权限进行拨打客服电话", 10086, perms);
        }
    }

    public static final String[] perms = {Manifest.permission.CALL_PHONE};
    private String mPhone="";
    /**
     * ACTION_CALL places the call directly instead of opening the dialer, which is why CALL_PHONE
     * is required. An empty number returns without starting anything.
     */
    public static void CallPhone(Activity context, String _phone) {
        if (_phone.length() == 0)
            return;
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + _phone));
        context.startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result to EasyPermissions is what triggers onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Dials the number stored by putPhone. A grant for any other request code is ignored.
        if (requestCode == 10086) {
            if (mPhone != null && mPhone.length() > 0) {
                CallPhone(this, mPhone);
            }
        }
    }

    /**
     * Denial does nothing, so the number stays in mPhone, and the next tap goes through putPhone
     * again.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }
}
