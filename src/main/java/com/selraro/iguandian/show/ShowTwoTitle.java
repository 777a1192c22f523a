/*
 * Shows a centred confirmation dialog with a title, a message and two buttons, and reports which
 * button was tapped through addClickEvents. The button labels and whether the back key or an
 * outside touch may close the dialog are fixed when the object is built. Each show() first closes
 * any dialog this instance still holds, so one instance shows at most one dialog at a time.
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

public class ShowTwoTitle {
    private Dialog dialog;
    private addClickEvents add;
    private String btn1 = "", btn2 = "";
    /**
     * When false, the dialog can be closed only by one of its two buttons.
     */
    private boolean isClose = false;

    public ShowTwoTitle(String btn1, String btn2, boolean close) {
        this.btn1 = btn1;
        this.btn2 = btn2;
        this.isClose = close;
    }

    /**
     * The two-argument form makes the dialog closable by the back key and outside touches.
     */
    public ShowTwoTitle(String btn1, String btn2) {
        this.btn1 = btn1;
        this.btn2 = btn2;
        this.isClose = true;
    }

    public void setOnClick(addClickEvents a) {
        this.add = a;
    }

    /**
     * Clearing the field lets a repeated call, or the next show(), skip a dialog that is already
     * gone.
     */
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    public void show(Activity mActivity, String title, String messages) {
        dismiss();
        dialog = new Dialog(mActivity, R.style.ActionSheetDialogStyle);
        View inflate = mActivity.getLayoutInflater().inflate(R.layout.show_zhuxiao, null);
        TextView item_cunrrency_title = inflate.findViewById(R.id.item_cunrrency_title);
        TextView item_cunrrency_Messages = inflate.findViewById(R.id.item_cunrrency_Messages);

        TextView bt1 = inflate.findViewById(R.id.item_cunrrency_bt1);
        TextView bt2 = inflate.findViewById(R.id.item_cunrrency_bt2);
        bt1.setText(btn1);
        bt2.setText(btn2);
        item_cunrrency_title.setText(title);
        item_cunrrency_Messages.setText(messages);
        // bt1 is the cancel side and bt2 the confirm side. Each callback runs before the dialog
        // closes, and with a null listener the tap just closes it. Closing through the back key or
        // an outside touch calls neither method.
        bt1.setOnClickListener(v -> {
            if (add != null) add.onClickCancel();
            dialog.dismiss();
        });
        bt2.setOnClickListener(v -> {
            if (add != null) add.onClickDetermine();
            dialog.dismiss();
        });

        dialog.setContentView(inflate);
        dialog.setCanceledOnTouchOutside(isClose); // 点击Dialog 之外的区域是否会让 Dialog dismiss true：会 false ：不会
        dialog.setCancelable(isClose);             // 点击 手机上的返回键 Back 键是否会让 Dialog dismiss true：会 false ：不会
        dialog.show();
        // The width and gravity are set after show(), giving a full-width, centred dialog whose
        // height fits its content.
        WindowManager.LayoutParams mLayoutParams = dialog.getWindow().getAttributes();

        mLayoutParams.gravity = Gravity.CENTER; //设置弹窗的位置
        mLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;   //设置弹窗的宽度为当前手机屏幕的宽度
        mLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        dialog.getWindow().setAttributes(mLayoutParams);
    }

    public interface addClickEvents {
        void onClickDetermine();

        void onClickCancel();
    }
}
