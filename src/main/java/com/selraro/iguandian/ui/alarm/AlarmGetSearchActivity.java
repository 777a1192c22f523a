/*
 * Shows three groups of filter chips for an alarm list (time range, alarm level, sort order) and
 * reports each new choice through a static callback as soon as it is tapped. start() stores the
 * callback in a static field and passes the current selections as Intent extras. onCreate reads
 * them into tag1 to tag3 and builds one adapter per grid. Each adapter highlights the chip whose
 * stored value equals its tag. A tap on another chip updates the tag, redraws the grid and calls
 * the matching callback method.
 */
package com.selraro.iguandian.ui.alarm;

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

public class AlarmGetSearchActivity extends BaseActivity {

    @BindView(R.id.sasd_view)
    View mSasdView;
    @BindView(R.id.sasd1_title1)
    TextView mSasd1Title1;
    @BindView(R.id.sasa_gv1)
    GridViews mSasaGv1;
    @BindView(R.id.sasd1_title2)
    TextView mSasd1Title2;
    @BindView(R.id.sasa_gv2)
    GridViews mSasaGv2;
    @BindView(R.id.sasd1_title3)
    TextView mSasd1Title3;
    @BindView(R.id.sasa_gv3)
    GridViews mSasaGv3;

    /**
     * These are static, so every onCreate of this screen overwrites them. H is only assigned when
     * isMainTop is true; otherwise it keeps the value from an earlier run, which starts at 0.
     */
    public static int H;
    public static boolean isMainTop;
    @BindView(R.id.sasd_top_view)
    View mSasdTopView;


    /**
     * Each tag holds the selected value of one group and is compared with BaseBean.getImg(). The
     * -1 start value is always replaced in onCreate.
     */
    private int tag1 = -1;
    private int tag2 = -1;
    private int tag3 = -1;

    private BaseAdapters<BaseBean> mAdapters1;
    private BaseAdapters<BaseBean> mAdapters2;
    private BaseAdapters<BaseBean> mAdapters3;

    /**
     * The instance initializer blocks fill the lists when the object is built, before onCreate.
     * The second BaseBean argument is the value stored in the tag and sent to the callback; for
     * example, tapping "最近三天" yields 2.
     */
    private List<BaseBean> list1 = new ArrayList<>();

    {
        list1.add(new BaseBean("全部", -1));
        list1.add(new BaseBean("最近一天", 1));
        list1.add(new BaseBean("最近三天", 2));
        list1.add(new BaseBean("最近一周", 3));
    }

    private List<BaseBean> list2 = new ArrayList<>();

    {
        list2.add(new BaseBean("全部", -1));
        list2.add(new BaseBean("严重警告", 4));
        list2.add(new BaseBean("普通警告", 3));
        list2.add(new BaseBean("轻微警告", 2));
        list2.add(new BaseBean("一般事件", 1));
    }

    /**
     * The sort options start at 1 and have no -1 entry, so a tag3 of -1 or 0 highlights none of
     * them.
     */
    private List<BaseBean> list3 = new ArrayList<>();

    {
        list3.add(new BaseBean("默认排序", 1));
        list3.add(new BaseBean("告警时间", 2));
        list3.add(new BaseBean("告警等级", 3));
    }

    /**
     * Static so that it carries over from start() to the new instance. It is shared by all
     * instances and replaced by the latest start() call. It may be null, which is checked before
     * every call.
     */
    private static addClickEvents clickEvents;

    /**
     * The callback is stored before startActivity so that it is already in place when onCreate
     * runs.
     */
    public static void start(Activity activity, int tag1, int tag2, int tag3, addClickEvents clickEvents) {
        AlarmGetSearchActivity.clickEvents = clickEvents;
        activity.startActivity(new Intent(activity, AlarmGetSearchActivity.class)
                .putExtra("tag1", tag1)
                .putExtra("tag2", tag2)
                .putExtra("tag3", tag3));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.show_alarm_search_data);
        ButterKnife.bind(this);
        // When this returns true, the top spacer view takes the status bar height so the content
        // sits below the bar.
        isMainTop = StatusBarUtil.setTransparentForImageViewInFragment(this, null);
        if (isMainTop) {
            H = StatusBarUtil.getStatusBarHeight(this);
            StatusBarUtil.setLightMode(this);
            ViewGroup.LayoutParams para1;
            para1 = mSasdTopView.getLayoutParams();
            para1.height = H;
            mSasdTopView.setLayoutParams(para1);
        }
        // The default here is 0, not -1. A missing key therefore gives 0, which matches no entry
        // in any of the three lists.
        tag1 = getIntent().getExtras().getInt("tag1", 0);
        tag2 = getIntent().getExtras().getInt("tag2", 0);
        tag3 = getIntent().getExtras().getInt("tag3", 0);
        // This is the same view as mSasdView; tapping it closes the screen.
        findViewById(R.id.sasd_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // convert runs for every cell on each redraw. The selected chip gets the blue outline and
        // #3881FF text, and the others get the grey background and #333333 text. The listener is
        // set again on every call, so it always refers to the item now in that cell.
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
                // Tapping the chip that is already selected does nothing. For example, with tag1 =
                // -1, tapping "最近一周" sets tag1 to 3 and redraws so only that chip is blue. It then
                // calls List1(3).
                holder.getView(R.id.sif_text).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (tag1 != item.getImg()) {
                            tag1 = item.getImg();
                            mAdapters1.notifyDataSetChanged();
                            if (clickEvents != null) {
                                clickEvents.List1(tag1);
                            }
                        }
                    }
                });
            }
        };
        // Works like the time grid, but reads and writes tag2 and reports through List2.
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
                            if (clickEvents != null) {
                                clickEvents.List2(tag2);
                            }
                        }
                    }
                });
            }
        };
        // Works like the time grid, but reads and writes tag3 and reports through List3.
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
                            if (clickEvents != null) {
                                clickEvents.List3(tag3);
                            }
                        }
                    }
                });
            }
        };
        // The adapters are attached after the tags are read, so the first draw already highlights
        // the selections passed in.
        mSasaGv1.setAdapter(mAdapters1);
        mSasaGv2.setAdapter(mAdapters2);
        mSasaGv3.setAdapter(mAdapters3);
    }

    /**
     * There is one method per group, and each receives the newly selected value. Calls happen on
     * each change, not when the screen closes.
     */
    public interface addClickEvents {
        void List1(int tag1);

        void List2(int tag2);

        void List3(int tag3);
    }
}
