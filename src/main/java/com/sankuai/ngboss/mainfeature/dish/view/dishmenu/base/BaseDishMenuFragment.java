/*
 * Base screen that shows dish categories in an expandable list beside a scrolling list of menu
 * entries and keeps the two in step. Subclasses supply the menu adapter and load the data. bind
 * must run first, because it creates both adapters and then observes the view model's categoryData
 * and menuData. Tapping a category scrolls the menu to the position stored for that category id in
 * categoryPositions. Scrolling the menu reads the category of the first visible row and selects it
 * in the category list, collapsing every other group whenever a group is expanded.
 */
package com.sankuai.ngboss.mainfeature.dish.view.dishmenu.base;

import android.arch.lifecycle.Observer;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ExpandableListView;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.baselibrary.log.ELog;
import com.sankuai.ngboss.baselibrary.utils.CollectionUtils;
import com.sankuai.ngboss.databinding.DishMenuBinding;
import com.sankuai.ngboss.mainfeature.base.BaseBusinessFragment;
import com.sankuai.ngboss.mainfeature.dish.model.DefaultDishModel;
import com.sankuai.ngboss.mainfeature.dish.model.DishDataSource;
import com.sankuai.ngboss.mainfeature.dish.model.bean.CombineDishCategoryTO;
import com.sankuai.ngboss.mainfeature.dish.view.dishmenu.dishcategory.DishCategoryAdapter;
import com.sankuai.ngboss.mainfeature.dish.view.dishmenu.dishlist.DishListDecoration;
import com.sankuai.ngboss.mainfeature.dish.view.vo.CategoryPosition;
import com.sankuai.ngboss.mainfeature.dish.viewmodel.BaseDishMenuViewModel;

import java.util.List;

public abstract class BaseDishMenuFragment<T extends BaseDishMenuViewModel> extends BaseBusinessFragment<T> {

    // 当前选中的类别的ID
    private long currentCategoryId = -1L;
    protected DishMenuBinding binding;
    protected DishCategoryAdapter categoryAdapter;
    protected DishMenuAdapter menuAdapter;
    /**
     * Returned by getDishModel, which substitutes a DefaultDishModel when none was set.
     */
    private DishDataSource dishModel;

    @Override
    public void onFragmentAdd() {
        // Data is reloaded each time the fragment is added.
        refreshOnAdd();
    }

    @Override
    public void onFragmentRemove() {

    }

    private void refreshOnAdd() {
        loadData();
    }

    /**
     * Results are expected to arrive through the view model's LiveData observed in bind, not as a
     * return value.
     */
    protected abstract void loadData();

    /**
     * Called once from initDishList while bind runs.
     */
    protected abstract DishMenuAdapter createMenuAdapter();

    /**
     * The adapters are created in initTitle before observing, so an observer that fires at once
     * already finds non-null adapters.
     */
    protected void bind(DishMenuBinding dishMenuBinding) {
        this.binding = dishMenuBinding;
        initTitle();
        observeViewModel();
    }

    protected void submitMenuList(List<Object> menu) {
        // A null list is ignored and the previous items remain; otherwise the whole list is
        // redrawn.
        if (menu != null) {
            menuAdapter.setItems(menu);
            menuAdapter.notifyDataSetChanged();
        }
    }

    private void initTitle() {
        setTitle(getString(AppResources.StringRes.ng_dish_menu_title));
        initCategoryList();
        initDishList();
    }

    private void observeViewModel() {
        // 分类
        getViewModel().categoryData.observe(this,
                new Observer<CombineDishCategoryTO>() {
                    @Override
                    public void onChanged(CombineDishCategoryTO categoryTO) {
                        submitCategories(categoryTO);
                    }

                    private void submitCategories(CombineDishCategoryTO categoryTO) {
                        // Null or empty category data leaves the current categories shown.
                        if (categoryTO != null && !CollectionUtils.isEmpty(categoryTO.categories)) {
                            categoryAdapter.setCategories(categoryTO.categories);
                            categoryAdapter.notifyDataSetChanged();
                        }
                    }
                });
        // 菜单
        getViewModel().menuData.observe(this, new Observer<List<Object>>() {
            @Override
            public void onChanged(List<Object> menu) {
                submitMenu(menu);
            }

            private void submitMenu(List<Object> menu) {
                submitMenuList(menu);
            }
        });
    }

    public void setDishModel(DishDataSource dishModel) {
        this.dishModel = dishModel;
    }

    /**
     * Creates a DefaultDishModel once and keeps it, so later calls return the same instance.
     */
    public DishDataSource getDishModel() {
        if (dishModel == null) {
            dishModel = new DefaultDishModel();
        }
        return dishModel;
    }

    /**
     * Makes the given group the only expanded one and checks its child's row; both category clicks
     * and menu scrolling use it.
     */
    private void selectPosition(ExpandableListView parent, int groupPosition, int childPosition) {
        ELog.info("BaseDishMenuFragment", "selectPosition() called with: groupPosition = [" + groupPosition + "], childPosition = [" + childPosition + "]");
        // 折叠除此之外的分组
        int groupCount = parent.getExpandableListAdapter().getGroupCount();

        for (int i = 0; i < groupCount; i++) {
            if (groupPosition != i) {
                if (parent.isGroupExpanded(i)) {
                    parent.collapseGroup(i);
                }
            }
        }
        // 展开当前的选中分组
        if (!parent.isGroupExpanded(groupPosition)) {
            // Expands with animation only when the group is closed, so an open group is not
            // expanded again.
            parent.expandGroup(groupPosition, true);
        }
        // 设置选中
        int child_vp = groupPosition + childPosition + 1;
        parent.setItemChecked(child_vp, true);
    }

    /**
     * initView category list
     */
    private void initCategoryList() {
        categoryAdapter = new DishCategoryAdapter();
        ExpandableListView.OnChildClickListener childClickListener = (parent, v, groupPosition, childPosition, id) -> {
            ELog.info("BaseDishMenuFragment", "onChildClick() called with: groupPosition = [" + groupPosition + "], childPosition = [" + childPosition + "], id = [" + id + "]");
            // Uses the same flat-index formula. It relies on the rule, kept by selectPosition and
            // the group click, that at most the clicked group is expanded.
            int child_vp = groupPosition + childPosition + 1;
            parent.setItemChecked(child_vp, true);
            // An offset of half the measured height places the checked row near the middle of the
            // category list.
            parent.setSelectionFromTop(child_vp, parent.getMeasuredHeight() / 2);

            // The child's id is a category id, which is mapped to its menu position before
            // scrolling.
            scrollToPosition(getCategoryPosition(categoryAdapter.getChildId(groupPosition, childPosition)));
            return true;
        };

        // A group with children behaves like a click on its first child; a group without children
        // is itself the category.
        ExpandableListView.OnGroupClickListener groupClickListener = (parent, v, groupPosition, id) -> {
            ELog.info("BaseDishMenuFragment", "onGroupClick() called with: groupPosition = [" + groupPosition + "], id = [" + id + "]");
            int size = categoryAdapter.getChildrenCount(groupPosition);
            if (size > 0) {
                selectPosition(parent, groupPosition, 0);
                scrollToPosition(getCategoryPosition(categoryAdapter.getChildId(groupPosition, 0)));
                // groupPosition + 1 is the flat row of the first child once this group is the only
                // one expanded.
                parent.setSelectionFromTop(groupPosition + 1, parent.getMeasuredHeight() / 2);
            } else {
                // Once every group is collapsed, the flat row of group n is n, which the check
                // below relies on.
                for (int i = 0; i < categoryAdapter.getGroupCount(); i++) {
                    if (parent.isGroupExpanded(i)) {
                        binding.ngCategory.collapseGroup(i);
                    }
                }
                parent.setItemChecked(groupPosition, true);
                // A childless group scrolls the menu to the category with the group's own id.
                scrollToPosition(getCategoryPosition(categoryAdapter.getGroupId(groupPosition)));
                parent.setSelectionFromTop(groupPosition, parent.getMeasuredHeight() / 2);
            }
            // Consuming the click stops the default expand/collapse toggle, so expansion is
            // controlled only by selectPosition.
            return true;
        };
        binding.ngCategory.setOnGroupClickListener(groupClickListener);
        binding.ngCategory.setOnChildClickListener(childClickListener);
        binding.ngCategory.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
            @Override
            public void onGroupCollapse(int groupPosition) {
                ELog.info("BaseDishMenuFragment", "onGroupCollapse() called with: groupPosition = [" + groupPosition + "]");
            }
        });
        binding.ngCategory.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                ELog.info("BaseDishMenuFragment", "onGroupExpand() called with: groupPosition = [" + groupPosition + "]" + "getCheckedItemPosition = [" + binding.ngCategory.getCheckedItemPosition() + "]");
            }
        });
        // Removes the default expand indicator from group rows.
        binding.ngCategory.setGroupIndicator(null);
        binding.ngCategory.setAdapter(categoryAdapter);
    }

    /**
     * Puts the item at the top of the menu list with no offset, and does nothing when no layout
     * manager is set.
     */
    private void scrollToPosition(int position) {
        LinearLayoutManager manger = (LinearLayoutManager) (binding.ngDishList.getLayoutManager());
        if (manger != null) {
            manger.scrollToPositionWithOffset(position, 0);
        }
    }

    /**
     * 初始化菜单的控件
     */
    private void initDishList() {
        menuAdapter = createMenuAdapter();
        binding.ngDishList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.ngDishList.setItemAnimator(null);
        binding.ngDishList.addItemDecoration(new DishListDecoration());
        binding.ngDishList.setAdapter(menuAdapter);
        binding.ngDishList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Every scroll step recomputes the category, but the category list moves only when
                // the id changes.
                updateCategoryFromScroll(recyclerView);
            }
        });
    }

    /**
     * Reads the category id from the first visible row, which may be a category header or a dish
     * row; any other holder, or none, gives 0.
     */
    private void updateCategoryFromScroll(RecyclerView recyclerView) {
        // 获取第一个可见的分类或菜单
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(layoutManager != null ? layoutManager.findFirstVisibleItemPosition() : 0);
        long categoryId = 0;
        if (holder instanceof CategoryHeaderBinder.CategoryHeaderHolder) {
            categoryId = ((CategoryHeaderBinder.CategoryHeaderHolder) holder).item.getCategoryId();
        } else if (holder instanceof DishMenuSelectBinder.DishItemHolder) {
            categoryId = ((DishMenuSelectBinder.DishItemHolder) holder).binding.getItem().getCategoryId();
        }
        // Only a change of category moves the category list, so repeated scroll events within one
        // category do nothing.
        if (currentCategoryId != categoryId) {
            currentCategoryId = categoryId;
            // An id of -1 is stored as current but selects nothing.
            if (categoryId == -1L) {
                return;
            }
            CategoryPosition position = categoryAdapter.findPosition(categoryId);
            ELog.info("BaseDishMenuFragment", "onScrolled: " + currentCategoryId + " " + position);
            // An id not found in the category adapter leaves the selection as it is.
            if (position != null) {
                selectPosition(binding.ngCategory, position.groupPosition, position.childPosition);
            }
        }
    }

    /**
     * Looks up the menu position for a category id in the view model's categoryPositions. An
     * unknown id is logged and gives 0, so the menu scrolls to its top.
     */
    private int getCategoryPosition(long categoryId) {
        Integer position = getViewModel().categoryPositions.get(categoryId);
        if (position == null) {
            ELog.error("BaseDishMenuFragment", "\u65e0\u6cd5\u83b7\u53d6\u5230\u5bf9\u5e94\u5206\u7c7bid\u7684\u4f4d\u7f6e:" + categoryId);
            return 0;
        }
        return position;
    }
}
