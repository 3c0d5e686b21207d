/*
 * Plain Dialog pinned to the bottom of the window, with a white ListView as its whole content.
 * setAccounts replaces the rows and may check one; a row tap hands the account at that position to
 * the listener.
 */
package com.meituan.epassport.manage.customerv2;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.meituan.epassport.manage.customer.model.CustomerAccountInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * A bottom list of the accounts found; tapping one hands it to the listener.
 */
public class AccountChoiceDialog extends Dialog {

    private final List<CustomerAccountInfo.AccountInfo> accounts = new ArrayList<>();
    private final ListView listView;
    private OnAccountSelectListener listener;

    public AccountChoiceDialog(Context context, int themeResId) {
        super(context, themeResId);
        listView = new ListView(context);
        listView.setBackgroundColor(0xFFFFFFFF);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            if (listener != null) {
                // The dialog stays open after a tap; closing it is left to the listener. position
                // matches accounts because the labels are built from that same list in one
                // setAccounts call.
                listener.onAccountSelected(accounts.get(position));
            }
        });
        setContentView(listView);
        // getWindow can be null, so the gravity is set only when a window exists.
        if (getWindow() != null) {
            getWindow().setGravity(Gravity.BOTTOM);
        }
    }

    public void setAccounts(List<CustomerAccountInfo.AccountInfo> list) {
        // -1 is out of range, so no row is checked.
        setAccounts(list, -1);
    }

    /**
     * The accounts to list, the one at selectedIndex (if any) checked.
     */
    public void setAccounts(List<CustomerAccountInfo.AccountInfo> list, int selectedIndex) {
        accounts.clear();
        // A null list clears the dialog to no rows.
        if (list != null) {
            accounts.addAll(list);
        }
        List<String> labels = new ArrayList<>();
        for (CustomerAccountInfo.AccountInfo account : accounts) {
            labels.add(account.getLogin() + (account.getCustomerName() == null ? "" : "（" + account.getCustomerName() + "）"));
        }
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_single_choice, labels));
        // Out-of-range indexes are skipped; e.g. with 3 accounts, index 3 checks nothing and index
        // 1 checks the second row.
        if (selectedIndex >= 0 && selectedIndex < accounts.size()) {
            listView.setItemChecked(selectedIndex, true);
        }
    }

    public void setOnAccountSelectListener(OnAccountSelectListener listener) {
        this.listener = listener;
    }

    public interface OnAccountSelectListener {
        void onAccountSelected(CustomerAccountInfo.AccountInfo account);
    }
}
