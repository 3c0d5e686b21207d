package com.sankuai.ngboss.mainfeature.dish.parameters.model.bean;

import com.sankuai.ngboss.mainfeature.dish.model.bean.FieldControlDetails;

import java.util.List;

/**
 * A dish tag as the server gives it: name, who made it, its rank, what may be done with it
 * (operations: 1 edit, 2 delete), and the dishes it is linked to.
 */
public class DishTagDetailTO {
    private Long id;
    private String name;
    private int itemCount;
    private int rank;
    private int systemTag;
    private int orgType;
    private int operations;
    private FieldControlDetails fieldControl;
    private List<GoodsBean> goodsList;

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getItemCount() {
        return itemCount;
    }

    public int getRank() {
        return rank;
    }

    public int getSystemTag() {
        return systemTag;
    }

    public int getOrgType() {
        return orgType;
    }

    public int getOperations() {
        return operations;
    }

    public FieldControlDetails getFieldControl() {
        return fieldControl;
    }

    public List<GoodsBean> getGoodsList() {
        return goodsList;
    }

    /**
     * A dish the tag is linked to.
     */
    public static class GoodsBean {
        private long relationId;
        private String relationName;
        private int operations;
        private FieldControlDetails fieldControl;
        private Integer publishType;

        public long getRelationId() {
            return relationId;
        }

        public String getRelationName() {
            return relationName;
        }

        public int getOperations() {
            return operations;
        }

        public FieldControlDetails getFieldControl() {
            return fieldControl;
        }

        public Integer getPublishType() {
            return publishType;
        }
    }
}
