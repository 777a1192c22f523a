/*
 * Draws a text string over the progress bar that moves with the filled part. The stock bar is
 * drawn first; then the text is centred vertically and placed horizontally near the progress
 * position, with widths taken as if progress ran over 0..100. setProgress hands each new value to
 * setText before the base class stores it.
 */
package com.selraro.iguandian.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import java.math.BigDecimal;

public class TextFollowingProgressBar extends ProgressBar {
    private Paint mTextPaint;
    private String text = "";
    private static final String TAG = "TextFollowingProgressBar";

    public TextFollowingProgressBar(Context context) {
        super(context);
        initPaint();

    }

    public TextFollowingProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();

    }

    public TextFollowingProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    public TextFollowingProgressBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initPaint();
    }

    private void initPaint() {
        mTextPaint = new Paint();
        mTextPaint.setColor(Color.WHITE);
        // Text size is 34 raw pixels, not scaled for density.
        mTextPaint.setTextSize(34);
        mTextPaint.setAntiAlias(true);
    }

    private void setText(int currentProgress) {
    }

    @Override
    public synchronized void setProgress(int progress) {
        setText(progress);
        super.setProgress(progress);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Rect rect = new Rect();
        // The bounds are measured from the baseline, so centerY is negative and getHeight()/2 -
        // centerY puts the middle of the text on the middle of the bar.
        mTextPaint.getTextBounds(text, 0, text.length(), rect);
        // Pixels per progress unit assume a 0..100 range whatever getMax returns; a width of 500
        // gives 5.0.
        double widthPerValue = getWidth() / 100.0;
        // Up to progress 5 the text is pinned to the left edge.
        if (getProgress() >= 0 && getProgress() <= 5) {
            canvas.drawText(text, 0, getHeight() / 2 - rect.centerY(), mTextPaint);
        } else {
            // Rounds half up to a whole pixel (width 500 at progress 40 gives "200"), and the
            // string is parsed back to an int below.
            String valueIn100 = new BigDecimal(widthPerValue * getProgress()).setScale(0, BigDecimal.ROUND_HALF_UP).toString();
            if(getProgress() > 5 && getProgress() <= 10){
                canvas.drawText(text, Integer.valueOf(valueIn100)-rect.centerX()*2, getHeight() / 2 - rect.centerY(), mTextPaint);
            }else {
                // Above 10, the shift left is centerX times the character count; from 6 to 10 it
                // is twice centerX.
                canvas.drawText(text, Integer.valueOf(valueIn100)-rect.centerX()*text.length(), getHeight() / 2 - rect.centerY(), mTextPaint);
            }
        }
    }
}
