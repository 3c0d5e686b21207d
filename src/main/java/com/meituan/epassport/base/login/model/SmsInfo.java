/*
 * Carries the country code and mobile number that a login code is requested for. Instances come
 * only from createInfo, and createPostMap turns one into the request form.
 */
package com.meituan.epassport.base.login.model;

import java.util.HashMap;
import java.util.Map;

/**
 * The number that a login code is sent to.
 */
public class SmsInfo {

    private final int interCode;

    private final String mobile;

    private SmsInfo(int interCode, String mobile) {
        this.interCode = interCode;
        this.mobile = mobile;
    }

    public static SmsInfo createInfo(int interCode, String mobile) {
        return new SmsInfo(interCode, mobile);
    }

    public Map<String, String> createPostMap() {
        Map<String, String> map = new HashMap<>();
        // The country code goes as its decimal text, so 86 becomes "86". The mobile is put in as
        // given, null included.
        map.put("intercode", String.valueOf(interCode));
        map.put("mobile", mobile);
        return map;
    }
}
