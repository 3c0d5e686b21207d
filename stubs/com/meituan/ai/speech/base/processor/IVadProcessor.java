/*
 * Stand-in for the maker's speech SDK's voice-activity processor, told of the server's
 * voice-activity results.
 */
package com.meituan.ai.speech.base.processor;

import com.meituan.ai.speech.base.net.data.ServerVadInfo;

public interface IVadProcessor {

    void onServerVadResult(String uuid, boolean end, int code, ServerVadInfo[] serverVadInfos);
}
