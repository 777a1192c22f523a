/*
 * Keeps a process-wide stack of live activities so the app can close them all and end its process
 * on exit. addActivity pushes each activity. On its first call it also registers a lifecycle
 * callback on the Application that removes each activity as it is destroyed. onAppExit finishes
 * whatever remains, empties the stack and kills the process.
 */
package com.selraro.iguandian.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.Stack;

/**
 * 保存已打开的页面，退出应用时全部关闭
 */
public class AppManager {
    /**
     * Created lazily by the synchronized getter and shared by every caller.
     */
    private static AppManager instance;
    private final Stack<Activity> activityStack = new Stack<>();
    /**
     * Set after the first registration so the lifecycle callback is added to the Application once,
     * however many activities are added.
     */
    private boolean callbacksRegistered;

    public static synchronized AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        if (!callbacksRegistered) {
            // Only onActivityDestroyed does any work. It drops the activity from the stack so
            // destroyed pages are not held or finished again. For activities that were never
            // added, the remove call does nothing.
            activity.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity a, Bundle savedInstanceState) {
                }

                @Override
                public void onActivityStarted(Activity a) {
                }

                @Override
                public void onActivityResumed(Activity a) {
                }

                @Override
                public void onActivityPaused(Activity a) {
                }

                @Override
                public void onActivityStopped(Activity a) {
                }

                @Override
                public void onActivitySaveInstanceState(Activity a, Bundle outState) {
                }

                @Override
                public void onActivityDestroyed(Activity a) {
                    activityStack.remove(a);
                }
            });
            callbacksRegistered = true;
        }
        // Duplicates are not checked. Adding the same activity twice leaves two entries, and
        // Stack.remove takes out only the first.
        activityStack.add(activity);
    }

    /** 关闭全部页面并结束进程 */
    public void onAppExit(Context context) {
        // finish() only requests destruction, so the stack is cleared explicitly afterwards
        // instead of waiting for onActivityDestroyed.
        for (Activity activity : activityStack) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activityStack.clear();
        // Ends the app's own process right away, so pending finish requests and lifecycle
        // callbacks may never run.
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
