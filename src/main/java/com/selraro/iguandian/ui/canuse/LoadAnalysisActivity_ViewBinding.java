/*
 * Finds the views of a load analysis screen by resource id and writes them into fields of a
 * LoadAnalysisActivity, then sets those same fields back to null when unbinding. The one-argument
 * constructor picks the activity's window decor view as the search root and hands off to the
 * two-argument constructor, which does every lookup. The target field is the only state the object
 * keeps. Calling unbind clears it, and a second call to unbind then throws.
 */
package com.selraro.iguandian.ui.canuse;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.selraro.iguandian.R;

/**
 * Used through the Unbinder interface, so callers keep only this object and call unbind on it once
 * the screen no longer needs its views.
 */
public class LoadAnalysisActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields were filled in. It is null after unbind, and unbind uses that null
   * to tell whether it has already run.
   */
  private LoadAnalysisActivity target;

  /**
   * Uses the whole window as the root, so the activity's layout must already be set before this
   * runs, or the required lookups below fail.
   */
  public LoadAnalysisActivity_ViewBinding(LoadAnalysisActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Runs every lookup against the given root, which lets a caller search a subtree instead of the
   * decor view.
   */
  public LoadAnalysisActivity_ViewBinding(LoadAnalysisActivity target, View source) {
    this.target = target;

    // This untyped lookup returns a plain View. The quoted text names the field in the error
    // thrown when no view has this id.
    target.mAarTopView = Utils.findRequiredView(source, R.id.aar_top_view, "field 'mAarTopView'");
    // The typed lookups also cast to the class given, so a view of another type in the layout
    // fails here instead of later when the field is used.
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
    target.mApsTab1Title1 = Utils.findRequiredViewAsType(source, R.id.aps_tab1_title1, "field 'mApsTab1Title1'", TextView.class);
    target.mApsTab1Title2 = Utils.findRequiredViewAsType(source, R.id.aps_tab1_title2, "field 'mApsTab1Title2'", TextView.class);
    target.mApsTab2Title1 = Utils.findRequiredViewAsType(source, R.id.aps_tab2_title1, "field 'mApsTab2Title1'", TextView.class);
    target.mApsTab2Title2 = Utils.findRequiredViewAsType(source, R.id.aps_tab2_title2, "field 'mApsTab2Title2'", TextView.class);
    target.mApsTab3Title1 = Utils.findRequiredViewAsType(source, R.id.aps_tab3_title1, "field 'mApsTab3Title1'", TextView.class);
    target.mApsTab3Title2 = Utils.findRequiredViewAsType(source, R.id.aps_tab3_title2, "field 'mApsTab3Title2'", TextView.class);
    target.mApsTab4Title1 = Utils.findRequiredViewAsType(source, R.id.aps_tab4_title1, "field 'mApsTab4Title1'", TextView.class);
    target.mApsTab4Title2 = Utils.findRequiredViewAsType(source, R.id.aps_tab4_title2, "field 'mApsTab4Title2'", TextView.class);
    // The chart is bound the same way as the text views, but its type is the charting library's
    // LineChart.
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'lineChart'", LineChart.class);
    target.mAlaT1 = Utils.findRequiredViewAsType(source, R.id.ala_t1, "field 'mAlaT1'", TextView.class);
    target.mAlaT2 = Utils.findRequiredViewAsType(source, R.id.ala_t2, "field 'mAlaT2'", TextView.class);
    target.mAlaT3 = Utils.findRequiredViewAsType(source, R.id.ala_t3, "field 'mAlaT3'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copying into a local and nulling the member first means a repeated unbind finds null and
    // throws instead of clearing the fields twice.
    LoadAnalysisActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views, so after unbind the fields
    // must not be used until a new binding fills them.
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
    target.lineChart = null;
    target.mAlaT1 = null;
    target.mAlaT2 = null;
    target.mAlaT3 = null;
  }
}
