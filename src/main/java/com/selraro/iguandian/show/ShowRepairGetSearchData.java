/*
 * Builds and shows a filter dialog for work orders with three single-choice grids: urgency, time
 * range and sort order. It uses the same layout, adapters and selection rules as the patrol
 * filter, but runs in a MyDialog pinned to the top of the screen. The constructor sets every
 * selection to -1. show() builds the content once and then only redisplays it. Tapping an
 * unselected cell stores that option's code, refreshes its grid and calls List1, List2 or List3
 * with the new code.
 */
package com.selraro.iguandian.show;

import android.app.Activity;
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
import com.selraro.iguandian.widget.MyDialog;

import java.util.ArrayList;
import java.util.List;

//工单筛选弹窗
public class ShowRepairGetSearchData {
    /**
     * Created by the first show() and reused afterwards, so the grids remember the user's last
     * choices.
     */
    private MyDialog dialog;
    private addClickEvents add;
    /**
     * Urgency options in the order all, urgent, important and normal, with codes -1, 3, 2 and 1.
     * The codes fall as the order goes down, so list position does not equal code.
     */
    private List<BaseBean> list1 = new ArrayList<>();
    private List<BaseBean> list2;
    private List<BaseBean> list3;
    /**
     * Code of the current pick in each grid. It starts at -1, which matches the all or default
     * entry of every list.
     */
    private int tag1, tag2, tag3;
    private BaseAdapters<BaseBean> mAdapters1, mAdapters2, mAdapters3;

    public ShowRepairGetSearchData() {
        list1.add(new BaseBean("全部", -1));
        list1.add(new BaseBean("紧急", 3));
        list1.add(new BaseBean("重要", 2));
        list1.add(new BaseBean("一般", 1));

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
     * The tag arguments apply only on the first call. A later call reopens the existing dialog and
     * keeps whatever the user selected since.
     */
    public void show(Activity mActivity, int tag1, int tag2, int tag3) {
        if (dialog != null) {
            dialog.show();
            return;
        }
        this.tag1 = tag1;
        this.tag2 = tag2;
        this.tag3 = tag3;
        dialog = new MyDialog(mActivity, R.style.ActionSheetDialogStyle2);
        View inflate = mActivity.getLayoutInflater().inflate(R.layout.show_alarm_search_data, null);

        TextView sasd1_title1 = inflate.findViewById(R.id.sasd1_title1);
        TextView sasd1_title2 = inflate.findViewById(R.id.sasd1_title2);
        TextView sasd1_title3 = inflate.findViewById(R.id.sasd1_title3);
        sasd1_title1.setText("紧急程度");
        sasd1_title2.setText("时间");
        sasd1_title3.setText("排序方式");

        // Tapping the sasd_view area closes the dialog but keeps the instance for the next show().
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
                // Compares by code rather than by position. For example, tag1 = 2 highlights "重要",
                // which is the third cell.
                if (ShowRepairGetSearchData.this.tag1 == item.getImg()) {
                    helper.getView(R.id.sif_text).setBackgroundResource(R.drawable.xian_3881ff_2d5);
                    helper.setTextColor(R.id.sif_text, Color.parseColor("#3881FF"));
                } else {
                    helper.getView(R.id.sif_text).setBackgroundResource(R.drawable.color_f6f7f9_2d5);
                    helper.setTextColor(R.id.sif_text, Color.parseColor("#333333"));
                }

                helper.getView(R.id.sif_text).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only a different code counts. For example, tapping "紧急" while tag1 is -1
                        // sets tag1 to 3, refreshes this grid and calls List1(3); tapping it again
                        // does nothing.
                        if (ShowRepairGetSearchData.this.tag1 != item.getImg()) {
                            ShowRepairGetSearchData.this.tag1 = item.getImg();
                            mAdapters1.notifyDataSetChanged();
                            if (add != null) add.List1(ShowRepairGetSearchData.this.tag1);
                        }
                    }
                });
            }
        };

        mAdapters2 = new BaseAdapters<BaseBean>(mActivity, list2, R.layout.sasa_item_false) {
            @Override
            public void convert(BaseViewHolder helper, BaseBean item, int position) {
                helper.setText(R.id.sif_text, item.getMes());
                if (ShowRepairGetSearchData.this.tag2 == item.getImg()) {
                    helper.getView(R.id.sif_text).setBackgroundResource(R.drawable.xian_3881ff_2d5);
                    helper.setTextColor(R.id.sif_text, Color.parseColor("#3881FF"));
                } else {
                    helper.getView(R.id.sif_text).setBackgroundResource(R.drawable.color_f6f7f9_2d5);
                    helper.setTextColor(R.id.sif_text, Color.parseColor("#333333"));
                }

                helper.getView(R.id.sif_text).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Time range grid: a new pick sets tag2, refreshes the grid and is passed
                        // to List2.
                        if (ShowRepairGetSearchData.this.tag2 != item.getImg()) {
                            ShowRepairGetSearchData.this.tag2 = item.getImg();
                            mAdapters2.notifyDataSetChanged();
                            if (add != null) add.List2(ShowRepairGetSearchData.this.tag2);
                        }
                    }
                });
            }
        };

        mAdapters3 = new BaseAdapters<BaseBean>(mActivity, list3, R.layout.sasa_item_false) {
            @Override
            public void convert(BaseViewHolder helper, BaseBean item, int position) {
                helper.setText(R.id.sif_text, item.getMes());
                if (ShowRepairGetSearchData.this.tag3 == item.getImg()) {
                    helper.getView(R.id.sif_text).setBackgroundResource(R.drawable.xian_3881ff_2d5);
                    helper.setTextColor(R.id.sif_text, Color.parseColor("#3881FF"));
                } else {
                    helper.getView(R.id.sif_text).setBackgroundResource(R.drawable.color_f6f7f9_2d5);
                    helper.setTextColor(R.id.sif_text, Color.parseColor("#333333"));
                }

                helper.getView(R.id.sif_text).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sort grid: a new pick sets tag3, refreshes the grid and is passed to
                        // List3.
                        if (ShowRepairGetSearchData.this.tag3 != item.getImg()) {
                            ShowRepairGetSearchData.this.tag3 = item.getImg();
                            mAdapters3.notifyDataSetChanged();
                            if (add != null) add.List3(ShowRepairGetSearchData.this.tag3);
                        }
                    }
                });
            }
        };

        gv1.setAdapter(mAdapters1);
        gv2.setAdapter(mAdapters2);
        gv3.setAdapter(mAdapters3);

        dialog.setContentView(inflate);
        // May be closed by an outside touch or the back key; the dialog object and its tags stay
        // for reuse.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.show();
        WindowManager.LayoutParams mLayoutParams = dialog.getWindow().getAttributes();

        // TOP gravity places the full-width panel at the top edge, whereas the patrol filter is
        // centred.
        mLayoutParams.gravity = Gravity.TOP;
        mLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        mLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(mLayoutParams);
    }

    /**
     * Callback for filter changes; each method receives the code the user just chose in the
     * matching grid.
     */
    public interface addClickEvents {
        void List1(int pop);

        void List2(int pop);

        void List3(int pop);
    }
}
