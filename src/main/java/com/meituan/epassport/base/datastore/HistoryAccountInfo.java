package com.meituan.epassport.base.datastore;

/**
 * A login whose password the user chose to remember.
 */
public class HistoryAccountInfo {

    private String login;

    private String password;

    public HistoryAccountInfo(String login, String password) {
        this.login = login;
        this.password = password;
    }

    public String getLogin() {
        return login;
    }

    public String getPassword() {
        return password;
    }
}
