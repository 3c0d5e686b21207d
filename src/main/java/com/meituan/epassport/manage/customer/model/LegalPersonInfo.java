package com.meituan.epassport.manage.customer.model;

/**
 * The legal person on record for the customer being recovered (the name, of which the page shows the first and last characters).
 */
public class LegalPersonInfo {

    private String name;

    public String getName() {
        return name;
    }
}
