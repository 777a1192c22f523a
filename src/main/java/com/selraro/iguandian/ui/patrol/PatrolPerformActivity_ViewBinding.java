/*
 * Binds fifteen views of a PatrolPerformActivity into its fields and clears them again, in the
 * same ButterKnife Unbinder shape as the other binding class here. The constructor must run after
 * the layout is set, and unbind() may run only once.
 */
package com.selraro.iguandian.ui.patrol;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selraro.iguandian.R;
import com.selraro.iguandian.widget.ClearEditTextAuto;

public class PatrolPerformActivity_ViewBinding implements Unbinder {
  private PatrolPerformActivity target;

  /**
   * Searches the whole window through its decor view.
   */
  public PatrolPerformActivity_ViewBinding(PatrolPerformActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required and throws if the id is missing; the AsType forms also cast, so
   * changing a view's type in the layout must be mirrored in the activity field.
   */
  public PatrolPerformActivity_ViewBinding(PatrolPerformActivity target, View source) {
    this.target = target;

    // Bound untyped, as a plain View.
    target.mAarTopView = Utils.findRequiredView(source, R.id.aar_top_view, "field 'mAarTopView'");
    target.mTitleLeft = Utils.findRequiredViewAsType(source, R.id.title_left, "field 'mTitleLeft'", LinearLayout.class);
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
    target.mAppTab1Img = Utils.findRequiredViewAsType(source, R.id.app_tab1_img, "field 'mAppTab1Img'", ImageView.class);
    target.mAppTab1Lin = Utils.findRequiredViewAsType(source, R.id.app_tab1_lin, "field 'mAppTab1Lin'", LinearLayout.class);
    target.mAppText1 = Utils.findRequiredViewAsType(source, R.id.app_text1, "field 'mAppText1'", TextView.class);
    // app_text2 and app_text4 are bound as ClearEditTextAuto, while app_text1 and app_text3 are
    // plain TextViews.
    target.mAppText2 = Utils.findRequiredViewAsType(source, R.id.app_text2, "field 'mAppText2'", ClearEditTextAuto.class);
    target.mAppText3 = Utils.findRequiredViewAsType(source, R.id.app_text3, "field 'mAppText3'", TextView.class);
    target.mAppText4 = Utils.findRequiredViewAsType(source, R.id.app_text4, "field 'mAppText4'", ClearEditTextAuto.class);
    target.mAppBtn1 = Utils.findRequiredViewAsType(source, R.id.app_btn1, "field 'mAppBtn1'", TextView.class);
    target.mAppBtn2 = Utils.findRequiredViewAsType(source, R.id.app_btn2, "field 'mAppBtn2'", TextView.class);
    target.mLoginBtnLin = Utils.findRequiredViewAsType(source, R.id.login_btn_lin, "field 'mLoginBtnLin'", LinearLayout.class);
    target.mAppTabLinChile = Utils.findRequiredViewAsType(source, R.id.app_tab_lin_chile, "field 'mAppTabLinChile'", LinearLayout.class);
    target.mAppLin = Utils.findRequiredViewAsType(source, R.id.app_lin, "field 'mAppLin'", LinearLayout.class);
    target.mAppRv = Utils.findRequiredViewAsType(source, R.id.app_rv, "field 'mAppRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PatrolPerformActivity target = this.target;
    // Throws on a second call, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field set in the constructor; both lists must stay in step.
    target.mAarTopView = null;
    target.mTitleLeft = null;
    target.mTxtTitle = null;
    target.mAppTab1Img = null;
    target.mAppTab1Lin = null;
    target.mAppText1 = null;
    target.mAppText2 = null;
    target.mAppText3 = null;
    target.mAppText4 = null;
    target.mAppBtn1 = null;
    target.mAppBtn2 = null;
    target.mLoginBtnLin = null;
    target.mAppTabLinChile = null;
    target.mAppLin = null;
    target.mAppRv = null;
  }
}
