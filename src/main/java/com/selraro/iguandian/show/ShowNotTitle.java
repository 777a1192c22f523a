/*
 * Shows a two-button dialog with only a message line and reports the tapped button through the
 * addClickEvents callback set by setOnClick. Each show first closes any dialog still open from
 * this object, then builds a fresh one.
 */
package com.selraro.iguandian.show;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.selraro.iguandian.R;

/**
 * 无标题的对话框
 */
public class ShowNotTitle {
    private Dialog dialog;
    private addClickEvents add;

    public ShowNotTitle() {
    }

    public void setOnClick(addClickEvents add) {
        this.add = add;
    }

    /**
     * Nulls the field after closing, so a second call does nothing.
     */
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    public void show(Activity activity, String title) {
        dismiss();
        //获取Dialog布局
        dialog = new Dialog(activity, R.style.ActionSheetDialogStyle);
        View window = activity.getLayoutInflater().inflate(R.layout.show_not_add, null);
        ((TextView) window.findViewById(R.id.item_cunrrency_title)).setText(title);

        // The callback is read at click time, so setOnClick may be called after show. The first
        // button maps to onClickCancel and the second to onClickDetermine. These buttons close the
        // dialog without clearing the field, so it keeps pointing at that dialog until the next
        // dismiss or show.
        window.findViewById(R.id.item_cunrrency_bt1).setOnClickListener(view -> {
            if (add != null) {
                add.onClickCancel();
            }
            dialog.dismiss();
        });

        window.findViewById(R.id.item_cunrrency_bt2).setOnClickListener(view -> {
            if (add != null) {
                add.onClickDetermine();
            }
            dialog.dismiss();
        });

        //设置布局对象
        dialog.setContentView(window);
        // 设置Dialog属性
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.show();
        Window win = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = win.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        // The width fills the screen and the height wraps the content; both are applied after
        // show().
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(layoutParams);
    }

    public interface addClickEvents {
        void onClickCancel();

        void onClickDetermine();
    }
}
