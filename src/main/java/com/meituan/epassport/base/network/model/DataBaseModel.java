/*
 * Base for answer data: a verification request, a ticket and an electronic-licence QR code, each
 * exposed only through a getter and never written by this class.
 */
package com.meituan.epassport.base.network.model;

import java.io.Serializable;

/**
 * Data of an answer that may ask for a second verification before the call is repeated.
 */
public class DataBaseModel implements Serializable {

    private NeedVerify needVerify;

    private String ticket;

    private ElicenseQrCode elicenseQrCode;

    /**
     * Returns the needVerify field; it is null whenever the answer carries no verification
     * request.
     */
    public NeedVerify getNeedVerity() {
        return needVerify;
    }

    public ElicenseQrCode getElicenseQrCode() {
        return elicenseQrCode;
    }

    public String getTicket() {
        return ticket;
    }

    /**
     * Static nested class, so it exists and serializes without an outer DataBaseModel;
     * secondVerify is false unless set.
     */
    public static class NeedVerify implements Serializable {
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
