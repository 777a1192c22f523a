/*
 * Wires the login screen's views into fields of a LoginActivity, routes their taps to its
 * onViewClicked handlers, and undoes both on unbind. The constructor finds each view by id under a
 * root view, casts it to the field's type and stores it on the target. Ten of those views also get
 * a debouncing click listener and are kept in this object's own fields. unbind may run only once
 * after construction, because it clears both the target and those listener views.
 */
package com.selraro.iguandian.ui.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.selraro.iguandian.R;
import com.selraro.iguandian.widget.ClearEditTextAuto;
import com.selraro.iguandian.widget.CountDownTextView;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Activity that the fields are written into. unbind sets this to null, and a second unbind call
   * detects that null.
   */
  private LoginActivity target;

  /**
   * These views are held only so unbind can detach the click listeners it set. Each listener
   * captures the target activity.
   */
  private View mAlLoginView;

  private View mForgotPwdView;

  private View mYuanView;

  private View mYuanTextView;

  private View mXieyiView;

  private View mYinsiView;

  private View mLoginBtnView;

  private View mCheckView;

  private View mWxView;

  private View mGeiCodeView;

  /**
   * Uses the window's decor view as the search root, so every id must exist in the activity's
   * content. Call this only after the activity's layout has been set.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if the id is absent, naming the field and
    // method from this description string. castView then throws if the view found is not an
    // ImageView.
    view = Utils.findRequiredView(source, R.id.al_login, "field 'mAlLogin' and method 'onViewClicked'");
    target.mAlLogin = Utils.castView(view, R.id.al_login, "field 'mAlLogin'", ImageView.class);
    mAlLoginView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Unlike the other listeners, this one calls the no-argument onViewClicked, so the tapped
        // view is not passed on.
        target.onViewClicked();
      }
    });
    // Fields with no click handler are looked up and cast in one call. mLoginXian1 and mLoginXian2
    // are kept as plain View, so no cast is applied to them.
    target.mLoginName = Utils.findRequiredViewAsType(source, R.id.login_name, "field 'mLoginName'", ClearEditTextAuto.class);
    target.mLoginXian1 = Utils.findRequiredView(source, R.id.login_xian_1, "field 'mLoginXian1'");
    target.mLoginPwd = Utils.findRequiredViewAsType(source, R.id.login_pwd, "field 'mLoginPwd'", ClearEditTextAuto.class);
    target.mLoginLookPwd = Utils.findRequiredViewAsType(source, R.id.login_look_pwd, "field 'mLoginLookPwd'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.login_forgot_pwd, "field 'mLoginForgotPwd' and method 'onViewClicked'");
    target.mLoginForgotPwd = Utils.castView(view, R.id.login_forgot_pwd, "field 'mLoginForgotPwd'", TextView.class);
    mForgotPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Passes the clicked view, so a single onViewClicked(View) serves all nine sources that
        // use this form.
        target.onViewClicked(clicked);
      }
    });
    target.mLoginXian2 = Utils.findRequiredView(source, R.id.login_xian_2, "field 'mLoginXian2'");
    view = Utils.findRequiredView(source, R.id.login_yuan, "field 'mLoginYuan' and method 'onViewClicked'");
    target.mLoginYuan = Utils.castView(view, R.id.login_yuan, "field 'mLoginYuan'", ImageView.class);
    mYuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_yuan_text, "field 'mLoginYuanText' and method 'onViewClicked'");
    target.mLoginYuanText = Utils.castView(view, R.id.login_yuan_text, "field 'mLoginYuanText'", TextView.class);
    mYuanTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_xieyi, "field 'mLoginXieyi' and method 'onViewClicked'");
    target.mLoginXieyi = Utils.castView(view, R.id.login_xieyi, "field 'mLoginXieyi'", TextView.class);
    mXieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_yinsi, "field 'mLoginYinsi' and method 'onViewClicked'");
    target.mLoginYinsi = Utils.castView(view, R.id.login_yinsi, "field 'mLoginYinsi'", TextView.class);
    mYinsiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'mLoginBtn' and method 'onViewClicked'");
    target.mLoginBtn = Utils.castView(view, R.id.login_btn, "field 'mLoginBtn'", TextView.class);
    mLoginBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mLoginBtnLin = Utils.findRequiredViewAsType(source, R.id.login_btn_lin, "field 'mLoginBtnLin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.login_check, "field 'mLoginCheck' and method 'onViewClicked'");
    target.mLoginCheck = Utils.castView(view, R.id.login_check, "field 'mLoginCheck'", TextView.class);
    mCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_wx, "field 'mLoginWx' and method 'onViewClicked'");
    target.mLoginWx = Utils.castView(view, R.id.login_wx, "field 'mLoginWx'", ImageView.class);
    mWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.login_gei_code, "field 'mLoginGeiCode' and method 'onViewClicked'");
    // mLoginGeiCode must be a CountDownTextView. A layout with any other type at this id fails
    // here when binding.
    target.mLoginGeiCode = Utils.castView(view, R.id.login_gei_code, "field 'mLoginGeiCode'", CountDownTextView.class);
    mGeiCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the target into a local before clearing the field, so the rest of the method can
    // still null the activity's view fields.
    LoginActivity target = this.target;
    // On a second unbind the target is already null, so this throws instead of touching the views
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to every bound view, including the ones that never had a
    // listener.
    target.mAlLogin = null;
    target.mLoginName = null;
    target.mLoginXian1 = null;
    target.mLoginPwd = null;
    target.mLoginLookPwd = null;
    target.mLoginForgotPwd = null;
    target.mLoginXian2 = null;
    target.mLoginYuan = null;
    target.mLoginYuanText = null;
    target.mLoginXieyi = null;
    target.mLoginYinsi = null;
    target.mLoginBtn = null;
    target.mLoginBtnLin = null;
    target.mLoginCheck = null;
    target.mLoginWx = null;
    target.mRefreshLayout = null;
    target.mLoginGeiCode = null;

    // Removes each listener before dropping its view, because every anonymous listener holds the
    // activity. The order of these pairs does not matter.
    mAlLoginView.setOnClickListener(null);
    mAlLoginView = null;
    mForgotPwdView.setOnClickListener(null);
    mForgotPwdView = null;
    mYuanView.setOnClickListener(null);
    mYuanView = null;
    mYuanTextView.setOnClickListener(null);
    mYuanTextView = null;
    mXieyiView.setOnClickListener(null);
    mXieyiView = null;
    mYinsiView.setOnClickListener(null);
    mYinsiView = null;
    mLoginBtnView.setOnClickListener(null);
    mLoginBtnView = null;
    mCheckView.setOnClickListener(null);
    mCheckView = null;
    mWxView.setOnClickListener(null);
    mWxView = null;
    mGeiCodeView.setOnClickListener(null);
    mGeiCodeView = null;
  }
}
