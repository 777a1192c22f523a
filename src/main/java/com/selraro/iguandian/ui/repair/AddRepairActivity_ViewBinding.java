/*
 * Copies thirteen views from the AddRepairActivity layout into the activity's fields and clears
 * them again on unbind. It registers no click listeners, so unbinding only has to null fields.
 */
package com.selraro.iguandian.ui.repair;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selraro.iguandian.R;
import com.selraro.iguandian.widget.ClearEditTextAuto;

public class AddRepairActivity_ViewBinding implements Unbinder {
  private AddRepairActivity target;

  /**
   * Uses the window's decor view as the search root, so any view anywhere in the activity's
   * content can be found.
   */
  public AddRepairActivity_ViewBinding(AddRepairActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required: a missing id, or a view that is not of the requested class, makes the
   * binding throw with the quoted field name in the message. The activity therefore cannot run
   * with a half-bound set of fields.
   */
  public AddRepairActivity_ViewBinding(AddRepairActivity target, View source) {
    this.target = target;

    target.mAarTopView = Utils.findRequiredView(source, R.id.aar_top_view, "field 'mAarTopView'");
    target.mTitleLeft = Utils.findRequiredViewAsType(source, R.id.title_left, "field 'mTitleLeft'", LinearLayout.class);
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
    target.mAddText1 = Utils.findRequiredViewAsType(source, R.id.add_text1, "field 'mAddText1'", TextView.class);
    target.mAddFeedbackEdit = Utils.findRequiredViewAsType(source, R.id.add_feedback_edit, "field 'mAddFeedbackEdit'", EditText.class);
    target.mAddFeedbackSize = Utils.findRequiredViewAsType(source, R.id.add_feedback_size, "field 'mAddFeedbackSize'", TextView.class);
    target.mLoginBtn = Utils.findRequiredViewAsType(source, R.id.login_btn, "field 'mLoginBtn'", TextView.class);
    target.mLoginBtnLin = Utils.findRequiredViewAsType(source, R.id.login_btn_lin, "field 'mLoginBtnLin'", LinearLayout.class);
    target.mAarRepairsource = Utils.findRequiredViewAsType(source, R.id.aar_repairsource, "field 'mAarRepairsource'", TextView.class);
    target.mAar3 = Utils.findRequiredViewAsType(source, R.id.aar_3, "field 'mAar3'", TextView.class);
    target.mAar4 = Utils.findRequiredViewAsType(source, R.id.aar_4, "field 'mAar4'", ClearEditTextAuto.class);
    target.mAar5 = Utils.findRequiredViewAsType(source, R.id.aar_5, "field 'mAar5'", ClearEditTextAuto.class);
    target.mAar6 = Utils.findRequiredViewAsType(source, R.id.aar_6, "field 'mAar6'", ClearEditTextAuto.class);
  }

  @Override
  public void unbind() {
    AddRepairActivity target = this.target;
    // A second unbind on the same binding fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so this binding no longer
    // holds the activity.
    this.target = null;

    target.mAarTopView = null;
    target.mTitleLeft = null;
    target.mTxtTitle = null;
    target.mAddText1 = null;
    target.mAddFeedbackEdit = null;
    target.mAddFeedbackSize = null;
    target.mLoginBtn = null;
    target.mLoginBtnLin = null;
    target.mAarRepairsource = null;
    target.mAar3 = null;
    target.mAar4 = null;
    target.mAar5 = null;
    target.mAar6 = null;
  }
}
