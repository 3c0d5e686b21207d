/*
 * Plain bean holding an account's fields together with its access and refresh tokens and their two
 * timing values. It does no checks, so each String and the list may be null and each int 0 until
 * set.
 */
package com.meituan.epassport.base.datastore;

import java.util.List;

/**
 * A logged-in account as the SDK keeps it: the account's fields and its token.
 */
public class User {

    private int bizAcctId;

    private String login;

    private String maskMobile;

    private String name;

    private String contact;

    /**
     * Stored and returned as the same reference, not copied, so later changes the caller makes to
     * the list it passed in show through getBgSources.
     */
    private List<Integer> bgSources;

    private String accessToken;

    private String refreshToken;

    /**
     * expireIn and refreshIn are kept as ints exactly as set. Nothing here ties them to a unit or
     * a start time, or compares them with the clock.
     */
    private int expireIn;

    private int refreshIn;

    public int getBizAcctId() {
        return bizAcctId;
    }

    public void setBizAcctId(int bizAcctId) {
        this.bizAcctId = bizAcctId;
    }

    public String getLogin() {
        return login;
    }

    public void setLogin(String login) {
        this.login = login;
    }

    public String getMaskMobile() {
        return maskMobile;
    }

    public void setMaskMobile(String maskMobile) {
        this.maskMobile = maskMobile;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public List<Integer> getBgSources() {
        return bgSources;
    }

    public void setBgSources(List<Integer> bgSources) {
        this.bgSources = bgSources;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public int getExpireIn() {
        return expireIn;
    }

    public void setExpireIn(int expireIn) {
        this.expireIn = expireIn;
    }

    public int getRefreshIn() {
        return refreshIn;
    }

    public void setRefreshIn(int refreshIn) {
        this.refreshIn = refreshIn;
    }
}
