/*
 * Holds the selection state shared by the dish search adapters: the set of selected ids, the
 * maximum count, the failure message and the callbacks. Every item is keyed through getItemId, so
 * ids passed to addSelected must follow the same SPU or SKU scheme that isSelected and the
 * subclass click handler use. getItem bounds-checks positions against the wrapped adapter's list,
 * returning null instead of throwing.
 */
package com.sankuai.ngboss.mainfeature.dish.dishselectsearch;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.baselibrary.utils.ResourceUtils;
import com.sankuai.ngboss.baselibrary.utils.StringUtils;
import com.sankuai.ngboss.mainfeature.dish.model.enums.DishSelectType;
import com.sankuai.ngboss.mainfeature.dish.model.enums.DishType;
import com.sankuai.ngboss.mainfeature.dish.model.DishDataSource;
import com.sankuai.ngboss.mainfeature.dish.view.dishmenu.base.DishMenuSelectBinder;
import com.sankuai.ngboss.mainfeature.dish.view.vo.DishItemVO;

import java.util.HashSet;
import java.util.Set;

public class DishSearchSelectBaseAdapter extends DishMenuSelectBinder {

    /**
     * Stores item keys rather than positions; because it is a HashSet, adding an id that is
     * already present does not count again toward maxCount.
     */
    protected Set<Long> selectedIds = new HashSet<>();
    protected DishSearchCallback.ChangeListener changeListener;
    /**
     * Null until setOperateType is called; the subclass reads it to choose the selectability rule.
     */
    protected String operateType = null;
    protected final int maxCount;
    protected final String failMessage;
    protected DishDataSource dishModel;
    protected DishSearchCallback toaster;

    public DishSearchSelectBaseAdapter(DishDataSource dishModel, int maxCount, String failMessage,
                                       DishSearchCallback toaster) {
        this.dishModel = dishModel;
        this.maxCount = maxCount;
        this.failMessage = failMessage;
        this.toaster = toaster;
    }

    @Override
    protected final long getItemId(DishItemVO dish) {
        // In SPU mode every item is keyed by SPU id; otherwise combos use their SPU id and other
        // dish types use their SKU id.
        if (dishModel.getSelectType() == DishSelectType.SPU) {
            return dish.getSpuId();
        }
        return dish.getType() == DishType.COMBO.getValue() ? dish.getSpuId() : dish.getSkuId();
    }

    /**
     * Returns null for a negative position or one at or past the current item count.
     */
    public final DishItemVO getItem(int position) {
        if (position < 0 || position >= getAdapter().getItemCount()) {
            return null;
        }
        return (DishItemVO) getAdapter().getItems().get(position);
    }

    public String getFailMessage() {
        if (StringUtils.isEmpty(failMessage)) {
            // With no custom message, a resource string is formatted with the current selected
            // count and maxCount as its arguments.
            return ResourceUtils.getFormattedString(AppResources.StringRes.ng_dish_single_select_fail, selectedIds.size(), maxCount);
        } else {
            return failMessage;
        }
    }

    public boolean isSelected(DishItemVO dish) {
        return selectedIds.contains(getItemId(dish));
    }

    public void addSelected(Set<Long> ids) {
        // No limit is checked here, so preloaded ids can leave the set at or above maxCount, and
        // further taps then only show the failure message.
        selectedIds.addAll(ids);
    }

    public void setChangeListener(DishSearchCallback.ChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    public void setOperateType(String operateType) {
        this.operateType = operateType;
    }
}
