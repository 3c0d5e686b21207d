package com.meituan.epassport.base.network.model;

import java.util.List;

/**
 * One of the accounts a mobile has, to choose from after an SMS login: its login, name, business lines, last login and the ticket that logs it in.
 */
public class NeedAcctSwitch implements java.io.Serializable {

    private String login;
    private String name;
    private String ticket;
    private List<String> bizLines;
    private String lasLoginTime;
    private List<AccountExData> exData;

    public String getLogin() {
        return login;
    }

    public String getName() {
        return name;
    }

    public String getTicket() {
        return ticket;
    }

    public List<String> getBizLines() {
        return bizLines;
    }

    public String getLasLoginTime() {
        return lasLoginTime;
    }

    public List<AccountExData> getExData() {
        return exData;
    }
}
