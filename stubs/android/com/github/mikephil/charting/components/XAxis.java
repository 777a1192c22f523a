// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting): written from this app's calls.
package com.github.mikephil.charting.components;

/** The x axis; its labels are drawn above or below the content by the chart's XAxisRenderer. */
public class XAxis extends AxisBase {

    public enum XAxisPosition {
        TOP, BOTTOM
    }

    private XAxisPosition mPosition = XAxisPosition.TOP;

    public void setPosition(XAxisPosition position) {
        mPosition = position;
    }

    public XAxisPosition getPosition() {
        return mPosition;
    }

    /** Labels are drawn level. */
    public float getLabelRotationAngle() {
        return 0f;
    }

    /** The first and last labels are centred on their values like the others. */
    public boolean isAvoidFirstLastClippingEnabled() {
        return false;
    }
}
