/*
 * Base application that measures how long the framework's onCreate takes and logs the elapsed
 * milliseconds under the class's simple name.
 */
package cn.nb.base.core;

import android.app.Application;

import cn.nb.base.bus.LogUtil;

/**
 * app主对象基类
 */
public abstract class BaseApplication extends Application {
    protected static final String TAG = BaseApplication.class.getSimpleName();

    @Override
    public void onCreate() {
        long startTime = System.currentTimeMillis();
        super.onCreate();
        long endTime = System.currentTimeMillis();
        LogUtil.i(TAG, "onCreate(),usedTime=" + (endTime - startTime));
    }
}
