package com.meituan.epassport.base.login.model;

import java.util.HashMap;
import java.util.Map;

/**
 * A mobile sign-in (country code, number, SMS code, and a password when one is set), and the
 * form it is posted in.
 */
public class MobileInfoNew {

    private final int countryCode;
    private final String mobile;
    private final String smsCode;
    private final String password;

    public MobileInfoNew(int countryCode, String mobile, String smsCode) {
        this(countryCode, mobile, smsCode, null, false);
    }

    public MobileInfoNew(int countryCode, String mobile, String smsCode, String password, boolean encrypted) {
        this.countryCode = countryCode;
        this.mobile = mobile;
        this.smsCode = smsCode;
        this.password = password;
    }

    /**
     * Rebuilds the sign-in from the form it was posted in.
     */
    public MobileInfoNew(Map<String, String> postMap) {
        this(Integer.parseInt(postMap.get("interCode")), postMap.get("mobile"), postMap.get("smsCode"),
                postMap.get("password"), false);
    }

    public String getMobile() {
        return mobile;
    }

    public Map<String, String> createPostMap() {
        Map<String, String> map = new HashMap<>();
        map.put("interCode", String.valueOf(countryCode));
        map.put("mobile", mobile);
        map.put("smsCode", smsCode);
        if (password != null) {
            map.put("password", password);
        }
        return map;
    }
}
