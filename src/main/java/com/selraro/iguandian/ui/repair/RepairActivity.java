/*
 * Shows repair records across five swipeable tabs, one RepairChildFragment per tab, each created
 * with its tab index, the three filter tags and the search-box text. The filter icon opens
 * RepairGetSearchActivity, whose callbacks update one tag at a time. The search button or the
 * Enter key pushes all filters and the trimmed keyword to every fragment at once. The adapter
 * keeps the shared fragment list pointing at the instances the FragmentManager really shows, so
 * those pushes reach live pages. The title bar's right action opens AddRepairActivity.
 */
package com.selraro.iguandian.ui.repair;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.selraro.iguandian.R;
import com.selraro.iguandian.base.BaseActivity;
import com.selraro.iguandian.show.ShowRepairGetSearchData;
import com.selraro.iguandian.widget.ClearEditTextAuto;
import com.selraro.iguandian.widget.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class RepairActivity extends BaseActivity {

    @BindView(R.id.tl_5)
    SlidingTabLayout mTl5;
    @BindView(R.id.search_img)
    ImageView mSearchImg;
    @BindView(R.id.business_cedit)
    ClearEditTextAuto mBusinessCedit;
    @BindView(R.id.search_btn)
    TextView mSearchBtn;
    @BindView(R.id.fe_title_lin1)
    LinearLayout mFeTitleLin1;
    @BindView(R.id.business_vp)
    ViewPager mBusinessVp;

    private FragAdapter adapter;
    /**
     * Array order fixes each page's index i. A new title adds a page, and the offscreen limit
     * grows with it.
     */
    private final String[] mTitles = {"全部", "受理", "抢修", "归档", "完成"};
    private List<RepairChildFragment> list;
    // 筛选条件，-1 表示未选择
    private int tag1 = -1;
    private int tag2 = -1;
    private int tag3 = -1;
    // 搜索数据的实体类
    private ShowRepairGetSearchData mSearchData;


    /**
     * Launches with plain startActivity, so no result comes back to the caller.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, RepairActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_repair);
        setTitleName("抢修");
        bind();

        setRightText("新增", "");
        setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddRepairActivity.start(RepairActivity.this, 101, 1, "");
            }
        });

        list = new ArrayList<>();
        // Each fragment starts with the tags as they are at creation, all -1, and whatever text
        // the search box holds at that moment.
        for (int i = 0; i < mTitles.length; i++) {
            // fragment传的主要是条件搜索数据
            list.add(RepairChildFragment.getInstance(mTitles[i], i, tag1, tag2, tag3, mBusinessCedit.getText().toString().trim()));
        }
        adapter = new FragAdapter(getSupportFragmentManager(), list);
        mBusinessVp.setAdapter(adapter);
        // With the limit equal to the page count, no page is destroyed when the user swipes away.
        mBusinessVp.setOffscreenPageLimit(mTitles.length);
        mTl5.setViewPager(mBusinessVp, mTitles);
        mBusinessVp.setCurrentItem(0);
        mSearchImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The current tags go in so the filter screen can start from them. Each callback
                // replaces one tag and reruns the search on every page. For example, picking 2 in
                // the first list sets tag1 to 2, while tag2 and tag3 keep their values.
                RepairGetSearchActivity.start(RepairActivity.this, tag1, tag2, tag3, new RepairGetSearchActivity.addClickEvents() {
                    @Override
                    public void List1(int titleno) {
                        tag1 = titleno;
                        searchChild();
                    }

                    @Override
                    public void List2(int titleno) {
                        tag2 = titleno;
                        searchChild();
                    }

                    @Override
                    public void List3(int titleno) {
                        tag3 = titleno;
                        searchChild();
                    }
                });
            }
        });

        mBusinessCedit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    // Acting only on key release runs the search once per Enter press, not once
                    // for the down event and again for the up event.
                    if (event.getAction() == KeyEvent.ACTION_UP) {  //松开按键
                        searchChild();

                        // 隐藏软键盘

                        InputMethodManager imm = (InputMethodManager) getSystemService(
                                INPUT_METHOD_SERVICE);

                        imm.hideSoftInputFromWindow(
                                getCurrentFocus().getWindowToken(),

                                InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }
                // Returning false leaves the Enter key unconsumed, so the edit box still receives
                // it.
                return false;
            }
        });
        mSearchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The search runs first. The keyboard is hidden only when some view has focus and
                // a window token, so the calls below cannot hit a null.
                searchChild();

                //隐藏软键盘
                if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        });
    }

    // 开启搜索
    private void searchChild() {
        // Every page gets the same filters whichever tab is visible. The text is re-read and
        // trimmed on each call, so typing "  pump " searches "pump".
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setSearch(tag1, tag2, tag3, mBusinessCedit.getText().toString().trim());
        }
    }

    /**
     * Pages come straight from the shared list, and its positions map one-to-one to tab positions.
     */
    public class FragAdapter extends FragmentPagerAdapter {

        /**
         * This is the activity's own list object, so the set() in instantiateItem also changes
         * what searchChild iterates.
         */
        private List<RepairChildFragment> list;

        public FragAdapter(FragmentManager fm, List<RepairChildFragment> list) {
            super(fm);
            this.list = list;
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when its FragmentManager has no fragment yet
            // for this position.
            return list.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Keep the list pointing at the fragment actually shown, including one restored by the manager.
            RepairChildFragment fragment = (RepairChildFragment) super.instantiateItem(container, position);
            // After the activity is recreated, the manager returns its restored fragment instead
            // of the fresh one built in onCreate. Without this swap, searchChild would update
            // instances that are never attached.
            list.set(position, fragment);
            return fragment;
        }

        @Override
        public int getCount() {
            // Always five here, one per title.
            return list.size();
        }
    }
}
