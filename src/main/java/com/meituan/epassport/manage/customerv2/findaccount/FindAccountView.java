/*
 * Find-account page callbacks: the account query shows choices or an error, the category query
 * delivers a CategoryInfo or an error, plus loading toggles and the host activity.
 */
package com.meituan.epassport.manage.customerv2.findaccount;

import android.support.v4.app.FragmentActivity;
import com.meituan.epassport.manage.customer.model.CustomerAccountInfo;
import com.meituan.epassport.manage.customerv2.model.CategoryInfo;
import java.util.List;

public interface FindAccountView {

    void showAccountChoices(List<CustomerAccountInfo.AccountInfo> accounts);

    void onAccountError(Throwable e);

    void onCategoryLoaded(CategoryInfo data);

    void onCategoryError(Throwable e);

    FragmentActivity getHostActivity();

    void showLoading();

    void hideLoading();
}
