/*
 * Looks up eight views in the layout of an EliminateGetSearchActivity by resource id and stores
 * them in that activity's fields, then sets those fields back to null on unbind. All lookups
 * happen during construction, so the layout must already be in place by then. Unbind must come
 * after construction and may run only once, because a second call throws.
 */
package com.selraro.iguandian.ui.eliminate;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selraro.iguandian.R;
import com.selraro.iguandian.widget.GridViews;

public class EliminateGetSearchActivity_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  private EliminateGetSearchActivity target;

  public EliminateGetSearchActivity_ViewBinding(EliminateGetSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EliminateGetSearchActivity_ViewBinding(EliminateGetSearchActivity target, View source) {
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
    EliminateGetSearchActivity target = this.target;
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
