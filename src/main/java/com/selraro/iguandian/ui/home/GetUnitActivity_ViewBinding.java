/*
 * Connects a GetUnitActivity to its layout. The constructor finds eight views by id, casts each to
 * its field's type and stores it on the activity, and unbind later clears those fields. No click
 * listeners are set here, so unbind only has fields to null. unbind may run once after
 * construction.
 */
package com.selraro.iguandian.ui.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selraro.iguandian.R;
import com.selraro.iguandian.widget.ClearEditTextAuto;
import com.selraro.iguandian.widget.MyLetterView;

public class GetUnitActivity_ViewBinding implements Unbinder {
  private GetUnitActivity target;

  /**
   * Uses the window's decor view as the search root, so lookups cover the whole layout set in
   * onCreate.
   */
  public GetUnitActivity_ViewBinding(GetUnitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id or a wrong view type throws with the quoted field
   * description.
   */
  public GetUnitActivity_ViewBinding(GetUnitActivity target, View source) {
    this.target = target;

    target.mFaTopView = Utils.findRequiredView(source, R.id.fa_top_view, "field 'mFaTopView'");
    target.mBusinessCedit = Utils.findRequiredViewAsType(source, R.id.business_cedit, "field 'mBusinessCedit'", ClearEditTextAuto.class);
    target.mFeTitleLin1 = Utils.findRequiredViewAsType(source, R.id.fe_title_lin1, "field 'mFeTitleLin1'", LinearLayout.class);
    target.mSearchBtn = Utils.findRequiredViewAsType(source, R.id.search_btn, "field 'mSearchBtn'", TextView.class);
    target.mCityListview = Utils.findRequiredViewAsType(source, R.id.city_listview, "field 'mCityListview'", RecyclerView.class);
    target.mCityTvDialog = Utils.findRequiredViewAsType(source, R.id.city_tv_dialog, "field 'mCityTvDialog'", TextView.class);
    target.mCityMyLetterview = Utils.findRequiredViewAsType(source, R.id.city_my_letterview, "field 'mCityMyLetterview'", MyLetterView.class);
    target.mIsshowLin = Utils.findRequiredViewAsType(source, R.id.isshow_lin, "field 'mIsshowLin'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Nulling target before clearing the fields makes a second unbind throw rather than run twice.
    GetUnitActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFaTopView = null;
    target.mBusinessCedit = null;
    target.mFeTitleLin1 = null;
    target.mSearchBtn = null;
    target.mCityListview = null;
    target.mCityTvDialog = null;
    target.mCityMyLetterview = null;
    target.mIsshowLin = null;
  }
}
