package com.meituan.epassport.manage.bindphone;

import java.util.Map;

/**
 * Rebinding a phone: the old phone is checked by SMS, then the new one bound; also under the names the bind page calls.
 */
public interface RebindPhoneContract extends com.meituan.epassport.manage.customer.find.byaccount.ByAccountContract {

    void requestOldMobileCode(int interCode, String phone);

    void requestNewMobileCode(int interCode, String phone);

    void verifyOldMobile(int interCode, String phone, String smsCode);

    void bindNewMobile(int interCode, String phone, String smsCode, int forceBind);

    void doBindNewMobile(Map<String, String> params);

    void clearSubscriptions();

    default void sendSmsCode(int interCode, String phone) {
        requestNewMobileCode(interCode, phone);
    }

    default void bindPhone(int interCode, String phone, String smsCode, int forceBind) {
        bindNewMobile(interCode, phone, smsCode, forceBind);
    }

    default void retryBind(Map<String, String> params) {
        doBindNewMobile(params);
    }
}
