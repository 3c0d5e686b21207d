package com.meituan.epassport.manage.customer.model;

/**
 * The customer as a recovery request submits it: name, licence number and legal person.
 */
public class CustomerTo {

    private String name;
    private String licenseNo;
    private String legalPersonName;

    public String getName() {
        return name;
    }

    public String getLicenseNo() {
        return licenseNo;
    }

    public String getLegalPersonName() {
        return legalPersonName;
    }

    public CustomerTo(String name, String licenseNo, String legalPersonName) {
        this.name = name;
        this.licenseNo = licenseNo;
        this.legalPersonName = legalPersonName;
    }

    public CustomerTo() {
    }

}
