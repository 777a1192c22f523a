// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting): written from this app's calls.
package com.github.mikephil.charting.components;

import android.graphics.Canvas;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

/** Drawn by the chart at each highlighted value. */
public interface IMarker {
    /** Called before each draw with the value the marker is for. */
    void refreshContent(Entry e, Highlight highlight);

    /** Draws the marker for the value at pixel (posX, posY). */
    void draw(Canvas canvas, float posX, float posY);
}
