/*
 * Shows a filter dialog with three grids of options, one each for urgency, time range and sort
 * order, where one option per grid is highlighted. Each option carries an integer code, and tag1,
 * tag2 and tag3 hold the selected code of their grid. Tapping a different option stores its code,
 * redraws that grid and reports the code through the matching addClickEvents method. The dialog is
 * built on the first show call and afterwards only hidden and shown again, so later calls keep the
 * current selections and the same adapters.
 */
package com.selraro.iguandian.show;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.selraro.iguandian.R;
import com.selraro.iguandian.base.List.BaseAdapters;
import com.selraro.iguandian.base.List.BaseViewHolder;
import com.selraro.iguandian.bean.BaseBean;
import com.selraro.iguandian.widget.GridViews;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索从几个方面搜索
 */
public class ShowEliminateGetSearchData {
    /**
     * Listener for selection changes; while it is null, taps still move the highlight but nothing
     * is reported.
     */
    private addClickEvents add;
    private List<BaseBean> list1 = new ArrayList<>();
    private List<BaseBean> list2;
    private List<BaseBean> list3;
    /**
     * Selected code per grid; -1 matches the first entry of each list, so all three grids start on
     * it.
     */
    private int tag1, tag2, tag3;
    private BaseAdapters<BaseBean> mAdapters1, mAdapters2, mAdapters3;
    private Dialog dialog;

    public ShowEliminateGetSearchData() {
        // Each entry is a label plus a code, read back through getImg. The display order differs
        // from the code order here: 3, 2, 1.
        list1.add(new BaseBean("全部", -1));
        list1.add(new BaseBean("严重", 3));
        list1.add(new BaseBean("紧急", 2));
        list1.add(new BaseBean("一般", 1));
        list2 = new ArrayList<>();
        list2.add(new BaseBean("全部",  -1));
        list2.add(new BaseBean("最近一天", 1));
        list2.add(new BaseBean("最近三天", 2));
        list2.add(new BaseBean("最近一周",3));
        list3 = new ArrayList<>();
        list3.add(new BaseBean("默认排序",  -1));
        list3.add(new BaseBean("时间",  1));
        list3.add(new BaseBean("状态",  2));
        tag1 = -1;
        tag2 = -1;
        tag3 = -1;
    }

    /**
     * Can be set before or after show, since the click handlers read the field at tap time.
     */
    public void setOnClick(addClickEvents add) {
        this.add = add;
    }

    /**
     * Only hides the dialog; it is kept, so the next show reuses it along with its selections.
     */
    public void dismiss(){
        //关闭
        if (null != dialog) {
            dialog.dismiss();
        }
    }
    public void show(Activity context, int tag11, int tag22, int tag33) {
        // Once the dialog exists, the tag arguments are ignored and the grids keep the codes
        // chosen earlier; the context in use also stays the one from the first call.
        if (null != dialog) {
            dialog.show();
        } else {
            // On the first call the caller's codes become the starting selections, e.g. show(ctx,
            // 3, -1, -1) opens with the urgency option whose code is 3 highlighted.
            tag1 = tag11;
            tag2 = tag22;
            tag3 = tag33;
            dialog = new Dialog(context, R.style.ActionSheetDialogStyle2);
            LayoutInflater inflater = context.getLayoutInflater();
            View layout = inflater.inflate(R.layout.show_alarm_search_data, null);
            TextView titleTv1 = layout.findViewById(R.id.sasd1_title1);
            TextView titleTv2 = layout.findViewById(R.id.sasd1_title2);
            TextView titleTv3 = layout.findViewById(R.id.sasd1_title3);
            titleTv1.setText("紧急程度");
            titleTv2.setText("时间");
            titleTv3.setText("排序方式");
            // Tapping the area around the panel closes the dialog the same way as dismiss, keeping
            // the selections.
            layout.findViewById(R.id.sasd_view).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
            GridViews gv1 = layout.findViewById(R.id.sasa_gv1);
            GridViews gv2 = layout.findViewById(R.id.sasa_gv2);
            GridViews gv3 = layout.findViewById(R.id.sasa_gv3);
            mAdapters1 = new BaseAdapters<BaseBean>(context, list1, R.layout.sasa_item_false) {
                @Override
                public void convert(BaseViewHolder holder, BaseBean item, int position) {
                    holder.setText(R.id.sif_text, item.getMes());
                    // A cell is highlighted when its code equals the grid's tag, so a code that
                    // matches no entry leaves the grid with nothing highlighted.
                    if (tag1 == item.getImg()) {
                        holder.getView(R.id.sif_text).setBackgroundResource(R.drawable.xian_3881ff_2d5);
                        holder.setTextColor(R.id.sif_text, Color.parseColor("#3881FF"));
                    } else {
                        holder.getView(R.id.sif_text).setBackgroundResource(R.drawable.color_f6f7f9_2d5);
                        holder.setTextColor(R.id.sif_text, Color.parseColor("#333333"));
                    }
                    holder.getView(R.id.sif_text).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // A tap on the already selected option does nothing, so an option
                            // cannot be deselected; the user moves back to the -1 entry instead.
                            if (tag1 != item.getImg()) {
                                tag1 = item.getImg();
                                // Redraws every cell so the old highlight is cleared, e.g. moving
                                // from -1 to 2 repaints both the first and the third cell.
                                mAdapters1.notifyDataSetChanged();
                                if (null != add)
                                    add.List1(tag1);
                            }
                        }
                    });
                }
            };
            mAdapters2 = new BaseAdapters<BaseBean>(context, list2, R.layout.sasa_item_false) {
                @Override
                public void convert(BaseViewHolder holder, BaseBean item, int position) {
                    holder.setText(R.id.sif_text, item.getMes());
                    // Same selection rule as the first grid, applied to the time-range codes in
                    // tag2.
                    if (tag2 == item.getImg()) {
                        holder.getView(R.id.sif_text).setBackgroundResource(R.drawable.xian_3881ff_2d5);
                        holder.setTextColor(R.id.sif_text, Color.parseColor("#3881FF"));
                    } else {
                        holder.getView(R.id.sif_text).setBackgroundResource(R.drawable.color_f6f7f9_2d5);
                        holder.setTextColor(R.id.sif_text, Color.parseColor("#333333"));
                    }
                    holder.getView(R.id.sif_text).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (tag2 != item.getImg()) {
                                tag2 = item.getImg();
                                mAdapters2.notifyDataSetChanged();
                                if (null != add)
                                    add.List2(tag2);
                            }
                        }
                    });
                }
            };
            mAdapters3 = new BaseAdapters<BaseBean>(context, list3, R.layout.sasa_item_false) {
                @Override
                public void convert(BaseViewHolder holder, BaseBean item, int position) {
                    holder.setText(R.id.sif_text, item.getMes());
                    // Same selection rule, applied to the sort codes in tag3.
                    if (tag3 == item.getImg()) {
                        holder.getView(R.id.sif_text).setBackgroundResource(R.drawable.xian_3881ff_2d5);
                        holder.setTextColor(R.id.sif_text, Color.parseColor("#3881FF"));
                    } else {
                        holder.getView(R.id.sif_text).setBackgroundResource(R.drawable.color_f6f7f9_2d5);
                        holder.setTextColor(R.id.sif_text, Color.parseColor("#333333"));
                    }
                    holder.getView(R.id.sif_text).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (tag3 != item.getImg()) {
                                tag3 = item.getImg();
                                mAdapters3.notifyDataSetChanged();
                                if (null != add)
                                    add.List3(tag3);
                            }
                        }
                    });
                }
            };
            gv1.setAdapter(mAdapters1);
            gv2.setAdapter(mAdapters2);
            gv3.setAdapter(mAdapters3);
            dialog.setContentView(layout);
            // Back and outside taps cancel the dialog, which only hides it, so the selections
            // survive.
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            // Window attributes are set after show.
            dialog.show();
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes(); // 获取对话框当前的参数值
            lp.gravity = Gravity.CENTER;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setAttributes(lp);
        }
    }

    /**
     * Callback for selection changes; each method receives the new code of its grid, never a
     * repeat of the current one.
     */
    public interface addClickEvents {
        void List1(int tag);

        void List2(int tag);

        void List3(int tag);
    }

}
