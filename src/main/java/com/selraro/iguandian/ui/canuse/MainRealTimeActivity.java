/*
 * Shows live electrical readings for one interval and a history line chart for a single chosen
 * measure. onCreate binds the views and wires a five-segment tab that shows one of five value
 * panels. It also draws a seven-point zero placeholder chart. Tapping the amrt_get area opens
 * GetEquipmentActivity; its result sets the breadcrumb labels and intervalId, then getData fetches
 * a snapshot into mBean and fills every panel. Tapping a value cell calls getDataQuxian with that
 * measure's type code, which redraws the chart through initLineChart. shoTabNumber records which
 * panel holds the highlighted cell, so the next tap can clear it first.
 */
package com.selraro.iguandian.ui.canuse;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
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
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;
import com.selraro.iguandian.R;
import com.selraro.iguandian.base.BaseActivity;
import com.selraro.iguandian.base.StatusBarUtil;
import com.selraro.iguandian.bean.MainLinBean;
import com.selraro.iguandian.bean.MainRealTimeBean;
import com.selraro.iguandian.http.DataBack;
import com.selraro.iguandian.http.DataBase;
import com.selraro.iguandian.http.MyHttpUtils;
import com.selraro.iguandian.http.MyUrl;
import com.selraro.iguandian.http.User;
import com.selraro.iguandian.ui.eliminate.GetEquipmentActivity;
import com.selraro.iguandian.widget.CustomMPLineChartMarkerView;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 实时监测
 */
public class MainRealTimeActivity extends BaseActivity {

    //顶部渐变区域高度
    public static int H;
    /**
     * Static and set on each onCreate from the StatusBarUtil result; only when it is true is the
     * status-bar height stored in the static H and applied to mAarTopView.
     */
    public static boolean isMainTop = false;
    /**
     * Comes from the "tenantId" extra written by start and is only forwarded, together with tName,
     * to the equipment picker.
     */
    private String tenantId = "";
    private String tName = "";
    /**
     * Stays empty until the picker returns an "id"; getData and getDataQuxian send it as the
     * request's intervalId, and onViewClicked(View) ignores cell taps while it is empty.
     */
    private String intervalId = "";
    /**
     * Raw JSON string array from the picker result; setTitle parses it into the breadcrumb labels.
     */
    private String listStr = "";
    /**
     * Height is set to the status-bar height in onCreate when the transparent status bar was
     * applied, so the content starts below the status bar.
     */
    @BindView(R.id.aar_top_view)
    View mAarTopView;
    @BindView(R.id.title_left)
    LinearLayout mTitleLeft;
    @BindView(R.id.txt_title)
    TextView mTxtTitle;
    @BindView(R.id.tl_3)
    SegmentTabLayout mTl3;
    @BindView(R.id.ae_tab0)
    TextView mAeTab0;
    @BindView(R.id.ae_tab1)
    TextView mAeTab1;
    @BindView(R.id.ae_tab1_img)
    ImageView mAeTab1Img;
    @BindView(R.id.ae_tab2)
    TextView mAeTab2;
    @BindView(R.id.ae_tab2_img)
    ImageView mAeTab2Img;
    @BindView(R.id.ae_tab3)
    TextView mAeTab3;
    @BindView(R.id.ae_tab3_img)
    ImageView mAeTab3Img;
    /**
     * Unit label shown with the chart; it is rewritten whenever a different measure's history is
     * requested.
     */
    @BindView(R.id.amrt_dw)
    TextView mAmrtDw;
    /**
     * Bound to the no-argument onViewClicked, which launches the picker with request code 102.
     */
    @BindView(R.id.amrt_get)
    QMUIFloatLayout mAmrtGet;
    //第一个选项 负荷
    @BindView(R.id.amrt_tab1_lin1)
    LinearLayout mAmrtTab1Lin1;
    /**
     * Value cells of the load panel; each one is also a click target in onViewClicked(View) with a
     * fixed type code, and text5 has no bound view.
     */
    @BindView(R.id.amrt_tab1_lin1_text2)
    TextView mAmrtTab1Lin1Text2;
    @BindView(R.id.amrt_tab1_lin1_text3)
    TextView mAmrtTab1Lin1Text3;
    @BindView(R.id.amrt_tab1_lin1_text4)
    TextView mAmrtTab1Lin1Text4;
    @BindView(R.id.amrt_tab1_lin1_text6)
    TextView mAmrtTab1Lin1Text6;
    @BindView(R.id.amrt_tab1_lin1_text7)
    TextView mAmrtTab1Lin1Text7;
    @BindView(R.id.amrt_tab1_lin1_text8)
    TextView mAmrtTab1Lin1Text8;
    @BindView(R.id.amrt_tab1_lin1_text9)
    TextView mAmrtTab1Lin1Text9;
    @BindView(R.id.amrt_tab1_lin1_text10)
    TextView mAmrtTab1Lin1Text10;
    @BindView(R.id.amrt_tab1_lin1_text11)
    TextView mAmrtTab1Lin1Text11;
    @BindView(R.id.amrt_tab1_lin1_text12)
    TextView mAmrtTab1Lin1Text12;
    @BindView(R.id.amrt_tab1_lin1_text13)
    TextView mAmrtTab1Lin1Text13;
    @BindView(R.id.amrt_tab1_lin1_text14)
    TextView mAmrtTab1Lin1Text14;
    @BindView(R.id.amrt_tab1_lin1_text15)
    TextView mAmrtTab1Lin1Text15;
    @BindView(R.id.amrt_tab1_lin1_text16)
    TextView mAmrtTab1Lin1Text16;
    @BindView(R.id.amrt_tab1_lin1_text17)
    TextView mAmrtTab1Lin1Text17;
    @BindView(R.id.amrt_tab1_lin1_text18)
    TextView mAmrtTab1Lin1Text18;
    @BindView(R.id.amrt_tab1_lin1_text19)
    TextView mAmrtTab1Lin1Text19;
    @BindView(R.id.amrt_tab1_lin1_text20)
    TextView mAmrtTab1Lin1Text20;
    @BindView(R.id.amrt_tab1_lin1_text21)
    TextView mAmrtTab1Lin1Text21;
    @BindView(R.id.amrt_tab1_lin1_text22)
    TextView mAmrtTab1Lin1Text22;
    @BindView(R.id.amrt_tab1_lin1_text23)
    TextView mAmrtTab1Lin1Text23;
    @BindView(R.id.amrt_tab1_lin1_text24)
    TextView mAmrtTab1Lin1Text24;
    //第二个选项 电能
    @BindView(R.id.amrt_tab1_lin2)
    LinearLayout mAmrtTab1Lin2;
    /**
     * Energy panel slots, filled by position from getQuantityData; the first four items land in
     * slots 1 to 4.
     */
    @BindView(R.id.amrt_tab1_lin2_text1)
    TextView mAmrtTab1Lin2Text1;
    @BindView(R.id.amrt_tab1_lin2_text2)
    TextView mAmrtTab1Lin2Text2;
    @BindView(R.id.amrt_tab1_lin2_text3)
    TextView mAmrtTab1Lin2Text3;
    @BindView(R.id.amrt_tab1_lin2_text4)
    TextView mAmrtTab1Lin2Text4;
    @BindView(R.id.amrt_tab1_lin2_text1_unit)
    TextView mAmrtTab1Lin2Text1Unit;
    @BindView(R.id.amrt_tab1_lin2_text2_unit)
    TextView mAmrtTab1Lin2Text2Unit;
    @BindView(R.id.amrt_tab1_lin2_text3_unit)
    TextView mAmrtTab1Lin2Text3Unit;
    @BindView(R.id.amrt_tab1_lin2_text4_unit)
    TextView mAmrtTab1Lin2Text4Unit;
    @BindView(R.id.amrt_tab1_lin2_text1_title)
    TextView mAmrtTab1Lin2Text1Title;
    @BindView(R.id.amrt_tab1_lin2_text2_title)
    TextView mAmrtTab1Lin2Text2Title;
    @BindView(R.id.amrt_tab1_lin2_text3_title)
    TextView mAmrtTab1Lin2Text3Title;
    @BindView(R.id.amrt_tab1_lin2_text4_title)
    TextView mAmrtTab1Lin2Text4Title;

    //第三个选项 状态
    @BindView(R.id.amrt_tab1_lin3)
    LinearLayout mAmrtTab1Lin3;
    @BindView(R.id.amrt_tab1_lin3_text1)
    TextView mAmrtTab1Lin3Text1;
    @BindView(R.id.amrt_tab1_lin3_text2)
    TextView mAmrtTab1Lin3Text2;
    @BindView(R.id.amrt_tab1_lin3_text3)
    TextView mAmrtTab1Lin3Text3;
    @BindView(R.id.amrt_tab1_lin3_text1_unit)
    TextView mAmrtTab1Lin3Text1Unit;
    @BindView(R.id.amrt_tab1_lin3_text2_unit)
    TextView mAmrtTab1Lin3Text2Unit;
    @BindView(R.id.amrt_tab1_lin3_text3_unit)
    TextView mAmrtTab1Lin3Text3Unit;
    @BindView(R.id.amrt_tab1_lin3_text1_title)
    TextView mAmrtTab1Lin3Text1Title;
    @BindView(R.id.amrt_tab1_lin3_text2_title)
    TextView mAmrtTab1Lin3Text2Title;
    @BindView(R.id.amrt_tab1_lin3_text3_title)
    TextView mAmrtTab1Lin3Text3Title;

    //第四个选项 环境
    @BindView(R.id.amrt_tab1_lin4)
    LinearLayout mAmrtTab1Lin4;
    @BindView(R.id.amrt_tab1_lin4_text1)
    TextView mAmrtTab1Lin4Text1;
    @BindView(R.id.amrt_tab1_lin4_text2)
    TextView mAmrtTab1Lin4Text2;
    @BindView(R.id.amrt_tab1_lin4_text1_unit)
    TextView mAmrtTab1Lin4Text1Unit;
    @BindView(R.id.amrt_tab1_lin4_text2_unit)
    TextView mAmrtTab1Lin4Text2Unit;
    @BindView(R.id.amrt_tab1_lin4_text1_title)
    TextView mAmrtTab1Lin4Text1Title;
    @BindView(R.id.amrt_tab1_lin4_text2_title)
    TextView mAmrtTab1Lin4Text2Title;

    //第五个选项 更多
    @BindView(R.id.amrt_tab1_lin5)
    LinearLayout mAmrtTab1Lin5;

    @BindView(R.id.amrt_tab1_lin5_text1)
    TextView mAmrtTab1Lin5Text1;
    @BindView(R.id.amrt_tab1_lin5_text2)
    TextView mAmrtTab1Lin5Text2;
    @BindView(R.id.amrt_tab1_lin5_text3)
    TextView mAmrtTab1Lin5Text3;
    @BindView(R.id.amrt_tab1_lin5_text4)
    TextView mAmrtTab1Lin5Text4;
    @BindView(R.id.amrt_tab1_lin5_text5)
    TextView mAmrtTab1Lin5Text5;
    @BindView(R.id.amrt_tab1_lin5_text6)
    TextView mAmrtTab1Lin5Text6;
    @BindView(R.id.amrt_tab1_lin5_text7)
    TextView mAmrtTab1Lin5Text7;
    @BindView(R.id.amrt_tab1_lin5_text1_unit)
    TextView mAmrtTab1Lin5Text1Unit;
    @BindView(R.id.amrt_tab1_lin5_text2_unit)
    TextView mAmrtTab1Lin5Text2Unit;
    @BindView(R.id.amrt_tab1_lin5_text5_title)
    TextView mAmrtTab1Lin5Text5Title;
    @BindView(R.id.amrt_tab1_lin5_text6_title)
    TextView mAmrtTab1Lin5Text6Title;
    @BindView(R.id.amrt_tab1_lin5_text7_title)
    TextView mAmrtTab1Lin5Text7Title;
    @BindView(R.id.amrt_tab1_lin5_text1_title)
    TextView mAmrtTab1Lin5Text1Title;
    @BindView(R.id.amrt_tab1_lin5_text2_title)
    TextView mAmrtTab1Lin5Text2Title;
    @BindView(R.id.amrt_tab1_lin5_text3_title)
    TextView mAmrtTab1Lin5Text3Title;
    @BindView(R.id.amrt_tab1_lin5_text4_title)
    TextView mAmrtTab1Lin5Text4Title;
    /**
     * Extra rows of the "more" panel, shown only when getOtherData has at least six or seven
     * items.
     */
    @BindView(R.id.amrt_tab2_tab5_lin6)
    LinearLayout mAmrtTab2Tab5Lin6;
    @BindView(R.id.amrt_tab2_tab5_lin7)
    LinearLayout mAmrtTab2Tab5Lin7;
    /**
     * Chart heading, set by initLineChart to "历史曲线" alone or followed by "-" and the measure
     * title.
     */
    @BindView(R.id.amrt_tab2_title)
    TextView mAmrtTab2Title;
    /**
     * Last parsed snapshot; null until the first getData success, which is why each non-load case
     * in onViewClicked(View) checks it.
     */
    private MainRealTimeBean mBean;
    /**
     * The -100 sentinel is what onNothingSelected writes, and that value is passed on to the
     * x-axis renderer as well.
     */
    private int xClickItem = -100;//x轴记录点击的值
    /**
     * 0 matches no case in initTabBgColor, so the first cell tap clears nothing; after that it
     * holds 1 to 5 for the panel of the last tapped cell.
     */
    private int shoTabNumber = 0;//记录刷新的表格

    @BindView(R.id.lineChart)
    LineChart lineChart;
    /**
     * Recreated on every initLineChart call; the chart listener reads this field, so selection
     * updates always reach the renderer currently on the chart.
     */
    private ColoredLabelXAxisRenderer mColoredLabelXAxisRenderer;

    /**
     * Puts tenantId and tName under the same keys that onCreate reads back with getString defaults
     * of "".
     */
    public static void start(Activity activity, String tenantId, String tName) {
        Intent intent = new Intent(activity, MainRealTimeActivity.class);
        intent.putExtra("tenantId", tenantId);
        intent.putExtra("tName", tName);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_real_time);
        ButterKnife.bind(this);
        // The returned flag decides whether the top placeholder view is resized; when false, H
        // keeps whatever value it already had.
        isMainTop = StatusBarUtil.setTransparentForImageViewInFragment(this, null);
        if (isMainTop == true) {//顶部占位高度设为状态栏高度
            H = StatusBarUtil.getStatusBarHeight(this);
            StatusBarUtil.setDarkMode(this);
            ViewGroup.LayoutParams layoutParams = mAarTopView.getLayoutParams();
            layoutParams.height = H;
            mAarTopView.setLayoutParams(layoutParams);
        }
        // The back area just closes this screen, and no result is set.
        mTitleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // getExtras() is read directly, so the screen expects to be opened through start or with
        // an equivalent extras bundle.
        tenantId = getIntent().getExtras().getString("tenantId", "");
        tName = getIntent().getExtras().getString("tName", "");

        // Panel 1 starts visible to match the tab layout's initial selection at position 0.
        mAmrtTab1Lin1.setVisibility(View.VISIBLE);
        String[] mTitles = {"负荷", "电能", "状态", "环境", "更多"};
        // The five titles map in order to panels Lin1 to Lin5, and onTabSelect uses the same
        // positions 0 to 4.
        mTl3.setTabData(mTitles);
        mTl3.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Hides all five panels first so exactly one is visible after the switch; a
                // position outside 0 to 4 would leave them all hidden.
                mAmrtTab1Lin1.setVisibility(View.GONE);
                mAmrtTab1Lin2.setVisibility(View.GONE);
                mAmrtTab1Lin3.setVisibility(View.GONE);
                mAmrtTab1Lin4.setVisibility(View.GONE);
                mAmrtTab1Lin5.setVisibility(View.GONE);
                switch (position) {
                    case 0:
                        mAmrtTab1Lin1.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        mAmrtTab1Lin2.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        mAmrtTab1Lin3.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        mAmrtTab1Lin4.setVisibility(View.VISIBLE);
                        break;
                    case 4:
                        mAmrtTab1Lin5.setVisibility(View.VISIBLE);
                        break;
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // Clears the backgrounds of every value cell in all five panels so no cell starts
        // highlighted.
        initTabBgColor(1);
        initTabBgColor(2);
        initTabBgColor(3);
        initTabBgColor(4);
        initTabBgColor(5);
        // Draws a placeholder chart with an empty title before any interval is chosen, so the x
        // axis already shows the last seven days.
        initLineChart(initDay(), "");
    }

    /**
     * Builds seven zero-valued points dated from six days ago up to today, oldest first, formatted
     * like the server's createTime so the x-axis formatter can read them.
     */
    private List<MainLinBean> initDay() {
        SimpleDateFormat simpleDateFormatDay = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        List<MainLinBean> mlist = new ArrayList<>();
        // i runs 6, 5, …, 0, so index 0 in the list is today minus six days and index 6 is today,
        // matching left-to-right x positions 0 to 6.
        for (int i = 6; i >= 0; --i) {
            Calendar instance = Calendar.getInstance();
            instance.setTime(new Date());
            // DAY_OF_YEAR with a negative amount lets Calendar roll back across month and year
            // boundaries.
            instance.add(Calendar.DAY_OF_YEAR, i * -1);
            String strDay = simpleDateFormatDay.format(instance.getTime());
            MainLinBean mainLinBean = new MainLinBean();
            // Value 0 gives a flat line; only the dates matter, because they drive the x-axis
            // labels.
            mainLinBean.setValue(0);
            mainLinBean.setCreateTime(strDay);
            mlist.add(mainLinBean);
        }
        return mlist;

    }

    /**
     * Fetches the real-time snapshot for intervalId, writes it into the five panels and then asks
     * for the UA history so the chart matches the default unit "单位：V".
     */
    public void getData() {
        qmuishow("获取信息中");
        Map<String, String> map = new HashMap<>();
        map.put("intervalId", intervalId);
        // Every callback path, including the proxy-open callback, calls qmuidismiss to close the
        // progress shown by qmuishow above.
        MyHttpUtils.doPostToken(this, MyUrl.Url_GetMeasureDataRealTimeMonitor, map, new DataBack() {
            @Override
            public void onSuccess(DataBase dataBase) {
                // The data payload is turned into a string and parsed as one MainRealTimeBean,
                // which replaces mBean.
                mBean = getMyGson().fromJson("" + dataBase.getData(), MainRealTimeBean.class);

                mAmrtTab1Lin1Text2.setText("" + User.formatDouble(mBean.getLoadData().getUA()));
                mAmrtTab1Lin1Text3.setText("" + User.formatDouble(mBean.getLoadData().getUB()));
                mAmrtTab1Lin1Text4.setText("" + User.formatDouble(mBean.getLoadData().getUC()));
                mAmrtDw.setText("单位：V");
                // Resets the chart to the A-phase voltage history on each refresh, whatever
                // measure was selected before.
                getDataQuxian("UA", "A相电压");
                mAmrtTab1Lin1Text6.setText("" + User.formatDouble(mBean.getLoadData().getIA()));
                mAmrtTab1Lin1Text7.setText("" + User.formatDouble(mBean.getLoadData().getIB()));
                mAmrtTab1Lin1Text8.setText("" + User.formatDouble(mBean.getLoadData().getIC()));
                mAmrtTab1Lin1Text9.setText("" + User.formatDouble(mBean.getLoadData().getP()));
                mAmrtTab1Lin1Text10.setText("" + User.formatDouble(mBean.getLoadData().getPA()));
                mAmrtTab1Lin1Text11.setText("" + User.formatDouble(mBean.getLoadData().getPB()));
                mAmrtTab1Lin1Text12.setText("" + User.formatDouble(mBean.getLoadData().getPC()));
                mAmrtTab1Lin1Text13.setText("" + User.formatDouble(mBean.getLoadData().getQ()));
                mAmrtTab1Lin1Text14.setText("" + User.formatDouble(mBean.getLoadData().getQA()));
                mAmrtTab1Lin1Text15.setText("" + User.formatDouble(mBean.getLoadData().getQB()));
                mAmrtTab1Lin1Text16.setText("" + User.formatDouble(mBean.getLoadData().getQC()));
                mAmrtTab1Lin1Text17.setText("" + User.formatDouble(mBean.getLoadData().getS()));
                mAmrtTab1Lin1Text18.setText("" + User.formatDouble(mBean.getLoadData().getSA()));
                mAmrtTab1Lin1Text19.setText("" + User.formatDouble(mBean.getLoadData().getSB()));
                mAmrtTab1Lin1Text20.setText("" + User.formatDouble(mBean.getLoadData().getSC()));
                mAmrtTab1Lin1Text21.setText("" + User.formatDouble(mBean.getLoadData().getPF()));
                mAmrtTab1Lin1Text22.setText("" + User.formatDouble(mBean.getLoadData().getPFA()));
                mAmrtTab1Lin1Text23.setText("" + User.formatDouble(mBean.getLoadData().getPFB()));
                mAmrtTab1Lin1Text24.setText("" + User.formatDouble(mBean.getLoadData().getPFC()));
                //电能数据
                for (int i = 0; i < mBean.getQuantityData().size(); ++i) {
                    switch (i) {
                        case 0:
                            mAmrtTab1Lin2Text1Title.setText(mBean.getQuantityData().get(0).getName());
                            mAmrtTab1Lin2Text1.setText(mBean.getQuantityData().get(0).getValue());
                            mAmrtTab1Lin2Text1Unit.setText(mBean.getQuantityData().get(0).getUnit());
                            break;
                        case 1:
                            mAmrtTab1Lin2Text2Title.setText(mBean.getQuantityData().get(1).getName());
                            mAmrtTab1Lin2Text2.setText(mBean.getQuantityData().get(1).getValue());
                            mAmrtTab1Lin2Text2Unit.setText(mBean.getQuantityData().get(1).getUnit());
                            break;
                        case 2:
                            mAmrtTab1Lin2Text3Title.setText(mBean.getQuantityData().get(2).getName());
                            mAmrtTab1Lin2Text3.setText(mBean.getQuantityData().get(2).getValue());
                            mAmrtTab1Lin2Text3Unit.setText(mBean.getQuantityData().get(2).getUnit());
                            break;
                        case 3:
                            mAmrtTab1Lin2Text4Title.setText(mBean.getQuantityData().get(3).getName());
                            mAmrtTab1Lin2Text4.setText(mBean.getQuantityData().get(3).getValue());
                            mAmrtTab1Lin2Text4Unit.setText(mBean.getQuantityData().get(3).getUnit());
                            break;
                    }
                }
                //状态数据
                for (int i = 0; i < mBean.getStatusData().size(); ++i) {
                    switch (i) {
                        case 0:
                            mAmrtTab1Lin3Text1Title.setText(mBean.getStatusData().get(0).getName());
                            mAmrtTab1Lin3Text1.setText(mBean.getStatusData().get(0).getValue());
                            mAmrtTab1Lin3Text1Unit.setText(mBean.getStatusData().get(0).getUnit());
                            break;
                        case 1:
                            mAmrtTab1Lin3Text2Title.setText(mBean.getStatusData().get(1).getName());
                            mAmrtTab1Lin3Text2.setText(mBean.getStatusData().get(1).getValue());
                            mAmrtTab1Lin3Text2Unit.setText(mBean.getStatusData().get(1).getUnit());
                            break;
                        case 2:
                            mAmrtTab1Lin3Text3Title.setText(mBean.getStatusData().get(2).getName());
                            mAmrtTab1Lin3Text3.setText(mBean.getStatusData().get(2).getValue());
                            mAmrtTab1Lin3Text3Unit.setText(mBean.getStatusData().get(2).getUnit());
                            break;
                    }
                }
                //环境数据
                for (int i = 0; i < mBean.getEnvironmentData().size(); ++i) {
                    switch (i) {
                        case 0:
                            mAmrtTab1Lin4Text1Title.setText(mBean.getEnvironmentData().get(0).getName());
                            mAmrtTab1Lin4Text1.setText(mBean.getEnvironmentData().get(0).getValue());
                            mAmrtTab1Lin4Text1Unit.setText(mBean.getEnvironmentData().get(0).getUnit());
                            break;
                        case 1:
                            mAmrtTab1Lin4Text2Title.setText(mBean.getEnvironmentData().get(1).getName());
                            mAmrtTab1Lin4Text2.setText(mBean.getEnvironmentData().get(1).getValue());
                            mAmrtTab1Lin4Text2Unit.setText(mBean.getEnvironmentData().get(1).getUnit());
                            break;
                    }
                }
                //更多数据
                for (int i = 0; i < mBean.getOtherData().size(); ++i) {
                    switch (i) {
                        case 0:
                            mAmrtTab1Lin5Text1Title.setText(mBean.getOtherData().get(0).getName());
                            mAmrtTab1Lin5Text1.setText(mBean.getOtherData().get(0).getValue());
                            mAmrtTab1Lin5Text1Unit.setText(mBean.getOtherData().get(0).getUnit());
                            break;
                        case 1:
                            mAmrtTab1Lin5Text2Title.setText(mBean.getOtherData().get(1).getName());
                            mAmrtTab1Lin5Text2.setText(mBean.getOtherData().get(1).getValue());
                            mAmrtTab1Lin5Text2Unit.setText(mBean.getOtherData().get(1).getUnit());
                            break;
                        case 2:
                            mAmrtTab1Lin5Text3Title.setText(mBean.getOtherData().get(2).getName());
                            mAmrtTab1Lin5Text3.setText(mBean.getOtherData().get(2).getValue());
                            break;
                        case 3:
                            mAmrtTab1Lin5Text4Title.setText(mBean.getOtherData().get(3).getName());
                            mAmrtTab1Lin5Text4.setText(mBean.getOtherData().get(3).getValue());
                            break;
                        case 4:
                            mAmrtTab1Lin5Text5Title.setText(mBean.getOtherData().get(4).getName());
                            mAmrtTab1Lin5Text5.setText(mBean.getOtherData().get(4).getValue());
                            break;
                        case 5:
                            mAmrtTab1Lin5Text6Title.setText(mBean.getOtherData().get(5).getName());
                            mAmrtTab1Lin5Text6.setText(mBean.getOtherData().get(5).getValue());
                            break;
                        case 6:
                            mAmrtTab1Lin5Text7Title.setText(mBean.getOtherData().get(6).getName());
                            mAmrtTab1Lin5Text7.setText(mBean.getOtherData().get(6).getValue());
                            break;
                    }
                }
                // Example: with six items the row for slot 6 is shown and the row for slot 7 is
                // hidden; with five items both rows are hidden.
                if (mBean.getOtherData().size() < 6) {
                    mAmrtTab2Tab5Lin6.setVisibility(View.GONE);
                } else {
                    mAmrtTab2Tab5Lin6.setVisibility(View.VISIBLE);
                }
                if (mBean.getOtherData().size() < 7) {
                    mAmrtTab2Tab5Lin7.setVisibility(View.GONE);
                } else {
                    mAmrtTab2Tab5Lin7.setVisibility(View.VISIBLE);
                }
                // Reached only after every panel has been filled.
                qmuidismiss();
            }

            @Override
            public void onFile(DataBase dataBase) {
                qmuidismiss();
                qmuiTipShow(dataBase.getErrormsg(), 2, mAarTopView);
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
     * Parses a JSON array of strings and shows the first four as breadcrumb labels; labels 1 to 3
     * also reveal the ImageView next to them, and items past the fourth are ignored.
     */
    private void setTitle(String data) {
        List<String> list = getMyGson().fromJsons(data, String.class);
        for (int i = 0; i < list.size(); ++i) {
            switch (i) {
                case 0:
                    mAeTab0.setText(list.get(0));
                    mAeTab0.setVisibility(View.VISIBLE);
                    break;
                // Labels are only made visible here and never hidden, so a shorter list on a later
                // pick leaves the older extra labels on screen.
                case 1:
                    mAeTab1.setText(list.get(1));
                    mAeTab1.setVisibility(View.VISIBLE);
                    mAeTab1Img.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    mAeTab2.setText(list.get(2));
                    mAeTab2.setVisibility(View.VISIBLE);
                    mAeTab2Img.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    mAeTab3.setText(list.get(3));
                    mAeTab3.setVisibility(View.VISIBLE);
                    mAeTab3Img.setVisibility(View.VISIBLE);
                    break;
            }

        }
    }


    /**
     * Request code 102 must match the check in onActivityResult for the picked interval to be
     * applied.
     */
    @OnClick({R.id.amrt_get})
    public void onViewClicked() {
        GetEquipmentActivity.startYonNen(this, tenantId, tName, 102);
    }

    //选择类型返回
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or a cancelled pick, leaves intervalId and the panels unchanged.
        if (requestCode == 102 && resultCode == RESULT_OK) {
            // The breadcrumb JSON comes from the "data" extra and the interval id from the "id"
            // extra, both with "" as default.
            listStr = data.getExtras().getString("data", "");
            setTitle(listStr);
            // intervalId must be stored before getData, because getData puts it in the request.
            intervalId = data.getExtras().getString("id", "");
            getData();
        }
    }

    /**
     * Requests history for one measure type of the current interval and redraws the chart; title
     * becomes the chart heading. It sends its request without calling qmuishow.
     */
    public void getDataQuxian(String type, final String title) {
        Map<String, String> map = new HashMap<>();
        map.put("intervalId", intervalId);
        map.put("type", type);
        // The same intervalId key as getData, plus a type code such as "UA" or a type read from
        // the snapshot.
        MyHttpUtils.doPostToken(this, MyUrl.Url_GetMeasureHistoryDataRealTimeMonitor, map, new DataBack() {
            @Override
            public void onSuccess(DataBase dataBase) {
                // The payload is parsed as a list of MainLinBean points, which initLineChart plots
                // in list order.
                List<MainLinBean> list = getMyGson().fromJsons("" + dataBase.getData(), MainLinBean.class);
                initLineChart(list, title);
            }

            @Override
            public void onFile(DataBase dataBase) {
                qmuiTipShow(dataBase.getErrormsg(), 2, mAarTopView);
            }

            @Override
            public void onErrors(Call call, Exception e, int id) {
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
     * Rebuilds the whole chart from a list of MainLinBean points: at most seven values are plotted
     * at x positions 0 to 6, the x labels come from each point's createTime, and the left axis is
     * formatted with up to two decimals.
     */
    private void initLineChart(List<MainLinBean> list, String title) {
        // An empty title, as from onCreate, gives just the plain heading with no suffix.
        if (title.length() > 0) {
            mAmrtTab2Title.setText("历史曲线-" + title);
        } else {
            mAmrtTab2Title.setText("历史曲线");
        }
        lineChart.setDrawBorders(false); //是否在折线图上添加边框
        List<Entry> entries = new ArrayList<>();
        // Caps the plot at seven points; for example, 10 points plot only items 0 to 6, and 3
        // points plot x = 0 to 2.
        int shu = 7;
        if (list.size() < 7) {
            shu = list.size();
        }
        for (int i = 0; i < shu; i++) {

            // x is the list index, not a time, so the axis formatter maps it back through the same
            // list.
            entries.add(new Entry(i, (float) list.get(i).getValue()));
        }
        // 每一个LineDataSet代表一条线
        LineDataSet lineDataSet = new LineDataSet(entries, "");
        // A fully transparent highlight colour hides the highlight lines; the marker view set
        // below still appears on the selected point.
        lineDataSet.setHighLightColor(Color.parseColor("#00000000"));
        lineDataSet.setColor(Color.parseColor("#3781FF"));
        lineDataSet.setLineWidth(2f);
        lineDataSet.setDrawCircles(false); //是否绘制点
        //贝赛尔曲线
        lineDataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        lineDataSet.setDrawFilled(true);//是否填充
        // The fill drawable is painted between the curve and the position returned by the fill
        // formatter below.
        lineDataSet.setFillDrawable(getResources().getDrawable(R.drawable.fade_orange));
        LineData data = new LineData(lineDataSet);
        lineChart.setNoDataText("暂无数据");
        data.setDrawValues(false); //不绘制点上的值
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setDrawAxisLine(false);
        xAxis.setTextColor(Color.parseColor("#999999"));
        xAxis.setTextSize(11f);
        xAxis.setAxisLineColor(Color.TRANSPARENT);
        xAxis.setAxisLineWidth(0f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // Records the tapped x index and passes it to the current renderer; -100 marks "nothing
        // selected".
        lineChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // The x index equals the list index of the point, because entries were created
                // with x = i.
                xClickItem = (int) e.getX();
                mColoredLabelXAxisRenderer.setChickItem(xClickItem);
            }

            @Override
            public void onNothingSelected() {
                xClickItem = -100;
                mColoredLabelXAxisRenderer.setChickItem(xClickItem);
            }
        });
        // Built from the chart's own view port, x axis and left-axis transformer, so it draws
        // labels in the same coordinate space as the data.
        mColoredLabelXAxisRenderer = new ColoredLabelXAxisRenderer(lineChart.getViewPortHandler(), lineChart.getXAxis(), lineChart.getTransformer(YAxis.AxisDependency.LEFT));

        //这块是X轴的显示
        lineChart.setXAxisRenderer(mColoredLabelXAxisRenderer);
        // Turns an x index into a "MM/dd" style label taken from that point's createTime.
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Indexes outside the list, which the axis may ask for near the edges, get an
                // empty label instead of an out-of-range read.
                if ((int) value < 0 || (int) value >= list.size()) {
                    return "";
                }
                // Slashes become dashes, so a time written as YYYY/MM/DD hh:mm:ss and one written
                // as YYYY-MM-DD hh:mm:ss both reach the date split in the same form.
                String creatTime = list.get((int) value).getCreateTime().replace("/", "-");
                String[] creatTimeList = creatTime.split(" ");
                if (creatTimeList.length > 0) {
                    String[] creatTimeNeiList = creatTimeList[0].split("-");
                    if (creatTimeNeiList.length >= 3) {
                        // Example: "YYYY-MM-DD hh:mm:ss" splits into a date part and a time part,
                        // the date part into three fields, and the label becomes "MM/DD".
                        creatTime = creatTimeNeiList[1] + "/" + creatTimeNeiList[2];
                    }
                }
                // When the date part has fewer than three dash-separated fields, the whole
                // normalized string is used as the label.
                return creatTime;
            }
        });
        final YAxis leftAxis = lineChart.getAxisLeft();
        // Filling down to the left axis minimum, not to zero, keeps the shaded area attached to
        // the bottom of the plot even when every value is above or below zero.
        lineDataSet.setFillFormatter(new IFillFormatter() {
            @Override
            public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                //填充到左轴最小值
                return leftAxis.getAxisMinimum();
            }
        });
        YAxis rightAxis = lineChart.getAxisRight();
        rightAxis.setAxisLineColor(Color.TRANSPARENT);
        rightAxis.setAxisLineWidth(0f);
        // Only the left axis shows values; the right one is disabled after its line is made
        // transparent.
        rightAxis.setEnabled(false);
        leftAxis.setDrawGridLines(true);
        leftAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // "0.##" drops trailing zeros, so 4.0 shows as "4" and 3.5 as "3.5".
                return new DecimalFormat("0.##").format(value);
            }
        });
        Legend legend = lineChart.getLegend();
        legend.setEnabled(false);
        Description description = new Description();
        description.setEnabled(false);
        lineChart.setDescription(description);

        // A new marker view is attached on every redraw and replaces the previous one.
        CustomMPLineChartMarkerView chartMarkerView = new CustomMPLineChartMarkerView(this);
        chartMarkerView.setChartView(lineChart);
        lineChart.setMarker(chartMarkerView);

        // The same left axis object as leftAxis above; this block only sets its grid colour, text
        // style and axis-line visibility.
        YAxis yAxis = lineChart.getAxisLeft();
        yAxis.setGridColor(Color.parseColor("#E6E6E6"));
        yAxis.setTextColor(Color.parseColor("#999999"));
        yAxis.setTextSize(11f);
        yAxis.setDrawAxisLine(false);
        // Data is set after all axis, renderer and formatter setup, and invalidate then forces a
        // redraw with the new list.
        lineChart.setData(data);
        lineChart.invalidate();
        // Both scale directions are disabled, so the seven-point view cannot be zoomed.
        lineChart.setScaleXEnabled(false);
        lineChart.setScaleYEnabled(false);

    }

    /**
     * Clears the highlight of every value cell in panel i, numbered 1 to 5 in tab order; any other
     * value, such as the initial 0, changes nothing.
     */
    private void initTabBgColor(int i) {
        // Fully transparent, so the cell shows whatever lies behind it in the layout.
        int color = Color.parseColor("#00000000");
        switch (i) {
            case 1:
                mAmrtTab1Lin1Text2.setBackgroundColor(color);
                mAmrtTab1Lin1Text3.setBackgroundColor(color);
                mAmrtTab1Lin1Text4.setBackgroundColor(color);
                mAmrtTab1Lin1Text6.setBackgroundColor(color);
                mAmrtTab1Lin1Text7.setBackgroundColor(color);
                mAmrtTab1Lin1Text8.setBackgroundColor(color);
                mAmrtTab1Lin1Text9.setBackgroundColor(color);
                mAmrtTab1Lin1Text10.setBackgroundColor(color);
                mAmrtTab1Lin1Text11.setBackgroundColor(color);
                mAmrtTab1Lin1Text12.setBackgroundColor(color);
                mAmrtTab1Lin1Text13.setBackgroundColor(color);
                mAmrtTab1Lin1Text14.setBackgroundColor(color);
                mAmrtTab1Lin1Text15.setBackgroundColor(color);
                mAmrtTab1Lin1Text16.setBackgroundColor(color);
                mAmrtTab1Lin1Text17.setBackgroundColor(color);
                mAmrtTab1Lin1Text18.setBackgroundColor(color);
                mAmrtTab1Lin1Text19.setBackgroundColor(color);
                mAmrtTab1Lin1Text20.setBackgroundColor(color);
                mAmrtTab1Lin1Text21.setBackgroundColor(color);
                mAmrtTab1Lin1Text22.setBackgroundColor(color);
                mAmrtTab1Lin1Text23.setBackgroundColor(color);
                mAmrtTab1Lin1Text24.setBackgroundColor(color);
                break;
            case 2:
                mAmrtTab1Lin2Text1.setBackgroundColor(color);
                mAmrtTab1Lin2Text2.setBackgroundColor(color);
                mAmrtTab1Lin2Text3.setBackgroundColor(color);
                mAmrtTab1Lin2Text4.setBackgroundColor(color);
                break;
            case 3:
                mAmrtTab1Lin3Text1.setBackgroundColor(color);
                mAmrtTab1Lin3Text2.setBackgroundColor(color);
                mAmrtTab1Lin3Text3.setBackgroundColor(color);
                break;
            case 4:
                mAmrtTab1Lin4Text1.setBackgroundColor(color);
                mAmrtTab1Lin4Text2.setBackgroundColor(color);
                break;
            case 5:
                mAmrtTab1Lin5Text1.setBackgroundColor(color);
                mAmrtTab1Lin5Text2.setBackgroundColor(color);
                mAmrtTab1Lin5Text3.setBackgroundColor(color);
                mAmrtTab1Lin5Text4.setBackgroundColor(color);
                mAmrtTab1Lin5Text5.setBackgroundColor(color);
                mAmrtTab1Lin5Text6.setBackgroundColor(color);
                mAmrtTab1Lin5Text7.setBackgroundColor(color);
                break;
        }
    }

    /**
     * Shows "单位：" followed by the unit, or clears the label when the unit is null or empty; the
     * panels filled from snapshot lists use it for their units.
     */
    private void setDw(String dw) {
        if (dw != null && dw.length() > 0) {
            mAmrtDw.setText("单位：" + dw);
        } else {
            mAmrtDw.setText("");
        }
    }

    /**
     * Handles taps on every value cell of all five panels: it moves the highlight to the tapped
     * cell, records its panel in shoTabNumber and requests that measure's history.
     */
    @OnClick({R.id.amrt_tab1_lin1_text2, R.id.amrt_tab1_lin1_text3, R.id.amrt_tab1_lin1_text4,
            R.id.amrt_tab1_lin1_text6, R.id.amrt_tab1_lin1_text7, R.id.amrt_tab1_lin1_text8, R.id.amrt_tab1_lin1_text9,
            R.id.amrt_tab1_lin1_text10, R.id.amrt_tab1_lin1_text11, R.id.amrt_tab1_lin1_text12, R.id.amrt_tab1_lin1_text13,
            R.id.amrt_tab1_lin1_text14, R.id.amrt_tab1_lin1_text15, R.id.amrt_tab1_lin1_text16, R.id.amrt_tab1_lin1_text17,
            R.id.amrt_tab1_lin1_text18, R.id.amrt_tab1_lin1_text19, R.id.amrt_tab1_lin1_text20, R.id.amrt_tab1_lin1_text21,
            R.id.amrt_tab1_lin1_text22, R.id.amrt_tab1_lin1_text23, R.id.amrt_tab1_lin1_text24,
            R.id.amrt_tab1_lin2_text1, R.id.amrt_tab1_lin2_text2, R.id.amrt_tab1_lin2_text3, R.id.amrt_tab1_lin2_text4,
            R.id.amrt_tab1_lin3_text1, R.id.amrt_tab1_lin3_text2, R.id.amrt_tab1_lin3_text3,
            R.id.amrt_tab1_lin4_text1, R.id.amrt_tab1_lin4_text2,
            R.id.amrt_tab1_lin5_text1, R.id.amrt_tab1_lin5_text2, R.id.amrt_tab1_lin5_text3, R.id.amrt_tab1_lin5_text4,
            R.id.amrt_tab1_lin5_text5, R.id.amrt_tab1_lin5_text6, R.id.amrt_tab1_lin5_text7})
    public void onViewClicked(View view) {
        // Without an interval there is nothing to query, so taps before the first pick change
        // neither the highlight nor the chart.
        if (intervalId.length() == 0) {
            return;
        }
        // Clears the whole panel that held the previous highlight; within the same panel this also
        // clears the cell tapped last time.
        initTabBgColor(shoTabNumber);
        // The highlight is applied before the switch, so it is set even when the snapshot checks
        // below skip the request.
        view.setBackgroundResource(R.drawable.color_203188ff_2d5);
        switch (view.getId()) {
            case R.id.amrt_tab1_lin1_text2:
                // Load-panel cells use fixed type codes and titles and set the unit text directly,
                // so they do not depend on mBean.
                shoTabNumber = 1;
                getDataQuxian("UA", "A相电压");
                mAmrtDw.setText("单位：V");
                break;
            case R.id.amrt_tab1_lin1_text3:
                shoTabNumber = 1;
                getDataQuxian("UB", "B相电压");
                mAmrtDw.setText("单位：V");
                break;
            case R.id.amrt_tab1_lin1_text4:
                shoTabNumber = 1;
                getDataQuxian("UC", "C相电压");
                mAmrtDw.setText("单位：V");
                break;
            case R.id.amrt_tab1_lin1_text6:
                shoTabNumber = 1;
                getDataQuxian("IA", "A相电流");
                mAmrtDw.setText("单位：A");
                break;
            case R.id.amrt_tab1_lin1_text7:
                shoTabNumber = 1;
                getDataQuxian("IB", "B相电流");
                mAmrtDw.setText("单位：A");
                break;
            case R.id.amrt_tab1_lin1_text8:
                shoTabNumber = 1;
                getDataQuxian("IC", "C相电流");
                mAmrtDw.setText("单位：A");
                break;
            case R.id.amrt_tab1_lin1_text9:
                shoTabNumber = 1;
                getDataQuxian("P", "总有功功率");
                mAmrtDw.setText("单位：kW");
                break;
            case R.id.amrt_tab1_lin1_text10:
                shoTabNumber = 1;
                getDataQuxian("PA", "A相有功功率");
                mAmrtDw.setText("单位：kW");
                break;
            case R.id.amrt_tab1_lin1_text11:
                shoTabNumber = 1;
                getDataQuxian("PB", "B相有功功率");
                mAmrtDw.setText("单位：kW");
                break;
            case R.id.amrt_tab1_lin1_text12:
                shoTabNumber = 1;
                getDataQuxian("PC", "C相有功功率");
                mAmrtDw.setText("单位：kW");
                break;
            case R.id.amrt_tab1_lin1_text13:
                shoTabNumber = 1;
                getDataQuxian("Q", "总无功功率");
                mAmrtDw.setText("单位：kVar");
                break;
            case R.id.amrt_tab1_lin1_text14:
                shoTabNumber = 1;
                getDataQuxian("QA", "A相无功功率");
                mAmrtDw.setText("单位：kVar");
                break;
            case R.id.amrt_tab1_lin1_text15:
                shoTabNumber = 1;
                getDataQuxian("QB", "B相无功功率");
                mAmrtDw.setText("单位：kVar");
                break;
            case R.id.amrt_tab1_lin1_text16:
                shoTabNumber = 1;
                getDataQuxian("QC", "C相无功功率");
                mAmrtDw.setText("单位：kVar");
                break;
            case R.id.amrt_tab1_lin1_text17:
                shoTabNumber = 1;
                getDataQuxian("S", "总视在功率");
                mAmrtDw.setText("单位：kVA");
                break;
            case R.id.amrt_tab1_lin1_text18:
                shoTabNumber = 1;
                getDataQuxian("SA", "A相视在功率");
                mAmrtDw.setText("单位：kVA");
                break;
            case R.id.amrt_tab1_lin1_text19:
                shoTabNumber = 1;
                getDataQuxian("SB", "B相视在功率");
                mAmrtDw.setText("单位：kVA");
                break;
            case R.id.amrt_tab1_lin1_text20:
                shoTabNumber = 1;
                getDataQuxian("SC", "C相视在功率");
                mAmrtDw.setText("单位：kVA");
                break;
            // Power-factor measures get an empty unit label.
            case R.id.amrt_tab1_lin1_text21:
                shoTabNumber = 1;
                getDataQuxian("PF", "总功率因素");
                mAmrtDw.setText("");
                break;
            case R.id.amrt_tab1_lin1_text22:
                shoTabNumber = 1;
                getDataQuxian("PFA", "A相功率因素");
                mAmrtDw.setText("");
                break;
            case R.id.amrt_tab1_lin1_text23:
                shoTabNumber = 1;
                getDataQuxian("PFB", "B相功率因素");
                mAmrtDw.setText("");
                break;
            case R.id.amrt_tab1_lin1_text24:
                shoTabNumber = 1;
                getDataQuxian("PFC", "C相功率因素");
                mAmrtDw.setText("");
                break;
            // Snapshot-driven cells use the type, name and unit of the item at the same list
            // position used by getData.
            case R.id.amrt_tab1_lin2_text1:
                shoTabNumber = 2;
                // Example: with two quantity items, tapping slot 3 fails the size check, so no
                // request is sent and the chart stays as it was, though the cell is still
                // highlighted.
                if (mBean != null && mBean.getQuantityData().size() > 0) {
                    setDw(mBean.getQuantityData().get(0).getUnit());
                    getDataQuxian(mBean.getQuantityData().get(0).getType(), mBean.getQuantityData().get(0).getName());
                }
                break;
            case R.id.amrt_tab1_lin2_text2:
                shoTabNumber = 2;
                if (mBean != null && mBean.getQuantityData().size() > 1) {
                    setDw(mBean.getQuantityData().get(1).getUnit());
                    getDataQuxian(mBean.getQuantityData().get(1).getType(), mBean.getQuantityData().get(1).getName());

                }
                break;
            case R.id.amrt_tab1_lin2_text3:
                shoTabNumber = 2;
                if (mBean != null && mBean.getQuantityData().size() > 2) {
                    setDw(mBean.getQuantityData().get(2).getUnit());
                    getDataQuxian(mBean.getQuantityData().get(2).getType(), mBean.getQuantityData().get(2).getName());
                }
                break;
            case R.id.amrt_tab1_lin2_text4:
                shoTabNumber = 2;
                if (mBean != null && mBean.getQuantityData().size() > 3) {
                    setDw(mBean.getQuantityData().get(3).getUnit());
                    getDataQuxian(mBean.getQuantityData().get(3).getType(), mBean.getQuantityData().get(3).getName());
                }
                break;
            case R.id.amrt_tab1_lin3_text1:
                shoTabNumber = 3;
                if (mBean != null && mBean.getStatusData().size() > 0) {
                    setDw(mBean.getStatusData().get(0).getUnit());
                    getDataQuxian(mBean.getStatusData().get(0).getType(), mBean.getStatusData().get(0).getName());
                }
                break;
            case R.id.amrt_tab1_lin3_text2:
                shoTabNumber = 3;
                if (mBean != null && mBean.getStatusData().size() > 1) {
                    setDw(mBean.getStatusData().get(1).getUnit());
                    getDataQuxian(mBean.getStatusData().get(1).getType(), mBean.getStatusData().get(1).getName());
                }
                break;
            case R.id.amrt_tab1_lin3_text3:
                shoTabNumber = 3;
                if (mBean != null && mBean.getStatusData().size() > 2) {
                    setDw(mBean.getStatusData().get(2).getUnit());
                    getDataQuxian(mBean.getStatusData().get(2).getType(), mBean.getStatusData().get(2).getName());
                }
                break;
            case R.id.amrt_tab1_lin4_text1:
                shoTabNumber = 4;
                if (mBean != null && mBean.getEnvironmentData().size() > 0) {
                    setDw(mBean.getEnvironmentData().get(0).getUnit());
                    getDataQuxian(mBean.getEnvironmentData().get(0).getType(), mBean.getEnvironmentData().get(0).getName());
                }
                break;
            case R.id.amrt_tab1_lin4_text2:
                shoTabNumber = 4;
                if (mBean != null && mBean.getEnvironmentData().size() > 1) {
                    setDw(mBean.getEnvironmentData().get(1).getUnit());
                    getDataQuxian(mBean.getEnvironmentData().get(1).getType(), mBean.getEnvironmentData().get(1).getName());
                }
                break;
            case R.id.amrt_tab1_lin5_text1:
                shoTabNumber = 5;
                if (mBean != null && mBean.getOtherData().size() > 0) {
                    setDw(mBean.getOtherData().get(0).getUnit());
                    getDataQuxian(mBean.getOtherData().get(0).getType(), mBean.getOtherData().get(0).getName());
                }
                break;
            case R.id.amrt_tab1_lin5_text2:
                shoTabNumber = 5;
                if (mBean != null && mBean.getOtherData().size() > 1) {
                    setDw(mBean.getOtherData().get(1).getUnit());
                    getDataQuxian(mBean.getOtherData().get(1).getType(), mBean.getOtherData().get(1).getName());
                }
                break;
            case R.id.amrt_tab1_lin5_text3:
                shoTabNumber = 5;
                if (mBean != null && mBean.getOtherData().size() > 2) {
                    setDw(mBean.getOtherData().get(2).getUnit());
                    getDataQuxian(mBean.getOtherData().get(2).getType(), mBean.getOtherData().get(2).getName());
                }
                break;
            case R.id.amrt_tab1_lin5_text4:
                shoTabNumber = 5;
                if (mBean != null && mBean.getOtherData().size() > 3) {
                    setDw(mBean.getOtherData().get(3).getUnit());
                    getDataQuxian(mBean.getOtherData().get(3).getType(), mBean.getOtherData().get(3).getName());
                }
                break;
            case R.id.amrt_tab1_lin5_text5:
                shoTabNumber = 5;
                if (mBean != null && mBean.getOtherData().size() > 4) {
                    setDw(mBean.getOtherData().get(4).getUnit());
                    getDataQuxian(mBean.getOtherData().get(4).getType(), mBean.getOtherData().get(4).getName());
                }
                break;
            case R.id.amrt_tab1_lin5_text6:
                shoTabNumber = 5;
                if (mBean != null && mBean.getOtherData().size() > 5) {
                    setDw(mBean.getOtherData().get(5).getUnit());
                    getDataQuxian(mBean.getOtherData().get(5).getType(), mBean.getOtherData().get(5).getName());
                }
                break;
            // The seventh "more" slot needs at least seven items, the same count that makes its
            // row visible in getData.
            case R.id.amrt_tab1_lin5_text7:
                shoTabNumber = 5;
                if (mBean != null && mBean.getOtherData().size() > 6) {
                    setDw(mBean.getOtherData().get(6).getUnit());
                    getDataQuxian(mBean.getOtherData().get(6).getType(), mBean.getOtherData().get(6).getName());
                }
                break;

        }
    }
}
