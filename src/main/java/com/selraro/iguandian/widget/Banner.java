/*
 * Image carousel built from a ViewPager with a row of dot views layered over it in a FrameLayout.
 * The setters only store configuration. start turns the stored image list into pages through the
 * image loader, installs an adapter, builds the dots and schedules mTask on a main-thread Handler.
 * mTask advances one page every mDelayTime ms and reposts itself, while touches, attach and detach
 * cancel or restart it. Selecting a page recolours the dots, and tapping a page reports its index
 * to the OnBannerListener.
 */
package com.selraro.iguandian.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoaderInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片轮播（youth banner 1.4 的用法）：圆点指示器、自动轮播、点击回调位置
 */
public class Banner extends FrameLayout {
    //bannerStyle 1：圆点指示器；indicatorGravity 5左 6中 7右
    private static final int CIRCLE_INDICATOR = 1;

    private final ViewPager mViewPager;
    private final LinearLayout mIndicator;
    /**
     * Holds the image sources, and its size decides whether dots and auto play are used, which
     * needs more than one item.
     */
    private final List<Object> mImageUrls = new ArrayList<>();
    /**
     * A main-looper handler makes mTask run on the UI thread, where the ViewPager may be changed.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private ImageLoaderInterface<? extends View> mImageLoader;
    private OnBannerListener mListener;
    private int mBannerStyle = CIRCLE_INDICATOR;
    /**
     * The default value centres the dots.
     */
    private int mIndicatorGravity = 6;
    private boolean mAutoPlay = true;
    /**
     * Milliseconds between automatic page changes.
     */
    private int mDelayTime = 2000;

    private final Runnable mTask = new Runnable() {
        @Override
        public void run() {
            int count = mImageUrls.size();
            if (count > 1 && mAutoPlay) {
                // Wraps to page 0 after the last page: with 3 images, from page 2 the next page is
                // (2+1)%3 = 0.
                int next = (mViewPager.getCurrentItem() + 1) % count;
                // Scrolls smoothly only when moving forward, and the jump back to the first page
                // is instant because next != 0 is false.
                mViewPager.setCurrentItem(next, next != 0);
                // Reposts itself only while the check above holds, so turning auto play off or
                // having one image ends the loop.
                mHandler.postDelayed(this, mDelayTime);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicator = new LinearLayout(context);
        // The indicator is added after the pager, so the dots draw on top of the pages.
        addView(mIndicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Page changes from both swipes and mTask come through here to recolour the dots.
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator(position);
            }
        });
    }

    public void setOnBannerListener(OnBannerListener listener) {
        this.mListener = listener;
    }

    public void setBannerStyle(int bannerStyle) {
        this.mBannerStyle = bannerStyle;
    }

    public void setImageLoader(ImageLoaderInterface<? extends View> imageLoader) {
        this.mImageLoader = imageLoader;
    }

    /**
     * Replaces the stored items, but nothing on screen changes until start is called again.
     */
    public void setImages(List<?> imageUrls) {
        mImageUrls.clear();
        mImageUrls.addAll(imageUrls);
    }

    public void setBannerAnimation(Class<? extends ViewPager.PageTransformer> transformer) {
        try {
            // The transformer class needs an accessible no-argument constructor. On any reflection
            // failure the error is printed and the current transformer is kept.
            mViewPager.setPageTransformer(true, transformer.getDeclaredConstructor().newInstance());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void isAutoPlay(boolean isAutoPlay) {
        this.mAutoPlay = isAutoPlay;
    }

    public void setDelayTime(int delayTime) {
        this.mDelayTime = delayTime;
    }

    public void setIndicatorGravity(int type) {
        this.mIndicatorGravity = type;
    }

    /**
     * 所有设置完成后调用：生成页面与指示器并开始轮播
     */
    public void start() {
        // Builds one page per item up front, and the adapter reuses these same views. mImageLoader
        // must be set before start.
        final List<View> pages = new ArrayList<>();
        for (int i = 0; i < mImageUrls.size(); i++) {
            View page = createPage(mImageLoader, mImageUrls.get(i));
            // Copied into a final local so each lambda reports its own index.
            final int position = i;
            page.setOnClickListener(v -> {
                // The listener is read at click time, so it can also be set after start.
                if (mListener != null) {
                    mListener.OnBannerClick(position);
                }
            });
            pages.add(page);
        }
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page is returned as its own key, so an identity comparison is enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(pages.get(position));
                return pages.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });

        // Old dots are removed, so calling start again does not duplicate them.
        mIndicator.removeAllViews();
        // No dots are made for a single image or a non-circle style, and updateIndicator then
        // loops over nothing.
        if (mBannerStyle == CIRCLE_INDICATOR && pages.size() > 1) {
            // Dots are 7 dp wide with 3 dp on each side, which is 14 px and 6 px at density 2.
            int size = dp2px(7);
            for (int i = 0; i < pages.size(); i++) {
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
                lp.leftMargin = lp.rightMargin = dp2px(3);
                mIndicator.addView(new View(getContext()), lp);
            }
        }
        // 5 gives left, 7 gives right, and any other value centres the dots.
        int horizontal = mIndicatorGravity == 5 ? Gravity.LEFT : mIndicatorGravity == 7 ? Gravity.RIGHT : Gravity.CENTER_HORIZONTAL;
        // The cast to FrameLayout.LayoutParams holds because the constructor added the indicator
        // to this FrameLayout.
        LayoutParams lp = (LayoutParams) mIndicator.getLayoutParams();
        lp.gravity = Gravity.BOTTOM | horizontal;
        lp.setMargins(dp2px(10), 0, dp2px(10), dp2px(8));
        mIndicator.setLayoutParams(lp);
        // Index 0 is highlighted because a new adapter starts on its first page.
        updateIndicator(0);
        startAutoPlay();
    }

    private <T extends View> View createPage(ImageLoaderInterface<T> loader, Object path) {
        T view = loader.createImageView(getContext());
        // Only ImageView pages get centre crop, and other view types keep their own scaling.
        if (view instanceof ImageView) {
            ((ImageView) view).setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        loader.displayImage(getContext(), path, view);
        return view;
    }

    private void updateIndicator(int position) {
        for (int i = 0; i < mIndicator.getChildCount(); i++) {
            // Each call makes a fresh oval per dot, white for the selected index and
            // half-transparent white for the others.
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == position ? Color.WHITE : Color.parseColor("#80FFFFFF"));
            mIndicator.getChildAt(i).setBackground(dot);
        }
    }

    private void startAutoPlay() {
        // Removing first keeps at most one pending mTask, so repeated calls never make the cycle
        // run faster.
        mHandler.removeCallbacks(mTask);
        if (mAutoPlay && mImageUrls.size() > 1) {
            mHandler.postDelayed(mTask, mDelayTime);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 手指按下时暂停轮播，抬起后继续
        int action = ev.getActionMasked();
        // After lifting the finger, the timer restarts with a full mDelayTime delay rather than
        // resuming the old countdown.
        if (action == MotionEvent.ACTION_DOWN) {
            mHandler.removeCallbacks(mTask);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            startAutoPlay();
        }
        // The event is still passed on, so ViewPager swipes and page taps keep working.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumes auto play when the view is shown again.
        startAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling before detach stops the main queue from running mTask for a detached view and
        // from holding a reference to it.
        mHandler.removeCallbacks(mTask);
        super.onDetachedFromWindow();
    }

    private int dp2px(float dp) {
        // Adding 0.5 rounds to the nearest pixel, so 7 dp at density 1.5 gives 10.5 + 0.5 = 11 px.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
