/*
 * Holds the credentials typed for an account login, with the remember-password choice and a
 * captcha flag. It turns them into the form for the account login call.
 */
package com.meituan.epassport.base.login.model;

import com.meituan.epassport.base.EPassportSdkManager;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * What the user typed for an account login.
 */
public class AccountInfoNew implements Serializable {

    private final String login;

    private final String password;

    private final boolean rememberPassword;

    /**
     * The three-argument constructor sets this to 0.
     */
    private final int captchaShow;

    public AccountInfoNew(String login, String password, boolean rememberPassword) {
        this(login, password, rememberPassword, 0);
    }

    public AccountInfoNew(String login, String password, boolean rememberPassword, int captchaShow) {
        this.login = login;
        this.password = password;
        this.rememberPassword = rememberPassword;
        this.captchaShow = captchaShow;
    }

    public String getLogin() {
        return login;
    }

    public String getPassword() {
        return password;
    }

    public boolean isRememberPassword() {
        return rememberPassword;
    }

    /**
     * The login form: login, password and the host's part type.
     */
    public Map<String, String> createPostMap() {
        // The part type is read from the SDK config when the form is built, so the config must be
        // set by then. rememberPassword and captchaShow are not sent. For example, ("u1", "pw")
        // gives {login=u1, password=pw, partType=<config value as text>}.
        Map<String, String> map = new HashMap<>();
        map.put("login", login);
        map.put("password", password);
        map.put("partType", String.valueOf(EPassportSdkManager.INSTANCE.getConfig().getPartType()));
        return map;
    }
}
