package com.meituan.epassport.subaccount.registersubaccount;

import android.support.v4.app.FragmentActivity;
import com.meituan.epassport.subaccount.registersubaccount.model.SubAccountModel;

public interface SubAccountRegisterView {

    void onRegisterSuccess(SubAccountModel subAccountModel);

    void onRegisterError(Throwable throwable);

    FragmentActivity getHostActivity();

    void showLoading();

    void hideLoading();
}
