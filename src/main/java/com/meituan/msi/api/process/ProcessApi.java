/*
 * Returns the name of the current process in a ProcessInfoResponse, or a failure message when the
 * name cannot be obtained.
 */
package com.meituan.msi.api.process;

import android.text.TextUtils;

import com.meituan.msi.MsiEnv;
import com.meituan.msi.annotations.MsiApiMethod;
import com.meituan.msi.api.IMsiApi;
import com.meituan.msi.bean.ApiCallback;
import com.sankuai.common.utils.ProcessUtils;

/**
 * @Description api for get process info
 */
public class ProcessApi implements IMsiApi {

    @MsiApiMethod(name = "getCurrentProcessInfo", response = ProcessInfoResponse.class)
    public void getCurrentProcessInfo(final ApiCallback apiCallback) {
        String processName = ProcessUtils.getCurrentProcessName(MsiEnv.getContext());
        // A null or empty name is treated as a failure instead of sending back a blank name.
        if (TextUtils.isEmpty(processName)) {
            apiCallback.onFailure("current process name is empty");
        } else {
            ProcessInfoResponse response = new ProcessInfoResponse();
            response.processName = processName;
            apiCallback.onSuccess(response);
        }
    }
}
