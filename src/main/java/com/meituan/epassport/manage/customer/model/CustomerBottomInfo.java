package com.meituan.epassport.manage.customer.model;

/**
 * One choice of the bottom sheet: its id and title.
 */
public class CustomerBottomInfo {

    private String id;
    private String title;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public CustomerBottomInfo(String id, String title) {
        this.id = id;
        this.title = title;
    }

}
