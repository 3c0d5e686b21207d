package com.meituan.epassport.base.network.model;

/**
 * Data of a mobile login. When the number has several accounts (code 1046) the user picks one.
 */
public class MobileSwitchResponse extends TokenBaseModel {
}
