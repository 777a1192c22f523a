/*
 * Connects each bound view field of AddPatrolActivity to its view by resource id and clears the
 * fields again on unbind. The one-argument constructor uses the activity's window decor view as
 * the root for the lookups, so setContentView must have run first. ButterKnife's findRequired
 * helpers throw if an id is missing or the view has an unexpected type. The field-name strings are
 * used only in those error messages.
 */
package com.selraro.iguandian.ui.patrol;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selraro.iguandian.R;
import com.selraro.iguandian.widget.ClearEditTextAuto;

public class AddPatrolActivity_ViewBinding implements Unbinder {
  private AddPatrolActivity target;

  public AddPatrolActivity_ViewBinding(AddPatrolActivity target) {
    // Delegates to the two-argument constructor using the whole window as the search root.
    this(target, target.getWindow().getDecorView());
  }

  public AddPatrolActivity_ViewBinding(AddPatrolActivity target, View source) {
    this.target = target;

    // mAarTopView is declared as a plain View, so no type check is requested for it.
    target.mAarTopView = Utils.findRequiredView(source, R.id.aar_top_view, "field 'mAarTopView'");
    target.mTitleLeft = Utils.findRequiredViewAsType(source, R.id.title_left, "field 'mTitleLeft'", LinearLayout.class);
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
    target.mAddText1 = Utils.findRequiredViewAsType(source, R.id.add_text1, "field 'mAddText1'", TextView.class);
    target.mAapText2 = Utils.findRequiredViewAsType(source, R.id.aap_text2, "field 'mAapText2'", ClearEditTextAuto.class);
    target.mAapText3 = Utils.findRequiredViewAsType(source, R.id.aap_text3, "field 'mAapText3'", ClearEditTextAuto.class);
    target.mAar4 = Utils.findRequiredViewAsType(source, R.id.aar_4, "field 'mAar4'", ClearEditTextAuto.class);
    target.mAapText5 = Utils.findRequiredViewAsType(source, R.id.aap_text5, "field 'mAapText5'", TextView.class);
    target.mAapText6 = Utils.findRequiredViewAsType(source, R.id.aap_text6, "field 'mAapText6'", TextView.class);
    target.mAapText7 = Utils.findRequiredViewAsType(source, R.id.aap_text7, "field 'mAapText7'", ClearEditTextAuto.class);
    target.mAapText8 = Utils.findRequiredViewAsType(source, R.id.aap_text8, "field 'mAapText8'", TextView.class);
    target.mAddFeedbackEdit = Utils.findRequiredViewAsType(source, R.id.add_feedback_edit, "field 'mAddFeedbackEdit'", EditText.class);
    target.mAddFeedbackSize = Utils.findRequiredViewAsType(source, R.id.add_feedback_size, "field 'mAddFeedbackSize'", TextView.class);
    target.mLoginBtn = Utils.findRequiredViewAsType(source, R.id.login_btn, "field 'mLoginBtn'", TextView.class);
    target.mLoginBtnLin = Utils.findRequiredViewAsType(source, R.id.login_btn_lin, "field 'mLoginBtnLin'", LinearLayout.class);
    target.mAapText8Lin = Utils.findRequiredViewAsType(source, R.id.aap_text8_lin, "field 'mAapText8Lin'", LinearLayout.class);
    target.mAapText81 = Utils.findRequiredViewAsType(source, R.id.aap_text8_1, "field 'mAapText81'", TextView.class);
    target.mAapText82 = Utils.findRequiredViewAsType(source, R.id.aap_text8_2, "field 'mAapText82'", TextView.class);
    target.mAapText83 = Utils.findRequiredViewAsType(source, R.id.aap_text8_3, "field 'mAapText83'", TextView.class);
    target.mAapText84 = Utils.findRequiredViewAsType(source, R.id.aap_text8_4, "field 'mAapText84'", TextView.class);
    target.mAapText85 = Utils.findRequiredViewAsType(source, R.id.aap_text8_5, "field 'mAapText85'", TextView.class);
    target.mAapText8Max = Utils.findRequiredViewAsType(source, R.id.aap_text8_max, "field 'mAapText8Max'", TextView.class);
  }

  /**
   * Works only once: target is cleared first, so a second call throws instead of nulling fields
   * twice. Setting every field to null drops the activity's references to its views.
   */
  @Override
  public void unbind() {
    AddPatrolActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAarTopView = null;
    target.mTitleLeft = null;
    target.mTxtTitle = null;
    target.mAddText1 = null;
    target.mAapText2 = null;
    target.mAapText3 = null;
    target.mAar4 = null;
    target.mAapText5 = null;
    target.mAapText6 = null;
    target.mAapText7 = null;
    target.mAapText8 = null;
    target.mAddFeedbackEdit = null;
    target.mAddFeedbackSize = null;
    target.mLoginBtn = null;
    target.mLoginBtnLin = null;
    target.mAapText8Lin = null;
    target.mAapText81 = null;
    target.mAapText82 = null;
    target.mAapText83 = null;
    target.mAapText84 = null;
    target.mAapText85 = null;
    target.mAapText8Max = null;
  }
}
