package com.meituan.epassport.manage.customerv2.model;

/**
 * The ways an account can be verified, for a company and for a person, and the legal person on record.
 */
public class CategoryInfo {

    private String[] company;
    private String[] person;
    private String legalPersonName;
    private boolean hideLegalPersonInfo;

    public String[] getCompany() {
        return company;
    }

    public String[] getPerson() {
        return person;
    }

    public String getLegalPersonName() {
        return legalPersonName;
    }

    public boolean isHideLegalPersonInfo() {
        return hideLegalPersonInfo;
    }
}
