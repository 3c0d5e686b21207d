package com.meituan.msi.api.phonecall;

import com.meituan.msi.annotations.MsiSupport;

/**
 * The number to put in the dialer.
 */
@MsiSupport
public class PhoneCallParam {

    public String phoneNumber;
}
