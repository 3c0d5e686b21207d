package com.sankuai.ngboss.mainfeature.main.choosestore.model.bean;

import java.util.List;

/**
 * One loaded page of the store list with the count of all stores that match.
 */
public class StoreListState {
    private int totalCount;
    private List<Object> merchantList;

    public StoreListState(int totalCount, List<Object> merchantList) {
        this.totalCount = totalCount;
        this.merchantList = merchantList;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public List<Object> getMerchantList() {
        return merchantList;
    }
}
