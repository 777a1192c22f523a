/*
 * Base screen that owns a shared title bar and a content container. onCreate installs
 * activity_base and finds the title views, so the title setters only work after it. Subclasses
 * then call setContent with their own layout. That call inflates the layout into base_content,
 * sets a light status bar, makes the left title area finish the screen and binds ButterKnife
 * fields. Messages go either to a toast or to a QMUI tip dialog that closes itself after 1500 ms,
 * and show(msg, Type) uses the dialog only once setContent has run.
 */
package com.selraro.iguandian.base;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.selraro.iguandian.R;
import com.selraro.iguandian.other.MyGson;
import com.selraro.iguandian.other.QMUIStatusBarHelper;
import com.selraro.iguandian.other.ToastUtils;

public class BaseActivity extends AppCompatActivity {
    private TextView title;
    private TextView tv_right;
    private TextView tv_left;
    private Context context;
    private ImageView img_right;
    private ImageView img_left;
    private LinearLayout title_left;
    private LinearLayout base_content;
    private RelativeLayout base_title_bg;
    private View base_title_bom_view;
    /**
     * Holds only the most recently created dialog, so qmuidismiss can only reach that one.
     */
    private QMUITipDialog tipDialog;
    /**
     * Turned on by setContent; until then show(msg, Type) always falls back to a toast.
     */
    private boolean isShowQmuiTip = false;
    public  String    mBaseType = "";//onCreate 后为 "onCreate"，onDestroy 后为 null

    private MyGson    mMyGson;
    /**
     * Created on the first request and then reused for the life of this screen.
     */
    public  MyGson getMyGson() {
        if (mMyGson == null) {
            mMyGson = new MyGson();
        }
        return mMyGson;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        AppManager.getAppManager().addActivity(this);
        mBaseType = "onCreate";
        context = this;
        title = findViewById(R.id.txt_title);
        tv_right = findViewById(R.id.title_right);
        tv_left = findViewById(R.id.title_left_name);
        img_right = findViewById(R.id.title_rightico);
        img_left = findViewById(R.id.title_left_image);
        title_left = findViewById(R.id.title_left);
        base_content = findViewById(R.id.base_content);
        base_title_bg = findViewById(R.id.base_title_bg);
        base_title_bom_view = findViewById(R.id.base_title_bom_view);
    }
    public void hindTitleBomView(){
        if (base_title_bom_view!=null) {
            base_title_bom_view.setVisibility(View.GONE);
        }
    }
    /**
     * Loading dialog with no automatic dismissal: it stays until qmuidismiss is called or
     * onDestroy closes it.
     */
    public void qmuishow(String tipword) {
        tipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(tipword)
                .create();
        tipDialog.show();
    }

    /**
     * The type picks the icon: 1 is success, 2 is fail and 3 is info. Type 4 shows a fixed "do not
     * repeat the operation" text with no icon and ignores qbValue. Any other type, or a null view,
     * shows nothing. The view is used only to post the dismissal 1500 ms later.
     */
    public void qmuiTipShow(String qbValue, int type, View view) {
        if (view==null) {
            return;
        }
        switch (type) {
            case 1:
                tipDialog = new QMUITipDialog.Builder(this)
                        .setIconType(QMUITipDialog.Builder.ICON_TYPE_SUCCESS)
                        .setTipWord(qbValue)
                        .create();
                break;
            case 2:
                tipDialog = new QMUITipDialog.Builder(this)
                        .setIconType(QMUITipDialog.Builder.ICON_TYPE_FAIL)
                        .setTipWord(qbValue)
                        .create();
                break;
            case 3:
                tipDialog = new QMUITipDialog.Builder(this)
                        .setIconType(QMUITipDialog.Builder.ICON_TYPE_INFO)
                        .setTipWord(qbValue)
                        .create();
                break;
            case 4:
                tipDialog = new QMUITipDialog.Builder(this)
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
                // Dismisses whatever tipDialog holds when this runs, which may be a newer dialog
                // shown within those 1500 ms.
                qmuidismiss();
            }
        }, 1500);
    }
    public void qmuidismiss() {
        if (tipDialog!=null) {
            if (tipDialog.isShowing()) {
                tipDialog.dismiss();
            }
        }
    }
    public void setViewRequestFocus(EditText editText){
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        // Puts the cursor after the last character; for example, the text "abc" gives position 3.
        editText.setSelection(editText.getText().length());
    }
    @Override
    protected void onDestroy() {
        // Cleared first so that getMyState reports false from here on. The dialog is closed before
        // super.onDestroy, while its window still exists.
        mBaseType=null;
        qmuidismiss();
        super.onDestroy();
    }
    /**
     * Returns true from construction, because mBaseType starts as "", until onDestroy. Callbacks
     * can use it to skip work on a destroyed screen.
     */
    public boolean getMyState(){
        if (mBaseType!=null) {
            return true;
        }
        return false;
    }
    public void setLeftName(String leftName) {
        tv_left.setText(leftName);
    }
    /**
     * Here color is a color value, whereas setTitleNameAndTextColor takes a color resource id.
     */
    public void setLeftNameAndColor(String leftName,int color) {
        tv_left.setText(leftName);
        tv_left.setTextColor(color);
    }
    public void setTitleNameAndTextColor(String name,int color) {
        title.setText(name);
        // Resolves a color resource id, not a packed ARGB value.
        title.setTextColor(getResources().getColor(color));
    }
    public void setTitleName(String name) {
        title.setText(name);
    }

    /**
     * Needs the subclass layout already inflated, which is why setContent calls it last.
     */
    public void bind() {
        ButterKnife.bind(this);
    }

    public void setTitleSize(float Size) {
        title.setTextSize(Size);
    }


    public void setTitleBG(int color) {
        base_title_bg.setBackgroundColor(getResources().getColor(color));
    }

    /**
     * Takes a View visibility constant such as View.GONE.
     */
    public void setTitleVisiable(int visiable) {
        base_title_bg.setVisibility(visiable);
    }

    public void setRightText(String name) {
        tv_right.setText(name);
        // Text and icon share the right slot: showing the text makes the icon INVISIBLE, and
        // setRightIcon hides the text with GONE.
        img_right.setVisibility(View.INVISIBLE);
        tv_right.setVisibility(View.VISIBLE);
    }
    public void setRightText(String name,String colorString) {
        if (colorString == null || colorString.length() == 0) {
            // Null or empty falls back to this blue. Any other string goes to Color.parseColor,
            // which throws IllegalArgumentException if it cannot parse it.
            colorString="#3881FF";
        }
        tv_right.setText(name);
        tv_right.setTextColor(Color.parseColor(colorString));
        img_right.setVisibility(View.INVISIBLE);
        tv_right.setVisibility(View.VISIBLE);
    }
    public void setRightText(String name,int color) {
        tv_right.setText(name);
        tv_right.setTextColor(color);
        img_right.setVisibility(View.INVISIBLE);
        tv_right.setVisibility(View.VISIBLE);
    }
    public void setRightIcon(int icon) {
        img_right.setImageResource(icon);
        img_right.setVisibility(View.VISIBLE);
        tv_right.setVisibility(View.GONE);
    }

    public void setLeftIcon(int icon) {
        img_left.setImageDrawable(getResources().getDrawable(icon));
    }

    /**
     * Attaches only to the right views that are visible at call time, so it must come after
     * setRightText or setRightIcon. A view shown later gets no listener.
     */
    public void setRightListener(View.OnClickListener listener) {
        if (img_right.getVisibility() == View.VISIBLE)
            img_right.setOnClickListener(listener);
        if (tv_right.getVisibility() == View.VISIBLE)
            tv_right.setOnClickListener(listener);
    }

    public void setLeftVisiable(int visiable) {
        img_left.setVisibility(visiable);
    }

    public void setLeftListener(View.OnClickListener listener) {
        title_left.setOnClickListener(listener);
    }

    /**
     * Default back behaviour installed by setContent; calling setLeftListener(listener) afterwards
     * replaces it.
     */
    public void setLeftListener() {
        title_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }



    public void setContent(int layout) {
        LayoutInflater mInflater = LayoutInflater.from(this);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        try {
            // Inflated without a parent, then added with MATCH_PARENT params so it fills
            // base_content. An inflation failure is printed and swallowed, and the rest of the
            // setup still runs.
            View content = mInflater.inflate(layout, null);
            base_content.addView(content, lp);
        } catch (Exception e) {
            e.printStackTrace();
        }

        QMUIStatusBarHelper.setStatusBarLightMode(this);
        setLeftListener();
        bind();
        isShowQmuiTip = true;
    }

    //沉浸式状态栏
    public boolean setTopView() {
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        return QMUIStatusBarHelper.translucent(this);
    }

    public void show(String msg) {
        ToastUtils.showToast(this, msg);
    }

    /**
     * Type 0 always shows a toast. Other types use the tip dialog on base_content, unless
     * setContent has not run, in which case they show a toast as well.
     */
    public void show(String msg, int Type) {
        if (Type == 0) {
            ToastUtils.showToast(this, msg);
        } else if (!isShowQmuiTip) {
            ToastUtils.showToast(this, msg);
        } else {
            qmuiTipShow(msg, Type, base_content);
        }
    }

    /**
     * Same choice as above but anchored to the given view; a null view falls back to a toast.
     */
    public void show(String msg, int Type, View view) {
        if (Type == 0) {
            ToastUtils.showToast(this, msg);
        } else if (view==null) {
            ToastUtils.showToast(this, msg);
        } else {
            qmuiTipShow(msg, Type, view);
        }
    }

    public int getMeColor(int id) {
        return ContextCompat.getColor(this, id);
    }

}
