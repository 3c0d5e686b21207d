/*
 * Stand-in for the maker's speech SDK's voice-activity settings.
 */
package com.meituan.ai.speech.base.processor.config;

public interface IVadConfig {
}
