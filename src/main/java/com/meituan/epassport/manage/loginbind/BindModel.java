package com.meituan.epassport.manage.loginbind;

/**
 * The host's say on the bind-phone page after login: true means the host took the event over
 * (the page then does not finish the login itself).
 */
public class BindModel {

    public boolean interceptBindSuccess() {
        return false;
    }

    public boolean interceptSkip() {
        return false;
    }
}
