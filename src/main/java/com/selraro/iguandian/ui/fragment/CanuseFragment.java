/*
 * Shows an electricity-use dashboard for the currently selected unit: a power-factor gauge, a load
 * ring, three fee bars and a four-part energy pie. The unit is read as JSON from Sp under
 * SP_TENANT_STR_DATA into cTenantBean, and setTenantNameStr shows its name and then calls getData,
 * which posts the unit id and fills every widget from the returned CanuseBean. onCreateView binds
 * the views and configures both charts, and setBarChart and setPicChart then only swap data on
 * those charts. Data is fetched again when the fragment is unhidden or when an EventBus event with
 * code 1 reports a unit change, and the click handlers open detail screens only once a unit is
 * known.
 */
package com.selraro.iguandian.ui.fragment;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.selraro.iguandian.R;
import com.selraro.iguandian.base.BaseFragment;
import com.selraro.iguandian.bean.CanuseBean;
import com.selraro.iguandian.bean.TenantBean;
import com.selraro.iguandian.eventbus.Evenbus;
import com.selraro.iguandian.http.DataBack;
import com.selraro.iguandian.http.DataBase;
import com.selraro.iguandian.http.MyHttpUtils;
import com.selraro.iguandian.http.MyUrl;
import com.selraro.iguandian.http.User;
import com.selraro.iguandian.other.Sp;
import com.selraro.iguandian.ui.MainActivity;
import com.selraro.iguandian.ui.NoneActivity;
import com.selraro.iguandian.ui.canuse.DianFeiActivity;
import com.selraro.iguandian.ui.canuse.GonLvActivity;
import com.selraro.iguandian.ui.canuse.LoadAnalysisActivity;
import com.selraro.iguandian.ui.canuse.MainRealTimeActivity;
import com.selraro.iguandian.ui.canuse.PowerStructureActivity;
import com.selraro.iguandian.ui.canuse.VideoListActivity;
import com.selraro.iguandian.ui.home.GetUnitActivity;
import com.selraro.iguandian.widget.CircularProgressView;
import com.selraro.iguandian.widget.SpeedBoardView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * View fields are valid only between ButterKnife.bind in onCreateView and unbind in onDestroyView,
 * while rootView itself outlives a destroyed view and is reused on the next onCreateView.
 */
public class CanuseFragment extends BaseFragment {

    /**
     * Set on every onCreateView and released in onDestroyView, after which ButterKnife resets the
     * bound view fields to null, which the null check in getData relies on.
     */
    Unbinder unbinder;
    @BindView(R.id.fh_name)
    TextView mFhName;
    @BindView(R.id.fh_name_lin)
    LinearLayout mFhNameLin;
    @BindView(R.id.fh_top_lin)
    LinearLayout mFhTopLin;
    @BindView(R.id.fh_top_lin2)
    LinearLayout mFhTopLin2;
    @BindView(R.id.fc_sv)
    NestedScrollView mFcSv;
    @BindView(R.id.fc_iv)
    SpeedBoardView mFcIv;
    @BindView(R.id.fc_tba1_text)
    TextView mFcTba1Text;
    @BindView(R.id.fc_tab1_lin)
    LinearLayout mFcTab1Lin;
    @BindView(R.id.fc_tab1_text1)
    TextView mFcTab1Text1;
    @BindView(R.id.fc_tab1_text2)
    TextView mFcTab1Text2;
    @BindView(R.id.fc_tab2_lin)
    LinearLayout mFcTab2Lin;
    @BindView(R.id.fc_tab2_text1)
    TextView mFcTab2Text1;
    @BindView(R.id.fc_tab2_text2)
    TextView mFcTab2Text2;
    @BindView(R.id.fc_tab3_lin)
    View mFcTab3Lin;
    @BindView(R.id.fc_tab3_text1)
    TextView mFcTab3Text1;
    @BindView(R.id.fc_tab3_text2)
    TextView mFcTab3Text2;
    @BindView(R.id.fc_tab4_lin)
    View mFcTab4Lin;
    @BindView(R.id.fc_tab4_text1)
    TextView mFcTab4Text1;
    @BindView(R.id.fc_tab4_text2)
    TextView mFcTab4Text2;
    @BindView(R.id.fc_tab4_s1)
    TextView mFcTab4S1;
    @BindView(R.id.fc_tab4_s2)
    TextView mFcTab4S2;
    @BindView(R.id.fc_tab4_s3)
    TextView mFcTab4S3;
    @BindView(R.id.fc_tab4_s4)
    TextView mFcTab4S4;
    @BindView(R.id.mBarChart)
    BarChart mBarChart;
    @BindView(R.id.pic_chart)
    PieChart mPicChart;
    /**
     * Inflated once and kept, so a recreated view shows the same widgets and chart objects instead
     * of a fresh layout.
     */
    private View rootView;
    /**
     * The selected unit, null until a non-empty JSON string has been parsed; every id passed to
     * getData and the detail screens comes from here, so the click handlers check it first.
     */
    TenantBean.ChildsBean cTenantBean;
    /**
     * Last parsed response; it is only written and read inside onSuccess.
     */
    private CanuseBean mCanuseBean;

    @BindView(R.id.fc_tab0_text1)
    TextView mFcTab0Text1;
    @BindView(R.id.fc_tab0_text2)
    TextView mFcTab0Text2;
    @BindView(R.id.fc_tab0_text3)
    TextView mFcTab0Text3;
    @BindView(R.id.fc_tab0_text4)
    TextView mFcTab0Text4;
    @BindView(R.id.fc_tab0_text5)
    TextView mFcTab0Text5;
    @BindView(R.id.fc_cpv_size)
    TextView mFcCpvSize;
    @BindView(R.id.fc_cpv)
    CircularProgressView mFcCpv;

    /**
     * Takes no arguments, so the fragment has no state until onCreateView reads the stored unit.
     */
    public static CanuseFragment getInstance() {
        return new CanuseFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent yields a detached view, which is why only the reuse path
        // can find an existing parent below.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_canuse, null);
        }
        // 缓存的rootView需要判断是否已经被加过parent，
        // 如果有parent需要从parent删除，要不然会发生这个rootview已经有parent的错误。
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        // Binding runs on every call, even for a reused rootView, because onDestroyView unbinds
        // and clears the fields each time.
        unbinder = ButterKnife.bind(this, rootView);
        // Pushes both top bars down by MainActivity.H when MainActivity.isMainTop is set, so the
        // two headers get the same offset.
        if (MainActivity.isMainTop) {
            mFhTopLin.setPadding(0, MainActivity.H, 0, 0);
            mFhTopLin2.setPadding(0, MainActivity.H, 0, 0);
        }
        // This can start a request before the charts are configured, but its callbacks arrive
        // asynchronously, after initBarChart and initPicChart below have run on the main thread.
        setTenantName();
        mFcIv.setRealSpeed(0);
        initBarChart();
        initPicChart();
        mFhNameLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GetUnitActivity.startYonNen(getActivity());
            }
        });
        // Registered on each view creation and unregistered in onDestroyView, so each register is
        // paired with one unregister.
        EventBus.getDefault().register(this);
        return rootView;
    }
    /**
     * Entries of the pie, kept as a field because the delayed highlight task in setPicChart reads
     * it when it runs, not when it was posted.
     */
    List<PieEntry> strings;
    //饼状图
    private void initPicChart() {
        Legend legend = mPicChart.getLegend();
        legend.setDrawInside(false);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        //设置描述内容
        mPicChart.getDescription().setEnabled(false);
        //设置饼状图中间显示的信息
        mPicChart.setCenterText("电量构成");
        mPicChart.setCenterTextColor(Color.parseColor("#333333"));
        //设置饼状图中间信息size
        mPicChart.setCenterTextSize(12f);
        mPicChart.setCenterTextTypeface(Typeface.DEFAULT_BOLD);
        //设置是否显示图例
        legend.setEnabled(false);
        Description description = new Description();
        description.setEnabled(false);
        mPicChart.setDescription(description);
        //清除选中效果
        mPicChart.highlightValue(null);
        //设置可旋转
        mPicChart.setRotationEnabled(true);
        //设置透明度
        mPicChart.setTransparentCircleAlpha(255);
        //设置空心半径
        mPicChart.setTransparentCircleRadius(0f);
        // Starts with all zeros, so the pie shows the single grey placeholder slice until getData
        // supplies real quantities.
        setPicChart(0,0,0,0);
    }

    /**
     * Fills the pie with sharp, peak, flat and valley quantities at slice indices 0 to 3 and
     * highlights every slice that holds the largest value; for example 5, 8, 8, 2 gives max 8 and
     * highlights slices 1 and 2.
     */
    private void setPicChart(float sharp, float peak, float flat, float valley) {
        float max=0;
        strings=new ArrayList<>();
        final List<Highlight> litHigh = new ArrayList<>();
        // With no energy at all a single entry of value 1 is drawn so the ring is still visible
        // instead of an empty chart.
        if(sharp==0&&peak==0&&flat==0&&valley==0){
            strings.add(new PieEntry(1, ""));

        }else {
            strings.add(new PieEntry(sharp, ""));
            if (sharp > 0) {
                max=sharp;
            }
            strings.add(new PieEntry(peak, ""));
            if (peak > max) {
                max=peak;
            }
            strings.add(new PieEntry(flat, ""));
            if (flat > max) {
                max=flat;
            }
            strings.add(new PieEntry(valley, ""));
            if (valley > max) {
                max=valley;
            }
        }


        // Comparisons use >= so ties all get highlighted; in the all-zero case max stays 0 and all
        // four pass, which the delayed task later ignores because the list holds only the
        // placeholder entry.
        if (sharp >= max) {
            litHigh.add(new Highlight(0, 0, 0));
        }
        if (peak >= max) {
            litHigh.add(new Highlight(1, 0, 0));
        }
        if (flat >= max) {
            litHigh.add(new Highlight(2, 0, 0));
        }
        if (valley >= max) {
            litHigh.add(new Highlight(3, 0, 0));
        }
        ArrayList<Integer> list= new ArrayList<>();
        // The colour list must match the entry count: one grey for the placeholder, otherwise one
        // colour per slice in sharp, peak, flat, valley order.
        if(strings.size()==1){
            list.add(Color.parseColor("#ECECF0"));
        }else{
            list.add(Color.parseColor("#8979FF"));
            list.add(Color.parseColor("#FFBF00"));
            list.add(Color.parseColor("#00CB73"));
            list.add(Color.parseColor("#3187FF"));
        }
        // When the chart already has a data set only its values and colours are swapped and both
        // chart and data are notified, so settings made at creation, such as hiding the values,
        // stay in effect.
        if (mPicChart.getData() != null &&
                mPicChart.getData().getDataSetCount() > 0) {
            PieDataSet set1 = (PieDataSet)mPicChart.getData().getDataSetByIndex(0);
            set1.setValues(strings);
            set1.setColors(list);
            mPicChart.getData().notifyDataChanged();
            mPicChart.notifyDataSetChanged();
        }else{
            PieDataSet set1 = new PieDataSet(strings, "");
            set1.setColors(list);
            //数据和颜色
            PieData PieData = new PieData(set1);
            //不显示数据实体
            PieData.setDrawValues(false);
            mPicChart.setData(PieData);

        }
        mPicChart.invalidate();

        // Highlighting is posted 200 ms later rather than applied right after invalidate; since it
        // reads the strings field, a newer call made within that time decides whether the
        // highlight is cleared.
        mPicChart.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The placeholder pie, with a single entry, is never highlighted even though the
                // zero comparisons above filled litHigh.
                if (litHigh.size() == 0 || strings==null|| strings.size()==1) {
                    mPicChart.highlightValue(null);
                } else {
                    mPicChart.highlightValues(litHigh.toArray(new Highlight[litHigh.size()]));
                }
            }
        },200);
    }
    /**
     * Configures the fee bar chart once: zoom off, legend and description hidden, labels on the
     * bottom X axis, left Y axis from 0 and the right Y axis disabled.
     */
    private void initBarChart() {
        mBarChart.setScaleXEnabled(false);
        mBarChart.setScaleYEnabled(false);
        //上方标注图标，需要字段
        Legend legend = mBarChart.getLegend();
        legend.setFormSize(12);// 设置Form的大小
        legend.setTextSize(15);// 文字大小
        legend.setDrawInside(false);
        //设置图例的显示位置
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        //设置图例垂直对齐
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        //设置描述内容
        mBarChart.getDescription().setEnabled(false);
        //设置是否显示图例
        legend.setEnabled(false);
        //禁用描述内容
        Description description = new Description();
        description.setEnabled(false);
        mBarChart.setDescription(description);

        //X轴属性设置
        XAxis xAxis = mBarChart.getXAxis();
        //X坐标显示在底部
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        //是否显示X坐标轴上的刻度竖线，默认是true
        xAxis.setDrawGridLines(false);
        //设置网格颜色
        xAxis.setGridColor(Color.parseColor("#E5E5E5"));
        xAxis.setLabelCount(3);
        //设置X坐标字体颜色
        xAxis.setTextColor(Color.parseColor("#999999"));
        xAxis.setTextSize(11f);
        // Bar x positions 0, 1 and 2 set in setBarChart map to these three labels in the same
        // order.
        String labelName[] = {
                "电度",
                "基本",
                "力调"};
        // Casts the axis value to int and returns an empty label for any position past the array,
        // so extra ticks show no text.
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                if ((int) value < labelName.length)
                    return labelName[(int) value];
                else
                    return "";
            }
        });
        xAxis.setYOffset(2f);

        //Y轴属性设置
        YAxis rightYAxis = mBarChart.getAxisRight();
        //设置y轴最小刻度为0
        rightYAxis.setAxisMinimum(0f);
        //是否显示刻度值在右侧
        rightYAxis.setEnabled(false);

        YAxis leftYAxis = mBarChart.getAxisLeft();
        leftYAxis.setAxisMinimum(0f);
        leftYAxis.setTextSize(11f);


        rightYAxis.setAxisLineColor(Color.TRANSPARENT);
        rightYAxis.setAxisLineWidth(0f);
        rightYAxis.setEnabled(false);
        // Fetches the same left axis again; the styling below applies to the object already
        // configured above.
        leftYAxis = mBarChart.getAxisLeft();
        leftYAxis.setGridColor(Color.parseColor("#E5E5E5"));
        leftYAxis.setTextColor(Color.parseColor("#999999"));
        xAxis.setAxisLineColor(Color.parseColor("#E5E5E5"));
        leftYAxis.setTextSize(11f);
        leftYAxis.setDrawAxisLine(false);

    }

    /**
     * Draws the degree fee, base fee and power adjustment fee as bars at x 0, 1 and 2, matching
     * the three axis labels.
     */
    private void setBarChart(float dd,float jb,float tiao) {
        //数据
        List<BarEntry> values = new ArrayList<BarEntry>();
        BarEntry ddE = new BarEntry(0, dd);
        values.add(ddE);
        BarEntry jbE = new BarEntry(1, jb);
        values.add(jbE);
        BarEntry tiaoE = new BarEntry(2, tiao);
        values.add(tiaoE);
        // Reuse keeps the colours, text style and formatter set when the data set was first
        // created, so only the values change.
        if (mBarChart.getData() != null &&
                mBarChart.getData().getDataSetCount() > 0) {

            BarDataSet set1 = (BarDataSet)mBarChart.getData().getDataSetByIndex(0);

            set1.setValues(values);
            //通知更新
            mBarChart.getData().notifyDataChanged();
            mBarChart.notifyDataSetChanged();
            mBarChart.invalidate();
        } else {
            List<IBarDataSet> dataSets = new ArrayList<>();
            //创建BarDataSet对象
            BarDataSet set1 = new BarDataSet(values, "");
            List<Integer> colors = new ArrayList<>();
            //设置数据条颜色
            colors.add(Color.parseColor("#00CB73"));
            colors.add(Color.parseColor("#3187FF"));
            colors.add(Color.parseColor("#FFBF00"));
            set1.setColors(colors);
            //设置数据字体颜色
            set1.setValueTextColor(Color.parseColor("#333333"));
            //设置数据字体size
            set1.setValueTextSize(13f);
            //设置显示字体加粗
            set1.setValueTypeface(Typeface.DEFAULT_BOLD);
            //设置自定义文字显示内容
            set1.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                    // Zero prints as "0", other values use Java's float text, so 12.5 shows "12.5"
                    // and 100 shows "100.0".
                    if (value == 0) {
                        return "0";
                    }
                    return value + "";
                }
            });
            dataSets.add(set1);
            BarData data = new BarData(dataSets);
            // A width of 0.3 in x units leaves gaps between the bars, which sit one unit apart.
            data.setBarWidth(0.3f);
            mBarChart.setData(data);
            mBarChart.invalidate();
        }
    }
    /**
     * Parses the stored unit and, if the string is non-empty, shows it and loads data through
     * setTenantNameStr; otherwise it only prompts the user to choose a unit and leaves cTenantBean
     * unchanged.
     */
    private void setTenantName() {
        String ss = Sp.getParam(getActivity(),"SP_TENANT_STR_DATA", "")+"";
        if(ss==null||ss.length()==0){
            String ss1 = Sp.getParam(getActivity(),"SP_TENANT_STR_DATA", "")+"";
            if(ss1==null||ss1.length()==0){
                show("请选择单位");
            }else{
                cTenantBean = getMyGson().fromJson(ss1, TenantBean.ChildsBean.class);
                setTenantNameStr();
            }
        }else{
            cTenantBean = getMyGson().fromJson(ss, TenantBean.ChildsBean.class);
            setTenantNameStr();
        }
    }
    /**
     * Requires cTenantBean to be set, since its id is read without a check; the loading dialog
     * opened here is closed on each callback path below.
     */
    public void getData() {
        qmuishow("获取信息中");
        Map<String, String> map = new HashMap<>();
        map.put("tenantId", cTenantBean.getId());
        MyHttpUtils.doPostToken(getActivity(), MyUrl.Url_GetSituationElectric, map, new DataBack() {
            @Override
            public void onSuccess(DataBase response) {
                if (mFcIv == null) {
                    // The view was released while the request was pending.
                    qmuidismiss();
                    return;
                }
                mCanuseBean = getMyGson().fromJson(response.getData()+"", CanuseBean.class);
                // The gauge takes an integer, so a power factor of 0.93 becomes 93 and any
                // fraction below 0.01 is cut off.
                mFcIv.setRealSpeed((int)(mCanuseBean.getCurrentPowerFactor()*100));
                mFcTba1Text.setText(mCanuseBean.getCurrentPowerFactor()+"");//当前功率因数
                mFcTab1Text1.setText(User.formatDouble(mCanuseBean.getThisMonthPowerFactorAverage())+"");
                mFcTab1Text2.setText(User.formatDouble(mCanuseBean.getLastMonthPowerFactorAverage())+"");

                mFcCpvSize.setText(User.formatDouble(mCanuseBean.getCurrentLoad())+"%");
                mFcCpv.setProgress((int)mCanuseBean.getCurrentLoad());
                // The load colour steps from green below 50 to amber from 50 up to under 70 and
                // red from 70; for example a load of 65.4 shows progress 65 in amber.
                if(mCanuseBean.getCurrentLoad()<50){
                    mFcCpvSize.setTextColor(Color.parseColor("#00cb73"));
                    mFcCpv.setProgColor(Color.parseColor("#00cb73"));
                }else if(mCanuseBean.getCurrentLoad()<70){
                    mFcCpvSize.setTextColor(Color.parseColor("#ffc000"));
                    mFcCpv.setProgColor(Color.parseColor("#ffc000"));
                }else{
                    mFcCpvSize.setTextColor(Color.parseColor("#ff715b"));
                    mFcCpv.setProgColor(Color.parseColor("#ff715b"));
                }

                mFcTab2Text1.setText(User.formatDouble(mCanuseBean.getThisMonthLoadHighest())+"");
                mFcTab2Text2.setText(User.formatDouble(mCanuseBean.getLastMonthLoadHighest())+"");
                // Doubles are narrowed to float for the chart library.
                setBarChart((float)mCanuseBean.getThisMonthDegreeFee(),
                        (float)mCanuseBean.getThisMonthBaseFee(),
                        (float)mCanuseBean.getThisMonthPowerAdjustmentFee());
                mFcTab3Text1.setText(User.formatDouble(mCanuseBean.getTodayFee())+"");
                mFcTab3Text2.setText(User.formatDouble(mCanuseBean.getThisMonthFee())+"");

                mFcTab4Text1.setText(User.formatDouble(mCanuseBean.getTodayQuantity())+"");
                mFcTab4Text2.setText(User.formatDouble(mCanuseBean.getThisMonthQuantity())+"");

                mFcTab4S1.setText(User.formatDouble(mCanuseBean.getThisMonthSharpQuantity())+"");
                mFcTab4S2.setText(User.formatDouble(mCanuseBean.getThisMonthPeakQuantity())+"");
                mFcTab4S3.setText(User.formatDouble(mCanuseBean.getThisMonthFlatQuantity())+"");
                mFcTab4S4.setText(User.formatDouble(mCanuseBean.getThisMonthValleyQuantity())+"");
                // The four quantities shown as text above also feed the pie, so both always show
                // the same month's values.
                setPicChart((float)mCanuseBean.getThisMonthSharpQuantity(),
                        (float)mCanuseBean.getThisMonthPeakQuantity(),
                        (float)mCanuseBean.getThisMonthFlatQuantity(),
                        (float)mCanuseBean.getThisMonthValleyQuantity());

                qmuidismiss();
            }

            @Override
            public void onFile(DataBase response) {

                qmuidismiss();
                qmuiTipShow(response.getErrormsg(), 2,mFcTab1Text1);

            }

            @Override
            public void onErrors(Call call, Exception e, int id) {
                // A transport failure leaves every widget showing its previous values and only
                // shows a generic network message.
                qmuidismiss();
                qmuiTipShow("网络异常", 2,mFcTab1Text1);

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
     * Names longer than 12 characters are cut to 12 plus "..."; a 15-character name shows its
     * first 12 characters followed by the dots.
     */
    private void setTenantNameStr() {
        String str = cTenantBean.getName();
        if (str.length() > 12) {
            str = str.substring(0, 12) + "...";
        }
        mFhName.setText(str);
        mFhNameLin.setVisibility(View.VISIBLE);
        // Each time a name is shown the data is reloaded, so unit changes and the initial display
        // both refresh the dashboard.
        getData();
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields, so a request still pending finds mFcIv null and stops
        // after closing the dialog.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads only when the fragment becomes visible and a unit has already been chosen, so
        // hiding it never starts a request.
        if (!hidden && cTenantBean != null) {
            getData();
        }
    }
    @Subscribe
    public void onEventMainThread(Evenbus event) {
        // Code 1 signals a change of the stored unit; an empty value hides the name row and falls
        // back to setTenantName, which prompts for a unit.
        if (event.getCode() == 1) {
            String ss = Sp.getParam(getActivity(),"SP_TENANT_STR_DATA", "")+"";
            if(ss==null||ss.length()==0){
                mFhNameLin.setVisibility(View.GONE);
            setTenantName();
            }else{
                cTenantBean = getMyGson().fromJson(ss, TenantBean.ChildsBean.class);
                setTenantNameStr();
            }
        }
    }
    @OnClick({R.id.fc_tab0_text1, R.id.fc_tab0_text2, R.id.fc_tab0_text3,
            R.id.fc_tab0_text4, R.id.fc_tab0_text5})
    public void onViewClicked(View view) {
        // Without a unit these entries only show a tip instead of opening a screen that needs a
        // unit id.
        if(cTenantBean==null){
            qmuiTipShow("请选择用电单位", 2,mFcTab1Text1);
            return;
        }
        // The first entry passes both id and name, the second opens the video list without any
        // unit data, and the last three open NoneActivity with only a title.
        switch (view.getId()) {
            case R.id.fc_tab0_text1:
                MainRealTimeActivity.start(getActivity(), cTenantBean.getId(),cTenantBean.getName());
                break;
            case R.id.fc_tab0_text2:
                VideoListActivity.start(getActivity());
                break;
            case R.id.fc_tab0_text3:
                NoneActivity.start(getActivity(), "用电结构");
                break;
            case R.id.fc_tab0_text4:
                NoneActivity.start(getActivity(), "用电数据");
                break;
            case R.id.fc_tab0_text5:
                NoneActivity.start(getActivity(), "更多");
                break;
        }
    }
    @OnClick({R.id.fc_tab1_lin, R.id.fc_tab2_lin, R.id.fc_tab3_lin
            , R.id.fc_tab4_lin})
    public void onViewClicked2(View view) {
        // Each detail screen below receives the unit id, so the same unit guard applies before the
        // switch.
        if(cTenantBean==null){
            qmuiTipShow("请选择用电单位", 2,mFcTab1Text1);
            return;
        }
        switch (view.getId()) {
            case R.id.fc_tab1_lin:
                GonLvActivity.start(getActivity(), cTenantBean.getId());
                break;
            case R.id.fc_tab2_lin:
                LoadAnalysisActivity.start(getActivity(), cTenantBean.getId());
                break;
            case R.id.fc_tab3_lin:
                DianFeiActivity.start(getActivity(), cTenantBean.getId());
                break;
            case R.id.fc_tab4_lin:
                PowerStructureActivity.start(getActivity(), cTenantBean.getId());
                break;
        }
    }
}
