/*
 * Binds ForgotPwdActivity's input fields and buttons from its view tree and routes taps on the
 * code and submit buttons to the activity's onViewClicked. The two clickable views are also kept
 * in fields, so unbind can detach their listeners after it nulls the activity's fields.
 */
package com.selraro.iguandian.ui.login;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selraro.iguandian.R;
import com.selraro.iguandian.widget.ClearEditTextAuto;
import com.selraro.iguandian.widget.CountDownTextView;

public class ForgotPwdActivity_ViewBinding implements Unbinder {
  private ForgotPwdActivity target;

  /**
   * Held only so unbind can remove the click listener from this view.
   */
  private View forgotPwdGeiCodeView;

  private View forgotPwdBtnView;

  public ForgotPwdActivity_ViewBinding(ForgotPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForgotPwdActivity_ViewBinding(ForgotPwdActivity target, View source) {
    this.target = target;

    View view;
    target.mForgotPwdPhone = Utils.findRequiredViewAsType(source, R.id.forgot_pwd_phone, "field 'mForgotPwdPhone'", ClearEditTextAuto.class);
    target.mForgotPwdCode = Utils.findRequiredViewAsType(source, R.id.forgot_pwd_code, "field 'mForgotPwdCode'", ClearEditTextAuto.class);
    // The view is found first and then cast, so the same reference can both fill the field and
    // receive a listener. The description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.forgot_pwd_gei_code, "field 'mForgotPwdGeiCode' and method 'onViewClicked'");
    target.mForgotPwdGeiCode = Utils.castView(view, R.id.forgot_pwd_gei_code, "field 'mForgotPwdGeiCode'", CountDownTextView.class);
    forgotPwdGeiCodeView = view;
    // ButterKnife's debouncing listener ignores further clicks that arrive before the current one
    // has been posted back, so a fast double tap triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Both buttons share one handler, which tells them apart by view id.
        target.onViewClicked(clicked);
      }
    });
    target.mForgotPwdNew1 = Utils.findRequiredViewAsType(source, R.id.forgot_pwd_new1, "field 'mForgotPwdNew1'", ClearEditTextAuto.class);
    target.mForgotPwdNew2 = Utils.findRequiredViewAsType(source, R.id.forgot_pwd_new2, "field 'mForgotPwdNew2'", ClearEditTextAuto.class);
    view = Utils.findRequiredView(source, R.id.forgot_pwd_btn, "field 'mForgotPwdBtn' and method 'onViewClicked'");
    target.mForgotPwdBtn = Utils.castView(view, R.id.forgot_pwd_btn, "field 'mForgotPwdBtn'", TextView.class);
    forgotPwdBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mForgotPwdName = Utils.findRequiredViewAsType(source, R.id.forgot_pwd_name, "field 'mForgotPwdName'", ClearEditTextAuto.class);
  }

  @Override
  public void unbind() {
    ForgotPwdActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mForgotPwdPhone = null;
    target.mForgotPwdCode = null;
    target.mForgotPwdGeiCode = null;
    target.mForgotPwdNew1 = null;
    target.mForgotPwdNew2 = null;
    target.mForgotPwdBtn = null;
    target.mForgotPwdName = null;

    // Clearing the listeners releases the anonymous listeners, which hold the activity through the
    // captured target.
    forgotPwdGeiCodeView.setOnClickListener(null);
    forgotPwdGeiCodeView = null;
    forgotPwdBtnView.setOnClickListener(null);
    forgotPwdBtnView = null;
  }
}
