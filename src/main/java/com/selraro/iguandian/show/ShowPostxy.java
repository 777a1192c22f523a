/*
 * Shows a dialog that cannot be left until MyHttpUtils.isWifiProxy reports that no proxy is set.
 * The static isShow flag is true from show() until the dialog is dismissed, so other code can
 * check whether the dialog is already up before opening another. Tapping sp_lin repeats the check;
 * only a proxy-free result closes the dialog and runs OnCloseWifiProxy.close().
 */
package com.selraro.iguandian.show;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.selraro.iguandian.R;
import com.selraro.iguandian.http.MyHttpUtils;

import okhttp3.myokhttp.utils.L;

public class ShowPostxy {
    private ShowPostxy alertDialog = null;
    private Dialog dialog;
    private Activity mActivity;
    /**
     * Static because getInstance() hands out a new object on every call, so the state must be
     * shared across instances.
     */
    public static boolean isShow;

    public static ShowPostxy getInstance() {
        return new ShowPostxy();
    }


    public void show(Activity mActivity, OnCloseWifiProxy onCloseWifiProxy) {
        this.mActivity = mActivity;
        dialog = new Dialog(mActivity, R.style.ActionSheetDialogStyle);
        View inflate = mActivity.getLayoutInflater().inflate(R.layout.show_postxy, null);

        inflate.findViewById(R.id.sp_lin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While a proxy is still on, the tap changes nothing and the dialog stays open,
                // since outside touches and the back key are turned off below.
                if (!MyHttpUtils.isWifiProxy(mActivity)) {
                    L.e("关闭了代理");
                    if (dialog != null) dialog.dismiss();
                    if (onCloseWifiProxy != null) onCloseWifiProxy.close();
                } else {
                    L.e("开启了代理");
                }
            }
        });
        // Clears isShow on any dismissal, not only on the proxy-off path.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                isShow = false;
            }
        });

        dialog.setContentView(inflate);
        dialog.setCanceledOnTouchOutside(false); // 点击Dialog 之外的区域是否会让 Dialog dismiss true：会 false ：不会
        dialog.setCancelable(false);             // 点击 手机上的返回键 Back 键是否会让 Dialog dismiss true：会 false ：不会
        dialog.show();
        // Set right after show(), so isShow reads true for as long as the dialog is on screen.
        isShow = true;
        WindowManager.LayoutParams mLayoutParams = dialog.getWindow().getAttributes();

        mLayoutParams.gravity = Gravity.CENTER; //设置弹窗的位置
        mLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;   //设置弹窗的宽度为当前手机屏幕的宽度
        mLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        dialog.getWindow().setAttributes(mLayoutParams);
    }

    public interface OnCloseWifiProxy {
        void close();
    }

}
