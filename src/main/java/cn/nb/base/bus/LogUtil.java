/*
 * Forwards debug, info, warn and error messages to Android's Log only while a process-wide flag is
 * set. The flag starts on, and setDebug switches it for all threads at once.
 */
package cn.nb.base.bus;

import android.util.Log;

import java.util.concurrent.atomic.AtomicBoolean;

public class LogUtil {
    private static final AtomicBoolean debug = new AtomicBoolean(true);

    public static void d(String tag, String info) {
        if (debug.get()) {
            Log.d(tag, info);
        }
    }

    public static void e(String tag, String info) {
        if (debug.get()) {
            Log.e(tag, info);
        }
    }

    public static void i(String tag, String info) {
        if (debug.get()) {
            Log.i(tag, info);
        }
    }

    public static void logMethodCallStacktrace(String tag) {
        if (debug.get()) {
            // The exception is never thrown. It only captures the current stack, so Log.e prints
            // where this method was called from.
            Throwable throwable = new RuntimeException("here");
            throwable.fillInStackTrace();
            Log.e(tag, "Called:", throwable);
        }
    }

    public static void setDebug(boolean debug) {
        LogUtil.debug.set(debug);
    }

    public static void w(String tag, String info) {
        if (debug.get()) {
            Log.w(tag, info);
        }
    }

    public static void e(String tag, String info, Throwable t) {
        if (debug.get()) {
            Log.e(tag, info, t);
        }
    }
}
