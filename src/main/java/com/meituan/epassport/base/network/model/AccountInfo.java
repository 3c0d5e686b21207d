/*
 * Mutable bean for the account fields of a login, read and written through plain getters and
 * setters that do no checks or conversions.
 */
package com.meituan.epassport.base.network.model;

import java.io.Serializable;
import java.util.List;

/**
 * The business account that a login belongs to.
 */
public class AccountInfo implements Serializable {

    /**
     * Defaults to 0 until setId is called.
     */
    private int id;

    private String login;

    /**
     * Stored and returned as given; no masking is done in this class.
     */
    private String maskMobile;

    private String name;

    private String contact;

    /**
     * May be null when never set; the setter stores the caller's list reference and the getter
     * returns that same reference, so changes through either side are shared.
     */
    private List<Integer> bgSources;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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
}
