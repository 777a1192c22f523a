/*
 * Binds PatrolAboutActivity's view fields. Each constructor looks up every id in the source view
 * and fails with a message naming the field if a view is missing or has the wrong type. unbind
 * sets the same fields back to null and may be called only once.
 */
package com.selraro.iguandian.ui.patrol;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.selraro.iguandian.R;
import com.selraro.iguandian.widget.ClearEditTextAuto;

public class PatrolAboutActivity_ViewBinding implements Unbinder {
  private PatrolAboutActivity target;

  public PatrolAboutActivity_ViewBinding(PatrolAboutActivity target) {
    // With no source given, lookups search the window's decor view, so the activity's layout must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public PatrolAboutActivity_ViewBinding(PatrolAboutActivity target, View source) {
    this.target = target;

    // mFaTopView is bound as a plain View, so no type check is made; the other fields are checked
    // against their declared classes.
    target.mFaTopView = Utils.findRequiredView(source, R.id.fa_top_view, "field 'mFaTopView'");
    target.mBusinessCedit = Utils.findRequiredViewAsType(source, R.id.business_cedit, "field 'mBusinessCedit'", ClearEditTextAuto.class);
    target.mFeTitleLin1 = Utils.findRequiredViewAsType(source, R.id.fe_title_lin1, "field 'mFeTitleLin1'", LinearLayout.class);
    target.mSearchBtn = Utils.findRequiredViewAsType(source, R.id.search_btn, "field 'mSearchBtn'", TextView.class);
    target.mBusinessRecyclerview = Utils.findRequiredViewAsType(source, R.id.business_recyclerview, "field 'mBusinessRecyclerview'", RecyclerView.class);
    target.mHomepageRefreshLayout = Utils.findRequiredViewAsType(source, R.id.homepage_refreshLayout, "field 'mHomepageRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PatrolAboutActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFaTopView = null;
    target.mBusinessCedit = null;
    target.mFeTitleLin1 = null;
    target.mSearchBtn = null;
    target.mBusinessRecyclerview = null;
    target.mHomepageRefreshLayout = null;
  }
}
