package com.sankuai.ngboss.mainfeature.dish.parameters.model.bean;

import com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.request.SpuItem;

import java.util.List;

/**
 * The answer to changing a spec: what unlinking dishes ran into (combos that use the spec, dishes
 * that would be left without a spec) and the dishes that could not be linked.
 */
public class DishSpecEditResultTO {
    private UnBindBean unbindData;
    private BindSpecBean bindData;

    public UnBindBean getUnbindData() {
        return unbindData;
    }

    public BindSpecBean getBindData() {
        return bindData;
    }

    public static class UnBindBean {
        /** 1 when unlinked dishes are in combos: their names need confirming first. */
        private int remaindCombFlag;
        private List<String> combSpuNameList;
        private List<String> failedSpuNameList;

        public int getRemaindCombFlag() {
            return remaindCombFlag;
        }

        public List<String> getCombSpuNameList() {
            return combSpuNameList;
        }

        public List<String> getFailedSpuNameList() {
            return failedSpuNameList;
        }
    }

    public static class BindSpecBean {
        private List<SpuItem> items;

        public List<SpuItem> getItems() {
            return items;
        }
    }
}
