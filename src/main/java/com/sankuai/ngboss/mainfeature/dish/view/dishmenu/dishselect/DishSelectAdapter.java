/*
 * Keeps the multi-select state for a dish list made of category header rows and dish rows, where a
 * row whose item id is -1 is a header. The selection is a set of ids capped by maxCount. Each row
 * change goes through applyCheckState, which asks up to two enablement checkers (primaryChecker,
 * and itemBinder as the secondary) and then calls trySelect or tryDeselect. When selectMode is 1,
 * selectOrder also records the sequence in which ids were selected. Bulk operations report whether
 * a row could not be selected, refresh the affected rows and pass the new count to
 * checkedListener, while the binders read isSelected and the range queries back when binding.
 */
package com.sankuai.ngboss.mainfeature.dish.view.dishmenu.dishselect;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.baselibrary.log.ELog;
import com.sankuai.ngboss.baselibrary.utils.BooleanUtils;
import com.sankuai.ngboss.baselibrary.utils.CollectionUtils;
import com.sankuai.ngboss.baselibrary.utils.ResourceUtils;
import com.sankuai.ngboss.baselibrary.utils.StringUtils;
import com.sankuai.ngboss.mainfeature.dish.model.enums.DishType;
import com.sankuai.ngboss.mainfeature.dish.view.dishmenu.base.CategoryHeaderBinder;
import com.sankuai.ngboss.mainfeature.dish.view.dishmenu.base.DishMenuBaseAdapter;
import com.sankuai.ngboss.mainfeature.dish.view.vo.DishCategoryHeaderVO;
import com.sankuai.ngboss.mainfeature.dish.view.vo.DishItemVO;
import com.sankuai.ngboss.mainfeature.dish.viewmodel.DishMenuSelectViewModel;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;

/**
 * desc: 商品多选
 */
public class DishSelectAdapter extends DishMenuBaseAdapter {

    /**
     * Holds item ids, not positions; matchesSelection compares them with spuId for combos and with
     * skuId for every other type.
     */
    private Set<Long> selectedIds = new HashSet<>();
    /**
     * The cap is checked only in trySelect; addDefaultSelectItems, setSelectItems, toggleSelect
     * and setSelected add ids without checking it.
     */
    private int maxCount;
    private DishSelectItemBinder itemBinder;
    /**
     * Either checker may be null; a null checker neither enables nor disables a row.
     */
    private DishEnabledChecker primaryChecker;
    private DishMenuSelectViewModel viewModel;
    private OnCheckedChangeListener checkedListener;
    private final String singleSelectFailMsg;
    private final String groupSelectFailMsg;

    /**
     * Only the value 1 turns on selection-order tracking in updateSelectOrder.
     */
    protected int selectMode = 0;
    /**
     * Maps each selected id to the sequence number it got when selected; keys iterate in id order,
     * so it is the values that carry the selection order.
     */
    protected TreeMap<Long, Integer> selectOrder = new TreeMap<>();
    /**
     * Never reset, not even when setSelectItems clears selectOrder, so numbers keep rising for the
     * adapter's lifetime.
     */
    protected int nextOrder = 1;

    public DishSelectAdapter(DishMenuSelectViewModel viewModel, int maxCount, String singleSelectFailMsg, String groupSelectFailMsg) {
        this.viewModel = viewModel;
        this.maxCount = maxCount;
        this.singleSelectFailMsg = singleSelectFailMsg;
        this.groupSelectFailMsg = groupSelectFailMsg;
    }

    //针对支持排序的商品选择的场景，需要排序后展示选择的商品
    public DishSelectAdapter(DishMenuSelectViewModel viewModel, int maxCount, String singleSelectFailMsg, String groupSelectFailMsg, int selectMode) {
        this.viewModel = viewModel;
        this.maxCount = maxCount;
        this.singleSelectFailMsg = singleSelectFailMsg;
        this.groupSelectFailMsg = groupSelectFailMsg;
        this.selectMode = selectMode;
    }

    /**
     * Empty messages make getSingleSelectFailMsg and getGroupSelectFailMsg fall back to formatted
     * resource strings.
     */
    public DishSelectAdapter(DishMenuSelectViewModel viewModel, int maxCount) {
        this(viewModel, maxCount, "", "");
    }

    /**
     * Registers the checker as primaryChecker; isAllSelected, isRangeFullySelected and
     * countSelectableBelow use it instead of itemBinder whenever it is set.
     */
    public void setBinders(DishEnabledChecker checker, CategoryHeaderBinder binder) {
        super.setBinders(checker, binder);
        primaryChecker = checker;
    }

    /**
     * Registers the item binder as the secondary checker, consulted alongside primaryChecker in
     * applyCheckState, trySelect and tryDeselect.
     */
    public void setBinders(DishSelectItemBinder binder, CategoryHeaderBinder headerBinder) {
        super.setBinders(binder, headerBinder);
        this.itemBinder = binder;
    }

    public void registerBinders(DishEnabledChecker checker, CategoryHeaderBinder headerBinder) {
        setBinders(checker, headerBinder);
    }

    public void registerBinders(DishSelectItemBinder binder, CategoryHeaderBinder headerBinder) {
        setBinders(binder, headerBinder);
    }

    /**
     * Adds to the current selection without clearing it; in order mode, ids already present keep
     * their earlier sequence number and new ones continue from nextOrder.
     */
    public void addDefaultSelectItems(List<Long> defaultSelectItems) {
        if (defaultSelectItems == null) {
            return;
        }
        selectedIds.addAll(defaultSelectItems);
        if (selectMode == 1) {
            // 在现有数据上新增 selectOrder应该往后延续
            for (Long skuId : defaultSelectItems) {
                updateSelectOrder(skuId, true);
            }
            ELog.debug("DishMenuSelectAdapter", "setDefaultSelectItems()页面创建时添加已选中的菜品：" + selectOrder.toString());
        }
    }

    /**
     * Replaces the whole selection and, in order mode, rebuilds selectOrder in list order; e.g.
     * [7, 3] with nextOrder at 1 maps 7 to 1 and 3 to 2.
     */
    public void setSelectItems(List<Long> selectItems) {
        if (selectItems == null) {
            return;
        }
        selectedIds.clear();
        selectedIds.addAll(selectItems);
        if (selectMode == 1) {
            selectOrder.clear();
            for (Long skuId : selectItems) {
                updateSelectOrder(skuId, true);
            }
            ELog.debug("DishMenuSelectAdapter", "setSelectItems()页面创建时添加已选中的菜品：" + selectOrder.toString());
        }
    }

    /**
     * Flips one id regardless of the checkers and maxCount; it neither refreshes rows nor calls
     * checkedListener, so the caller must do both if needed.
     */
    public void toggleSelect(Long id) {
        if (selectedIds.contains(id)) {
            selectedIds.remove(id);
            updateSelectOrder(id, false);
        } else {
            selectedIds.add(id);
            updateSelectOrder(id, true);
        }
    }

    /**
     * Like toggleSelect but with an explicit state; repeating the same call is harmless because
     * both the set and selectOrder ignore duplicates.
     */
    public void setSelected(Long id, boolean selected) {
        if (selected) {
            selectedIds.add(id);
            updateSelectOrder(id, true);
        } else {
            selectedIds.remove(id);
            updateSelectOrder(id, false);
        }
    }

    /**
     * Refuses the row when either present checker disables it, then adds it only while fewer than
     * maxCount ids are held; e.g. with maxCount 5 and 5 ids held it returns false and nothing
     * changes.
     */
    private boolean trySelect(int position) {
        if (isDisabledByPrimary(position)) {
            return false;
        } else if (isDisabledBySecondary(position)) {
            return false;
        }
        boolean isSelected = selectedIds.size() < maxCount;
        if (isSelected) {
            long id = getItemId(position);
            selectedIds.add(id);
            updateSelectOrder(id, true);
        }
        return isSelected;
    }

    /**
     * Removes the row's id when either checker enables it; a row that no present checker enables
     * stays selected.
     */
    private boolean tryDeselect(int position) {
        if (isEnabledByPrimary(position)) {
            selectedIds.remove(getItemId(position));
            updateSelectOrder(getItemId(position), false);
            return true;
        } else if (isEnabledBySecondary(position)) {
            selectedIds.remove(getItemId(position));
            updateSelectOrder(getItemId(position), false);
            return true;
        }
        return false;
    }

    //每次选中时给菜品追加一个顺序，如果是取消选中，删除掉这个菜品在选中顺序数据里的记录
    private void updateSelectOrder(long  skuId, boolean selected) {
        if (selectMode != 1) {
            return;
        }

        if (selected) { //选中菜品时
            // 避免重复点击同一菜品
            if (!selectOrder.containsKey(skuId)) {
                selectOrder.put(skuId, nextOrder);
                nextOrder++;
            }
        } else {//菜品取消选中时
            selectOrder.remove(skuId);
        }
        ELog.debug("DishMenuSelectAdapter", "从排序map中添加或移除:" + selected + "  [  " + skuId + " ]   。添加或移除后的集合：" + selectOrder.toString());
    }

    /**
     * Applies the state to every dish row, then refreshes the whole list once and reports the
     * count. Returns true when a selecting pass leaves a row unselected that either checker
     * enables, which is how hitting maxCount or being blocked by the other checker reaches the
     * caller; a deselecting pass always returns false.
     */
    public boolean selectAll(boolean selected) {
        boolean isMaxSelection = false;
        for (int i = 0; i < getItemCount(); i++) {
            // 分类标题行
            if (getItemId(i) == -1) {
                continue;
            }

            applyCheckState(i, selected);

            if (selected && !isMaxSelection) {
                if (!isSelected(i)) {
                    if (isEnabledByPrimary(i)) {
                        isMaxSelection = true;
                    }

                    if (isEnabledBySecondary(i)) {
                        isMaxSelection = true;
                    }
                }
            }
        }

        notifyDataSetChanged();
        if (checkedListener != null) {
            checkedListener.onCheckedChanged(selectedIds.size());
        }
        return isMaxSelection;
    }

    /**
     * These four helpers treat a missing checker as giving no answer, so the disabled and enabled
     * forms can both be false for the same row.
     */
    private boolean isDisabledBySecondary(int position) {
        return null != itemBinder && !itemBinder.isItemEnabled(position);
    }

    private boolean isDisabledByPrimary(int position) {
        return null != primaryChecker && !primaryChecker.isItemEnabled(position);
    }

    private boolean isEnabledBySecondary(int position) {
        return null != itemBinder && itemBinder.isItemEnabled(position);
    }

    private boolean isEnabledByPrimary(int position) {
        return null != primaryChecker && primaryChecker.isItemEnabled(position);
    }

    /**
     * Selecting always runs; deselecting runs only when every selectable row is already selected,
     * otherwise it returns false and changes nothing.
     */
    public boolean trySelectAll(boolean selected) {
        if (isAllSelected() || selected) {
            return selectAll(selected);
        }
        return false;
    }

    /**
     * Position is a category header; the loop applies the state to the rows after it up to the
     * next header and returns true under the same rule as selectAll.
     */
    public boolean setItemCheckedFollowing(int position, boolean isSelected) {
        if (position >= getItemCount()) {
            return false;
        }

        boolean isMaxSelection = false;
        int itemCount = 0;
        for (int i = position + 1; i < getItemCount(); i++) {
            // 下一个分类标题行
            if (getItemId(i) == -1) {
                break;
            }
            applyCheckState(i, isSelected);

            //如果本次操作为取消，则不提示超过最大商品数
            if (isSelected && !isMaxSelection) {
                if (!isSelected(i)) {
                    if (isEnabledByPrimary(i)) {
                        isMaxSelection = true;
                    }

                    if (isEnabledBySecondary(i)) {
                        isMaxSelection = true;
                    }
                }
            }

            itemCount++;
        }

        // Refreshes the header together with its itemCount rows, e.g. a header at 4 with 3 dishes
        // refreshes positions 4 to 7, so the header's label is redrawn too.
        notifyItemRangeChanged(position, itemCount + 1);
        if (checkedListener != null) {
            checkedListener.onCheckedChanged(selectedIds.size());
        }
        return isMaxSelection;
    }

    /**
     * Both checkers are tried in turn; when both enable the row, the second call finds the id
     * already held or the cap reached, so the selection is unchanged by it.
     */
    private void applyCheckState(int position, boolean isSelected) {
        if (null != primaryChecker && primaryChecker.isItemEnabled(position)) {
            if (isSelected) {
                trySelect(position);
            } else {
                tryDeselect(position);
            }
        }

        if (null != itemBinder && itemBinder.isItemEnabled(position)) {
            if (isSelected) {
                trySelect(position);
            } else {
                tryDeselect(position);
            }
        }
    }

    /**
     * Always refreshes the header row of the row's category as well.
     */
    public boolean setItemChecked(int position, boolean isSelected) {
        return setItemCheckedWithRefresh(position, isSelected, true);
    }

    /**
     * Returns whether the row ended in the requested state, so false means the request was refused
     * by the cap or a checker. Only the header row is notified here; the caller updates the row's
     * own view.
     */
    public boolean setItemCheckedWithRefresh(int position, boolean isSelected, boolean refresh) {
        applyCheckState(position, isSelected);

        // 刷新所属分类的标题行
        if (refresh) {
            // Walks back to the nearest header: from 5 with a header at 2 it checks 4 and 3 and
            // stops at 2; with no header above, it clamps to 0.
            int refreshPos = position - 1;
            while (refreshPos >= 0 && getItemId(refreshPos) != -1) {
                refreshPos--;
            }
            refreshPos = refreshPos < 0 ? 0 : refreshPos;
            notifyItemChanged(refreshPos);
        }
        if (checkedListener != null) {
            checkedListener.onCheckedChanged(selectedIds.size());
        }
        return isSelected == isSelected(position);
    }

    /**
     * Only rows enabled by the preferred checker count, so a list with no dish rows returns true.
     */
    public boolean isAllSelected() {
        for (int i = 0; i < getItemCount(); i++) {
            if (getItemId(i) == -1) {
                continue;
            }
            boolean selectable = null != primaryChecker ? primaryChecker.isItemEnabled(i) : itemBinder.isItemEnabled(i);
            if (selectable && !isSelected(i)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Scans the group after the header at position up to the next header; a group with no
     * selectable rows counts as fully selected.
     */
    public boolean isRangeFullySelected(int position) {
        if (null != primaryChecker) {
            for (int i = position + 1; i < getItemCount(); i++) {
                if (getItemId(i) == -1) {
                    break;
                }
                if (primaryChecker.isItemEnabled(i)) {
                    if (!isSelected(i)) {
                        return false;
                    }
                }
            }
        } else {
            for (int i = position + 1; i < getItemCount(); i++) {
                if (getItemId(i) == -1) {
                    break;
                }
                if (itemBinder.isItemEnabled(i)) {
                    if (!isSelected(i)) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Tests membership by item id rather than by position, so the answer follows the id if rows
     * move.
     */
    public boolean isSelected(int position) {
        return selectedIds.contains((getItemId(position)));
    }

    /**
     * Counts the rows in the header's group that the preferred checker enables;
     * GroupSelectItemBinder hides its action when this is 0.
     */
    public int countSelectableBelow(int position) {
        int count = 0;
        for (int i = position + 1; i < getItemCount(); i++) {
            // 下一个分类标题行
            if (getItemId(i) == -1) {
                break;
            }

            boolean selectable = null != primaryChecker ? primaryChecker.isItemEnabled(i) : itemBinder.isItemEnabled(i);
            if (selectable) {
                count++;
            }
        }
        return count;
    }

    /**
     * Returns the live set rather than a copy, so changes made through it skip selectOrder and
     * checkedListener.
     */
    public Set<Long> getSelectedIds() {
        return selectedIds;
    }

    /**
     * Also the live map; read its values for the order, not its key iteration.
     */
    public TreeMap<Long, Integer> getSelectOrder() {
        return selectOrder;
    }

    /**
     * Walks the adapter's own items, skipping headers and any entry that is not a DishItemVO, and
     * keeps the selected ones in list order.
     */
    @Deprecated
    public ArrayList<DishItemVO> getSelectedItems() {
        ArrayList<DishItemVO> list = new ArrayList<>();
        for (int i = 0; i < getItemCount(); i++) {
            if (getItemId(i) == -1) {
                continue;
            }
            if (!(getItems().get(i) instanceof DishItemVO)) {
                continue;
            }
            DishItemVO itemVO = (DishItemVO) getItems().get(i);
            if (isSelected(i)) {
                list.add(itemVO);
            }
        }
        return list;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    /**
     * A custom message is returned as is; otherwise the resource string is formatted with the
     * current selected count and maxCount, e.g. 10 and 10.
     */
    public String getSingleSelectFailMsg() {
        return StringUtils.isEmpty(singleSelectFailMsg) ? ResourceUtils
                .getFormattedString(AppResources.StringRes.ng_dish_single_select_fail, getSelectedIds().size(), getMaxCount()) : singleSelectFailMsg;
    }

    /**
     * Three cases: no custom message gives the group resource formatted with maxCount; a custom
     * message equal to the raw single-select resource is formatted like the single message but
     * with the count capped at maxCount (12 held with max 10 gives 10 and 10); any other custom
     * message is returned unchanged.
     */
    public String getGroupSelectFailMsg() {
        return StringUtils.isEmpty(groupSelectFailMsg) ? ResourceUtils
                .getFormattedString(AppResources.StringRes.ng_dish_group_select_fail, getMaxCount())
                : (StringUtils.contentEquals(groupSelectFailMsg,
                ResourceUtils.getString(AppResources.StringRes.ng_dish_single_select_fail)) ? ResourceUtils
                        .getFormattedString(AppResources.StringRes.ng_dish_single_select_fail, Math.min(getSelectedIds().size(), getMaxCount()),
                                getMaxCount()) : groupSelectFailMsg);
    }

    public void setCheckedListener(OnCheckedChangeListener checkedListener) {
        this.checkedListener = checkedListener;
    }

    public interface OnCheckedChangeListener {

        /**
         * Receives the size of the selected-id set after each bulk or row change made through the
         * adapter's row methods.
         */
        void onCheckedChanged(int count);
    }

    /**
     * Formats a string resource with the arguments and shows it as a toast through the view model.
     */
    public void showMessageRes(int id, Object... args) {
        viewModel.showToast(ResourceUtils.getFormattedString(id, args));
    }

    public void showMessage(String msg) {
        viewModel.showToast(msg);
    }

    /**
     * Returns, in the order of data, each DishItemVO whose id is in the selection, trying every
     * selected id against every item; since an item matches through only one id field and the ids
     * are unique, each item is added at most once. Returns an empty list when either data or the
     * selection is empty.
     */
    public ArrayList<DishItemVO> getSelectedItemsFrom(List<Object> data) {
        ArrayList<DishItemVO> result = new ArrayList<>();
        if (CollectionUtils.isEmpty(data) || CollectionUtils.isEmpty(selectedIds)) {
            return result;
        }
        for (Object item : data) {
            if (item instanceof DishCategoryHeaderVO || !(item instanceof DishItemVO)) {
                continue;
            }
            Observable.fromIterable(selectedIds).forEach(new Consumer<Long>() {
                @Override
                public void accept(Long id) throws Exception {
                    DishItemVO vo = (DishItemVO) item;
                    if (matchesSelection(vo, id)) {
                        result.add(vo);
                    }
                }
            });
        }
        return result;
    }

    /**
     * Combos are identified by spuId, every other type by skuId.
     */
    private boolean matchesSelection(DishItemVO vo, Long id) {
        //套餐用spuId匹配
        if (vo.type == DishType.COMBO.getCode()) {
            if (BooleanUtils.isEqual(vo.spuId, id)) {
                return true;
            }
        } else {
            if (BooleanUtils.isEqual(vo.skuId, id)) {
                return true;
            }
        }
        return false;
    }
}
