package com.sankuai.ngboss.mainfeature.main.usercenter.model;

/**
 * The login account's details shown on the account page.
 */
public class UserCenterAccountInfo {

    public AccountInfo accountInfo;

    public static class AccountInfo {
        public String login;
        public String telephone;

        public String getTelephone() {
            return telephone;
        }
    }
}
