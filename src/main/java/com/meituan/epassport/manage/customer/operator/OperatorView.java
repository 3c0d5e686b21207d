/*
 * Callbacks for the operator-verification page: legal-person loading and verification each report
 * a result or an error, plus a checking state, forwarded errors, loading toggles and the host
 * activity.
 */
package com.meituan.epassport.manage.customer.operator;

import android.support.v4.app.FragmentActivity;
import com.meituan.epassport.manage.customer.model.LegalPersonInfo;
import com.meituan.epassport.manage.customer.model.LegalPersonResultInfo;

public interface OperatorView {

    void showLegalPersonInfo(LegalPersonInfo info);

    void onInfoLoadError(Throwable e);

    void onVerifySuccess(LegalPersonResultInfo info);

    void onVerifyError(Throwable e);

    void showChecking();

    void forwardError(Throwable e);

    FragmentActivity getHostActivity();

    void showLoading();

    void hideLoading();
}
