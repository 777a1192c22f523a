/*
 * Holds one shared confirm dialog. Callers chain setActivity and setOnClick on the instance from
 * getInstance, then call show with the message. The dialog cannot be cancelled by back or an
 * outside touch, so its two buttons are the only way this code closes it.
 */
package com.selraro.iguandian.show;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.selraro.iguandian.R;

/**
 * 单例的确认对话框
 */
public class ShowOneUpdata {

    private Context context;
    private Dialog dialog;
    private String mes1;
    /**
     * Created lazily by getInstance, with a second null check inside the lock so that racing
     * threads still get one instance.
     */
    private static ShowOneUpdata alertDialog;

    public static ShowOneUpdata getInstance() {
        if (alertDialog == null)
            synchronized (ShowOneUpdata.class) {
                if (alertDialog == null) {
                    alertDialog = new ShowOneUpdata();
                }
            }
        return alertDialog;
    }

    //点击事件
    private addClickEvents add;

    private ShowOneUpdata() {
    }

    /**
     * Returns the shared instance so the setters can be chained. The listener stays set for every
     * later show until it is replaced.
     */
    public ShowOneUpdata setOnClick(addClickEvents add) {
        this.add = add;
        return alertDialog;
    }

    public ShowOneUpdata setActivity(Context context) {
        this.context = context;
        return alertDialog;
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /**
     * setActivity must be called first, since the Dialog and the inflater are both built from
     * context. Both buttons call onClickDetermine before closing.
     */
    public void show(String title) {
        //获取Dialog布局
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        View window = LayoutInflater.from(context).inflate(R.layout.show_not_add, null);
        ((TextView) window.findViewById(R.id.item_cunrrency_title)).setText(title);

        window.findViewById(R.id.item_cunrrency_bt1).setOnClickListener(view -> {
            if (add != null) {
                add.onClickDetermine();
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
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
        Window win = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = win.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(layoutParams);
    }

    public interface addClickEvents {
        void onClickDetermine();
    }
}
