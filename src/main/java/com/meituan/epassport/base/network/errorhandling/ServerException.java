/*
 * Carries a failure status from the epassport server. The code and the message are fixed by the
 * constructor, and the message is stored in three places. The other details start empty or false,
 * and only the setters fill them.
 */
package com.meituan.epassport.base.network.errorhandling;

import com.meituan.epassport.base.network.model.DataBaseModel;

/**
 * A call that the epassport server answered with a failure status: its code and message, and
 * what the answer's data asks for (a second verification, a ticket, the account to choose).
 */
public class ServerException extends ApiException {

    public final int code;

    public final String message;

    /**
     * Holds the same text as message and the inherited getMessage. ErrorHandler.parse reads
     * getErrorMessage, which ApiException answers from getMessage, not from this field.
     */
    public final String errorMessage;

    /**
     * Null until setDataModel is called.
     */
    private DataBaseModel dataModel;

    private String maskMobile;

    private String requestCode;

    private String captchaToken;

    private String verifyToken;

    /**
     * False until setSecondVerify sets it.
     */
    private boolean secondVerify;

    private String ticket;

    public ServerException(int code, String message) {
        super(message);
        this.code = code;
        this.message = message;
        this.errorMessage = message;
    }

    public int getCode() {
        return code;
    }

    public DataBaseModel getDataModel() {
        return dataModel;
    }

    public void setDataModel(DataBaseModel dataModel) {
        this.dataModel = dataModel;
    }

    public String getMaskMobile() {
        return maskMobile;
    }

    public void setMaskMobile(String maskMobile) {
        this.maskMobile = maskMobile;
    }

    public String getRequestCode() {
        return requestCode;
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
