/*
 * Records finger strokes into one Path and draws it as a black, round-capped 3dp line on a white
 * background. onTouchEvent extends the path on each touch sample and redraws, clear empties it,
 * and save renders the same path into a bitmap and writes it as a JPEG file. isTouched tells
 * callers whether any stroke was actually dragged.
 */
package com.selraro.iguandian.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;
import android.view.View;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 手写签名板
 */
public class LinePathView extends View {
    //是否已签名
    public boolean isTouched = false;
    private final Path mPath = new Path();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Previous touch point, used as the control point for the next curve segment.
     */
    private float mX, mY;

    public LinePathView(Context context) {
        super(context);
        mPaint.setColor(Color.BLACK);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        // 3dp converted to pixels for the screen's density.
        mPaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        setBackgroundColor(Color.WHITE);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Stops a scrolling parent from taking over the gesture while the user is writing.
                getParent().requestDisallowInterceptTouchEvent(true);
                mPath.moveTo(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                // Curves to the midpoint, with the previous sample as the control point, to smooth
                // the line: from (10,10) to (20,30) the segment ends at (15,20). Only a move sets
                // isTouched, so a plain tap does not count as signed.
                mPath.quadTo(mX, mY, (x + mX) / 2, (y + mY) / 2);
                isTouched = true;
                break;
            default:
                // UP, CANCEL and any other action close the stroke with a straight line to the
                // last point.
                mPath.lineTo(x, y);
                break;
        }
        mX = x;
        mY = y;
        invalidate();
        // Consuming the DOWN is what makes the view receive the MOVE and UP events that follow.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawPath(mPath, mPaint);
    }

    public void clear() {
        mPath.reset();
        isTouched = false;
        invalidate();
    }

    /**
     * 白底保存为jpg
     */
    public void save(String path) throws IOException {
        // The bitmap has the view's current size, so saving before layout, when the size is zero,
        // makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // JPEG has no alpha channel, so the background is filled white before the path is drawn.
        canvas.drawColor(Color.WHITE);
        canvas.drawPath(mPath, mPaint);
        // try-with-resources closes the stream; an IOException from opening or writing goes to the
        // caller.
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        bitmap.recycle();
    }
}
