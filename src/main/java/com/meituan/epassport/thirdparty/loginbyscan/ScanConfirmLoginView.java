package com.meituan.epassport.thirdparty.loginbyscan;

import com.meituan.epassport.base.ui.ActivityLoadingView;

/**
 * The confirm screen as ScanConfirmLoginPresenter reports to it.
 */
public interface ScanConfirmLoginView extends ActivityLoadingView {

    void onScanConfirmed();

    void onScanConfirmError(Throwable e);
}
