/*
 * Shows electric load figures for one tenant: the tenant id passed to start is posted to a
 * load-situation endpoint, and the reply is parsed into a LoadAnalysisBean. The first four
 * loadData items fill four fixed blocks of title, unit and today, this-month and last-month
 * values. The load curve becomes a three-line chart of highest, lowest and average values, all
 * indexed by the position of the x-axis labels. Tapping a point stores its index in xClickItem,
 * hands that index to the custom x-axis renderer, and fills three readouts with the values at that
 * index. The parsed bean and the tapped index are the state shared between the request callback
 * and the chart listener.
 */
package com.selraro.iguandian.ui.canuse;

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

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.selraro.iguandian.R;
import com.selraro.iguandian.base.BaseActivity;
import com.selraro.iguandian.base.StatusBarUtil;
import com.selraro.iguandian.bean.LoadAnalysisBean;
import com.selraro.iguandian.http.DataBack;
import com.selraro.iguandian.http.DataBase;
import com.selraro.iguandian.http.MyHttpUtils;
import com.selraro.iguandian.http.MyUrl;
import com.selraro.iguandian.http.User;
import com.selraro.iguandian.other.L;
import com.selraro.iguandian.widget.CustomMPLineChartMarkerView2;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 载荷透析
 */
public class LoadAnalysisActivity extends BaseActivity {
    /**
     * Holds the last parsed reply and is replaced on every successful request; the chart listener
     * reads its curve through the dataBean parameter instead.
     */
    private LoadAnalysisBean mBean;

    /**
     * Overwritten in onCreate from the intent extras and sent as the only request parameter, so an
     * empty value is posted when no id was given.
     */
    private String tenantId = "";

    /**
     * Puts the id under the same "tenantId" key that onCreate reads back. onCreate calls
     * getExtras() without a null check, so an intent carrying no extras at all fails there.
     */
    public static void start(Activity activity, String tenantId) {
        Intent mIntent = new Intent(activity, LoadAnalysisActivity.class);
        mIntent.putExtra("tenantId", tenantId);
        activity.startActivity(mIntent);
    }


    /**
     * Filled only on a chart tap, with the highest, lowest and average values at the tapped index.
     */
    @BindView(R.id.ala_t1)
    TextView mAlaT1;
    @BindView(R.id.ala_t2)
    TextView mAlaT2;
    @BindView(R.id.ala_t3)
    TextView mAlaT3;

    /**
     * Block for loadData item 0: Title1 takes the text, Title2 the unit, and Text1 to Text3 the
     * today, this-month and last-month values. The tab2, tab3 and tab4 groups follow the same
     * pattern for items 1, 2 and 3.
     */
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

    @BindView(R.id.lineChart)
    LineChart lineChart;


    /**
     * Acts as the back button; a click finishes the activity.
     */
    @BindView(R.id.title_left)
    LinearLayout mTitleLeft;


    /**
     * Static, so the value is shared by every instance of this class and stays from the last
     * onCreate that set it. H is only assigned when isMainTop comes back true.
     */
    public static int H;//状态栏高度
    public static boolean isMainTop;//是否顶部导航
    @BindView(R.id.aar_top_view)
    View mAarTopView;
    @BindView(R.id.txt_title)
    TextView mTxtTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_load_analysis);
        ButterKnife.bind(this);
        // When the status bar helper reports true, the spacer view mAarTopView takes the status
        // bar height as its own height, and the status bar gets dark mode.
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
            public void onClick(View view) {
                finish();
            }
        });


        // getString falls back to an empty string when the key is missing from the extras.
        tenantId = getIntent().getExtras().getString("tenantId", "");
        getData();

    }

    /**
     * Shows a loading indicator before posting. Every callback below dismisses it, whether the
     * request succeeds, the server reports a failure, the transport fails, or the proxy hook
     * fires.
     */
    public void getData() {
        qmuishow("获取信息中");
        Map<String, String> map = new HashMap<>();
        map.put("tenantId", tenantId);
        MyHttpUtils.doPostToken(this, MyUrl.Url_GetElectricLoadSituationElectric, map, new DataBack() {
            @Override
            public void onSuccess(DataBase result) {
                // Concatenating with an empty string turns the data object into the text handed to
                // Gson.
                mBean = getMyGson().fromJson("" + result.getData(), LoadAnalysisBean.class);

                // Only indexes 0 to 3 have a case. With six items, items 4 and 5 are ignored; with
                // two items, blocks three and four keep whatever text they had.
                for (int i = 0; i < mBean.getLoadData().size(); i++) {
                    switch (i) {
                        case 0:
                            mApsTab1Title1.setText(mBean.getLoadData().get(i).getText());
                            mApsTab1Title2.setText(mBean.getLoadData().get(i).getUnit());
                            mApsTab1Text1.setText(User.formatDouble(mBean.getLoadData().get(i).getToday()));
                            mApsTab1Text2.setText(User.formatDouble(mBean.getLoadData().get(i).getThisMonth()));
                            mApsTab1Text3.setText(User.formatDouble(mBean.getLoadData().get(i).getLastMonth()));
                            break;
                        case 1:
                            mApsTab2Title1.setText(mBean.getLoadData().get(i).getText());
                            mApsTab2Title2.setText(mBean.getLoadData().get(i).getUnit());
                            mApsTab2Text1.setText(User.formatDouble(mBean.getLoadData().get(i).getToday()));
                            mApsTab2Text2.setText(User.formatDouble(mBean.getLoadData().get(i).getThisMonth()));
                            mApsTab2Text3.setText(User.formatDouble(mBean.getLoadData().get(i).getLastMonth()));
                            break;
                        case 2:
                            mApsTab3Title1.setText(mBean.getLoadData().get(i).getText());
                            mApsTab3Title2.setText(mBean.getLoadData().get(i).getUnit());
                            mApsTab3Text1.setText(User.formatDouble(mBean.getLoadData().get(i).getToday()));
                            mApsTab3Text2.setText(User.formatDouble(mBean.getLoadData().get(i).getThisMonth()));
                            mApsTab3Text3.setText(User.formatDouble(mBean.getLoadData().get(i).getLastMonth()));
                            break;
                        case 3:
                            mApsTab4Title1.setText(mBean.getLoadData().get(i).getText());
                            mApsTab4Title2.setText(mBean.getLoadData().get(i).getUnit());
                            mApsTab4Text1.setText(User.formatDouble(mBean.getLoadData().get(i).getToday()));
                            mApsTab4Text2.setText(User.formatDouble(mBean.getLoadData().get(i).getThisMonth()));
                            mApsTab4Text3.setText(User.formatDouble(mBean.getLoadData().get(i).getLastMonth()));
                            break;
                    }
                }
                // The chart is built only after the text blocks are filled, and the indicator is
                // dismissed last.
                initLineChart(mBean.getLoadCurve());
                qmuidismiss();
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
        }, new MyHttpUtils.OnIsWifiProxyOpen() {
            // The proxy hook only removes the loading indicator; no tip is shown.
            @Override
            public void opne() {
                qmuidismiss();
            }
        });
    }

    /**
     * -100 marks "nothing selected". It is set by onValueSelected and reset to -100 by
     * onNothingSelected.
     */
    private int xClickItem = -100;
    /**
     * Kept as a field so the selection listener can pass the tapped index to the same renderer the
     * chart uses.
     */
    private ColoredLabelXAxisRenderer mColoredLabelXAxisRenderer;

    /**
     * Builds the three data sets, styles both axes, installs the label formatter and the marker,
     * and registers the selection listener. The formatter and the listener both index into
     * dataBean's lists by x position.
     */
    private void initLineChart(LoadAnalysisBean.LoadCurveBean dataBean) {
        lineChart.setDrawBorders(false);  //是否在折线图上添加边框
        lineChart.setNoDataText("暂无数据");
        // 设置数据
        List<Entry> entries = new ArrayList<>();
        // Clipped to the shorter of the label list and the highest list. With 7 labels and 5
        // values, points go at x = 0 to 4, and each x is the label index the formatter reads.
        int i1 = dataBean.getXAxis().size();
        if (dataBean.getHighest().size() < i1) i1 = dataBean.getHighest().size();
        for (int i = 0; i < i1; i++) {
            entries.add(new Entry(i, dataBean.getHighest().get(i)));// 折线图上的点
        }
        // 一个LineDataSet就是一条线
        LineDataSet lineDataSet1 = new LineDataSet(entries, "");
        // The highlight color has zero alpha, so a tap draws no visible highlight line but still
        // reaches the selection listener.
        lineDataSet1.setHighLightColor(Color.parseColor("#00000000"));
        lineDataSet1.setColor(Color.parseColor("#3781FF")); // 线条
        lineDataSet1.setLineWidth(1.5f); // 线宽
        lineDataSet1.setDrawCircles(true);
        lineDataSet1.setCircleColor(Color.parseColor("#3188FF"));// 中心的圆点


        // Same clipping as above, this time against the lowest list.
        List<Entry> entries1 = new ArrayList<>();
        int i2 = dataBean.getXAxis().size();
        if (dataBean.getLowest().size() < i2) i2 = dataBean.getLowest().size();
        for (int i = 0; i < i2; i++) {
            entries1.add(new Entry(i, dataBean.getLowest().get(i)));// 折线图上的点
        }
        // 一个LineDataSet就是一条线
        LineDataSet lineDataSet2 = new LineDataSet(entries1, "");
        lineDataSet2.setHighLightColor(Color.parseColor("#00000000"));
        lineDataSet2.setColor(Color.parseColor("#FFC000")); // 线条
        lineDataSet2.setLineWidth(1.5f); // 线宽
        lineDataSet2.setDrawCircles(true);
        lineDataSet2.setCircleColor(Color.parseColor("#FFC000"));// 中心的圆点

        // Same clipping as above, this time against the average list.
        List<Entry> entries2 = new ArrayList<>();
        int i3 = dataBean.getXAxis().size();
        if (dataBean.getAverage().size() < i3) i3 = dataBean.getAverage().size();
        for (int i = 0; i < i3; i++) {
            entries2.add(new Entry(i, dataBean.getAverage().get(i)));// 折线图上的点
        }
        // 一个LineDataSet就是一条线
        LineDataSet lineDataSet3 = new LineDataSet(entries2, "");

        lineDataSet3.setHighLightColor(Color.parseColor("#00000000"));
        lineDataSet3.setColor(Color.parseColor("#00CB73")); // 线条
        lineDataSet3.setLineWidth(1.5f); // 线宽
        lineDataSet3.setDrawCircles(true);
        lineDataSet3.setCircleColor(Color.parseColor("#00CB73"));// 中心的圆点
        // Data set order is highest, lowest, average, drawn in blue, yellow and green.
        LineData linedata = new LineData(lineDataSet1, lineDataSet2, lineDataSet3);
        linedata.setDrawValues(false);  //是否在拐点上方绘制改点的值
        // 设置x轴
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setDrawAxisLine(false); //是否绘制轴线
        xAxis.setTextColor(Color.parseColor("#999999"));
        xAxis.setTextSize(11f);//文字大小
        xAxis.setAxisLineColor(Color.TRANSPARENT);
        xAxis.setAxisLineWidth(0f);  //X坐标轴线宽度
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // Replaces the chart's default x-axis renderer with one built from the chart's own
        // viewport handler, x axis and left-axis transformer.
        mColoredLabelXAxisRenderer = new ColoredLabelXAxisRenderer(lineChart.getViewPortHandler(), lineChart.getXAxis(), lineChart.getTransformer(YAxis.AxisDependency.LEFT));
        mColoredLabelXAxisRenderer.sethColor(Color.parseColor("#333333")); //改变某个X轴下标的颜色
        lineChart.setXAxisRenderer(mColoredLabelXAxisRenderer);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The float x is truncated to an int label index. Slashes become dashes before the
                // split; labels with at least three parts keep parts 1 and 2, zero-padded and
                // joined by "/". For example, "a/5/7" becomes "a-5-7", then "05/07". A label with
                // fewer than three parts is returned with its dashes.
                String xtitle = dataBean.getXAxis().get((int) value).replace("/", "-");
                String[] s = xtitle.split("-");
                if (s.length >= 3) {
                    String a2 = s[1];
                    String a3 = s[2];
                    if (a2.length() == 1) a2 = "0" + a2;
                    if (a3.length() == 1) a3 = "0" + a3;
                    xtitle = a2 + "/" + a3;
                }
                return xtitle;
            }
        });
        // 设置左边的y轴
        YAxis leftYAxis = lineChart.getAxisLeft();
        // 设置右边的y轴
        YAxis rightYAxis = lineChart.getAxisRight();
        rightYAxis.setAxisLineColor(Color.TRANSPARENT);
        rightYAxis.setAxisLineWidth(0f);  //Y坐标轴线宽度
        // The right axis is switched off entirely, so only the left axis labels and grid are
        // drawn.
        rightYAxis.setEnabled(false);
        leftYAxis.setDrawGridLines(true);//设置是否显示网格线
        // 左边y轴的内容
        leftYAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Shows at most two decimals and drops trailing zeros: 12.50 prints as "12.5" and
                // 3.0 as "3".
                DecimalFormat decimalFormat = new DecimalFormat("0.##");
                return decimalFormat.format(value);
            }
        });
        // 隐藏图例
        Legend legend = lineChart.getLegend();
        legend.setEnabled(false);

        // 描述
        Description description = new Description();
        description.setEnabled(false);//设置 Description Label 是否显示
        lineChart.setDescription(description);

        // Attaching the marker to the chart lets it keep itself within the chart's bounds when
        // shown.
        CustomMPLineChartMarkerView2 mv = new CustomMPLineChartMarkerView2(this);
        mv.setChartView(lineChart); // For bounds control
        lineChart.setMarker(mv); // Set the marker to the chart
        YAxis yAxis1 = lineChart.getAxisLeft();
        yAxis1.setGridColor(Color.parseColor("#E6E6E6"));
        yAxis1.setTextColor(Color.parseColor("#999999"));
        yAxis1.setTextSize(11f);//文字大小
        yAxis1.setDrawAxisLine(false); //是否绘制轴线
        // 显示界面
        lineChart.setData(linedata);
        // Redraws the chart now that the data is set.
        lineChart.invalidate();

        // Zoom is disabled on both axes, so taps only select points.
        lineChart.setScaleXEnabled(false);
        lineChart.setScaleYEnabled(false);

        lineChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // Entries were placed at integer x values, so the cast gives back the list index
                // of the tapped point.
                xClickItem = ((int) e.getX());
                mColoredLabelXAxisRenderer.setChickItem(xClickItem);
                L.e(e.getX() + "");

                // Each list is read at the tapped index. A list with no entry there leaves its readout empty.
                mAlaT1.setText(xClickItem < dataBean.getHighest().size() ? User.formatDouble2(dataBean.getHighest().get(xClickItem)) : "");
                mAlaT2.setText(xClickItem < dataBean.getLowest().size() ? User.formatDouble2(dataBean.getLowest().get(xClickItem)) : "");
                mAlaT3.setText(xClickItem < dataBean.getAverage().size() ? User.formatDouble2(dataBean.getAverage().get(xClickItem)) : "");
            }

            @Override
            public void onNothingSelected() {
                // Restores the same -100 sentinel as the field's initial value and passes it to
                // the renderer.
                xClickItem = -100;
                mColoredLabelXAxisRenderer.setChickItem(xClickItem);
            }
        });
    }


}
