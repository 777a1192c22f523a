/*
 * Binds the activity's annotated view fields: the constructor looks up each id under a root view
 * and assigns the result, and unbind sets every field back to null. findRequiredView and
 * findRequiredViewAsType throw when an id is missing or has the wrong type, so a layout lacking
 * any of these ids fails at bind time.
 */
package com.selraro.iguandian.ui.repair;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selraro.iguandian.R;
import com.selraro.iguandian.widget.GridViews;

public class RepairGetSearchActivity_ViewBinding implements Unbinder {
  private RepairGetSearchActivity target;

  public RepairGetSearchActivity_ViewBinding(RepairGetSearchActivity target) {
    // The window's decor view is used as the search root, so this must run after setContentView,
    // as onCreate does through ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public RepairGetSearchActivity_ViewBinding(RepairGetSearchActivity target, View source) {
    this.target = target;

    target.mSasdView = Utils.findRequiredView(source, R.id.sasd_view, "field 'mSasdView'");
    target.mSasd1Title1 = Utils.findRequiredViewAsType(source, R.id.sasd1_title1, "field 'mSasd1Title1'", TextView.class);
    target.mSasaGv1 = Utils.findRequiredViewAsType(source, R.id.sasa_gv1, "field 'mSasaGv1'", GridViews.class);
    target.mSasd1Title2 = Utils.findRequiredViewAsType(source, R.id.sasd1_title2, "field 'mSasd1Title2'", TextView.class);
    target.mSasaGv2 = Utils.findRequiredViewAsType(source, R.id.sasa_gv2, "field 'mSasaGv2'", GridViews.class);
    target.mSasd1Title3 = Utils.findRequiredViewAsType(source, R.id.sasd1_title3, "field 'mSasd1Title3'", TextView.class);
    target.mSasaGv3 = Utils.findRequiredViewAsType(source, R.id.sasa_gv3, "field 'mSasaGv3'", GridViews.class);
    target.mSasdTopView = Utils.findRequiredView(source, R.id.sasd_top_view, "field 'mSasdTopView'");
  }

  @Override
  public void unbind() {
    RepairGetSearchActivity target = this.target;
    // target is cleared first, so unbind works once and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSasdView = null;
    target.mSasd1Title1 = null;
    target.mSasaGv1 = null;
    target.mSasd1Title2 = null;
    target.mSasaGv2 = null;
    target.mSasd1Title3 = null;
    target.mSasaGv3 = null;
    target.mSasdTopView = null;
  }
}
