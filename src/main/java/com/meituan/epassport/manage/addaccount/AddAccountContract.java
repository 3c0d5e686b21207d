/*
 * Presenter side of adding an account: log in with login and password, start, loading, cleanup.
 */
package com.meituan.epassport.manage.addaccount;

public interface AddAccountContract {

    void login(String login, String password);

    void clearSubscriptions();

    void start();

    void setLoading(boolean isLoading);
}
