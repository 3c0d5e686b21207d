/*
 * Scanner screen for login QR codes. It parses the scanned text as JSON into APPScanCodeBean and
 * sends its unique id and uuid, with the SDK token, through ScanLoginPresenter. On success it
 * opens EPassportScanConfirmLoginActivity with those two ids as extras and closes itself. Text
 * that is not valid JSON shows a fixed toast and ends the screen. Empty results, a null bean and
 * server errors all call I_().
 */
package com.meituan.epassport.thirdparty.loginbyscan;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.WindowManager;

import com.google.gson.Gson;
import com.meituan.android.edfu.mbar.util.h;
import com.meituan.android.edfu.mbar.util.k;
import com.meituan.android.edfu.mbar.view.QRScanActivity;
import com.meituan.epassport.base.EPassportSdkManager;
import com.meituan.epassport.base.network.errorhandling.ServerException;
import com.meituan.epassport.base.utils.ToastUtils;
import com.meituan.epassport.thirdparty.R;
import com.meituan.epassport.thirdparty.model.APPScanCodeBean;

public class EPassportScanQRActivity extends QRScanActivity implements ScanLoginView {

    private ScanLoginPresenterView presenter;
    private ProgressDialog loadingDialog;
    /**
     * These ids are kept from the last parsed code so that navigateToConfirm can pass them on when
     * the asynchronous scan response arrives.
     */
    private String uuid, uniqueId;

    @Override
    public void onCreate(final Bundle state) {
        a(new h.a().a("YOUR_MBAR_APP_ID").a());
        super.onCreate(state);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        presenter = new ScanLoginPresenter(this);
        initLoadingDialog();
    }

    private void initLoadingDialog() {
        loadingDialog = new ProgressDialog(this);
        loadingDialog.setIndeterminate(true);
        loadingDialog.setCancelable(true);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setMessage(getString(R.string.epassport_dialog_loading));
    }

    @Override
    public void a(k result) {

        if(result == null || TextUtils.isEmpty(result.a())) {
            I_();
            return;
        }

        Gson gson = new Gson();

        APPScanCodeBean scanCodeBean;

        // Gson throws on malformed JSON. That case finishes the activity instead of taking the
        // I_() path used for empty results.
        try {
            scanCodeBean = gson.fromJson(result.a(), APPScanCodeBean.class);
        } catch(Exception e) {
            showInvalidQrAndFinish(result.a());
            return;
        }

        // A null bean or a missing presenter takes the same path as an empty result.
        if(scanCodeBean == null || presenter == null) {
            I_();
            return;
        }

        // The ids are stored before the request so they are ready when the success callback calls
        // navigateToConfirm.
        this.uniqueId = scanCodeBean.getUniqueId();
        this.uuid = scanCodeBean.getUuid();
        presenter.submitQrCode(EPassportSdkManager.getToken(), this.uniqueId, this.uuid);
    }

    @Override
    public void showLoading() {
        // With these checks, repeated show or hide calls do nothing, so the dialog is never shown
        // twice or dismissed when hidden.
        if(loadingDialog.isShowing()) {
            return;
        }
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        if(!loadingDialog.isShowing()) {
            return;
        }
        loadingDialog.dismiss();
    }

    @Override
    public FragmentActivity getHostActivity() {
        return this;
    }

    @Override
    public void navigateToConfirm() {
        Intent intent = new Intent(this, EPassportScanConfirmLoginActivity.class);
        // These extra keys must match the ones read in
        // EPassportScanConfirmLoginActivity.readIntentExtras.
        intent.putExtra("unique_id", this.uniqueId);
        intent.putExtra("uuid", this.uuid);
        startActivity(intent);
        finish();
    }

    @Override
    public void onScanError(Throwable e) {
        if(e instanceof ServerException) {
            ServerException serverException = (ServerException) e;
            // Only server code 12001 shows the server's message. Every error, shown or not, then
            // calls I_().
            if(serverException.code == 12001) {
                ToastUtils.showToast(this, serverException.errorMessage);
            }
        }
        I_();
    }

    public void showInvalidQrAndFinish(String message) {
        ToastUtils.showToastLong(this, "无效二维码，请重新扫描");
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if(presenter != null) {
            presenter.onStart();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(presenter != null) {
            presenter.unsubscribe();
        }
    }
}
