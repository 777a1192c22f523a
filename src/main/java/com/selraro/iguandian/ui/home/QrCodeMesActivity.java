/*
 * Shows the device record that QRCodeActivity fetched. The JSON text arrives as the "data" extra,
 * is parsed once in onCreate into mBean, and initData then copies its fields into the three blocks
 * of labels. The status-bar spacer and back button are set up the same way as on the scanning
 * screen.
 */
package com.selraro.iguandian.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.selraro.iguandian.R;
import com.selraro.iguandian.base.BaseActivity;
import com.selraro.iguandian.base.StatusBarUtil;
import com.selraro.iguandian.bean.QrCodeApiBean;

public class QrCodeMesActivity extends BaseActivity {

    @BindView(R.id.aar_top_view)
    View mAarTopView;
    @BindView(R.id.title_left)
    LinearLayout mTitleLeft;
    @BindView(R.id.txt_title)
    TextView mTxtTitle;
    @BindView(R.id.tab1_1)
    TextView mTab11;
    @BindView(R.id.tab1_2)
    TextView mTab12;
    @BindView(R.id.tab1_3)
    TextView mTab13;
    @BindView(R.id.tab1_lin)
    LinearLayout mTab1Lin;
    @BindView(R.id.tab2_1)
    TextView mTab21;
    @BindView(R.id.tab2_2)
    TextView mTab22;
    @BindView(R.id.tab2_3)
    TextView mTab23;
    @BindView(R.id.tab2_4)
    TextView mTab24;
    @BindView(R.id.tab2_lin)
    LinearLayout mTab2Lin;
    @BindView(R.id.tab3_1)
    TextView mTab31;
    @BindView(R.id.tab3_2)
    TextView mTab32;
    @BindView(R.id.tab3_lin)
    LinearLayout mTab3Lin;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * The caller passes the response payload as a string, and onCreate parses it again.
     */
    public static void start(Activity activity, String data) {
        Intent intent = new Intent(activity, QrCodeMesActivity.class);
        intent.putExtra("data", data);
        activity.startActivity(intent);
    }

    public static boolean isMainTop = false;
    // 定义状态栏高度
    public static int H = 0;
    /**
     * Set in onCreate before initData reads it, and initData dereferences it without a null check.
     */
    private QrCodeApiBean mBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_code_mes);
        ButterKnife.bind(this);
        // The empty-string default is used when the "data" key is absent from the extras.
        String j = getIntent().getExtras().getString("data", "");
        mBean = getMyGson().fromJson(j, QrCodeApiBean.class);
        isMainTop = StatusBarUtil.setTransparentForImageViewInFragment(this, null);
        if (isMainTop) {
            H = StatusBarUtil.getStatusBarHeight(this);
            StatusBarUtil.setDarkMode(this);
            ViewGroup.LayoutParams layoutParams = mAarTopView.getLayoutParams();
            layoutParams.height = H;
            mAarTopView.setLayoutParams(layoutParams);
        }
        mTitleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Must follow both ButterKnife.bind and the parse of mBean, since it writes into the bound
        // views from the bean.
        initData();
    }

    private void initData() {
        mTxtTitle.setText(mBean.getTitle());
        mTab11.setText(mBean.getSerialCode());
        mTab12.setText(mBean.getModelName());
        // The online state picks both the label and its colour: green when online, orange-red when
        // offline.
        if (mBean.isOnLine()) {
            mTab13.setText("在线");
            mTab13.setTextColor(Color.parseColor("#9bee87"));
        } else {
            mTab13.setText("离线");
            mTab13.setTextColor(Color.parseColor("#EB5223"));
        }
        mTab21.setText(mBean.getName());
        mTab22.setText(mBean.getTenantName());
        mTab23.setText(mBean.getStartTime());
        // The day count gets the 天 suffix, so 12 is shown as "12天".
        mTab24.setText(mBean.getDays() + "天");
        // Appending "" selects the String overload of setText; a bare int passed to
        // TextView.setText would be read as a resource id instead of being shown as a number.
        mTab31.setText(mBean.getCT() + "");
        mTab32.setText(mBean.getPT() + "");
    }
}
