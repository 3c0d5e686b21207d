/*
 * Callbacks for a verification-ways page: the loaded categories or an error, plus its host
 * activity and loading indicator.
 */
package com.meituan.epassport.manage.customerv2.verification;

import android.support.v4.app.FragmentActivity;
import com.meituan.epassport.manage.customerv2.model.CategoryInfo;

public interface VerificationView {

    void onCategoryLoaded(CategoryInfo data);

    void onError(Throwable e);

    FragmentActivity getHostActivity();

    void showLoading();

    void hideLoading();
}
