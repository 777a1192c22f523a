/*
 * Shows a paged list of records for one tenant over a chosen date range. The data is fetched by
 * POST and shown in a RecyclerView inside a pull-to-refresh layout. The two preset buttons set the
 * start date to this week's Monday or this month's first day, and the end date to today. The two
 * date labels open a picker for the start or the end date. Every such change sets page to 1 and
 * calls getData; load-more increments page and refresh resets it. Responses are dropped if page
 * has changed since the request, replace the list on page 1, and are appended otherwise.
 */
package com.selraro.iguandian.ui.canuse;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.selraro.iguandian.R;
import com.selraro.iguandian.base.BaseActivity;
import com.selraro.iguandian.base.MRvBaseViewHolder;
import com.selraro.iguandian.base.StatusBarUtil;
import com.selraro.iguandian.bean.GonLvBean;
import com.selraro.iguandian.http.DataBack;
import com.selraro.iguandian.http.DataBase;
import com.selraro.iguandian.http.MyHttpUtils;
import com.selraro.iguandian.http.MyUrl;
import com.selraro.iguandian.http.User;
import com.selraro.iguandian.show.ShowDate2;
import com.selraro.iguandian.widget.mRvLayoutManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class GonLvActivity extends BaseActivity {
    @BindView(R.id.title_left)
    LinearLayout mTitleLeft;
    @BindView(R.id.txt_title)
    TextView mTxtTitle;
    @BindView(R.id.agl_btn1)
    TextView mAglBtn1;
    @BindView(R.id.agl_btn2)
    TextView mAglBtn2;
    @BindView(R.id.isshow_lin)
    LinearLayout mIsshowLin;
    @BindView(R.id.apl_lv)
    RecyclerView mAplLv;
    @BindView(R.id.homepage_refreshLayout)
    SmartRefreshLayout mHomepageRefreshLayout;
    @BindView(R.id.agl_date1)
    TextView mAglDate1;
    @BindView(R.id.agl_date2)
    TextView mAglDate2;
    /**
     * The adapter is built on list, and getData changes that list in place before calling
     * notifyDataSetChanged.
     */
    private BaseQuickAdapter adpater;
    private mRvLayoutManager manager;
    private String tenantId = "";
    /**
     * The 1-based page number of the next or current request. Failed load-more requests move it
     * back.
     */
    private int page = 1;
    private final int pagesize = 30;
    /**
     * Rows shown by the adapter. It is cleared on a page-1 success and extended on later pages.
     */
    private List<GonLvBean> list = new ArrayList<>();
    /**
     * The current year, recorded on the first preset click and never changed afterwards. It is
     * passed to both date pickers.
     */
    private int year_old1 = -1;
    /**
     * year1, month1 and day1 are the end date, and year2, month2 and day2 are the start date.
     * Months are 1-based, as parsed from "MM". They stay -1 until onViewClicked first runs.
     */
    private int year1 = -1;
    private int month1 = -1;
    private int day1 = -1;
    private int year2 = -1;
    private int month2 = -1;
    private int day2 = -1;
    @BindView(R.id.aar_top_view)
    View mAarTopView;
    /**
     * The status bar height, set only when the transparent status bar was applied.
     */
    public static int H;
    public static boolean isMainTop = false;

    /**
     * 页面跳转
     */
    public static void start(Activity activity, String tenantId) {
        Intent intent = new Intent(activity, GonLvActivity.class);
        intent.putExtra("tenantId", tenantId);

        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gon_lv);
        ButterKnife.bind(this);
        // When the status bar is made transparent, the top spacer view is resized to the status
        // bar height so the title row is not drawn under it.
        isMainTop = StatusBarUtil.setTransparentForImageViewInFragment(this, null);
        if (isMainTop) {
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
        // This must run before onViewClicked below, because that call sends the first request and
        // getData puts tenantId into it.
        tenantId = getIntent().getExtras().getString("tenantId", "");
        // Fills both dates and both labels with the current week and sends the first request.
        // Without this, begin and end would be sent as "-1--1--1".
        onViewClicked(mAglBtn1);

        manager = new mRvLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        mAplLv.setLayoutManager(manager);
        // The adapter is created after the first request has already been sent; onSuccess checks
        // adpater for null before notifying it.
        adpater = new BaseQuickAdapter<GonLvBean, MRvBaseViewHolder>(R.layout.item_gonlv_item, list) {
            @Override
            protected void convert(MRvBaseViewHolder helper, GonLvBean item) {
                // Each row shows the creation time and three numeric fields, each passed through
                // User.formatDouble.
                helper.setText(R.id.igi_1, item.getCreateTime());
                helper.setText(R.id.igi_2, User.formatDouble(item.getEPPH()));
                helper.setText(R.id.igi_3, User.formatDouble(item.getEQPH()));
                helper.setText(R.id.igi_4, User.formatDouble(item.getPowerFactor()));
            }
        };
        mAplLv.setAdapter(adpater);

        mHomepageRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is incremented before getData so the request and its captured reqPage carry
                // the new number; a failure moves it back.
                page++;
                getData();
            }
        });
        mHomepageRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes a successful response replace the list instead of appending
                // to it.
                page = 1;
                getData();
            }
        });
    }

    public void getData() {
        Map<String, String> mMap = new HashMap<>();
        mMap.put("tenantId", tenantId);
        mMap.put("PageNo", page + "");
        // Captures the page of this request so the callbacks can tell whether the user has moved
        // on before the response arrives.
        final int reqPage = page;
        mMap.put("PageSize", "30");
        // Month and day are sent without zero padding, so month 3 and day 4 go out as "-3-4".
        // begin comes from the start fields and end from the end fields.
        mMap.put("begin", year2 + "-" + month2 + "-" + day2);
        mMap.put("end", year1 + "-" + month1 + "-" + day1);
        MyHttpUtils.doPostToken(this, MyUrl.Url_GetElectricPowerFactorSituationElectric, mMap, new DataBack() {

            @Override
            public void onSuccess(DataBase base) {
                // Drops stale responses. For example, a load-more for page 2 is pending when the
                // user pulls to refresh, which sets page to 1. When page 2's response arrives,
                // reqPage 2 differs from page 1, and it is ignored.
                if (reqPage != page) {
                    return;
                }
                List<GonLvBean> list = getMyGson().fromJsons(base.getData() + "", GonLvBean.class);
                // A first-page response replaces the rows and turns load-more back on after an
                // earlier end of data.
                if (page == 1) {
                    GonLvActivity.this.list.clear();
                    mHomepageRefreshLayout.setNoMoreData(false);
                }
                if (list.size() > 0) {
                    GonLvActivity.this.list.addAll(list);
                }
                // An empty result shows the empty placeholder and stops load-more. Otherwise the
                // placeholder is hidden, and only an empty page stops further loading. A short
                // page, such as 12 of 30, still allows one more load-more, which then returns
                // nothing.
                if (GonLvActivity.this.list.size() == 0) {
                    mIsshowLin.setVisibility(View.VISIBLE);
                    mHomepageRefreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    mIsshowLin.setVisibility(View.GONE);
                    if (mHomepageRefreshLayout.getVisibility() == View.GONE) {
                        mHomepageRefreshLayout.setVisibility(View.VISIBLE);
                    }
                    if (list.size() == 0) {
                        mHomepageRefreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
                if (adpater != null) {
                    adpater.notifyDataSetChanged();
                }
                // Both indicators are finished because the layout may be in either state,
                // whichever gesture started the request.
                if (mHomepageRefreshLayout != null) {
                    mHomepageRefreshLayout.finishLoadMore();
                    mHomepageRefreshLayout.finishRefresh();
                }
            }

            @Override
            public void onFile(DataBase base) {
                // page moves back only for a failed load-more whose page is still current. For
                // example, if page 3 fails, page returns to 2 and the next load-more asks for 3
                // again. A page-1 failure leaves page at 1.
                if (reqPage > 1 && page == reqPage) {
                    page--;
                }
                if (mHomepageRefreshLayout != null) {
                    mHomepageRefreshLayout.finishLoadMore();
                    mHomepageRefreshLayout.finishRefresh();
                }

                // Shows the server's error message in a tip anchored to the top spacer view.
                qmuiTipShow(base.getErrormsg(), 2, mAarTopView);
            }

            @Override
            public void onErrors(Call call, Exception e, int id) {
                if (reqPage > 1 && page == reqPage) {
                    page--;
                }
                if (mHomepageRefreshLayout != null) {
                    mHomepageRefreshLayout.finishLoadMore();
                    mHomepageRefreshLayout.finishRefresh();
                }
                // On a transport failure, the same rollback applies and a fixed network-error tip
                // is shown.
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

    @OnClick({R.id.agl_btn1, R.id.agl_btn2})
    public void onViewClicked(View view) {
        // The end date is always reset to today, and only the first call records year_old1.
        long now = System.currentTimeMillis();
        if (year_old1 == -1) {
            year_old1 = Integer.parseInt(DateFormat.format("yyyy", now).toString());
        }
        Date d1 = new Date(now);
        year1 = Integer.parseInt(DateFormat.format("yyyy", d1).toString());
        month1 = Integer.parseInt(DateFormat.format("MM", d1).toString());
        day1 = Integer.parseInt(DateFormat.format("dd", d1).toString());
        Date date = null;
        switch (view.getId()) {
            case R.id.agl_btn1:
                mAglBtn1.setTextColor(Color.parseColor("#ff3188ff"));
                mAglBtn1.setBackgroundResource(R.drawable.white_5);
                mAglBtn2.setTextColor(Color.parseColor("#ffffff"));
                mAglBtn2.setBackgroundResource(R.drawable.color_30fff_5);
                // Monday of the current week
                Calendar now2 = Calendar.getInstance();
                now2.add(Calendar.WEEK_OF_MONTH, 0);
                // DAY_OF_WEEK 2 is Calendar.MONDAY, in the week counted from Monday.
                now2.setFirstDayOfWeek(Calendar.MONDAY);
                now2.set(Calendar.DAY_OF_WEEK, 2);
                // Because the week is counted from Monday, on a Sunday this resolves to the Monday
                // six days earlier, not the next day.
                date = now2.getTime();
                year2 = Integer.parseInt(DateFormat.format("yyyy", date).toString());
                month2 = Integer.parseInt(DateFormat.format("MM", date).toString());
                day2 = Integer.parseInt(DateFormat.format("dd", date).toString());
                setDate1Text();
                setDate2Text();
                // A preset change restarts at page 1 so the response replaces the old range's
                // rows.
                page = 1;
                getData();
                break;
            case R.id.agl_btn2:
                mAglBtn1.setTextColor(Color.parseColor("#ffffff"));
                mAglBtn1.setBackgroundResource(R.drawable.color_30fff_5);
                mAglBtn2.setTextColor(Color.parseColor("#ff3188ff"));
                mAglBtn2.setBackgroundResource(R.drawable.white_5);
                // first day of the current month
                Calendar now1 = Calendar.getInstance();
                now1.add(Calendar.MONTH, 0);
                now1.set(Calendar.DATE, 1);
                // DATE set to 1 gives the first day of the current month. Only the start date
                // differs from the weekly case.
                date = now1.getTime();
                year2 = Integer.parseInt(DateFormat.format("yyyy", date).toString());
                month2 = Integer.parseInt(DateFormat.format("MM", date).toString());
                day2 = Integer.parseInt(DateFormat.format("dd", date).toString());
                setDate1Text();
                setDate2Text();
                page = 1;
                getData();
                break;
        }
    }

    /**
     * Shows the start date as year.MM.dd with zero-padded month and day; for example, month2 3 and
     * day2 7 give "….03.07".
     */
    private void setDate1Text() {
        String str = year2 + ".";
        if (month2 < 10) {
            str = str + "0" + month2;
        } else {
            str = str + month2;
        }
        str = str + ".";
        if (day2 < 10) {
            str = str + "0" + day2;
        } else {
            str = str + day2;
        }
        mAglDate1.setText(str);
    }

    /**
     * Same format as setDate1Text, but for the end date in year1, month1 and day1.
     */
    private void setDate2Text() {
        String str = year1 + ".";
        if (month1 < 10) {
            str = str + "0" + month1;
        } else {
            str = str + month1;
        }
        str = str + ".";
        if (day1 < 10) {
            str = str + "0" + day1;
        } else {
            str = str + day1;
        }
        mAglDate2.setText(str);
    }

    /**
     * Opens a picker seeded with the current start or end date. On confirmation it changes only
     * that end of the range. Both preset buttons are drawn unselected because the range is now
     * custom, and the list reloads from page 1.
     */
    @OnClick({R.id.agl_date1, R.id.agl_date2})
    public void onViewClicked2(View view) {
        switch (view.getId()) {
            case R.id.agl_date1:
                // Passes the year recorded at the first preset click together with the current
                // start date.
                new ShowDate2(this, year_old1, year2, month2, day2) {
                    @Override
                    public void onButtonOK(int year, int month, int day) {
                        year2 = year;
                        month2 = month;
                        day2 = day;
                        setDate1Text();
                        mAglBtn1.setTextColor(Color.parseColor("#ffffff"));
                        mAglBtn1.setBackgroundResource(R.drawable.color_30fff_5);
                        mAglBtn2.setTextColor(Color.parseColor("#ffffff"));
                        mAglBtn2.setBackgroundResource(R.drawable.color_30fff_5);
                        page = 1;
                        getData();
                    }
                }.show("请选择开始时间");
                break;
            case R.id.agl_date2:
                // The end-date picker is seeded with the current end date instead.
                new ShowDate2(this, year_old1, year1, month1, day1) {
                    @Override
                    public void onButtonOK(int year, int month, int day) {
                        year1 = year;
                        month1 = month;
                        day1 = day;
                        setDate2Text();

                        mAglBtn1.setTextColor(Color.parseColor("#ffffff"));
                        mAglBtn1.setBackgroundResource(R.drawable.color_30fff_5);
                        mAglBtn2.setTextColor(Color.parseColor("#ffffff"));
                        mAglBtn2.setBackgroundResource(R.drawable.color_30fff_5);
                        page = 1;
                        getData();
                    }
                }.show("请选择结束时间");
                break;
        }
    }
}
