/*
 * Butter Knife binder for AlarmChildFragment. The constructor assigns the RecyclerView, refresh
 * layout and empty-state view from the fragment's root and throws if an id is missing or has the
 * wrong type. unbind() nulls them and throws on a second call. The fragment calls unbind() in
 * onDestroyView, which is why getData's callbacks check mHomepageRefreshLayout for null.
 */
package com.selraro.iguandian.ui.alarm;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.selraro.iguandian.R;

public class AlarmChildFragment_ViewBinding implements Unbinder {
  private AlarmChildFragment target;

  public AlarmChildFragment_ViewBinding(AlarmChildFragment target, View source) {
    this.target = target;

    target.mBusinessRecyclerview = Utils.findRequiredViewAsType(source, R.id.business_recyclerview, "field 'mBusinessRecyclerview'", RecyclerView.class);
    target.mHomepageRefreshLayout = Utils.findRequiredViewAsType(source, R.id.homepage_refreshLayout, "field 'mHomepageRefreshLayout'", SmartRefreshLayout.class);
    target.mIsshowLin = Utils.findRequiredViewAsType(source, R.id.isshow_lin, "field 'mIsshowLin'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AlarmChildFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBusinessRecyclerview = null;
    target.mHomepageRefreshLayout = null;
    target.mIsshowLin = null;
  }
}
