package com.sankuai.ngboss.login.forget.model.bean;

/**
 * One merchant or store offered when resetting a forgotten password: its name and its type
 * ("headquarters_type" for a headquarters).
 */
public class ForgetOptionBean {
    private String name;
    private String type;

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }
}
