package com.meituan.epassport.base.network.model;

import java.io.Serializable;

/**
 * Base of the passport payloads: a request the server wants verified again (captcha, SMS)
 * carries needVerity, and the ticket to continue with.
 */
public class DataBaseModel implements Serializable {

    private NeedVerity needVerity;
    private String ticket;

    public NeedVerity getNeedVerity() {
        return needVerity;
    }

    public String getTicket() {
        return ticket;
    }

    public static class NeedVerity implements Serializable {

        private String verifyRequestCode;
        private String verifyType;
        private boolean secondVerify;

        public String getVerifyRequestCode() {
            return verifyRequestCode;
        }

        public String getVerifyType() {
            return verifyType;
        }

        public boolean isSecondVerify() {
            return secondVerify;
        }
    }
}
