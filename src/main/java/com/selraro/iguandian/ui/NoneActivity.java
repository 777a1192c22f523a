/*
 * Shows a screen with only a title bar. start passes the title in the "title" extra, onCreate
 * displays it, and the left title area finishes the activity. When the transparent status bar is
 * applied, the top spacer view is resized to the status bar height so that the content begins
 * below it.
 */
package com.selraro.iguandian.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selraro.iguandian.R;
import com.selraro.iguandian.base.BaseActivity;
import com.selraro.iguandian.base.StatusBarUtil;

public class NoneActivity extends BaseActivity {
    public static int H; //状态栏高度
    public static boolean isMainTop;
    @BindView(R.id.aar_top_view)
    View mAarTopView;
    @BindView(R.id.title_left)
    LinearLayout mTitleLeft;
    @BindView(R.id.txt_title)
    TextView mTxtTitle;

    public static void start(Activity activity, String name) {
        Intent intent = new Intent(activity, NoneActivity.class);
        intent.putExtra("title", name);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_none);
        ButterKnife.bind(this);
        // The static H and isMainTop are overwritten on every onCreate.
        isMainTop = StatusBarUtil.setTransparentForImageViewInFragment(this, null);
        if (isMainTop) {
            H = StatusBarUtil.getStatusBarHeight(this);
            StatusBarUtil.setDarkMode(this);
            ViewGroup.LayoutParams linearParams = mAarTopView.getLayoutParams(); // 取顶部占位控件的布局参数
            linearParams.height = H;// 高度设为状态栏高度
            mAarTopView.setLayoutParams(linearParams);
        }
        // Requires the Intent to carry extras, as start provides; without them getExtras() returns
        // null and this line throws NullPointerException.
        String title = getIntent().getExtras().getString("title", "");
        mTxtTitle.setText(title);
        mTitleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
