/*
 * Chart marker that shows the highlighted entry's Y value, formatted by User.formatDouble2, in the
 * cmv_text view of custom_marker_view.
 */
package com.selraro.iguandian.widget;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.selraro.iguandian.R;
import com.selraro.iguandian.http.User;

/**
 * 折线图点击后显示的标记：点的数值
 */
public class CustomMPLineChartMarkerView extends MarkerView {
    private final TextView mText;

    public CustomMPLineChartMarkerView(Context context) {
        super(context, R.layout.custom_marker_view);
        mText = findViewById(R.id.cmv_text);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        mText.setText(User.formatDouble2(e.getY()));
        // The text is set before super.refreshContent, so the marker is laid out with the new
        // content.
        super.refreshContent(e, highlight);
    }
}
