/*
 * Binds PatrolActivity's view fields. Each constructor finds every id in the source view and
 * checks it against the declared class, failing with a message naming the field when a view is
 * missing or has the wrong type. unbind sets the same six fields back to null and may be called
 * only once.
 */
package com.selraro.iguandian.ui.patrol;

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

public class PatrolActivity_ViewBinding implements Unbinder {
  private PatrolActivity target;

  public PatrolActivity_ViewBinding(PatrolActivity target) {
    // With no source given, lookups search the window's decor view, so setContent must already
    // have placed the layout.
    this(target, target.getWindow().getDecorView());
  }

  public PatrolActivity_ViewBinding(PatrolActivity target, View source) {
    this.target = target;

    target.mSearchImg = Utils.findRequiredViewAsType(source, R.id.search_img, "field 'mSearchImg'", ImageView.class);
    target.mBusinessCedit = Utils.findRequiredViewAsType(source, R.id.business_cedit, "field 'mBusinessCedit'", ClearEditTextAuto.class);
    target.mFeTitleLin1 = Utils.findRequiredViewAsType(source, R.id.fe_title_lin1, "field 'mFeTitleLin1'", LinearLayout.class);
    target.mSearchBtn = Utils.findRequiredViewAsType(source, R.id.search_btn, "field 'mSearchBtn'", TextView.class);
    target.mTl5 = Utils.findRequiredViewAsType(source, R.id.tl_5, "field 'mTl5'", SlidingTabLayout.class);
    target.mBusinessVp = Utils.findRequiredViewAsType(source, R.id.business_vp, "field 'mBusinessVp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    PatrolActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of clearing the
    // fields again.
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
