package com.meituan.epassport.thirdparty.loginbyscan;

import com.meituan.epassport.base.ui.ActivityLoadingView;

/**
 * The scan screen as ScanLoginPresenter reports to it: the scanned code was accepted, or not.
 */
public interface ScanLoginView extends ActivityLoadingView {

    void navigateToConfirm();

    void onScanError(Throwable e);
}
