/*
 * Picks the first real screen and then closes itself. On Android 8.0 and later it first registers
 * a minimum-importance notification channel under WORDCAN_UPDATE_APP. It then reads the flag that
 * WelComeActivity saves through SpL. Until that flag is saved it opens WelComeActivity. After that
 * it registers the scan shortcut and opens LoginActivity when User has no token, or MainActivity
 * otherwise. finish runs on every path, so this activity never stays on the back stack.
 */
package com.selraro.iguandian.ui.init;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.os.Bundle;

import com.selraro.iguandian.R;
import com.selraro.iguandian.base.BaseActivity;
import com.selraro.iguandian.http.User;
import com.selraro.iguandian.ui.MainActivity;
import com.selraro.iguandian.ui.login.LoginActivity;

import java.util.Arrays;

public class InitActivity extends BaseActivity{

    /**
     * Stays false until WelComeActivity stores true under init_str, so the guide shows on every
     * launch before then.
     */
    private boolean isShowPage=false;
    public static final String init_str="init_show_page";
    public static final String WORDCAN_UPDATE_APP="iguandian_update_app";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_init);
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){
            createNotificationChannel(WORDCAN_UPDATE_APP,"更新推送",NotificationManager.IMPORTANCE_MIN);
        }
        isShowPage=(boolean) SpL.getParam(this,init_str,false);
        if(!isShowPage){
            WelComeActivity.start(this);
        }else {
            initShortcutManager(this);
            if(User.getToken().length()==0){
                LoginActivity.start(this);
            }else {
                MainActivity.start(this);
            }
        }
        finish();

    }
    /**
     * Called only after the API 26 check, since NotificationChannel does not exist on older
     * releases; creating an existing id again on each launch only updates its name.
     */
    private void createNotificationChannel(String channelId,String channelName,int importance){
        NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        notificationManager.createNotificationChannel(channel);
    }


    /**
     * Public so WelComeActivity can reuse it; setDynamicShortcuts replaces all earlier dynamic
     * shortcuts, so repeated calls still leave just the one with id code.
     */
    public static void initShortcutManager(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            ShortcutManager shortcutManager = activity.getSystemService(ShortcutManager.class);
            // ShortcutInfo rejects an intent without an action, hence ACTION_VIEW even though the
            // target class is set explicitly.
            Intent shortcutIntent = new Intent(Intent.ACTION_VIEW);
            shortcutIntent.setClass(activity, (Class<?>) InitQrCodeActivity.class);
            ShortcutInfo info0 = new ShortcutInfo.Builder(activity, "code")
                    .setShortLabel("扫一扫")
                    .setLongLabel("设备二维码")
                    .setRank(1)
                    .setIcon(Icon.createWithResource(activity, R.mipmap.saoyisao))
                    .setIntent(shortcutIntent)
                    .build();
            shortcutManager.setDynamicShortcuts(Arrays.asList(info0));

        }
    }
}
