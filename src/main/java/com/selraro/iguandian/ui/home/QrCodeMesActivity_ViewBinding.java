/*
 * ButterKnife binder for QrCodeMesActivity. The constructor looks up every labelled view, the
 * three row containers and the refresh layout by id and assigns them to the activity's fields.
 * unbind clears each of those fields again. Both methods must list the same fields, so a view
 * added to the activity needs an entry in each.
 */
package com.selraro.iguandian.ui.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.selraro.iguandian.R;

public class QrCodeMesActivity_ViewBinding implements Unbinder {
  private QrCodeMesActivity target;

  public QrCodeMesActivity_ViewBinding(QrCodeMesActivity target) {
    // Uses the window's decor view as the lookup root when no source view is given.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup fails with the quoted field name if the layout lacks that id or holds a view of
   * another type, so a layout missing any of these views fails when the activity binds it.
   */
  public QrCodeMesActivity_ViewBinding(QrCodeMesActivity target, View source) {
    this.target = target;

    // Only the spacer is looked up as a plain View, because the activity needs no more than its
    // layout parameters.
    target.mAarTopView = Utils.findRequiredView(source, R.id.aar_top_view, "field 'mAarTopView'");
    target.mTitleLeft = Utils.findRequiredViewAsType(source, R.id.title_left, "field 'mTitleLeft'", LinearLayout.class);
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
    target.mTab11 = Utils.findRequiredViewAsType(source, R.id.tab1_1, "field 'mTab11'", TextView.class);
    target.mTab12 = Utils.findRequiredViewAsType(source, R.id.tab1_2, "field 'mTab12'", TextView.class);
    target.mTab13 = Utils.findRequiredViewAsType(source, R.id.tab1_3, "field 'mTab13'", TextView.class);
    target.mTab1Lin = Utils.findRequiredViewAsType(source, R.id.tab1_lin, "field 'mTab1Lin'", LinearLayout.class);
    target.mTab21 = Utils.findRequiredViewAsType(source, R.id.tab2_1, "field 'mTab21'", TextView.class);
    target.mTab22 = Utils.findRequiredViewAsType(source, R.id.tab2_2, "field 'mTab22'", TextView.class);
    target.mTab23 = Utils.findRequiredViewAsType(source, R.id.tab2_3, "field 'mTab23'", TextView.class);
    target.mTab24 = Utils.findRequiredViewAsType(source, R.id.tab2_4, "field 'mTab24'", TextView.class);
    target.mTab2Lin = Utils.findRequiredViewAsType(source, R.id.tab2_lin, "field 'mTab2Lin'", LinearLayout.class);
    target.mTab31 = Utils.findRequiredViewAsType(source, R.id.tab3_1, "field 'mTab31'", TextView.class);
    target.mTab32 = Utils.findRequiredViewAsType(source, R.id.tab3_2, "field 'mTab32'", TextView.class);
    target.mTab3Lin = Utils.findRequiredViewAsType(source, R.id.tab3_lin, "field 'mTab3Lin'", LinearLayout.class);
    // The refresh layout is bound here even though initData never uses it.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    QrCodeMesActivity target = this.target;
    // Guards against a second unbind: target is nulled below, so a repeated call throws rather
    // than clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the activity's views be released once the binding is undone.
    target.mAarTopView = null;
    target.mTitleLeft = null;
    target.mTxtTitle = null;
    target.mTab11 = null;
    target.mTab12 = null;
    target.mTab13 = null;
    target.mTab1Lin = null;
    target.mTab21 = null;
    target.mTab22 = null;
    target.mTab23 = null;
    target.mTab24 = null;
    target.mTab2Lin = null;
    target.mTab31 = null;
    target.mTab32 = null;
    target.mTab3Lin = null;
    target.mRefreshLayout = null;
  }
}
