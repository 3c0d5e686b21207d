package com.meituan.epassport.base.staterx;

/**
 * An input that is either complete (ENABLED) or not, and tells a listener when that changes.
 */
public interface StateSource {

    EnableState getState();

    void setStateListener(StateListener listener);
}
