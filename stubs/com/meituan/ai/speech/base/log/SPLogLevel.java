/*
 * Stand-in for the maker's speech SDK's log level.
 */
package com.meituan.ai.speech.base.log;

public enum SPLogLevel {
    DEBUG
}
