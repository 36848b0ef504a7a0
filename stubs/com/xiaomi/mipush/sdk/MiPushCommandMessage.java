// Stand-in for Xiaomi MiPush's MiPushCommandMessage: the result of a push command such as "register".
package com.xiaomi.mipush.sdk;

import java.util.List;

/**
 * Nothing sets these fields, so getters give null or 0; the SDK fills them.
 */
public class MiPushCommandMessage {

    private String command;
    private List<String> commandArguments;
    private long resultCode;
    private String reason;

    public String getCommand() {
        return command;
    }

    public List<String> getCommandArguments() {
        return commandArguments;
    }

    public long getResultCode() {
        return resultCode;
    }

    public String getReason() {
        return reason;
    }

    @Override
    public String toString() {
        return "MiPushCommandMessage{command=" + command + ", arguments=" + commandArguments
                + ", resultCode=" + resultCode + ", reason=" + reason + "}";
    }
}
