/*
 * Binds seven views of the alarm fragment's layout to its fields by id and clears them on unbind.
 * Each typed lookup throws, naming the field, if the id is missing or the view has another class.
 * unbind may run only once; a second call throws because target is already null.
 */
package com.selraro.iguandian.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selraro.iguandian.R;
import com.selraro.iguandian.widget.ClearEditTextAuto;
import com.selraro.iguandian.widget.SlidingTabLayout;

public class AlarmFragment_ViewBinding implements Unbinder {
    private AlarmFragment target;

    /**
     * Reached through ButterKnife.bind(this, rootView) in AlarmFragment, so source is the cached
     * root view.
     */
    public AlarmFragment_ViewBinding(AlarmFragment target, View source) {
        this.target = target;

        // Untyped lookup: the field receives the view as a plain View.
        target.mFaTopView = Utils.findRequiredView(source, R.id.fa_top_view, "field 'mFaTopView'");
        target.mBusinessCedit = Utils.findRequiredViewAsType(source, R.id.business_cedit, "field 'mBusinessCedit'", ClearEditTextAuto.class);
        target.mFeTitleLin1 = Utils.findRequiredViewAsType(source, R.id.fe_title_lin1, "field 'mFeTitleLin1'", LinearLayout.class);
        target.mSearchBtn = Utils.findRequiredViewAsType(source, R.id.search_btn, "field 'mSearchBtn'", TextView.class);
        target.mBusinessVp = Utils.findRequiredViewAsType(source, R.id.business_vp, "field 'mBusinessVp'", ViewPager.class);
        target.mTl5 = Utils.findRequiredViewAsType(source, R.id.tl_5, "field 'mTl5'", SlidingTabLayout.class);
        target.mSearchImg = Utils.findRequiredViewAsType(source, R.id.search_img, "field 'mSearchImg'", ImageView.class);
    }

    @Override
    public void unbind() {
        AlarmFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so the binder keeps no reference to the fragment; the view fields are
        // nulled after it.
        this.target = null;

        target.mFaTopView = null;
        target.mBusinessCedit = null;
        target.mFeTitleLin1 = null;
        target.mSearchBtn = null;
        target.mBusinessVp = null;
        target.mTl5 = null;
        target.mSearchImg = null;
    }
}
