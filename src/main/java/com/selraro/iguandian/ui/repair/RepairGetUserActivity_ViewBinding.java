/*
 * Connects the view fields of RepairGetUserActivity to views found by id in a source view, using
 * ButterKnife's Utils, and clears those fields again on unbind. The one-argument constructor uses
 * the activity window's decor view as the source, so the layout must already be set when the
 * binding is created.
 */
package com.selraro.iguandian.ui.repair;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selraro.iguandian.R;
import com.selraro.iguandian.widget.ClearEditTextAuto;
import com.selraro.iguandian.widget.MyLetterView;

public class RepairGetUserActivity_ViewBinding implements Unbinder {
    private RepairGetUserActivity target;

    public RepairGetUserActivity_ViewBinding(RepairGetUserActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup passes the field's name as its description, which is used to name the field when
     * a required view is missing or has the wrong type.
     */
    public RepairGetUserActivity_ViewBinding(RepairGetUserActivity target, View source) {
        this.target = target;

        target.mFaTopView = Utils.findRequiredView(source, R.id.fa_top_view, "field 'mFaTopView'");
        target.mBusinessCedit = Utils.findRequiredViewAsType(source, R.id.business_cedit, "field 'mBusinessCedit'", ClearEditTextAuto.class);
        target.mFeTitleLin1 = Utils.findRequiredViewAsType(source, R.id.fe_title_lin1, "field 'mFeTitleLin1'", LinearLayout.class);
        target.mSearchBtn = Utils.findRequiredViewAsType(source, R.id.search_btn, "field 'mSearchBtn'", TextView.class);
        target.mCityListview = Utils.findRequiredViewAsType(source, R.id.city_listview, "field 'mCityListview'", RecyclerView.class);
        target.mCityTvDialog = Utils.findRequiredViewAsType(source, R.id.city_tv_dialog, "field 'mCityTvDialog'", TextView.class);
        target.mCityMyLetterview = Utils.findRequiredViewAsType(source, R.id.city_my_letterview, "field 'mCityMyLetterview'", MyLetterView.class);
        target.mAaBtn = Utils.findRequiredViewAsType(source, R.id.aa_btn, "field 'mAaBtn'", TextView.class);
        target.mLoginBtnLin = Utils.findRequiredViewAsType(source, R.id.login_btn_lin, "field 'mLoginBtnLin'", LinearLayout.class);
        target.mIsshowLin = Utils.findRequiredViewAsType(source, R.id.isshow_lin, "field 'mIsshowLin'", LinearLayout.class);
    }

    /**
     * Can be used only once: it clears the target first, so a second call throws
     * IllegalStateException. It then sets every bound field to null.
     */
    @Override
    public void unbind() {
        RepairGetUserActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mFaTopView = null;
        target.mBusinessCedit = null;
        target.mFeTitleLin1 = null;
        target.mSearchBtn = null;
        target.mCityListview = null;
        target.mCityTvDialog = null;
        target.mCityMyLetterview = null;
        target.mAaBtn = null;
        target.mLoginBtnLin = null;
        target.mIsshowLin = null;
    }
}
