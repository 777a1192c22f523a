/*
 * Finds SendRepairActivity's eight views by resource id, assigns them to its fields, and sends
 * clicks on asr_text1 and asr_text2 through debounced listeners to onViewClicked. Those two views
 * are kept here so unbind can detach their listeners. unbind also nulls the fields and throws if
 * called a second time.
 */
package com.selraro.iguandian.ui.repair;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selraro.iguandian.R;
import com.selraro.iguandian.widget.ClearEditTextAuto;

public class SendRepairActivity_ViewBinding implements Unbinder {
  private SendRepairActivity target;

  private View asrText1ClickView;

  private View asrText2ClickView;

  /**
   * Searches the window's decor view; the content layout must already be set, or the required
   * lookups throw.
   */
  public SendRepairActivity_ViewBinding(SendRepairActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SendRepairActivity_ViewBinding(final SendRepairActivity target, View source) {
    this.target = target;

    View view;
    target.mAarTopView = Utils.findRequiredView(source, R.id.aar_top_view, "field 'mAarTopView'");
    target.mTitleLeft = Utils.findRequiredViewAsType(source, R.id.title_left, "field 'mTitleLeft'", LinearLayout.class);
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
    // Both selection texts are typed fields and click sources, so the found view is cast for the
    // field and also kept to receive the listener.
    view = Utils.findRequiredView(source, R.id.asr_text1, "field 'mAsrText1' and method 'onViewClicked'");
    target.mAsrText1 = Utils.castView(view, R.id.asr_text1, "field 'mAsrText1'", TextView.class);
    asrText1ClickView = view;
    // Debounced, so a quick double tap opens the picker once instead of starting it twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.asr_text2, "field 'mAsrText2' and method 'onViewClicked'");
    target.mAsrText2 = Utils.castView(view, R.id.asr_text2, "field 'mAsrText2'", TextView.class);
    asrText2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A typed lookup, so a layout view of another class fails here rather than at the first
    // setText.
    target.mAsrText3 = Utils.findRequiredViewAsType(source, R.id.asr_text3, "field 'mAsrText3'", ClearEditTextAuto.class);
    target.mLoginBtn = Utils.findRequiredViewAsType(source, R.id.login_btn, "field 'mLoginBtn'", TextView.class);
    target.mLoginBtnLin = Utils.findRequiredViewAsType(source, R.id.login_btn_lin, "field 'mLoginBtnLin'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SendRepairActivity target = this.target;
    // The target is nulled on the first call, so a repeat unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAarTopView = null;
    target.mTitleLeft = null;
    target.mTxtTitle = null;
    target.mAsrText1 = null;
    target.mAsrText2 = null;
    target.mAsrText3 = null;
    target.mLoginBtn = null;
    target.mLoginBtnLin = null;

    // The listeners capture target, so removing them keeps the views from holding the activity
    // after unbind.
    asrText1ClickView.setOnClickListener(null);
    asrText1ClickView = null;
    asrText2ClickView.setOnClickListener(null);
    asrText2ClickView = null;
  }
}
