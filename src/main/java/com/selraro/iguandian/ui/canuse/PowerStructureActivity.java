/*
 * Shows one tenant's electricity quantity figures and a sharp/peak/flat/valley pie chart. start
 * puts the tenant id into the intent. onCreate binds the views, sizes a top spacer, prepares an
 * empty chart and then calls getData. On success, getData parses the response into mBean, fills up
 * to four quantity rows and builds tabs from quantityPieChart. The first pie entry, and each later
 * tab selection, passes four values to setPicChart, which refreshes the chart's single data set
 * and highlights its largest slices. mBean is shared by the success callback and the tab listener,
 * so tab positions must match quantityPieChart indexes.
 */
package com.selraro.iguandian.ui.canuse;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.selraro.iguandian.R;
import com.selraro.iguandian.base.BaseActivity;
import com.selraro.iguandian.base.StatusBarUtil;
import com.selraro.iguandian.bean.PowerStructureBean;
import com.selraro.iguandian.http.DataBack;
import com.selraro.iguandian.http.DataBase;
import com.selraro.iguandian.http.MyHttpUtils;
import com.selraro.iguandian.http.MyUrl;
import com.selraro.iguandian.http.User;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class PowerStructureActivity extends BaseActivity {
    @BindView(R.id.title_left)
    LinearLayout mTitleLeft;
    @BindView(R.id.txt_title)
    TextView mTxtTitle;
    @BindView(R.id.pic_chart)
    PieChart mPicChart;
    @BindView(R.id.tl_3)
    SegmentTabLayout mTl3;
    @BindView(R.id.fc_tab4_s1)
    TextView mFcTab4S1;
    @BindView(R.id.fc_tab4_s2)
    TextView mFcTab4S2;
    @BindView(R.id.fc_tab4_s3)
    TextView mFcTab4S3;
    @BindView(R.id.fc_tab4_s4)
    TextView mFcTab4S4;
    @BindView(R.id.aps_tab1_title1)
    TextView mApsTab1Title1;
    @BindView(R.id.aps_tab1_title2)
    TextView mApsTab1Title2;
    @BindView(R.id.aps_tab1_text1)
    TextView mApsTab1Text1;
    @BindView(R.id.aps_tab1_text2)
    TextView mApsTab1Text2;
    @BindView(R.id.aps_tab1_text3)
    TextView mApsTab1Text3;
    @BindView(R.id.aps_tab2_title1)
    TextView mApsTab2Title1;
    @BindView(R.id.aps_tab2_title2)
    TextView mApsTab2Title2;
    @BindView(R.id.aps_tab2_text1)
    TextView mApsTab2Text1;
    @BindView(R.id.aps_tab2_text2)
    TextView mApsTab2Text2;
    @BindView(R.id.aps_tab2_text3)
    TextView mApsTab2Text3;
    @BindView(R.id.aps_tab3_title1)
    TextView mApsTab3Title1;
    @BindView(R.id.aps_tab3_title2)
    TextView mApsTab3Title2;
    @BindView(R.id.aps_tab3_text1)
    TextView mApsTab3Text1;
    @BindView(R.id.aps_tab3_text2)
    TextView mApsTab3Text2;
    @BindView(R.id.aps_tab3_text3)
    TextView mApsTab3Text3;
    @BindView(R.id.aps_tab4_title1)
    TextView mApsTab4Title1;
    @BindView(R.id.aps_tab4_title2)
    TextView mApsTab4Title2;
    @BindView(R.id.aps_tab4_text1)
    TextView mApsTab4Text1;
    @BindView(R.id.aps_tab4_text2)
    TextView mApsTab4Text2;
    @BindView(R.id.aps_tab4_text3)
    TextView mApsTab4Text3;
    @BindView(R.id.aar_top_view)
    View mAarTopView;

    private String tenantId = "";
    /**
     * Static and set only when isMainTop is true, so it keeps the value from an earlier onCreate
     * when a later call reports false.
     */
    public static int H;// 状态栏高度

    /**
     * Overwritten by every onCreate with the result of the transparent status bar call.
     */
    public static boolean isMainTop = false;

    /**
     * The extra key must match the "tenantId" key read in onCreate, or the screen posts an empty
     * tenant id.
     */
    public static void start(Activity activity, String tenantId) {
        Intent intent = new Intent(activity, PowerStructureActivity.class);
        intent.putExtra("tenantId", tenantId);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_power_structure);
        ButterKnife.bind(this);

        // The boolean result alone decides whether the top spacer is resized and dark mode is
        // applied.
        isMainTop = StatusBarUtil.setTransparentForImageViewInFragment(this, null);
        if (isMainTop) {
            H = StatusBarUtil.getStatusBarHeight(this);
            StatusBarUtil.setDarkMode(this);
            // The spacer takes the status bar height; the params object must be set back for the
            // new height to apply.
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
        //初始化
        initPicChart();

        // Precondition: the intent carries extras, as start ensures, because getExtras returns
        // null for an intent without any. A missing key falls back to "".
        tenantId = getIntent().getExtras().getString("tenantId", "");

        // Runs after initPicChart, so the chart already holds a data set and later setPicChart
        // calls take the update branch.
        getData();
    }

    /**
     * Null until the first successful response; the tab listener that reads it is only attached
     * after it is assigned.
     */
    private PowerStructureBean mBean;

    public void getData() {
        qmuishow("获取信息中");
        Map<String, String> map = new HashMap<>();
        map.put("tenantId", tenantId);
        // Posts the tenant id. onSuccess fills the views, onFile and onErrors show a tip, and the
        // proxy callback only hides the loading dialog.
        MyHttpUtils.doPostToken(this, MyUrl.Url_GetElectricQuantitySituationElectric, map, new DataBack() {
            @Override
            public void onSuccess(DataBase data) {
                // Concatenating with "" turns the data object into a String before Gson parses it.
                mBean = getMyGson().fromJson("" + data.getData(), PowerStructureBean.class);

                // Only indexes 0 to 3 have rows; extra entries are ignored. With two entries, rows
                // 3 and 4 keep their layout text.
                for (int i = 0; i < mBean.getQuantityData().size(); i++) {
                    if (i == 0) {
                        mApsTab1Title1.setText(mBean.getQuantityData().get(i).getText());
                        mApsTab1Title2.setText(mBean.getQuantityData().get(i).getUnit());
                        mApsTab1Text1.setText(User.formatDouble(mBean.getQuantityData().get(i).getThisMonth()));
                        mApsTab1Text2.setText(User.formatDouble(mBean.getQuantityData().get(i).getLastMonth()));
                        mApsTab1Text3.setText(User.formatDouble(mBean.getQuantityData().get(i).getThisYear()));
                    } else if (i == 1) {
                        mApsTab2Title1.setText(mBean.getQuantityData().get(i).getText());
                        mApsTab2Title2.setText(mBean.getQuantityData().get(i).getUnit());
                        mApsTab2Text1.setText(User.formatDouble(mBean.getQuantityData().get(i).getThisMonth()));
                        mApsTab2Text2.setText(User.formatDouble(mBean.getQuantityData().get(i).getLastMonth()));
                        mApsTab2Text3.setText(User.formatDouble(mBean.getQuantityData().get(i).getThisYear()));
                    } else if (i == 2) {
                        mApsTab3Title1.setText(mBean.getQuantityData().get(i).getText());
                        mApsTab3Title2.setText(mBean.getQuantityData().get(i).getUnit());

                        mApsTab3Text1.setText(User.formatDouble(mBean.getQuantityData().get(i).getThisMonth()));
                        mApsTab3Text2.setText(User.formatDouble(mBean.getQuantityData().get(i).getLastMonth()));
                        mApsTab3Text3.setText(User.formatDouble(mBean.getQuantityData().get(i).getThisYear()));
                    } else if (i == 3) {
                        mApsTab4Title1.setText(mBean.getQuantityData().get(i).getText());
                        mApsTab4Title2.setText(mBean.getQuantityData().get(i).getUnit());

                        mApsTab4Text1.setText(User.formatDouble(mBean.getQuantityData().get(i).getThisMonth()));
                        mApsTab4Text2.setText(User.formatDouble(mBean.getQuantityData().get(i).getLastMonth()));
                        mApsTab4Text3.setText(User.formatDouble(mBean.getQuantityData().get(i).getThisYear()));
                    }
                }

                // Collects one label per pie entry, so tab position i always refers to
                // quantityPieChart index i.
                List<String> texts = new ArrayList<>();
                for (int i = 0; i < mBean.getQuantityPieChart().size(); i++) {
                    texts.add(mBean.getQuantityPieChart().get(i).getText());

                    // Only entry 0 fills the chart here, so the chart shows the first tab's
                    // figures before any tab is tapped. An empty list leaves the zero placeholder
                    // in place.
                    if (i == 0) {
                        mPicChart.setCenterText("总电量\n" + mBean.getQuantityPieChart().get(0).getTotal());

                        mFcTab4S1.setText(User.formatDouble(mBean.getQuantityPieChart().get(0).getSharp()) + "");
                        mFcTab4S2.setText(User.formatDouble(mBean.getQuantityPieChart().get(0).getPeak()) + "");
                        mFcTab4S3.setText(User.formatDouble(mBean.getQuantityPieChart().get(0).getFlat()) + "");
                        mFcTab4S4.setText(User.formatDouble(mBean.getQuantityPieChart().get(0).getValley()) + "");
                        setPicChart((float) mBean.getQuantityPieChart().get(0).getSharp(), (float) mBean.getQuantityPieChart().get(0).getPeak(), (float) mBean.getQuantityPieChart().get(0).getFlat(), (float) mBean.getQuantityPieChart().get(0).getValley());
                    }
                }

                // An empty list yields no tabs, and onTabSelect never fires.
                mTl3.setTabData(texts.toArray(new String[0]));
                mTl3.setOnTabSelectListener(new OnTabSelectListener() {
                    @Override
                    public void onTabSelect(int position) {
                        // position indexes mBean directly, so it relies on the tab array built
                        // above having the same order and length.
                        mPicChart.setCenterText("总电量\n" + mBean.getQuantityPieChart().get(position).getTotal());

                        mFcTab4S1.setText(User.formatDouble(mBean.getQuantityPieChart().get(position).getSharp()) + "");
                        mFcTab4S2.setText(User.formatDouble(mBean.getQuantityPieChart().get(position).getPeak()) + "");
                        mFcTab4S3.setText(User.formatDouble(mBean.getQuantityPieChart().get(position).getFlat()) + "");
                        mFcTab4S4.setText(User.formatDouble(mBean.getQuantityPieChart().get(position).getValley()) + "");
                        setPicChart((float) mBean.getQuantityPieChart().get(position).getSharp(), (float) mBean.getQuantityPieChart().get(position).getPeak(), (float) mBean.getQuantityPieChart().get(position).getFlat(), (float) mBean.getQuantityPieChart().get(position).getValley());
                    }

                    // Reselecting changes nothing, because the chart already shows that entry.
                    @Override
                    public void onTabReselect(int position) {

                    }
                });
                // Hidden only after every view is filled, so the user sees a complete screen.
                qmuidismiss();
            }

            @Override
            public void onFile(DataBase data) {
                // The error text comes from the response and is shown as a tip anchored to the top
                // spacer.
                qmuidismiss();
                qmuiTipShow(data.getErrormsg(), 2, mAarTopView);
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

    /**
     * Configures the chart's look once and ends with an all-zero setPicChart call. Every later
     * update therefore reuses the data set created here.
     */
    private void initPicChart() {
        Legend l = mPicChart.getLegend();
        l.setDrawInside(false);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);

        mPicChart.getDescription().setEnabled(false);//默认英文右下角描述
        mPicChart.setCenterText("总电量\n0");//中间文字
        mPicChart.setCenterTextColor(Color.parseColor("#333333"));
        mPicChart.setCenterTextSize(12f);
        mPicChart.setCenterTextTypeface(Typeface.DEFAULT_BOLD);
        l.setEnabled(false);
        Description description = new Description();
        description.setEnabled(false);
        mPicChart.setDescription(description);
        // Clears any highlight left before data arrives.
        mPicChart.highlightValue(null);
        mPicChart.setRotationEnabled(false);//是否可以手动转动，默认true
        mPicChart.setHighlightPerTapEnabled(false);//点击饼块时整个饼块区域是否高亮，默认true
        // Radius 0 removes the semi-transparent ring around the hole.
        mPicChart.setTransparentCircleAlpha(255);
        mPicChart.setTransparentCircleRadius(0);

        setPicChart(0f, 0f, 0f, 0f);
    }

    /**
     * Replaced on every setPicChart call. The delayed runnable reads this field when it runs, so
     * it sees the newest list, not necessarily the one from its own call.
     */
    List<PieEntry> pieEntries;

    /**
     * Rebuilds the entries in the order sharp, peak, flat, valley and picks every slice equal to
     * the largest value for highlighting.
     */
    private void setPicChart(float one, float two, float three, float four) {
        pieEntries = new ArrayList<>();
        List<Highlight> litHigh = new ArrayList<>();
        float maxNumber = 0;
        // When all four values are zero, a single slice of value 1 is drawn, so the chart shows a
        // full grey ring instead of nothing.
        if (one == 0 && two == 0 && three == 0 && four == 0) {
            pieEntries.add(new PieEntry(1f, ""));//1 代表这一块pieChart占的比例，100就百分之百里面只有这一块pieChart
            maxNumber = 0;
        } else {
            // maxNumber starts at 0, so negative values never raise it.
            pieEntries.add(new PieEntry(one, ""));
            if (one > maxNumber) {
                maxNumber = one;
            }

            pieEntries.add(new PieEntry(two, ""));
            if (two > maxNumber) {
                maxNumber = two;
            }

            pieEntries.add(new PieEntry(three, ""));
            if (three > maxNumber) {
                maxNumber = three;
            }

            pieEntries.add(new PieEntry(four, ""));
            if (four > maxNumber) {
                maxNumber = four;
            }

        }

        // Uses >= so ties are all highlighted: for 5, 8, 8, 2 the max is 8 and slices x=1 and x=2
        // are highlighted. In the all-zero case all four are added, but the runnable skips them
        // because only one entry exists.
        if (one >= maxNumber) {
            litHigh.add(new Highlight(0, 0, 0));
        }

        if (two >= maxNumber) {
            litHigh.add(new Highlight(1, 0, 0));
        }

        if (three >= maxNumber) {
            litHigh.add(new Highlight(2, 0, 0));
        }

        if (four >= maxNumber) {
            litHigh.add(new Highlight(3, 0, 0));
        }


        // The color count matches the entry count: one grey for the placeholder, otherwise four
        // colors in sharp, peak, flat, valley order.
        ArrayList<Integer> colors = new ArrayList<>();
        if (pieEntries.size() == 1) {
            colors.add(Color.parseColor("#ECECF0"));
        } else {
            colors.add(Color.parseColor("#8979FF"));
            colors.add(Color.parseColor("#FFBF00"));
            colors.add(Color.parseColor("#00CB73"));
            colors.add(Color.parseColor("#3187FF"));
        }

        // Replaces the values in the existing set so settings such as setDrawValues(false) carry
        // over. Both notify calls are needed for the chart to recompute its slices.
        if (mPicChart.getData() != null && mPicChart.getData().getDataSetCount() > 0) {
            PieDataSet dataSet = (PieDataSet) mPicChart.getData().getDataSetByIndex(0);
            dataSet.setValues(pieEntries);
            dataSet.setColors(colors);
            mPicChart.getData().notifyDataChanged();
            mPicChart.notifyDataSetChanged();
        } else {
            PieDataSet dataSet = new PieDataSet(pieEntries, "");
            dataSet.setColors(colors);
            PieData data = new PieData(dataSet);
            // Hides the numeric labels on the slices; the data object is reused afterwards, so
            // this is set only once.
            data.setDrawValues(false);

            mPicChart.setData(data);
        }
        mPicChart.invalidate();

        // Applies the highlight after the refresh above. It re-checks the shared pieEntries, so
        // the single grey placeholder is never highlighted.
        mPicChart.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (litHigh.size() != 0 && pieEntries != null && pieEntries.size() != 1) {
                    mPicChart.highlightValues(litHigh.toArray(new Highlight[litHigh.size()]));
                } else {
                    mPicChart.highlightValue(null);
                }
            }
        },200);
    }


}
