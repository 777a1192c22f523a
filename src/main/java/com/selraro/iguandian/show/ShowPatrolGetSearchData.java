/*
 * Builds and shows a filter dialog for patrol lists with three single-choice grids: patrol type,
 * time range and sort order. The constructor fills the three option lists and sets every selection
 * to -1. show() builds the layout once and binds each list to its grid through an adapter whose
 * convert() highlights the cell matching the current selection and installs its click handler. A
 * tap on an unselected cell stores that option's code, redraws the grid and reports the code
 * through the matching addClickEvents method. Call setOnClick before the user taps, because clicks
 * made with no listener only change the stored selection.
 */
package com.selraro.iguandian.show;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.selraro.iguandian.R;
import com.selraro.iguandian.base.List.BaseAdapters;
import com.selraro.iguandian.base.List.BaseViewHolder;
import com.selraro.iguandian.bean.BaseBean;
import com.selraro.iguandian.widget.GridViews;

import java.util.ArrayList;
import java.util.List;

//巡检筛选
public class ShowPatrolGetSearchData {
    /**
     * Created by the first show() and then kept, so later calls reopen the same dialog with its
     * selections intact.
     */
    private Dialog dialog;
    private addClickEvents add;
    /**
     * Each BaseBean pairs a label with a code that is read back through getImg(). In every list,
     * -1 is the all or default option. The labels here are all, scheduled and temporary.
     */
    private List<BaseBean> list1 = new ArrayList<>();
    private List<BaseBean> list2;
    private List<BaseBean> list3;
    /**
     * Currently selected code for each grid. convert() compares it with getImg() to choose the
     * highlighted cell, and it is passed to the listener when it changes.
     */
    private int tag1, tag2, tag3;
    private BaseAdapters<BaseBean> mAdapters1, mAdapters2, mAdapters3;

    public ShowPatrolGetSearchData() {
        list1.add(new BaseBean("全部", -1));
        list1.add(new BaseBean("定期", 1));
        list1.add(new BaseBean("临时", 2));

        list2 = new ArrayList<>();
        list2.add(new BaseBean("全部", -1));
        list2.add(new BaseBean("最近一天", 1));
        list2.add(new BaseBean("最近三天", 2));
        list2.add(new BaseBean("最近一周", 3));

        list3 = new ArrayList<>();
        list3.add(new BaseBean("默认排序", -1));
        list3.add(new BaseBean("时间", 1));
        list3.add(new BaseBean("状态", 2));
        tag1 = -1;
        tag2 = -1;
        tag3 = -1;
    }

    public void setOnClick(addClickEvents a) {
        this.add = a;
    }

    public void dismiss() {
        if (dialog != null) dialog.dismiss();
    }

    /**
     * The three tag arguments only seed the selections when the dialog is first built. Once the
     * dialog exists, show() just redisplays it and ignores the arguments, so the grids keep the
     * user's last picks. For example, show(a, 1, -1, -1) followed by show(a, -1, 2, -1) still
     * highlights code 1 in the first grid.
     */
    public void show(Activity mActivity, int tag1, int tag2, int tag3) {
        if (dialog != null) {
            dialog.show();
            return;
        }
        this.tag1 = tag1;
        this.tag2 = tag2;
        this.tag3 = tag3;
        dialog = new Dialog(mActivity, R.style.ActionSheetDialogStyle2);
        View inflate = mActivity.getLayoutInflater().inflate(R.layout.show_alarm_search_data, null);

        TextView sasd1_title1 = inflate.findViewById(R.id.sasd1_title1);
        TextView sasd1_title2 = inflate.findViewById(R.id.sasd1_title2);
        TextView sasd1_title3 = inflate.findViewById(R.id.sasd1_title3);
        sasd1_title1.setText("巡视性质");
        sasd1_title2.setText("时间");
        sasd1_title3.setText("排序方式");

        // A tap on the sasd_view area closes the dialog through dismiss(), leaving this instance
        // and its selections ready for reuse.
        inflate.findViewById(R.id.sasd_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        GridViews gv1 = inflate.findViewById(R.id.sasa_gv1);
        GridViews gv2 = inflate.findViewById(R.id.sasa_gv2);
        GridViews gv3 = inflate.findViewById(R.id.sasa_gv3);

        mAdapters1 = new BaseAdapters<BaseBean>(mActivity, list1, R.layout.sasa_item_false) {
            @Override
            public void convert(BaseViewHolder helper, BaseBean item, int position) {
                helper.setText(R.id.sif_text, item.getMes());
                // Both branches set the background and the text colour, so a cell that is bound
                // again after the selection moves drops its old style.
                if (ShowPatrolGetSearchData.this.tag1 == item.getImg()) {
                    helper.getView(R.id.sif_text).setBackgroundResource(R.drawable.xian_3881ff_2d5);
                    helper.setTextColor(R.id.sif_text, Color.parseColor("#3881FF"));
                } else {
                    helper.getView(R.id.sif_text).setBackgroundResource(R.drawable.color_f6f7f9_2d5);
                    helper.setTextColor(R.id.sif_text, Color.parseColor("#333333"));
                }

                helper.getView(R.id.sif_text).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the option that is already selected does nothing, so the
                        // listener fires only on a real change. For example, with tag1 at -1,
                        // tapping the scheduled cell sets tag1 to 1, redraws the grid and calls
                        // List1(1).
                        if (ShowPatrolGetSearchData.this.tag1 != item.getImg()) {
                            ShowPatrolGetSearchData.this.tag1 = item.getImg();
                            // Redrawing the grid runs convert() again for its cells, which moves
                            // the highlight from the old option to the new one.
                            mAdapters1.notifyDataSetChanged();
                            if (add != null) add.List1(ShowPatrolGetSearchData.this.tag1);
                        }
                    }
                });
            }
        };

        mAdapters2 = new BaseAdapters<BaseBean>(mActivity, list2, R.layout.sasa_item_false) {
            @Override
            public void convert(BaseViewHolder helper, BaseBean item, int position) {
                helper.setText(R.id.sif_text, item.getMes());
                // Same highlight rule as the first grid, applied to the time range list and tag2.
                if (ShowPatrolGetSearchData.this.tag2 == item.getImg()) {
                    helper.getView(R.id.sif_text).setBackgroundResource(R.drawable.xian_3881ff_2d5);
                    helper.setTextColor(R.id.sif_text, Color.parseColor("#3881FF"));
                } else {
                    helper.getView(R.id.sif_text).setBackgroundResource(R.drawable.color_f6f7f9_2d5);
                    helper.setTextColor(R.id.sif_text, Color.parseColor("#333333"));
                }

                helper.getView(R.id.sif_text).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A change in time range is stored in tag2 and reported through List2.
                        if (ShowPatrolGetSearchData.this.tag2 != item.getImg()) {
                            ShowPatrolGetSearchData.this.tag2 = item.getImg();
                            mAdapters2.notifyDataSetChanged();
                            if (add != null) add.List2(ShowPatrolGetSearchData.this.tag2);
                        }
                    }
                });
            }
        };

        mAdapters3 = new BaseAdapters<BaseBean>(mActivity, list3, R.layout.sasa_item_false) {
            @Override
            public void convert(BaseViewHolder helper, BaseBean item, int position) {
                helper.setText(R.id.sif_text, item.getMes());
                if (ShowPatrolGetSearchData.this.tag3 == item.getImg()) {
                    helper.getView(R.id.sif_text).setBackgroundResource(R.drawable.xian_3881ff_2d5);
                    helper.setTextColor(R.id.sif_text, Color.parseColor("#3881FF"));
                } else {
                    helper.getView(R.id.sif_text).setBackgroundResource(R.drawable.color_f6f7f9_2d5);
                    helper.setTextColor(R.id.sif_text, Color.parseColor("#333333"));
                }

                helper.getView(R.id.sif_text).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A change in sort order is stored in tag3, redraws only this grid and is
                        // reported through List3.
                        if (ShowPatrolGetSearchData.this.tag3 != item.getImg()) {
                            ShowPatrolGetSearchData.this.tag3 = item.getImg();
                            mAdapters3.notifyDataSetChanged();
                            if (add != null) add.List3(ShowPatrolGetSearchData.this.tag3);
                        }
                    }
                });
            }
        };

        gv1.setAdapter(mAdapters1);
        gv2.setAdapter(mAdapters2);
        gv3.setAdapter(mAdapters3);

        dialog.setContentView(inflate);
        // Unlike the call and title dialogs, this one may be closed by an outside touch or the
        // back key. Its selections survive because the same dialog is reused.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.show();
        // The window attributes are set after show(), so the filter panel spans the full width, is
        // centred, and has a height that follows its content.
        WindowManager.LayoutParams mLayoutParams = dialog.getWindow().getAttributes();

        mLayoutParams.gravity = Gravity.CENTER;
        mLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        mLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(mLayoutParams);
    }

    /**
     * Receives selection changes; each method gets the newly chosen option code from the first,
     * second or third grid.
     */
    public interface addClickEvents {
        void List1(int pop);

        void List2(int pop);

        void List3(int pop);
    }
}
