package com.meituan.epassport.thirdparty.loginbyscan;

/**
 * What the confirm screen asks of its presenter: send the user's confirm (1) or cancel (2).
 */
public interface ScanConfirmLoginPresenterView {

    void onStart();

    void confirmScanLogin(String token, int result, String uniqueId, String uuid);

    void unsubscribe();

    void onVisibilityChanged(boolean visible);
}
