/*
 * Maps each execution moment to the int stored on a channel rule and to its display text. The
 * nested resolver turns a stored int back into a constant. id() also returns the code, and getDesc
 * returns the same text as getDisplayName.
 */
package com.sankuai.ngboss.mainfeature.promotion.model;

/**
 * 渠道的活动执行时点：按开台、下单、结账或使用时的时间判断活动是否可用；code 是
 * ChannelExecutionRule.executionType 的值。调用方以 code、value、type、executionType 读同一个值。
 */
public enum ChannelExecutionType {
    APPLY_TIME(1, "使用时间"),
    OPEN_TABLE_TIME(2, "开台时间"),
    ORDER_TIME(3, "下单时间"),
    CHECKOUT_TIME(4, "结账时间");

    private final int code;
    private final String displayName;

    ChannelExecutionType(int code, String displayName) {
        this.code = code;
        this.displayName = displayName;
    }

    public int getCode() {
        return code;
    }

    public int code() {
        return code;
    }

    public int getValue() {
        return code;
    }

    public int value() {
        return code;
    }

    public int getType() {
        return code;
    }

    public int getExecutionType() {
        return code;
    }

    public int id() {
        return code;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getDesc() {
        return displayName;
    }

    /** 由执行时点的值找到枚举，未知的值按使用时间处理 */
    public static final class ExecutionTypeResolver {
        private ExecutionTypeResolver() {
        }

        /**
         * Searches the four constants in order. The default 0 of a new ChannelExecutionRule
         * matches none of them, so it resolves to APPLY_TIME, like any other unknown code.
         */
        public static ChannelExecutionType resolve(int code) {
            for (ChannelExecutionType type : values()) {
                if (type.code == code) {
                    return type;
                }
            }
            return APPLY_TIME;
        }

        /**
         * Another name for resolve that gives the same result.
         */
        public static ChannelExecutionType fromType(int code) {
            return resolve(code);
        }
    }
}
