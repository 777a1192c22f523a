/*
 * Shows a filter panel with three single-choice grids for status, time and sort order. Each option
 * is a BaseBean whose getImg value is its code, and tag1 to tag3 hold the selected code for each
 * grid, with -1 meaning the first option. Each grid's adapter highlights the cell whose code
 * equals its tag. A tap on another cell stores the new code, redraws that grid and reports the
 * code through the matching List method of addClickEvents. The dialog is built once and kept, so
 * the tags last across shows.
 */
package com.selraro.iguandian.show;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.selraro.iguandian.R;
import com.selraro.iguandian.base.List.BaseAdapters;
import com.selraro.iguandian.base.List.BaseViewHolder;
import com.selraro.iguandian.bean.BaseBean;
import com.selraro.iguandian.widget.GridViews;

import java.util.ArrayList;
import java.util.List;

public class ShowPatrolAbotGetSearchData {
    private Dialog dialog;
    //点击事件
    private addClickEvents add;
    /**
     * Selected code per grid, compared against BaseBean.getImg. The constructor sets each to -1,
     * which matches the first entry of each list.
     */
    private int tag1;
    private int tag2;
    private int tag3;
    /**
     * Option lists with fixed labels and codes: -1 for the first entry of each list, then codes
     * counting up from 1.
     */
    private List<BaseBean> list1 = new ArrayList<>();
    private List<BaseBean> list2;
    private List<BaseBean> list3;
    /**
     * Kept as fields because each adapter's click handler calls notifyDataSetChanged on its own
     * adapter to redraw the highlight.
     */
    private BaseAdapters<BaseBean> mAdapters1;
    private BaseAdapters<BaseBean> mAdapters2;
    private BaseAdapters<BaseBean> mAdapters3;

    public ShowPatrolAbotGetSearchData() {
        list1.add(new BaseBean("全部", -1));
        list1.add(new BaseBean("登记", 1));
        list1.add(new BaseBean("消缺", 2));
        list1.add(new BaseBean("验收", 3));
        list1.add(new BaseBean("完成", 4));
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

    public void setOnClick(addClickEvents add) {
        this.add = add;
    }

    /**
     * Only hides the dialog and keeps the reference, so the next show reuses it with its
     * selections.
     */
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * The tag arguments are applied only when the dialog is first built. Once it exists, later
     * calls just show it again and the selections made inside it stay as they were.
     */
    public void show(Activity activity, int tag1, int tag2, int tag3) {
        if (dialog != null) {
            dialog.show();
            return;
        }

        this.tag1 = tag1;
        this.tag2 = tag2;
        this.tag3 = tag3;
        dialog = new Dialog(activity, R.style.ActionSheetDialogStyle2);
        View view = activity.getLayoutInflater().inflate(R.layout.show_alarm_search_data, null);
        TextView tv1 = view.findViewById(R.id.sasd1_title1);
        TextView tv2 = view.findViewById(R.id.sasd1_title2);
        TextView tv3 = view.findViewById(R.id.sasd1_title3);
        tv1.setText("工单状态");
        tv2.setText("时间");
        tv3.setText("排序方式");
        // Taps on this view close the panel and keep the current selections.
        view.findViewById(R.id.sasd_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        GridViews gv1 = view.findViewById(R.id.sasa_gv1);
        GridViews gv2 = view.findViewById(R.id.sasa_gv2);
        GridViews gv3 = view.findViewById(R.id.sasa_gv3);

        mAdapters1 = new BaseAdapters<BaseBean>(activity, list1, R.layout.sasa_item_false) {
            @Override
            public void convert(BaseViewHolder holder, BaseBean item, int position) {
                holder.setText(R.id.sif_text, item.getMes());
                // A cell is drawn with the blue outline and blue text when its code equals tag1,
                // and grey with dark text otherwise.
                if (ShowPatrolAbotGetSearchData.this.tag1 == item.getImg()) {
                    holder.getView(R.id.sif_text).setBackgroundResource(R.drawable.xian_3881ff_2d5);
                    holder.setTextColor(R.id.sif_text, Color.parseColor("#3881FF"));
                } else {
                    holder.getView(R.id.sif_text).setBackgroundResource(R.drawable.color_f6f7f9_2d5);
                    holder.setTextColor(R.id.sif_text, Color.parseColor("#333333"));
                }
                holder.getView(R.id.sif_text).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping the cell that is already selected does nothing. For example,
                        // with tag1 at -1, tapping the cell whose code is 2 sets tag1 to 2,
                        // redraws the grid so only that cell is highlighted, and calls List1(2) if
                        // a listener is set.
                        if (ShowPatrolAbotGetSearchData.this.tag1 != item.getImg()) {
                            ShowPatrolAbotGetSearchData.this.tag1 = item.getImg();
                            mAdapters1.notifyDataSetChanged();
                            if (add != null) {
                                add.List1(ShowPatrolAbotGetSearchData.this.tag1);
                            }
                        }
                    }
                });
            }
        };

        // Same highlight and tap logic as the first grid, but over list2, tag2 and List2.
        mAdapters2 = new BaseAdapters<BaseBean>(activity, list2, R.layout.sasa_item_false) {
            @Override
            public void convert(BaseViewHolder holder, BaseBean item, int position) {
                holder.setText(R.id.sif_text, item.getMes());
                if (ShowPatrolAbotGetSearchData.this.tag2 == item.getImg()) {
                    holder.getView(R.id.sif_text).setBackgroundResource(R.drawable.xian_3881ff_2d5);
                    holder.setTextColor(R.id.sif_text, Color.parseColor("#3881FF"));
                } else {
                    holder.getView(R.id.sif_text).setBackgroundResource(R.drawable.color_f6f7f9_2d5);
                    holder.setTextColor(R.id.sif_text, Color.parseColor("#333333"));
                }
                holder.getView(R.id.sif_text).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (ShowPatrolAbotGetSearchData.this.tag2 != item.getImg()) {
                            ShowPatrolAbotGetSearchData.this.tag2 = item.getImg();
                            mAdapters2.notifyDataSetChanged();
                            if (add != null) {
                                add.List2(ShowPatrolAbotGetSearchData.this.tag2);
                            }
                        }
                    }
                });
            }
        };

        // Same again for list3, tag3 and List3.
        mAdapters3 = new BaseAdapters<BaseBean>(activity, list3, R.layout.sasa_item_false) {
            @Override
            public void convert(BaseViewHolder holder, BaseBean item, int position) {
                holder.setText(R.id.sif_text, item.getMes());
                if (ShowPatrolAbotGetSearchData.this.tag3 == item.getImg()) {
                    holder.getView(R.id.sif_text).setBackgroundResource(R.drawable.xian_3881ff_2d5);
                    holder.setTextColor(R.id.sif_text, Color.parseColor("#3881FF"));
                } else {
                    holder.getView(R.id.sif_text).setBackgroundResource(R.drawable.color_f6f7f9_2d5);
                    holder.setTextColor(R.id.sif_text, Color.parseColor("#333333"));
                }
                holder.getView(R.id.sif_text).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (ShowPatrolAbotGetSearchData.this.tag3 != item.getImg()) {
                            ShowPatrolAbotGetSearchData.this.tag3 = item.getImg();
                            mAdapters3.notifyDataSetChanged();
                            if (add != null) {
                                add.List3(ShowPatrolAbotGetSearchData.this.tag3);
                            }
                        }
                    }
                });
            }
        };

        // The grids get their adapters only here, on the first show, and the adapters read the tag
        // fields on every redraw.
        gv1.setAdapter(mAdapters1);
        gv2.setAdapter(mAdapters2);
        gv3.setAdapter(mAdapters3);

        dialog.setContentView(view);
        // Back and outside touches close the panel just as a tap on sasd_view does.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.show();

        // Applied after show(). The width fills the screen and the height wraps the content.
        Window win = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = win.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(layoutParams);
    }

    /**
     * Each method receives the code just selected in its grid and fires only when that grid's
     * selection changes.
     */
    public interface addClickEvents {
        void List1(int tag1);

        void List2(int tag2);

        void List3(int tag3);
    }
}
