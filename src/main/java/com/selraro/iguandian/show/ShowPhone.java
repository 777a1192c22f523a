/*
 * Shows a centred dialog offering to call the given number, whose text reads "呼叫 " followed by
 * that number. Each show() builds a new Dialog and replaces the field, and every way out goes
 * through dismiss().
 */
package com.selraro.iguandian.show;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.selraro.iguandian.R;

public class ShowPhone {
    private Dialog dialog;

    public void dismiss() {
        dialog.dismiss();
    }

    /**
     * The back key and outside touches are turned off below, so only the number, cancel and view
     * taps close this dialog.
     */
    public void show(Activity mActivity, String phone, View.OnClickListener mOnClick) {
        dialog = new Dialog(mActivity, R.style.ActionSheetDialogStyle);
        View inflate = mActivity.getLayoutInflater().inflate(R.layout.show_phone, null);
        TextView sp_phone = inflate.findViewById(R.id.phone);
        sp_phone.setText("呼叫 " + phone);
        TextView item_popupwindows_cancel = inflate.findViewById(R.id.item_popupwindows_cancel);
        // The caller's listener runs first and receives the tapped number view, then the dialog
        // closes. With a null listener the tap only closes it.
        sp_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClick != null) mOnClick.onClick(v);
                dismiss();
            }
        });

        item_popupwindows_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        inflate.findViewById(R.id.view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        dialog.setContentView(inflate);
        dialog.setCanceledOnTouchOutside(false); // 点击Dialog 之外的区域是否会让 Dialog dismiss true：会 false ：不会
        dialog.setCancelable(false);             // 点击 手机上的返回键 Back 键是否会让 Dialog dismiss true：会 false ：不会
        dialog.show();
        // The window attributes are changed after show(), making the dialog full width with a
        // height that fits its content.
        WindowManager.LayoutParams mLayoutParams = dialog.getWindow().getAttributes();

        mLayoutParams.gravity = Gravity.CENTER; //设置弹窗的位置
        mActivity.getWindowManager().getDefaultDisplay();
        mLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;   //设置弹窗的宽度为当前手机屏幕的宽度
        mLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        dialog.getWindow().setAttributes(mLayoutParams);
    }
}
