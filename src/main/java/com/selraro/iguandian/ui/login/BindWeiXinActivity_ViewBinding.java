/*
 * Binds BindWeiXinActivity's views into its fields by looking each one up by resource id under a
 * root view, and clears those fields again in unbind. The constructor must run after the
 * activity's layout is set, because every lookup is required and throws if the id is missing or
 * the view has the wrong class. Each binding can be unbound only once.
 */
package com.selraro.iguandian.ui.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.selraro.iguandian.R;
import com.selraro.iguandian.widget.ClearEditTextAuto;
import com.selraro.iguandian.widget.CountDownTextView;

public class BindWeiXinActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets it to null, and that null also marks the binding
   * as already cleared.
   */
  private BindWeiXinActivity target;

  public BindWeiXinActivity_ViewBinding(BindWeiXinActivity target) {
    // Uses the window's decor view as the search root, so every id must exist somewhere in the
    // activity's inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  public BindWeiXinActivity_ViewBinding(BindWeiXinActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not an instance of the given class.
    // The quoted string names the field in that error message.
    target.mAbwxReturn = Utils.findRequiredViewAsType(source, R.id.abwx_return, "field 'mAbwxReturn'", ImageView.class);
    target.mLoginName = Utils.findRequiredViewAsType(source, R.id.login_name, "field 'mLoginName'", ClearEditTextAuto.class);
    // The form without a class argument only checks that the view exists, so these separator
    // fields are bound as plain View.
    target.mLoginXian1 = Utils.findRequiredView(source, R.id.login_xian_1, "field 'mLoginXian1'");
    target.mLoginPwd = Utils.findRequiredViewAsType(source, R.id.login_pwd, "field 'mLoginPwd'", ClearEditTextAuto.class);
    target.mLoginLookPwd = Utils.findRequiredViewAsType(source, R.id.login_look_pwd, "field 'mLoginLookPwd'", ImageView.class);
    target.mLoginXian2 = Utils.findRequiredView(source, R.id.login_xian_2, "field 'mLoginXian2'");
    target.mLoginPhone = Utils.findRequiredViewAsType(source, R.id.login_phone, "field 'mLoginPhone'", ClearEditTextAuto.class);
    target.mLoginXian3 = Utils.findRequiredView(source, R.id.login_xian_3, "field 'mLoginXian3'");
    target.mLoginCode = Utils.findRequiredViewAsType(source, R.id.login_code, "field 'mLoginCode'", ClearEditTextAuto.class);
    target.mLoginGeiCode = Utils.findRequiredViewAsType(source, R.id.login_gei_code, "field 'mLoginGeiCode'", CountDownTextView.class);
    target.mLoginXian4 = Utils.findRequiredView(source, R.id.login_xian_4, "field 'mLoginXian4'");
    target.mLoginYuan = Utils.findRequiredViewAsType(source, R.id.login_yuan, "field 'mLoginYuan'", ImageView.class);
    target.mLoginYuanText = Utils.findRequiredViewAsType(source, R.id.login_yuan_text, "field 'mLoginYuanText'", TextView.class);
    target.mLoginXieyi = Utils.findRequiredViewAsType(source, R.id.login_xieyi, "field 'mLoginXieyi'", TextView.class);
    target.mLoginYinsi = Utils.findRequiredViewAsType(source, R.id.login_yinsi, "field 'mLoginYinsi'", TextView.class);
    target.mLoginBtn = Utils.findRequiredViewAsType(source, R.id.login_btn, "field 'mLoginBtn'", TextView.class);
    target.mLoginBtnLin = Utils.findRequiredViewAsType(source, R.id.login_btn_lin, "field 'mLoginBtnLin'", LinearLayout.class);
    // The refresh layout is bound last, but the lookups do not depend on each other, so their
    // order does not matter.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    BindWeiXinActivity target = this.target;
    // A second call to unbind fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field drops the activity's references to the old view tree.
    target.mAbwxReturn = null;
    target.mLoginName = null;
    target.mLoginXian1 = null;
    target.mLoginPwd = null;
    target.mLoginLookPwd = null;
    target.mLoginXian2 = null;
    target.mLoginPhone = null;
    target.mLoginXian3 = null;
    target.mLoginCode = null;
    target.mLoginGeiCode = null;
    target.mLoginXian4 = null;
    target.mLoginYuan = null;
    target.mLoginYuanText = null;
    target.mLoginXieyi = null;
    target.mLoginYinsi = null;
    target.mLoginBtn = null;
    target.mLoginBtnLin = null;
    target.mRefreshLayout = null;
  }
}
