/*
 * Binds AddFeedbackActivity's five view fields by id and wires the submit button's click to
 * onViewClicked through a debouncing listener, which drops clicks that come in quick succession.
 * The button's view is kept in its own field so that unbind can detach the listener after nulling
 * the activity's fields. Like the other bindings, a second unbind throws.
 */
package com.selraro.iguandian.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.selraro.iguandian.R;
import com.selraro.iguandian.widget.GridViews;

public class AddFeedbackActivity_ViewBinding implements Unbinder {
  private AddFeedbackActivity target;

  private View forgotPwdBtnView;

  public AddFeedbackActivity_ViewBinding(AddFeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddFeedbackActivity_ViewBinding(final AddFeedbackActivity target, View source) {
    this.target = target;

    target.mAddFeedbackEdit = Utils.findRequiredViewAsType(source, R.id.add_feedback_edit, "field 'mAddFeedbackEdit'", EditText.class);
    target.mAddFeedbackSize = Utils.findRequiredViewAsType(source, R.id.add_feedback_size, "field 'mAddFeedbackSize'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    View view;
    // The error description names both the field and the method because this one view serves both.
    view = Utils.findRequiredView(source, R.id.forgot_pwd_btn, "field 'mForgotPwdBtn' and method 'onViewClicked'");
    target.mForgotPwdBtn = Utils.castView(view, R.id.forgot_pwd_btn, "field 'mForgotPwdBtn'", TextView.class);
    forgotPwdBtnView = view;
    // The debouncing listener keeps a fast double tap from starting two submits.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mAafGv = Utils.findRequiredViewAsType(source, R.id.aaf_gv, "field 'mAafGv'", GridViews.class);
  }

  @Override
  public void unbind() {
    AddFeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAddFeedbackEdit = null;
    target.mAddFeedbackSize = null;
    target.mRefreshLayout = null;
    target.mForgotPwdBtn = null;
    target.mAafGv = null;

    // Removing the listener lets the view stop referencing the activity once bindings are cleared.
    forgotPwdBtnView.setOnClickListener(null);
    forgotPwdBtnView = null;
  }
}
