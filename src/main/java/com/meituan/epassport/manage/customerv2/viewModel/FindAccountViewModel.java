/*
 * A serializable holder of find-account state, filled field by field as the pages proceed and
 * passed between activities as an intent extra (see ChangePhoneViewModel). Every field starts at
 * its Java default: null for the strings and scene, 0 for both ints, false for the flag. Because
 * the whole object is serialized, a non-null scene and any field added later must be of a
 * serializable type.
 */
package com.meituan.epassport.manage.customerv2.viewModel;

import com.meituan.epassport.manage.customer.CustomerScene;

import java.io.Serializable;

/**
 * What the find-account pages (v2) learn step by step: the account and customer found, the
 * chosen way of verifying, the legal person and the scene.
 */
public class FindAccountViewModel implements Serializable {

    private String accountId;
    /**
     * 0 until set; no range is checked here.
     */
    private int customerType;
    private String customerId;
    private String customerName;
    /**
     * Also served as the account name by ChangePhoneViewModel.getAccountName.
     */
    private String login;
    private String phone;
    private CustomerScene scene;
    /**
     * The chosen verification way; ChangePhoneViewModel maps PERSONAL_LEGAL_PERSON_MOBILE to type
     * 1 and returns this field again as its token.
     */
    private String category;
    private String legalPersonName;
    /**
     * Read through ChangePhoneViewModel.isLegalInfoSkipped.
     */
    private boolean hideLegalPersonInfo;
    /**
     * ChangePhoneViewModel only reads this; it is written directly through setRoleType.
     */
    private int roleType;

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public int getCustomerType() {
        return customerType;
    }

    public void setCustomerType(int customerType) {
        this.customerType = customerType;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getLogin() {
        return login;
    }

    public void setLogin(String login) {
        this.login = login;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public CustomerScene getScene() {
        return scene;
    }

    public void setScene(CustomerScene scene) {
        this.scene = scene;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getLegalPersonName() {
        return legalPersonName;
    }

    public void setLegalPersonName(String legalPersonName) {
        this.legalPersonName = legalPersonName;
    }

    public boolean isHideLegalPersonInfo() {
        return hideLegalPersonInfo;
    }

    public void setHideLegalPersonInfo(boolean hideLegalPersonInfo) {
        this.hideLegalPersonInfo = hideLegalPersonInfo;
    }

    public int getRoleType() {
        return roleType;
    }

    public void setRoleType(int roleType) {
        this.roleType = roleType;
    }
}
