// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting): written from this app's calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

/**
 * Draws each bar from zero to its value, bar width in x units from the data, one colour per bar;
 * a highlighted bar is shaded with its set's highlight colour, and values are written on top.
 */
public class BarChart extends BarLineChartBase<BarData> {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected float getXPadding() {
        return mData.getBarWidth() / 2f;
    }

    @Override
    protected void drawData(Canvas c) {
        float half = mData.getBarWidth() / 2f;
        float base = Math.max(mAxisLeft.getAxisMinimum(), Math.min(0f, mAxisLeft.getAxisMaximum()));
        for (int d = 0; d < mData.getDataSetCount(); d++) {
            IBarDataSet set = mData.getDataSetByIndex(d);
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float[] pts = {e.getX() - half, e.getY(), e.getX() + half, base};
                mLeftAxisTransformer.pointValuesToPixel(pts);
                RectF bar = new RectF(pts[0], Math.min(pts[1], pts[3]), pts[2], Math.max(pts[1], pts[3]));
                mPaint.setColor(set.getColor(i));
                c.drawRect(bar, mPaint);
                if (isHighlighted(d, e.getX())) {
                    mPaint.setColor(set.getHighLightColor());
                    mPaint.setAlpha(120);
                    c.drawRect(bar, mPaint);
                }
                if (set.isDrawValuesEnabled()) drawValue(c, set, d, e, bar.centerX(), bar.top);
            }
        }
    }
}
