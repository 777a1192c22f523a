/*
 * Shows a filter screen with three single-choice grids and reports each new choice through a
 * static callback. start stores the callback in a static field and passes the three current
 * selections as intent extras. onCreate reads those extras back so the matching cells are
 * highlighted. Each grid's adapter compares a cell's numeric value with its tag field to pick the
 * highlight. A click on an unselected cell updates that tag, redraws its grid and calls the
 * matching callback method, and tapping the backdrop closes the screen.
 */
package com.selraro.iguandian.ui.patrol;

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
 * 筛选搜索
 */
public class PatrolGetSearchActivity extends BaseActivity {
    /**
     * Static, so shared by every instance: isMainTop records whether onCreate made the status bar
     * transparent, and only then does H hold the status bar height used to size the top spacer.
     */
    public static boolean isMainTop = false;
    public static int H = 0;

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
    @BindView(R.id.sasd_top_view)
    View mSasdTopView;

    /**
     * One adapter and one fixed option list per grid; tag1 to tag3 hold the value of the selected
     * cell in the first, second and third grid.
     */
    private BaseAdapters<BaseBean> mAdapters1;
    private BaseAdapters<BaseBean> mAdapters2;
    private BaseAdapters<BaseBean> mAdapters3;
    private List<BaseBean> list1 = new ArrayList<>();
    private List<BaseBean> list2 = new ArrayList<>();
    private List<BaseBean> list3 = new ArrayList<>();
    private int tag1;
    private int tag2;
    private int tag3;

    /**
     * Held statically so the callback handed to start is still reachable from the new activity
     * instance; each start call replaces it, and it may be null, which every click handler checks
     * before calling it.
     */
    private static addClickEvents add;

    /**
     * Each method receives the value of the newly chosen cell in one grid: -1 for the first entry
     * of every list, otherwise 1 and up.
     */
    public interface addClickEvents {
        void List1(int tag);

        void List2(int tag);

        void List3(int tag);
    }

    /**
     * Callers pass the current selection of each grid as the second value of the matching list
     * entry, e.g. 2 to preselect the third entry of the first list.
     */
    public static void start(Activity activity, int tag1, int tag2, int tag3, addClickEvents add) {
        PatrolGetSearchActivity.add = add;
        Intent starter = new Intent(activity, PatrolGetSearchActivity.class);
        starter.putExtra("tag1", tag1);
        starter.putExtra("tag2", tag2);
        starter.putExtra("tag3", tag3);
        activity.startActivity(starter);
    }

    {
        // The second BaseBean argument is the value a cell is matched and reported by; the
        // adapters read it back with getImg.
        list1.add(new BaseBean("全部", -1));
        list1.add(new BaseBean("定期", 1));
        list1.add(new BaseBean("临时", 2));

        list2.add(new BaseBean("全部", -1));
        list2.add(new BaseBean("最近一天", 1));
        list2.add(new BaseBean("最近三天", 2));
        list2.add(new BaseBean("最近一周", 3));

        list3.add(new BaseBean("默认排序", -1));
        list3.add(new BaseBean("时间", 1));
        list3.add(new BaseBean("状态", 2));

        // Default selections; onCreate overwrites all three from the intent extras.
        tag1 = -1;
        tag2 = -1;
        tag3 = -1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.show_alarm_search_data);
        ButterKnife.bind(this);
        // The assignment stores the result in isMainTop; only when it is true is the spacer set to
        // the status bar height and the light status bar style applied.
        if (isMainTop = StatusBarUtil.setTransparentForImageViewInFragment(this, null)) {
            H = StatusBarUtil.getStatusBarHeight(this);
            StatusBarUtil.setLightMode(this);
            ViewGroup.LayoutParams layoutParams = mSasdTopView.getLayoutParams();
            layoutParams.height = H;
            mSasdTopView.setLayoutParams(layoutParams);
        }
        // getExtras must not be null, which start guarantees; a missing key yields 0, which
        // matches no cell, so that grid shows nothing highlighted.
        tag1 = getIntent().getExtras().getInt("tag1", 0);
        tag2 = getIntent().getExtras().getInt("tag2", 0);
        tag3 = getIntent().getExtras().getInt("tag3", 0);

        mSasd1Title1.setText("巡视性质");
        mSasd1Title2.setText("时间");
        mSasd1Title3.setText("排序方式");

        // Tapping the backdrop only closes the screen; choices were already reported on each
        // click, so nothing is returned here.
        findViewById(R.id.sasd_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // convert runs for each visible cell: the cell whose value equals tag1 gets the blue
        // outline and blue text, all others the grey fill, so after notifyDataSetChanged only the
        // matching cell stands out.
        mAdapters1 = new BaseAdapters<BaseBean>(this, list1, R.layout.sasa_item_false) {
            @Override
            public void convert(final BaseViewHolder holder, final BaseBean item, int position) {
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
                        // Tapping the already selected cell does nothing, so the callback fires
                        // only on a change; e.g. with tag1 at -1, tapping the cell valued 2 sets
                        // tag1 to 2, redraws the grid and calls List1(2).
                        if (tag1 != item.getImg()) {
                            tag1 = item.getImg();
                            mAdapters1.notifyDataSetChanged();
                            if (add != null) add.List1(tag1);
                        }
                    }
                });
            }
        };
        // Same selection pattern as the first grid, driven by tag2 and reported through List2.
        mAdapters2 = new BaseAdapters<BaseBean>(this, list2, R.layout.sasa_item_false) {
            @Override
            public void convert(final BaseViewHolder holder, final BaseBean item, int position) {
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
                            if (add != null) add.List2(tag2);
                        }
                    }
                });
            }
        };
        // Same selection pattern again, driven by tag3 and reported through List3.
        mAdapters3 = new BaseAdapters<BaseBean>(this, list3, R.layout.sasa_item_false) {
            @Override
            public void convert(final BaseViewHolder holder, final BaseBean item, int position) {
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
                            if (add != null) add.List3(tag3);
                        }
                    }
                });
            }
        };
        // Adapters are attached only after the tags are read from the intent, so the first draw
        // already shows the selections passed to start.
        mSasaGv1.setAdapter(mAdapters1);
        mSasaGv2.setAdapter(mAdapters2);
        mSasaGv3.setAdapter(mAdapters3);
    }
}
