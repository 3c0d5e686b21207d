/*
 * Exposes scanCode as an MSI API and leaves the scanning itself to subclasses through doScanCode.
 */
package com.meituan.msi.api.scancode;

import com.meituan.msi.annotations.MsiApiMethod;
import com.meituan.msi.api.IMsiApi;
import com.meituan.msi.api.ResponseHandler;
import com.meituan.msi.bean.MsiCallback;

/**
 * 扫码接口, 具体实现由子类提供
 * **/
public abstract class IScanCode implements IMsiApi {
    @MsiApiMethod(name = "scanCode", request=ScanCodeApiParam.class, response=ScanCodeApiResponse.class)
    public void msiScanCode(ScanCodeApiParam scanCodeParam, MsiCallback callback) {
        // Each call gets a fresh empty anonymous handler parameterized with ScanCodeApiResponse,
        // passed along with the caller's callback and parameters.
        doScanCode(callback,scanCodeParam, new ResponseHandler<ScanCodeApiResponse>() {});
    }

    public abstract void doScanCode(MsiCallback callback, ScanCodeApiParam param, ResponseHandler<ScanCodeApiResponse> handler);

}
