package com.sankuai.ngboss.mainfeature.dish.combo.model;

/**
 * A store switch as the server reports it; status 1 is on.
 */
public class ThirdPartySwitchTO {
    private int status;

    public int getStatus() {
        return status;
    }
}
