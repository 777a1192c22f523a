/*
 * Lists defect records across five status tabs, each tab an EliminateChildFragment in a ViewPager.
 * The search text and three filter values, tag1 to tag3, are pushed to every fragment by
 * searchChild. searchChild runs when a filter returns from EliminateGetSearchActivity, when Enter
 * is released in the search field, or when the search button is tapped. FragAdapter writes back
 * the fragment instances the pager really uses, so searchChild reaches live fragments even after
 * the FragmentManager restores them.
 */
package com.selraro.iguandian.ui.eliminate;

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
import com.selraro.iguandian.show.ShowEliminateGetSearchData;
import com.selraro.iguandian.widget.ClearEditTextAuto;
import com.selraro.iguandian.widget.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class EliminateActivity extends BaseActivity {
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

    public static void start(Activity mActivity) {
        mActivity.startActivity(new Intent(mActivity, EliminateActivity.class));
    }

    /**
     * The array order gives each tab's index, and that index is passed to its fragment together
     * with the title.
     */
    private final String[] mTitles = {"全部", "登记", "消缺", "验收", "完成"};
    private ShowEliminateGetSearchData mSearchData;
    /**
     * Each filter starts at -1 and is handed to every fragment and to the filter screen.
     */
    private int tag1 = -1;
    private int tag2 = -1;
    private int tag3 = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_repair);
        setTitleName("缺陷");

        bind();
        setRightText("新增", "");

        setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AddEliminateActivity.start(EliminateActivity.this);
            }
        });
        list = new ArrayList<>();
        for (int i = 0; i < mTitles.length; i++) {
            // Every fragment starts with the same filters and the current trimmed search text.
            list.add(EliminateChildFragment.getInstance(mTitles[i], i, tag1, tag2, tag3, mBusinessCedit.getText().toString().trim()));
        }
        adapter = new FragAdapter(getSupportFragmentManager(), list);
        mBusinessVp.setAdapter(adapter);
        // A limit of 5 keeps all five pages alive, since at most four others sit beside the
        // current one, so searchChild updates fragments that are not on screen.
        mBusinessVp.setOffscreenPageLimit(5);
        mTl5.setViewPager(mBusinessVp, mTitles);
        mBusinessVp.setCurrentItem(0);
        mSearchImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The filter screen receives the current tags. Each callback replaces one tag and
                // reruns the search right away.
                EliminateGetSearchActivity.start(EliminateActivity.this,
                        tag1, tag2, tag3, new EliminateGetSearchActivity.addClickEvents() {
                    @Override
                    public void List1(int id) {
                        tag1 = id;
                        searchChild();
                    }

                    @Override
                    public void List2(int id) {
                        tag2 = id;
                        searchChild();
                    }

                    @Override
                    public void List3(int id) {
                        tag3 = id;
                        searchChild();
                    }
                });
            }
        });
        mBusinessCedit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Acting only on ACTION_UP runs the search once per Enter press instead of on both
                // key down and key up.
                if (keyCode == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_UP) {
                    searchChild();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                // Returning false leaves the key event unconsumed, so the field still gets its own
                // handling.
                return false;
            }
        });
        mSearchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchChild();
                // 隐藏键盘
                if (getCurrentFocus() != null
                        && getCurrentFocus().getWindowToken() != null) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        });
        mBusinessCedit.setHint("搜索工单编号、缺陷描述、单位");
    }

    /**
     * Sends the same trimmed text and all three tags to every tab, offscreen ones included.
     */
    private void searchChild() {
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setSearch(tag1, tag2, tag3, mBusinessCedit.getText().toString().trim());
        }
    }

    private List<EliminateChildFragment> list;
    private FragAdapter adapter;


    /**
     * Serves the fragments from the shared list by position; the page count is the list size, five
     * here.
     */
    public class FragAdapter extends FragmentPagerAdapter {
        private List<EliminateChildFragment> list;

        public FragAdapter(FragmentManager fm, List<EliminateChildFragment> list) {
            super(fm);
            this.list = list;
        }

        @Override
        public Fragment getItem(int i) {
            return list.get(i);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Object item = super.instantiateItem(container, position);
            list.set(position, (EliminateChildFragment) item);
            return item;
        }

        @Override
        public int getCount() {
            return list.size();
        }
    }

}
