package com.tencent.mm.opensdk.constants;

/**
 * Stand-in for the WeChat open SDK (not served by a registry; the WeChat app is not on this
 * machine): the request types that the code checks.
 */
public final class ConstantsAPI {

    public static final int COMMAND_SENDAUTH = 1;

    public static final int COMMAND_SENDMESSAGE_TO_WX = 2;

    private ConstantsAPI() {
    }

    public static final int COMMAND_LAUNCH_WX_MINIPROGRAM = 19;
}
