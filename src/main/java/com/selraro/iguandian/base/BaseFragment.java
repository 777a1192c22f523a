/*
 * Base fragment that gives subclasses a lazily created MyGson, toast messages and the same QMUI
 * tip dialogs as the activity base, all built on the host activity from getActivity. mBaseType is
 * "" before attach, set on onAttach(Activity) and cleared on onDetach. getBaseType reports whether
 * mBaseType is non-null.
 */
package com.selraro.iguandian.base;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.selraro.iguandian.other.MyGson;
import com.selraro.iguandian.other.ToastUtils;

public class BaseFragment extends Fragment {
    private QMUITipDialog tipDialog;
    //onAttach 后为 "onAttach Activity"，onDetach 后为 null
    public String mBaseType="";
    /**
     * Also returns true before the first attach, since mBaseType starts as "".
     */
    public boolean getBaseType(){
        if (mBaseType!=null) {
            return true;
        }
        return false;
    }
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mBaseType="onAttach Activity";
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mBaseType=null;
    }

    private MyGson mMyGson;
    public  MyGson getMyGson() {
        if (mMyGson == null) {
            mMyGson = new MyGson();
        }
        return mMyGson;
    }

    public void show(String msg) {
        // Skipped when detached, since there is no activity to build a toast on.
        if (getActivity() != null) {
            ToastUtils.showToast(getActivity(), msg);
        }
    }
    /**
     * Loading dialog that stays open until qmuidismiss is called.
     */
    public void qmuishow(String tipword) {
        tipDialog = new QMUITipDialog.Builder(getActivity())
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(tipword)
                .create();
        tipDialog.show();
    }

    /**
     * Uses the same types as the activity version: 1 is success, 2 is fail, 3 is info and 4 is the
     * fixed "do not repeat" text. Any other type, or a null view, shows nothing, and the view only
     * times the dismissal 1500 ms later.
     */
    public void qmuiTipShow(String qbValue, int type, View view) {
        if (view==null) {
            return;
        }
        switch (type) {
            case 1:
                tipDialog = new QMUITipDialog.Builder(getActivity())
                        .setIconType(QMUITipDialog.Builder.ICON_TYPE_SUCCESS)
                        .setTipWord(qbValue)
                        .create();
                break;
            case 2:
                tipDialog = new QMUITipDialog.Builder(getActivity())
                        .setIconType(QMUITipDialog.Builder.ICON_TYPE_FAIL)
                        .setTipWord(qbValue)
                        .create();
                break;
            case 3:
                tipDialog = new QMUITipDialog.Builder(getActivity())
                        .setIconType(QMUITipDialog.Builder.ICON_TYPE_INFO)
                        .setTipWord(qbValue)
                        .create();
                break;
            case 4:
                tipDialog = new QMUITipDialog.Builder(getActivity())
                        .setTipWord("请勿重复操作")
                        .create();
                break;
            default:
                return;
        }
        tipDialog.show();
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                qmuidismiss();
            }
        }, 1500);
    }
    /**
     * Closes only the dialog last stored in tipDialog, and only if it is still showing.
     */
    public void qmuidismiss() {
        if (tipDialog!=null) {
            if (tipDialog.isShowing()) {
                tipDialog.dismiss();
            }
        }
    }
}
