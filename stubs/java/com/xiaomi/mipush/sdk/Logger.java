// Stand-in for Xiaomi push (com.xiaomi.mipush): not served on Maven Central; only the members this app calls. There is no push server: registering gives a reg id made once per install.
package com.xiaomi.mipush.sdk;

import android.content.Context;

import com.xiaomi.channel.commonutils.logger.LoggerInterface;

/** Where the push client writes its log lines. */
public final class Logger {
    private static volatile LoggerInterface logger;

    private Logger() {
    }

    public static void setLogger(Context context, LoggerInterface newLogger) {
        logger = newLogger;
    }

    static void log(String msg) {
        LoggerInterface current = logger;
        if (current != null) {
            current.log(msg);
        }
    }
}
