/*
 * Users and token models saved by login, so that AccountDataStore can keep accounts other than the
 * current one for switching.
 */
package com.meituan.epassport.base.datastore;

import com.meituan.epassport.base.network.model.TokenBaseModel;

import java.util.Map;

public interface UserStore extends DataStore {

    void saveUser(String login, User user);

    void saveTokenModel(String key, TokenBaseModel tokenBaseModel);

    void removeUser(String login);

    User getUser(String login);

    Map<String, User> getAllUsers();
}
