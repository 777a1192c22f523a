/*
 * Tab strip for a ViewPager, built as a scrollable row of TextViews from the titles passed to
 * setViewPager. It registers itself as the pager's page listener: onPageScrolled stores the page
 * and fraction that dispatchDraw uses to slide a 20dp by 2dp underline between tabs, and
 * onPageSelected recolours the tabs and scrolls the selected one to the centre. Tapping a tab
 * switches the pager and calls OnTabSelectListener's onTabSelect, or onTabReselect if that page is
 * already showing. setViewPager must run before any tap, because onTabClick reads the pager.
 */
package com.selraro.iguandian.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.listener.OnTabSelectListener;

/**
 * 与 ViewPager 联动的滑动标签栏：选中标签变色并带下划线指示器，点击标签切换页面
 */
public class SlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {
    private static final int COLOR_SELECT = Color.parseColor("#3781FF");
    private static final int COLOR_NORMAL = Color.parseColor("#333333");

    /**
     * The scroll view's single child, holding one TextView per title.
     */
    private final LinearLayout mTabsContainer;
    private final Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager mViewPager;
    private OnTabSelectListener mListener;
    //指示器所在页与滑动偏移
    private int mScrollPosition;
    /**
     * Fraction from 0 toward the next tab during a swipe.
     */
    private float mScrollOffset;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stretches the container to the viewport, so tabs that fit share the full width through
        // their weights.
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        setWillNotDraw(false);
        mTabsContainer = new LinearLayout(context);
        addView(mTabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicatorPaint.setColor(COLOR_SELECT);
    }

    public void setViewPager(ViewPager viewPager, String[] titles) {
        mViewPager = viewPager;
        // Repeat calls rebuild the tabs from scratch.
        mTabsContainer.removeAllViews();
        int padding = dp2px(12);
        for (int i = 0; i < titles.length; i++) {
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setTextSize(15);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, 0, padding, 0);
            final int position = i;
            tab.setOnClickListener(v -> onTabClick(position));
            // Wrap width with weight 1: when the tabs are narrower than the view, the spare width
            // is shared equally.
            mTabsContainer.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.MATCH_PARENT, 1f));
        }
        // Removing first stops a repeat call from registering this listener twice.
        viewPager.removeOnPageChangeListener(this);
        viewPager.addOnPageChangeListener(this);
        // Syncs colours, scroll position and indicator with the pager's current page.
        onPageSelected(viewPager.getCurrentItem());
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.mListener = listener;
    }

    private void onTabClick(int position) {
        if (mViewPager.getCurrentItem() != position) {
            // The pager then calls onPageSelected, which recolours the tabs.
            mViewPager.setCurrentItem(position);
            if (mListener != null) {
                mListener.onTabSelect(position);
            }
        } else if (mListener != null) {
            mListener.onTabReselect(position);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // position is the page on the left of the swipe; positionOffset is how far it has moved
        // toward the next one.
        mScrollPosition = position;
        mScrollOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        mScrollPosition = position;
        mScrollOffset = 0;
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            ((TextView) mTabsContainer.getChildAt(i)).setTextColor(i == position ? COLOR_SELECT : COLOR_NORMAL);
        }
        View tab = mTabsContainer.getChildAt(position);
        if (tab != null) {
            // Centres the tab: left 300, width 100 in a 360px view scrolls to 300-(360-100)/2 =
            // 170.
            smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        }
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children are drawn first, so the bar paints over the tabs.
        super.dispatchDraw(canvas);
        View tab = mTabsContainer.getChildAt(mScrollPosition);
        // No tab at this index, for example before setViewPager, means no bar.
        if (tab == null) {
            return;
        }
        float left = tab.getLeft(), right = tab.getRight();
        View next = mTabsContainer.getChildAt(mScrollPosition + 1);
        if (next != null && mScrollOffset > 0) {
            // Both edges move toward the next tab: 0..100 toward 100..180 at 0.5 gives 50..140,
            // centre 95.
            left += (next.getLeft() - left) * mScrollOffset;
            right += (next.getRight() - right) * mScrollOffset;
        }
        // The bar is 20dp wide around the centre and 2dp tall along the bottom edge.
        float center = (left + right) / 2f, half = dp2px(10);
        canvas.drawRect(center - half, getHeight() - dp2px(2), center + half, getHeight(), mIndicatorPaint);
    }

    private int dp2px(float dp) {
        // Adding 0.5 rounds to the nearest pixel: 10dp at density 3 gives 30.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
