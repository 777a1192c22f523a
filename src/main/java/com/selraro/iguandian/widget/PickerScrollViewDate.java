/*
 * Shows a vertical wheel of Pickers items. mCurrentSelected is the centred item and mMoveLen is
 * the drag offset from it; moveBy keeps that offset within half a row by stepping the index. A
 * drag moves the wheel directly. On release, the offset plus a fling distance is rounded to whole
 * rows, and a ValueAnimator feeds moveBy until the wheel rests on an item. When the animation
 * ends, onItemSelected is called only if the resting item differs from the one last reported or
 * set. With mLoop the indices wrap around; otherwise the wheel stops at either end.
 */
package com.selraro.iguandian.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器：中间为选中项（字号最大，带后缀），拖动或快速滑动后停在某一项并回调
 */
public class PickerScrollViewDate extends View {
    /**
     * Replaced with a copy of the caller's list in setData.
     */
    private List<Pickers> mDataList = new ArrayList<>();
    /**
     * Index of the item drawn in the centre; moveBy steps it whenever the offset passes half a
     * row.
     */
    private int mCurrentSelected;
    //最后一次回调（或设置）的选中项
    private int mLastReported;
    //是否循环滚动
    protected boolean mLoop;
    /**
     * Appended only to the centred item's text.
     */
    private String SELECTED_SUFFIX_CHARACTER = "";
    private onSelectListener mSelectListener;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Fixed in the constructor from the scaled density.
     */
    private final float mMaxTextSize, mMinTextSize, mSpacing;
    //相对选中位置的偏移
    private float mMoveLen, mLastY;
    private VelocityTracker mTracker;
    /**
     * Running settle animation, or null; its end listener compares against this field to ignore
     * animators that were cancelled or replaced.
     */
    private ValueAnimator mAnimator;

    public PickerScrollViewDate(Context context) {
        this(context, null);
    }

    public PickerScrollViewDate(Context context, AttributeSet attrs) {
        super(context, attrs);
        float sp = getResources().getDisplayMetrics().scaledDensity;
        mMaxTextSize = 18 * sp;
        mMinTextSize = 13 * sp;
        // Row pitch is 1.8 times the largest text: at scaledDensity 2, 36px text gives 64.8px
        // rows.
        mSpacing = mMaxTextSize * 1.8f;
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setData(List<Pickers> list) {
        // Stops a running settle first so it does not move across the new list.
        stopScroll();
        mDataList = new ArrayList<>(list);
        // Clamps the old selection into the new list; for an empty list it becomes 0, which onDraw
        // and onTouchEvent never read because they return early.
        setSelected(mCurrentSelected);
    }

    public void setSelected(int index) {
        stopScroll();
        // Clamped into range: with 5 items, 9 becomes 4 and -3 becomes 0.
        mCurrentSelected = Math.max(0, Math.min(index, mDataList.size() - 1));
        // A selection set in code counts as already reported, so settling back on it does not call
        // the listener.
        mLastReported = mCurrentSelected;
        mMoveLen = 0;
        invalidate();
    }

    public void setSELECTED_SUFFIX_CHARACTER(String suffix) {
        SELECTED_SUFFIX_CHARACTER = suffix;
        invalidate();
    }

    public void setOnSelectListener(onSelectListener listener) {
        this.mSelectListener = listener;
    }

    /**
     * Plain list access; an index outside the list throws.
     */
    protected Pickers getItem(int index) {
        return mDataList.get(index);
    }

    /**
     * 滚动停止且选中项改变时调用
     */
    protected void onItemSelected(int index) {
        // The listener receives the Pickers item, not its index.
        if (mSelectListener != null) {
            mSelectListener.onSelect(mDataList.get(index));
        }
    }

    protected void stopScroll() {
        // The field is cleared before cancel because cancel runs onAnimationEnd, and that check
        // then returns early, so a cancelled settle neither resets the offset nor reports.
        ValueAnimator animator = mAnimator;
        mAnimator = null;
        if (animator != null) {
            animator.cancel();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height wraps to five rows unless the parent's spec limits or fixes it.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (mSpacing * 5), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int n = mDataList.size();
        if (n == 0) {
            return;
        }
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        // Enough rows on each side to fill half the height, plus one: 162/64.8 = 2.5 gives 2, plus
        // 1, so rows -3..3 are drawn.
        int rows = (int) (cy / mSpacing) + 1;
        for (int i = -rows; i <= rows; i++) {
            int index = mCurrentSelected + i;
            if (mLoop) {
                // Floor modulo wraps negative indices: with 5 items, -1 becomes 4.
                index = (index % n + n) % n;
            } else if (index < 0 || index >= n) {
                continue;
            }
            float y = cy + i * mSpacing + mMoveLen;
            // f is 1 at the centre and falls linearly to 0 at half the view's height away.
            float f = Math.max(0f, 1f - Math.abs(y - cy) / cy);
            // Text size eases by f squared: at f=0.5 the size is the minimum plus a quarter of the
            // range.
            mPaint.setTextSize(mMinTextSize + (mMaxTextSize - mMinTextSize) * f * f);
            mPaint.setColor(Color.parseColor(i == 0 ? "#333333" : "#999999"));
            // Alpha is set after the colour because setColor also sets alpha; it runs from 60 at
            // the edges to 255 at the centre.
            mPaint.setAlpha((int) (60 + 195 * f));
            String text = mDataList.get(index).getShowConetnt() + (i == 0 ? SELECTED_SUFFIX_CHARACTER : "");
            Paint.FontMetrics fm = mPaint.getFontMetrics();
            // Same baseline centring as the row's y: subtracting half of ascent plus descent.
            canvas.drawText(text, cx, y - (fm.ascent + fm.descent) / 2f, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mDataList.isEmpty()) {
            // Returning false on DOWN means the rest of an empty wheel's gesture is not delivered
            // here.
            return false;
        }
        if (mTracker == null) {
            // One tracker per gesture; it is recycled and cleared on UP or CANCEL.
            mTracker = VelocityTracker.obtain();
        }
        mTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A touch catches the wheel mid-settle and keeps its current offset.
                stopScroll();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Delta from the previous event, since mLastY is updated after every event, DOWN
                // included.
                moveBy(event.getY() - mLastY);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mTracker.computeCurrentVelocity(1000);
                // Velocity in px/s scaled to an extra distance: 2000 px/s adds 300px.
                float fling = mTracker.getYVelocity() * 0.15f;
                mTracker.recycle();
                mTracker = null;
                // 停在整数项上：k>0 向上一项方向移动k项
                int k = Math.round((mMoveLen + fling) / mSpacing);
                if (!mLoop) {
                    // Without looping, k stays between -(items below) and +(items above): with 10
                    // items and the selection at 2, k is kept within -7..2.
                    k = Math.max(mCurrentSelected - mDataList.size() + 1, Math.min(mCurrentSelected, k));
                }
                // Moves the rest of the way so that moveBy converts the total offset into exactly
                // k index steps.
                animateBy(k * mSpacing - mMoveLen);
                break;
        }
        mLastY = event.getY();
        return true;
    }

    /**
     * Adds dy, then folds the offset back within half a row by stepping the index: with 64.8px
     * rows, 40+30 = 70 > 32.4, so the index drops by one and 5.2 remains.
     */
    private void moveBy(float dy) {
        int n = mDataList.size();
        mMoveLen += dy;
        while (mMoveLen > mSpacing / 2) {
            // Without looping, the first item pins the offset at half a row, so the wheel cannot
            // go past it.
            if (!mLoop && mCurrentSelected == 0) {
                mMoveLen = mSpacing / 2;
                break;
            }
            // Adding n keeps the modulo non-negative when stepping back from 0.
            mCurrentSelected = (mCurrentSelected - 1 + n) % n;
            mMoveLen -= mSpacing;
        }
        while (mMoveLen < -mSpacing / 2) {
            if (!mLoop && mCurrentSelected == n - 1) {
                mMoveLen = -mSpacing / 2;
                break;
            }
            mCurrentSelected = (mCurrentSelected + 1) % n;
            mMoveLen += mSpacing;
        }
        invalidate();
    }

    private void animateBy(float distance) {
        final ValueAnimator animator = ValueAnimator.ofFloat(0f, distance);
        // 150ms plus 1ms per 3px, capped at 600ms: 304px takes 251ms.
        animator.setDuration(Math.min(600, 150 + (long) Math.abs(distance) / 3));
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            // Previous animated value, so each frame passes only its own delta to moveBy.
            float last = 0;

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                moveBy(value - last);
                last = value;
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Ignores animators that stopScroll cancelled or that a newer settle replaced.
                if (mAnimator != animation) {
                    return;
                }
                mAnimator = null;
                // Drops the float remainder left after stepping, so the centred row sits exactly
                // in place.
                mMoveLen = 0;
                invalidate();
                // Reports only when the settle lands on an item other than the one last reported
                // or set.
                if (mCurrentSelected != mLastReported) {
                    mLastReported = mCurrentSelected;
                    onItemSelected(mCurrentSelected);
                }
            }
        });
        mAnimator = animator;
        animator.start();
    }

    public interface onSelectListener {
        void onSelect(Pickers pickers);
    }
}
