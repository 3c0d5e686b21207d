package com.meituan.epassport.manage.forgot.model;

import java.util.List;

/**
 * The accounts bound to a verified mobile, each with the ticket that resets its password.
 */
public class AccInfo {

    private List<Account> list;

    public List<Account> getList() {
        return list;
    }

    public static class Account {
        public String login;
        public String ticket;
        public List<String> bgSources;
    }
}
