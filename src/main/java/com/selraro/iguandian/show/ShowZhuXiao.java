/*
 * Shows a cancelable confirmation dialog asking whether to deregister the account, optionally
 * naming it, and forwards the button choice to an addClickEvents callback. show() first closes any
 * earlier dialog so only one exists at a time. Each button calls the callback, if one is set, and
 * then closes the dialog. Dismissing via back or outside touch fires no callback.
 */
package com.selraro.iguandian.show;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.selraro.iguandian.R;

public class ShowZhuXiao {
    private Dialog dialog;
    private addClickEvents add;

    public ShowZhuXiao(){

    }

    /**
     * The button handlers read this field at click time, so it may be set before or after show().
     */
    public void setOnClick(addClickEvents add){
        this.add = add;
    }

    public void dismiss(){
        // Clearing the field makes repeated calls harmless.
        if(null != dialog){
            dialog.dismiss();
            dialog = null;
        }
    }

    public void show(Activity context, String title) {
        dismiss();
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        LayoutInflater inflater = context.getLayoutInflater();
        View view = inflater.inflate(R.layout.show_zhuxiao,null);
        TextView tv = view.findViewById(R.id.item_cunrrency_title);
        // A null or empty title falls back to the generic prompt without an account name.
        if (null == title || title.length() == 0) {
            tv.setText("是否确定将账号注销");
        }else{
            tv.setText("是否确定将账号：" + title + "注销");
        }

        view.findViewById(R.id.item_cunrrency_bt1).setOnClickListener((View v) -> {
            if(null != add){
                add.onClickCancel();
            }
            // Only closes the window and leaves the field set, so a later dismiss() still runs on
            // it.
            dialog.dismiss();
        });

        view.findViewById(R.id.item_cunrrency_bt2).setOnClickListener((View v) -> {
            if(null != add){
                add.onClickDetermine();
            }
            dialog.dismiss();
        });

        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.show();
        //获取对话框所在的窗体
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
    }

    /**
     * The cancel and confirm outcomes, called from the first and second buttons respectively.
     */
    public interface addClickEvents{
        void onClickCancel();
        void onClickDetermine();
    }
}
