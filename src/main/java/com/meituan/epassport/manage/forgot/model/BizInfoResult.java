package com.meituan.epassport.manage.forgot.model;

/**
 * The logged-in merchant account as the server shows it: its login (also masked), name and the
 * bound phone with its international code.
 */
public class BizInfoResult {

    private int id;
    private String login;
    private String maskLogin;
    private String name;
    private String loginPhone;
    private int loginPhoneInterCode;
    private String maskMobile;

    public int getId() {
        return id;
    }

    public String getLogin() {
        return login;
    }

    public String getMaskLogin() {
        return maskLogin;
    }

    public String getName() {
        return name;
    }

    public String getLoginPhone() {
        return loginPhone;
    }

    public int getLoginPhoneInterCode() {
        return loginPhoneInterCode;
    }

    public String getMaskMobile() {
        return maskMobile;
    }
}
