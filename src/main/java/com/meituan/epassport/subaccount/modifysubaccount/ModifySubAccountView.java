package com.meituan.epassport.subaccount.modifysubaccount;

import android.support.v4.app.FragmentActivity;
import com.meituan.epassport.subaccount.modifysubaccount.model.SubAccountInfo;

public interface ModifySubAccountView {

    void showSubAccountInfo(SubAccountInfo subAccountInfo);

    void onLoadError(Throwable e);

    void onModifySuccess();

    void onModifyError(Throwable e);

    FragmentActivity getHostActivity();

    void showLoading();

    void hideLoading();
}
