/*
 * Binds the alarm screen's views into fields of an AlarmMesActivity and later clears them. The
 * constructor searches a source view for each id and stores the result on the target, and unbind
 * nulls the same fields. The two lists must therefore stay in step whenever a view is added or
 * removed. The constructor runs first, and unbind may run only once after it.
 */
package com.selraro.iguandian.ui.alarm;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.selraro.iguandian.R;

public class AlarmMesActivity_ViewBinding implements Unbinder {
  private AlarmMesActivity target;

  /**
   * Uses the window's decor view as the search root, so it must be called after the activity's
   * content view is set, or the lookups find nothing.
   */
  public AlarmMesActivity_ViewBinding(AlarmMesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every id is searched under source. A missing id, or a view of another class than the one
   * given, makes the lookup throw, and the quoted field text names the field in the message.
   */
  public AlarmMesActivity_ViewBinding(AlarmMesActivity target, View source) {
    this.target = target;

    // This is the only field kept as a plain View; every other lookup is cast to the class passed
    // as the last argument.
    target.mAarTopView = Utils.findRequiredView(source, R.id.aar_top_view, "field 'mAarTopView'");
    target.mTitleLeft = Utils.findRequiredViewAsType(source, R.id.title_left, "field 'mTitleLeft'", LinearLayout.class);
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
    target.mTab10 = Utils.findRequiredViewAsType(source, R.id.tab1_0, "field 'mTab10'", TextView.class);
    target.mTab11 = Utils.findRequiredViewAsType(source, R.id.tab1_1, "field 'mTab11'", TextView.class);
    target.mTab12 = Utils.findRequiredViewAsType(source, R.id.tab1_2, "field 'mTab12'", TextView.class);
    target.mTab13 = Utils.findRequiredViewAsType(source, R.id.tab1_3, "field 'mTab13'", TextView.class);
    target.mTab14 = Utils.findRequiredViewAsType(source, R.id.tab1_4, "field 'mTab14'", TextView.class);
    target.mTab15 = Utils.findRequiredViewAsType(source, R.id.tab1_5, "field 'mTab15'", TextView.class);
    target.mTab16 = Utils.findRequiredViewAsType(source, R.id.tab1_6, "field 'mTab16'", TextView.class);
    target.mTab17 = Utils.findRequiredViewAsType(source, R.id.tab1_7, "field 'mTab17'", TextView.class);
    target.mTab18 = Utils.findRequiredViewAsType(source, R.id.tab1_8, "field 'mTab18'", TextView.class);
    target.mTab1Lin = Utils.findRequiredViewAsType(source, R.id.tab1_lin, "field 'mTab1Lin'", LinearLayout.class);
    target.mTab20 = Utils.findRequiredViewAsType(source, R.id.tab2_0, "field 'mTab20'", TextView.class);
    target.mTab21 = Utils.findRequiredViewAsType(source, R.id.tab2_1, "field 'mTab21'", TextView.class);
    target.mTab22 = Utils.findRequiredViewAsType(source, R.id.tab2_2, "field 'mTab22'", TextView.class);
    target.mTab23 = Utils.findRequiredViewAsType(source, R.id.tab2_3, "field 'mTab23'", TextView.class);
    target.mTab2Lin = Utils.findRequiredViewAsType(source, R.id.tab2_lin, "field 'mTab2Lin'", LinearLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mAaBtn = Utils.findRequiredViewAsType(source, R.id.aa_btn, "field 'mAaBtn'", TextView.class);
    target.mLoginBtnLin = Utils.findRequiredViewAsType(source, R.id.login_btn_lin, "field 'mLoginBtnLin'", LinearLayout.class);
    target.mTab24 = Utils.findRequiredViewAsType(source, R.id.tab2_4, "field 'mTab24'", TextView.class);
    target.mTab24Lin = Utils.findRequiredViewAsType(source, R.id.tab2_4_lin, "field 'mTab24Lin'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is cleared before the views are nulled, so a
    // second unbind sees null and throws instead of running again.
    AlarmMesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAarTopView = null;
    target.mTitleLeft = null;
    target.mTxtTitle = null;
    target.mTab10 = null;
    target.mTab11 = null;
    target.mTab12 = null;
    target.mTab13 = null;
    target.mTab14 = null;
    target.mTab15 = null;
    target.mTab16 = null;
    target.mTab17 = null;
    target.mTab18 = null;
    target.mTab1Lin = null;
    target.mTab20 = null;
    target.mTab21 = null;
    target.mTab22 = null;
    target.mTab23 = null;
    target.mTab2Lin = null;
    target.mRefreshLayout = null;
    target.mAaBtn = null;
    target.mLoginBtnLin = null;
    target.mTab24 = null;
    target.mTab24Lin = null;
  }
}
