package com.meituan.epassport.manage.customer.model;

import java.util.List;

/**
 * The kinds of qualification (certificate) a customer can be found by.
 */
public class QualificationTypesInfo {

    private List<CustomerBottomInfo> qualificationTypes;

    public List<CustomerBottomInfo> getQualificationTypes() {
        return qualificationTypes;
    }
}
