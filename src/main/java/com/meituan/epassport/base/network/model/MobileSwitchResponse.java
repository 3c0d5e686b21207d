package com.meituan.epassport.base.network.model;

/**
 * What a mobile sign-in returns: the account and tokens, as for an account sign-in.
 */
public class MobileSwitchResponse extends TokenBaseModel {
}
