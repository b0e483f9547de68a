// Stand-in for Xiaomi push (com.xiaomi.mipush): not served on Maven Central; only the members this app calls. There is no push server: registering gives a reg id made once per install.
package com.xiaomi.mipush.sdk;

import java.util.Map;

/** A pushed message. With no push server none arrives; the class is here for the receiver's callbacks. */
public class MiPushMessage {
    private String content;
    private String topic;
    private String alias;
    private String userAccount;
    private Map<String, String> extra;

    public String getContent() {
        return content;
    }

    public String getTopic() {
        return topic;
    }

    public String getAlias() {
        return alias;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public Map<String, String> getExtra() {
        return extra;
    }
}
