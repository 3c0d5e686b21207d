/*
 * Carries only the delete-children flag, and compares requests by that flag alone.
 */
package com.sankuai.ngboss.mainfeature.dish.displaycategory.model.to;

import java.util.Objects;

/**
 * The part of a category request a delete reads: whether the category's children go with it (1)
 * or not (0).
 */
public class RemoveReqTO {

    public Integer deleteChildFlag;

    public Integer getDeleteChildFlag() {
        return deleteChildFlag;
    }

    public void setDeleteChildFlag(Integer deleteChildFlag) {
        this.deleteChildFlag = deleteChildFlag;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof RemoveReqTO)) {
            return false;
        }
        RemoveReqTO other = (RemoveReqTO) o;
        // Both sides must accept each other through canEqual, so a subclass that narrows canEqual
        // is never equal to a plain RemoveReqTO. Two flags that are both null count as equal.
        return other.canEqual(this) && Objects.equals(deleteChildFlag, other.deleteChildFlag);
    }

    protected boolean canEqual(Object other) {
        return other instanceof RemoveReqTO;
    }

    @Override
    public int hashCode() {
        // A null flag hashes to 0, which agrees with equals treating two null flags as equal.
        return Objects.hashCode(deleteChildFlag);
    }
}
