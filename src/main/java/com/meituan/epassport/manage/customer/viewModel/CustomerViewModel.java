/*
 * Plain Serializable state with no checks: every field has a getter and setter, and a new instance
 * holds null strings and zero ints. Being Serializable lets it travel as an intent extra, which is
 * how CustomerViewModel2 picks it up under EXTRA_VIEW_MODEL; every non-transient field,
 * CustomerScene included, must be serializable for that to work.
 */
package com.meituan.epassport.manage.customer.viewModel;

import com.meituan.epassport.manage.customer.CustomerScene;

import java.io.Serializable;

/**
 * What the customer-recovery pages learn step by step: the account and customer found, the risk
 * codes, the scene, and what the user entered.
 */
public class CustomerViewModel implements Serializable {

    /**
     * Id of the chosen account; CustomerViewModel2.setAcctId writes it.
     */
    private String accountId;
    /**
     * An int code that stays 0 until set, while the account records carry the customer type as a
     * String.
     */
    private int customerType;
    private String customerId;
    private String customerName;
    private String login;
    private CustomerScene scene;
    /**
     * Request and response codes are stored as given; CustomerViewModel2 reads both but writes
     * only the response code.
     */
    private String requestCode;
    private String responseCode;
    private String phoneNumber;
    private String managerAccount;
    /**
     * Held as a String and written out with the other fields whenever the model is serialized.
     */
    private String password;
    private String riskToken;
    private String captchaCode;
    /**
     * 0 until set, like customerType.
     */
    private int accountType;
    /**
     * inputValue and extraInfo are free-form strings with no format enforced here.
     */
    private String inputValue;
    private String extraInfo;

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

    public CustomerScene getScene() {
        return scene;
    }

    public void setScene(CustomerScene scene) {
        this.scene = scene;
    }

    public String getRequestCode() {
        return requestCode;
    }

    public void setRequestCode(String requestCode) {
        this.requestCode = requestCode;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getManagerAccount() {
        return managerAccount;
    }

    public void setManagerAccount(String managerAccount) {
        this.managerAccount = managerAccount;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getRiskToken() {
        return riskToken;
    }

    public void setRiskToken(String riskToken) {
        this.riskToken = riskToken;
    }

    public String getCaptchaCode() {
        return captchaCode;
    }

    public void setCaptchaCode(String captchaCode) {
        this.captchaCode = captchaCode;
    }

    public int getAccountType() {
        return accountType;
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }

    public String getInputValue() {
        return inputValue;
    }

    public void setInputValue(String inputValue) {
        this.inputValue = inputValue;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }
}
