/*
 * Receives each entry's level, title and arguments; args may be empty.
 */
package com.sankuai.ng.common.log;

/**
 * 日志输出：LogHelper 把每条日志交给每个注册的 printer
 */
public interface LogPrinter {

    void print(LogLevel level, String title, Object... args);
}
