/*
 * Binds six views of EliminateActivity's layout into its fields by id, checking each view's type.
 * unbind nulls them once; a second call throws. No listeners are set here, because the activity
 * attaches its own.
 */
package com.selraro.iguandian.ui.eliminate;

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

public class EliminateActivity_ViewBinding implements Unbinder {
  private EliminateActivity target;

  public EliminateActivity_ViewBinding(EliminateActivity target) {
    // The decor view is the search root, so this must run after the activity's layout is in place.
    this(target, target.getWindow().getDecorView());
  }

  public EliminateActivity_ViewBinding(EliminateActivity target, View source) {
    this.target = target;

    // A missing id or a view of another class throws, naming the quoted field.
    target.mSearchImg = Utils.findRequiredViewAsType(source, R.id.search_img, "field 'mSearchImg'", ImageView.class);
    target.mBusinessCedit = Utils.findRequiredViewAsType(source, R.id.business_cedit, "field 'mBusinessCedit'", ClearEditTextAuto.class);
    target.mFeTitleLin1 = Utils.findRequiredViewAsType(source, R.id.fe_title_lin1, "field 'mFeTitleLin1'", LinearLayout.class);
    target.mSearchBtn = Utils.findRequiredViewAsType(source, R.id.search_btn, "field 'mSearchBtn'", TextView.class);
    target.mTl5 = Utils.findRequiredViewAsType(source, R.id.tl_5, "field 'mTl5'", SlidingTabLayout.class);
    target.mBusinessVp = Utils.findRequiredViewAsType(source, R.id.business_vp, "field 'mBusinessVp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    EliminateActivity target = this.target;
    // The guard plus nulling this.target makes unbind valid only once.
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
