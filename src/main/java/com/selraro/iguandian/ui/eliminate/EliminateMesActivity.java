/*
 * Shows one defect work order, fetched by the id passed to start, as up to four stacked sections
 * in one scroll view: defect, dispatch, elimination and acceptance. onCreate hides every section,
 * the tab strip and the action bar, then calls getData, whose success callback fills and reveals
 * sections by the order's status and picks the single action button by matching the saved user's
 * id against the reporter, processor or receiver id. The scroll listener and the tab listener keep
 * the sticky SlidingTabLayout and the scroll position in step, and initHeight pads the bottom so
 * the last section can reach the strip. Events with code 23, 24 or 25 reload the order; a
 * confirmed revoke posts code 26, returns RESULT_OK with the caller's number and finishes.
 */
package com.selraro.iguandian.ui.eliminate;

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
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.selraro.iguandian.R;
import com.selraro.iguandian.base.BaseActivity;
import com.selraro.iguandian.base.StatusBarUtil;
import com.selraro.iguandian.bean.EliminateMesBean;
import com.selraro.iguandian.bean.MineBean;
import com.selraro.iguandian.eventbus.Evenbus;
import com.selraro.iguandian.http.DataBack;
import com.selraro.iguandian.http.DataBase;
import com.selraro.iguandian.http.MyHttpUtils;
import com.selraro.iguandian.http.MyUrl;
import com.selraro.iguandian.http.User;
import com.selraro.iguandian.other.DensityUtil;
import com.selraro.iguandian.other.MapUtil;
import com.selraro.iguandian.other.Sp;
import com.selraro.iguandian.show.ShowBigImage;
import com.selraro.iguandian.show.ShowTwoTitle;
import com.selraro.iguandian.ui.repair.RepairMesActivity;
import com.selraro.iguandian.ui.repair.RepairTabFragment;
import com.selraro.iguandian.widget.SlidingTabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.myokhttp.utils.L;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import pub.devrel.easypermissions.EasyPermissions;

/**
* 消缺记录-消缺信息界面
*/
public class EliminateMesActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    @BindView(R.id.title_left)
    LinearLayout mTitleLeft;
    @BindView(R.id.txt_title)
    TextView mTxtTitle;
    @BindView(R.id.title_right)
    TextView mTitleRight;
    @BindView(R.id.arm_top_img)
    ImageView mArmTopImg;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.aa_btn)
    TextView mAaBtn;
    @BindView(R.id.login_btn_lin)
    LinearLayout mLoginBtnLin;
    @BindView(R.id.business_vp)
    ViewPager mBusinessVp;
    /**
     * Work order id from the launching Intent; it is sent as the "Id" field of the fetch and
     * revoke requests and passed on to the dispatch, eliminate and accept screens.
     */
    private String Id;
    /**
     * Pager adapter reused from RepairMesActivity; its pager is what mTl5 binds to, and the scroll
     * listener moves that pager to move the tab indicator.
     */
    private RepairMesActivity.FragAdapter adapter;
    private List<RepairTabFragment> list;
    /**
     * Tab titles, one per section in top-to-bottom order, so tab index i maps to mTab(i+1)Lin in
     * both listeners.
     */
    private final String[] mTitles = {
            "缺陷信息", "派单信息", "消缺记录", "验收记录"
    };
    @BindView(R.id.tl_5)
    SlidingTabLayout mTl5;
    @BindView(R.id.arm_top_lin)
    LinearLayout mArmTopLin;
    @BindView(R.id.arm_return_img)
    ImageView mArmReturnImg;
    @BindView(R.id.aar_top_view)
    View mAarTopView;
    @BindView(R.id.tab1_lin)
    LinearLayout mTab1Lin;
    @BindView(R.id.tab2_lin)
    LinearLayout mTab2Lin;
    @BindView(R.id.tab3_lin)
    LinearLayout mTab3Lin;
    @BindView(R.id.tab4_lin)
    LinearLayout mTab4Lin;
    @BindView(R.id.tab2_4_lin)
    LinearLayout mTab24Lin;
    /**
     * Last parsed order; click listeners read it at click time, so after a reload they see the new
     * data.
     */
    private EliminateMesBean mMesBean;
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
    @BindView(R.id.tab1_11_img1)
    ImageView mTab111Img1;
    @BindView(R.id.tab1_11_img2)
    ImageView mTab111Img2;
    @BindView(R.id.tab1_11_img3)
    ImageView mTab111Img3;
    @BindView(R.id.tab1_11_lin)
    LinearLayout mTab111Lin;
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
    @BindView(R.id.tab2_5)
    TextView mTab25;
    @BindView(R.id.tab2_6)
    TextView mTab26;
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
    @BindView(R.id.tab3_5)
    TextView mTab35;
    @BindView(R.id.tab3_6)
    TextView mTab36;
    @BindView(R.id.tab3_7)
    TextView mTab37;
    @BindView(R.id.tab4_0)
    TextView mTab40;
    @BindView(R.id.tab4_1)
    TextView mTab41;
    @BindView(R.id.tab4_2)
    TextView mTab42;
    @BindView(R.id.tab4_3)
    TextView mTab43;
    @BindView(R.id.tab4_4)
    TextView mTab44;
    @BindView(R.id.tab4_5)
    TextView mTab45;
    /**
     * Current user parsed from saved JSON; its id decides which action button, if any, this user
     * gets.
     */
    MineBean mUserBean;
    @BindView(R.id.arm_sv)
    NestedScrollView mArmSv;
    /**
     * Bottom spacer whose height initHeight recalculates so that short final sections can still
     * scroll up under the tab strip.
     */
    @BindView(R.id.arm_add_view)
    View mArmAddView;
    @BindView(R.id.arm_tab_lin)
    LinearLayout mArmTabLin;
    /**
     * Status bar height in pixels, set only when isMainTop is true; static, so it keeps the value
     * of the last instance that set it.
     */
    public static int H;
    public static boolean isMainTop;
    /**
     * Opaque value from the caller, returned unchanged in the result Intent after a successful
     * revoke; -1 when absent.
     */
    private int number = -1;

    /**
     * Launches for a result so the caller can receive the RESULT_OK sent after a revoke; both
     * extras are always put, which onCreate relies on.
     */
    public static void start(Activity context, String Id, int number, int requestCode) {
        Intent intent = new Intent(context, EliminateMesActivity.class);
        intent.putExtra("id", Id);
        intent.putExtra("number", number);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eliminate_mes);
        ButterKnife.bind(this);
        // getExtras() is expected to be non-null, which holds when launched via start; a missing
        // id falls back to "".
        Id = getIntent().getExtras().getString("id", "");
        number = getIntent().getExtras().getInt("number", -1);

        // When the status bar is made transparent, the top spacer view is resized to the status
        // bar height so the header content starts below it.
        isMainTop = StatusBarUtil.setTransparentForImageViewInFragment(this, null);
        if (isMainTop) {
            H = StatusBarUtil.getStatusBarHeight(this);
            StatusBarUtil.setDarkMode(this);
            ViewGroup.LayoutParams params = mAarTopView.getLayoutParams();//获取当前控件的布局对象
            params.height = H;//设置当前控件布局的高度
            mAarTopView.setLayoutParams(params);//将设置好的布局参数应用到控件中
        }

        mTitleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Four fragments, one per title, so the pager has as many pages as mTl5 has tabs.
        list = new ArrayList<>();
        for (int i = 0; i < mTitles.length; i++) {
            list.add(RepairTabFragment.getInstance());
        }
        // The saved user JSON must already exist: mUserBean is dereferenced on the next line and
        // again in getData.
        String c = (String) Sp.getParam(this, "mine_user_data_str", "");
        mUserBean = getMyGson().fromJson(c, MineBean.class);
        L.e("用户ID:" + mUserBean.getId());

        adapter = new RepairMesActivity.FragAdapter(getSupportFragmentManager(), list);
        //viewPager加载adapter
        mBusinessVp.setAdapter(adapter);
        mTl5.setViewPager(mBusinessVp, mTitles);

        //viewPager设置默认选中项
        mBusinessVp.setCurrentItem(0);
        // Everything starts hidden; getData reveals sections by status, and the tab strip and
        // pager appear only once the scroll view passes 100 px.
        mBusinessVp.setVisibility(View.GONE);
        mTl5.setVisibility(View.GONE);
        mTitleRight.setVisibility(View.GONE);
        mTab1Lin.setVisibility(View.GONE);
        mTab2Lin.setVisibility(View.GONE);
        mTab3Lin.setVisibility(View.GONE);
        mTab4Lin.setVisibility(View.GONE);
        mLoginBtnLin.setVisibility(View.GONE);

        getData(Id);

        // Registration is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);

        // Selecting tab i scrolls so section i+1 begins just under the strip: the target is the
        // bottom of the section above minus the strip height. If the chosen section is hidden, it
        // falls back to the nearest earlier visible one, e.g. tab 3 with mTab4Lin gone and
        // mTab3Lin shown scrolls to mTab2Lin.getBottom() - armTabLinH.
        mTl5.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int i) {
                com.selraro.iguandian.other.L.e("" + i);
                tabSize = i;
                int armTabLinH = mArmTabLin.getHeight();
                // Tab 0 has no section above it, so it scrolls to armTabLinH rather than to a
                // section bottom.
                if (i == 0) {
                    mArmSv.scrollTo(0, armTabLinH);
                } else if (i == 1) {
                    if (mTab2Lin.getVisibility() == View.VISIBLE) {
                        mArmSv.scrollTo(0, mTab1Lin.getBottom() - armTabLinH);
                    } else if (mTab1Lin.getVisibility() == View.VISIBLE) {
                        mArmSv.scrollTo(0, armTabLinH);
                    }
                } else if (i == 2) {
                    if (mTab3Lin.getVisibility() == View.VISIBLE) {
                        mArmSv.scrollTo(0, mTab2Lin.getBottom() - armTabLinH);
                    } else if (mTab2Lin.getVisibility() == View.VISIBLE) {
                        mArmSv.scrollTo(0, mTab1Lin.getBottom() - armTabLinH);
                    } else if (mTab1Lin.getVisibility() == View.VISIBLE) {
                        mArmSv.scrollTo(0, armTabLinH);
                    }
                } else if (i == 3) {
                    if (mTab4Lin.getVisibility() == View.VISIBLE) {
                        mArmSv.scrollTo(0, mTab3Lin.getBottom() - armTabLinH);
                    } else if (mTab3Lin.getVisibility() == View.VISIBLE) {
                        mArmSv.scrollTo(0, mTab2Lin.getBottom() - armTabLinH);
                    } else if (mTab2Lin.getVisibility() == View.VISIBLE) {
                        mArmSv.scrollTo(0, mTab1Lin.getBottom() - armTabLinH);
                    } else if (mTab1Lin.getVisibility() == View.VISIBLE) {
                        mArmSv.scrollTo(0, armTabLinH);
                    }
                }
            }

            @Override
            public void onTabReselect(int i) {

            }
        });

        // Runs on every scroll step and does two jobs: keeps the selected tab matched to the
        // section under the strip, and switches the header style at the 100 px mark.
        mArmSv.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                Log.e("size", "" + scrollY);

                // Only while the strip is shown: the checks run from the lowest section up, so the
                // deepest visible section whose top is within strip height plus 10dp of scrollY
                // wins. Example: strip 120 px and 10dp = 30 px give 150; with mTab3Lin top at 1200
                // and mTab4Lin gone, scrollY 1050 selects item 2.
                if (mBusinessVp.getVisibility() == View.VISIBLE) {
                    int Tab4LinH = mTab4Lin.getTop();
                    int Tab3LinH = mTab3Lin.getTop();
                    int Tab2LinH = mTab2Lin.getTop();
                    int yuzhi = DensityUtil.dip2px(EliminateMesActivity.this, 10);
                    int armTabLinH = mArmTabLin.getHeight() + yuzhi;
                    if (scrollY >= Tab4LinH - armTabLinH && mTab4Lin.getVisibility() == View.VISIBLE) {
                        mBusinessVp.setCurrentItem(3);
                        tabSize = 3;
                    } else if (scrollY >= Tab3LinH - armTabLinH && mTab3Lin.getVisibility() == View.VISIBLE) {
                        mBusinessVp.setCurrentItem(2);
                        tabSize = 2;
                    } else if (scrollY >= Tab2LinH - armTabLinH && mTab2Lin.getVisibility() == View.VISIBLE) {
                        mBusinessVp.setCurrentItem(1);
                        tabSize = 1;
                    } else {
                        mBusinessVp.setCurrentItem(0);
                        tabSize = 0;
                    }
                }

                // The 100 px threshold is raw pixels, not dp. isTab1LinNotLook records which style
                // is applied, so each branch runs once per crossing rather than on every scroll
                // event.
                if (scrollY <= 100) {
                    // Back near the top: transparent header over the image, white title and back
                    // icon, dark status bar mode, and the strip and pager hidden again.
                    if (isTab1LinNotLook) {
                        mArmTopImg.setVisibility(View.VISIBLE);
                        mArmTopLin.setBackgroundColor(Color.parseColor("#00000000"));
                        mArmReturnImg.setImageResource(R.mipmap.nav_back_white);
                        mTxtTitle.setTextColor(Color.parseColor("#ffffff"));
                        mTitleRight.setTextColor(Color.parseColor("#ffffff"));
                        StatusBarUtil.setDarkMode(EliminateMesActivity.this);
                        mTl5.setVisibility(View.GONE);
                        mBusinessVp.setVisibility(View.GONE);
                        isTab1LinNotLook = false;
                    }
                } else {
                    // Past the threshold: white header with dark text, light status bar mode,
                    // strip and pager shown.
                    if (!isTab1LinNotLook) {
                        mArmTopImg.setVisibility(View.GONE);
                        mArmTopLin.setBackgroundColor(Color.parseColor("#ffffff"));
                        mArmReturnImg.setImageResource(R.mipmap.nav_back);
                        mTxtTitle.setTextColor(Color.parseColor("#333333"));
                        mTitleRight.setTextColor(Color.parseColor("#333333"));
                        StatusBarUtil.setLightMode(EliminateMesActivity.this);
                        mTl5.setVisibility(View.VISIBLE);
                        mBusinessVp.setVisibility(View.VISIBLE);
                        isTab1LinNotLook = true;
                        // Recomputed here because section heights are known by the time the user
                        // scrolls.
                        initHeight();
                    }
                }
            }
        });
    }

    /**
     * True while the white header with the tab strip is applied; starts false to match the hidden
     * strip set in onCreate.
     */
    private boolean isTab1LinNotLook;
    private int tabSize = 0;

    /**
     * Sizes the bottom spacer so the last visible section (checked 4, then 3, then 2) can scroll
     * up to sit under the strip: scroll view height minus that section's height minus 61dp,
     * floored at 0. Example: 1800 - 900 - 183 (61dp at density 3) = 717 px. With only section 1
     * visible the spacer stays 0.
     */
    private void initHeight() {
        int sv = mArmSv.getHeight();
        int fbA = DensityUtil.dip2px(EliminateMesActivity.this, 61);
        int fbS = 0;
        if (mTab4Lin.getVisibility() == View.VISIBLE) {
            fbS = sv - mTab4Lin.getHeight() - fbA;
        } else if (mTab3Lin.getVisibility() == View.VISIBLE) {
            fbS = sv - mTab3Lin.getHeight() - fbA;
        } else if (mTab2Lin.getVisibility() == View.VISIBLE) {
            fbS = sv - mTab2Lin.getHeight() - fbA;
        }
        if (fbS < 0) {
            fbS = 0;
        }
        // The cast requires mArmAddView's parent to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mArmAddView.getLayoutParams();
        layoutParams.height = fbS;
        mArmAddView.setLayoutParams(layoutParams);
    }

    /**
     * Fetches the order by Id and rebuilds the screen from it; it is also rerun on events, so
     * every field and listener is set again. onSuccess, onFile, onErrors and opne each call
     * qmuidismiss to close what qmuishow opened here.
     */
    private void getData(String Id) {
        Map<String, String> map = new HashMap<>();
        map.put("Id", Id);
        qmuishow("正在获取数据");
        MyHttpUtils.doPostToken(this, MyUrl.Url_GetAssetsBug, map, new DataBack() {
            @Override
            public void onSuccess(DataBase b) {
                // The payload is parsed from the string form of b.getData(), so getData() is
                // expected to hold the order's JSON.
                mMesBean = getMyGson().fromJson("" + b.getData(), EliminateMesBean.class);

                // Status 1: only the reporter gets the revoke action in the title bar and the
                // dispatch button; any other user sees no action bar.
                if (mMesBean.getStatus() == 1) {
                    mTab10.setText("未派单");
                    mTab10.setTextColor(Color.parseColor("#ffffff"));
                    mTab10.setBackgroundResource(R.mipmap.ic_label5);
                    if (mUserBean.getId().equals(mMesBean.getReporterId())) {
                        mTitleRight.setVisibility(View.VISIBLE);
                        mTitleRight.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                undoRepair(Id, number);
                            }
                        });

                        mLoginBtnLin.setVisibility(View.VISIBLE);
                        mAaBtn.setText("派单");
                        mAaBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                EliminateSendActivity.start(EliminateMesActivity.this, Id);
                            }
                        });
                    } else {
                        mLoginBtnLin.setVisibility(View.GONE);
                    }
                } else {
                    // Any other status hides the revoke action, so revoking is only possible
                    // before dispatch.
                    mTitleRight.setVisibility(View.GONE);
                    mTab10.setText("已派单");
                    mTab10.setTextColor(Color.parseColor("#3881FF"));
                    mTab10.setBackgroundResource(R.mipmap.ic_label6);
                }
                mTab11.setText(mMesBean.getReportTime());
                mTab12.setText(mMesBean.getReportTenantName());
                mTab13.setText(mMesBean.getReporter());
                mTab14.setText(mMesBean.getRankName());
                // An empty tenant name hides the link; otherwise tapping it starts navigation to
                // the order's latitude and longitude, using the shown name as the destination
                // label.
                if (mMesBean.getTenantName().length() == 0) {
                    mTab15.setVisibility(View.GONE);
                } else {
                    mTab15.setText(mMesBean.getTenantName());
                    mTab15.setVisibility(View.VISIBLE);
                    mTab15.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            openAddress(EliminateMesActivity.this, mTab15.getText().toString().trim(), mMesBean.getLatitude(), mMesBean.getLongitude());
                        }
                    });
                }
                mTab16.setText(mMesBean.getAssetsName());
                mTab17.setText(mMesBean.getDetecter());
                mTab18.setText(mMesBean.getDetectTime());
                mTab19.setText(mMesBean.getDescription());
                mTab110.setText(mMesBean.getNo());
                // Up to three thumbnails are loaded. Unused slots are set INVISIBLE, not GONE, so
                // they keep their space in the row: one image hides slots 2 and 3, two images hide
                // slot 3. Each tap opens the full list with a 1-based index; images past the third
                // are reachable only from the viewer.
                if (mMesBean.getImgList().size() == 0) {
                    mTab111Lin.setVisibility(View.GONE);
                } else {
                    mTab111Lin.setVisibility(View.VISIBLE);
                    if (mMesBean.getImgList().size() > 0) {
                        Glide.with(EliminateMesActivity.this).load(MyUrl.getHttpUrl(mMesBean.getImgList().get(0)))
                                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                .into(mTab111Img1);
                        mTab111Img1.setVisibility(View.VISIBLE);
                        if (mMesBean.getImgList().size() == 1) {
                            mTab111Img2.setVisibility(View.INVISIBLE);
                            mTab111Img3.setVisibility(View.INVISIBLE);
                        }
                        mTab111Img1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                new ShowBigImage().show(EliminateMesActivity.this, mMesBean.getImgList(), 1);
                            }
                        });
                    }
                    if (mMesBean.getImgList().size() > 1) {
                        Glide.with(EliminateMesActivity.this).load(MyUrl.getHttpUrl(mMesBean.getImgList().get(1)))
                                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                .into(mTab111Img2);
                        mTab111Img2.setVisibility(View.VISIBLE);
                        if (mMesBean.getImgList().size() == 2) {
                            mTab111Img3.setVisibility(View.INVISIBLE);
                        }
                        mTab111Img2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                new ShowBigImage().show(EliminateMesActivity.this, mMesBean.getImgList(), 2);
                            }
                        });
                    }
                    if (mMesBean.getImgList().size() > 2) {
                        Glide.with(EliminateMesActivity.this).load(MyUrl.getHttpUrl(mMesBean.getImgList().get(2)))
                                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                .into(mTab111Img3);
                        mTab111Img3.setVisibility(View.VISIBLE);
                        mTab111Img3.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                new ShowBigImage().show(EliminateMesActivity.this, mMesBean.getImgList(), 3);
                            }
                        });
                    }
                }

                // The defect section is shown for every status once data arrives.
                mTab1Lin.setVisibility(View.VISIBLE);

                // Sections build up by status: 2 or more adds dispatch, 3 or more adds
                // elimination, and 4 adds acceptance.
                if (mMesBean.getStatus() >= 2) {
                    mTab2Lin.setVisibility(View.VISIBLE);
                    mTab21.setText(mMesBean.getAssignTime());
                    mTab22.setText(mMesBean.getAssignerName());
                    if (mMesBean.getAssignerPhone().length() == 0) {
                        mTab23.setVisibility(View.GONE);
                    } else {
                        // The shown text is produced by User.getMiPhone, while the click dials the
                        // raw assigner number.
                        mTab23.setText(User.getMiPhone(mMesBean.getAssignerPhone()));
                        mTab23.setVisibility(View.VISIBLE);
                        mTab23.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                putPhone(mMesBean.getAssignerPhone());
                            }
                        });
                    }
                    mTab24.setText(mMesBean.getProcessDue());
                    mTab25.setText(mMesBean.getProcessor());
                    if (mMesBean.getProcessorPhone().length() == 0) {
                        mTab26.setVisibility(View.GONE);
                    } else {
                        mTab26.setText(User.getMiPhone(mMesBean.getProcessorPhone()));
                        mTab26.setVisibility(View.VISIBLE);
                        mTab26.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                putPhone(mMesBean.getProcessorPhone());
                            }
                        });
                    }
                }

                // Status 2: only the assigned processor gets the eliminate button, which passes
                // the tenant id and name on to the next screen.
                if (mMesBean.getStatus() == 2) {
                    mTab20.setText("待消缺");
                    mTab20.setTextColor(Color.parseColor("#ffffff"));
                    mTab20.setBackgroundResource(R.mipmap.ic_label5);
                    if (mUserBean.getId().equals(mMesBean.getProcessorId())) {
                        mLoginBtnLin.setVisibility(View.VISIBLE);
                        mAaBtn.setText("消缺");
                        mAaBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                EliminateDefectsActivity.start(EliminateMesActivity.this, Id, mMesBean.getTenantId(), mMesBean.getTenantName());
                            }
                        });
                    } else {
                        mLoginBtnLin.setVisibility(View.GONE);
                    }

                    // Deferred with post so initHeight runs after the just-revealed sections have
                    // been measured; called directly it would read old heights.
                    mTab2Lin.post(new Runnable() {
                        @Override
                        public void run() {
                            initHeight();
                        }
                    });
                } else {
                    // Any status other than 2 labels this badge as done, even when the section
                    // itself stays hidden for status 1.
                    mTab20.setText("已消缺");
                    mTab20.setTextColor(Color.parseColor("#3881FF"));
                    mTab20.setBackgroundResource(R.mipmap.ic_label6);
                }

                if (mMesBean.getStatus() >= 3) {
                    mTab3Lin.setVisibility(View.VISIBLE);
                    mTab31.setText(mMesBean.getProcessTime());
                    mTab32.setText(mMesBean.getRealProcessor());
                    mTab33.setText(mMesBean.getReceiver());
                    mTab34.setText(mMesBean.isIsProcessed() ? "已消缺" : "未消缺");
                    mTab35.setText(mMesBean.getRealAssetsName());
                    mTab36.setText(mMesBean.getReason());
                    mTab37.setText(mMesBean.getStatement());
                }

                // Status 3: only the receiver gets the accept button.
                if (mMesBean.getStatus() == 3) {
                    mTab30.setText("待验收");
                    mTab30.setTextColor(Color.parseColor("#ffffff"));
                    mTab30.setBackgroundResource(R.mipmap.ic_label5);
                    if (mUserBean.getId().equals(mMesBean.getReceiverId())) {
                        mLoginBtnLin.setVisibility(View.VISIBLE);
                        mAaBtn.setText("验收");
                        mAaBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                EliminateAcceptanceActivity.start(EliminateMesActivity.this, Id);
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
                    mTab30.setText("已验收");
                    mTab30.setTextColor(Color.parseColor("#3881FF"));
                    mTab30.setBackgroundResource(R.mipmap.ic_label6);
                }

                // Status 4 is final: the acceptance section is shown and the action bar is hidden
                // for everyone.
                if (mMesBean.getStatus() == 4) {
                    mTab40.setText("已完成");
                    mTab40.setTextColor(Color.parseColor("#3881FF"));
                    mTab40.setBackgroundResource(R.mipmap.ic_label6);
                    mTab4Lin.setVisibility(View.VISIBLE);
                    mTab41.setText(mMesBean.getReceiveTime());
                    mTab42.setText(mMesBean.getRealReceiver());
                    mTab43.setText(mMesBean.isIsReceived() ? "合格" : "不合格");
                    mTab44.setText(!mMesBean.isIsRealProcessed() ? "未消缺" : "已消缺");
                    mTab45.setText(mMesBean.getSituation());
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

            // Server-side failure: shows the server's message; the screen stays in whatever state
            // it had.
            @Override
            public void onFile(DataBase b) {
                qmuidismiss();
                show(b.getErrormsg());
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
            @Override
            public void opne() {
                qmuidismiss();
            }
        });
    }

    /**
     * Asks for confirmation first; on confirm it posts the remove request for Id and, on success,
     * broadcasts code 26, returns RESULT_OK carrying number, and closes this screen.
     */
    private void undoRepair(String Id, int number) {
        ShowTwoTitle showTwoTitle = new ShowTwoTitle("返回", "确定");
        showTwoTitle.setOnClick(new ShowTwoTitle.addClickEvents() {
            @Override
            public void onClickDetermine() {
                qmuishow("正在撤销");

                Map<String, String> map = new HashMap<>();
                map.put("Id", Id);
                MyHttpUtils.doPostToken(EliminateMesActivity.this, MyUrl.Url_RemoveAssetsBug, map, new DataBack() {
                    @Override
                    public void onSuccess(DataBase b) {
                        show("撤销成功");
                        EventBus.getDefault().post(new Evenbus(26, "", ""));
                        setResult(RESULT_OK, new Intent().putExtra("number", number));
                        finish();
                    }

                    @Override
                    public void onFile(DataBase b) {
                        qmuidismiss();
                        // Failures keep the screen open and show a tip anchored at the top spacer
                        // view.
                        qmuiTipShow(b.getErrormsg(), 2, mAarTopView);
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
                }, new MyHttpUtils.OnIsWifiProxyOpen() {
                    @Override
                    public void opne() {
                        qmuidismiss();
                    }
                });
            }

            @Override
            public void onClickCancel() {

            }
        });
        showTwoTitle.show(this, "提示", "是否确认撤销缺陷工单？");
    }


    /**
     * 使用已安装的地图应用开始导航
     *
     * @param context       上下文
     * @param tenantAdds    站点地址
     * @param latitude      站点纬度
     * @param longitude     站点经度
     */
    public void openAddress(Context context, String tenantAdds, double latitude, double longitude) {
        //百度地图
        if (MapUtil.isBaiduMapInstalled()) {
            // Apps are checked in a fixed order and only the first installed one is opened; the
            // start point goes in as 0.0, 0.0 with a null name, and the destination is the site.
            MapUtil.openBaiDuNavi(context, 0.0, 0.0, null, latitude, longitude, tenantAdds);
        }
        //高德地图
        else if (MapUtil.isGdMapInstalled()) {
            MapUtil.openGaoDeNavi(context, 0.0, 0.0, null, latitude, longitude, tenantAdds);
        }
        //腾讯地图
        else if (MapUtil.isTencentMapInstalled()) {
            MapUtil.openTencentMap(context, 0.0, 0.0, null, latitude, longitude, tenantAdds);
        } else {
            // Reached only when none of the three checks finds an installed app.
            qmuiTipShow("您未安装百度地图，请安装后在试", 2, mAarTopView);
        }
    }

    @Subscribe
    public void onEventMainThread(Evenbus evenbus) {
        int i = evenbus.getCode();
        // Codes 23, 24 and 25 trigger a full refetch; other codes, including the 26 this screen
        // posts, are ignored.
        if (i == 23 || i == 24 || i == 25) {
            getData(Id);
        }
    }

    /**
     * Holds the number across the permission request so onPermissionsGranted can dial it after the
     * user allows it.
     */
    private String mPhone = "";

    /**
     * Dials at once if CALL_PHONE is already granted; otherwise it requests it with code 10086,
     * and the dial happens in onPermissionsGranted.
     */
    public void putPhone(String phone) {
        mPhone = phone;
        if (EasyPermissions.hasPermissions(this, perms)) {
            if (mPhone != null && mPhone.length() > 0) {
                CallPhone(this, mPhone);
            }
        } else {
            EasyPermissions.requestPermissions(this, "请允许电话权限进行拨打客服电话", 10086, perms);
        }
    }

    public static final String[] perms = {Manifest.permission.CALL_PHONE};

    /**
     * Uses the CALL action, which places the call directly rather than opening the dialer, hence
     * the CALL_PHONE check in putPhone. An empty number returns without doing anything.
     */
    public static void CallPhone(Activity activity, String number) {
        if (number.length() == 0) {
            return;
        }
        Intent intent = new Intent();
        intent.setAction("android.intent.action.CALL");
        intent.setData(Uri.parse("tel:" + number));
        activity.startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding to EasyPermissions is what makes onPermissionsGranted and onPermissionsDenied
        // fire.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Only the request made by putPhone leads to a call, and only with the number it stored.
        if (requestCode == 10086) {
            if (mPhone != null && mPhone.length() > 0) {
                CallPhone(this, mPhone);
            }
        }
    }

    /**
     * A denial does nothing; mPhone keeps the last number until the next putPhone call.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
