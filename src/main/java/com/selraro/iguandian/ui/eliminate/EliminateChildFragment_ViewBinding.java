/*
 * Connects the fragment's three view fields to views found by id in the inflated layout, and
 * clears them again on unbind.
 */
package com.selraro.iguandian.ui.eliminate;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.selraro.iguandian.R;

public class EliminateChildFragment_ViewBinding implements Unbinder {
    private EliminateChildFragment target;

    public EliminateChildFragment_ViewBinding(EliminateChildFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, and the message
        // names the field.
        target.mBusinessRecyclerview = Utils.findRequiredViewAsType(source, R.id.business_recyclerview, "field 'mBusinessRecyclerview'", RecyclerView.class);
        target.mHomepageRefreshLayout = Utils.findRequiredViewAsType(source, R.id.homepage_refreshLayout, "field 'mHomepageRefreshLayout'", SmartRefreshLayout.class);
        target.mIsshowLin = Utils.findRequiredViewAsType(source, R.id.isshow_lin, "field 'mIsshowLin'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        EliminateChildFragment target = this.target;
        // Calling unbind a second time throws. Setting target to null first marks the binding as
        // released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBusinessRecyclerview = null;
        target.mHomepageRefreshLayout = null;
        target.mIsshowLin = null;
    }
}
