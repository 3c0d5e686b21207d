package com.sankuai.ngboss.mainfeature.dish.parameters.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.os.Bundle;

import com.sankuai.ngboss.baselibrary.ui.fragment.BaseFragment;
import com.sankuai.ngboss.mainfeature.dish.batch.viewmodel.DepartmentTaxRateViewModel;
import com.sankuai.ngboss.mainfeature.dish.dishselect.DishSelectFragment;
import com.sankuai.ngboss.mainfeature.dish.displaycategory.model.to.RemoveCategoryResultTO;
import com.sankuai.ngboss.mainfeature.dish.model.bean.DishDetailMsg;
import com.sankuai.ngboss.mainfeature.dish.parameters.DishCategoryNode;
import com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.request.SpuItem;

import java.util.List;

/**
 * Base of the view models of a parameter group (cooking methods, sides) and its items: the group
 * detail, its dishes, delete and sort, and an item's detail and delete. The group and item pages
 * call these under their own names (loadDetail, linkDishes, deleteCategory, loadChildDetail,
 * deleteChild), which hand on to the group's.
 */
public abstract class BaseDishParameterViewModel extends DepartmentTaxRateViewModel {
    /** The id of the group just created. */
    public final MutableLiveData<Long> createdGroupId = new MutableLiveData<>();
    /** The same, as the category form reads it. */
    public final MutableLiveData<Long> savedId = createdGroupId;
    /** The group's name: set when it is renamed or its detail is read. */
    public final MutableLiveData<String> title = new MutableLiveData<>();
    /** The same, as the category form reads it. */
    public final MutableLiveData<String> categoryName = title;
    public final MutableLiveData<Boolean> linkSuccess = new MutableLiveData<>();
    public final MutableLiveData<Boolean> editable = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isHeadQuarters = new MutableLiveData<>();
    /** editable, as the category row reads it: a single store's groups show no owner row. */
    public final MutableLiveData<Boolean> visible = editable;
    /** isHeadQuarters, as the group detail reads it: a headquarters group offers "more" instead of changing its dishes. */
    public final MutableLiveData<Boolean> loading = isHeadQuarters;
    public final MutableLiveData<RemoveCategoryResultTO> removeResult = new MutableLiveData<>();
    /** True asks the detail page to load again. */
    public final MutableLiveData<Boolean> refresh = new MutableLiveData<>();
    private final MutableLiveData<DishDetailMsg> dishDetailMsg = new MutableLiveData<>();
    /** Set while a group delete is under way; a failed delete clears it. */
    protected boolean deleting;

    public abstract void loadGroupDetail(long groupId);

    public abstract void deleteGroup(long groupId, String groupName);

    public abstract void linkSpus(List<SpuItem> spuItems, long groupId, String groupName, DishSelectFragment selectFragment);

    public abstract void openSortPage();

    /**
     * The group detail's "more": its items in order, on the sort page.
     */
    public void onMoreClick() {
        openSortPage();
    }

    public abstract void loadItemDetail(long itemId);

    public abstract void deleteItem(DishCategoryNode node);

    public void loadDetail(long groupId) {
        loadGroupDetail(groupId);
    }

    /** The group's page deletes it; once deleted, removeResult turns null and the page ends. */
    public void deleteCategory(long groupId, String groupName) {
        deleting = true;
        deleteGroup(groupId, groupName);
    }

    public void linkDishes(List<SpuItem> spuItems, long groupId, String groupName, DishSelectFragment selectFragment) {
        linkSpus(spuItems, groupId, groupName, selectFragment);
    }

    public void loadChildDetail(long itemId) {
        loadItemDetail(itemId);
    }

    public void deleteChild(DishCategoryNode node) {
        deleteItem(node);
    }

    /**
     * The dishes that stop a delete, as the server described them.
     */
    public MutableLiveData<DishDetailMsg> getDishDetailMsg() {
        return dishDetailMsg;
    }

    /**
     * The group changed: its detail page loads again; a group just deleted ends its page instead.
     */
    public void reload() {
        if (deleting) {
            deleting = false;
            removeResult.setValue(null);
            return;
        }
        refresh.setValue(true);
    }

    public void setLoadState(int state) {
        setState(state);
    }

    public void startPage(Class<? extends BaseFragment> page, Bundle args) {
        navigate(page, args);
    }
}
