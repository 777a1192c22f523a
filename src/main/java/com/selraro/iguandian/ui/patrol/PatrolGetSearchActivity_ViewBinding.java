/*
 * Binds each view field of PatrolGetSearchActivity to the view with its id, and unbind later sets
 * those fields back to null.
 */
package com.selraro.iguandian.ui.patrol;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selraro.iguandian.R;
import com.selraro.iguandian.widget.GridViews;

public class PatrolGetSearchActivity_ViewBinding implements Unbinder {
  private PatrolGetSearchActivity target;

  @UiThread
  public PatrolGetSearchActivity_ViewBinding(PatrolGetSearchActivity target) {
    // The one-argument form looks views up in the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PatrolGetSearchActivity_ViewBinding(PatrolGetSearchActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id, or a view of the wrong class for the typed lookups,
    // raises an exception that names the field.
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
  @CallSuper
  public void unbind() {
    PatrolGetSearchActivity target = this.target;
    // A binder can be unbound once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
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
