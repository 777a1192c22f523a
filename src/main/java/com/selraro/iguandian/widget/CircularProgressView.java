/*
 * Draws a grey ring track with a coloured progress arc over it, sized to the smaller side of the
 * view. setProgress clamps the value to 0–100 and redraws, and onDraw turns it into a sweep angle.
 */
package com.selraro.iguandian.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆环进度（0~100），从顶部顺时针绘制
 */
public class CircularProgressView extends View {
    private final Paint mBackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private int mProgress;

    public CircularProgressView(Context context) {
        this(context, null);
    }

    public CircularProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A 6 dp stroke is converted to pixels and shared by both paints.
        float width = 6 * getResources().getDisplayMetrics().density;
        mBackPaint.setStyle(Paint.Style.STROKE);
        mBackPaint.setStrokeWidth(width);
        mBackPaint.setColor(Color.parseColor("#EEEEEE"));
        mProgPaint.setStyle(Paint.Style.STROKE);
        mProgPaint.setStrokeWidth(width);
        // Round caps make the ends of the arc rounded, reaching half a stroke past the sweep.
        mProgPaint.setStrokeCap(Paint.Cap.ROUND);
        mProgPaint.setColor(Color.parseColor("#3781FF"));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = mProgPaint.getStrokeWidth() / 2f;
        // Half the stroke is subtracted so the ring stays inside the view: 100 px wide with a 12
        // px stroke gives r = 50 - 6 = 44.
        float r = Math.min(getWidth(), getHeight()) / 2f - half;
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        mRect.set(cx - r, cy - r, cx + r, cy + r);
        canvas.drawArc(mRect, 0, 360, false, mBackPaint);
        // -90 starts the arc at the top, and progress 25 sweeps 360*25/100 = 90 degrees clockwise.
        canvas.drawArc(mRect, -90, 360f * mProgress / 100f, false, mProgPaint);
    }

    public void setProgress(int progress) {
        // Out-of-range input is clamped, so 150 becomes 100 and -5 becomes 0.
        mProgress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public void setProgColor(int color) {
        mProgPaint.setColor(color);
        invalidate();
    }
}
