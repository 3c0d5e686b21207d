package com.sankuai.ngboss.mainfeature.dish.batch.viewmodel;

import com.sankuai.ngboss.baselibrary.ui.viewmodel.StateViewModel;

import java.util.HashMap;
import java.util.Map;

/**
 * The default method of each method group while the methods are edited: group id to method id.
 */
public class UpdateMethodViewModel extends StateViewModel {
    private final Map<Long, Long> defaultMethodMap = new HashMap<>();

    public Map<Long, Long> getDefaultMethodMap() {
        return defaultMethodMap;
    }

    public void setDefaultMethod(Long groupId, Long methodId) {
        defaultMethodMap.put(groupId, methodId);
    }
}
