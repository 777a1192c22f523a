/*
 * Base View that gives subclasses dp and sp to pixel conversion from the display metrics, plus
 * text width and height measured with a given Paint.
 */
package com.selraro.iguandian.widget;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * 自定义View基类：尺寸换算与文字测量
 */
public class BaseView extends View {

    public BaseView(Context context) {
        super(context);
    }

    public BaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    protected int dp2px(float dp) {
        // Rounds to the nearest pixel, so 10 dp at density 2.75 gives 27.5 + 0.5, truncated to 28.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    protected float sp2px(int sp) {
        return sp * getResources().getDisplayMetrics().scaledDensity;
    }

    protected float getTextWidth(Paint paint, String text) {
        return paint.measureText(text);
    }

    protected float getTextHeight(Paint paint, String text) {
        Rect rect = new Rect();
        paint.getTextBounds(text, 0, text.length(), rect);
        // Gives the height of this text's tight glyph bounds, not the font's line height, so "a"
        // measures shorter than "Ag".
        return rect.height();
    }
}
