/*
 * Connects AboutActivity's three view fields to views looked up by id, either in the activity's
 * decor view or in a given root view. unbind nulls those fields and the stored target. A second
 * unbind throws because the target is already cleared.
 */
package com.selraro.iguandian.ui.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.selraro.iguandian.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  public AboutActivity_ViewBinding(AboutActivity target) {
    // With no root given, the lookup uses the whole window, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public AboutActivity_ViewBinding(AboutActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a TextView.
    target.mAboutVsersion = Utils.findRequiredViewAsType(source, R.id.about_vsersion, "field 'mAboutVsersion'", TextView.class);
    target.mAboutMes = Utils.findRequiredViewAsType(source, R.id.about_mes, "field 'mAboutMes'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    // The target doubles as a flag that unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAboutVsersion = null;
    target.mAboutMes = null;
    target.mRefreshLayout = null;
  }
}
