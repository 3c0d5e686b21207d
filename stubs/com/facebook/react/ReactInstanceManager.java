/*
 * Stand-in for React Native's instance manager: no JS runtime starts here, so there is no
 * current React context.
 */
package com.facebook.react;

import com.facebook.react.bridge.ReactContext;

public class ReactInstanceManager {

    public ReactContext getCurrentReactContext() {
        return null;
    }
}
