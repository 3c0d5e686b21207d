package com.sankuai.ngboss.mainfeature.dish.screen;

/**
 * The attributes the dish filter can ask for: several specs, several methods, sides or tags.
 */
public enum AttributeType {
    MULTI_SPEC(1),
    MULTI_METHOD(2),
    HAS_SIDE(3),
    HAS_TAG(4);

    private final int code;

    AttributeType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * An unknown code gives MULTI_SPEC.
     */
    public static AttributeType fromCode(int code) {
        for (AttributeType type : values()) {
            if (type.code == code) {
                return type;
            }
        }
        return MULTI_SPEC;
    }
}
