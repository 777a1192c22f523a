// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting): written from this app's calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;

/**
 * Base of the line and bar charts: the x axis and the left y axis, their ranges, grid lines and
 * labels, the value texts, and finding the value nearest a tap. All data sets use the left axis;
 * the right axis (which this app switches off) is not drawn. Zooming is not offered.
 */
public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {
    protected final XAxis mXAxis = new XAxis();
    protected final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    protected final Transformer mLeftAxisTransformer = new Transformer(mViewPortHandler);
    protected XAxisRenderer mXAxisRenderer = new XAxisRenderer(mViewPortHandler, mXAxis, mLeftAxisTransformer);
    private final Paint mYLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mValuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean mDrawBorders;
    /**
     * Stored but never read, so no zoom ever happens here; in MPAndroidChart both scale flags
     * default to true and let the user pinch-zoom along that axis.
     */
    private boolean mScaleXEnabled = true;
    private boolean mScaleYEnabled = true;

    public BarLineChartBase(Context context) {
        this(context, null);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        mYLabelPaint.setTextAlign(Paint.Align.RIGHT);
        mLinePaint.setStyle(Paint.Style.STROKE);
        mValuePaint.setTextAlign(Paint.Align.CENTER);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    /** The value-to-pixel transformer (one for both sides, as every set uses the left axis). */
    public Transformer getTransformer(YAxis.AxisDependency which) {
        return mLeftAxisTransformer;
    }

    public void setXAxisRenderer(XAxisRenderer renderer) {
        mXAxisRenderer = renderer;
    }

    public void setScaleXEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        mScaleYEnabled = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        mDrawBorders = enabled;
    }

    /** Room added on each side of the data's x range (half a bar for bar charts). */
    protected float getXPadding() {
        return 0f;
    }

    protected abstract void drawData(Canvas canvas);

    @Override
    protected void calcMinMax() {
        mData.notifyDataChanged();
        mXAxis.calculate(mData.getXMin() - getXPadding(), mData.getXMax() + getXPadding(), 0f, 1f);
        mAxisLeft.calculate(mData.getYMin(), mData.getYMax(), 0.1f, 0f);
    }

    @Override
    protected void calculateOffsets() {
        float min = Utils.convertDpToPixel(15f);
        float left = min;
        float top = min;
        float bottom = Utils.convertDpToPixel(10f);
        if (mAxisLeft.isEnabled()) {
            setYLabelPaint();
            float widest = 0f;
            for (int i = 0; i < mAxisLeft.mEntryCount; i++) {
                widest = Math.max(widest, Utils.calcTextWidth(mYLabelPaint, yLabel(i)));
            }
            left = widest + 2 * mAxisLeft.getXOffset();
        }
        if (mXAxis.isEnabled()) {
            Paint p = new Paint();
            p.setTextSize(mXAxis.getTextSize());
            float h = Utils.lineHeight(p) + mXAxis.getYOffset();
            if (mXAxis.getPosition() == XAxis.XAxisPosition.TOP) top += h;
            else bottom += h;
        }
        // The content area's offsets come only from the axis labels here; the library also leaves
        // room for the legend and for any extra offsets set on the chart.
        mViewPortHandler.restrainViewPort(left, top, min, bottom);
        mLeftAxisTransformer.prepareMatrixValuePx(mXAxis.getAxisMinimum(),
                mXAxis.getAxisMaximum() - mXAxis.getAxisMinimum(), mAxisLeft.getAxisMinimum(),
                mAxisLeft.getAxisMaximum() - mAxisLeft.getAxisMinimum());
    }

    private void setYLabelPaint() {
        mYLabelPaint.setTextSize(mAxisLeft.getTextSize());
        mYLabelPaint.setColor(mAxisLeft.getTextColor());
        mYLabelPaint.setTypeface(mAxisLeft.getTypeface());
    }

    private String yLabel(int i) {
        return mAxisLeft.getValueFormatter().getFormattedValue(mAxisLeft.mEntries[i], mAxisLeft);
    }

    @Override
    protected void drawChart(Canvas canvas) {
        drawYAxis(canvas);
        mXAxisRenderer.renderGridLines(canvas);
        drawData(canvas);
        mXAxisRenderer.renderAxisLine(canvas);
        mXAxisRenderer.renderAxisLabels(canvas);
        if (mDrawBorders) {
            mLinePaint.setColor(Color.BLACK);
            mLinePaint.setStrokeWidth(Utils.convertDpToPixel(1f));
            canvas.drawRect(mViewPortHandler.getContentRect(), mLinePaint);
        }
    }

    private void drawYAxis(Canvas c) {
        if (!mAxisLeft.isEnabled()) return;
        float[] pts = new float[mAxisLeft.mEntryCount * 2];
        for (int i = 0; i < mAxisLeft.mEntryCount; i++) {
            pts[i * 2 + 1] = mAxisLeft.mEntries[i];
        }
        mLeftAxisTransformer.pointValuesToPixel(pts);
        float left = mViewPortHandler.contentLeft();
        if (mAxisLeft.isDrawGridLinesEnabled()) {
            mLinePaint.setColor(mAxisLeft.getGridColor());
            mLinePaint.setStrokeWidth(1f);
            for (int i = 1; i < pts.length; i += 2) {
                c.drawLine(left, pts[i], mViewPortHandler.contentRight(), pts[i], mLinePaint);
            }
        }
        if (mAxisLeft.isDrawAxisLineEnabled()) {
            mLinePaint.setColor(mAxisLeft.getAxisLineColor());
            mLinePaint.setStrokeWidth(mAxisLeft.getAxisLineWidth());
            c.drawLine(left, mViewPortHandler.contentTop(), left, mViewPortHandler.contentBottom(), mLinePaint);
        }
        setYLabelPaint();
        Paint.FontMetrics fm = mYLabelPaint.getFontMetrics();
        for (int i = 0; i < mAxisLeft.mEntryCount; i++) {
            c.drawText(yLabel(i), left - mAxisLeft.getXOffset(), pts[i * 2 + 1] - (fm.ascent + fm.descent) / 2, mYLabelPaint);
        }
    }

    /** Draws an entry's value text through the set's formatter, centred above (x, y). */
    protected void drawValue(Canvas c, IDataSet<? extends Entry> set, int dataSetIndex, Entry e, float x, float y) {
        mValuePaint.setColor(set.getValueTextColor());
        mValuePaint.setTextSize(set.getValueTextSize());
        mValuePaint.setTypeface(set.getValueTypeface());
        String text = set.getValueFormatter().getFormattedValue(e.getY(), e, dataSetIndex, mViewPortHandler);
        c.drawText(text, x, y - Utils.convertDpToPixel(4.5f), mValuePaint);
    }

    /** The entry with the nearest x on screen; between sets at that x, the one nearest in y. */
    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        Highlight best = null;
        float bestDx = Float.MAX_VALUE;
        float bestDy = Float.MAX_VALUE;
        float[] pt = new float[2];
        for (int d = 0; d < mData.getDataSetCount(); d++) {
            IDataSet<? extends Entry> set = mData.getDataSetByIndex(d);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                pt[0] = e.getX();
                pt[1] = e.getY();
                mLeftAxisTransformer.pointValuesToPixel(pt);
                float dx = Math.abs(pt[0] - x);
                float dy = Math.abs(pt[1] - y);
                if (Math.abs(dx - bestDx) <= 0.5f ? dy < bestDy : dx < bestDx) {
                    best = new Highlight(e.getX(), d, -1);
                    bestDx = dx;
                    bestDy = dy;
                }
            }
        }
        return best;
    }

    @Override
    protected float[] getMarkerPosition(Entry e, Highlight highlight) {
        float[] pt = {e.getX(), e.getY()};
        mLeftAxisTransformer.pointValuesToPixel(pt);
        return pt;
    }
}
