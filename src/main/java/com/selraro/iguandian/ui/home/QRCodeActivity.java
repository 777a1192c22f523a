/*
 * Scans QR codes with a ZXing camera view and turns a decoded code into a server lookup for device
 * details. Each decoded string is parsed as JSON into a QrCodeBean, and a non-empty id, together
 * with the type, is posted to the assets endpoint. A non-null parsed response opens
 * QrCodeMesActivity with the raw response text and closes this screen. The camera preview runs
 * between onStart and onStop, and recognition is paused as soon as a result arrives and restarted
 * on each failure path. The static isMainTop and H hold the status-bar outcome and height used to
 * size the top spacer.
 */
package com.selraro.iguandian.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.selraro.iguandian.R;
import com.selraro.iguandian.base.BaseActivity;
import com.selraro.iguandian.base.StatusBarUtil;
import com.selraro.iguandian.bean.QrCodeApiBean;
import com.selraro.iguandian.bean.QrCodeBean;
import com.selraro.iguandian.http.DataBack;
import com.selraro.iguandian.http.DataBase;
import com.selraro.iguandian.http.MyHttpUtils;
import com.selraro.iguandian.http.MyUrl;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class QRCodeActivity extends BaseActivity implements QRCodeView.Delegate {
    private static final String TAG = QRCodeActivity.class.getSimpleName();
    private static final int REQUEST_CODE_CHOOSE_QRCODE_FROM_GALLERY = 666;
    @BindView(R.id.zxingview)
    ZXingView mZXingView;
    @BindView(R.id.aar_top_view)
    View mAarTopView;
    @BindView(R.id.title_left)
    LinearLayout mTitleLeft;
    @BindView(R.id.txt_title)
    TextView mTxtTitle;
    /**
     * Static, so the value is overwritten by each instance's onCreate.
     */
    public static boolean isMainTop = false;
    // 定义状态栏高度
    public static int H = 0;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, QRCodeActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_q_r_code);
        ButterKnife.bind(this);

        mZXingView.setDelegate(this);

        // Only when the status bar was made transparent is the spacer view stretched to the
        // status-bar height, so the title sits below it.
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
    }

    @Override
    protected void onStart() {
        super.onStart();
        mZXingView.startCamera(); // 打开后置摄像头开始预览，但是并未开始识别
        mZXingView.startSpotAndShowRect();
    }

    @Override
    protected void onStop() {
        mZXingView.stopCamera(); // 关闭摄像头预览，并且隐藏扫描框
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        mZXingView.onDestroy();
        super.onDestroy();
    }

    /**
     * Gives the user a 200 ms buzz to confirm that a usable code was read.
     */
    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        vibrator.vibrate(200);
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        Log.e("code------>", result);
        // Recognition is halted first so that no further code is decoded while this one is
        // handled; every branch that does not leave the screen calls startSpot again.
        mZXingView.stopSpot();
        if (result != null && result.length() > 0) {
            try {
                // Text that is not valid JSON for QrCodeBean throws, and the catch below shows the
                // same message as an empty id and resumes scanning.
                QrCodeBean bean = getMyGson().fromJson(result, QrCodeBean.class);
                if (bean != null && bean.getId() != null && bean.getId().length() > 0) {
                    vibrate();
                    // The type is turned into text with + "" because the request map only holds
                    // strings.
                    getData(bean.getType() + "", bean.getId());
                } else {
                    show("不存在此设备信息");
                    mZXingView.startSpot();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                show("不存在此设备信息");
                mZXingView.startSpot();
            }

        } else {
            show("不存在此设备信息");
            mZXingView.startSpot();
        }
    }

    // 根据二维码中的类型和编号查询设备信息
    private void getData(String type, String id) {
        // Both values go into the POST body as form fields named "type" and "id".
        Map<String, String> mMap = new HashMap<>();
        mMap.put("type", type + "");
        mMap.put("id", id);
        qmuishow("正在查询");
        // The loading dialog opened just above is closed first in every callback, including the
        // proxy callback.
        MyHttpUtils.doPostToken(this, MyUrl.URL_GetAssets63, mMap, new DataBack() {
            @Override
            public void onSuccess(DataBase data) {
                qmuidismiss();
                // The response payload is parsed only to check it; data.getData() + "" turns a
                // null payload into the text "null", which Gson parses to null and sends the flow
                // to the else branch.
                QrCodeApiBean apiBean = getMyGson().fromJson("" + data.getData(), QrCodeApiBean.class);
                if (apiBean != null) {
                    // The raw payload text is passed on rather than apiBean, and QrCodeMesActivity
                    // parses it again itself.
                    QrCodeMesActivity.start(QRCodeActivity.this, data.getData() + "");
                    finish();
                } else {
                    show("获取信息失败");
                    mZXingView.startSpot();
                }
            }

            @Override
            public void onFile(DataBase data) {
                qmuidismiss();
                show(data.getErrormsg());
                mZXingView.startSpot();
            }

            @Override
            public void onErrors(Call call, Exception e, int id) {
                qmuidismiss();
                show("网络异常");
                mZXingView.startSpot();
            }

            @Override
            public boolean onCurrency() {
                return getMyState();
            }
        }, new MyHttpUtils.OnIsWifiProxyOpen() {
            @Override
            public void opne() {
                qmuidismiss();
            }
        });
    }

    /**
     * Adds the dark-environment hint to the scan box tip once while the camera reports darkness,
     * and removes it when light returns. For a tip "T", dark gives "T" plus the hint, and a later
     * bright report cuts it back to "T"; the contains checks stop the hint from being appended
     * twice.
     */
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
        String tipText = mZXingView.getScanBoxView().getTipText();
        String ambientBrightnessTip = "\n环境过暗，请打开闪光灯";
        if (isDark) {
            if (!tipText.contains(ambientBrightnessTip)) {
                mZXingView.getScanBoxView().setTipText(tipText + ambientBrightnessTip);
            }
        } else {
            if (tipText.contains(ambientBrightnessTip)) {
                // Cuts at the first occurrence of the hint, so any text after it is dropped as
                // well.
                tipText = tipText.substring(0, tipText.indexOf(ambientBrightnessTip));
                mZXingView.getScanBoxView().setTipText(tipText);
            }
        }
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        Log.e(TAG, "打开相机出错");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mZXingView.startSpotAndShowRect();
    }
}
