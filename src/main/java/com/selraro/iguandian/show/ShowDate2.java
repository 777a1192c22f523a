/*
 * Shows a bottom dialog with three linked scroll pickers for year, month and day, and hands the
 * chosen date to the subclass through onButtonOK when OK is tapped. The constructor fills the
 * year, month and day lists once. Each show call builds a fresh dialog in init that reuses those
 * lists and the year, month, day and year_num fields. Picking a year resets month and day to 1.
 * Picking a month rebuilds the day list for that month and resets day to 1, so the stored date
 * always names a day that exists.
 */
package com.selraro.iguandian.show;

import android.app.Activity;
import android.app.Dialog;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.selraro.iguandian.R;
import com.selraro.iguandian.widget.PickerScrollViewDate;
import com.selraro.iguandian.widget.Pickers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 选择日期的窗口
 */
public abstract class ShowDate2 {
    TextView titleTv;
    /**
     * Index of the selected year within timeYear, used to position the year picker; it stays 0 if
     * the starting year lies outside the list.
     */
    private int year_num = 0;
    Dialog area_dialog;
    TextView btn1,btn2;
    //选中
    private int year;
    private int month;
    private int day;
    private Activity activity;
    PickerScrollViewDate psv_year,psv_month,psv_day;
    //年
    private List<Pickers> timeYear = new ArrayList<>();
    //月
    private List<Pickers> timeMonth = new ArrayList<>();
    //日
    private List<Pickers> timeDay = new ArrayList<>();
    /**
     * 打开年月日：
     * 用于选择日期，可以选择不同的年月日，不同的月份有不同的最大日期
     * @param activity
     *   int year,   初始选中的年份
     *   int month,  初始选中的月份
     *   int day     初始选中的日期
     */
    public ShowDate2(Activity activity, int nowYear, int year, int month, int day) {
        this.activity = activity;
        this.year = year;
        this.month = month;
        this.day = day;
        //初始化modelYear
        for(int j = nowYear - 99 , i = 0; j<=nowYear +99;j++,i++){
            // The list runs from nowYear - 99 to nowYear + 99, 199 entries, and i counts from 0,
            // so with nowYear 2024 and year 2020 the match comes at i = 95.
            if(j == year){
                year_num = i;
            }
            timeYear.add(new Pickers(j + "",j + ""));
        }
        //初始化modelMonth
        for(int j=1; j<=12;j++){
            timeMonth.add(new Pickers(j + "",j + ""));
        }
        //初始化modelDay
        int maxDay = getDaysInMonth(year, month);
        // The day list holds only days that exist in the starting month, e.g. 29 entries for
        // February 2024.
        for (int k = 1; k <= maxDay; k++) {
            timeDay.add(new Pickers(k + "", k + ""));
        }
    }
    //开启
    public void show(String title){
        // Each call builds a new dialog. Month and day reopen at the last chosen values. The year
        // picker reopens at the last chosen year.
        init();
        // init has just created titleTv, so the title can only be set after it.
        titleTv.setText(title);
        area_dialog.show();
    }
    //隐藏
    public void dismiss(){
        if (area_dialog != null && area_dialog.isShowing()) {
            area_dialog.dismiss();
        }
    }
    /**
     * Inflates a new dialog and view on every call and wires the pickers to the shared lists and
     * to the year, month and day fields that the listeners update.
     */
    private void init() {
        area_dialog = new Dialog(activity, R.style.ActionSheetDialogStyle);
        View view = LayoutInflater.from(activity).inflate(R.layout.date_show2, null);
        btn1 = view.findViewById(R.id.ds_btn1);
        btn2 = view.findViewById(R.id.ds_btn2);
        titleTv = view.findViewById(R.id.ds_title);
        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // OK reports the values held in the fields, which the listeners keep in step with
                // the pickers; cancel and the top area close without a callback.
                onButtonOK(year,month,day);
                area_dialog.dismiss();
            }
        });
        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                area_dialog.dismiss();
            }
        });
        view.findViewById(R.id.top_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                area_dialog.dismiss();
            }
        });
        //加载数据
        psv_year = view.findViewById(R.id.ds_pv1);
        psv_month = view.findViewById(R.id.ds_pv2);
        psv_day = view.findViewById(R.id.ds_pv3);
        //设置不可点击取消
        activity.setFinishOnTouchOutside(false);
        //设置宽度
        area_dialog.setContentView(view);
        Window window2 = area_dialog.getWindow();
        window2.setGravity(Gravity.BOTTOM);
        activity.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = area_dialog.getWindow().getAttributes(); // 获取对话框当前的参数值
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        // Stretches the dialog to the full screen width in pixels.
        lp.width = dm.widthPixels; // 宽度
        area_dialog.getWindow().setAttributes(lp);
        psv_year.setData(timeYear);
        psv_year.setSelected(year_num);
        psv_year.setSELECTED_SUFFIX_CHARACTER("年");
        psv_month.setData(timeMonth);
        // Months and days are 1-based while picker positions start at 0, hence the minus one.
        psv_month.setSelected(month - 1);
        psv_month.setSELECTED_SUFFIX_CHARACTER("月");
        psv_day.setData(timeDay);
        psv_day.setSelected(day - 1);
        psv_day.setSELECTED_SUFFIX_CHARACTER("日");
        PickerScrollViewDate.onSelectListener onSelectListener = new PickerScrollViewDate.onSelectListener() {
            @Override
            public void onSelect(Pickers pickers) {
                //选中的年份
                year = Integer.parseInt(pickers.getShowId());
                // Turns the year back into a list index, e.g. 2030 with a first entry of 1925
                // gives 105, so the next show reopens at this year.
                year_num = year - Integer.parseInt(timeYear.get(0).getShowId());
                //刷新月
                timeMonth.clear();
                for(int j=1; j<=12;j++){
                    timeMonth.add(new Pickers(j + "",j + ""));
                }
                psv_month.setData(timeMonth);
                psv_month.setSelected(0);
                month = 1;
                //刷新日
                timeDay.clear();
                int maxDay = getDaysInMonth(year, month);
                for (int k = 1; k <= maxDay; k++) {
                    timeDay.add(new Pickers(k + "", k + ""));
                }
                psv_day.setData(timeDay);
                psv_day.setSelected(0);
                day = 1;
            }
        };
        psv_year.setOnSelectListener(onSelectListener);
        PickerScrollViewDate.onSelectListener onSelectListener2 = new PickerScrollViewDate.onSelectListener() {
            @Override
            public void onSelect(Pickers pickers) {
                //选中的月份
                month = Integer.parseInt(pickers.getShowId());
                // E.g. choosing month 2 in 2023 gives 28 days; the day list is refilled in place
                // and day resets to 1 so it stays in range.
                int maxDay = getDaysInMonth(year, month);
                //刷新日
                timeDay.clear();
                for (int k = 1; k <= maxDay; k++) {
                    timeDay.add(new Pickers(k + "", k + ""));
                }
                psv_day.setData(timeDay);
                psv_day.setSelected(0);
                day = 1;
            }
        };
        psv_month.setOnSelectListener(onSelectListener2);
        PickerScrollViewDate.onSelectListener onSelectListener3 = new PickerScrollViewDate.onSelectListener() {
            @Override
            public void onSelect(Pickers pickers) {
                //选中的日
                day = Integer.parseInt(pickers.getShowId());
            }
        };
        psv_day.setOnSelectListener(onSelectListener3);
    }

    /**
     * 时间选择key
     */
    public abstract void onButtonOK(int year, int month, int day);

    /**
     * Calendar months are 0-based, so passing the 1-based month selects the following month, and
     * day 0 then rolls back to the last day of the requested one. For 2024 and 2 this sets March,
     * steps back to 29 February and returns 29; for month 12 the value rolls into January of the
     * next year and the result is 31.
     */
    private int getDaysInMonth(int year, int month) { // 功能：获取给定年月的天数
        Calendar time = Calendar.getInstance();
        time.set(Calendar.YEAR, year);// year年
        time.set(Calendar.MONTH, month);// month为指定月的下个月
        time.set(Calendar.DAY_OF_MONTH, 0);// 设置日为0，即变成指定月的前一天，
        return time.get(Calendar.DAY_OF_MONTH);// 获取前一天的日期，即获取指定月的最大日期
    }

}
