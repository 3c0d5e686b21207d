/*
 * Asks the user to confirm or cancel a login started by a scanned code. The choice goes to
 * ScanConfirmLoginPresenter together with the SDK token and the unique_id and uuid extras set by
 * EPassportScanQRActivity. A successful request closes the screen. A failed one shows any server
 * message and closes the screen only if the user had cancelled.
 */
package com.meituan.epassport.thirdparty.loginbyscan;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.meituan.epassport.base.EPassportSdkManager;
import com.meituan.epassport.base.network.errorhandling.ServerException;
import com.meituan.epassport.base.theme.ThemeColors;
import com.meituan.epassport.base.utils.ToastUtils;
import com.meituan.epassport.thirdparty.R;

public class EPassportScanConfirmLoginActivity extends FragmentActivity implements ScanConfirmLoginView {

    private TextView cancelButton, confirmButton;
    private ScanConfirmLoginPresenterView presenter;
    private ProgressDialog loadingDialog;
    private String uniqueId, uuid;
    private boolean confirmPending = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new ScanConfirmLoginPresenter(this);
        setContentView(R.layout.epassport_scan_confirm_activity_layout);
        bindViews();
        readIntentExtras();
        initLoadingDialog();
    }

    private void bindViews() {
        cancelButton = findViewById(R.id.cancel_btn);
        confirmButton = findViewById(R.id.confirm_btn);
        // A resource id of 0 means no themed background is set, so the layout's own background is
        // kept.
        if(ThemeColors.getButtonBackgroundRes() != 0) {
            confirmButton.setBackgroundResource(ThemeColors.getButtonBackgroundRes());
        }
        cancelButton.setOnClickListener(this::onCancelClicked);
        confirmButton.setOnClickListener(this::onConfirmClicked);
    }

    private void onCancelClicked(View view) {
        // Result 2 means cancel and 1 means confirm. The flag is set after the request starts, but
        // the response is delivered through the main-thread scheduler, so the flag is already set
        // when either callback runs.
        this.submitScanResult(2);
        confirmPending = true;
    }

    private void onConfirmClicked(View view) {
        this.submitScanResult(1);
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        // Without an intent, both ids stay null and are sent as null.
        if(intent == null) {
            return;
        }

        uniqueId = intent.getStringExtra("unique_id");
        uuid = intent.getStringExtra("uuid");
    }

    private void initLoadingDialog() {
        loadingDialog = new ProgressDialog(this);
        loadingDialog.setIndeterminate(true);
        loadingDialog.setCancelable(true);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setMessage(getString(R.string.epassport_dialog_loading));
    }

    private void submitScanResult(int result) {
        if(presenter == null) {
            return;
        }
        presenter.confirmScanLogin(EPassportSdkManager.getToken(), result, uniqueId, uuid);
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public FragmentActivity getHostActivity() {
        return this;
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void onScanConfirmed() {
        confirmPending = false;
        finish();
    }

    @Override
    public void onScanConfirmError(Throwable e) {
        // Only a ServerException shows a toast; other errors show nothing.
        if(e instanceof ServerException) {
            ServerException serverException = (ServerException) e;
            ToastUtils.showToast(this, serverException.errorMessage);
        }
        // After a failed cancel the screen still closes. After a failed confirm it stays open so
        // the user can press again.
        if(confirmPending) {
            confirmPending = false;
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.onStart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing here drops any pending response, so no callback reaches the destroyed
        // activity.
        presenter.unsubscribe();
    }
}
