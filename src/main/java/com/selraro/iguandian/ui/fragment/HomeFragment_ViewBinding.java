/*
 * Connects HomeFragment's fields to views found in a given view tree and later clears them again.
 * The constructor looks up each id in source, casts it to the field's type and stores it on
 * target. The four fh_tab1 views also get click listeners, and their View references are kept here
 * so unbind can remove those listeners. unbind may run only once; afterwards the fragment holds
 * none of these views.
 */
package com.selraro.iguandian.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.selraro.iguandian.R;
import com.selraro.iguandian.widget.Banner;

/**
 * Binds HomeFragment's views. Taps on the four fh_tab1 entries go to onViewClicked.
 */
public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound. It is set to null in unbind, which is how a second unbind is
     * detected.
     */
    private HomeFragment target;

    /**
     * Kept only so unbind can detach the click listeners; target's LinearLayout fields point to
     * the same four views.
     */
    private View fhTab1RepairView;
    private View fhTab1PatrolView;
    private View fhTab1DefectsView;
    private View fhTab1MoreView;

    @UiThread
    public HomeFragment_ViewBinding(HomeFragment target, View source) {
        this.target = target;

        // One local is reused for the four clickable views, holding each between lookup, cast and
        // listener setup.
        View view;
        // findRequiredViewAsType throws IllegalStateException when the id is missing or the view
        // has another type. The quoted field text only appears in that message.
        target.mFhName = Utils.findRequiredViewAsType(source, R.id.fh_name, "field 'mFhName'", TextView.class);
        target.mFhCode = Utils.findRequiredViewAsType(source, R.id.fh_code, "field 'mFhCode'", TextView.class);
        target.mFhTopLin = Utils.findRequiredViewAsType(source, R.id.fh_top_lin, "field 'mFhTopLin'", LinearLayout.class);
        target.mHomeSv = Utils.findRequiredViewAsType(source, R.id.home_sv, "field 'mHomeSv'", NestedScrollView.class);
        target.mFhKefu = Utils.findRequiredViewAsType(source, R.id.fh_kefu, "field 'mFhKefu'", TextView.class);
        // mHomeBanner must be the app's own widget.Banner class in the layout, or the cast fails.
        target.mHomeBanner = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'mHomeBanner'", Banner.class);
        target.mFhTab3Img1 = Utils.findRequiredViewAsType(source, R.id.fh_tab3_img1, "field 'mFhTab3Img1'", ImageView.class);
        target.mFhTab3Bi1 = Utils.findRequiredViewAsType(source, R.id.fh_tab3_bi1, "field 'mFhTab3Bi1'", TextView.class);
        target.mFhTab3Text1 = Utils.findRequiredViewAsType(source, R.id.fh_tab3_text1, "field 'mFhTab3Text1'", TextView.class);
        target.mFhTab3Img2 = Utils.findRequiredViewAsType(source, R.id.fh_tab3_img2, "field 'mFhTab3Img2'", ImageView.class);
        target.mFhTab3Bi2 = Utils.findRequiredViewAsType(source, R.id.fh_tab3_bi2, "field 'mFhTab3Bi2'", TextView.class);
        target.mFhTab3Text2 = Utils.findRequiredViewAsType(source, R.id.fh_tab3_text2, "field 'mFhTab3Text2'", TextView.class);
        target.mFhTab3Img3 = Utils.findRequiredViewAsType(source, R.id.fh_tab3_img3, "field 'mFhTab3Img3'", ImageView.class);
        target.mFhTab3Bi3 = Utils.findRequiredViewAsType(source, R.id.fh_tab3_bi3, "field 'mFhTab3Bi3'", TextView.class);
        target.mFhTab3Text3 = Utils.findRequiredViewAsType(source, R.id.fh_tab3_text3, "field 'mFhTab3Text3'", TextView.class);
        target.mFhTab3Img4 = Utils.findRequiredViewAsType(source, R.id.fh_tab3_img4, "field 'mFhTab3Img4'", ImageView.class);
        target.mFhTab3Bi4 = Utils.findRequiredViewAsType(source, R.id.fh_tab3_bi4, "field 'mFhTab3Bi4'", TextView.class);
        target.mFhTab3Text4 = Utils.findRequiredViewAsType(source, R.id.fh_tab3_text4, "field 'mFhTab3Text4'", TextView.class);
        // Lookup and cast are separate steps here so the uncast View can be stored and receive the
        // listener. The quoted text names both the field and the click method for the error
        // message.
        view = Utils.findRequiredView(source, R.id.fh_tab1_repair, "field 'mFhTab1Repair' and method 'onViewClicked'");
        target.mFhTab1Repair = Utils.castView(view, R.id.fh_tab1_repair, "field 'mFhTab1Repair'", LinearLayout.class);
        this.fhTab1RepairView = view;
        // DebouncingOnClickListener drops a click that arrives before the previous one has been
        // handled, so a quick double tap reaches onViewClicked once. It passes the tapped view, so
        // one handler can serve all four entries.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The patrol, defects and more entries repeat the repair steps, each with its own View
        // field so unbind can reach it.
        view = Utils.findRequiredView(source, R.id.fh_tab1_patrol, "field 'mFhTab1Patrol' and method 'onViewClicked'");
        target.mFhTab1Patrol = Utils.castView(view, R.id.fh_tab1_patrol, "field 'mFhTab1Patrol'", LinearLayout.class);
        this.fhTab1PatrolView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fh_tab1_defects, "field 'mFhTab1Defects' and method 'onViewClicked'");
        target.mFhTab1Defects = Utils.castView(view, R.id.fh_tab1_defects, "field 'mFhTab1Defects'", LinearLayout.class);
        this.fhTab1DefectsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fh_tab1_more, "field 'mFhTab1More' and method 'onViewClicked'");
        target.mFhTab1More = Utils.castView(view, R.id.fh_tab1_more, "field 'mFhTab1More'", LinearLayout.class);
        this.fhTab1MoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The remaining tab2, tab4 and tab5 texts, the chart and the name row are bound without
        // listeners; an id missing from the layout fails the same way as above.
        target.mFhTab2Text1 = Utils.findRequiredViewAsType(source, R.id.fh_tab2_text1, "field 'mFhTab2Text1'", TextView.class);
        target.mFhTab2Text2 = Utils.findRequiredViewAsType(source, R.id.fh_tab2_text2, "field 'mFhTab2Text2'", TextView.class);
        target.mFhTab41Text1 = Utils.findRequiredViewAsType(source, R.id.fh_tab4_1_text1, "field 'mFhTab41Text1'", TextView.class);
        target.mFhTab41Text2 = Utils.findRequiredViewAsType(source, R.id.fh_tab4_1_text2, "field 'mFhTab41Text2'", TextView.class);
        target.mFhTab41Text3 = Utils.findRequiredViewAsType(source, R.id.fh_tab4_1_text3, "field 'mFhTab41Text3'", TextView.class);
        target.mFhTab42Text1 = Utils.findRequiredViewAsType(source, R.id.fh_tab4_2_text1, "field 'mFhTab42Text1'", TextView.class);
        target.mFhTab42Text2 = Utils.findRequiredViewAsType(source, R.id.fh_tab4_2_text2, "field 'mFhTab42Text2'", TextView.class);
        target.mFhTab42Text3 = Utils.findRequiredViewAsType(source, R.id.fh_tab4_2_text3, "field 'mFhTab42Text3'", TextView.class);
        target.mFhTab43Text1 = Utils.findRequiredViewAsType(source, R.id.fh_tab4_3_text1, "field 'mFhTab43Text1'", TextView.class);
        target.mFhTab43Text2 = Utils.findRequiredViewAsType(source, R.id.fh_tab4_3_text2, "field 'mFhTab43Text2'", TextView.class);
        target.mFhTab43Text3 = Utils.findRequiredViewAsType(source, R.id.fh_tab4_3_text3, "field 'mFhTab43Text3'", TextView.class);
        target.mFhTab5Text1 = Utils.findRequiredViewAsType(source, R.id.fh_tab5_text1, "field 'mFhTab5Text1'", TextView.class);
        target.mFhTab5Text2 = Utils.findRequiredViewAsType(source, R.id.fh_tab5_text2, "field 'mFhTab5Text2'", TextView.class);
        target.mFhTab5Text3 = Utils.findRequiredViewAsType(source, R.id.fh_tab5_text3, "field 'mFhTab5Text3'", TextView.class);
        target.lineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'lineChart'", LineChart.class);
        target.mFhNameLin = Utils.findRequiredViewAsType(source, R.id.fh_name_lin, "field 'mFhNameLin'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is copied into a local before the field is cleared, so the fragment's fields can
        // still be nulled afterwards.
        HomeFragment target = this.target;
        // A second unbind throws here instead of working on a fragment that was already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the field first means any later call stops at the check above.
        this.target = null;

        // Nulling every view field lets the destroyed view tree be freed even while the fragment
        // object itself stays alive.
        target.mFhName = null;
        target.mFhCode = null;
        target.mFhTopLin = null;
        target.mHomeSv = null;
        target.mFhKefu = null;
        target.mHomeBanner = null;
        target.mFhTab3Img1 = null;
        target.mFhTab3Bi1 = null;
        target.mFhTab3Text1 = null;
        target.mFhTab3Img2 = null;
        target.mFhTab3Bi2 = null;
        target.mFhTab3Text2 = null;
        target.mFhTab3Img3 = null;
        target.mFhTab3Bi3 = null;
        target.mFhTab3Text3 = null;
        target.mFhTab3Img4 = null;
        target.mFhTab3Bi4 = null;
        target.mFhTab3Text4 = null;
        target.mFhTab1Repair = null;
        target.mFhTab1Patrol = null;
        target.mFhTab1Defects = null;
        target.mFhTab1More = null;
        target.mFhTab2Text1 = null;
        target.mFhTab2Text2 = null;
        target.mFhTab41Text1 = null;
        target.mFhTab41Text2 = null;
        target.mFhTab41Text3 = null;
        target.mFhTab42Text1 = null;
        target.mFhTab42Text2 = null;
        target.mFhTab42Text3 = null;
        target.mFhTab43Text1 = null;
        target.mFhTab43Text2 = null;
        target.mFhTab43Text3 = null;
        target.mFhTab5Text1 = null;
        target.mFhTab5Text2 = null;
        target.mFhTab5Text3 = null;
        target.lineChart = null;
        target.mFhNameLin = null;

        // Each listener is removed as well, because the anonymous listeners capture target; the
        // stored View references are then dropped.
        this.fhTab1RepairView.setOnClickListener(null);
        this.fhTab1RepairView = null;
        this.fhTab1PatrolView.setOnClickListener(null);
        this.fhTab1PatrolView = null;
        this.fhTab1DefectsView.setOnClickListener(null);
        this.fhTab1DefectsView = null;
        this.fhTab1MoreView.setOnClickListener(null);
        this.fhTab1MoreView = null;
    }
}
