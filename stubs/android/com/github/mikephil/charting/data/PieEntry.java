// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting): written from this app's calls.
package com.github.mikephil.charting.data;

/** One slice: its value (kept as y). Slice labels are not drawn, so the label is not kept. */
public class PieEntry extends Entry {
    public PieEntry(float value, String label) {
        super(0f, value);
    }

    public float getValue() {
        return getY();
    }
}
