package com.sankuai.ng.common.log;

/**
 * 日志级别，LogHelper 按它分发到各 LogPrinter
 */
public enum LogLevel {
    VERBOSE, DEBUG, INFO, WARN, ERROR, MONITOR
}
