/*
 * Binds the views of a PatrolMesActivity to its fields and later clears them, following the
 * ButterKnife Unbinder pattern. A constructor looks up each view by resource id under a source
 * view, by default the window's decor view, and stores it straight into the activity's fields, so
 * the layout must already be set when it runs. unbind() then nulls the same fields once, and the
 * binding holds the target only between these two calls.
 */
package com.selraro.iguandian.ui.patrol;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.selraro.iguandian.R;

/**
 * Holds no views itself; every found view is written into the target's fields, so those fields
 * must be visible from this package and match the listed types.
 */
public class PatrolMesActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, kept only until unbind() nulls it; its null state is what marks the
   * binding as already cleared.
   */
  private PatrolMesActivity target;

  /**
   * Uses the window's decor view as the search root, which covers the whole activity layout, so
   * this is only valid after setContentView.
   */
  public PatrolMesActivity_ViewBinding(PatrolMesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: Utils.findRequiredView* throws if the id is absent under source, and
   * the AsType variants also cast to the given class, so a changed id or view type in the layout
   * fails here. The quoted field text names the field in that error.
   */
  public PatrolMesActivity_ViewBinding(PatrolMesActivity target, View source) {
    this.target = target;

    target.mArmTopImg = Utils.findRequiredViewAsType(source, R.id.arm_top_img, "field 'mArmTopImg'", ImageView.class);
    // Bound as a plain View with no cast, so any view type under this id is accepted.
    target.mAarTopView = Utils.findRequiredView(source, R.id.aar_top_view, "field 'mAarTopView'");
    target.mArmReturnImg = Utils.findRequiredViewAsType(source, R.id.arm_return_img, "field 'mArmReturnImg'", ImageView.class);
    target.mTitleLeft = Utils.findRequiredViewAsType(source, R.id.title_left, "field 'mTitleLeft'", LinearLayout.class);
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
    target.mArmTopLin = Utils.findRequiredViewAsType(source, R.id.arm_top_lin, "field 'mArmTopLin'", LinearLayout.class);
    // The tab1 row has fourteen TextViews, tab1_0 through tab1_13, each stored in the mTab1N field
    // whose name drops the underscore.
    target.mTab10 = Utils.findRequiredViewAsType(source, R.id.tab1_0, "field 'mTab10'", TextView.class);
    target.mTab11 = Utils.findRequiredViewAsType(source, R.id.tab1_1, "field 'mTab11'", TextView.class);
    target.mTab12 = Utils.findRequiredViewAsType(source, R.id.tab1_2, "field 'mTab12'", TextView.class);
    target.mTab13 = Utils.findRequiredViewAsType(source, R.id.tab1_3, "field 'mTab13'", TextView.class);
    target.mTab14 = Utils.findRequiredViewAsType(source, R.id.tab1_4, "field 'mTab14'", TextView.class);
    target.mTab15 = Utils.findRequiredViewAsType(source, R.id.tab1_5, "field 'mTab15'", TextView.class);
    target.mTab16 = Utils.findRequiredViewAsType(source, R.id.tab1_6, "field 'mTab16'", TextView.class);
    target.mTab17 = Utils.findRequiredViewAsType(source, R.id.tab1_7, "field 'mTab17'", TextView.class);
    target.mTab18 = Utils.findRequiredViewAsType(source, R.id.tab1_8, "field 'mTab18'", TextView.class);
    target.mTab19 = Utils.findRequiredViewAsType(source, R.id.tab1_9, "field 'mTab19'", TextView.class);
    target.mTab110 = Utils.findRequiredViewAsType(source, R.id.tab1_10, "field 'mTab110'", TextView.class);
    target.mTab111 = Utils.findRequiredViewAsType(source, R.id.tab1_11, "field 'mTab111'", TextView.class);
    target.mTab112 = Utils.findRequiredViewAsType(source, R.id.tab1_12, "field 'mTab112'", TextView.class);
    target.mTab113 = Utils.findRequiredViewAsType(source, R.id.tab1_13, "field 'mTab113'", TextView.class);
    target.mTab1Lin = Utils.findRequiredViewAsType(source, R.id.tab1_lin, "field 'mTab1Lin'", LinearLayout.class);
    target.mTab20 = Utils.findRequiredViewAsType(source, R.id.tab2_0, "field 'mTab20'", TextView.class);
    target.mTab21 = Utils.findRequiredViewAsType(source, R.id.tab2_1, "field 'mTab21'", TextView.class);
    target.mTab22 = Utils.findRequiredViewAsType(source, R.id.tab2_2, "field 'mTab22'", TextView.class);
    target.mTab23 = Utils.findRequiredViewAsType(source, R.id.tab2_3, "field 'mTab23'", TextView.class);
    target.mTab2Lin = Utils.findRequiredViewAsType(source, R.id.tab2_lin, "field 'mTab2Lin'", LinearLayout.class);
    target.mTab30 = Utils.findRequiredViewAsType(source, R.id.tab3_0, "field 'mTab30'", TextView.class);
    target.mTab31 = Utils.findRequiredViewAsType(source, R.id.tab3_1, "field 'mTab31'", TextView.class);
    target.mTab32 = Utils.findRequiredViewAsType(source, R.id.tab3_2, "field 'mTab32'", TextView.class);
    // Unlike its row mates this entry is cast to ImageView, so the layout must use an ImageView
    // for tab3_3.
    target.mTab33 = Utils.findRequiredViewAsType(source, R.id.tab3_3, "field 'mTab33'", ImageView.class);
    target.mTab3Lin = Utils.findRequiredViewAsType(source, R.id.tab3_lin, "field 'mTab3Lin'", LinearLayout.class);
    target.mArmSv = Utils.findRequiredViewAsType(source, R.id.arm_sv, "field 'mArmSv'", NestedScrollView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mAaBtn = Utils.findRequiredViewAsType(source, R.id.aa_btn, "field 'mAaBtn'", TextView.class);
    target.mLoginBtnLin = Utils.findRequiredViewAsType(source, R.id.login_btn_lin, "field 'mLoginBtnLin'", LinearLayout.class);
    target.mApmTitleView = Utils.findRequiredView(source, R.id.apm_title_view, "field 'mApmTitleView'");
  }

  /**
   * Clears the bindings and can succeed only once per binding object.
   */
  @Override
  public void unbind() {
    PatrolMesActivity target = this.target;
    // A second call finds target already null and throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the guard above trips on any later call.
    this.target = null;

    // Nulls the same fields the constructor filled, in the same order; a field added to the
    // constructor needs a matching line here or the activity keeps that view after unbind.
    target.mArmTopImg = null;
    target.mAarTopView = null;
    target.mArmReturnImg = null;
    target.mTitleLeft = null;
    target.mTxtTitle = null;
    target.mArmTopLin = null;
    target.mTab10 = null;
    target.mTab11 = null;
    target.mTab12 = null;
    target.mTab13 = null;
    target.mTab14 = null;
    target.mTab15 = null;
    target.mTab16 = null;
    target.mTab17 = null;
    target.mTab18 = null;
    target.mTab19 = null;
    target.mTab110 = null;
    target.mTab111 = null;
    target.mTab112 = null;
    target.mTab113 = null;
    target.mTab1Lin = null;
    target.mTab20 = null;
    target.mTab21 = null;
    target.mTab22 = null;
    target.mTab23 = null;
    target.mTab2Lin = null;
    target.mTab30 = null;
    target.mTab31 = null;
    target.mTab32 = null;
    target.mTab33 = null;
    target.mTab3Lin = null;
    target.mArmSv = null;
    target.mRefreshLayout = null;
    target.mAaBtn = null;
    target.mLoginBtnLin = null;
    target.mApmTitleView = null;
  }
}
