/*
 * Shows a bottom-anchored dialog of five scrolling pickers for year, month, day, hour and minute,
 * and hands the chosen values to the abstract onButtonOK that a subclass supplies. The constructor
 * fills the picker lists from the initial values, and show builds a fresh dialog through init on
 * every call. The pickers' select listeners write straight into the year, month, day, time and
 * branch fields. Changing the year or month rebuilds the day list through getday so it has the
 * right length, and the confirm button reports whatever the fields hold at that moment.
 */
package com.selraro.iguandian.show;

import android.app.Activity;
import android.app.Dialog;
import android.view.Display;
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

//时间选择 - 日期
public abstract class ShowDate {

    private Activity activity;
    PickerScrollViewDate psv_year, psv_month, psv_day, psv_time, psv_branch;
    private List<Pickers> timeYear = new ArrayList<>(), timeMonth = new ArrayList<>(),
            timeDay = new ArrayList<>(), timeTime = new ArrayList<>(), timeBranch = new ArrayList<>();
    /**
     * Current selection: year_num is the index of year in timeYear, month and day are 1-based,
     * time is the hour 0–23 and branch the minute 0–59. Listeners update these even if the dialog
     * is later cancelled, so the next show starts from the last scrolled values.
     */
    private int old_year, year, month, day, year_num = 0, time, branch;
    Dialog area_dialog;
    TextView btn1, btn2, titleTv;

    public ShowDate(Activity activity, final int old_year, int year, int month, int day, int time, int branch) {
        this.activity = activity;
        this.old_year = old_year;
        this.year = year;
        this.month = month;
        this.day = day;
        this.time = time;
        this.branch = branch;
        int k = 0;
        // Years span old_year-99 to old_year+99, 199 entries; with old_year 2020 and year 2023 the
        // loop sets year_num to 102. A year outside that span leaves year_num at 0, the first
        // entry.
        for (int i = old_year - 99; i <= old_year + 99; i++) {
            if (i == year) {
                year_num = k;
            }
            timeYear.add(new Pickers(i + "", i + ""));
            k++;
        }
        for (int i = 1; i <= 12; i++) {
            timeMonth.add(new Pickers(i + "", i + ""));
        }
        // The day list length follows the initial month: for year 2024 and month 2, getday returns
        // 29, so days 1 to 29.
        int d = getday(year, month), f = 1;
        while (f <= d) {
            timeDay.add(new Pickers(f + "", f + ""));
            f++;
        }
        int t = 0;
        while (t <= 23) {
            timeTime.add(new Pickers(t + "", t + ""));
            t++;
        }
        int b = 0;
        while (b <= 59) {
            String bb;
            // Minutes are shown zero-padded, e.g. 5 as "05", while the other string stays "5";
            // both parse to the same int when selected.
            if (b <= 9) {
                bb = "0" + b;
            } else {
                bb = b + "";
            }
            timeBranch.add(new Pickers(bb, b + ""));
            b++;
        }
    }

    public void show(String mes) {
        // A new dialog and view are built on every call, so the pickers are reseeded from the
        // current field values.
        init();
        titleTv.setText(mes);
        area_dialog.show();
    }

    public void dismiss() {
        if (area_dialog != null && area_dialog.isShowing()) {
            area_dialog.dismiss();
        }
    }

    private void init() {
        area_dialog = new Dialog(activity, R.style.ActionSheetDialogStyle);
        final View view = LayoutInflater.from(activity).inflate(R.layout.date_show, null);
        btn1 = (TextView) view.findViewById(R.id.ds_btn1);
        btn2 = (TextView) view.findViewById(R.id.ds_btn2);
        titleTv = (TextView) view.findViewById(R.id.ds_title);

        // These local copies only seed the initial hour and minute selection below; the OK handler
        // reads the fields instead, so it reports changes the pickers made after init.
        final int time = this.time;
        final int branch = this.branch;

        // Confirm reports the fields as the listeners last set them, then closes; the cancel
        // button and top_view close without calling onButtonOK.
        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onButtonOK(year, month, day, ShowDate.this.time, ShowDate.this.branch);
                area_dialog.dismiss();
            }
        });

        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                area_dialog.dismiss();
            }
        });

        view.findViewById(R.id.top_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                area_dialog.dismiss();
            }
        });

        psv_year = (PickerScrollViewDate) view.findViewById(R.id.ds_pv1);
        psv_month = (PickerScrollViewDate) view.findViewById(R.id.ds_pv2);
        psv_day = (PickerScrollViewDate) view.findViewById(R.id.ds_pv3);
        psv_time = (PickerScrollViewDate) view.findViewById(R.id.ds_pv4);
        psv_branch = (PickerScrollViewDate) view.findViewById(R.id.ds_pv5);

        // This changes the host activity, not the dialog: the activity will no longer finish when
        // touched outside its own window.
        activity.setFinishOnTouchOutside(false);
        area_dialog.setContentView(view);
        Window window = area_dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager manager = activity.getWindowManager();
        Display d = manager.getDefaultDisplay();
        WindowManager.LayoutParams p = area_dialog.getWindow().getAttributes();
        // Width is set to the screen's full pixel width so the bottom-anchored sheet spans the
        // display.
        p.width = activity.getResources().getDisplayMetrics().widthPixels;
        area_dialog.getWindow().setAttributes(p);
        psv_year.setData(timeYear);
        psv_year.setSelected(year_num);
        psv_year.setSELECTED_SUFFIX_CHARACTER("年");
        psv_month.setData(timeMonth);
        // Month and day are 1-based while picker indices start at 0, hence the -1; the hour and
        // minute lists start at 0, so their values serve as indices directly.
        psv_month.setSelected(month - 1);
        psv_month.setSELECTED_SUFFIX_CHARACTER("月");
        psv_day.setData(timeDay);
        psv_day.setSelected(day - 1);
        psv_day.setSELECTED_SUFFIX_CHARACTER("日");

        psv_time.setData(timeTime);
        psv_time.setSelected(time);
        psv_time.setSELECTED_SUFFIX_CHARACTER("时");
        psv_branch.setData(timeBranch);
        psv_branch.setSelected(branch);
        psv_branch.setSELECTED_SUFFIX_CHARACTER("分");

        PickerScrollViewDate.onSelectListener one = new PickerScrollViewDate.onSelectListener() {
            @Override
            public void onSelect(Pickers pickers) {
                year = Integer.parseInt(pickers.getShowId());
                // Recomputes the index from the same base as the constructor; picking 2024 with
                // old_year 2020 gives 2024 - 1921 = 103.
                year_num = year - (old_year - 99);

                int i = 1;
                timeMonth.clear();
                while (i <= 12) {
                    timeMonth.add(new Pickers(i + "", i + ""));
                    i++;
                }
                // Any year change resets month and day to 1 and rebuilds the day list for January,
                // so a previously chosen month and day are dropped.
                psv_month.setData(timeMonth);
                psv_month.setSelected(0);
                month = 1;

                int d = getday(year, month);
                int f = 1;

                timeDay.clear();
                while (f <= d) {
                    timeDay.add(new Pickers(f + "", f + ""));
                    f++;
                }

                psv_day.setData(timeDay);
                psv_day.setSelected(0);
                day = 1;
            }
        };
        psv_year.setOnSelectListener(one);

        PickerScrollViewDate.onSelectListener two = new PickerScrollViewDate.onSelectListener() {
            @Override
            public void onSelect(Pickers pickers) {
                month = Integer.parseInt(pickers.getShowId());
                // The day count follows the new month within the current year, e.g. month 2 of
                // 2023 yields 28 days; day is reset to 1 so it stays in range.
                int d = getday(year, month);
                int f = 1;
                timeDay.clear();
                while (f <= d) {
                    timeDay.add(new Pickers(f + "", f + ""));
                    f++;
                }
                psv_day.setData(timeDay);
                psv_day.setSelected(0);
                day = 1;
            }
        };
        psv_month.setOnSelectListener(two);

        // The day, hour and minute listeners only record the value and leave the other pickers
        // unchanged.
        PickerScrollViewDate.onSelectListener three = new PickerScrollViewDate.onSelectListener() {
            @Override
            public void onSelect(Pickers pickers) {
                day = Integer.parseInt(pickers.getShowId());
            }
        };
        psv_day.setOnSelectListener(three);

        PickerScrollViewDate.onSelectListener four = new PickerScrollViewDate.onSelectListener() {
            @Override
            public void onSelect(Pickers pickers) {
                ShowDate.this.time = Integer.parseInt(pickers.getShowId());
            }
        };
        psv_time.setOnSelectListener(four);

        PickerScrollViewDate.onSelectListener five = new PickerScrollViewDate.onSelectListener() {
            @Override
            public void onSelect(Pickers pickers) {
                ShowDate.this.branch = Integer.parseInt(pickers.getShowId());
            }
        };
        psv_branch.setOnSelectListener(five);
    }

    // Number of days in the given (1-based) month of the year
    private int getday(int y, int m) {
        Calendar calendar = Calendar.getInstance();
        // Calendar months are 0-based, so the 1-based m lands on the following month, and day 0
        // rolls back to the last day of the month before it; for y 2023, m 2 this gives 28
        // February, so 28. Month 12 rolls into January of the next year and back to 31 December.
        calendar.set(y, m, 0);
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Called from the confirm button with a 1-based month and day, an hour 0–23 and a minute 0–59.
     */
    public abstract void onButtonOK(int year, int month, int day, int time, int branch);
}
