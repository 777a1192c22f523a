/*
 * Binds the activity's view fields by looking up each resource id in its view tree and assigning
 * the result to the matching field. unbind sets them all back to null, and only one unbind is
 * allowed per binding.
 */
package com.selraro.iguandian.ui.patrol;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selraro.iguandian.R;
import com.selraro.iguandian.widget.GridViews;

public class PatrolAbnormalActivity_ViewBinding implements Unbinder {
  private PatrolAbnormalActivity target;

  public PatrolAbnormalActivity_ViewBinding(PatrolAbnormalActivity target) {
    // Without an explicit source, views are searched from the window's decor view, so
    // setContentView must already have been called.
    this(target, target.getWindow().getDecorView());
  }

  public PatrolAbnormalActivity_ViewBinding(PatrolAbnormalActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing or the view has a
    // different type.
    target.mApaFjTitleLin = Utils.findRequiredViewAsType(source, R.id.apa_fj_title_lin, "field 'mApaFjTitleLin'", LinearLayout.class);
    target.mApaFjLin = Utils.findRequiredViewAsType(source, R.id.apa_fj_lin, "field 'mApaFjLin'", LinearLayout.class);
    target.mApaQxImg = Utils.findRequiredViewAsType(source, R.id.apa_qx_img, "field 'mApaQxImg'", ImageView.class);
    // The field is a plain View, so the lookup is not type-checked.
    target.mAarTopView = Utils.findRequiredView(source, R.id.aar_top_view, "field 'mAarTopView'");
    target.mTitleLeft = Utils.findRequiredViewAsType(source, R.id.title_left, "field 'mTitleLeft'", LinearLayout.class);
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
    target.mAppText1 = Utils.findRequiredViewAsType(source, R.id.app_text1, "field 'mAppText1'", TextView.class);
    target.mAppText2 = Utils.findRequiredViewAsType(source, R.id.app_text2, "field 'mAppText2'", TextView.class);
    target.mAppTabLinChile = Utils.findRequiredViewAsType(source, R.id.app_tab_lin_chile, "field 'mAppTabLinChile'", LinearLayout.class);
    target.mAafGv = Utils.findRequiredViewAsType(source, R.id.aaf_gv, "field 'mAafGv'", GridViews.class);
    target.mAppText3 = Utils.findRequiredViewAsType(source, R.id.app_text3, "field 'mAppText3'", TextView.class);
    target.mAppBtn1 = Utils.findRequiredViewAsType(source, R.id.app_btn1, "field 'mAppBtn1'", TextView.class);
    target.mAppBtn2 = Utils.findRequiredViewAsType(source, R.id.app_btn2, "field 'mAppBtn2'", TextView.class);
    target.mLoginBtnLin = Utils.findRequiredViewAsType(source, R.id.login_btn_lin, "field 'mLoginBtnLin'", LinearLayout.class);
    target.mAppLin = Utils.findRequiredViewAsType(source, R.id.app_lin, "field 'mAppLin'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PatrolAbnormalActivity target = this.target;
    // A second unbind throws, because target is cleared below on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binder no longer holds the
    // activity.
    this.target = null;

    target.mApaFjTitleLin = null;
    target.mApaFjLin = null;
    target.mApaQxImg = null;
    target.mAarTopView = null;
    target.mTitleLeft = null;
    target.mTxtTitle = null;
    target.mAppText1 = null;
    target.mAppText2 = null;
    target.mAppTabLinChile = null;
    target.mAafGv = null;
    target.mAppText3 = null;
    target.mAppBtn1 = null;
    target.mAppBtn2 = null;
    target.mLoginBtnLin = null;
    target.mAppLin = null;
  }
}
