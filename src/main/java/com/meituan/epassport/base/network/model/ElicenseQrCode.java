package com.meituan.epassport.base.network.model;

/**
 * The WeChat electronic-licence authorisation a verification asks for: the mini program, the page to open and the sequence that identifies the request.
 */
public class ElicenseQrCode implements java.io.Serializable {

    private String sequence;
    private String miniProgramId;
    private String qrCodeStr;

    public String getSequence() {
        return sequence;
    }

    public String getMiniProgramId() {
        return miniProgramId;
    }

    public String getQrCodeStr() {
        return qrCodeStr;
    }
}
