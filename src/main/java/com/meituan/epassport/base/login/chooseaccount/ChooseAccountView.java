/*
 * Callbacks that the choose-account screen implements: loading state, the account list or its
 * empty state, the login outcome and error reports, and the hosting activity.
 */
package com.meituan.epassport.base.login.chooseaccount;

import android.support.v4.app.FragmentActivity;
import com.meituan.epassport.base.network.model.NeedAcctSwitch;
import com.meituan.epassport.base.network.model.TokenBaseModel;
import java.util.List;

public interface ChooseAccountView {

    void showLoading();

    void hideLoading();

    void showAccounts(List<NeedAcctSwitch> accounts);

    void onDataEmpty();

    void onDataLoaded();

    void onAccountError(Throwable e);

    void onLoginSuccess(TokenBaseModel tokenInfo);

    void onLoginError(Throwable e);

    FragmentActivity getHostActivity();

    void onRequestError(Throwable e);
}
