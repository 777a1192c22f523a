/*
 * Shows and removes an ongoing notification with download progress for an app update. One builder
 * is created and reused, so each CreateInform call reposts the same NOTIFY_ID with a new percent,
 * and over cancels it.
 */
package com.selraro.iguandian.other;

import android.content.Context;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.selraro.iguandian.R;
import com.selraro.iguandian.ui.init.InitActivity;

/**
 * APP 更新下载进度通知（渠道在 InitActivity 中创建）
 */
public class UpdateApp {
    private static final int NOTIFY_ID = 1001;
    private final Context context;
    private final NotificationCompat.Builder builder;

    public UpdateApp(Context context) {
        // Keeps the application context, so an instance that outlives an Activity does not hold on
        // to it.
        this.context = context.getApplicationContext();
        builder = new NotificationCompat.Builder(this.context, InitActivity.WORDCAN_UPDATE_APP)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle("正在下载新版本")
                .setOnlyAlertOnce(true)
                .setOngoing(true);
    }

    /** 显示下载进度 0-100 */
    public void CreateInform(int percent) {
        // setOnlyAlertOnce keeps repeated updates, such as 10% then 11%, from alerting again.
        // Values outside 0 to 100 are passed through unchecked.
        builder.setProgress(100, percent, false).setContentText(percent + "%");
        NotificationManagerCompat.from(context).notify(NOTIFY_ID, builder.build());
    }

    /** 下载结束，移除通知 */
    public void over() {
        NotificationManagerCompat.from(context).cancel(NOTIFY_ID);
    }
}
