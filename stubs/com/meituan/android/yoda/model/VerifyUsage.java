/*
 * Stand-in for the Yoda verification SDK's record of one verification method that was tried.
 */
package com.meituan.android.yoda.model;

public class VerifyUsage {
}
