// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting): written from this app's calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;

/**
 * Draws each line set: the optional fill below it (its drawable clipped to the area, down to the
 * fill formatter's y), the line, the point circles, the values, and cross lines at a highlight.
 */
public class LineChart extends BarLineChartBase<LineData> implements LineDataProvider {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public LineData getLineData() {
        return mData;
    }

    @Override
    protected void drawData(Canvas c) {
        for (int d = 0; d < mData.getDataSetCount(); d++) {
            ILineDataSet set = mData.getDataSetByIndex(d);
            int n = set.getEntryCount();
            if (n == 0) continue;
            float[] pts = new float[n * 2];
            for (int i = 0; i < n; i++) {
                pts[i * 2] = set.getEntryForIndex(i).getX();
                pts[i * 2 + 1] = set.getEntryForIndex(i).getY();
            }
            mLeftAxisTransformer.pointValuesToPixel(pts);
            Path line = new Path();
            line.moveTo(pts[0], pts[1]);
            for (int i = 2; i < pts.length; i += 2) {
                if (set.getMode() == LineDataSet.Mode.HORIZONTAL_BEZIER) {
                    float mid = (pts[i - 2] + pts[i]) / 2;
                    line.cubicTo(mid, pts[i - 1], mid, pts[i + 1], pts[i], pts[i + 1]);
                } else {
                    line.lineTo(pts[i], pts[i + 1]);
                }
            }
            if (set.isDrawFilledEnabled()) drawFill(c, set, line, pts);

            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(set.getColor());
            mPaint.setStrokeWidth(set.getLineWidth());
            c.drawPath(line, mPaint);

            mPaint.setStyle(Paint.Style.FILL);
            for (int i = 0; i < pts.length; i += 2) {
                if (set.isDrawCirclesEnabled()) {
                    mPaint.setColor(set.getCircleColor());
                    // Circle radius (4 dp) and hole radius (2 dp) are fixed here and the hole is
                    // always white; the library takes both radii and the hole colour from the data
                    // set.
                    c.drawCircle(pts[i], pts[i + 1], Utils.convertDpToPixel(4f), mPaint);
                    mPaint.setColor(Color.WHITE);
                    c.drawCircle(pts[i], pts[i + 1], Utils.convertDpToPixel(2f), mPaint);
                }
                if (set.isDrawValuesEnabled()) drawValue(c, set, d, set.getEntryForIndex(i / 2), pts[i], pts[i + 1]);
            }
        }
        drawHighlightLines(c);
    }

    private void drawFill(Canvas c, ILineDataSet set, Path line, float[] pts) {
        float fillY = set.getFillFormatter() != null ? set.getFillFormatter().getFillLinePosition(set, this)
                : Math.max(mAxisLeft.getAxisMinimum(), Math.min(0f, mAxisLeft.getAxisMaximum()));
        float[] base = {0f, fillY};
        mLeftAxisTransformer.pointValuesToPixel(base);
        Path fill = new Path(line);
        fill.lineTo(pts[pts.length - 2], base[1]);
        fill.lineTo(pts[0], base[1]);
        fill.close();
        Drawable drawable = set.getFillDrawable();
        if (drawable != null) {
            int save = c.save();
            c.clipPath(fill);
            drawable.setBounds((int) mViewPortHandler.contentLeft(), (int) mViewPortHandler.contentTop(),
                    (int) mViewPortHandler.contentRight(), (int) mViewPortHandler.contentBottom());
            drawable.draw(c);
            c.restoreToCount(save);
        } else {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(set.getColor());
            // The fill uses the line's colour at a fixed alpha of 85; the library uses the set's
            // own fill colour and fill alpha instead.
            mPaint.setAlpha(85);
            c.drawPath(fill, mPaint);
        }
    }

    private void drawHighlightLines(Canvas c) {
        if (mIndicesToHighlight == null) return;
        mPaint.setStyle(Paint.Style.STROKE);
        // Both cross lines are always drawn with a fixed 0.5 dp width; the library takes the width
        // from the data set and lets the vertical and horizontal lines be switched off separately.
        mPaint.setStrokeWidth(Utils.convertDpToPixel(0.5f));
        for (Highlight h : mIndicesToHighlight) {
            ILineDataSet set = mData.getDataSetByIndex(h.getDataSetIndex());
            Entry e = mData.getEntryForHighlight(h);
            if (set == null || e == null) continue;
            float[] pt = getMarkerPosition(e, h);
            mPaint.setColor(set.getHighLightColor());
            c.drawLine(pt[0], mViewPortHandler.contentTop(), pt[0], mViewPortHandler.contentBottom(), mPaint);
            c.drawLine(mViewPortHandler.contentLeft(), pt[1], mViewPortHandler.contentRight(), pt[1], mPaint);
        }
    }
}
