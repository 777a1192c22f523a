/*
 * Finds each view the activity marks with @BindView by its id, casting it to the field's type
 * where one is given, and stores it in the matching field. unbind sets those fields back to null.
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

public class MyEliminateActivity_ViewBinding implements Unbinder {
  private MyEliminateActivity target;

  public MyEliminateActivity_ViewBinding(MyEliminateActivity target) {
    // The one-argument form searches the activity's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MyEliminateActivity_ViewBinding(MyEliminateActivity target, View source) {
    this.target = target;

    // The required lookups throw when the id is absent from the layout, naming the quoted field in
    // the error.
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
    MyEliminateActivity target = this.target;
    // A second unbind throws, because the first call clears target.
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
