/*
 * Stand-in for the maker's speech SDK's recognition listener: the steps of one recording and
 * its recognition.
 */
package com.meituan.ai.speech.base.sdk;

import com.meituan.ai.speech.base.net.data.RecogResult;

public interface AsrCallback {

    void onOvertimeClose(String identify);

    void onVoiceDBSize(double volume);

    void success(String audioId, RecogResult result);

    void failed(String audioId, int failRecogCode, String message);

    void tempResult(String audioId, RecogResult result);
}
