/*
 * Shows alarm lists as three pager tabs, each a child fragment, and feeds them one shared filter:
 * three integer tags plus the trimmed text of the search box. onCreateView inflates the layout
 * once, binds views, builds or recovers the children, and wires three triggers: the search button,
 * the Enter key and callbacks from a separate filter activity. All three end in searchChild, which
 * pushes the current filter to every child. The child list built there is also what
 * onHiddenChanged walks, so onCreateView must run before either, and its EventBus registration is
 * undone in onDestroyView.
 */
package com.selraro.iguandian.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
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
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.selraro.iguandian.R;
import com.selraro.iguandian.base.BaseFragment;
import com.selraro.iguandian.eventbus.Evenbus;
import com.selraro.iguandian.show.ShowAlarmGetSearchData;
import com.selraro.iguandian.ui.MainActivity;
import com.selraro.iguandian.ui.alarm.AlarmChildFragment;
import com.selraro.iguandian.ui.alarm.AlarmGetSearchActivity;
import com.selraro.iguandian.widget.ClearEditTextAuto;
import com.selraro.iguandian.widget.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.myokhttp.utils.L;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AlarmFragment extends BaseFragment {
    @BindView(R.id.fa_top_view)
    View mFaTopView;
    @BindView(R.id.business_cedit)
    ClearEditTextAuto mBusinessCedit;
    @BindView(R.id.fe_title_lin1)
    LinearLayout mFeTitleLin1;
    @BindView(R.id.search_btn)
    TextView mSearchBtn;
    @BindView(R.id.business_vp)
    ViewPager mBusinessVp;
    @BindView(R.id.tl_5)
    SlidingTabLayout mTl5;
    @BindView(R.id.search_img)
    ImageView mSearchImg;
    Unbinder unbinder;
    /**
     * Their count sets how many children are made and the pager's offscreen limit.
     */
    private final String[] mTitles = {"全部", "未确认", "已确认"};

    /**
     * The tags start as -1, -1 and 1, go to new children and to the filter activity, and are
     * overwritten by its callbacks.
     */
    private int tag1 = -1;
    private int tag2 = -1;
    private int tag3 = 1;


    /**
     * Cached so the same view tree is reused each time onCreateView runs again.
     */
    private View rootView;
    private FragAdapter adapter;
    private List<AlarmChildFragment> list;
    private ShowAlarmGetSearchData mSearchData;

    public static AlarmFragment getInstance() {
        return new AlarmFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (null == rootView) {
            rootView = inflater.inflate(R.layout.fragment_alarm, null);
        }

        ViewGroup parent = (ViewGroup) rootView.getParent();
        // A view can have only one parent, so the cached tree is detached from the container it
        // joined last time before it is returned again.
        if (parent != null) {
            parent.removeView(rootView);
        }

        // Rebound every time, since unbind in onDestroyView nulled the fields.
        unbinder = ButterKnife.bind(this, rootView);
        // Registered once per view lifetime; the unregister in onDestroyView keeps calls balanced,
        // since registering the same object twice throws.
        EventBus.getDefault().register(this);
        if (MainActivity.isMainTop){
            // The cast assumes the top spacer sits in a LinearLayout; its height becomes
            // MainActivity.H.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mFaTopView.getLayoutParams();
            layoutParams.height = MainActivity.H;
            mFaTopView.setLayoutParams(layoutParams);
        }

        // One child per title, with position i matching tab i. The list is rebuilt on every
        // onCreateView, reusing pages the child manager still holds.
        list = new ArrayList<>();
        for (int i = 0; i < mTitles.length; i++) {
            // This is the tag FragmentPagerAdapter gives a page when getItemId returns the
            // position, as it does by default. A page found here is reattached by the manager
            // without calling getItem, so a fresh instance would never be shown and searchChild
            // would update the wrong object.
            Fragment existing = getChildFragmentManager().findFragmentByTag("android:switcher:" + mBusinessVp.getId() + ":" + i);
            if (existing instanceof AlarmChildFragment) {
                list.add((AlarmChildFragment) existing);
            } else {
                list.add(AlarmChildFragment.getInstance(mTitles[i], i, tag1, tag2, tag3, mBusinessCedit.getText().toString().trim()));
            }
        }

        adapter = new FragAdapter(getChildFragmentManager(), list);
        mBusinessVp.setAdapter(adapter);
        // With a limit of 3, no page is torn down while paging, so every child keeps its view for
        // searchChild.
        mBusinessVp.setOffscreenPageLimit(mTitles.length);
        mTl5.setViewPager(mBusinessVp, mTitles);
        mBusinessVp.setCurrentItem(0);

        mSearchImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each callback changes one tag and reruns the search, so choosing two filters
                // runs two searches.
                AlarmGetSearchActivity.start(getActivity(), tag1, tag2, tag3, new AlarmGetSearchActivity.addClickEvents() {
                    @Override
                    public void List1(int position) {
                        tag1 = position;
                        searchChild();
                    }

                    @Override
                    public void List2(int position) {
                        tag2 = position;
                        searchChild();
                    }

                    @Override
                    public void List3(int position) {
                        tag3 = position;
                        searchChild();
                    }
                });
            }
        });

        mBusinessCedit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    // Enter sends a down event and an up event; acting only on ACTION_UP gives one
                    // search per press. Returning false still lets the edit text handle the key.
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        searchChild();
                        InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputMethodManager.hideSoftInputFromWindow(getActivity().getCurrentFocus()
                                .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }
                return false;
            }

        });

        mSearchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchChild();
                // Focus and its window token are checked because there may be no focused view to
                // hide the keyboard from.
                if (getActivity().getCurrentFocus() != null && getActivity().getCurrentFocus().getWindowToken() != null) {
                    ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        });

        return rootView;
    }


    /**
     * 根据关键字，标签搜索
     */
    private void searchChild() {
        // Every child gets the same four values, so all tabs apply one filter.
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setSearch(tag1, tag2, tag3, mBusinessCedit.getText().toString().trim());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields; the cached rootView survives and is rebound on the next
        // onCreateView.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEventMainThread(Evenbus evenbus){

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When hidden, each child drops its data through deleteData; when shown, each child gets a
        // visible hint of true.
        if (hidden) {
            L.e("Alarm--->隐藏");
            for (int i = 0; i < list.size(); i++) {
                list.get(i).deleteData();
            }
        } else {
            L.e("Alarm--->显示");
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setUserVisibleHint(true);
            }
        }
    }

    public class FragAdapter extends FragmentPagerAdapter {
        /**
         * Shares the fragment's list by reference, so position i returns the i-th child.
         */
        private List<AlarmChildFragment> list;

        public FragAdapter(FragmentManager fm, List<AlarmChildFragment> list) {
            super(fm);
            this.list = list;
        }

        /**
         * 返回fragment的数量
         */
        @Override
        public int getCount() {
            return list.size();
        }

        /**
         * Return the Fragment associated with a specified position.
         */
        @Override
        public Fragment getItem(int position) {
            return list.get(position);
        }
    }
}
