/*
 * Settings screen with four rows: privacy policy, service agreement, cache clearing and update
 * check. Cache clearing and the update check are blocked while AriaDownload reports a download in
 * progress. Both also need the two storage permissions in perms; when these are missing, the
 * permissions are requested with code 101 or 102, and onPermissionsGranted resumes the same action
 * once both are granted. The update check compares the server's version code with the installed
 * one and shows a ShowUpdateApp dialog. That dialog's button posts EventBus code 51, and events
 * with code 52 update its progress.
 */
package com.selraro.iguandian.ui.mine;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selraro.iguandian.R;
import com.selraro.iguandian.base.BaseActivity;
import com.selraro.iguandian.bean.ApUpdateBean;
import com.selraro.iguandian.eventbus.Evenbus;
import com.selraro.iguandian.http.DataBack;
import com.selraro.iguandian.http.DataBase;
import com.selraro.iguandian.http.MyHttpUtils;
import com.selraro.iguandian.http.MyUrl;
import com.selraro.iguandian.other.AriaDownload;
import com.selraro.iguandian.other.SpName;
import com.selraro.iguandian.show.ShowUpdateApp;
import com.selraro.iguandian.ui.login.XieYiActivity;

import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import pub.devrel.easypermissions.EasyPermissions;

public class SettingActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    @BindView(R.id.setting_tab1)
    LinearLayout mSettingTab1;
    @BindView(R.id.setting_tab2)
    LinearLayout mSettingTab2;
    @BindView(R.id.setting_tab3)
    LinearLayout mSettingTab3;
    @BindView(R.id.setting_tab4)
    LinearLayout mSettingTab4;

    @BindView(R.id.setting_tab4_text)
    TextView mSettingTab4Text;
    @BindView(R.id.setting_tab3_text)
    TextView mSettingTab3Text;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, SettingActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_setting);
        setTitleName("设置");
        bind();
        // Shows the value returned by SpName.getImgFolderSize, and is refreshed the same way after
        // each clean.
        mSettingTab3Text.setText(SpName.getImgFolderSize(this));
        try {
            // Shows the installed versionName with a "V" prefix; if the lookup throws, the text is
            // left unchanged.
            mSettingTab4Text.setText("V" + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EventBus.getDefault().register(this);
    }

    @OnClick({R.id.setting_tab1, R.id.setting_tab2, R.id.setting_tab3, R.id.setting_tab4})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.setting_tab1://隐私政策
                XieYiActivity.start(SettingActivity.this, "隐私政策", 1);
                break;
            case R.id.setting_tab2://服务协议
                XieYiActivity.start(SettingActivity.this, "软件许可及服务协议", 0);
                break;
            case R.id.setting_tab3://清理缓存
                // Returning here skips the permission check and the clean entirely while a
                // download is running.
                if (AriaDownload.isDownload()) {
                    show("正在后台更新APP请稍后", 3);
                    return;
                }
                // With both permissions already held, the cache is cleared at once; otherwise
                // request code 101 hands the work to onPermissionsGranted.
                if (EasyPermissions.hasPermissions(SettingActivity.this, perms)) {
                    SpName.delete(this);
                    mSettingTab3Text.setText(SpName.getImgFolderSize(this));
                    show("缓存清理成功", 1);
                } else {
                    EasyPermissions.requestPermissions(SettingActivity.this, "请允许这些权限进行清理内存的操作", 101, perms);
                }
                break;
            case R.id.setting_tab4://更新
                if (AriaDownload.isDownload()) {
                    show("正在后台更新APP请稍后", 3);
                    return;
                }
                // With both permissions already held, the check starts at once; otherwise request
                // code 102 hands it to onPermissionsGranted.
                if (EasyPermissions.hasPermissions(SettingActivity.this, perms)) {
                    qmuishow("正在检查更新");
                    getAppUpdate();
                } else {
                    EasyPermissions.requestPermissions(SettingActivity.this, "请允许这些权限进行APP升级的操作", 102, perms);
                }
                break;
        }
    }

    /**
     * Kept as fields so the dialog's click listener posts the latest server answer and code-52
     * events can reach the open dialog.
     */
    private ApUpdateBean mApUpdateBean;
    private ShowUpdateApp mShowUpdateApp;

    private void getAppUpdate() {
        MyHttpUtils.doPostToken(SettingActivity.this, MyUrl.URL_GetAppVersionInfo54, new DataBack() {//获取检查更新
            @Override
            public void onSuccess(DataBase dataBase) {
                mApUpdateBean = getMyGson().
                        fromJson("" + dataBase.getData(), ApUpdateBean.class);
                qmuidismiss();
                if (mApUpdateBean != null) {
                    // Used as the installed version only if the package lookup fails.
                    int version = 1;
                    try {
                        version = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                    // For example, a server versionCode of 12 against an installed 11 opens the
                    // update dialog, while 11 against 11 shows the up-to-date message. A null bean
                    // shows nothing beyond the already dismissed loading indicator.
                    if (mApUpdateBean.getVersionCode() > version) {//有更新
                        mShowUpdateApp = new ShowUpdateApp();
                        mShowUpdateApp.show(SettingActivity.this, mApUpdateBean, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Posts code 51 with the update info when the dialog's button is
                                // clicked.
                                EventBus.getDefault().post(new Evenbus(51, "", mApUpdateBean));
                            }
                        });
                    } else {
                        show("当前已是最新版本", 1);
                    }
                }
            }

            @Override
            public void onFile(DataBase dataBase) {
                qmuidismiss();
                show(dataBase.getErrormsg(), 2);
            }

            @Override
            public void onErrors(Call call, Exception e, int i) {
                qmuidismiss();
                show("网络异常", 2);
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

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passing the result to EasyPermissions lets it call onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Shared by the cache-clearing (101) and update (102) flows; both need every entry granted.
     */
    String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {
        if (requestCode == 101) {//清理缓存
            // Continues only when every permission in perms was granted in this callback; a
            // partial grant does nothing.
            if (list.size() == perms.length) {
                SpName.delete(this);
                mSettingTab3Text.setText(SpName.getImgFolderSize(this));
                show("缓存清理成功", 1);
            }
        } else if (requestCode == 102) {//检查更新
            if (list.size() == perms.length) {
                qmuishow("正在检查更新");
                getAppUpdate();
            }
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> list) {

    }

    @Subscribe
    public void onEventMainThread(Evenbus messageEvent) {
        // A code-52 event must carry an Integer in object and a Long in object2, which are passed
        // on as the dialog's progress values.
        if (messageEvent.getCode() == 52) {
            if (mShowUpdateApp != null) {
                mShowUpdateApp.setPbSize(
                        (int) messageEvent.getObject(),
                        (long) messageEvent.getObject2());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters to match the registration in onCreate.
        EventBus.getDefault().unregister(this);
    }
}
