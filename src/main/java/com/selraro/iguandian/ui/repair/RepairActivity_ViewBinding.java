/*
 * Connects RepairActivity's annotated view fields to the views in its layout. The one-argument
 * constructor searches the activity window's decor view. The two-argument constructor finds each
 * id under the given root and casts it to the field's type. unbind nulls every field and the
 * stored target, and a second call throws, so each binding can be released only once.
 */
package com.selraro.iguandian.ui.repair;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selraro.iguandian.R;
import com.selraro.iguandian.widget.ClearEditTextAuto;
import com.selraro.iguandian.widget.SlidingTabLayout;

public class RepairActivity_ViewBinding implements Unbinder {
  private RepairActivity target;

  public RepairActivity_ViewBinding(RepairActivity target) {
    // Searching the whole window only works once the content layout is set, which is why onCreate
    // calls bind() after setContent.
    this(target, target.getWindow().getDecorView());
  }

  public RepairActivity_ViewBinding(RepairActivity target, View source) {
    this.target = target;

    // The quoted text names the field in the error message if the lookup fails.
    target.mSearchImg = Utils.findRequiredViewAsType(source, R.id.search_img, "field 'mSearchImg'", ImageView.class);
    target.mBusinessCedit = Utils.findRequiredViewAsType(source, R.id.business_cedit, "field 'mBusinessCedit'", ClearEditTextAuto.class);
    target.mFeTitleLin1 = Utils.findRequiredViewAsType(source, R.id.fe_title_lin1, "field 'mFeTitleLin1'", LinearLayout.class);
    target.mSearchBtn = Utils.findRequiredViewAsType(source, R.id.search_btn, "field 'mSearchBtn'", TextView.class);
    target.mTl5 = Utils.findRequiredViewAsType(source, R.id.tl_5, "field 'mTl5'", SlidingTabLayout.class);
    target.mBusinessVp = Utils.findRequiredViewAsType(source, R.id.business_vp, "field 'mBusinessVp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    RepairActivity target = this.target;
    // Clearing the target first is what makes a repeated unbind reach this throw instead of
    // nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchImg = null;
    target.mBusinessCedit = null;
    target.mFeTitleLin1 = null;
    target.mSearchBtn = null;
    target.mTl5 = null;
    target.mBusinessVp = null;
  }
}
