/*
 * Assigns the activity's annotated view fields from the views with matching ids, and nulls them
 * again on unbind. Every lookup is required. A layout lacking one of these ids fails at bind time,
 * and the error message names the field.
 */
package com.selraro.iguandian.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.selraro.iguandian.R;
import com.selraro.iguandian.widget.ClearEditTextAuto;

public class MyPatrolActivity_ViewBinding implements Unbinder {
  private MyPatrolActivity target;

  /**
   * Uses the window's decor view as the root for every lookup.
   */
  public MyPatrolActivity_ViewBinding(MyPatrolActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyPatrolActivity_ViewBinding(MyPatrolActivity target, View source) {
    this.target = target;

    target.mFaTopView = Utils.findRequiredView(source, R.id.fa_top_view, "field 'mFaTopView'");
    target.mBusinessCedit = Utils.findRequiredViewAsType(source, R.id.business_cedit, "field 'mBusinessCedit'", ClearEditTextAuto.class);
    target.mFeTitleLin1 = Utils.findRequiredViewAsType(source, R.id.fe_title_lin1, "field 'mFeTitleLin1'", LinearLayout.class);
    target.mSearchBtn = Utils.findRequiredViewAsType(source, R.id.search_btn, "field 'mSearchBtn'", TextView.class);
    target.mBusinessRecyclerview = Utils.findRequiredViewAsType(source, R.id.business_recyclerview, "field 'mBusinessRecyclerview'", RecyclerView.class);
    target.mHomepageRefreshLayout = Utils.findRequiredViewAsType(source, R.id.homepage_refreshLayout, "field 'mHomepageRefreshLayout'", SmartRefreshLayout.class);
    target.mIsshowLin = Utils.findRequiredViewAsType(source, R.id.isshow_lin, "field 'mIsshowLin'", LinearLayout.class);
    target.mSearchImg = Utils.findRequiredViewAsType(source, R.id.search_img, "field 'mSearchImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    MyPatrolActivity target = this.target;
    // Target is cleared on the first call, so a second unbind throws. The fields are then nulled
    // so the activity stops referring to its views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFaTopView = null;
    target.mBusinessCedit = null;
    target.mFeTitleLin1 = null;
    target.mSearchBtn = null;
    target.mBusinessRecyclerview = null;
    target.mHomepageRefreshLayout = null;
    target.mIsshowLin = null;
    target.mSearchImg = null;
  }
}
