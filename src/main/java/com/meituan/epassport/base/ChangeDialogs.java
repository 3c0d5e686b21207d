package com.meituan.epassport.base;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.meituan.epassport.base.datastore.AccountDataStore;
import com.meituan.epassport.base.error.ApiError;
import com.meituan.epassport.base.network.model.TokenBaseModel;

import rx.functions.Action1;

/**
 * Shows one of the account change dialogs over the login screen.
 */
public class ChangeDialogs {

    /**
     * Once the dialog is gone, onChanged gets the login's data handed in under "user" (the cached
     * login's when none was).
     */
    public static void showDialog(FragmentManager manager, Class<? extends DialogFragment> dialogClass,
                                  Action1<TokenBaseModel> onChanged, Bundle args) throws ApiError {
        DialogFragment dialog;
        try {
            dialog = dialogClass.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new ApiError(e.getMessage(), false);
        }
        dialog.setArguments(args);
        manager.registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentDestroyed(FragmentManager fm, Fragment fragment) {
                if (fragment == dialog) {
                    fm.unregisterFragmentLifecycleCallbacks(this);
                    onChanged.call(args == null || args.getSerializable("user") == null ? AccountDataStore.getTokenModel() : (TokenBaseModel) args.getSerializable("user"));
                }
            }
        }, false);
        dialog.show(manager, dialogClass.getSimpleName());
    }
}
