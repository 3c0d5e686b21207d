package com.meituan.epassport.base.login.model;

import java.util.HashMap;
import java.util.Map;

/**
 * An account sign-in as the user typed it, and the form it is posted in.
 */
public class AccountInfoNew {

    private final String login;
    private final String password;
    private final boolean rememberPassword;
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

    public Map<String, String> createPostMap() {
        Map<String, String> map = new HashMap<>();
        map.put("login", login);
        map.put("password", password);
        map.put("captchaShow", String.valueOf(captchaShow));
        return map;
    }
}
