// Stand-in for Xiaomi push (com.xiaomi.mipush): not served on Maven Central; only the members this app calls. There is no push server: registering gives a reg id made once per install.
package com.xiaomi.channel.commonutils.logger;

/** Receives the push client's log lines. */
public interface LoggerInterface {
    void setTag(String tag);

    void log(String msg);

    void log(String msg, Throwable t);
}
