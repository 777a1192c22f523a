/*
 * Feeds a fixed list of guide-page fragments to a ViewPager through FragmentPagerAdapter, so the
 * page count and each page come straight from the list passed in.
 */
package com.selraro.iguandian.ui.init;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 引导页的三页
 */
public class InitPageViewAdapter extends FragmentPagerAdapter {
    private List<InitFragment> list;

    public InitPageViewAdapter(FragmentManager fm, List<InitFragment> list) {
        super(fm);
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the same fragment instance held in the list, and a position outside the list
        // throws from List.get.
        return list.get(position);
    }
}
