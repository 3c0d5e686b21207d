package com.meituan.epassport.base.network.errorhandling;

/**
 * A refused passport request with what the client needs to continue: the masked mobile of the
 * account, and the request code, tokens and ticket of a verification the server asks for.
 */
public class ServerException extends EpassportException {

    private String maskMobile;
    private String requestCode;
    private String captchaToken;
    private String verifyToken;
    private boolean secondVerify;
    private String ticket;

    public ServerException(int code, String message) {
        super(code, message);
    }

    public String getErrorMsg() {
        return getMessage();
    }

    public void setMaskMobile(String maskMobile) {
        this.maskMobile = maskMobile;
    }

    public void setRequestCode(String requestCode) {
        this.requestCode = requestCode;
    }

    public void setCaptchaToken(String captchaToken) {
        this.captchaToken = captchaToken;
    }

    public void setVerifyToken(String verifyToken) {
        this.verifyToken = verifyToken;
    }

    public void setSecondVerify(boolean secondVerify) {
        this.secondVerify = secondVerify;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }
}
