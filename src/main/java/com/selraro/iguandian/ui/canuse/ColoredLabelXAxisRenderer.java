/*
 * Draws a chart's x-axis labels, giving the label whose entry value matches a chosen item a
 * highlight color and every other label a gray default. drawLabels repeats the base renderer's
 * placement: it maps entry values to pixels, skips labels outside the horizontal bounds, and
 * shifts the first and last labels to avoid clipping. It also sets the paint color for each label
 * before drawing it. The chosen item and both colors are plain fields read at draw time, so the
 * setters take effect on the next draw.
 */
package com.selraro.iguandian.ui.canuse;

import android.graphics.Canvas;
import android.graphics.Color;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class ColoredLabelXAxisRenderer extends XAxisRenderer {
    /**
     * 选中高亮的Item项
     */
    private int chickItem = -100;
    private Integer dColor=Color.parseColor("#999999");
    private Integer hColor=Color.parseColor("#3881FF");

    /**
     * The value is compared with each entry truncated to int, so an item of 3 matches entries from
     * 3.0 up to just under 4.
     */
    public  void setChickItem(int value){
        this.chickItem=value;
    }
    public void setdColor(Integer dColor) {
        this.dColor = dColor;
    }
    public void sethColor(Integer hColor) {
        this.hColor = hColor;
    }

    public ColoredLabelXAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans) {
        super(viewPortHandler, xAxis, trans);
    }

    @Override
    protected void drawLabels(Canvas c, float pos, MPPointF anchor) {

        final float labelRotationAngleDegrees = mXAxis.getLabelRotationAngle();
        boolean centeringEnabled = mXAxis.isCenterAxisLabelsEnabled();

        // Holds x,y pairs, but only the even (x) slots are filled; the y slots stay 0 because only
        // the x pixel positions are used.
        float[] positions = new float[mXAxis.mEntryCount * 2];

        for (int i = 0; i < positions.length; i += 2) {

            // only fill x values
            if (centeringEnabled) {
                // With centering on, the position comes from the centered entries, while the label
                // text and color below still come from mEntries at the same index.
                positions[i] = mXAxis.mCenteredEntries[i / 2];
            } else {
                positions[i] = mXAxis.mEntries[i / 2];
            }
        }

        // Converts the values in place from chart values to pixel coordinates.
        mTrans.pointValuesToPixel(positions);

        for (int i = 0; i < positions.length; i += 2) {

            float x = positions[i];

            if (mViewPortHandler.isInBoundsX(x)) {
                IAxisValueFormatter formatter = mXAxis.getValueFormatter();
                String label = formatter.getFormattedValue(mXAxis.mEntries[i / 2], mXAxis);

                // The shared paint is recolored for every label before any width is measured. For
                // example, with chickItem 3 and entries 0 to 6, only the label for entry 3 gets
                // hColor.
                int color= getColorForXValue((int)mXAxis.mEntries[i /2]);
                mAxisLabelPaint.setColor(color);
                if (mXAxis.isAvoidFirstLastClippingEnabled()) {

                    // avoid clipping of the last
                    if (i / 2 == mXAxis.mEntryCount - 1 && mXAxis.mEntryCount > 1) {

                        float width = Utils.calcTextWidth(mAxisLabelPaint, label);

                        // The last label moves left by half its width only when it is wider than
                        // twice the right offset and would run past the chart width.
                        if (width > mViewPortHandler.offsetRight() * 2
                                && x + width > mViewPortHandler.getChartWidth())
                            x -= width / 2;

                        // avoid clipping of the first
                    } else if (i == 0) {

                        float width = Utils.calcTextWidth(mAxisLabelPaint, label);
                        x += width / 2;
                    }
                }
                drawLabel(c, label, x, pos, anchor, labelRotationAngleDegrees);
            }
        }
    }

     /**
      * Receives the entry already truncated to int, so entry 2.9 is compared as 2.
      */
     private    int getColorForXValue(int yVal) {
         //如果等于选中的，就返回选中的颜色。否则返回置灰的颜色。
        return yVal == chickItem ? hColor : dColor;
    }
}
