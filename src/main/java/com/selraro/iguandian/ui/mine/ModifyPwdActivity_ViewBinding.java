/*
 * Binds ModifyPwdActivity's three input fields and its submit button by id and routes button
 * clicks to onViewClicked through a DebouncingOnClickListener, which drops clicks that arrive too
 * close together. unbind sets every field to null and detaches the click listener; calling it a
 * second time throws IllegalStateException.
 */
package com.selraro.iguandian.ui.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selraro.iguandian.R;
import com.selraro.iguandian.widget.ClearEditTextAuto;

public class ModifyPwdActivity_ViewBinding implements Unbinder {
  private ModifyPwdActivity target;

  /**
   * Kept so that unbind can remove the click listener after the activity's own field has been
   * cleared.
   */
  private View forgotPwdBtnView;

  public ModifyPwdActivity_ViewBinding(ModifyPwdActivity target) {
    // Searches the window decor view, so the content layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ModifyPwdActivity_ViewBinding(final ModifyPwdActivity target, View source) {
    this.target = target;

    View view;
    target.mForgotPwdOld = Utils.findRequiredViewAsType(source, R.id.forgot_pwd_old, "field 'mForgotPwdOld'", ClearEditTextAuto.class);
    target.mForgotPwdNew1 = Utils.findRequiredViewAsType(source, R.id.forgot_pwd_new1, "field 'mForgotPwdNew1'", ClearEditTextAuto.class);
    target.mForgotPwdNew2 = Utils.findRequiredViewAsType(source, R.id.forgot_pwd_new2, "field 'mForgotPwdNew2'", ClearEditTextAuto.class);
    view = Utils.findRequiredView(source, R.id.forgot_pwd_btn, "field 'mForgotPwdBtn' and method 'onViewClicked'");
    target.mForgotPwdBtn = Utils.castView(view, R.id.forgot_pwd_btn, "field 'mForgotPwdBtn'", TextView.class);
    forgotPwdBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ModifyPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mForgotPwdOld = null;
    target.mForgotPwdNew1 = null;
    target.mForgotPwdNew2 = null;
    target.mForgotPwdBtn = null;

    forgotPwdBtnView.setOnClickListener(null);
    forgotPwdBtnView = null;
  }
}
