/*
 * Connects the views of AlarmGetSearchActivity to its annotated fields. The constructor looks up
 * each required id under a root view and assigns it directly to the package-private field.
 * unbind() clears those fields and the reference to the activity, and it may run only once.
 */
package com.selraro.iguandian.ui.alarm;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selraro.iguandian.R;
import com.selraro.iguandian.widget.GridViews;

public class AlarmGetSearchActivity_ViewBinding implements Unbinder {
  private AlarmGetSearchActivity target;

  public AlarmGetSearchActivity_ViewBinding(AlarmGetSearchActivity target) {
    // Uses the window's decor view as the root, so the lookups cover the whole layout.
    this(target, target.getWindow().getDecorView());
  }

  public AlarmGetSearchActivity_ViewBinding(AlarmGetSearchActivity target, View source) {
    this.target = target;

    // The findRequired lookups throw when an id is absent, or has the wrong type for the AsType
    // form. The quoted field name appears in that error.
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
    AlarmGetSearchActivity target = this.target;
    // A second unbind throws. Clearing target first means the binding no longer refers to the
    // activity.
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
