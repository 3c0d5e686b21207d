/*
 * Stand-in for the passport sign-in SDK's back-key handler of its dialogs: the back key closes
 * the dialog fragment.
 */
package com.meituan.passport.listener;

import android.content.DialogInterface;
import android.support.v4.app.DialogFragment;
import android.view.KeyEvent;

public class BackKeyListener implements DialogInterface.OnKeyListener {

    private final DialogFragment fragment;

    public BackKeyListener(DialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        if (event.getAction() == KeyEvent.ACTION_UP && fragment.isAdded()) {
            fragment.dismissAllowingStateLoss();
        }
        return true;
    }
}
