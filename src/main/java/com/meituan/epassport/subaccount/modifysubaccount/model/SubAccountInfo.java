package com.meituan.epassport.subaccount.modifysubaccount.model;

/**
 * A sub-account as the server shows it.
 */
public class SubAccountInfo {

    private BizAcctInfoTO bizAcctInfoTO;

    public BizAcctInfoTO getBizAcctInfoTO() {
        return bizAcctInfoTO;
    }

    /**
     * The sub-account: its login, remarks and bound phone with its international code.
     */
    public static class BizAcctInfoTO {
        private String loginName;
        private String remarks;
        private String phone;
        private String interCode;

        public String getLoginName() {
            return loginName;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getPhone() {
            return phone;
        }

        public String getInterCode() {
            return interCode;
        }
    }

}
