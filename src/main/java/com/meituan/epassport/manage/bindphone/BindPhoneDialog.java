/*
 * Confirmation dialog shown when a phone number is already bound to another account, with its
 * message taken from the "content" argument. Button clicks are subscribed once the dialog is shown
 * and forwarded to an optional ConfirmListener. Cancel also dismisses the dialog, while confirm
 * leaves it open. All click subscriptions are disposed together in onDestroy.
 */
package com.meituan.epassport.manage.bindphone;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.jakewharton.rxbinding.view.RxView;
import com.meituan.epassport.base.dialog.SimpleDialog;
import com.meituan.epassport.base.utils.I18nUtils;
import com.meituan.epassport.base.utils.ResourceUtils;
import com.meituan.epassport.manage.R;

import rx.subscriptions.CompositeSubscription;

public class BindPhoneDialog extends SimpleDialog implements DialogInterface.OnShowListener {

    private ConfirmListener listener;
    private CompositeSubscription subscriptions = new CompositeSubscription();


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getArguments() must return a Bundle here, so callers have to set arguments before the
        // dialog is created. Each text is looked up by an i18n key, with a local string resource
        // passed as the second value.
        setBuilder(new Builder().setTitle(I18nUtils.getString("ep_sdk_current_phone_bound_to_another_account", ResourceUtils.getString(R.string.epassport_bind_phone_alert_dialog_title)))
                .setContent(getArguments().getString("content"))
                .setLeftButtonText(I18nUtils.getString("ep_sdk_cancel", ResourceUtils.getString(R.string.epassport_dialog_cancel)))
                .setRightButtonText(I18nUtils.getString("ep_sdk_bind_current_account", ResourceUtils.getString(R.string.epassport_bind_phone_alert_dialog_bind))));
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        getDialog().setOnShowListener(this);
    }

    @Override
    public void onShow(DialogInterface dialog) {
        // Because the clicks are subscribed in onShow, a dialog shown more than once adds fresh
        // subscriptions to the same composite each time.
        subscriptions.add(RxView.clicks(getRightButton()).share()
                .subscribe(BindPhoneDialog.this::onConfirmClick));
        subscriptions.add(RxView.clicks(getLeftButton())
                .subscribe(BindPhoneDialog.this::onCancelClick));
    }

    private void onConfirmClick(Void v) {
        if (listener != null) {
            listener.onConfirm();
        }
    }

    private void onCancelClick(Void v) {
        if (listener != null) {
            listener.onCancel();
        }
        dismiss();
    }

    public void setConfirmListener(ConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unsubscribe closes the composite for good, and any subscription added to it afterwards
        // is unsubscribed at once.
        subscriptions.unsubscribe();
    }

    public interface ConfirmListener {
        void onConfirm();
        void onCancel();
    }
}
