/*
 * Makes a GridView measure every row at full height, so it never scrolls inside a list or dialog;
 * only the height spec is changed in onMeasure.
 */
package com.selraro.iguandian.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 不滚动、全部展开的GridView（嵌套在列表或弹窗中使用）
 */
public class GridViews extends GridView {

    public GridViews(Context context) {
        super(context);
    }

    public GridViews(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST with a huge size lets GridView lay out all rows; it is shifted right by two
        // because a MeasureSpec keeps its mode in the top two bits.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
