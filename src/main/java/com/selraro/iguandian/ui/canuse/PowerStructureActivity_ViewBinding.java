/*
 * Wires PowerStructureActivity's view fields to the views of its window and later releases them.
 * The constructor resolves each field from a root view by resource id and fails at once if an id
 * is missing or the view has the wrong type. unbind() then sets the same fields back to null and
 * drops the stored target. The calls must come in the order bind, then unbind, and unbind may run
 * only once.
 */
package com.selraro.iguandian.ui.canuse;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.github.mikephil.charting.charts.PieChart;
import com.selraro.iguandian.R;

public class PowerStructureActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity whose fields were filled in, so unbind() knows what to clear; it is null
   * only after unbinding, which is how a repeated unbind() is detected.
   */
  private PowerStructureActivity target;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's whole layout,
   * title bar included, can be found; the content view must already be set or the lookups below
   * fail.
   */
  public PowerStructureActivity_ViewBinding(PowerStructureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes an explicit root so the same lookups can run against a view other than the decor view; a
   * lookup that fails throws with the quoted field name in its message, and the fields after it
   * stay unassigned.
   */
  public PowerStructureActivity_ViewBinding(PowerStructureActivity target, View source) {
    this.target = target;

    // The top spacer is fetched as a plain View with no type check, since only View methods are
    // needed on it; every other lookup checks the view against the given class and fails if the
    // layout uses a different widget.
    target.mAarTopView = Utils.findRequiredView(source, R.id.aar_top_view, "field 'mAarTopView'");
    target.mTitleLeft = Utils.findRequiredViewAsType(source, R.id.title_left, "field 'mTitleLeft'", LinearLayout.class);
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
    target.mApsTab1Text1 = Utils.findRequiredViewAsType(source, R.id.aps_tab1_text1, "field 'mApsTab1Text1'", TextView.class);
    target.mApsTab1Text2 = Utils.findRequiredViewAsType(source, R.id.aps_tab1_text2, "field 'mApsTab1Text2'", TextView.class);
    target.mApsTab1Text3 = Utils.findRequiredViewAsType(source, R.id.aps_tab1_text3, "field 'mApsTab1Text3'", TextView.class);
    target.mApsTab2Text1 = Utils.findRequiredViewAsType(source, R.id.aps_tab2_text1, "field 'mApsTab2Text1'", TextView.class);
    target.mApsTab2Text2 = Utils.findRequiredViewAsType(source, R.id.aps_tab2_text2, "field 'mApsTab2Text2'", TextView.class);
    target.mApsTab2Text3 = Utils.findRequiredViewAsType(source, R.id.aps_tab2_text3, "field 'mApsTab2Text3'", TextView.class);
    target.mApsTab3Text1 = Utils.findRequiredViewAsType(source, R.id.aps_tab3_text1, "field 'mApsTab3Text1'", TextView.class);
    target.mApsTab3Text2 = Utils.findRequiredViewAsType(source, R.id.aps_tab3_text2, "field 'mApsTab3Text2'", TextView.class);
    target.mApsTab3Text3 = Utils.findRequiredViewAsType(source, R.id.aps_tab3_text3, "field 'mApsTab3Text3'", TextView.class);
    target.mApsTab4Text1 = Utils.findRequiredViewAsType(source, R.id.aps_tab4_text1, "field 'mApsTab4Text1'", TextView.class);
    target.mApsTab4Text2 = Utils.findRequiredViewAsType(source, R.id.aps_tab4_text2, "field 'mApsTab4Text2'", TextView.class);
    target.mApsTab4Text3 = Utils.findRequiredViewAsType(source, R.id.aps_tab4_text3, "field 'mApsTab4Text3'", TextView.class);
    // The title views are bound after all twelve value text views; each of the four tab groups has
    // three value texts and two titles.
    target.mApsTab1Title1 = Utils.findRequiredViewAsType(source, R.id.aps_tab1_title1, "field 'mApsTab1Title1'", TextView.class);
    target.mApsTab1Title2 = Utils.findRequiredViewAsType(source, R.id.aps_tab1_title2, "field 'mApsTab1Title2'", TextView.class);
    target.mApsTab2Title1 = Utils.findRequiredViewAsType(source, R.id.aps_tab2_title1, "field 'mApsTab2Title1'", TextView.class);
    target.mApsTab2Title2 = Utils.findRequiredViewAsType(source, R.id.aps_tab2_title2, "field 'mApsTab2Title2'", TextView.class);
    target.mApsTab3Title1 = Utils.findRequiredViewAsType(source, R.id.aps_tab3_title1, "field 'mApsTab3Title1'", TextView.class);
    target.mApsTab3Title2 = Utils.findRequiredViewAsType(source, R.id.aps_tab3_title2, "field 'mApsTab3Title2'", TextView.class);
    target.mApsTab4Title1 = Utils.findRequiredViewAsType(source, R.id.aps_tab4_title1, "field 'mApsTab4Title1'", TextView.class);
    target.mApsTab4Title2 = Utils.findRequiredViewAsType(source, R.id.aps_tab4_title2, "field 'mApsTab4Title2'", TextView.class);
    // Library widgets such as the SegmentTabLayout and MPAndroidChart's PieChart go through the
    // same typed lookup as platform views, because they are View subclasses.
    target.mTl3 = Utils.findRequiredViewAsType(source, R.id.tl_3, "field 'mTl3'", SegmentTabLayout.class);
    target.mPicChart = Utils.findRequiredViewAsType(source, R.id.pic_chart, "field 'mPicChart'", PieChart.class);
    target.mFcTab4S1 = Utils.findRequiredViewAsType(source, R.id.fc_tab4_s1, "field 'mFcTab4S1'", TextView.class);
    target.mFcTab4S2 = Utils.findRequiredViewAsType(source, R.id.fc_tab4_s2, "field 'mFcTab4S2'", TextView.class);
    target.mFcTab4S3 = Utils.findRequiredViewAsType(source, R.id.fc_tab4_s3, "field 'mFcTab4S3'", TextView.class);
    target.mFcTab4S4 = Utils.findRequiredViewAsType(source, R.id.fc_tab4_s4, "field 'mFcTab4S4'", TextView.class);
  }

  @Override
  public void unbind() {
    PowerStructureActivity target = this.target;
    // A second unbind() finds the target already null and throws, rather than silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored reference first marks this binding as spent; the local copy is still
    // used to null the fields below.
    this.target = null;

    // Every field set in the constructor is nulled here so the activity no longer holds its views
    // after unbinding; a field added to one list must be added to the other.
    target.mAarTopView = null;
    target.mTitleLeft = null;
    target.mTxtTitle = null;
    target.mApsTab1Text1 = null;
    target.mApsTab1Text2 = null;
    target.mApsTab1Text3 = null;
    target.mApsTab2Text1 = null;
    target.mApsTab2Text2 = null;
    target.mApsTab2Text3 = null;
    target.mApsTab3Text1 = null;
    target.mApsTab3Text2 = null;
    target.mApsTab3Text3 = null;
    target.mApsTab4Text1 = null;
    target.mApsTab4Text2 = null;
    target.mApsTab4Text3 = null;
    target.mApsTab1Title1 = null;
    target.mApsTab1Title2 = null;
    target.mApsTab2Title1 = null;
    target.mApsTab2Title2 = null;
    target.mApsTab3Title1 = null;
    target.mApsTab3Title2 = null;
    target.mApsTab4Title1 = null;
    target.mApsTab4Title2 = null;
    target.mTl3 = null;
    target.mPicChart = null;
    target.mFcTab4S1 = null;
    target.mFcTab4S2 = null;
    target.mFcTab4S3 = null;
    target.mFcTab4S4 = null;
  }
}
