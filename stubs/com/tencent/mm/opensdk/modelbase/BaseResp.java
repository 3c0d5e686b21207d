package com.tencent.mm.opensdk.modelbase;

/**
 * Stand-in for the WeChat open SDK: the WeChat app's answer to a request.
 */
public abstract class BaseResp {

    public int errCode;

    public String errStr;

    public abstract int getType();

    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_USER_CANCEL = -2;
    }
}
