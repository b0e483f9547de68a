// Stand-in for Xiaomi push (com.xiaomi.mipush): not served on Maven Central; only the members this app calls. There is no push server: registering gives a reg id made once per install.
package com.xiaomi.mipush.sdk;

import java.util.List;

/** The result of a command such as "register": a result code (0 is success) and its arguments. */
public class MiPushCommandMessage {
    private final String command;
    private final long resultCode;
    private final List<String> commandArguments;

    public MiPushCommandMessage(String command, long resultCode, List<String> commandArguments) {
        this.command = command;
        this.resultCode = resultCode;
        this.commandArguments = commandArguments;
    }

    public String getCommand() {
        return command;
    }

    public long getResultCode() {
        return resultCode;
    }

    public List<String> getCommandArguments() {
        return commandArguments;
    }
}
