// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting): written from this app's calls.
package com.github.mikephil.charting.interfaces.dataprovider;

import com.github.mikephil.charting.data.LineData;

/** The line chart as seen by a fill formatter. */
public interface LineDataProvider {
    LineData getLineData();
}
