/*
 * Binds UserInfoActivity's views into its fields and sends clicks on six of them to the activity's
 * onViewClicked handlers, using ButterKnife's helpers. The constructor looks up each required view
 * under the source view and casts it into the target field. It keeps the raw view in a private
 * field and attaches a debouncing click listener. unbind reverses all of this: it clears the
 * target fields, removes every listener and drops the kept views. It may be called only once.
 */
package com.selraro.iguandian.ui.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selraro.iguandian.R;
import com.selraro.iguandian.widget.RoundImageView;

public class UserInfoActivity_ViewBinding implements Unbinder {
  private UserInfoActivity target;

  /**
   * The six private view fields exist only so unbind can detach their click listeners later.
   */
  private View infoBtnView;

  private View mineImgView;

  private View mineImgTextView;

  private View infoUnbindWxView;

  private View infoModifyPwdView;

  private View infoZhuxiaoView;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set before this binding is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted text names the field in that error.
    target.mInfoName = Utils.findRequiredViewAsType(source, R.id.info_name, "field 'mInfoName'", TextView.class);
    target.mInfoAddress = Utils.findRequiredViewAsType(source, R.id.info_address, "field 'mInfoAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.info_btn, "field 'mInfoBtn' and method 'onViewClicked'");
    target.mInfoBtn = Utils.castView(view, R.id.info_btn, "field 'mInfoBtn'", TextView.class);
    infoBtnView = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so a fast
    // double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view so the shared onViewClicked can tell the buttons apart by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_img, "field 'mMineImg' and method 'onViewClicked'");
    target.mMineImg = Utils.castView(view, R.id.mine_img, "field 'mMineImg'", RoundImageView.class);
    mineImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_img_text, "field 'mMineImgText' and method 'onViewClicked'");
    target.mMineImgText = Utils.castView(view, R.id.mine_img_text, "field 'mMineImgText'", TextView.class);
    mineImgTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.info_unbind_wx, "field 'mInfoUnbindWx' and method 'onViewClicked'");
    target.mInfoUnbindWx = Utils.castView(view, R.id.info_unbind_wx, "field 'mInfoUnbindWx'", LinearLayout.class);
    infoUnbindWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other five listeners, this one calls the no-argument onViewClicked overload,
        // so the info_unbind_wx row is handled without receiving the view.
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.info_modify_pwd, "field 'mInfoModifyPwd' and method 'onViewClicked'");
    target.mInfoModifyPwd = Utils.castView(view, R.id.info_modify_pwd, "field 'mInfoModifyPwd'", LinearLayout.class);
    infoModifyPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.info_zhuxiao, "field 'mInfoZhuxiao' and method 'onViewClicked'");
    target.mInfoZhuxiao = Utils.castView(view, R.id.info_zhuxiao, "field 'mInfoZhuxiao'", LinearLayout.class);
    infoZhuxiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoActivity target = this.target;
    // A second unbind fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's view references, and they must not be used after
    // unbinding.
    target.mInfoName = null;
    target.mInfoAddress = null;
    target.mInfoBtn = null;
    target.mMineImg = null;
    target.mMineImgText = null;
    target.mInfoUnbindWx = null;
    target.mInfoModifyPwd = null;
    target.mInfoZhuxiao = null;

    // Each anonymous listener captures the target activity, so removing them keeps the views from
    // holding onto it.
    infoBtnView.setOnClickListener(null);
    infoBtnView = null;
    mineImgView.setOnClickListener(null);
    mineImgView = null;
    mineImgTextView.setOnClickListener(null);
    mineImgTextView = null;
    infoUnbindWxView.setOnClickListener(null);
    infoUnbindWxView = null;
    infoModifyPwdView.setOnClickListener(null);
    infoModifyPwdView = null;
    infoZhuxiaoView.setOnClickListener(null);
    infoZhuxiaoView = null;
  }
}
