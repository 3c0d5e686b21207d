/*
 * Callbacks of the add-account page: the token or the error, its host activity, and loading on or
 * off.
 */
package com.meituan.epassport.manage.addaccount;

import android.support.v4.app.FragmentActivity;
import com.meituan.epassport.base.network.model.TokenBaseModel;

public interface AddAccountView {

    void onAddAccountSuccess(TokenBaseModel token);

    void onAddAccountError(Throwable e);

    FragmentActivity getHostActivity();

    void showLoading();

    void hideLoading();
}
