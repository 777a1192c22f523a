/*
 * Butter Knife binder for AlarmCheckActivity. The constructor looks up each annotated view by id,
 * assigns it into the activity's fields, and fails at once if a view is missing or has the wrong
 * type. It also wires the aa_btn click to onViewClicked through a debouncing listener. unbind()
 * reverses all of this and may run only once.
 */
package com.selraro.iguandian.ui.alarm;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.selraro.iguandian.R;

public class AlarmCheckActivity_ViewBinding implements Unbinder {
  private AlarmCheckActivity target;

  private View aaBtnView;

  public AlarmCheckActivity_ViewBinding(AlarmCheckActivity target) {
    // Binds against the window's decor view, so it must run after the activity's layout has been
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public AlarmCheckActivity_ViewBinding(final AlarmCheckActivity target, View source) {
    this.target = target;

    target.mAddFeedbackEdit = Utils.findRequiredViewAsType(source, R.id.add_feedback_edit, "field 'mAddFeedbackEdit'", EditText.class);
    target.mAddFeedbackSize = Utils.findRequiredViewAsType(source, R.id.add_feedback_size, "field 'mAddFeedbackSize'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.aa_btn, "field 'mAaBtn' and method 'onViewClicked'");
    target.mAaBtn = Utils.castView(view, R.id.aa_btn, "field 'mAaBtn'", TextView.class);
    // Kept so unbind can detach the click listener after the target's fields have been nulled.
    aaBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mLoginBtnLin = Utils.findRequiredViewAsType(source, R.id.login_btn_lin, "field 'mLoginBtnLin'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AlarmCheckActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAddFeedbackEdit = null;
    target.mAddFeedbackSize = null;
    target.mRefreshLayout = null;
    target.mAaBtn = null;
    target.mLoginBtnLin = null;

    aaBtnView.setOnClickListener(null);
    aaBtnView = null;
  }
}
