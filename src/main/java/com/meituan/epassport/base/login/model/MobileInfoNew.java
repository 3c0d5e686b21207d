package com.meituan.epassport.base.login.model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * What the user typed for a mobile login: country code, number, SMS code and, in some forms, a
 * password.
 */
public class MobileInfoNew implements Serializable {

    private final int interCode;

    private final String mobile;

    private final String smsCode;

    private final String password;

    public MobileInfoNew(int interCode, String mobile, String smsCode) {
        this(interCode, mobile, smsCode, null, false);
    }

    /**
     * The flag that the callers pass (always false) changes nothing in the form.
     */
    public MobileInfoNew(int interCode, String mobile, String smsCode, String password, boolean flag) {
        this.interCode = interCode;
        this.mobile = mobile;
        this.smsCode = smsCode;
        this.password = password;
    }

    /**
     * Rebuilds the info from the form that createPostMap made.
     */
    public MobileInfoNew(Map<String, String> postMap) {
        this(parseInt(postMap.get("intercode")), postMap.get("mobile"), postMap.get("smsCode"),
                postMap.get("password"), false);
    }

    private static int parseInt(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 86;
        }
    }

    public String getMobile() {
        return mobile;
    }

    public Map<String, String> createPostMap() {
        Map<String, String> map = new HashMap<>();
        map.put("intercode", String.valueOf(interCode));
        map.put("mobile", mobile);
        map.put("smsCode", smsCode);
        if (password != null) {
            map.put("password", password);
        }
        return map;
    }
}
