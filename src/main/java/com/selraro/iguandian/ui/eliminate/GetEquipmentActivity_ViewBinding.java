/*
 * Connects an activity's layout views to its fields by resource id and later clears them. The
 * one-argument constructor searches the activity window's decor view, so the content view must
 * already be set. The two-argument constructor does every lookup against whatever root it is
 * given. Each lookup throws, naming the field, if the id is absent or, for typed lookups, the view
 * has another class. unbind releases every field and may run only once.
 */
package com.selraro.iguandian.ui.eliminate;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selraro.iguandian.R;
import com.selraro.iguandian.widget.ClearEditTextAuto;

public class GetEquipmentActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind; null afterwards marks the binding as spent.
     */
    private GetEquipmentActivity target;

    public GetEquipmentActivity_ViewBinding(GetEquipmentActivity target) {
        // The decor view is the window's root, so ids anywhere in the activity's layout are found.
        this(target, target.getWindow().getDecorView());
    }

    public GetEquipmentActivity_ViewBinding(GetEquipmentActivity target, View source) {
        this.target = target;

        // Untyped lookup: the field receives the view as a plain View.
        target.mFaTopView = Utils.findRequiredView(source, R.id.fa_top_view, "field 'mFaTopView'");
        target.mBusinessCedit = Utils.findRequiredViewAsType(source, R.id.business_cedit, "field 'mBusinessCedit'", ClearEditTextAuto.class);
        target.mFeTitleLin1 = Utils.findRequiredViewAsType(source, R.id.fe_title_lin1, "field 'mFeTitleLin1'", LinearLayout.class);
        target.mSearchBtn = Utils.findRequiredViewAsType(source, R.id.search_btn, "field 'mSearchBtn'", TextView.class);
        target.mAeTab0 = Utils.findRequiredViewAsType(source, R.id.ae_tab0, "field 'mAeTab0'", TextView.class);
        target.mAeTab1Img = Utils.findRequiredViewAsType(source, R.id.ae_tab1_img, "field 'mAeTab1Img'", ImageView.class);
        target.mAeTab1 = Utils.findRequiredViewAsType(source, R.id.ae_tab1, "field 'mAeTab1'", TextView.class);
        target.mAeTab2Img = Utils.findRequiredViewAsType(source, R.id.ae_tab2_img, "field 'mAeTab2Img'", ImageView.class);
        target.mAeTab2 = Utils.findRequiredViewAsType(source, R.id.ae_tab2, "field 'mAeTab2'", TextView.class);
        target.mAeTab3Img = Utils.findRequiredViewAsType(source, R.id.ae_tab3_img, "field 'mAeTab3Img'", ImageView.class);
        target.mAeTab3 = Utils.findRequiredViewAsType(source, R.id.ae_tab3, "field 'mAeTab3'", TextView.class);
        target.mCityListview = Utils.findRequiredViewAsType(source, R.id.city_listview, "field 'mCityListview'", RecyclerView.class);
        target.mAaBtn = Utils.findRequiredViewAsType(source, R.id.aa_btn, "field 'mAaBtn'", TextView.class);
        target.mLoginBtnLin = Utils.findRequiredViewAsType(source, R.id.login_btn_lin, "field 'mLoginBtnLin'", LinearLayout.class);
        target.mIsshowLin = Utils.findRequiredViewAsType(source, R.id.isshow_lin, "field 'mIsshowLin'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        GetEquipmentActivity target = this.target;
        // A second call throws rather than silently nulling again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Target is cleared before its fields, so the binder holds no reference to the activity
        // after this.
        this.target = null;

        // Dropping these references means the activity no longer holds its views once unbound.
        target.mFaTopView = null;
        target.mBusinessCedit = null;
        target.mFeTitleLin1 = null;
        target.mSearchBtn = null;
        target.mAeTab0 = null;
        target.mAeTab1Img = null;
        target.mAeTab1 = null;
        target.mAeTab2Img = null;
        target.mAeTab2 = null;
        target.mAeTab3Img = null;
        target.mAeTab3 = null;
        target.mCityListview = null;
        target.mAaBtn = null;
        target.mLoginBtnLin = null;
        target.mIsshowLin = null;
    }
}
