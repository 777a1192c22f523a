/*
 * Binds a fragment's views to its fields by id, among them text views, a scroll view, a speed
 * board, a circular progress view and two MPAndroidChart charts, and attaches click handling to
 * nine of them. The five fc_tab0_text views forward clicks to onViewClicked, and the four
 * fc_tabN_lin containers forward them to onViewClicked2. The clicked view is passed along, so the
 * fragment can tell the views apart by id. The binder keeps its own reference to each clickable
 * view, and unbind uses these to remove the listeners after nulling the fragment's fields; unbind
 * may run only once.
 */
package com.selraro.iguandian.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.selraro.iguandian.R;
import com.selraro.iguandian.widget.CircularProgressView;
import com.selraro.iguandian.widget.SpeedBoardView;

public class CanuseFragment_ViewBinding implements Unbinder {
    private CanuseFragment target;
    /**
     * These are the binder's own copies of the clickable views, kept because unbind clears the
     * fragment's fields before it detaches their listeners.
     */
    private View fcTab0Text1View;
    private View fcTab0Text2View;
    private View fcTab0Text3View;
    private View fcTab0Text4View;
    private View fcTab0Text5View;
    private View fcTab1LinView;
    private View fcTab2LinView;
    private View fcTab3LinView;
    private View fcTab4LinView;

    /**
     * Fields are filled in the order listed, so a lookup that throws leaves every later field
     * unset.
     */
    public CanuseFragment_ViewBinding(CanuseFragment target, View source) {
        this.target = target;

        // Scratch reference reused for each view that needs both a field and a listener.
        View view;
        // Plain fields come first; each typed lookup throws, naming the field, if the id is
        // missing or the view has another class.
        target.mFhName = Utils.findRequiredViewAsType(source, R.id.fh_name, "field 'mFhName'", TextView.class);
        target.mFhNameLin = Utils.findRequiredViewAsType(source, R.id.fh_name_lin, "field 'mFhNameLin'", LinearLayout.class);
        target.mFhTopLin = Utils.findRequiredViewAsType(source, R.id.fh_top_lin, "field 'mFhTopLin'", LinearLayout.class);
        target.mFcSv = Utils.findRequiredViewAsType(source, R.id.fc_sv, "field 'mFcSv'", NestedScrollView.class);
        target.mFhTopLin2 = Utils.findRequiredViewAsType(source, R.id.fh_top_lin2, "field 'mFhTopLin2'", LinearLayout.class);
        // Bound as the custom SpeedBoardView, so the layout must use that class at this id.
        target.mFcIv = Utils.findRequiredViewAsType(source, R.id.fc_iv, "field 'mFcIv'", SpeedBoardView.class);
        target.mFcTab1Text1 = Utils.findRequiredViewAsType(source, R.id.fc_tab1_text1, "field 'mFcTab1Text1'", TextView.class);
        target.mFcTab1Text2 = Utils.findRequiredViewAsType(source, R.id.fc_tab1_text2, "field 'mFcTab1Text2'", TextView.class);
        target.mFcTab2Text1 = Utils.findRequiredViewAsType(source, R.id.fc_tab2_text1, "field 'mFcTab2Text1'", TextView.class);
        target.mFcTab2Text2 = Utils.findRequiredViewAsType(source, R.id.fc_tab2_text2, "field 'mFcTab2Text2'", TextView.class);
        target.mFcCpv = Utils.findRequiredViewAsType(source, R.id.fc_cpv, "field 'mFcCpv'", CircularProgressView.class);
        target.mFcCpvSize = Utils.findRequiredViewAsType(source, R.id.fc_cpv_size, "field 'mFcCpvSize'", TextView.class);
        // The bar chart's id matches the field name, while pic_chart feeds mPicChart; each must be
        // the chart class its field declares.
        target.mBarChart = Utils.findRequiredViewAsType(source, R.id.mBarChart, "field 'mBarChart'", BarChart.class);
        target.mFcTab3Text1 = Utils.findRequiredViewAsType(source, R.id.fc_tab3_text1, "field 'mFcTab3Text1'", TextView.class);
        target.mFcTab3Text2 = Utils.findRequiredViewAsType(source, R.id.fc_tab3_text2, "field 'mFcTab3Text2'", TextView.class);
        target.mFcTab4Text1 = Utils.findRequiredViewAsType(source, R.id.fc_tab4_text1, "field 'mFcTab4Text1'", TextView.class);
        target.mFcTab4Text2 = Utils.findRequiredViewAsType(source, R.id.fc_tab4_text2, "field 'mFcTab4Text2'", TextView.class);
        target.mPicChart = Utils.findRequiredViewAsType(source, R.id.pic_chart, "field 'mPicChart'", PieChart.class);
        target.mFcTab4S1 = Utils.findRequiredViewAsType(source, R.id.fc_tab4_s1, "field 'mFcTab4S1'", TextView.class);
        target.mFcTab4S2 = Utils.findRequiredViewAsType(source, R.id.fc_tab4_s2, "field 'mFcTab4S2'", TextView.class);
        target.mFcTab4S3 = Utils.findRequiredViewAsType(source, R.id.fc_tab4_s3, "field 'mFcTab4S3'", TextView.class);
        target.mFcTab4S4 = Utils.findRequiredViewAsType(source, R.id.fc_tab4_s4, "field 'mFcTab4S4'", TextView.class);
        // Found as a View first so the same object can get both the cast field and a listener; the
        // description names the method too, so a missing view reports both.
        view = Utils.findRequiredView(source, R.id.fc_tab0_text1, "field 'mFcTab0Text1' and method 'onViewClicked'");
        // castView checks the type separately and throws if the view is not a TextView.
        target.mFcTab0Text1 = Utils.castView(view, R.id.fc_tab0_text1, "field 'mFcTab0Text1'", TextView.class);
        this.fcTab0Text1View = view;
        // The debouncing listener ignores further clicks on any debounced view until a re-enable
        // posted to the main thread runs, so a quick double tap reaches the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the clicked view, which lets one handler serve all five tab0 views.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fc_tab0_text2, "field 'mFcTab0Text2' and method 'onViewClicked'");
        target.mFcTab0Text2 = Utils.castView(view, R.id.fc_tab0_text2, "field 'mFcTab0Text2'", TextView.class);
        this.fcTab0Text2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fc_tab0_text3, "field 'mFcTab0Text3' and method 'onViewClicked'");
        target.mFcTab0Text3 = Utils.castView(view, R.id.fc_tab0_text3, "field 'mFcTab0Text3'", TextView.class);
        this.fcTab0Text3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fc_tab0_text4, "field 'mFcTab0Text4' and method 'onViewClicked'");
        target.mFcTab0Text4 = Utils.castView(view, R.id.fc_tab0_text4, "field 'mFcTab0Text4'", TextView.class);
        this.fcTab0Text4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fc_tab0_text5, "field 'mFcTab0Text5' and method 'onViewClicked'");
        target.mFcTab0Text5 = Utils.castView(view, R.id.fc_tab0_text5, "field 'mFcTab0Text5'", TextView.class);
        this.fcTab0Text5View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This field gets no click binding, unlike its neighbours.
        target.mFcTba1Text = Utils.findRequiredViewAsType(source, R.id.fc_tba1_text, "field 'mFcTba1Text'", TextView.class);
        // The four fc_tabN_lin containers share onViewClicked2 instead.
        view = Utils.findRequiredView(source, R.id.fc_tab1_lin, "field 'mFcTab1Lin' and method 'onViewClicked2'");
        target.mFcTab1Lin = Utils.castView(view, R.id.fc_tab1_lin, "field 'mFcTab1Lin'", LinearLayout.class);
        this.fcTab1LinView = view;
        // Same debounced forwarding, but to onViewClicked2.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked2(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fc_tab2_lin, "field 'mFcTab2Lin' and method 'onViewClicked2'");
        target.mFcTab2Lin = Utils.castView(view, R.id.fc_tab2_lin, "field 'mFcTab2Lin'", LinearLayout.class);
        this.fcTab2LinView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked2(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fc_tab3_lin, "field 'mFcTab3Lin' and method 'onViewClicked2'");
        // No castView here: the field takes the found view as a plain View, so no type check is
        // done.
        target.mFcTab3Lin = view;
        this.fcTab3LinView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked2(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fc_tab4_lin, "field 'mFcTab4Lin' and method 'onViewClicked2'");
        // Same untyped binding as fc_tab3_lin.
        target.mFcTab4Lin = view;
        this.fcTab4LinView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked2(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CanuseFragment target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are nulled so the fragment stops holding its views after unbind.
        target.mFhName = null;
        target.mFhNameLin = null;
        target.mFhTopLin = null;
        target.mFcSv = null;
        target.mFhTopLin2 = null;
        target.mFcIv = null;
        target.mFcTab1Text1 = null;
        target.mFcTab1Text2 = null;
        target.mFcTab2Text1 = null;
        target.mFcTab2Text2 = null;
        target.mFcCpv = null;
        target.mFcCpvSize = null;
        target.mBarChart = null;
        target.mFcTab3Text1 = null;
        target.mFcTab3Text2 = null;
        target.mFcTab4Text1 = null;
        target.mFcTab4Text2 = null;
        target.mPicChart = null;
        target.mFcTab4S1 = null;
        target.mFcTab4S2 = null;
        target.mFcTab4S3 = null;
        target.mFcTab4S4 = null;
        target.mFcTab0Text1 = null;
        target.mFcTab0Text2 = null;
        target.mFcTab0Text3 = null;
        target.mFcTab0Text4 = null;
        target.mFcTab0Text5 = null;
        target.mFcTba1Text = null;
        target.mFcTab1Lin = null;
        target.mFcTab2Lin = null;
        target.mFcTab3Lin = null;
        target.mFcTab4Lin = null;

        // Listeners come off through the binder's own view copies, since the fragment's fields are
        // already null. Each listener holds target, so leaving them attached would keep the
        // fragment reachable from its views.
        this.fcTab0Text1View.setOnClickListener(null);
        this.fcTab0Text1View = null;
        this.fcTab0Text2View.setOnClickListener(null);
        this.fcTab0Text2View = null;
        this.fcTab0Text3View.setOnClickListener(null);
        this.fcTab0Text3View = null;
        this.fcTab0Text4View.setOnClickListener(null);
        this.fcTab0Text4View = null;
        this.fcTab0Text5View.setOnClickListener(null);
        this.fcTab0Text5View = null;
        this.fcTab1LinView.setOnClickListener(null);
        this.fcTab1LinView = null;
        this.fcTab2LinView.setOnClickListener(null);
        this.fcTab2LinView = null;
        this.fcTab3LinView.setOnClickListener(null);
        this.fcTab3LinView = null;
        this.fcTab4LinView.setOnClickListener(null);
        this.fcTab4LinView = null;
    }
}
