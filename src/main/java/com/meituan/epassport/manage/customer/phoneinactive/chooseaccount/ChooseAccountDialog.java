/*
 * Dialog fragment listing the found accounts by login. newInstance copies the accounts in, and a
 * tap passes the chosen AccountInfo to the listener set afterwards.
 */
package com.meituan.epassport.manage.customer.phoneinactive.chooseaccount;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.meituan.epassport.manage.customer.model.CustomerAccountInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Lets the user pick one of the accounts found for the customer.
 */
public class ChooseAccountDialog extends DialogFragment {

    /**
     * Filled only by newInstance and kept in item order, so the clicked index maps straight back
     * to an account.
     */
    private final List<CustomerAccountInfo.AccountInfo> accounts = new ArrayList<>();
    private OnAccountSelectedListener listener;

    public static ChooseAccountDialog newInstance(CustomerAccountInfo info) {
        ChooseAccountDialog dialog = new ChooseAccountDialog();
        if (info != null && info.getCustomerAcctInfos() != null) {
            dialog.accounts.addAll(info.getCustomerAcctInfos());
        }
        return dialog;
    }

    public void setOnAccountSelectedListener(OnAccountSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String[] logins = new String[accounts.size()];
        for (int i = 0; i < accounts.size(); i++) {
            CustomerAccountInfo.AccountInfo account = accounts.get(i);
            // A null customer name shows the login alone; e.g. login "shop01" with name "A" shows
            // "shop01（A）". A null login prints as "null" through string concatenation.
            logins[i] = account.getLogin() + (account.getCustomerName() == null ? "" : "（" + account.getCustomerName() + "）");
        }
        return new AlertDialog.Builder(getActivity())
                .setTitle("请选择账号")
                .setItems(logins, (d, which) -> {
                    // Without a listener a tap only dismisses the dialog.
                    if (listener != null) {
                        listener.onAccountSelected(accounts.get(which));
                    }
                })
                .create();
    }

    public interface OnAccountSelectedListener {
        void onAccountSelected(CustomerAccountInfo.AccountInfo account);
    }
}
