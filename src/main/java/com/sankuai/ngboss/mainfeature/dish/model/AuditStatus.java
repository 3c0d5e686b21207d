package com.sankuai.ngboss.mainfeature.dish.model;

/**
 * 图片审核状态: no image under audit, under audit, passed, failed. The code is the server's
 * auditStatus value.
 */
public enum AuditStatus {
    NONE(0),
    AUDITING(1),
    SUCCESS(2),
    FAIL(3);

    private final int value;

    AuditStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public int getCode() {
        return value;
    }

    public int code() {
        return value;
    }

    /**
     * An unknown code counts as no audit.
     */
    public static AuditStatus fromCode(int code) {
        for (AuditStatus status : values()) {
            if (status.value == code) {
                return status;
            }
        }
        return NONE;
    }
}
