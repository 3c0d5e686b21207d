/*
 * Six independent yes/no flags from a login answer, each with a plain getter and setter. Every
 * flag starts as false, so a model that was never filled asks for no change at all. The setters do
 * no cross-checks, so any combination can be true at once, and a caller must test each flag it
 * cares about.
 */
package com.meituan.epassport.base.network.model;

import java.io.Serializable;

/**
 * What the server asks the user to change or bind right after a login.
 */
public class NeedChangeModel implements Serializable {

    /**
     * False unless set, like the five flags below.
     */
    private boolean needChangePassword;

    private boolean needChangeLogin;

    private boolean needChangeName;

    private boolean needChangeContact;

    private boolean needBindMobile;

    private boolean needChangeRepetition;

    public boolean isNeedChangePassword() {
        return needChangePassword;
    }

    public void setNeedChangePassword(boolean needChangePassword) {
        this.needChangePassword = needChangePassword;
    }

    public boolean isNeedChangeLogin() {
        return needChangeLogin;
    }

    public void setNeedChangeLogin(boolean needChangeLogin) {
        this.needChangeLogin = needChangeLogin;
    }

    public boolean isNeedChangeName() {
        return needChangeName;
    }

    public void setNeedChangeName(boolean needChangeName) {
        this.needChangeName = needChangeName;
    }

    public boolean isNeedChangeContact() {
        return needChangeContact;
    }

    public void setNeedChangeContact(boolean needChangeContact) {
        this.needChangeContact = needChangeContact;
    }

    public boolean isNeedBindMobile() {
        return needBindMobile;
    }

    public void setNeedBindMobile(boolean needBindMobile) {
        this.needBindMobile = needBindMobile;
    }

    public boolean isNeedChangeRepetition() {
        return needChangeRepetition;
    }

    public void setNeedChangeRepetition(boolean needChangeRepetition) {
        this.needChangeRepetition = needChangeRepetition;
    }
}
