package com.meituan.epassport.manage.customer.model;

/**
 * What was read off a business licence photo: the company name, licence number and legal person.
 */
public class RecognizeLicenseInfo {

    private String name;
    private String number;
    private String legalPerson;

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public String getLegalPerson() {
        return legalPerson;
    }
}
