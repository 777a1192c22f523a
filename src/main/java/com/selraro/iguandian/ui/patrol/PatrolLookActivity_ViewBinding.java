/*
 * Binds each view field of PatrolLookActivity to its layout id, and clears those fields again on
 * unbind. The constructor looks up each id under the given root view. ButterKnife's Utils throws
 * if a required view is missing or has the wrong type, and the exception message names the field.
 * unbind nulls target, so a second call throws instead of running again.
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

public class PatrolLookActivity_ViewBinding implements Unbinder {
  private PatrolLookActivity target;

  /**
   * The window's decor view is the search root, so the whole activity layout is searched. The
   * content view must already be set before this constructor runs.
   */
  public PatrolLookActivity_ViewBinding(PatrolLookActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PatrolLookActivity_ViewBinding(PatrolLookActivity target, View source) {
    this.target = target;

    // mAarTopView is looked up without a type, so it stays a plain View, while the other fields
    // are checked against their class.
    target.mAarTopView = Utils.findRequiredView(source, R.id.aar_top_view, "field 'mAarTopView'");
    target.mTitleLeft = Utils.findRequiredViewAsType(source, R.id.title_left, "field 'mTitleLeft'", LinearLayout.class);
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
    target.mAppTab1Img = Utils.findRequiredViewAsType(source, R.id.app_tab1_img, "field 'mAppTab1Img'", ImageView.class);
    target.mAppTab1Lin = Utils.findRequiredViewAsType(source, R.id.app_tab1_lin, "field 'mAppTab1Lin'", LinearLayout.class);
    target.mAppText1 = Utils.findRequiredViewAsType(source, R.id.app_text1, "field 'mAppText1'", TextView.class);
    target.mAppText2 = Utils.findRequiredViewAsType(source, R.id.app_text2, "field 'mAppText2'", TextView.class);
    target.mAppText3 = Utils.findRequiredViewAsType(source, R.id.app_text3, "field 'mAppText3'", TextView.class);
    target.mAppText4 = Utils.findRequiredViewAsType(source, R.id.app_text4, "field 'mAppText4'", TextView.class);
    target.mAppTabLinChile = Utils.findRequiredViewAsType(source, R.id.app_tab_lin_chile, "field 'mAppTabLinChile'", LinearLayout.class);
    target.mAppRv = Utils.findRequiredViewAsType(source, R.id.app_rv, "field 'mAppRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PatrolLookActivity target = this.target;
    // A null target means unbind already ran. Clearing the reference before nulling the fields
    // makes a repeated call fail at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAarTopView = null;
    target.mTitleLeft = null;
    target.mTxtTitle = null;
    target.mAppTab1Img = null;
    target.mAppTab1Lin = null;
    target.mAppText1 = null;
    target.mAppText2 = null;
    target.mAppText3 = null;
    target.mAppText4 = null;
    target.mAppTabLinChile = null;
    target.mAppRv = null;
  }
}
