/*
 * The two states a StateSource reports to ButtonStateBinder.
 */
package com.meituan.epassport.base.staterx;

public enum EnableState {
    ENABLED, DISABLED
}
