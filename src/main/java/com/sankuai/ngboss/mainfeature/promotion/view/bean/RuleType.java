/*
 * Rule kinds handled by the full-amount rule editor, each with a code, a page title and the prompt
 * text shown for an incomplete rule.
 */
package com.sankuai.ngboss.mainfeature.promotion.view.bean;

/**
 * 满额规则编辑页（MoneyOffRuleFragment）编辑的规则种类：满加价换购、满赠、满品减钱。
 */
public enum RuleType {
    ORDER_FULL_ADDITION_RULE(1, "换购规则", "请完善换购规则"),
    ORDER_FULL_FREE_RULE(2, "满赠规则", "请完善满赠规则"),
    GOODS_REDUCE_RULE(3, "满减规则", "请完善满减规则");

    private final int code;
    private final String title;
    private final String warningMessage;

    RuleType(int code, String title, String warningMessage) {
        this.code = code;
        this.title = title;
        this.warningMessage = warningMessage;
    }

    public int getCode() {
        return code;
    }

    /**
     * code and getValue return the same number as getCode.
     */
    public int code() {
        return code;
    }

    public int getValue() {
        return code;
    }

    public String getTitle() {
        return title;
    }

    public String getWarningMessage() {
        return warningMessage;
    }

    /** 未知的种类按换购规则处理 */
    public static RuleType fromCode(int code) {
        // Unknown codes fall back to the addition rule. For example, fromCode(0) or fromCode(4)
        // returns ORDER_FULL_ADDITION_RULE, never null.
        for (RuleType type : values()) {
            if (type.code == code) {
                return type;
            }
        }
        return ORDER_FULL_ADDITION_RULE;
    }
}
