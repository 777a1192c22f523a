/*
 * Hosts the app's four bottom tabs as fragments and drives the in-app update flow. onCreate binds
 * views, adjusts the status bar, registers with Aria and EventBus, builds the tabs, then checks
 * notification permission; every outcome of that check leads to getAppUpdate, which opens
 * ShowUpdateApp when the server's version code is higher than the installed one. Tapping update,
 * or an EventBus code 51 event, leads to downApp, and the download callbacks running,
 * onStateDownload, onStopDownload and taskComplete feed the notification, the dialog and EventBus
 * code 52. showFragment keeps position and old_position, which the back key reads.
 */
package com.selraro.iguandian.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.task.DownloadTask;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.selraro.iguandian.R;
import com.selraro.iguandian.app.NotificationUtil;
import com.selraro.iguandian.base.AppManager;
import com.selraro.iguandian.base.BaseActivity;
import com.selraro.iguandian.base.StatusBarUtil;
import com.selraro.iguandian.bean.ApUpdateBean;
import com.selraro.iguandian.eventbus.Evenbus;
import com.selraro.iguandian.http.DataBack;
import com.selraro.iguandian.http.DataBase;
import com.selraro.iguandian.http.MyHttpUtils;
import com.selraro.iguandian.http.MyUrl;
import com.selraro.iguandian.other.AriaDownload;
import com.selraro.iguandian.other.TabEntity;
import com.selraro.iguandian.other.UpdateApp;
import com.selraro.iguandian.show.ShowTwoTitle;
import com.selraro.iguandian.show.ShowUpdateApp;
import com.selraro.iguandian.ui.fragment.AlarmFragment;
import com.selraro.iguandian.ui.fragment.CanuseFragment;
import com.selraro.iguandian.ui.fragment.HomeFragment;
import com.selraro.iguandian.ui.fragment.MineFragment;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import pub.devrel.easypermissions.EasyPermissions;

public class MainActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {
    /**
     * Static, so it is shared by every instance; it is set only when the transparent status bar
     * took effect in onCreate and is left unchanged otherwise.
     */
    public static int H;
    /**
     * Reassigned on each onCreate with whether StatusBarUtil applied the transparent status bar.
     */
    public static boolean isMainTop;
    /**
     * Holds the tab shown before the current one, for the back key; it stays -1 until showFragment
     * has run twice.
     */
    public int old_position = -1;
    /**
     * Stays -1 until the first showFragment call, so that first call has nothing to hide.
     */
    public int position = -1;//0,1,2,3
    @BindView(R.id.main_content)
    FrameLayout mMainContent;
    @BindView(R.id.main_content_bom_view)
    View mMainContentBomView;
    private HomeFragment mHomeFragment;
    private AlarmFragment mAlarmFragment;
    private CanuseFragment mCanuseFragment;
    private MineFragment mMineFragment;
    @BindView(R.id.tl_1)
    CommonTabLayout mTl1;
    /**
     * Read in parallel with the tab titles and mIconUnselectIds in initFragmentTab, so all three
     * must keep four entries in the same order.
     */
    private int[] mIconSelectIds = {
            R.mipmap.tab_home_pre, R.mipmap.tab_alarm_pre,
            R.mipmap.tab_energy_pre, R.mipmap.tab_my_pre};
    private int[] mIconUnselectIds = {
            R.mipmap.tab_home, R.mipmap.tab_alarm,
            R.mipmap.tab_energy, R.mipmap.tab_my};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    UpdateApp mUpdateApp;
    /**
     * Filled from the server response or from an EventBus code 51 event; downApp does nothing
     * while it is null.
     */
    private ApUpdateBean mApUpdateBean = null;
    private ShowUpdateApp mShowUpdateApp;
    /**
     * Both must be granted in one result for onPermissionsGranted to start the download.
     */
    String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, MainActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // The assignment sits inside the condition: isMainTop records whether the transparent bar
        // took effect, and only then are the height and dark mode set.
        if (isMainTop = StatusBarUtil.setTransparentForImageViewInFragment(this, null)) {
            H = StatusBarUtil.getStatusBarHeight(this);
            StatusBarUtil.setDarkMode(this);
        }
        // Registers this activity with Aria so that download events reach the handlers below.
        Aria.download(this).register();
        initFragmentTab();
        //判断消息通知权限是否打开
        isOpenMes();
        // Paired with the unregister in onDestroy; events arrive in onEventMainThread.
        EventBus.getDefault().register(this);
    }

    /**
     * 下载进度更新
     **/
    protected void running(DownloadTask downloadTask) {
        //设置notify的进度
        setNotifyNumber(downloadTask.getPercent());
        // The dialog exists only after getAppUpdate found a newer version, so a download started
        // by a code 51 event updates only the notification and the code 52 event.
        if (mShowUpdateApp != null)
            mShowUpdateApp.setPbSize(downloadTask.getPercent(), downloadTask.getFileSize());
        // Broadcasts the percent and the file size under code 52; this class ignores that code in
        // its own subscriber.
        EventBus.getDefault().post(new Evenbus(52, downloadTask.getPercent(), downloadTask.getFileSize()));
    }

    /**
     * 任务开始下载
     **/
    protected void onStateDownload(DownloadTask downloadTask) {
        // Zero creates the notification at 0 percent, while setNotifyNumber treats any negative
        // value as the end of the download.
        setNotifyNumber(0);
    }

    /**
     * 被停止、失败或取消
     **/
    protected void onStopDownload(DownloadTask downloadTask) {
        // The same message is shown for stop, fail and cancel, and -1 then closes the
        // notification.
        show("下载异常");
        if (mShowUpdateApp != null) mShowUpdateApp.dismiss();
        AriaDownload.downloadOver();
        setNotifyNumber(-1);
    }

    /**
     * 任务完成
     **/
    void taskComplete(DownloadTask downloadTask) {
        if (mShowUpdateApp != null) mShowUpdateApp.dismiss();
        AriaDownload.downloadOk(this, downloadTask.getFilePath());
        setNotifyNumber(-1);
    }

    /**
     * Starts the update check on every path: notifications enabled, prompt dismissed, or settings
     * opened.
     */
    private void isOpenMes() {
        NotificationUtil.OpenNotificationSetting(MainActivity.this, new NotificationUtil.OnNextLitener() {
            @Override
            public void onTrue() {
                //开始检查版本升级
                getAppUpdate();
            }

            @Override
            public void onFalse() {
                ShowTwoTitle showTwoTitle = new ShowTwoTitle("返回", "确定", false);
                showTwoTitle.setOnClick(new ShowTwoTitle.addClickEvents() {
                    @Override
                    public void onClickCancel() {
                        //开始检查版本升级
                        getAppUpdate();
                    }

                    @Override
                    public void onClickDetermine() {
                        // getAppUpdate runs right after settings are opened, without waiting for
                        // the user to return.
                        NotificationUtil.gotoSet(MainActivity.this);
                        //开始检查版本升级
                        getAppUpdate();
                    }
                });
                showTwoTitle.show(MainActivity.this, "提示", "您的消息通知权限未开启，将无法收到APP升级等相关推送信息，请手动开启");
            }
        });
    }

    private void getAppUpdate() {
        MyHttpUtils.doPostToken(this, MyUrl.URL_GetAppVersionInfo54, new DataBack() {
            @Override
            public void onSuccess(DataBase response) {
                // The response data is turned into its string form and parsed as ApUpdateBean with
                // the base class's Gson.
                mApUpdateBean = getMyGson().fromJson(response.getData() + "", ApUpdateBean.class);
                if (mApUpdateBean != null) {
                    // Falls back to 1 if the package lookup fails. Example: installed 5 and server
                    // 6 shows the dialog; server 5 shows nothing.
                    int versionCode = 1;
                    try {
                        PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                        versionCode = packageInfo.versionCode;
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                    if (mApUpdateBean.getVersionCode() > versionCode) {
                        mShowUpdateApp = new ShowUpdateApp();
                        // Closes the loading indicator before the update dialog appears.
                        qmuidismiss();
                        mShowUpdateApp.show(MainActivity.this, mApUpdateBean, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                updateApp();
                            }
                        });
                    }
                }
            }

            @Override
            public void onFile(DataBase response) {
                // Shows the error message carried in the response.
                qmuidismiss();
                show(response.getErrormsg(), 2);
            }

            @Override
            public void onErrors(Call call, Exception e, int id) {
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

    /**
     * 点击更新APP
     **/
    public void updateApp() {
        // With both permissions already held the download starts at once; otherwise request code
        // 101 routes the answer to onPermissionsGranted.
        if (EasyPermissions.hasPermissions(this, perms)) {
            downApp();
        } else {
            EasyPermissions.requestPermissions(this, "请允许这些权限进行APP更新下载", 101, perms);
        }
    }

    private void downApp() {
        // Covers an update tap or a permission result that arrives before any update info is
        // known.
        if (mApUpdateBean == null) return;
        AriaDownload.download(this, MyUrl.getHttpUrl(mApUpdateBean.getFileUrl()), mApUpdateBean.getVersionCode(), mApUpdateBean.getVersionName());
    }

    private void setNotifyNumber(int number) {
        // The helper is created on first use. A non-negative value shows that percent, so 45 shows
        // 45 percent, and any negative value calls over().
        if (mUpdateApp == null) mUpdateApp = new UpdateApp(this);
        if (number >= 0) mUpdateApp.CreateInform(number);
        else mUpdateApp.over();
    }

    @Subscribe
    public void onEventMainThread(Evenbus event) {
        // Only code 51 is handled. It replaces the current bean with the event's object and starts
        // downApp directly, and other codes such as 52 are ignored.
        if (event.getCode() == 51) {
            mApUpdateBean = (ApUpdateBean) event.getObject();
            downApp();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initFragmentTab() {
        List<String> list = new ArrayList<String>();
        list.add(getString(R.string.main_title_1));
        list.add(getString(R.string.main_title_2));
        list.add(getString(R.string.main_title_3));
        list.add(getString(R.string.main_title_4));

        // Tab i takes title i and icon pair i, so a title list longer than the icon arrays would
        // throw ArrayIndexOutOfBoundsException.
        for (int i = 0; i < list.size(); i++) {
            mTabEntities.add(new TabEntity(list.get(i), mIconSelectIds[i], mIconUnselectIds[i]));
        }
        mTl1.setTabData(mTabEntities);
        mTl1.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                showFragment(position);
            }

            // Reselecting the current tab does nothing.
            @Override
            public void onTabReselect(int position) {

            }
        });
        // Selects tab 0 in the bar and shows HomeFragment; position is still -1 here, so nothing
        // is hidden.
        mTl1.setCurrentTab(0);
        showFragment(0);
    }

    /**
     * Hides the current tab's fragment and adds or shows the fragment for tab n in one
     * transaction, then records the move. Example: going from 0 to 1 hides HomeFragment, adds
     * AlarmFragment if it is new and shows it, and sets old_position 0 and position 1. An n
     * outside 0..3 hides the current fragment, shows nothing, and is still stored as position.
     */
    public void showFragment(int n) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // When the same tab is requested nothing is hidden, and old_position ends up equal to
        // position.
        if (position != n) {
            switch (position) {
                case 0://首页
                    if (mHomeFragment != null && mHomeFragment.isVisible())
                        transaction.hide(mHomeFragment);
                    break;
                case 1://报警
                    if (mAlarmFragment != null && mAlarmFragment.isVisible())
                        transaction.hide(mAlarmFragment);
                    break;
                case 2://可用能量
                    if (mCanuseFragment != null && mCanuseFragment.isVisible())
                        transaction.hide(mCanuseFragment);
                    break;
                case 3://我的
                    if (mMineFragment != null && mMineFragment.isVisible())
                        transaction.hide(mMineFragment);
                    break;
            }
        }
        // Tab 1 switches the status bar to light mode; the other three tabs use dark mode.
        switch (n) {
            case 0://首页
                StatusBarUtil.setDarkMode(this);
                // The fragment is fetched and added only while the field is null, and not added if
                // getInstance returns one that is already added; after that it is only shown.
                if (mHomeFragment == null && !(mHomeFragment = HomeFragment.getInstance()).isAdded())
                    transaction.add(R.id.main_content, mHomeFragment);
                if (!mHomeFragment.isVisible())
                    transaction.show(mHomeFragment);
                break;
            case 1://报警
                StatusBarUtil.setLightMode(this);
                if (mAlarmFragment == null && !(mAlarmFragment = AlarmFragment.getInstance()).isAdded())
                    transaction.add(R.id.main_content, mAlarmFragment);
                if (!mAlarmFragment.isVisible())
                    transaction.show(mAlarmFragment);
                break;
            case 2://可用能量
                StatusBarUtil.setDarkMode(this);
                if (mCanuseFragment == null && !(mCanuseFragment = CanuseFragment.getInstance()).isAdded())
                    transaction.add(R.id.main_content, mCanuseFragment);
                if (!mCanuseFragment.isVisible())
                    transaction.show(mCanuseFragment);
                break;
            case 3://我的
                StatusBarUtil.setDarkMode(this);
                if (mMineFragment == null && !(mMineFragment = MineFragment.getInstance()).isAdded())
                    transaction.add(R.id.main_content, mMineFragment);
                if (!mMineFragment.isVisible())
                    transaction.show(mMineFragment);
                break;
        }
        // commitAllowingStateLoss lets the switch go through even after the state has been saved,
        // but the change may be lost if the activity is restored.
        transaction.commitAllowingStateLoss();
        old_position = position;
        position = n;
    }

    private long exitTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // 从第三个标签返回上一个标签
            if (position == 2) {
                // Falls back to the home tab if no earlier tab is recorded.
                if (old_position < 0) old_position = 0;
                mTl1.setCurrentTab(old_position);
                showFragment(old_position);
                return true;
            }

            // Double press to exit. Example: presses at t and t+1500 ms exit the app, while
            // presses at t and t+2500 ms show the hint again and reset exitTime.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                show(getString(R.string.main_output_app_mes), 0);
                exitTime = System.currentTimeMillis();
            } else {
                AppManager.getAppManager().onAppExit(this);
            }
            // Back is consumed in every case, so the default back handling never runs.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions then calls onPermissionsGranted or onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // A partial grant, or any other request code, does nothing.
        if (requestCode == 101 && perms.size() == this.perms.length) {
            downApp();
        }
    }

    /**
     * A denial leaves the update undownloaded, and no message is shown.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }
}
