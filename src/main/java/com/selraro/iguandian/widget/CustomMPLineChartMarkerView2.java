/*
 * Chart marker that, for a LineChart, shows the X-axis label of the touched point and one line per
 * data-set entry at that same X, each led by a dot in that set's colour. For any other chart view
 * it shows only the touched Y value, with an empty title.
 */
package com.selraro.iguandian.widget;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.selraro.iguandian.R;
import com.selraro.iguandian.http.User;

/**
 * 多条折线图点击后显示的标记：X轴标签，以及每条线在该点的数值（圆点为线的颜色）
 */
public class CustomMPLineChartMarkerView2 extends MarkerView {
    private final TextView mTitle;
    private final TextView mValues;

    public CustomMPLineChartMarkerView2(Context context) {
        super(context, R.layout.custom_marker_view2);
        mTitle = findViewById(R.id.cmv2_title);
        mValues = findViewById(R.id.cmv2_values);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        SpannableStringBuilder values = new SpannableStringBuilder();
        String title = "";
        // Only a LineChart gives access to line data sets and the X axis formatter.
        if (getChartView() instanceof LineChart) {
            LineChart chart = (LineChart) getChartView();
            // The title uses the axis's own formatter, so it matches the label drawn under that X.
            title = chart.getXAxis().getValueFormatter().getFormattedValue(e.getX(), chart.getXAxis());
            for (ILineDataSet set : chart.getData().getDataSets()) {
                // Every entry of each set is scanned, so a set with two entries at this X adds two
                // lines, and a set with none adds nothing.
                for (int i = 0; i < set.getEntryCount(); i++) {
                    if (set.getEntryForIndex(i).getX() != e.getX()) continue;
                    // A newline goes only between lines, so there is no leading blank line.
                    if (values.length() > 0) values.append("\n");
                    int start = values.length();
                    values.append("●");
                    // The span covers only the dot character, so the value after it keeps the
                    // default text colour.
                    values.setSpan(new ForegroundColorSpan(set.getColor()), start, values.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    values.append(" ").append(User.formatDouble2(set.getEntryForIndex(i).getY()));
                }
            }
        } else {
            values.append(User.formatDouble2(e.getY()));
        }
        mTitle.setText(title);
        mValues.setText(values);
        // Called last so the marker is measured with the updated text.
        super.refreshContent(e, highlight);
    }
}
