/*
 * Shows patrol records in four tabs. Each tab is a PatroChildFragment created with its title, its
 * index, the current filter tags and the search text. Enter in the search box, the search button
 * and each choice on the filter screen opened from the search icon all call searchChild.
 * searchChild passes the tags and the trimmed text to every fragment through setSearch.
 * FragAdapter writes the fragments the pager really uses back into the shared list, so searchChild
 * reaches those instances.
 */
package com.selraro.iguandian.ui.patrol;

import android.app.Activity;
import android.content.Context;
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
import com.selraro.iguandian.show.ShowPatrolGetSearchData;
import com.selraro.iguandian.widget.ClearEditTextAuto;
import com.selraro.iguandian.widget.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 巡视首页
 */
public class PatrolActivity extends BaseActivity {



    /**
     * Tab titles; their order sets each fragment's index (0 to 3) and the order of the tabs.
     */
    private final String[] mTitles = {"全部", "未执行", "已执行", "完成"};
    @BindView(R.id.search_img)
    ImageView mSearchImg;
    @BindView(R.id.business_cedit)
    ClearEditTextAuto mBusinessCedit;
    @BindView(R.id.fe_title_lin1)
    LinearLayout mFeTitleLin1;
    @BindView(R.id.search_btn)
    TextView mSearchBtn;
    @BindView(R.id.tl_5)
    SlidingTabLayout mTl5;
    @BindView(R.id.business_vp)
    ViewPager mBusinessVp;

    /**
     * Same list object that FragAdapter holds, so fragments it swaps in are the ones searchChild
     * updates.
     */
    private List<PatroChildFragment> list;
    private FragAdapter adapter;
    //记录筛选条件
    private int tag1=-1, tag2=-1, tag3=-1;
    private ShowPatrolGetSearchData mSearchData;

    public static void start(Activity context) {
        Intent intent = new Intent(context, PatrolActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_repair);
        setTitleName("巡视");
        bind();
        setRightText("新增", "");
        setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddPatrolActivity.start(PatrolActivity.this);
            }
        });

        list = new ArrayList<>();
        for (int i = 0; i < mTitles.length; i++) {
            // Fragments start with the current tags (all -1 at this point) and the edit text's
            // trimmed content.
            list.add(PatroChildFragment.getInstance(mTitles[i], i,tag1,tag2,tag3,mBusinessCedit.getText().toString().trim()));

        }
        adapter = new FragAdapter(getSupportFragmentManager(), list);

        mBusinessVp.setAdapter(adapter);
        // A limit of 5 is more than the 4 tabs, so the pager keeps every fragment alive and
        // setSearch reaches each one.
        mBusinessVp.setOffscreenPageLimit(5);

        mTl5.setViewPager(mBusinessVp, mTitles);
        mBusinessVp.setCurrentItem(0);



        /**
         * 搜索图标
         * */
        mSearchImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The filter screen receives the current tags and a callback; each choice changes
                // one tag and searches again at once.
                PatrolGetSearchActivity.start(PatrolActivity.this,tag1,tag2,tag3,new PatrolGetSearchActivity.addClickEvents() {
                    @Override
                    public void List1(int item) {
                     tag1=item;
                     searchChild();
                    }

                    @Override
                    public void List2(int item) {
                     tag2=item;
                     searchChild();
                    }

                    @Override
                    public void List3(int item) {
                     tag3=item;
                      searchChild();
                    }
                });
            }
        });
        /**
         * 键盘回车搜索
         * */
        mBusinessCedit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-up of Enter searches, so one press triggers one search; returning
                // false leaves the key to the edit text as well.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    searchChild();

                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                return false;
            }
        });

        /**
         * 搜索按钮
         * */
        mSearchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchChild();

                // The focus and token checks let the keyboard hide be skipped when nothing has
                // focus.
                if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        });

        mBusinessCedit.setHint("搜索工单编号、巡视内容、巡视单位");
    }


    /**
     * Sends all the criteria to every fragment, not only the visible tab, so switching tabs shows
     * results for the same search.
     */
    private void searchChild(){
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setSearch(tag1,tag2,tag3,mBusinessCedit.getText().toString().trim());
        }
    }


    /**
     * The list passed in is the activity's own list, so changes made here are seen there too.
     */
    public class FragAdapter extends FragmentPagerAdapter {

        private List<PatroChildFragment> list;

        public FragAdapter(FragmentManager fm, List<PatroChildFragment> list) {
            super(fm);
            this.list = list;
        }

        @Override
        public Fragment getItem(int position) {
            return list.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // super.instantiateItem can return a fragment the FragmentManager already holds, for
            // example after recreation, instead of the one from getItem. Storing it back keeps the
            // list in step with the fragments on screen.
            Object item = super.instantiateItem(container, position);
            list.set(position, (PatroChildFragment) item);
            return item;
        }

        @Override
        public int getCount() {
            return list.size();
        }

    }

}
