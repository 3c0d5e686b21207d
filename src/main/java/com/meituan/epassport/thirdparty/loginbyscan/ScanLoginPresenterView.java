package com.meituan.epassport.thirdparty.loginbyscan;

/**
 * What the scan screen asks of its presenter: submit the ids read from a QR code with the token.
 */
public interface ScanLoginPresenterView {

    void onStart();

    void submitQrCode(String token, String uniqueId, String uuid);

    void unsubscribe();

    void onVisibilityChanged(boolean visible);
}
