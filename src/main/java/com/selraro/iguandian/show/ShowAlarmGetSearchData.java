/*
 * Builds, once per instance, a dialog of three single-choice grids for filtering and sorting an
 * alarm list: a time range, a severity level and a sort order. Each grid is backed by a fixed list
 * of label/code beans made in the constructor. A selected-code field per grid decides which cell
 * is drawn highlighted. Callers register an addClickEvents listener with setOnClick and then call
 * show. Tapping a cell stores its code, redraws that grid and reports the code through the
 * matching List1, List2 or List3 callback, and the dialog is kept after dismiss so later show
 * calls reopen it.
 */
package com.selraro.iguandian.show;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.selraro.iguandian.R;
import com.selraro.iguandian.base.List.BaseAdapters;
import com.selraro.iguandian.base.List.BaseViewHolder;
import com.selraro.iguandian.bean.BaseBean;
import com.selraro.iguandian.widget.GridViews;

import java.util.ArrayList;
import java.util.List;

public class ShowAlarmGetSearchData {

    private Dialog dialog;
    /**
     * One adapter per grid; each click handler refreshes only its own adapter, so the other two
     * grids keep their highlighting untouched.
     */
    private BaseAdapters<BaseBean> mAdapters1, mAdapters2, mAdapters3;
    private List<BaseBean> list1 = new ArrayList<>(), list2, list3;
    /**
     * Currently selected code for each grid, compared with item.getImg() when cells are drawn; a
     * value that matches no item leaves every cell in that grid unhighlighted.
     */
    private int tag1, tag2, tag3;

    public ShowAlarmGetSearchData() {
        list1.add(new BaseBean("全部", -1));
        list1.add(new BaseBean("最近一天", 1));
        list1.add(new BaseBean("最近三天", 2));
        list1.add(new BaseBean("最近一周", 3));

        list2 = new ArrayList<>();
        list2.add(new BaseBean("全部", -1));
        list2.add(new BaseBean("严重警告", 4));
        list2.add(new BaseBean("普通警告", 3));
        list2.add(new BaseBean("轻微警告", 2));
        list2.add(new BaseBean("一般事件", 1));

        list3 = new ArrayList<>();
        list3.add(new BaseBean("默认排序", 1));
        list3.add(new BaseBean("告警时间", 2));
        list3.add(new BaseBean("告警等级", 3));

        // -1 matches the first item of list1 and list2, but list3 has no -1 item, so none of its
        // cells would be highlighted unless show sets tag3 to one of its codes.
        tag1 = -1;
        tag2 = -1;
        tag3 = -1;
    }

    /**
     * May stay null, in which case taps still update the highlighting but nothing is reported.
     */
    private addClickEvents add;

    public interface addClickEvents {
        /**
         * Despite the parameter name, each callback receives the selected item's getImg value (the
         * same value stored in the tag field), not its grid index.
         */
        void List1(int pos);

        void List2(int pos);

        void List3(int pos);
    }

    public void setOnClick(addClickEvents addEvent) {
        this.add = addEvent;
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Only the first call builds the dialog and applies tag11, tag22 and tag33; later calls just
     * reshow the existing dialog, so their tag arguments are ignored and the choices made before
     * the last dismiss stay highlighted.
     */
    public void show(final Activity activity, int tag11, int tag22, int tag33) {
        if (dialog != null) {
            dialog.show();
            return;
        }
        tag1 = tag11;
        tag2 = tag22;
        tag3 = tag33;
        dialog = new Dialog(activity, R.style.ActionSheetDialogStyle2);
        LayoutInflater inflater = activity.getLayoutInflater();
        View view = inflater.inflate(R.layout.show_alarm_search_data, null);
        // sasd_view acts as a tap-to-close area inside the content; dismiss only hides the dialog,
        // leaving it for reuse by the next show.
        view.findViewById(R.id.sasd_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        GridViews gridView1 = (GridViews) view.findViewById(R.id.sasa_gv1);
        GridViews gridView2 = (GridViews) view.findViewById(R.id.sasa_gv2);
        GridViews gridView3 = (GridViews) view.findViewById(R.id.sasa_gv3);

        mAdapters1 = new BaseAdapters<BaseBean>(activity, list1, R.layout.sasa_item_false) {
            @Override
            public void convert(BaseViewHolder holder, final BaseBean item, int position) {
                holder.setText(R.id.sif_text, item.getMes());
                // A cell is drawn selected when its code equals tag1: blue outline and blue text
                // for matching cells, grey background and dark text for every other cell.
                if (tag1 == item.getImg()) {
                    holder.getView(R.id.sif_text).setBackgroundResource(R.drawable.xian_3881ff_2d5);
                    holder.setTextColor(R.id.sif_text, Color.parseColor("#3881FF"));
                } else {
                    holder.getView(R.id.sif_text).setBackgroundResource(R.drawable.color_f6f7f9_2d5);
                    holder.setTextColor(R.id.sif_text, Color.parseColor("#333333"));
                }
                // Set on every bind so the captured item always matches the cell being drawn.
                holder.getView(R.id.sif_text).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the already-selected cell does nothing, with no redraw and no
                        // callback; otherwise the code is stored first so both the redraw and the
                        // callback see the new value.
                        if (tag1 != item.getImg()) {
                            tag1 = item.getImg();
                            mAdapters1.notifyDataSetChanged();
                            if (add != null) {
                                add.List1(tag1);
                            }
                        }
                    }
                });
            }
        };

        // Same pattern as the first grid, keyed on tag2 and reporting through List2.
        mAdapters2 = new BaseAdapters<BaseBean>(activity, list2, R.layout.sasa_item_false) {
            @Override
            public void convert(BaseViewHolder holder, final BaseBean item, int position) {
                holder.setText(R.id.sif_text, item.getMes());
                if (tag2 == item.getImg()) {
                    holder.getView(R.id.sif_text).setBackgroundResource(R.drawable.xian_3881ff_2d5);
                    holder.setTextColor(R.id.sif_text, Color.parseColor("#3881FF"));
                } else {
                    holder.getView(R.id.sif_text).setBackgroundResource(R.drawable.color_f6f7f9_2d5);
                    holder.setTextColor(R.id.sif_text, Color.parseColor("#333333"));
                }
                holder.getView(R.id.sif_text).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (tag2 != item.getImg()) {
                            tag2 = item.getImg();
                            mAdapters2.notifyDataSetChanged();
                            if (add != null) {
                                add.List2(tag2);
                            }
                        }
                    }
                });
            }
        };

        // Same pattern again for the sort-order grid, keyed on tag3 and reporting through List3.
        mAdapters3 = new BaseAdapters<BaseBean>(activity, list3, R.layout.sasa_item_false) {
            @Override
            public void convert(BaseViewHolder holder, final BaseBean item, int position) {
                holder.setText(R.id.sif_text, item.getMes());
                if (tag3 == item.getImg()) {
                    holder.getView(R.id.sif_text).setBackgroundResource(R.drawable.xian_3881ff_2d5);
                    holder.setTextColor(R.id.sif_text, Color.parseColor("#3881FF"));
                } else {
                    holder.getView(R.id.sif_text).setBackgroundResource(R.drawable.color_f6f7f9_2d5);
                    holder.setTextColor(R.id.sif_text, Color.parseColor("#333333"));
                }
                holder.getView(R.id.sif_text).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (tag3 != item.getImg()) {
                            tag3 = item.getImg();
                            mAdapters3.notifyDataSetChanged();
                            if (add != null) {
                                add.List3(tag3);
                            }
                        }
                    }
                });
            }
        };

        gridView1.setAdapter(mAdapters1);
        gridView2.setAdapter(mAdapters2);
        gridView3.setAdapter(mAdapters3);

        dialog.setContentView(view);
        // Back press and outside taps also cancel, which hides rather than discards the dialog.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.show();
        // Window attributes are changed after show(), stretching the dialog to full width with
        // height following its content, centred on screen.
        WindowManager.LayoutParams dialogParams = dialog
                .getWindow().getAttributes();
        dialogParams.gravity = Gravity.CENTER;
        dialogParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        dialogParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(dialogParams);
    }
}
