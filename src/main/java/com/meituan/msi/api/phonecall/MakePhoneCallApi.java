/*
 * Opens the dialer with the given number, or fails with 400 when the number is empty.
 */
package com.meituan.msi.api.phonecall;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.meituan.msi.MsiEnv;
import com.meituan.msi.annotations.MsiApiMethod;
import com.meituan.msi.api.IMsiApi;
import com.meituan.msi.bean.ApiCallback;

/**
 * 拨打电话
 */
public class MakePhoneCallApi implements IMsiApi {
    /**
     * Read once at construction and reused for every call.
     */
    private final Context context = MsiEnv.getContext();

    @MsiApiMethod(name = "makePhoneCall", request = PhoneCallParam.class)
    public void makePhoneCall(PhoneCallParam param, ApiCallback iApiCallback) {
        String phoneNumber = param.phoneNumber;
        if (!TextUtils.isEmpty(phoneNumber)) {
            Intent intent = new Intent();
            // ACTION_DIAL only shows the number in the dialer; the user still has to place the
            // call.
            intent.setAction(Intent.ACTION_DIAL);
            // NEW_TASK is needed because the context may not be an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri data = Uri.parse("tel:" + phoneNumber);
            intent.setData(data);
            context.startActivity(intent);

            // Success means the dialer was launched, not that a call took place.
            iApiCallback.onSuccess("");
        } else {
            iApiCallback.onError(400, "phoneNumber is empty");
        }
    }
}
