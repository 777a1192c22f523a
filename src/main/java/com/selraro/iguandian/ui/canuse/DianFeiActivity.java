/*
 * Shows a paged list of electricity fee records for one tenant over a date range. The start date
 * is held in year2/month2/day2 and the end date in year1/month1/day1. Both are set either by the
 * "this week" and "this month" buttons or by two date pickers, and every change resets to page 1
 * and calls getData. getData posts the tenant, page and range, then fills the shared list that the
 * adapter displays. Pull-to-refresh reloads page 1 and load-more requests the next page. The
 * callbacks ignore replies for a page that is no longer current and step the page back when a
 * load-more fails.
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
import com.selraro.iguandian.bean.DianFeiBean;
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

public class DianFeiActivity extends BaseActivity {

    /**
     * Set only when the transparent status bar was applied. These fields are static, so each new
     * instance overwrites them.
     */
    public static int H;
    public static boolean isMainTop;
    @BindView(R.id.aar_top_view)
    View mAarTopView;
    @BindView(R.id.title_left)
    LinearLayout mTitleLeft;
    @BindView(R.id.txt_title)
    TextView mTxtTitle;
    @BindView(R.id.agl_btn1)
    TextView mAglBtn1;
    @BindView(R.id.agl_btn2)
    TextView mAglBtn2;
    @BindView(R.id.agl_date1)
    TextView mAglDate1;
    @BindView(R.id.agl_date2)
    TextView mAglDate2;
    @BindView(R.id.apl_lv)
    RecyclerView mAplLv;
    @BindView(R.id.isshow_lin)
    LinearLayout mIsshowLin;
    @BindView(R.id.homepage_refreshLayout)
    SmartRefreshLayout mHomepageRefreshLayout;
    /**
     * Draws straight from list; getData changes list in place and then calls notifyDataSetChanged.
     */
    private BaseQuickAdapter adpater;
    private mRvLayoutManager manager;
    private String tenantId = "";

    /**
     * One-based page of the request being made. Load-more raises it before sending, and a failed
     * load-more lowers it again.
     */
    private int page = 1;    //页码
    private final int pagesize = 30;
    private List<DianFeiBean> list = new ArrayList<>();

    /**
     * 页面跳转
     */
    public static void start(Activity mActivity, String tenantId) {
        // The tenant id travels as an intent extra; if null is passed, onCreate reads it as ""
        // through the default value.
        Intent intent = new Intent(mActivity, DianFeiActivity.class);
        intent.putExtra("tenantId", tenantId);
        mActivity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dian_fei);
        ButterKnife.bind(this);
        // Only if the transparent status bar took effect is the top placeholder resized to the
        // status bar height; otherwise it keeps its layout height.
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

        tenantId = this.getIntent().getExtras().getString("tenantId", "");

        // Must run before any request so the date fields hold a real range instead of -1. It also
        // sends the first request itself.
        onViewClicked(mAglBtn1);
        // The first request is already in flight at this point, and the adapter and listeners are
        // set up after it; onSuccess checks adpater for null before using it.
        manager = new mRvLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        mAplLv.setLayoutManager(manager);
        // Each row shows the creation time followed by quantity, fee and average price, each
        // formatted by User.formatDouble.
        adpater = new BaseQuickAdapter<DianFeiBean, MRvBaseViewHolder>(R.layout.item_gonlv_item, list) {
            @Override
            protected void convert(final MRvBaseViewHolder holder, final DianFeiBean item) {
                holder.setText(R.id.igi_1, item.getCreateTime())
                        .setText(R.id.igi_2, User.formatDouble(item.getQuantity()))
                        .setText(R.id.igi_3, User.formatDouble(item.getFee()))
                        .setText(R.id.igi_4, User.formatDouble(item.getAveragePrice()))
                ;
            }
        };
        mAplLv.setAdapter(adpater);

        mHomepageRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request, and the failure callbacks roll it back
                // if the request fails.
                page++;
                getData();
            }
        });
        mHomepageRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Restarts at page 1; onSuccess clears the list when the reply is for page 1.
                page = 1;
                getData();
            }
        });

    }

    public void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("tenantId", tenantId);
        map.put("PageNo", page + "");
        // Captures the page this request is for, so the callbacks can tell whether a newer request
        // has changed page since. For example, load-more sets page 2, then a tap on "this month"
        // sets page 1 before the reply arrives; the page-2 reply has reqPage 2, which is not 1, so
        // it is dropped.
        final int reqPage = page;
        map.put("PageSize", "30");
        // The start fields go as "begin" and the end fields as "end". Month and day are sent
        // without zero padding, so the fourth of March goes as "-3-4", unlike the padded display
        // text.
        map.put("begin", year2 + "-" + month2 + "-" + day2);
        map.put("end", year1 + "-" + month1 + "-" + day1);
        MyHttpUtils.doPostToken(this, MyUrl.Url_GetElectricFeeSituationElectric, map, new DataBack() {
            @Override
            public void onSuccess(DataBase dataBase) {
                if (reqPage != page) {
                    return;
                }
                // The payload is turned into a string and parsed as a list of records.
                List<DianFeiBean> newlist = getMyGson().fromJsons(dataBase.getData() + "", DianFeiBean.class);
                // A page-1 reply replaces the list instead of adding to it, and load-more is
                // enabled again after an earlier no-more-data state.
                if (page == 1) {
                    list.clear();
                    mHomepageRefreshLayout.setNoMoreData(false);
                }
                if (newlist.size() > 0)
                    list.addAll(newlist);

                // If the merged list is empty, the empty-state view is shown and load-more is
                // stopped.
                if (list.size() == 0) {
                    mIsshowLin.setVisibility(View.VISIBLE);
                    mHomepageRefreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    mIsshowLin.setVisibility(View.GONE);
                    if (mHomepageRefreshLayout.getVisibility() == View.GONE) {
                        mHomepageRefreshLayout.setVisibility(View.VISIBLE);
                    }
                    // If rows are already shown but this page returned none, there are no further
                    // pages.
                    if (newlist.size() == 0)
                        mHomepageRefreshLayout.finishLoadMoreWithNoMoreData();
                }
                if (adpater != null)
                    adpater.notifyDataSetChanged();
                if (mHomepageRefreshLayout != null) {
                    mHomepageRefreshLayout.finishLoadMore();
                    mHomepageRefreshLayout.finishRefresh();
                }

            }

            @Override
            public void onFile(DataBase dataBase) {
                if (mHomepageRefreshLayout != null) {
                    mHomepageRefreshLayout.finishLoadMore();
                    mHomepageRefreshLayout.finishRefresh();
                }
                // Undoes a failed load-more so the next load-more asks for the same page again.
                // For example, a failure on page 3 returns page to 2, and the next pull requests
                // page 3 once more. Page 1 is never lowered, and nothing is changed if a newer
                // request has moved the page.
                if (reqPage > 1 && page == reqPage)
                    page--;
                qmuiTipShow(dataBase.getErrormsg(), 2,mAarTopView);
            }

            @Override
            public void onErrors(Call call, Exception e, int id) {
                if (mHomepageRefreshLayout != null) {
                    mHomepageRefreshLayout.finishLoadMore();
                    mHomepageRefreshLayout.finishRefresh();
                }
                if (reqPage > 1 && page == reqPage)
                    page--;
                qmuiTipShow("网络异常", 2,mAarTopView);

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
     * Year of the first button handling, set once and passed to both date pickers. All of these
     * fields stay -1 until onViewClicked first runs.
     */
    private int year_old1 = -1;
    /**
     * year1/month1/day1 hold the range's end date; year2/month2/day2 hold its start date.
     */
    private int year1 = -1;
    private int month1 = -1;
    private int day1 = -1;
    private int year2 = -1;
    private int month2 = -1;
    private int day2 = -1;


    @OnClick({R.id.agl_btn1, R.id.agl_btn2})
    public void onViewClicked(View view) {
        // Either preset button resets the end date to today before it picks a start date.
        long time = System.currentTimeMillis();
        if (year_old1 == -1)
            year_old1 = Integer.parseInt(DateFormat.format("yyyy", time).toString());

        Date date = new Date(time);
        year1 = Integer.parseInt(DateFormat.format("yyyy", time).toString());
        month1 = Integer.parseInt(DateFormat.format("MM", time).toString());
        day1 = Integer.parseInt(DateFormat.format("dd", time).toString());
        switch (view.getId()) {
            case R.id.agl_btn1:        //本周
                mAglBtn1.setTextColor(Color.parseColor("#ff3188ff"));
                mAglBtn1.setBackgroundResource(R.drawable.white_5);
                mAglBtn2.setTextColor(Color.parseColor("#ffffff"));
                mAglBtn2.setBackgroundResource(R.drawable.color_30fff_5);
                Calendar calendar = Calendar.getInstance();
                calendar.add(Calendar.WEEK_OF_MONTH, 0);
                // DAY_OF_WEEK 2 is Calendar.MONDAY, taken within the current week counted from
                // Monday, so on a Sunday it is the day six days before.
                calendar.setFirstDayOfWeek(Calendar.MONDAY);
                // After this the start date is the Monday of the current week, so the range runs
                // from Monday to today.
                calendar.set(Calendar.DAY_OF_WEEK, 2);
                date = calendar.getTime();
                year2 = Integer.parseInt(DateFormat.format("yyyy", date).toString());
                month2 = Integer.parseInt(DateFormat.format("MM", date).toString());
                day2 = Integer.parseInt(DateFormat.format("dd", date).toString());
                setDate1Text();
                setDate2Text();
                page = 1;
                getData();
                break;
            case R.id.agl_btn2:        //本月
                mAglBtn1.setTextColor(Color.parseColor("#ffffff"));
                mAglBtn1.setBackgroundResource(R.drawable.color_30fff_5);
                mAglBtn2.setTextColor(Color.parseColor("#ff3188ff"));
                mAglBtn2.setBackgroundResource(R.drawable.white_5);
                Calendar calendarmodth = Calendar.getInstance();
                calendarmodth.add(Calendar.MONTH, 0);
                // The start date becomes the first of the current month; on the 17th, the range
                // runs from day 1 to day 17.
                calendarmodth.set(Calendar.DAY_OF_MONTH, 1);
                date = calendarmodth.getTime();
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


    private void setDate1Text() {
        String datetext = year2 + ".";
        // Pads month and day to two digits, so month 3 and day 4 display as year2 followed by
        // ".03.04".
        datetext = month2 < 10 ? datetext + "0" + month2 : datetext + month2;
        datetext += ".";
        datetext = day2 < 10 ? datetext + "0" + day2 : datetext + day2;
        mAglDate1.setText(datetext);
    }

    private void setDate2Text() {
        String datetext = year1 + ".";
        datetext = month1 < 10 ? datetext + "0" + month1 : datetext + month1;
        datetext += ".";
        datetext = day1 < 10 ? datetext + "0" + day1 : datetext + day1;
        mAglDate2.setText(datetext);
    }


    /**
     * Each picker opens on the current value of its end of the range. On OK it stores the picked
     * date, removes the highlight from both preset buttons, and reloads from page 1.
     */
    @OnClick({R.id.agl_date1, R.id.agl_date2})
    public void onViewClicked2(View view) {
        switch (view.getId()) {
            case R.id.agl_date1:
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
