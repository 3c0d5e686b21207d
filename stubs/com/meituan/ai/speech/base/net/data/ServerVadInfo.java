/*
 * Stand-in for the maker's speech SDK's voice-activity segment that its server reports.
 */
package com.meituan.ai.speech.base.net.data;

public class ServerVadInfo {
}
