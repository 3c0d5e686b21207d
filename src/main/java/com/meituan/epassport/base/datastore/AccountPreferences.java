/*
 * Storage contract for the signed-in account. It holds identity fields (account id, login, masked
 * mobile, name, contact, bg sources), token fields (access and refresh token with their expire and
 * refresh values) and the need-change flags. AccountDataStore fills it from a TokenBaseModel or
 * User and calls commit after batched writes.
 */
package com.meituan.epassport.base.datastore;

import java.util.List;

public interface AccountPreferences extends DataStore {

    void setBgSources(List<Integer> bgSources);

    void setNeedChangePassword(boolean needChangePassword);

    void setLogin(String login);

    void setNeedChangeLogin(boolean needChangeLogin);

    void setBizAcctId(int bizAcctId);

    void setMaskMobile(String maskMobile);

    void setName(String name);

    void setNeedChangeName(boolean needChangeName);

    void setExpireIn(int expireIn);

    String getLogin();

    void setContact(String contact);

    void setNeedChangeContact(boolean needChangeContact);

    void setRefreshIn(int refreshIn);

    String getMaskMobile();

    void setAccessToken(String accessToken);

    void setNeedBindMobile(boolean needBindMobile);

    String getName();

    void setRefreshToken(String refreshToken);

    void setNeedChangeRepetition(boolean needChangeRepetition);

    String getContact();

    List<Integer> getBgSources();

    String getAccessToken();

    String getRefreshToken();

    int getExpireIn();

    int getRefreshIn();

    /**
     * Set from the NeedChangeModel in saveTokenModel and read back into a new one in
     * getTokenModel.
     */
    boolean isNeedChangePassword();

    boolean isNeedChangeLogin();

    boolean isNeedChangeName();

    boolean isNeedChangeContact();

    boolean isNeedBindMobile();

    boolean isNeedChangeRepetition();

    int getBizAcctId();

}
