/*
 * Connects RepairChildFragment's three annotated view fields to the inflated layout and clears
 * them again. The constructor finds each id in source and fails if a view is missing or has the
 * wrong type. unbind nulls the fields so the fragment can tell the views are gone.
 */
package com.selraro.iguandian.ui.repair;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.selraro.iguandian.R;

public class RepairChildFragment_ViewBinding implements Unbinder {
  private RepairChildFragment target;

  public RepairChildFragment_ViewBinding(RepairChildFragment target, View source) {
    this.target = target;

    target.mBusinessRecyclerview = Utils.findRequiredViewAsType(source, R.id.business_recyclerview, "field 'mBusinessRecyclerview'", RecyclerView.class);
    target.mHomepageRefreshLayout = Utils.findRequiredViewAsType(source, R.id.homepage_refreshLayout, "field 'mHomepageRefreshLayout'", SmartRefreshLayout.class);
    target.mIsshowLin = Utils.findRequiredViewAsType(source, R.id.isshow_lin, "field 'mIsshowLin'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RepairChildFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBusinessRecyclerview = null;
    target.mHomepageRefreshLayout = null;
    target.mIsshowLin = null;
  }
}
