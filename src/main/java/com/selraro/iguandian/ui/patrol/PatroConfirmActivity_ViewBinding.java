/*
 * Binds the confirm screen's six views, among them the title bar, signature container and the
 * clear and OK buttons, and nulls them on unbind.
 */
package com.selraro.iguandian.ui.patrol;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selraro.iguandian.R;

public class PatroConfirmActivity_ViewBinding implements Unbinder {
  private PatroConfirmActivity target;

  @UiThread
  public PatroConfirmActivity_ViewBinding(PatroConfirmActivity target) {
    // The one-argument form looks views up in the window's decor view, so it only finds them after
    // setContentView has run, as ButterKnife.bind(this) in onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PatroConfirmActivity_ViewBinding(PatroConfirmActivity target, View source) {
    this.target = target;

    // The top spacer is bound as a plain View, so any view type with this id is accepted; the
    // other five must match their declared types or binding throws.
    target.mAarTopView = Utils.findRequiredView(source, R.id.aar_top_view, "field 'mAarTopView'");
    target.mTitleLeft = Utils.findRequiredViewAsType(source, R.id.title_left, "field 'mTitleLeft'", LinearLayout.class);
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
    target.lineOathLin = Utils.findRequiredViewAsType(source, R.id.aa_linpathview, "field 'lineOathLin'", LinearLayout.class);
    target.mAaColose = Utils.findRequiredViewAsType(source, R.id.aa_colose, "field 'mAaColose'", TextView.class);
    target.mAaOk = Utils.findRequiredViewAsType(source, R.id.aa_ok, "field 'mAaOk'", TextView.class);
  }

  @Override
  public void unbind() {
    PatroConfirmActivity target = this.target;
    // Unbinding twice throws, since target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAarTopView = null;
    target.mTitleLeft = null;
    target.mTxtTitle = null;
    target.lineOathLin = null;
    target.mAaColose = null;
    target.mAaOk = null;
  }
}
