package com.meituan.epassport.base.network.model;

/**
 * One line of extra information about an account: its label and value.
 */
public class AccountExData implements java.io.Serializable {

    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public AccountExData(String key, String value) {
        this.key = key;
        this.value = value;
    }

}
