package com.sankuai.ngboss.mainfeature.setting.model;

/**
 * The shelf-life (validity) mode of the store: the expedient mode or the advanced mode. The mode
 * string is the value the server keeps for the VALIDITY_MODE_SWITCH item.
 */
public enum ValidityMode {
    MODE_EXPEDIENCE("1"),
    MODE_ADVANCED("2");

    private final String mode;

    ValidityMode(String mode) {
        this.mode = mode;
    }

    public String getMode() {
        return mode;
    }

    public String getValue() {
        return mode;
    }

    public String code() {
        return mode;
    }
}
