/*
 * Shows a filter panel with three option grids: urgency, time range and sort order. Each new
 * choice is reported to a listener the caller supplies. The caller uses start, which keeps the
 * listener in a static field and passes the three current selections as intent extras. onCreate
 * reads those extras into tag1..tag3, and each grid highlights the item whose getImg() equals its
 * tag. Tapping a different item updates that tag, redraws the grid and calls the matching List
 * method, so choices leave only through the callback, never as an activity result.
 */
package com.selraro.iguandian.ui.repair;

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

/**
 * Description: 报修的筛选页面
 */
public class RepairGetSearchActivity extends BaseActivity {

    /**
     * Set in onCreate from setTransparentForImageViewInFragment; it is static, so the last opened
     * instance decides its value.
     */
    public static boolean isMainTop;
    /**
     * Holds the status bar height, but only when isMainTop is true; otherwise it keeps whatever
     * value it had before.
     */
    public static int H;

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
    @BindView(R.id.sasd_top_view)
    View mSasdTopView;
    @BindView(R.id.sasd1_title3)
    TextView mSasd1Title3;
    @BindView(R.id.sasa_gv3)
    GridViews mSasaGv3;

    /**
     * Static because an Intent cannot carry the listener; each call to start overwrites it, so the
     * most recent caller receives the events of any instance opened after that.
     */
    private static addClickEvents add;//添加点击的实例
    private BaseAdapters<BaseBean> mAdapters1;//适配器1
    private BaseAdapters<BaseBean> mAdapters2;//适配器2
    private BaseAdapters<BaseBean> mAdapters3;//适配器3

    //三个列表选项的点击事件监听
    public interface addClickEvents {
        /**
         * Receives the value of the newly chosen first-grid item; it is called only when the
         * selection actually changes.
         */
        void List1(int i);

        void List2(int i);

        void List3(int i);
    }

    private List<BaseBean> list1 = new ArrayList<>();
    private List<BaseBean> list2 = new ArrayList<>();
    private List<BaseBean> list3 = new ArrayList<>();
    /**
     * These values are overwritten from the extras in onCreate, so -1 here never reaches the
     * adapters.
     */
    private int tag1 = -1;
    private int tag2 = -1;
    private int tag3 = -1;

    /**
     * 启动器的入口
     */
    public static void start(Activity activity, int tag1, int tag2, int tag3, addClickEvents addList) {
        // Stored before startActivity, because onCreate and the click handlers run later and read
        // add at that time.
        add = addList;
        Intent intent = new Intent(activity, RepairGetSearchActivity.class);
        intent.putExtra("tag1", tag1);
        intent.putExtra("tag2", tag2);
        intent.putExtra("tag3", tag3);
        activity.startActivity(intent);
    }

    /**
     * The lists are filled at construction so they exist before onCreate builds the adapters;
     * their order is the display order. The adapters compare each BaseBean's number, via getImg,
     * against the tags, and pass it to the listener.
     */
    public RepairGetSearchActivity() {
        list1.add(new BaseBean("全部", -1));
        list1.add(new BaseBean("紧急", 3));
        list1.add(new BaseBean("重要", 2));
        list1.add(new BaseBean("一般", 1));

        list2.add(new BaseBean("全部", -1));
        list2.add(new BaseBean("最近一天", 1));
        list2.add(new BaseBean("最近三天", 2));
        list2.add(new BaseBean("最近一周", 3));

        list3.add(new BaseBean("默认排序", -1));
        list3.add(new BaseBean("时间", 1));
        list3.add(new BaseBean("状态", 2));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.show_alarm_search_data);
        ButterKnife.bind(this);
        //透明状态栏并按状态栏高度设置顶部占位
        isMainTop = StatusBarUtil.setTransparentForImageViewInFragment(this, null);
        // The top spacer is resized to the status bar height only when the transparent bar was
        // applied, which pushes the content below the bar; otherwise the spacer keeps its layout
        // height.
        if (isMainTop) {
            H = StatusBarUtil.getStatusBarHeight(this);
            StatusBarUtil.setLightMode(this);
            ViewGroup.LayoutParams viewGroup = mSasdTopView.getLayoutParams();
            viewGroup.height = H;
            mSasdTopView.setLayoutParams(viewGroup);
        }

        //获取所有初始化数据
        tag1 = getIntent().getExtras().getInt("tag1", 0);
        tag2 = getIntent().getExtras().getInt("tag2", 0);
        tag3 = getIntent().getExtras().getInt("tag3", 0);

        //初始化标题
        mSasd1Title1.setText("紧急程度");
        mSasd1Title2.setText("时间");
        mSasd1Title3.setText("排序方式");
        //点击事件关闭
        findViewById(R.id.sasd_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //初始化适配器
        mAdapters1 = new BaseAdapters<BaseBean>(RepairGetSearchActivity.this, list1, R.layout.sasa_item_false) {
            @Override
            public void convert(BaseViewHolder holder, BaseBean item, int position) {
                holder.setText(R.id.sif_text, item.getMes());
                // convert runs for each visible cell on every notifyDataSetChanged, so both
                // branches are needed to reset a reused cell. The one match gets the blue outline
                // and the rest get the grey style.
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
                        // Tapping the already-selected item does nothing. Example: with tag1 = 3,
                        // tapping 重要 (2) sets tag1 to 2, redraws so that 重要 is blue and 紧急 grey,
                        // then calls List1(2).
                        if (tag1 != item.getImg()) {
                            tag1 = item.getImg();
                            mAdapters1.notifyDataSetChanged();
                            // add is null when start was given a null listener; the highlight
                            // still moves.
                            if (add != null) {
                                add.List1(tag1);
                            }
                        }
                    }
                });
            }
        };
        // Same pattern as the first grid, driven by tag2 and reporting through List2.
        mAdapters2 = new BaseAdapters<BaseBean>(RepairGetSearchActivity.this, list2, R.layout.sasa_item_false) {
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
        // Same pattern again, driven by tag3 and reporting through List3.
        mAdapters3 = new BaseAdapters<BaseBean>(RepairGetSearchActivity.this, list3, R.layout.sasa_item_false) {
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
        //设置适配器
        mSasaGv1.setAdapter(mAdapters1);
        mSasaGv2.setAdapter(mAdapters2);
        mSasaGv3.setAdapter(mAdapters3);
    }
}
