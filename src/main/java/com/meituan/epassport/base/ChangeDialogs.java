package com.meituan.epassport.base;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;

import com.meituan.epassport.base.error.ApiError;
import com.meituan.epassport.base.network.model.TokenBaseModel;

/**
 * Shows a dialog that makes the account change something before it goes on.
 */
public class ChangeDialogs {

    public interface OnChanged {
        void onChanged(TokenBaseModel model);
    }

    /**
     * Throws ApiError when no such dialog is registered; the caller then goes on without it.
     */
    public static void showDialog(FragmentManager fragmentManager, Class<? extends DialogFragment> dialog,
                                  OnChanged onChanged, Bundle args) throws ApiError {
        if (dialog == null) {
            throw new ApiError("no change dialog registered", false);
        }
        DialogFragment fragment;
        try {
            fragment = dialog.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new ApiError(e.getMessage(), false);
        }
        fragment.setArguments(args);
        fragment.show(fragmentManager, dialog.getName());
    }
}
