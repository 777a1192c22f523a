/*
 * Draws A to Z in a vertical strip of equal cells and maps a finger's height to a letter. While
 * the finger is down, each change of letter highlights it, shows it in the optional TextView and
 * calls the OnSlidingListener with the letter and its index. Lifting or cancelling clears the
 * highlight and hides the TextView.
 */
package com.selraro.iguandian.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * A-Z 字母索引条，按住滑动时回调当前字母并在 TextView 中显示
 */
public class MyLetterView extends View {
    /**
     * public static, so the array is shared by every index bar and a change to it shows in all of
     * them.
     */
    public static String[] letter = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnSlidingListener mOnSlidingListener;
    private TextView mTextView;
    /**
     * Index of the highlighted letter; -1 means none.
     */
    private int mChoose = -1;

    public MyLetterView(Context context) {
        this(context, null);
    }

    public MyLetterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
        // 12sp converted to pixels, so it follows the user's font scale.
        mPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Each letter gets an equal share of the height: 520px gives 20px cells.
        float cellH = getHeight() / (float) letter.length;
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        for (int i = 0; i < letter.length; i++) {
            mPaint.setColor(i == mChoose ? Color.parseColor("#3781FF") : Color.parseColor("#999999"));
            // Subtracting half of ascent plus descent puts the glyph's middle at the cell's
            // middle; with 20px cells, letter 2 is centred at y=50.
            float y = cellH * i + cellH / 2f - (fm.ascent + fm.descent) / 2f;
            canvas.drawText(letter[i], getWidth() / 2f, y, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        // The gesture has ended: the highlight and the popup text are cleared, and the listener is
        // not called.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            mChoose = -1;
            if (mTextView != null) {
                mTextView.setVisibility(View.GONE);
            }
        } else {
            // Height fraction times 26: y=130 in a 520px view gives 6.5, truncated to 6, which is
            // "G".
            int index = (int) (event.getY() / getHeight() * letter.length);
            // The finger can leave the view, which gives a negative or too-large index, so it is
            // clamped to 0..25.
            index = Math.max(0, Math.min(letter.length - 1, index));
            // The listener and the popup are updated only when the letter changes, not on every
            // move.
            if (index != mChoose) {
                mChoose = index;
                if (mTextView != null) {
                    mTextView.setText(letter[index]);
                    mTextView.setVisibility(View.VISIBLE);
                }
                if (mOnSlidingListener != null) {
                    mOnSlidingListener.sliding(letter[index], index);
                }
            }
        }
        invalidate();
        // Returning true keeps the whole gesture, including the moves and the UP, coming to this
        // view.
        return true;
    }

    public void setTextView(TextView textView) {
        this.mTextView = textView;
    }

    public void setOnSlidingListener(OnSlidingListener onSlidingListener) {
        this.mOnSlidingListener = onSlidingListener;
    }

    public interface OnSlidingListener {
        void sliding(String str, int position);
    }
}
