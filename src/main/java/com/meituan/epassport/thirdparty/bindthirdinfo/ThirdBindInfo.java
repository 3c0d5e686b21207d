package com.meituan.epassport.thirdparty.bindthirdinfo;

import java.util.List;

/**
 * The third-party identities bound to the account.
 */
public class ThirdBindInfo {

    private List<BindInfo> thirdBindingInfo;

    public List<BindInfo> getThirdBindingInfo() {
        return thirdBindingInfo;
    }

    public static class BindInfo {

        private String thirdCategory;

        private String nickName;

        public String getThirdCategory() {
            return thirdCategory;
        }

        public String getNickName() {
            return nickName;
        }
    }
}
