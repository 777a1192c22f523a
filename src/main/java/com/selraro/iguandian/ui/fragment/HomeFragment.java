/*
 * Drives the home screen: it shows the selected tenant's name, then loads and renders that
 * tenant's banner, fee, repair, patrol, defect and consumption figures plus a consumption curve.
 * The tenant comes from the cTenantBean field, else from its JSON in Sp, else from the server, and
 * any of these paths ends in setTenantNameStr, which calls getData. getData fills adver_list for
 * the banner, the counters and the chart. The customer-service phone and the user profile are each
 * cached in a field, then in Sp, then fetched, and both share the same user endpoint. Camera (code
 * 1011) and phone (code 10086) permission requests come back through EasyPermissions to
 * onPermissionsGranted.
 */
package com.selraro.iguandian.ui.fragment;

import android.Manifest;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.selraro.iguandian.R;
import com.selraro.iguandian.base.BaseFragment;
import com.selraro.iguandian.bean.HomeBean;
import com.selraro.iguandian.bean.MineBean;
import com.selraro.iguandian.bean.TenantBean;
import com.selraro.iguandian.eventbus.Evenbus;
import com.selraro.iguandian.http.DataBack;
import com.selraro.iguandian.http.DataBase;
import com.selraro.iguandian.http.MyHttpUtils;
import com.selraro.iguandian.http.MyUrl;
import com.selraro.iguandian.http.User;
import com.selraro.iguandian.other.MyLoader;
import com.selraro.iguandian.other.Sp;
import com.selraro.iguandian.show.ShowPhone;
import com.selraro.iguandian.ui.MainActivity;
import com.selraro.iguandian.ui.NoneActivity;
import com.selraro.iguandian.ui.canuse.ColoredLabelXAxisRenderer;
import com.selraro.iguandian.ui.eliminate.EliminateActivity;
import com.selraro.iguandian.ui.home.GetUnitActivity;
import com.selraro.iguandian.ui.home.QRCodeActivity;
import com.selraro.iguandian.ui.home.WebViewActivity;
import com.selraro.iguandian.ui.patrol.PatrolActivity;
import com.selraro.iguandian.ui.repair.RepairActivity;
import com.selraro.iguandian.widget.Banner;
import com.selraro.iguandian.widget.CustomMPLineChartMarkerView;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import pub.devrel.easypermissions.EasyPermissions;

public class HomeFragment extends BaseFragment implements EasyPermissions.PermissionCallbacks {

    /**
     * Inflated view kept across view recreations, so onCreateView reuses it instead of inflating
     * again.
     */
    private View rootView;


    Unbinder unbinder;


    @BindView(R.id.fh_name)
    TextView mFhName;

    @BindView(R.id.fh_code)
    TextView mFhCode;
    @BindView(R.id.fh_top_lin)
    LinearLayout mFhTopLin;
    @BindView(R.id.home_sv)
    NestedScrollView mHomeSv;
    @BindView(R.id.fh_kefu)
    TextView mFhKefu;

    private boolean isScTop = true;

    @BindView(R.id.home_banner)
    Banner mHomeBanner;
    /**
     * Image URLs for the banner, rebuilt by initBanner in the same order as adver_list so a banner
     * position maps to the same banner entry.
     */
    private List<String> urlList;
    @BindView(R.id.fh_tab3_img1)
    ImageView mFhTab3Img1;
    @BindView(R.id.fh_tab3_bi1)
    TextView mFhTab3Bi1;
    @BindView(R.id.fh_tab3_text1)
    TextView mFhTab3Text1;
    @BindView(R.id.fh_tab3_img2)
    ImageView mFhTab3Img2;
    @BindView(R.id.fh_tab3_bi2)
    TextView mFhTab3Bi2;
    @BindView(R.id.fh_tab3_text2)
    TextView mFhTab3Text2;
    @BindView(R.id.fh_tab3_img3)
    ImageView mFhTab3Img3;
    @BindView(R.id.fh_tab3_bi3)
    TextView mFhTab3Bi3;
    @BindView(R.id.fh_tab3_text3)
    TextView mFhTab3Text3;
    @BindView(R.id.fh_tab3_img4)
    ImageView mFhTab3Img4;
    @BindView(R.id.fh_tab3_bi4)
    TextView mFhTab3Bi4;
    @BindView(R.id.fh_tab3_text4)
    TextView mFhTab3Text4;
    @BindView(R.id.fh_tab1_repair)
    LinearLayout mFhTab1Repair;
    @BindView(R.id.fh_tab1_patrol)
    LinearLayout mFhTab1Patrol;
    @BindView(R.id.fh_tab1_defects)
    LinearLayout mFhTab1Defects;
    @BindView(R.id.fh_tab1_more)
    LinearLayout mFhTab1More;
    @BindView(R.id.fh_tab2_text1)
    TextView mFhTab2Text1;
    @BindView(R.id.fh_tab2_text2)
    TextView mFhTab2Text2;
    @BindView(R.id.fh_tab4_1_text1)
    TextView mFhTab41Text1;
    @BindView(R.id.fh_tab4_1_text2)
    TextView mFhTab41Text2;
    @BindView(R.id.fh_tab4_1_text3)
    TextView mFhTab41Text3;
    @BindView(R.id.fh_tab4_2_text1)
    TextView mFhTab42Text1;
    @BindView(R.id.fh_tab4_2_text2)
    TextView mFhTab42Text2;
    @BindView(R.id.fh_tab4_2_text3)
    TextView mFhTab42Text3;
    @BindView(R.id.fh_tab4_3_text1)
    TextView mFhTab43Text1;
    @BindView(R.id.fh_tab4_3_text2)
    TextView mFhTab43Text2;
    @BindView(R.id.fh_tab4_3_text3)
    TextView mFhTab43Text3;
    @BindView(R.id.fh_tab5_text1)
    TextView mFhTab5Text1;
    @BindView(R.id.fh_tab5_text2)
    TextView mFhTab5Text2;
    @BindView(R.id.fh_tab5_text3)
    TextView mFhTab5Text3;
    @BindView(R.id.lineChart)
    LineChart lineChart;
    @BindView(R.id.fh_name_lin)
    LinearLayout mFhNameLin;

    /**
     * Last home payload parsed in getData; replaced on every successful load.
     */
    private HomeBean mHomeBean;
    /**
     * Stays null until getUsertData parses a profile; the repair, patrol and defect entries wait
     * on it.
     */
    MineBean mUserBean;
    /**
     * Built by initLineChart; the chart's selection listener passes the tapped x index to it.
     */
    private   ColoredLabelXAxisRenderer mColoredLabelXAxisRenderer;

    public static HomeFragment getInstance() {
        HomeFragment fragment = new HomeFragment();
        return fragment;
    }

    /**
     * Reuses the cached root, binds views, registers for EventBus and wires the listeners, then
     * starts the tenant, phone and user loads; every network result writes into the views bound
     * here.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated only once per fragment instance; later calls reuse the same tree with its
        // loaded data still in place.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_home, null);
        }
        //缓存的rootView需要判断是否已经被加过parent，如果有parent需要从parent删除，要不然会发生这个rootview已经有parent的错误。
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        // Binding has to run on every call because onDestroyView unbinds, even though rootView
        // itself is reused.
        unbinder = ButterKnife.bind(this, rootView);

        // Paired with the unregister in onDestroyView, so each view lifetime registers exactly
        // once.
        EventBus.getDefault().register(this);
        // Pushes the top bar down by MainActivity.H when MainActivity.isMainTop is set.
        if (MainActivity.isMainTop) {
            mFhTopLin.setPadding(0, MainActivity.H, 0, 0);
        }

        mHomeBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The position indexes adver_list, which getData fills in the same order
                // initBanner builds urlList, so a click matches the banner shown; an empty jump
                // target does nothing.
                if (adver_list.get(position).getJumpTarget().length() > 0) {
                    WebViewActivity.start(getActivity(), adver_list.get(position).getJumpTarget());
                }
            }
        });
        // Shows the tenant and indirectly starts the home data load; the phone lookup with false,
        // false only fills servicePhone and shows no dialog or spinner.
        setTenantName();
        getServicePhone(false, false);

        mHomeSv.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                String str[] = {"00", "0c", "19", "21", "33", "3f", "4c", "59", "66", "72", "7f", "8c", "99", "a5", "b2", "bf", "cc", "d8", "e5", "ff"};
                // Maps scroll distance to an index into the table above, one step per 17 px and
                // clamped to the last entry: scrollY 100 gives 100 / 17 = 5, and scrollY 340 or
                // more gives 20, clamped to 19.
                int s = scrollY / 17;
                if (s >= 20) {
                    s = 19;
                }
                // The chosen entry becomes the first two hex digits of an eight-digit colour,
                // which Color.parseColor reads as alpha, so the bar's opacity changes with
                // scrolling while the colour part stays fixed.
                mFhTopLin.setBackgroundColor(Color.parseColor("#" + str[s] + "3781FF"));
                mFhTopLin.setEnabled(false);
            }
        });
        // A tap asks for the phone with both flags set, so a spinner shows while it loads and the
        // dial dialog opens once a number is known.
        mFhKefu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getServicePhone(true, true);

            }
        });

        // Opens the unit picker; a change made there reaches this fragment as EventBus code 1,
        // handled in onEventMainThread.
        mFhNameLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GetUnitActivity.start(getActivity());
            }
        });

        // Opens the scanner at once if the camera permission in perms is already held.
        mFhCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Requested through this fragment with code 1011; onPermissionsGranted opens the
                // scanner for that code.
                if (EasyPermissions.hasPermissions(getActivity(), perms)) {
                    QRCodeActivity.start(getActivity());
                } else {
                    EasyPermissions.requestPermissions(HomeFragment.this,
                            "请授权相机权限进行二维码识别",
                            1011, perms);
                }
            }
        });

        // Preloads the user profile silently: no clicked view to replay and no spinner.
        getUsertData(null, false);

        return rootView;
    }



    /**
     * Empty means unknown; once set it short-circuits getServicePhone.
     */
    private String servicePhone = "";

    /**
     * Looks the number up in the field, then Sp, then the server; isljphone controls the spinner
     * and tips, and byjaj decides whether the dial dialog opens when the number is found.
     */
    private void getServicePhone(boolean isljphone, boolean byjaj) {


        // Fast path: a number known from an earlier call opens the dialog only if byjaj asks for
        // it.
        if (servicePhone.length() > 0) {
            if (byjaj) {
                putPhone();
            }
            return;
        }
        // The stored value may have been written by this method or by getUsertData, which saves
        // the profile telephone under the same key.
        servicePhone = "" + Sp.getParam(getActivity(), SP2_TENANT_STR_DATA, "");

        if (servicePhone.length() == 0) {
            getServicePhoneData(isljphone, byjaj);
        }

    }

    /**
     * Fetches the user profile and takes its telephone as the service number; each callback closes
     * the spinner only when isljphone opened it.
     */
    public void getServicePhoneData(boolean isljphone, boolean byjaj) {
        if (isljphone) {
            qmuishow("获取客服电话中");
        }
        MyHttpUtils.doPostToken(getActivity(), MyUrl.Url_GetUser11, new DataBack() {
            @Override
            public void onSuccess(DataBase back) {
                if (isljphone) {
                    qmuidismiss();
                }
                MineBean mineBean = getMyGson().fromJson("" + back.getData(), MineBean.class);
                servicePhone = mineBean.getTelephone();
                // A non-empty number is stored so later calls skip the request; an empty one
                // leaves servicePhone empty, so the next call asks again.
                if (servicePhone.length() > 0) {
                    Sp.setParam(getActivity(), SP2_TENANT_STR_DATA, mineBean.getTelephone());
                    if (byjaj) {
                        putPhone();
                    }
                    return;
                } else {
                    // The missing-number tip shows only for a user-started lookup, not the silent
                    // one from onCreateView.
                    if (isljphone) {
                        qmuiTipShow("未设置客服电话", 2, mFhKefu);
                    }
                }

            }

            @Override
            public void onFile(DataBase back) {
                if (isljphone) {
                    qmuidismiss();
                }
                show(back.getErrormsg());
            }

            @Override
            public void onErrors(Call call, Exception e, int id) {
                if (isljphone) {
                    qmuidismiss();
                }
                show("网络异常");
            }

            @Override
            public boolean onCurrency() {
                return true;
            }
        }, new MyHttpUtils.OnIsWifiProxyOpen() {
            @Override
            public void opne() {
                if (isljphone) {
                    qmuidismiss();
                }
            }
        });
    }

    /**
     * Sp key under which the chosen tenant is stored as JSON; setTenantName and onEventMainThread
     * read it.
     */
    public static final String SP_TENANT_STR_DATA = "SP_TENANT_STR_DATA";
    public static final String SP2_TENANT_STR_DATA = "SP_KEFU_HONE_STR_DATA";
    /**
     * Selected tenant; its id is the tenantId sent by getData, so it must be set before getData
     * runs.
     */
    TenantBean.ChildsBean cTenantBean;

    /**
     * Resolves the tenant from the field, then from Sp, then from the server; every path that ends
     * with a tenant goes through setTenantNameStr and so reloads the home data.
     */
    private void setTenantName() {

        if (cTenantBean != null) {
            setTenantNameStr();
        } else {
            String s = "" + Sp.getParam(getActivity(), SP_TENANT_STR_DATA, "");
            // With no stored tenant the name row is hidden until getGetstTenant finds one.
            if (s == null || s.length() == 0) {
                mFhNameLin.setVisibility(View.GONE);
                getGetstTenant();
            } else {
                cTenantBean = getMyGson().fromJson(s, TenantBean.ChildsBean.class);
                setTenantNameStr();
            }
        }
    }

    /**
     * Shows the tenant name and then triggers getData, so each call, including every time the
     * fragment is shown again, refreshes the whole screen.
     */
    private void setTenantNameStr() {
        String n = cTenantBean.getName();
        // Names over 12 characters are cut: a 15-character name shows its first 12 characters plus
        // "...".
        if (n.length() > 12) {
            n = n.substring(0, 12) + "...";
        }
        mFhName.setText(n);
        mFhNameLin.setVisibility(View.VISIBLE);
        getData();
    }

    /**
     * Fetches the tenant tree and picks a tenant when none is stored, showing a blocking spinner
     * that every callback closes.
     */
    private void getGetstTenant() {
        qmuishow("正在获取数据");

        MyHttpUtils.doPostToken(getActivity(), MyUrl.URL_GetstTenant, new DataBack() {
            @Override
            public void onSuccess(DataBase back) {
                qmuidismiss();
                // Scans the groups in order and takes the first child of the first group that has
                // any children; groups without children are skipped.
                List<TenantBean> lt = getMyGson().fromJsons("" + back.getData(), TenantBean.class);
                if (lt.size() > 0) {
                    for (int i = 0; i < lt.size(); i++) {
                        TenantBean lv2 = lt.get(i);
                        if (lv2.getChilds().size() > 0) {
                            cTenantBean = lv2.getChilds().get(0);
                            Sp.setParam(getActivity(), SP_TENANT_STR_DATA, getMyGson().toJson(cTenantBean));

                            // cTenantBean is now set, so this takes the branch that shows the name
                            // and loads home data rather than fetching again.
                            setTenantName();
                            return;
                        }
                    }
                }
                // Reached when the list is empty or no group has a child, so the name row stays
                // hidden.
                qmuiTipShow("未配置用电单位", 2, mFhName);

            }

            @Override
            public void onFile(DataBase back) {
                qmuidismiss();

                show(back.getErrormsg());
            }

            @Override
            public void onErrors(Call call, Exception e, int id) {
                qmuidismiss();

                show("网络异常");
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

    /**
     * Posts the current tenant id and spreads the HomeBean result over the banner, the counters,
     * the four month-on-month fee rows and the line chart.
     */
    public void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("tenantId", cTenantBean.getId());
        MyHttpUtils.doPost(getActivity(), MyUrl.URL_HomeGet, map, new DataBack() {
            @Override
            public void onSuccess(DataBase back) {
                // Cleared before refilling so banner positions never point at entries from an
                // earlier load.
                adver_list.clear();

                mHomeBean = getMyGson().fromJson("" + back.getData(), HomeBean.class);

                adver_list.addAll(mHomeBean.getBanners());
                initBanner(adver_list);

                mFhTab2Text1.setText(User.formatDouble(mHomeBean.getTotalContractCapacity()));
                mFhTab2Text2.setText(User.formatDouble(mHomeBean.getSwitchingRoomCount()));

                mFhTab3Text1.setText(User.formatDouble(mHomeBean.getBaseFee()));
                mFhTab3Text2.setText(User.formatDouble(mHomeBean.getDegreeFee()));
                mFhTab3Text3.setText(User.formatDouble(mHomeBean.getPowerAdjustmentFee()));
                mFhTab3Text4.setText(User.formatDouble(mHomeBean.getTotalFee()));

                // The sign decides the style: zero or more uses the rise icon and the first
                // colour, less than zero uses the fall icon and the second colour.
                if (mHomeBean.getBaseFeeOverRatio() >= 0) {
                    String s = "比上月 <font color='#FB684E'>" + User.formatDouble(mHomeBean.getBaseFeeOverRatio()) + "%</font>";
                    mFhTab3Img1.setImageResource(R.mipmap.ic_rise);
                    mFhTab3Bi1.setText(Html.fromHtml(s));
                } else {
                    // The negative ratio is negated so the text shows a magnitude; -12.5 is
                    // formatted as 12.5 next to the fall icon. The three blocks below follow the
                    // same pattern.
                    String s = "比上月 <font color='#7AEA5A'>" + User.formatDouble(-mHomeBean.getBaseFeeOverRatio()) + "%</font>";
                    mFhTab3Img1.setImageResource(R.mipmap.ic_fall);
                    mFhTab3Bi1.setText(Html.fromHtml(s));
                }

                if (mHomeBean.getDegreeFeeOverRatio() >= 0) {
                    String s = "比上月 <font color='#FB684E'>" + User.formatDouble(mHomeBean.getDegreeFeeOverRatio()) + "%</font>";
                    mFhTab3Img2.setImageResource(R.mipmap.ic_rise);
                    mFhTab3Bi2.setText(Html.fromHtml(s));
                } else {
                    String s = "比上月 <font color='#7AEA5A'>" + User.formatDouble(-mHomeBean.getDegreeFeeOverRatio()) + "%</font>";
                    mFhTab3Img2.setImageResource(R.mipmap.ic_fall);
                    mFhTab3Bi2.setText(Html.fromHtml(s));
                }

                if (mHomeBean.getPowerAdjustmentFeeOverRatio() >= 0) {
                    String s = "比上月 <font color='#FB684E'>" + User.formatDouble(mHomeBean.getPowerAdjustmentFeeOverRatio()) + "%</font>";
                    mFhTab3Img3.setImageResource(R.mipmap.ic_rise);
                    mFhTab3Bi3.setText(Html.fromHtml(s));
                } else {
                    String s = "比上月 <font color='#7AEA5A'>" + User.formatDouble(-mHomeBean.getPowerAdjustmentFeeOverRatio()) + "%</font>";
                    mFhTab3Img3.setImageResource(R.mipmap.ic_fall);
                    mFhTab3Bi3.setText(Html.fromHtml(s));
                }

                if (mHomeBean.getTotalFeeOverRatio() >= 0) {
                    String s = "比上月 <font color='#FB684E'>" + User.formatDouble(mHomeBean.getTotalFeeOverRatio()) + "%</font>";
                    mFhTab3Img4.setImageResource(R.mipmap.ic_rise);
                    mFhTab3Bi4.setText(Html.fromHtml(s));
                } else {
                    String s = "比上月 <font color='#7AEA5A'>" + User.formatDouble(-mHomeBean.getTotalFeeOverRatio()) + "%</font>";
                    mFhTab3Img4.setImageResource(R.mipmap.ic_fall);
                    mFhTab3Bi4.setText(Html.fromHtml(s));
                }
                //本月报修
                mFhTab41Text1.setText(User.formatDouble(mHomeBean.getRepairThisMonth().getUserReportCount()));
                mFhTab41Text2.setText(User.formatDouble(mHomeBean.getRepairThisMonth().getBugWarningCount()));
                mFhTab41Text3.setText(User.formatDouble(mHomeBean.getRepairThisMonth().getTotalCount()));
                //本月巡视
                mFhTab42Text1.setText(User.formatDouble(mHomeBean.getPatrolThisMonth().getTemporaryCount()));
                mFhTab42Text2.setText(User.formatDouble(mHomeBean.getPatrolThisMonth().getRegularCount()));
                mFhTab42Text3.setText(User.formatDouble(mHomeBean.getPatrolThisMonth().getTotalCount()));

                //本月缺陷
                mFhTab43Text1.setText(User.formatDouble(mHomeBean.getWarningThisMonth().getUnProcessedCount()));
                mFhTab43Text2.setText(User.formatDouble(mHomeBean.getWarningThisMonth().getProcessedCount()));
                mFhTab43Text3.setText(User.formatDouble(mHomeBean.getWarningThisMonth().getTotalCount()));

                mFhTab5Text1.setText(User.formatDouble(mHomeBean.getQuantityThisMonth()));
                mFhTab5Text2.setText(User.formatDouble(mHomeBean.getQuantityLastMonth()));
                mFhTab5Text3.setText(User.formatDouble(mHomeBean.getQuantityThisYear()));

                // The chart is rebuilt from scratch on each load, including a new axis renderer
                // and marker.
                initLineChart(mHomeBean.getQuantityCurve());
            }

            @Override
            public void onFile(DataBase back) {
                show(back.getErrormsg());
            }

            @Override
            public void onErrors(Call call, Exception e, int id) {
                show("网络异常");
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

    /**
     * Banner entries from the last load, indexed by the banner click listener.
     */
    List<HomeBean.BannersBean> adver_list = new ArrayList<>();

    /**
     * Turns each banner's path into a full URL through MyUrl.getHttpUrl, keeping list order, then
     * configures and restarts the banner.
     */
    private void initBanner(List<HomeBean.BannersBean> list) {
        if (urlList == null) {
            urlList = new ArrayList<>();
        }
        // The URL list object is kept and emptied, so an earlier load's images are dropped before
        // the new ones are added.
        if (urlList.size() > 0) {
            urlList.clear();
        }
        for (int i = 0; i < list.size(); i++) {
            urlList.add(MyUrl.getHttpUrl(list.get(i).getUrl()));
        }

        mHomeBanner.setBannerStyle(1);

        //设置图片加载器
        mHomeBanner.setImageLoader(new MyLoader());
        //设置图片集合
        mHomeBanner.setImages(urlList);
        //设置banner动画效果
        mHomeBanner.setBannerAnimation(Transformer.DepthPage);
        mHomeBanner.isAutoPlay(true);
        //设置轮播时间
        mHomeBanner.setDelayTime(3500);

        //设置指示器位置（当banner模式中有指示器时）
        mHomeBanner.setIndicatorGravity(6);
        //banner设置方法全部调用完毕时最后调用
        mHomeBanner.start();
    }

    /**
     * Undoes what onCreateView set up; rootView itself is kept, so the next onCreateView binds and
     * registers again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEventMainThread(Evenbus mEventBus) {
        // Code 1 re-reads the tenant from Sp even when cTenantBean is set, so a tenant stored
        // elsewhere replaces the current one and the screen reloads; other codes are ignored.
        switch (mEventBus.getCode()) {
            case 1:
                String s = "" + Sp.getParam(getActivity(), SP_TENANT_STR_DATA, "");
                if (s == null || s.length() == 0) {
                    mFhNameLin.setVisibility(View.GONE);
                    getGetstTenant();
                } else {
                    cTenantBean = getMyGson().fromJson(s, TenantBean.ChildsBean.class);
                    setTenantNameStr();
                }
                break;
        }
    }

    /**
     * The repair, patrol and defect entries need mUserBean; "more" opens a placeholder screen at
     * once.
     */
    @OnClick({R.id.fh_tab1_defects, R.id.fh_tab1_more, R.id.fh_tab1_patrol, R.id.fh_tab1_repair})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.fh_tab1_defects:
                // Without a profile the click is passed to getUsertData, which loads the profile
                // and replays this same click; since mUserBean is then set, the replay opens the
                // screen.
                if (mUserBean == null) {
                    getUsertData(view, true);
                } else {
                    EliminateActivity.start(getActivity());
                }
                break;
            case R.id.fh_tab1_more:
                NoneActivity.start(getActivity(), "更多");
                break;
            case R.id.fh_tab1_patrol:
                if (mUserBean == null) {
                    getUsertData(view, true);
                } else {
                    PatrolActivity.start(getActivity());
                }
                break;
            case R.id.fh_tab1_repair:
                if (mUserBean == null) {
                    getUsertData(view, true);
                } else {
                    RepairActivity.start(getActivity());
                }
                break;
        }
    }

    /**
     * Camera permission checked before opening the QR scanner.
     */
    public static String[] perms = {Manifest.permission.CAMERA};

    /**
     * Opens the dial dialog when the permissions in MineFragment.perms are held; otherwise asks
     * for them with code 10086 and onPermissionsGranted opens the dialog after a grant.
     */
    public void putPhone() {
        if (EasyPermissions.hasPermissions(getActivity(), MineFragment.perms)) {
            ShowPhone showPhone = new ShowPhone();
            showPhone.show(getActivity(), servicePhone, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MineFragment.CallPhone(getActivity(), servicePhone);
                }
            });
        } else {
            EasyPermissions.requestPermissions(HomeFragment.this,
                    "请允许电话权限进行拨打客服电话", 10086, MineFragment.perms);
        }
    }

    /**
     * Re-runs the tenant lookup whenever the fragment is shown again, and that reloads the home
     * data.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            setTenantName();
        }
    }

    /**
     * Passes the result to EasyPermissions, which then calls onPermissionsGranted or
     * onPermissionsDenied on this fragment.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Finishes the action that asked for the permission, matched by request code: 10086 for the
     * phone dialog and 1011 for the scanner.
     */
    @Override
    public void onPermissionsGranted(int i, List<String> list) {
        if (i == 10086) {
            // The dialog opens only if a number is already known; the grant itself does not fetch
            // one.
            if (servicePhone.length() > 0) {
                ShowPhone showPhone = new ShowPhone();
                showPhone.show(getActivity(), servicePhone, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MineFragment.CallPhone(getActivity(), servicePhone);
                    }
                });
            }
        } else if (i == 1011) {
            QRCodeActivity.start(getActivity());
        }
    }

    @Override
    public void onPermissionsDenied(int i, List<String> list) {

    }

    /**
     * 设置图表数据
     *
     * @param dataBean bean
     */
    private void initLineChart(HomeBean.QuantityCurveBean dataBean) {

        // Builds one entry per curve value, using the list index as x, so x axis labels are looked
        // up by that same index in getXAxis.
        lineChart.setDrawBorders(false);//是否在折线图上添加边框
        // 设置数据
        List<Entry> entries = new ArrayList<>();
        // -10000 marks that no value has been seen yet; the first value replaces it and later
        // values replace it only when larger.
        float max = -10000;
        for (int i = 0; i < dataBean.getValue().size(); i++) {
            if (max == -10000) {
                max = dataBean.getValue().get(i);
            } else {
                if (max < dataBean.getValue().get(i)) {
                    max = dataBean.getValue().get(i);
                }
            }
            entries.add(new Entry(i, dataBean.getValue().get(i)));
        }
        LineDataSet lineDataSet = new LineDataSet(entries, "");
        lineDataSet.setHighLightColor(Color.parseColor("#00000000"));
        lineDataSet.setColor(Color.parseColor("#3781FF"));
        lineDataSet.setLineWidth(2f);
        lineDataSet.setDrawCircles(false);
        // The curve is smoothed without point circles, and the transparent highlight colour hides
        // the highlight lines when a point is tapped.
        lineDataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        // 填充曲线下面的区域。
        lineDataSet.setDrawFilled(true);
        // The area under the line is filled with a drawable; the fill formatter further down sets
        // where the fill stops.
        lineDataSet.setFillDrawable(getResources().getDrawable(R.drawable.fade_orange));

        LineData lineData = new LineData(lineDataSet);

        lineChart.setNoDataText("暂无数据");
        /*
         * 设置是否显示数据点的值  默认:true
         */
        lineData.setDrawValues(false);

        /* 设置X坐标轴 */
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setDrawAxisLine(false);
        xAxis.setTextColor(Color.parseColor("#999999"));
        xAxis.setTextSize(11f);
        xAxis.setAxisLineColor(Color.TRANSPARENT);
        xAxis.setAxisLineWidth(0f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);

        // Keeps the tapped x index in xClickItem and passes it to the axis renderer; clearing the
        // selection passes -100.
        lineChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                xClickItem = (int) e.getX();
                mColoredLabelXAxisRenderer.setChickItem(xClickItem);
            }

            @Override
            public void onNothingSelected() {
                xClickItem = -100;
                mColoredLabelXAxisRenderer.setChickItem(xClickItem);
            }
        });
        // Created after the listener is set, but the listener reads the field only when a tap
        // happens, by which time it is assigned.
        mColoredLabelXAxisRenderer = new ColoredLabelXAxisRenderer(lineChart.getViewPortHandler(),
                lineChart.getXAxis(), lineChart.getTransformer(YAxis.AxisDependency.LEFT));
        lineChart.setXAxisRenderer(mColoredLabelXAxisRenderer);

        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The index must be valid for getXAxis. Slashes become dashes, and a label with at
                // least three dash parts becomes its second and third parts, each padded to two
                // digits: "Y/3/7" becomes "03/07". Labels with fewer parts come back with dashes
                // only, so "3/7" becomes "3-7".
                String x1 = dataBean.getXAxis().get((int) value).replace("/", "-");
                String[] xx = x1.split("-");
                if (xx.length >= 3) {
                    String x11 = xx[1];
                    if (x11.length() == 1) {
                        x11 = "0" + x11;
                    }

                    String x12 = xx[2];
                    if (x12.length() == 1) {
                        x12 = "0" + x12;
                    }
                    x1 = x11 + "/" + x12;
                }
                return x1;
            }
        });

        /* 设置左边Y轴 */
        YAxis leftYAxis = lineChart.getAxisLeft();
        // The fill reaches down to the left axis minimum, which is set to 0 below, so the shaded
        // area starts at zero.
        lineDataSet.setFillFormatter(new IFillFormatter() {
            @Override
            public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                return leftYAxis.getAxisMinimum();
            }
        });
        /* 获得右边的轴线 */
        YAxis rightYAxis = lineChart.getAxisRight();
        //设置图表右边的y轴禁用
        rightYAxis.setAxisLineColor(Color.TRANSPARENT);
        rightYAxis.setAxisLineWidth(0f);

        rightYAxis.setEnabled(false);

        leftYAxis.setDrawGridLines(true);
        leftYAxis.setAxisMinimum(0);

        leftYAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Drops trailing zeros: 5.0 shows as "5", and 2.345 shows as "2.35" after
                // rounding.
                return new DecimalFormat("0.##").format(value);
            }
        });

        //禁用图例
        lineChart.getLegend().setEnabled(false);
        //不显示图表的描述
        Description description = new Description();
        description.setEnabled(false);
        lineChart.setDescription(description);

        // The marker shows the tapped point's data on the chart.
        CustomMPLineChartMarkerView mv = new CustomMPLineChartMarkerView(getActivity());
        mv.setChartView(lineChart);// 设置点击折线点显示数据
        lineChart.setMarker(mv);

        //获取左边的轴线
        YAxis yAxisLeft = lineChart.getAxisLeft();
        yAxisLeft.setGridColor(Color.parseColor("#E6E6E6"));
        yAxisLeft.setTextColor(Color.parseColor("#999999"));
        yAxisLeft.setTextSize(11);
        yAxisLeft.setDrawAxisLine(false);

        // Data is set only after axes, formatters and renderer are configured, and invalidate
        // redraws with them.
        lineChart.setData(lineData);
        //刷新图表
        lineChart.invalidate();

        // Zoom is turned off on both axes.
        lineChart.setScaleXEnabled(false);
        lineChart.setScaleYEnabled(false);

    }

    /**
     * -100 means no point is selected.
     */
    private int xClickItem = -100;

    /**
     * Loads the user profile from Sp or the server into mUserBean, then replays the click on view
     * if one was given; isEnd decides whether a spinner is shown while the request runs.
     */
    public void getUsertData(View view, boolean isEnd) {
        // A stored profile is used without a request, so after the first successful fetch later
        // calls stay local.
        String s = (String) Sp.getParam(getActivity(), "mine_user_data_str", "");
        if (s != null && s.length() > 0) {
            mUserBean = getMyGson().fromJson(s, MineBean.class);
            if (view != null) {
                onViewClicked(view);
            }

        } else {
            if (isEnd) {
                qmuishow("正在获取用户信息");
            }
            MyHttpUtils.doPostToken(getActivity(), MyUrl.Url_GetUser11, new DataBack() {
                @Override
                public void onSuccess(DataBase back) {
                    mUserBean = getMyGson().fromJson("" + back.getData(), MineBean.class);
                    // Saves the telephone under the same key getServicePhone reads, so a later
                    // phone lookup can take it from Sp instead of the network.
                    Sp.setParam(getActivity(), SP2_TENANT_STR_DATA, mUserBean.getTelephone());

                    // The raw JSON is stored so the next call takes the local branch above.
                    Sp.setParam(getActivity(), "mine_user_data_str", "" + back.getData());
                    if (view != null) {
                        onViewClicked(view);
                    }
                    if (isEnd) {
                        qmuidismiss();
                    }
                }

                @Override
                public void onFile(DataBase back) {
                    if (isEnd) {
                        qmuidismiss();
                    }
                    show(back.getErrormsg());
                }

                @Override
                public void onErrors(Call call, Exception e, int id) {
                    if (isEnd) {
                        qmuidismiss();
                    }
                    show("网络异常");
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
}
