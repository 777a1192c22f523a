// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting): written from this app's calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;
import com.github.mikephil.charting.utils.Utils;

/**
 * Draws the slices clockwise from the top, a highlighted slice with a larger radius, the white
 * hole (half the radius) with the optional translucent ring around it, and the centre text (one
 * line per "\n"). A tap selects the slice under it. Slices are not turned by dragging.
 */
public class PieChart extends Chart<PieData> {
    private static final float START_ANGLE = 270f;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mCenterTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The selection shift is fixed at 12 dp here; the library reads it from the pie data set.
     */
    private final float mSelectionShift = Utils.convertDpToPixel(12f);
    private CharSequence mCenterText = "";
    private boolean mRotationEnabled = true;
    private int mTransparentCircleAlpha = 100;
    private float mTransparentCirclePercent = 55f;
    private float mCenterX;
    private float mCenterY;
    private float mRadius;

    public PieChart(Context context) {
        this(context, null);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mCenterTextPaint.setTextAlign(Paint.Align.CENTER);
        mCenterTextPaint.setTextSize(Utils.convertDpToPixel(12f));
        mCenterTextPaint.setColor(Color.BLACK);
    }

    public void setCenterText(CharSequence text) {
        mCenterText = text == null ? "" : text;
        invalidate();
    }

    public CharSequence getCenterText() {
        return mCenterText;
    }

    public void setCenterTextColor(int color) {
        mCenterTextPaint.setColor(color);
    }

    /** Size in dp. */
    public void setCenterTextSize(float size) {
        mCenterTextPaint.setTextSize(Utils.convertDpToPixel(size));
    }

    public void setCenterTextTypeface(Typeface typeface) {
        mCenterTextPaint.setTypeface(typeface);
    }

    public void setRotationEnabled(boolean enabled) {
        mRotationEnabled = enabled;
    }

    public void setTransparentCircleAlpha(int alpha) {
        mTransparentCircleAlpha = alpha;
    }

    /** Radius of the translucent ring in percent of the pie radius. */
    public void setTransparentCircleRadius(float percent) {
        mTransparentCirclePercent = percent;
    }

    @Override
    protected void calcMinMax() {
        mData.notifyDataChanged();
    }

    @Override
    protected void calculateOffsets() {
        mCenterX = getWidth() / 2f;
        mCenterY = getHeight() / 2f;
        mRadius = Math.max(0f, Math.min(getWidth(), getHeight()) / 2f - mSelectionShift - Utils.convertDpToPixel(2f));
    }

    /** Sweep of each slice in degrees. */
    private float[] sweeps() {
        IPieDataSet set = mData.getDataSet();
        float total = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            total += Math.max(0f, set.getEntryForIndex(i).getValue());
        }
        float[] sweeps = new float[set.getEntryCount()];
        for (int i = 0; i < sweeps.length && total > 0f; i++) {
            sweeps[i] = Math.max(0f, set.getEntryForIndex(i).getValue()) / total * 360f;
        }
        return sweeps;
    }

    @Override
    protected void drawChart(Canvas c) {
        IPieDataSet set = mData.getDataSet();
        float[] sweeps = sweeps();
        float angle = START_ANGLE;
        mPaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < sweeps.length; i++) {
            if (sweeps[i] > 0f) {
                float r = mRadius + (isHighlighted(0, i) ? mSelectionShift : 0f);
                mPaint.setColor(set.getColor(i));
                c.drawArc(new RectF(mCenterX - r, mCenterY - r, mCenterX + r, mCenterY + r), angle, sweeps[i], true, mPaint);
            }
            angle += sweeps[i];
        }
        float hole = mRadius * 0.5f;
        float ring = mRadius * mTransparentCirclePercent / 100f;
        mPaint.setColor(Color.WHITE);
        if (ring > hole) {
            mPaint.setAlpha(mTransparentCircleAlpha);
            c.drawCircle(mCenterX, mCenterY, ring, mPaint);
            mPaint.setAlpha(255);
        }
        c.drawCircle(mCenterX, mCenterY, hole, mPaint);

        String[] lines = mCenterText.toString().split("\n");
        float lineHeight = Utils.lineHeight(mCenterTextPaint);
        float y = mCenterY - lines.length * lineHeight / 2f - mCenterTextPaint.getFontMetrics().ascent;
        for (String line : lines) {
            c.drawText(line, mCenterX, y, mCenterTextPaint);
            y += lineHeight;
        }

        // Only value texts are drawn; the entries' labels, which the library draws on the slices
        // by default, never appear in this stub.
        if (!set.isDrawValuesEnabled()) return;
        Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        valuePaint.setTextAlign(Paint.Align.CENTER);
        valuePaint.setColor(set.getValueTextColor());
        valuePaint.setTextSize(set.getValueTextSize());
        valuePaint.setTypeface(set.getValueTypeface());
        for (int i = 0; i < sweeps.length; i++) {
            if (sweeps[i] <= 0f) continue;
            Entry e = set.getEntryForIndex(i);
            float[] pos = slicePoint(sweeps, i);
            c.drawText(set.getValueFormatter().getFormattedValue(e.getY(), e, 0, mViewPortHandler), pos[0], pos[1], valuePaint);
        }
    }

    /** Middle of slice i, three quarters of the radius out. */
    private float[] slicePoint(float[] sweeps, int index) {
        float angle = START_ANGLE;
        for (int i = 0; i < index; i++) {
            angle += sweeps[i];
        }
        double rad = Math.toRadians(angle + sweeps[index] / 2f);
        float r = mRadius * 0.75f;
        return new float[]{mCenterX + (float) (r * Math.cos(rad)), mCenterY + (float) (r * Math.sin(rad))};
    }

    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        float dx = x - mCenterX;
        float dy = y - mCenterY;
        if (Math.sqrt(dx * dx + dy * dy) > mRadius) return null;
        float angle = (float) Math.toDegrees(Math.atan2(dy, dx));
        angle = ((angle - START_ANGLE) % 360f + 360f) % 360f;
        float[] sweeps = sweeps();
        float end = 0f;
        for (int i = 0; i < sweeps.length; i++) {
            end += sweeps[i];
            if (sweeps[i] > 0f && angle < end) return new Highlight(i, 0, -1);
        }
        return null;
    }

    @Override
    protected float[] getMarkerPosition(Entry e, Highlight highlight) {
        return slicePoint(sweeps(), (int) highlight.getX());
    }
}
