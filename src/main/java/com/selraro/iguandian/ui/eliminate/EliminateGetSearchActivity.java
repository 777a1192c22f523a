/*
 * Shows a filter panel with three single-choice grids: urgency, time range and sort order. The
 * caller passes the current choices as extras and a static callback. Each grid highlights the
 * option whose number equals its tag. Tapping a different option updates the tag, redraws that
 * grid and reports the number through the callback at once. No result is returned through the
 * intent. Tapping the backdrop view only closes the panel.
 */
package com.selraro.iguandian.ui.eliminate;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selraro.iguandian.R;
import com.selraro.iguandian.base.BaseActivity;
import com.selraro.iguandian.base.List.BaseAdapters;
import com.selraro.iguandian.base.List.BaseViewHolder;
import com.selraro.iguandian.base.StatusBarUtil;
import com.selraro.iguandian.bean.BaseBean;
import com.selraro.iguandian.widget.GridViews;

import java.util.ArrayList;
import java.util.List;

public class EliminateGetSearchActivity extends BaseActivity {

    /**
     * Static, so the status bar result is shared across instances, as is H below.
     */
    public static boolean isMainTop = false;
    public static int H;
    @BindView(R.id.sasd_top_view)
    View mSasdTopView;

    @BindView(R.id.sasd_view)
    View mSasdView;
    @BindView(R.id.sasd1_title1)
    TextView mSasd1Title1;
    @BindView(R.id.sasd1_title2)
    TextView mSasd1Title2;
    @BindView(R.id.sasd1_title3)
    TextView mSasd1Title3;
    @BindView(R.id.sasa_gv1)
    GridViews mSasaGv1;
    @BindView(R.id.sasa_gv2)
    GridViews mSasaGv2;
    @BindView(R.id.sasa_gv3)
    GridViews mSasaGv3;
    private BaseAdapters<BaseBean> mAdapters1;
    private BaseAdapters<BaseBean> mAdapters2;
    private BaseAdapters<BaseBean> mAdapters3;
    /**
     * Each BaseBean pairs a label with a number kept in its img field. The number is what
     * selection compares and what the callback reports; -1 stands for the "all" or default option.
     */
    private List<BaseBean> list1 = new ArrayList<>();//紧急程度
    private List<BaseBean> list2 = new ArrayList<>();//时间
    private List<BaseBean> list3 = new ArrayList<>();//排序方式
    private int tag1;
    private int tag2;
    private int tag3;
    /**
     * Static and set by start(), so a later start() replaces the callback for every instance.
     */
    private static addClickEvents add;

    public static void start(Activity activity, int tag1, int tag2, int tag3, addClickEvents add2) {
        add = add2;
        Intent intent = new Intent(activity, EliminateGetSearchActivity.class);
        intent.putExtra("tag1", tag1);
        intent.putExtra("tag2", tag2);
        intent.putExtra("tag3", tag3);
        activity.startActivity(intent);
    }

    {
        // This instance initializer runs before onCreate and rebuilds the three option lists for
        // each new activity. Urgency uses 3, 2 and 1 for its three levels.
        list1.add(new BaseBean("全部", -1));
        list1.add(new BaseBean("严重", 3));
        list1.add(new BaseBean("紧急", 2));
        list1.add(new BaseBean("一般", 1));

        list2.add(new BaseBean("全部", -1));
        list2.add(new BaseBean("最近一天", 1));
        list2.add(new BaseBean("最近三天", 2));
        list2.add(new BaseBean("最近一周", 3));

        list3.add(new BaseBean("默认排序", -1));
        list3.add(new BaseBean("时间", 1));
        list3.add(new BaseBean("状态", 2));

        // These defaults are overwritten in onCreate by the values from the intent.
        tag1 = -1;
        tag2 = -1;
        tag3 = -1;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.show_alarm_search_data);

        ButterKnife.bind(this);
        if (isMainTop = StatusBarUtil.setTransparentForImageViewInFragment(this, null)) {
            H = StatusBarUtil.getStatusBarHeight(this);
            StatusBarUtil.setLightMode(this);
            ViewGroup.LayoutParams layoutParams = mSasdTopView.getLayoutParams();
            layoutParams.height = H;
            mSasdTopView.setLayoutParams(layoutParams);

        }
        // A missing extra yields 0, which matches no option in these lists, so nothing in that
        // grid is highlighted.
        tag1 = getIntent().getExtras().getInt("tag1", 0);
        tag2 = getIntent().getExtras().getInt("tag2", 0);
        tag3 = getIntent().getExtras().getInt("tag3", 0);
        mSasd1Title1.setText("紧急程度");
        mSasd1Title2.setText("时间");
        mSasd1Title3.setText("排序方式");
        // Closing discards nothing, because every choice was already sent through the callback
        // when it was tapped.
        findViewById(R.id.sasd_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // convert runs for each visible cell and on every redraw. It repaints the highlight from
        // tag1 and re-attaches a listener that captures this cell's item.
        mAdapters1 = new BaseAdapters<BaseBean>(this, list1, R.layout.sasa_item_false) {
            @Override
            public void convert(BaseViewHolder holder, BaseBean item, int position) {
                holder.setText(R.id.sif_text, item.getMes());
                if (tag1 == item.getImg()) {
                    holder.getView(R.id.sif_text).setBackgroundResource(R.drawable.xian_3881ff_2d5);
                    holder.setTextColor(R.id.sif_text, Color.parseColor("#3881FF"));
                } else {
                    holder.getView(R.id.sif_text).setBackgroundResource(R.drawable.color_f6f7f9_2d5);
                    holder.setTextColor(R.id.sif_text, Color.parseColor("#333333"));
                }
                holder.getView(R.id.sif_text).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Tapping the option already selected does nothing, so the callback never
                        // fires twice for the same value.
                        if (tag1 != item.getImg()) {
                            tag1 = item.getImg();
                            // Redrawing re-runs convert for every cell, which moves the highlight
                            // to the new choice.
                            mAdapters1.notifyDataSetChanged();
                            // The callback is static and may never have been set, hence the null
                            // check.
                            if (add != null) {
                                add.List1(tag1);
                            }

                        }

                    }
                });
            }
        };
        // Same pattern as the first grid, driven by tag2 and the time-range list. For example,
        // tapping the third-to-last option sends 2 to List2.
        mAdapters2 = new BaseAdapters<BaseBean>(this, list2, R.layout.sasa_item_false) {
            @Override
            public void convert(BaseViewHolder holder, BaseBean item, int position) {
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
        // Same pattern again for sort order: tag3, list3, with 1 and 2 for the two sort options.
        mAdapters3 = new BaseAdapters<BaseBean>(this, list3, R.layout.sasa_item_false) {
            @Override
            public void convert(BaseViewHolder holder, BaseBean item, int position) {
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


        // The adapters are attached only after all three are built, so their first draw already
        // uses the tags from the intent.
        mSasaGv1.setAdapter(mAdapters1);
        mSasaGv2.setAdapter(mAdapters2);
        mSasaGv3.setAdapter(mAdapters3);

    }


    /**
     * Receives the number of the newly chosen option in each grid; List1 is urgency, List2 time
     * range and List3 sort order.
     */
    public interface addClickEvents {
        void List1(int i);

        void List2(int i);

        void List3(int i);


    }

}
