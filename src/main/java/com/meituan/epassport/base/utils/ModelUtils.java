/*
 * Copies a login answer's account fields and token fields into a new User. Each group is copied
 * only if it is present, so a missing part leaves those User fields at their defaults.
 */
package com.meituan.epassport.base.utils;

import com.meituan.epassport.base.datastore.User;
import com.meituan.epassport.base.network.model.AccessToken;
import com.meituan.epassport.base.network.model.AccountInfo;
import com.meituan.epassport.base.network.model.TokenBaseModel;

/**
 * Turns a login's answer into the user that the SDK keeps.
 */
public class ModelUtils {

    public static User toUser(TokenBaseModel model) {
        User user = new User();
        // A null answer still yields an empty User rather than null.
        if (model == null) {
            return user;
        }
        AccountInfo account = model.getBizAcct();
        if (account != null) {
            user.setBizAcctId(account.getId());
            user.setLogin(account.getLogin());
            user.setMaskMobile(account.getMaskMobile());
            user.setName(account.getName());
            user.setContact(account.getContact());
            user.setBgSources(account.getBgSources());
        }
        // Tokens are copied independently of the account, so an answer with a token but no account
        // gives a User that holds only tokens.
        AccessToken token = model.getAccessToken();
        if (token != null) {
            user.setAccessToken(token.getAccessToken());
            user.setRefreshToken(token.getRefreshToken());
            user.setExpireIn(token.getExpireIn());
            user.setRefreshIn(token.getRefreshIn());
        }
        return user;
    }
}
