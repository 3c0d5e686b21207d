package com.meituan.epassport.base.login.model;

import java.util.HashMap;
import java.util.Map;

/**
 * The number an SMS (or voice) sign-in code is sent to.
 */
public class SmsInfo {

    private final int countryCode;
    private final String mobile;

    private SmsInfo(int countryCode, String mobile) {
        this.countryCode = countryCode;
        this.mobile = mobile;
    }

    public static SmsInfo createInfo(int countryCode, String mobile) {
        return new SmsInfo(countryCode, mobile);
    }

    public Map<String, String> createPostMap() {
        Map<String, String> map = new HashMap<>();
        map.put("interCode", String.valueOf(countryCode));
        map.put("mobile", mobile);
        return map;
    }
}
