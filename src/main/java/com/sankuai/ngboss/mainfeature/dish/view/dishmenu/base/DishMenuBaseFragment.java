/*
 * Builds a two-column dish picker: a category list whose taps scroll the dish list, and a dish
 * list of check boxes whose selection is kept as a set of ids. onInitBusinessView creates the
 * views and the selection adapter, seeding it with the data source's default ids and max count.
 * onFragmentAdd then asks the view model to load, if it implements DishMenuLoader, using the same
 * data source. Subclasses push rows through bindDishData, and every change in the number of
 * selected ids is passed back to the loader.
 */
package com.sankuai.ngboss.mainfeature.dish.view.dishmenu.base;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sankuai.ngboss.R;
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel;
import com.sankuai.ngboss.baselibrary.utils.NgPriceUtils;
import com.sankuai.ngboss.mainfeature.base.BaseBusinessFragment;
import com.sankuai.ngboss.mainfeature.dish.model.DefaultDishModel;
import com.sankuai.ngboss.mainfeature.dish.model.DishDataSource;
import com.sankuai.ngboss.mainfeature.dish.model.enums.DishType;
import com.sankuai.ngboss.mainfeature.dish.view.vo.DishCategoryHeaderVO;
import com.sankuai.ngboss.mainfeature.dish.view.vo.DishItemVO;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * A dish picker page: the categories on the left, the dishes of the menu on the right with check
 * boxes, a select-all box and a next button at the bottom. Its view model loads the dishes
 * (DishMenuLoader) when the page is shown; the page feeds them to bindDishData and reads the
 * selection (dish ids, combos by SPU id) from mDishMenuSelectAdapter.
 */
public abstract class DishMenuBaseFragment<T extends BaseViewModel> extends BaseBusinessFragment<BaseViewModel> {

    /**
     * Holds the inflated layout's views; it stays null until onInitBusinessView runs.
     */
    protected CommonViews mCommonBinding;
    protected DishMenuSelectAdapter mDishMenuSelectAdapter;
    /** The dish list's adapter: the selection adapter itself. */
    protected DishMenuSelectAdapter mDishMenuAdapter;
    protected CategoryAdapter dishCategoryAdapter;
    /**
     * Filled lazily by getDishDataSource with a DefaultDishModel when nothing has been set.
     */
    private DishDataSource dishDataSource;

    /**
     * The page's view model, as the page type gives it (obtainViewModel may declare the base type).
     */
    @Override
    @SuppressWarnings("unchecked")
    protected T getViewModel() {
        // Because of erasure the cast is not checked here, so a view model of another type fails
        // only where a caller uses it as T.
        return (T) super.getViewModel();
    }

    @Override
    protected View onInitBusinessView(LayoutInflater inflater, ViewGroup container) {
        mCommonBinding = new CommonViews(inflater.inflate(R.layout.ng_dish_menu_select_common, container, false));
        mDishMenuSelectAdapter = new DishMenuSelectAdapter();
        // The data source is read at this point, so setDishDataSource has to come before the view
        // is created. A source set later changes neither the preselected ids nor the limit.
        mDishMenuSelectAdapter.addDefaultSelectItems(getDishDataSource().getDefaultSelectIds());
        mDishMenuSelectAdapter.setMaxCount(getDishDataSource().getMaxSelect());
        mDishMenuAdapter = mDishMenuSelectAdapter;
        // The view model is looked up on each count change. If it is not a DishMenuLoader, counts
        // are simply not forwarded.
        mDishMenuSelectAdapter.setSelectCountListener(count -> {
            if (getViewModel() instanceof DishMenuLoader) {
                ((DishMenuLoader) getViewModel()).onSelectCountChanged(count);
            }
        });
        // The method reference passes each tapped category object on to scrollToCategory.
        dishCategoryAdapter = new CategoryAdapter(this::scrollToCategory);
        mCommonBinding.categoryList.setLayoutManager(new LinearLayoutManager(getContext()));
        mCommonBinding.categoryList.setAdapter(dishCategoryAdapter);
        mCommonBinding.dishList.setLayoutManager(new LinearLayoutManager(getContext()));
        // scrollToCategory casts this list's layout manager, so it has to stay a
        // LinearLayoutManager.
        mCommonBinding.dishList.setAdapter(mDishMenuSelectAdapter);
        return mCommonBinding.getRoot();
    }

    @Override
    public void onFragmentAdd() {
        super.onFragmentAdd();
        // Loading starts when the page is added, using the same data source whose ids and limit
        // seeded the adapter.
        if (getViewModel() instanceof DishMenuLoader) {
            ((DishMenuLoader) getViewModel()).loadDishMenu(getDishDataSource());
        }
    }

    /**
     * Shows the rows of the dish list: dishes, and the category headers that the category list
     * scrolls to (any other row shows as its text).
     */
    protected void bindDishData(List<?> list) {
        // The copy widens List<?> to List<Object> for setItems. setItems copies the rows again
        // into the adapter's own list and redraws every row.
        mDishMenuSelectAdapter.setItems(new ArrayList<Object>(list));
    }

    private void scrollToCategory(Object category) {
        // indexOf uses equals, so the tapped object has to equal a row in the dish list. For
        // example, if that header sits at index 7, row 7 is scrolled to the top with offset 0.
        // With no matching row the list stays where it is.
        int index = mDishMenuSelectAdapter.getItems().indexOf(category);
        if (index >= 0) {
            ((LinearLayoutManager) mCommonBinding.dishList.getLayoutManager()).scrollToPositionWithOffset(index, 0);
        }
    }

    public void setDishDataSource(DishDataSource dataSource) {
        this.dishDataSource = dataSource;
    }

    /** The picker's settings; the defaults when none was given. */
    public DishDataSource getDishDataSource() {
        // Creating the default here means every caller, onInitBusinessView included, gets a
        // non-null source. The same instance is returned on every later call.
        if (dishDataSource == null) {
            dishDataSource = new DefaultDishModel();
        }
        return dishDataSource;
    }

    /**
     * These two methods forward to setDishDataSource and getDishDataSource, so both pairs share
     * one field.
     */
    public void setDataSource(DishDataSource dataSource) {
        setDishDataSource(dataSource);
    }

    public DishDataSource getDataSource() {
        return getDishDataSource();
    }

    /** A view model that loads the dishes of a picker from its settings. */
    public interface DishMenuLoader {
        /**
         * Called from onFragmentAdd with the page's data source.
         */
        void loadDishMenu(DishDataSource dataSource);

        /** The number of selected dishes changed. */
        void onSelectCountChanged(int count);
    }

    /** The views of the picker's layout. */
    public static class CommonViews {
        public final RelativeLayout ngContentLayout;
        public final RelativeLayout ngBottomButton;
        public final CheckBox ngSelectAll;
        public final TextView ngNext;
        public final MenuContent ngMenuContent;
        final RecyclerView categoryList;
        final RecyclerView dishList;
        private final View root;

        CommonViews(View root) {
            this.root = root;
            // Each view is found by id inside the inflated root.
            ngContentLayout = root.findViewById(R.id.ng_content_layout);
            ngBottomButton = root.findViewById(R.id.ng_bottom_button);
            ngSelectAll = root.findViewById(R.id.ng_select_all);
            ngNext = root.findViewById(R.id.ng_next);
            // The menu content view is wrapped only so its root can be handed out.
            ngMenuContent = new MenuContent(root.findViewById(R.id.ng_menu_content));
            categoryList = root.findViewById(R.id.ng_category_list);
            dishList = root.findViewById(R.id.ng_dish_list);
        }

        public View getRoot() {
            return root;
        }
    }

    /** The category and dish lists, side by side. */
    public static class MenuContent {
        private final View root;

        MenuContent(View root) {
            this.root = root;
        }

        public View getRoot() {
            return root;
        }
    }

    /** The category list: a tap scrolls the dishes to the category. */
    public static class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<Object> data = new ArrayList<>();
        private final OnCategoryClick onClick;

        public interface OnCategoryClick {
            void onClick(Object category);
        }

        CategoryAdapter(OnCategoryClick onClick) {
            this.onClick = onClick;
        }

        /**
         * Replaces the rows with a copy of list.
         */
        public void setData(List<Object> list) {
            data.clear();
            data.addAll(list);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView text = new TextView(parent.getContext());
            // setPadding takes raw pixels, not dp.
            text.setPadding(24, 32, 24, 32);
            // The empty anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(text) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // A DishCategoryHeaderVO shows its category name; any other object shows its
            // String.valueOf text.
            Object category = data.get(position);
            ((TextView) holder.itemView).setText(category instanceof DishCategoryHeaderVO
                    ? ((DishCategoryHeaderVO) category).getCategoryName() : String.valueOf(category));
            // The listener is set again on every bind, so a recycled row reports the category at
            // its current position.
            holder.itemView.setOnClickListener(v -> onClick.onClick(category));
        }

        @Override
        public int getItemCount() {
            return data.size();
        }
    }

    /**
     * The dish list with its selection. A dish is selected by its sku id, a combo by its SPU id;
     * maxCount 0 sets no limit.
     */
    public static class DishMenuSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Dish rows are check boxes; every other row is plain text.
         */
        private static final int TYPE_DISH = 1;
        private static final int TYPE_TEXT = 2;
        private final List<Object> items = new ArrayList<>();
        /**
         * LinkedHashSet keeps each id once and in insertion order. Adding an id again neither
         * duplicates it nor moves it.
         */
        private final LinkedHashSet<Long> selectItems = new LinkedHashSet<>();
        /**
         * A value of 0 or less means no limit, both in trySelectAll and in the check-box listener.
         */
        private int maxCount;
        private SelectCountListener selectCountListener;

        public interface SelectCountListener {
            void onCountChanged(int count);
        }

        public void setSelectCountListener(SelectCountListener listener) {
            this.selectCountListener = listener;
        }

        public List<Object> getItems() {
            // Returns the live list, not a copy; scrollToCategory searches it.
            return items;
        }

        public void setItems(List<Object> list) {
            items.clear();
            items.addAll(list);
            notifyDataSetChanged();
        }

        public void setMaxCount(int maxCount) {
            this.maxCount = maxCount;
        }

        public void addDefaultSelectItems(Collection<Long> ids) {
            // Default ids go straight into the set, with no limit check and no listener call; a
            // null collection is ignored.
            if (ids != null) {
                selectItems.addAll(ids);
            }
        }

        public static long selectId(DishItemVO item) {
            // Combos are keyed by spuId and every other type by skuId. Every read and write of the
            // selection goes through this method.
            return item.type == DishType.COMBO.getCode() ? item.spuId : item.skuId;
        }

        /** The selected ids, in the order they were picked. */
        public LinkedHashSet<Long> getSelectItems() {
            // Returns the live set, so a caller's changes alter the selection without a redraw or
            // a count report.
            return selectItems;
        }

        public Collection<Long> getSelectedItems() {
            return selectItems;
        }

        public void setSelected(long id, boolean selected) {
            // add and remove report whether the set changed, so the listener fires only on a real
            // change. Selecting an id that is already in the set reports nothing.
            boolean changed = selected ? selectItems.add(id) : selectItems.remove(id);
            if (changed && selectCountListener != null) {
                selectCountListener.onCountChanged(selectItems.size());
            }
        }

        /** Checks or unchecks the dish at index; notify redraws its row. */
        public void setItemChecked(int index, boolean checked, boolean notify) {
            // Indexes out of range and rows that are not dishes, such as headers, are ignored.
            if (index < 0 || index >= items.size() || !(items.get(index) instanceof DishItemVO)) {
                return;
            }
            setSelected(selectId((DishItemVO) items.get(index)), checked);
            if (notify) {
                notifyItemChanged(index);
            }
        }

        /**
         * Checks every shown dish (as far as maxCount allows) or unchecks them all; true when the
         * selection changed.
         */
        public boolean trySelectAll(boolean checked) {
            // Unchecking removes the ids of all shown dishes. Checking adds ids in list order
            // until the set is full: with maxCount 3, one id already selected and five dishes
            // shown, only the first two dishes not yet selected are added. Ids of dishes not in
            // items are left alone. The method neither redraws nor calls the count listener.
            int before = selectItems.size();
            boolean changed = false;
            for (Object item : items) {
                if (!(item instanceof DishItemVO)) {
                    continue;
                }
                long id = selectId((DishItemVO) item);
                if (!checked) {
                    changed |= selectItems.remove(id);
                } else if (maxCount <= 0 || selectItems.size() < maxCount) {
                    changed |= selectItems.add(id);
                }
            }
            return changed || before != selectItems.size();
        }

        /** Redraws the list with the given ids selected. */
        public void selectAll(Collection<Long> ids) {
            // When the set itself is passed, the clear is skipped, because clearing would empty
            // the source before it is copied. The redraw and the count report happen in both
            // cases.
            if (ids != selectItems) {
                selectItems.clear();
                selectItems.addAll(ids);
            }
            notifyDataSetChanged();
            if (selectCountListener != null) {
                selectCountListener.onCountChanged(selectItems.size());
            }
        }

        /** The dishes of list that are selected, in list order. */
        public List<DishItemVO> getSelectedItemsFrom(List<DishItemVO> list) {
            // Always returns a new list, which is empty for null input. It follows the order of
            // list, not the order in which ids were picked.
            List<DishItemVO> selected = new ArrayList<>();
            if (list != null) {
                for (DishItemVO item : list) {
                    if (selectItems.contains(selectId(item))) {
                        selected.add(item);
                    }
                }
            }
            return selected;
        }

        @Override
        public int getItemViewType(int position) {
            // Anything that is not a DishItemVO, headers included, uses the text row.
            return items.get(position) instanceof DishItemVO ? TYPE_DISH : TYPE_TEXT;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_DISH) {
                CheckBox box = new CheckBox(parent.getContext());
                box.setPadding(16, 24, 16, 24);
                return new RecyclerView.ViewHolder(box) {
                };
            }
            TextView title = new TextView(parent.getContext());
            title.setPadding(24, 16, 24, 16);
            title.setTextColor(Color.GRAY);
            title.setGravity(Gravity.CENTER_VERTICAL);
            // Full width, so a header row spans the whole list.
            title.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(title) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Object item = items.get(position);
            if (!(item instanceof DishItemVO)) {
                ((TextView) holder.itemView).setText(item instanceof DishCategoryHeaderVO
                        ? ((DishCategoryHeaderVO) item).getTitle() : String.valueOf(item));
                return;
            }
            DishItemVO dish = (DishItemVO) item;
            CheckBox box = (CheckBox) holder.itemView;
            // The old listener is removed first. Otherwise setChecked below, on a recycled box,
            // would fire the previous row's listener and change that dish's selection.
            box.setOnCheckedChangeListener(null);
            // A dish named A with spec "Large" shows "A(Large)  ¥" followed by the formatted
            // price. A null or empty spec adds nothing.
            String spec = dish.specName == null || dish.specName.isEmpty() ? "" : "(" + dish.specName + ")";
            box.setText(dish.name + spec + "  ¥" + NgPriceUtils.getMoneyStr(dish.price));
            long id = selectId(dish);
            box.setChecked(selectItems.contains(id));
            box.setOnCheckedChangeListener((button, checked) -> {
                // Checking a new id while the set already holds maxCount ids is undone at once.
                // With maxCount 2 and two ids selected, a third box unchecks itself. The nested
                // setChecked(false) calls this listener again with false, and since the id is not
                // in the set, setSelected changes nothing.
                if (checked && maxCount > 0 && !selectItems.contains(id) && selectItems.size() >= maxCount) {
                    button.setChecked(false);
                    return;
                }
                // In every other case the set and the count listener follow the box.
                setSelected(id, checked);
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
