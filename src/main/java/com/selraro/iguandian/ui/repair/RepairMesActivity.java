/*
 * Shows one repair work order: it fetches the order by id, fills up to four stacked sections
 * (report, dispatch, repair record, filing) and reveals each section only once the order's status
 * has reached it. The status value 1 to 4 and whether the logged-in user is the receiver or the
 * person in charge together decide which action button appears: dispatch, repair, file, or undo in
 * the title bar. A sliding tab bar tied to a ViewPager of placeholder fragments is kept in step
 * with the scroll position in both directions. It appears once the page scrolls past 100 px, along
 * with a white header. Filing, undo and event-bus codes 6 or 8 all trigger a reload or close of
 * the page.
 */
package com.selraro.iguandian.ui.repair;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.selraro.iguandian.R;
import com.selraro.iguandian.base.BaseActivity;
import com.selraro.iguandian.base.StatusBarUtil;
import com.selraro.iguandian.bean.MineBean;
import com.selraro.iguandian.bean.RepairMesBean;
import com.selraro.iguandian.eventbus.Evenbus;
import com.selraro.iguandian.http.DataBack;
import com.selraro.iguandian.http.DataBase;
import com.selraro.iguandian.http.MyHttpUtils;
import com.selraro.iguandian.http.MyUrl;
import com.selraro.iguandian.http.User;
import com.selraro.iguandian.other.DensityUtil;
import com.selraro.iguandian.other.MapUtil;
import com.selraro.iguandian.other.Sp;
import com.selraro.iguandian.show.ShowTwoTitle;
import com.selraro.iguandian.widget.SlidingTabLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.myokhttp.utils.L;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 报修详情
 */
public class RepairMesActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {
    @BindView(R.id.arm_top_img)
    ImageView mArmTopImg;
    @BindView(R.id.arm_top_lin)
    LinearLayout mArmTopLin;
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
    @BindView(R.id.tab2_4_lin)
    LinearLayout mTab24Lin;
    @BindView(R.id.tab2_5)
    TextView mTab25;
    @BindView(R.id.tab2_6)
    TextView mTab26;
    @BindView(R.id.arm_add_view)
    View mArmAddView;
    @BindView(R.id.arm_sv)
    NestedScrollView mArmSv;
    @BindView(R.id.login_btn_lin)
    LinearLayout mLoginBtnLin;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.title_right)
    TextView mTitleRight;
    @BindView(R.id.arm_return_img)
    ImageView mArmReturnImg;
    @BindView(R.id.title_left)
    LinearLayout mTitleLeft;
    @BindView(R.id.txt_title)
    TextView mTxtTitle;
    @BindView(R.id.aar_top_view)
    View mAarTopView;
    @BindView(R.id.tab2_lin)
    LinearLayout mTab2Lin;
    @BindView(R.id.tab3_0)
    TextView mTab30;
    @BindView(R.id.tab3_1)
    TextView mTab31;
    @BindView(R.id.tab3_2)
    TextView mTab32;
    @BindView(R.id.tab3_3)
    TextView mTab33;
    @BindView(R.id.tab3_4)
    TextView mTab34;
    @BindView(R.id.tab3_4_lin)
    LinearLayout mTab34Lin;
    @BindView(R.id.tab3_5)
    TextView mTab35;
    @BindView(R.id.tab3_6)
    TextView mTab36;
    @BindView(R.id.tab3_lin)
    LinearLayout mTab3Lin;
    @BindView(R.id.arm_tab_lin)
    LinearLayout mArmTabLin;
    @BindView(R.id.tl_5)
    SlidingTabLayout mTl5;
    @BindView(R.id.business_vp)
    ViewPager mBusinessVp;
    @BindView(R.id.tab4_0)
    TextView mTab40;
    @BindView(R.id.tab4_1)
    TextView mTab41;
    @BindView(R.id.tab4_2)
    TextView mTab42;
    @BindView(R.id.tab4_lin)
    LinearLayout mTab4Lin;
    @BindView(R.id.aa_btn)
    TextView mAaBtn;
    /**
     * True while the white header and the tab bar are shown (scrolled past 100 px), so the style
     * switch runs once per crossing and not on every scroll event.
     */
    private boolean isTab1LinNotLook;
    private FragAdapter adapter;
    /**
     * One page per entry of mTitles; the pages only back the tab bar, while the real content lives
     * in the scroll view sections.
     */
    private List<RepairTabFragment> list;

    /**
     * Passes the order id and a position number; number -1 (also the default read in onCreate)
     * makes getData use the warning-id lookup, and undoRepair hands the number back through
     * setResult.
     */
    public static void start(Activity mContext, String id, int i, int code) {
        Intent intent = new Intent(mContext, RepairMesActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("number", i);
        mContext.startActivityForResult(intent, code);
    }

    /**
     * Id is the id given by the caller and is always what getData reloads with; Ids is the repair
     * order id that the action buttons send, copied from Id or taken from the response.
     */
    private String Id;
    private String Ids;
    private int number = -1;

    private RepairMesBean mMesBean;

    /**
     * Four titles in section order, so tab position n matches section tab(n+1)_lin in both scroll
     * listeners.
     */
    private final String[] mTitles = {"报修信息", "派单信息", "抢修记录", "归档信息"};

    /**
     * Status bar height in px, set in onCreate only when the transparent status bar applies, as
     * recorded in isMainTop.
     */
    public static int H;
    public static boolean isMainTop;

    /**
     * Index 0 to 3 of the section last selected on the tab bar or scrolled into view.
     */
    private int tabSize = 0;

    /**
     * 拨打电话
     */
    public static final String[] perms = {
            Manifest.permission.CALL_PHONE
    };
    /**
     * Holds the number to dial while the call permission is requested, so onPermissionsGranted can
     * dial it afterwards.
     */
    private String mPhone = "";
    MineBean mUserBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repair_mes);
        ButterKnife.bind(this);
        Id = getIntent().getExtras().getString("id", "");
        number = getIntent().getExtras().getInt("number", -1);

        // The assignment stores the result in isMainTop; only when it is true is the spacer
        // mAarTopView sized to the status bar height so the header sits below the bar.
        if (isMainTop = StatusBarUtil.setTransparentForImageViewInFragment(this, null)) {
            H = StatusBarUtil.getStatusBarHeight(this);
            StatusBarUtil.setDarkMode(this);
            ViewGroup.LayoutParams mParams = mAarTopView.getLayoutParams();
            mParams.height = H;
            mAarTopView.setLayoutParams(mParams);
        }
        mTitleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        String mUserStr = (String) Sp.getParam(RepairMesActivity.this, "mine_user_data_str", "");
        // The parsed user's id is later compared with the order's receiver and person in charge to
        // decide which action button is shown.
        mUserBean = getMyGson().fromJson(mUserStr, MineBean.class);
        L.e("用户ID:" + mUserBean.getId());

        list = new ArrayList<>();

        // Builds one fragment per title; FragAdapter needs the list size to equal the title count
        // for the tab bar to match.
        for (int i = 0; i < mTitles.length; i++) {
            list.add(RepairTabFragment.getInstance());
        }
        Log.e("SIZE___>", "" + list.size());

        adapter = new FragAdapter(RepairMesActivity.this.getSupportFragmentManager(), list);
        mBusinessVp.setAdapter(adapter);
        mTl5.setViewPager(mBusinessVp, mTitles);
        mBusinessVp.setCurrentItem(0);
        // Everything below stays hidden until getData's response reveals the sections the order's
        // status allows; the tab bar and pager appear only after scrolling past 100 px.
        mBusinessVp.setVisibility(View.GONE);
        mTl5.setVisibility(View.GONE);

        mTitleRight.setVisibility(View.GONE);
        mTab1Lin.setVisibility(View.GONE);
        mTab2Lin.setVisibility(View.GONE);
        mTab3Lin.setVisibility(View.GONE);
        mTab4Lin.setVisibility(View.GONE);
        mLoginBtnLin.setVisibility(View.GONE);

        getData(Id);

        EventBus.getDefault().register(this);

        mTl5.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                com.selraro.iguandian.other.L.e("" + position);
                tabSize = position;
                // top is the tab bar height, subtracted so the chosen section lands just under the
                // bar instead of behind it.
                int top=mArmTabLin.getHeight();
                if (position==0){
                    mArmSv.scrollTo(0,top);
                }else if (position==1){
                    // For position n the target is the bottom of the section before it, but only
                    // when section n is visible; otherwise it falls back to the last earlier
                    // visible section. For example, position 2 with tab3 hidden and tab2 visible
                    // scrolls to mTab1Lin's bottom minus top.
                    if (mTab2Lin.getVisibility()==View.VISIBLE) {
                        mArmSv.scrollTo(0,mTab1Lin.getBottom()-top);
                    }else if (mTab1Lin.getVisibility()==View.VISIBLE){
                        mArmSv.scrollTo(0,top);
                    }
                }else if (position==2){
                    if (mTab3Lin.getVisibility()==View.VISIBLE) {
                        mArmSv.scrollTo(0,mTab2Lin.getBottom()-top);
                    }else if (mTab2Lin.getVisibility()==View.VISIBLE){
                        mArmSv.scrollTo(0,mTab1Lin.getBottom()-top);
                    }else if (mTab1Lin.getVisibility()==View.VISIBLE){
                        mArmSv.scrollTo(0,top);
                    }
                }else if (position==3){
                    if (mTab4Lin.getVisibility()==View.VISIBLE) {
                        mArmSv.scrollTo(0,mTab3Lin.getBottom()-top);
                    }else if (mTab3Lin.getVisibility()==View.VISIBLE){
                        mArmSv.scrollTo(0,mTab2Lin.getBottom()-top);
                    }else if (mTab2Lin.getVisibility()==View.VISIBLE){
                        mArmSv.scrollTo(0,mTab1Lin.getBottom()-top);
                    }else if (mTab1Lin.getVisibility()==View.VISIBLE){
                        mArmSv.scrollTo(0,top);
                    }
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        mArmSv.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                Log.e("size", "" + scrollY);
                // Only while the tab bar is shown: picks the deepest visible section whose top,
                // less the tab bar height plus 10dp, is at or above scrollY. For example, with
                // that offset 150 and mTab3Lin's top at 900, page 2 is selected once scrollY
                // reaches 750.
                if (mBusinessVp.getVisibility() == View.VISIBLE) {
                    int top4=mTab4Lin.getTop();
                    int dp=DensityUtil.dip2px(RepairMesActivity.this,10f);
                    int top=mArmTabLin.getHeight()+dp;
                    if (scrollY>=(top4-top)&&mTab4Lin.getVisibility() == View.VISIBLE) {
                        mBusinessVp.setCurrentItem(3);
                        tabSize=3;
                    }else if (scrollY>=(mTab3Lin.getTop()-top)&&mTab3Lin.getVisibility() == View.VISIBLE) {
                        mBusinessVp.setCurrentItem(2);
                        tabSize=2;
                    }else if (scrollY>=(mTab2Lin.getTop()-top)&&mTab2Lin.getVisibility() == View.VISIBLE){
                        mBusinessVp.setCurrentItem(1);
                        tabSize=1;
                    } else {
                        mBusinessVp.setCurrentItem(0);
                        tabSize=0;
                    }
                }
                // At or below 100 px the transparent header with white icons returns and the tab
                // bar hides; past it the header turns white with dark text and the tab bar shows.
                // The flag makes each branch run once per crossing.
                if (scrollY <= 100) {
                    if (isTab1LinNotLook) {
                        mArmTopImg.setVisibility(View.VISIBLE);
                        mArmTopLin.setBackgroundColor(Color.parseColor("#00000000"));
                        mArmReturnImg.setImageResource(R.mipmap.nav_back_white);
                        mTxtTitle.setTextColor(Color.parseColor("#ffffff"));
                        mTitleRight.setTextColor(Color.parseColor("#ffffff"));
                        StatusBarUtil.setDarkMode(RepairMesActivity.this);
                        mTl5.setVisibility(View.GONE);
                        mBusinessVp.setVisibility(View.GONE);
                        isTab1LinNotLook = false;
                    }
                } else {
                    if (!isTab1LinNotLook) {
                        mArmTopImg.setVisibility(View.GONE);
                        mArmTopLin.setBackgroundColor(Color.parseColor("#ffffff"));
                        mArmReturnImg.setImageResource(R.mipmap.nav_back);
                        mTxtTitle.setTextColor(Color.parseColor("#333333"));
                        mTitleRight.setTextColor(Color.parseColor("#333333"));
                        StatusBarUtil.setLightMode(RepairMesActivity.this);
                        mTl5.setVisibility(View.VISIBLE);
                        mBusinessVp.setVisibility(View.VISIBLE);
                        isTab1LinNotLook = true;
                        // Recomputed when the tab bar first appears, since the sections' heights
                        // are known by then.
                        initHeight();
                    }
                }
            }
        });

    }

    /**
     * Sizes the spacer mArmAddView under the last visible section so that section can still scroll
     * up to the tab bar: scroll view height minus that section's height minus 61dp. For example,
     * 1800 − 600 − 183 (61dp at 3x density) gives 1017 px; a negative result becomes 0.
     */
    private void initHeight() {
        int height = mArmSv.getHeight();
        int topValueDp = 61;
        int topValue = DensityUtil.dip2px(RepairMesActivity.this, topValueDp);
        int conHeight;
        int count = 0;
        // Checked from the deepest section up, because the last visible one is the one that needs
        // the room; with only the first section visible count stays 0.
        if (mTab4Lin.getVisibility() == View.VISIBLE) {
            conHeight = mTab4Lin.getHeight();
            count = height - conHeight - topValue;
        } else if (mTab3Lin.getVisibility() == View.VISIBLE) {
            conHeight = mTab3Lin.getHeight();
            count = height - conHeight - topValue;
        } else if (mTab2Lin.getVisibility() == View.VISIBLE) {
            conHeight = mTab2Lin.getHeight();
            count = height - conHeight - topValue;
        }
        if (count < 0) {
            count = 0;
        }
        LinearLayout.LayoutParams mParams = (LinearLayout.LayoutParams) mArmAddView.getLayoutParams();
        mParams.height = count;
        mArmAddView.setLayoutParams(mParams);
    }

    private void getData(String mID) {
        Map<String, String> map = new HashMap<>();
        map.put("Id", mID);
        qmuishow("正在获取数据");
        String urlStr;
        // With number -1 the id is looked up on the warning-id endpoint and the order id arrives
        // in the response; otherwise the id already is the order id and is copied to Ids.
        if (number == -1) {
            urlStr = MyUrl.Url_GetByWarningIdRepairOrderReceive;
        } else {
            urlStr = MyUrl.Url_GetRepairOrderReceive;
            Ids = Id;
        }
        MyHttpUtils.doPostToken(RepairMesActivity.this, urlStr, map, new DataBack() {
                    @Override
                    public void onSuccess(DataBase result) {
                        // The data is turned into a string before parsing into RepairMesBean;
                        // mMesBean stays null until this first succeeds, which onViewClicked
                        // checks for.
                        mMesBean = getMyGson().fromJson(result.getData() + "", RepairMesBean.class);
                        if (number == -1) {
                            Ids = mMesBean.getId();
                        }
                        // Status 1 is the undispatched state; only when the logged-in user is the
                        // receiver are the undo action in the title bar and the dispatch button
                        // offered.
                        if (mMesBean.getStatus() == 1) {
                            mTab10.setText("未派单");
                            mTab10.setTextColor(Color.parseColor("#ffffff"));
                            mTab10.setBackgroundResource(R.mipmap.ic_label5);
                            if (mUserBean.getId().equals(mMesBean.getReceivePersonId())) {
                                mTitleRight.setVisibility(View.VISIBLE);
                                mTitleRight.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        undoRepair(Ids,number);
                                    }
                                });
                                mLoginBtnLin.setVisibility(View.VISIBLE);
                                mAaBtn.setText("派单");
                                mAaBtn.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        SendRepairActivity.start(RepairMesActivity.this, Ids);
                                    }
                                });
                            } else {
                                mLoginBtnLin.setVisibility(View.GONE);
                            }
                        } else {
                            mTitleRight.setVisibility(View.GONE);
                            mTab10.setText("已派单");
                            mTab10.setTextColor(Color.parseColor("#3881FF"));
                            mTab10.setBackgroundResource(R.mipmap.ic_label6);
                        }
                        mTab11.setText(mMesBean.getReceiveTime());
                        mTab12.setText(mMesBean.getReceivePersonName());
                        // An empty number hides its row, so nothing is shown and no dial tap is
                        // possible; non-empty numbers are shown through User.getMiPhone while the
                        // raw number is kept for dialling.
                        if (mMesBean.getReceivePhoneNo().length() == 0) {
                            mTab13.setVisibility(View.GONE);
                        } else {
                            mTab13.setText(User.getMiPhone(mMesBean.getReceivePhoneNo()));
                            mTab13.setVisibility(View.VISIBLE);
                        }
                        mTab14.setText(mMesBean.getRepairSourceName());
                        mTab15.setText(mMesBean.getEmergencyLevelName());
                        mTab16.setText(mMesBean.getSituation());
                        mTab17.setText(mMesBean.getSourceTenantName());
                        if (mMesBean.getAddress().length() == 0) {
                            mTab18.setVisibility(View.GONE);
                        } else {
                            mTab18.setText(mMesBean.getAddress());
                            mTab18.setVisibility(View.VISIBLE);
                        }
                        mTab19.setText(mMesBean.getContactPerson());
                        if (mMesBean.getContactPhoneNo().length() == 0) {
                            mTab110.setVisibility(View.GONE);
                        } else {
                            mTab110.setText(User.getMiPhone(mMesBean.getContactPhoneNo()));
                            mTab110.setVisibility(View.VISIBLE);
                        }
                        mTab111.setText(mMesBean.getOrderCode());
                        // The report section is shown for every status.
                        mTab1Lin.setVisibility(View.VISIBLE);

                        // The dispatch section is filled and shown from status 2 onward, so it
                        // stays hidden for status 1.
                        if (mMesBean.getStatus() >= 2) {
                            mTab2Lin.setVisibility(View.VISIBLE);
                            mTab21.setText(mMesBean.getAssignTime());
                            mTab22.setText(mMesBean.getAssignerName());
                            if (mMesBean.getAssignerPhone().length() == 0) {
                                mTab23.setVisibility(View.GONE);
                            } else {
                                mTab23.setText(User.getMiPhone(mMesBean.getAssignerPhone()));
                                mTab23.setVisibility(View.VISIBLE);
                            }
                            mTab24.setText(mMesBean.getRepairTenantName());
                            mTab25.setText(mMesBean.getChargePersonName());
                            if (mMesBean.getChargePhoneNo().length() == 0) {
                                mTab26.setVisibility(View.GONE);
                            } else {
                                mTab26.setText(User.getMiPhone(mMesBean.getChargePhoneNo()));
                                mTab26.setVisibility(View.VISIBLE);
                            }
                        }
                        // Status 2 awaits repair; only the person in charge gets the repair
                        // button. Each later status block may set mLoginBtnLin again, so this
                        // order of checks decides which button stays shown.
                        if (mMesBean.getStatus() == 2) {
                            mTab20.setText("待抢修");
                            mTab20.setTextColor(Color.parseColor("#ffffff"));
                            mTab20.setBackgroundResource(R.mipmap.ic_label5);
                            if (mMesBean.getChargePersonId().equals(mUserBean.getId())) {
                                mLoginBtnLin.setVisibility(View.VISIBLE);
                                mAaBtn.setText("抢修");
                                mAaBtn.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        PutRepairActivity.start(RepairMesActivity.this, Ids);
                                    }
                                });
                            } else {
                                mLoginBtnLin.setVisibility(View.GONE);
                            }
                            // Posted so that initHeight measures the newly shown section after it
                            // has been laid out, not with its height before layout.
                            mTab2Lin.post(new Runnable() {
                                @Override
                                public void run() {
                                    initHeight();
                                }
                            });
                        } else {
                            mTab20.setText("已抢修");
                            mTab20.setTextColor(Color.parseColor("#3881FF"));
                            mTab20.setBackgroundResource(R.mipmap.ic_label6);
                        }

                        // The repair record section appears from status 3 onward.
                        if (mMesBean.getStatus() >= 3) {
                            mTab3Lin.setVisibility(View.VISIBLE);
                            mTab31.setText(mMesBean.getCompleteTime());
                            mTab32.setText(mMesBean.getProcessPersonName());
                            mTab33.setText(mMesBean.getArriveTime());
                            mTab34.setText(mMesBean.getProcessTime());
                            mTab35.setText(mMesBean.getRecoverTime());
                            mTab36.setText(mMesBean.getProcessRecord());
                        }

                        // Status 3 awaits filing, and only the receiver gets the file button; like
                        // the dispatch action, it is tied to the receiver and not to the person in
                        // charge.
                        if (mMesBean.getStatus() == 3) {
                            mTab30.setText("待归档");
                            mTab30.setTextColor(Color.parseColor("#ffffff"));
                            mTab30.setBackgroundResource(R.mipmap.ic_label5);
                            if (mUserBean.getId().equals(mMesBean.getReceivePersonId())) {
                                mLoginBtnLin.setVisibility(View.VISIBLE);
                                mAaBtn.setText("归档");
                                mAaBtn.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        repairOrderFile(Ids);
                                    }
                                });
                            } else {
                                mLoginBtnLin.setVisibility(View.GONE);
                            }
                            mTab3Lin.post(new Runnable() {
                                @Override
                                public void run() {
                                    initHeight();
                                }
                            });
                        } else {
                            mTab30.setText("已归档");
                            mTab30.setTextColor(Color.parseColor("#3881FF"));
                            mTab30.setBackgroundResource(R.mipmap.ic_label6);
                        }

                        // Status 4 is complete: the filing section shows and the action button is
                        // hidden whatever the user.
                        if (mMesBean.getStatus() == 4) {
                            mTab40.setText("已完成");
                            mTab40.setTextColor(Color.parseColor("#3881FF"));
                            mTab40.setBackgroundResource(R.mipmap.ic_label6);
                            mTab4Lin.setVisibility(View.VISIBLE);
                            mTab41.setText(mMesBean.getFileTime());
                            mTab42.setText(mMesBean.getFilePersonName());
                            mLoginBtnLin.setVisibility(View.GONE);
                            mTab4Lin.post(new Runnable() {
                                @Override
                                public void run() {
                                    initHeight();
                                }
                            });
                        }
                        qmuidismiss();
                    }

                    @Override
                    public void onFile(DataBase result) {
                        qmuidismiss();
                        show(result.getErrormsg());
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
                }
                , new MyHttpUtils.OnIsWifiProxyOpen() {
                    @Override
                    public void opne() {
                        qmuidismiss();
                    }
                }
        );

    }

    /**
     * 归档工单
     */
    private void repairOrderFile(String Id) {
        // Asks for confirmation first; the request goes out only from onClickDetermine, and
        // cancelling does nothing.
        ShowTwoTitle mDialog = new ShowTwoTitle("返回", "确定");
        mDialog.setOnClick(new ShowTwoTitle.addClickEvents() {
            @Override
            public void onClickDetermine() {
                qmuishow("正在归档");
                Map<String, String> map = new HashMap<>();
                map.put("Id", Id);
                // Sends the current device time as filetime in 24-hour year-month-day
                // hour:minute:second form.
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String time = formatter.format(new Date());
                map.put("filetime", time);
                MyHttpUtils.doPostToken(RepairMesActivity.this, MyUrl.Url_CreateRepairOrderFile, map, new DataBack() {
                            @Override
                            public void onSuccess(DataBase result) {
                                qmuidismiss();
                                // Reloads with the field Id, not the order id parameter, so
                                // getData takes the same endpoint path as the first load; event
                                // code 4 is then posted on the bus.
                                getData(RepairMesActivity.this.Id);
                                EventBus.getDefault().post(new Evenbus(4, "", null));
                            }

                            @Override
                            public void onFile(DataBase result) {
                                qmuidismiss();
                                qmuiTipShow(result.getErrormsg(), 2, mAarTopView);
                            }

                            @Override
                            public void onErrors(Call call, Exception e, int id) {
                                qmuidismiss();
                                qmuiTipShow("网络异常", 2, mAarTopView);
                            }

                            @Override
                            public boolean onCurrency() {
                                return getMyState();
                            }
                        }
                        , new MyHttpUtils.OnIsWifiProxyOpen() {
                            @Override
                            public void opne() {
                                qmuidismiss();
                            }
                        }
                );
            }

            @Override
            public void onClickCancel() {

            }
        });
        mDialog.show(RepairMesActivity.this, "提示", "是否确认归档抢修工单？");
    }

    /**
     * 抢修撤销
     */
    private void undoRepair(String Id, int number) {
        // Confirmation-gated like filing; on success it posts event 5, returns the number from
        // start under "number" with RESULT_OK and closes the screen.
        ShowTwoTitle mDialog = new ShowTwoTitle("返回", "确定");
        mDialog.setOnClick(new ShowTwoTitle.addClickEvents() {
            @Override
            public void onClickDetermine() {
                qmuishow("正在撤销");
                Map<String, String> map = new HashMap<>();
                map.put("Id", Id);
                MyHttpUtils.doPostToken(RepairMesActivity.this, MyUrl.Url_RemoveRepairOrderReceive, map, new DataBack() {
                            @Override
                            public void onSuccess(DataBase result) {
                                show("撤销成功");
                                EventBus.getDefault().post(new Evenbus(5, "", null));
                                setResult(RESULT_OK, new Intent().putExtra("number", number));
                                finish();
                            }

                            @Override
                            public void onFile(DataBase result) {
                                qmuidismiss();
                                qmuiTipShow(result.getErrormsg(), 2, mAarTopView);
                            }

                            @Override
                            public void onErrors(Call call, Exception e, int id) {
                                qmuidismiss();
                                qmuiTipShow("网络异常", 2, mAarTopView);
                            }

                            @Override
                            public boolean onCurrency() {
                                return getMyState();
                            }
                        }
                        , new MyHttpUtils.OnIsWifiProxyOpen() {
                            @Override
                            public void opne() {
                                qmuidismiss();
                            }
                        }
                );
            }

            @Override
            public void onClickCancel() {

            }
        });
        mDialog.show(RepairMesActivity.this, "提示", "是否确认撤销抢修工单？");
    }

    /**
     * Each phone or address view does nothing until mMesBean is loaded; the phone views dial the
     * raw number from the order, not the text shown.
     */
    @OnClick({R.id.tab1_8, R.id.tab1_3, R.id.tab1_10, R.id.tab2_3, R.id.tab2_6})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tab1_8://地址
                if (mMesBean != null) {
                    // 跳转地图导航
                    openAddress(RepairMesActivity.this, mTab18.getText().toString().trim(), mMesBean.getLatitude(), mMesBean.getLongitude());
                }
                break;
            case R.id.tab1_3://接单人号码
                if (mMesBean != null) {
                    putPhone(mMesBean.getReceivePhoneNo());
                }
                break;
            case R.id.tab1_10://联系号码
                if (mMesBean != null) {
                    putPhone(mMesBean.getContactPhoneNo());
                }
                break;
            case R.id.tab2_3://派单人号码
                if (mMesBean != null) {
                    putPhone(mMesBean.getAssignerPhone());
                }
                break;
            case R.id.tab2_6://抢修人员联系方式
                if (mMesBean != null) {
                    putPhone(mMesBean.getChargePhoneNo());
                }
                break;
        }
    }

    /**
     * 调用已安装的地图导航
     */
    public void openAddress(Context context, String address, double lat, double lng) {
        if (MapUtil.isBaiduMapInstalled()) {//如果安装了百度地图,就使用百度地图导航
            MapUtil.openBaiDuNavi(context, 0, 0, null, lat, lng, address);
        } else if (MapUtil.isGdMapInstalled()) {//否则,如果安装了高德地图,就使用高德地图导航
            MapUtil.openGaoDeNavi(context, 0, 0, null, lat, lng, address);
        } else if (MapUtil.isTencentMapInstalled()) {//否则,如果安装了腾讯地图,就使用腾讯地图导航
            MapUtil.openTencentMap(context, 0, 0, null, lat, lng, address);
        } else {
            qmuiTipShow("您未安装百度地图，请安装后在试", 2, mAarTopView);
        }
    }


    /**
     * 拨打电话
     */
    public void putPhone(String phone) {
        this.mPhone = phone;
        if (EasyPermissions.hasPermissions(RepairMesActivity.this, perms)) {
            //有权限，调用方法
            if (mPhone != null && mPhone.length() > 0) {
                CallPhone(RepairMesActivity.this, mPhone);
            }
        } else {
            EasyPermissions.requestPermissions(RepairMesActivity.this, "请允许电话权限进行拨打客服电话", 10086, perms);
        }
    }

    /**
     * 拨号操作
     */
    public static void CallPhone(Activity activity, String phone) {
        if (phone.length() == 0) {
            return;
        }
        Intent mIntent = new Intent();
        mIntent.setAction(Intent.ACTION_CALL);
        mIntent.setData(Uri.parse("tel:" + phone));
        activity.startActivity(mIntent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwards the result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Only request code 10086, the one putPhone uses, leads to a call.
        if (requestCode == 10086) {
            if (mPhone != null && mPhone.length() > 0) {
                CallPhone(RepairMesActivity.this, mPhone);
            }
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    @Subscribe
    public void onEventMainThread(Evenbus mEvenbus) {
        // Bus codes 6 and 8 reload the order with the original id; the other codes are ignored
        // here.
        if (mEvenbus.getCode() == 6 || mEvenbus.getCode() == 8) {
            getData(Id);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with register in onCreate so the destroyed activity no longer receives events.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Serves the prebuilt fragments by position; getItem returns the same instances that were
     * passed in, so the list must not be empty or shorter than the tab titles.
     */
    public static  class FragAdapter extends FragmentPagerAdapter {
        private List<RepairTabFragment> list;

        public FragAdapter(FragmentManager fm, List<RepairTabFragment> list) {
            super(fm);
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Fragment getItem(int position) {
            return list.get(position);
        }
    }
}
