// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting): written from this app's calls.
package com.github.mikephil.charting.utils;

/** Maps chart values to pixels inside the view port's content rectangle. */
public class Transformer {
    protected ViewPortHandler mViewPortHandler;
    private float mXMin;
    private float mYMin;
    private float mScaleX = 1f;
    private float mScaleY = 1f;

    public Transformer(ViewPortHandler viewPortHandler) {
        mViewPortHandler = viewPortHandler;
    }

    /** The value box [xMin, xMin + deltaX] x [yMin, yMin + deltaY] fills the content rectangle. */
    public void prepareMatrixValuePx(float xMin, float deltaX, float yMin, float deltaY) {
        mXMin = xMin;
        mYMin = yMin;
        float w = mViewPortHandler.contentRight() - mViewPortHandler.contentLeft();
        float h = mViewPortHandler.contentBottom() - mViewPortHandler.contentTop();
        mScaleX = deltaX == 0f ? 1f : w / deltaX;
        mScaleY = deltaY == 0f ? 1f : h / deltaY;
    }

    /** Converts (x, y) value pairs in place into pixel positions. */
    public void pointValuesToPixel(float[] pts) {
        for (int i = 0; i + 1 < pts.length; i += 2) {
            pts[i] = mViewPortHandler.contentLeft() + (pts[i] - mXMin) * mScaleX;
            pts[i + 1] = mViewPortHandler.contentBottom() - (pts[i + 1] - mYMin) * mScaleY;
        }
    }
}
