/*
 * Stand-in for the React Native container's preload callback.
 */
package com.meituan.android.mrn.engine;

import com.meituan.android.mrn.config.MRNErrorType;

public interface MRNPreloadListener {

    interface Callback {
        void onSuccess();

        void onFailure(MRNErrorType error);
    }
}
