/*
 * Supplies a tab page, created through getInstance, that inflates fragment_repair_tab.
 */
package com.selraro.iguandian.ui.repair;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selraro.iguandian.R;
import com.selraro.iguandian.base.BaseFragment;

/**
 * 详情页标签页：只为 SlidingTabLayout/ViewPager 提供页数，内容在详情页的 NestedScrollView 中
 */
public class RepairTabFragment extends BaseFragment {

    public static RepairTabFragment getInstance() {
        return new RepairTabFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the pager adds the returned view to the container itself.
        return inflater.inflate(R.layout.fragment_repair_tab, container, false);
    }
}
