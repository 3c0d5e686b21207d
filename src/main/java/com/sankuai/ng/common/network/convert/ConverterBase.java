/*
 * Holds a per-converter logging switch set at construction; LogLevelConverter adds a level string,
 * set through a(String), which once non-empty replaces that switch when shouldLog decides whether
 * to log.
 */
package com.sankuai.ng.common.network.convert;

import com.sankuai.ng.commonutils.StringUtils;
import com.sankuai.ng.retrofit2.i;

public abstract class ConverterBase {

    private boolean logEnabled = true;


    protected ConverterBase(boolean logEnabled) {
        this.logEnabled = logEnabled;
    }

    protected boolean isLogEnabled() {
        return logEnabled;
    }

    public static abstract class LogLevelConverter<F, T> extends ConverterBase implements i.b<F, T> {
        private String logLevel = "";

        protected LogLevelConverter(boolean logEnabled) {
            super(logEnabled);
        }

        @Override
        public void a(String level) {
            this.logLevel = level;
        }

        /**
         * 根据设置的日志级别和构造时传入的日志开关计算是否需要打印
         */
        protected boolean shouldLog() {

            // Example: an empty level with logEnabled false gives false; a level of "ALL" or
            // "response" gives false; any other level, such as "request", gives true even when
            // logEnabled was false.
            if (StringUtils.isEmpty(logLevel)) {
                return isLogEnabled();
            } else {
                return !"all".equalsIgnoreCase(logLevel) && !"response".equalsIgnoreCase(logLevel);
            }
        }
    }
}
