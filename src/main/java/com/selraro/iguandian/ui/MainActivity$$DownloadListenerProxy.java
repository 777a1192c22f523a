/*
 * Forwards Aria download task events to a MainActivity instance: start, running and complete each
 * go to their own handler, while stop, fail and cancel all go to onStopDownload. setListener must
 * be called before any event arrives, because every callback dereferences the stored activity.
 */
package com.selraro.iguandian.ui;

import com.arialyy.aria.core.scheduler.AptNormalTaskListener;
import com.arialyy.aria.core.task.DownloadTask;

public final class MainActivity$$DownloadListenerProxy extends AptNormalTaskListener<com.arialyy.aria.core.task.DownloadTask> {
    private MainActivity obj;

    @Override
    public void onTaskStart(DownloadTask task) {
        this.obj.onStateDownload(task);
    }

    @Override
    public void onTaskStop(DownloadTask task) {
        this.obj.onStopDownload(task);
    }

    @Override
    public void onTaskComplete(DownloadTask task) {
        this.obj.taskComplete(task);
    }

    @Override
    public void onTaskRunning(DownloadTask task) {
        this.obj.running(task);
    }

    @Override
    public void onTaskFail(DownloadTask task, Exception e) {
        this.obj.onStopDownload(task);
    }

    @Override
    public void onTaskCancel(DownloadTask task) {
        this.obj.onStopDownload(task);
    }

    @Override
    public void setListener(Object o) {
        // Throws ClassCastException if given anything other than a MainActivity.
        this.obj = (MainActivity) o;
    }
}
