package com.sankuai.ng.common.log;

/**
 * LogHelper.registerFactories 用它创建 LogPrinter
 */
public interface LogFactory {

    LogPrinter createPrinter();
}
