/*
 * Text view that acts as a code-request button. After start it shows a per-second countdown from
 * 60 and is disabled, and performClick is ignored until the countdown ends. mTick posts itself on
 * the view every second. At zero, or when the view is detached, reset restores the saved text and
 * enables the view again.
 */
package com.selraro.iguandian.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 获取验证码按钮：start() 后倒计时60秒，期间不可点击，结束后恢复原文字
 */
public class CountDownTextView extends AppCompatTextView {
    private CharSequence mOldText;
    private boolean mCounting;
    private int mLeft;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            if (mLeft > 0) {
                setText(mLeft + "s后重发");
                mLeft--;
                postDelayed(this, 1000);
            } else {
                reset();
            }
        }
    };

    public CountDownTextView(Context context) {
        super(context);
    }

    public CountDownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        // The text is saved only on the first start, so restarting mid-countdown keeps the
        // original text instead of the countdown text.
        if (!mCounting) {
            mOldText = getText();
            mCounting = true;
        }
        // Removing the pending tick first keeps two loops from running together on a restart.
        removeCallbacks(mTick);
        mLeft = 60;
        setEnabled(false);
        // Runs at once so the first text appears immediately: 60s now, 59s a second later, and
        // after 1s the next tick resets.
        mTick.run();
    }

    private void reset() {
        removeCallbacks(mTick);
        if (mCounting) {
            mCounting = false;
            setText(mOldText);
        }
        setEnabled(true);
    }

    @Override
    public boolean performClick() {
        // 倒计时期间不响应点击
        return !mCounting && super.performClick();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        reset();
    }
}
