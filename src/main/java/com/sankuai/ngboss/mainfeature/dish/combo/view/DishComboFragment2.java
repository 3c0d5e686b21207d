/*
 * Shows a combo's groups as one flat RecyclerView list: each group header is followed by its SKU
 * rows and, when a group has more than five SKUs, by a row that switches between showing the first
 * five and showing all of them. The group list comes in through the fragment arguments and is
 * edited in place. Editor pages opened to add, edit or remove a group report back through
 * callbacks, which close the editor page, update comboGroupList, rebuild the per-group row maps
 * and the flat item list, and recompute the price tip. onFragmentAdd does the first build, and
 * onBackPressed clears the temporary ids given to new groups before handing the edited list to the
 * ResultListener.
 */
package com.sankuai.ngboss.mainfeature.dish.combo.view;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.baselibrary.ui.fragment.BaseFragment;
import com.sankuai.ngboss.baselibrary.ui.fragment.BaseStateFragment;
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel;
import com.sankuai.ngboss.baselibrary.utils.BooleanUtils;
import com.sankuai.ngboss.baselibrary.utils.CollectionUtils;
import com.sankuai.ngboss.baselibrary.utils.ResourceUtils;
import com.sankuai.ngboss.databinding.DishComboFragmentBinding;
import com.sankuai.ngboss.mainfeature.dish.combo.DishComboViewModel;
import com.sankuai.ngboss.mainfeature.dish.combo.model.ComboSkuItem;
import com.sankuai.ngboss.mainfeature.dish.combo.model.DishComboGroupMoreVO;
import com.sankuai.ngboss.mainfeature.dish.combo.model.DishComboGroupTO;
import com.sankuai.ngboss.mainfeature.dish.combo.model.DishComboSkuTO;
import com.sankuai.ngboss.mainfeature.dish.combo.view.widget.ComboPopupWindow;
import com.sankuai.ngboss.mainfeature.dish.model.enums.ComboGroupType;
import com.sankuai.ngboss.mainfeature.dish.model.enums.SkuPriceMode;
import com.sankuai.ngboss.ui.utils.ClickUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import me.drakeet.multitype.Linker;
import me.drakeet.multitype.MultiTypeAdapter;

public class DishComboFragment2 extends BaseStateFragment<BaseViewModel> {

	private DishComboFragmentBinding binding;
	private MultiTypeAdapter adapter;
	/**
	 * Flattened rows handed to the adapter: a group, then its SKU rows, then its optional more
	 * row. The same list object is cleared and refilled on every refresh.
	 */
	private List<Object> items = new ArrayList<>();
	/**
	 * Groups being edited, taken from the arguments. The editor callbacks add, replace and remove
	 * entries here, and this list is what goes back through ResultListener.
	 */
	private ArrayList<DishComboGroupTO> comboGroupList;
	private ResultListener resultListener;
	/**
	 * Pricing mode read from the arguments. Any value other than auto pricing turns on the
	 * percentage check in updatePriceTip.
	 */
	private int priceType = SkuPriceMode.AUTO_PRICE.getValue();
	/**
	 * Counter for temporary ids: the first group found with id 0 gets 1, the next gets 2, and so
	 * on.
	 */
	private long comboGroupIdSeed = 0L;
	private long comboPrice = 0L;
	private String action = "";
	private boolean fromDishSource = false;
	/**
	 * Per group id, at most the first five SKU rows, used while the group is collapsed; filled by
	 * rebuildSkuItems.
	 */
	private HashMap<Long, List<Object>> collapsedItems = new HashMap();
	/**
	 * Per group id, every non-null SKU row, used while the group is expanded.
	 */
	private HashMap<Long, List<Object>> expandedItems = new HashMap();
	/**
	 * Per group id, the more row currently in the list. Its showMore flag is the expanded state
	 * that refreshItems reads back.
	 */
	private HashMap<Long, DishComboGroupMoreVO> moreInfoMap = new HashMap();
	private ComboPopupWindow popupWindow;
	/**
	 * Whether the user may edit groups: it shows or hides the add button and is passed on to the
	 * group editors.
	 */
	private boolean permission = true;
	private boolean showPrompt;

	@Override
	protected BaseViewModel obtainViewModel() {
		return this.getComboViewModel();
	}

	@Override
	protected View onInitBusinessView(LayoutInflater inflater, ViewGroup container) {
		this.binding = DishComboFragmentBinding.inflate(inflater, container, false);
		this.binding.setLifecycleOwner(this);
		this.binding.setPresenter(this);
		this.readArguments();
		this.setupViews();
		return this.binding.getRoot();
	}

	/**
	 * Copies the launch arguments into fields. With no bundle the defaults stay, and
	 * comboGroupList stays null until onFragmentAdd replaces it with an empty list.
	 */
	private void readArguments() {
		Bundle bundle = this.getArguments();
		if (bundle == null) {
			return;
		}
		this.comboGroupList = bundle.getParcelableArrayList("combo_group_to_list");
		this.permission = bundle.getBoolean("combo_group_permission", true);
		this.showPrompt = bundle.getBoolean("show_prompt", false);
		this.priceType = bundle.getInt("price_type", SkuPriceMode.AUTO_PRICE.getValue());
		this.comboPrice = bundle.getLong("combo_price", 0L);
		this.action = bundle.getString("action");
		this.fromDishSource = bundle.getBoolean("DISH_SOURCE");
	}

	/**
	 * Builds the adapter with one binder per row type. The empty-state visibility set here is
	 * recomputed after every later change to the list.
	 */
	private void setupViews() {
		this.setTitle("\u5957\u9910\u83dc\u54c1");
		this.binding.addButton.setVisibility(this.permission ? View.VISIBLE : View.GONE);
		if (CollectionUtils.isEmpty(this.comboGroupList)) {
			this.binding.emptyView.setVisibility(View.VISIBLE);
			this.binding.contentLayout.setVisibility(View.GONE);
		} else {
			this.binding.emptyView.setVisibility(View.GONE);
			this.binding.contentLayout.setVisibility(View.VISIBLE);
		}
		this.adapter = new MultiTypeAdapter();
		ComboGroupViewBinder groupViewBinder = new ComboGroupViewBinder();
		groupViewBinder.setPriceType(this.priceType);
		groupViewBinder.setOnGroupClickListener(group -> this.openGroupEditor(group));
		this.adapter.register(DishComboGroupTO.class, groupViewBinder);
		// SKU rows are split across two binders by the linker below: an item type of 1 gives index
		// 0 (FixedGroupContentAdapter), and a type of 2 gives index 1 (ComboSkuViewBinder). The
		// first binder is told whether the combo is auto-priced.
		this.adapter.register(ComboSkuItem.class).to(new FixedGroupContentAdapter(this.priceType == SkuPriceMode.AUTO_PRICE.getValue()), new ComboSkuViewBinder()).withLinker(new Linker(){

			@Override
			public int index(int position, Object item) {
				return this.resolveIndex(position, (ComboSkuItem)item);
			}

			public int resolveIndex(int position, ComboSkuItem comboSkuItem) {
				return comboSkuItem.getType() - 1;
			}
		});
		// Toggling a more row only calls back here, because the binder has already flipped that
		// row's showMore flag.
		DishComboGroupMoreAdapter comboGroupMoreAdapter = new DishComboGroupMoreAdapter();
		comboGroupMoreAdapter.setItemClickListener(vo -> this.onMoreToggled(vo));
		this.adapter.register(DishComboGroupMoreVO.class, comboGroupMoreAdapter);
		this.binding.recyclerView.setAdapter(this.adapter);
		this.binding.recyclerView.setItemAnimator(null);
		this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
	}

	/**
	 * Opens the editor that matches the group's type, with the current pricing settings, and gives
	 * it save and remove callbacks that write back into comboGroupList. Editors receive price_type
	 * as a boolean that is true when auto-priced, unlike the int this fragment reads under the
	 * same key.
	 */
	private void openGroupEditor(DishComboGroupTO group) {
		Bundle bundle = new Bundle();
		bundle.putParcelable("combo_group_to", group);
		bundle.putInt("operation_type", 2);
		bundle.putBoolean("price_type", this.priceType == SkuPriceMode.AUTO_PRICE.getValue());
		bundle.putLong("combo_price", this.comboPrice);
		bundle.putBoolean("combo_group_permission", this.permission);
		bundle.putString("action", this.action);
		bundle.putBoolean("DISH_SOURCE", this.fromDishSource);
		if (group.getType() == ComboGroupType.FIXED_GROUP.getValue()) {
			ComboGroupEditFragment fragment = this.startPage(ComboGroupEditFragment.class, bundle);
			fragment.setSaveCallback(this.createSaveCallback(fragment));
			fragment.setClickCallback(this.createRemoveCallback(fragment));
		} else {
			DishComboGroupFragment fragment = this.startPage(DishComboGroupFragment.class, bundle);
			fragment.setSaveListener(this.createSaveCallback(fragment));
			fragment.setDeleteListener(this.createRemoveCallback(fragment));
		}
	}

	/**
	 * The clicked row object is also the value held in moreInfoMap, so its flipped showMore flag
	 * is already visible to refreshItems. Rebuilding the flat list is all that is left to do.
	 */
	private void onMoreToggled(DishComboGroupMoreVO vo) {
		this.refreshItems(this.comboGroupList);
	}

	private ComboGroupCallback<DishComboGroupTO> createSaveCallback(BaseFragment fragment) {
		return group -> this.onGroupSaved(fragment, group);
	}

	/**
	 * Replaces the stored group whose comboGroupId equals the saved one, at the same index; if
	 * none matches, the list is left as it was. A group added in this session keeps its tempAdd
	 * flag, so clearTempGroupIds still resets its id on exit.
	 */
	private void onGroupSaved(BaseFragment fragment, DishComboGroupTO group) {
		fragment.finishPage();
		if (this.comboGroupList != null && group != null) {
			for (int i = 0; i < this.comboGroupList.size(); ++i) {
				DishComboGroupTO old = this.comboGroupList.get(i);
				if (old != null && Objects.equals(old.getComboGroupId(), group.getComboGroupId())) {
					if (old.isTempAdd()) {
						group.setTempAdd(true);
					}
					this.comboGroupList.set(i, group);
					break;
				}
			}
		}
		if (CollectionUtils.isEmpty(this.comboGroupList)) {
			this.binding.emptyView.setVisibility(View.VISIBLE);
			this.binding.contentLayout.setVisibility(View.GONE);
		} else {
			this.binding.emptyView.setVisibility(View.GONE);
			this.binding.contentLayout.setVisibility(View.VISIBLE);
		}
		// Setting the same adapter again makes RecyclerView drop its views and bind every row
		// anew. The item list is then rebuilt so the edited group's SKU rows are current.
		this.binding.recyclerView.setAdapter(this.adapter);
		this.rebuildSkuItems(this.comboGroupList);
		this.updatePriceTip(this.comboGroupList);
	}

	private ComboGroupCallback<DishComboGroupTO> createRemoveCallback(BaseFragment fragment) {
		return group -> this.onGroupRemoved(fragment, group);
	}

	/**
	 * A null group only closes the editor. Otherwise the first element equal to it is removed, and
	 * the rows, the empty state and the price tip are recomputed.
	 */
	private void onGroupRemoved(BaseFragment fragment, DishComboGroupTO group) {
		fragment.finishPage();
		if (group == null) {
			return;
		}
		if (this.comboGroupList != null) {
			this.comboGroupList.remove(group);
			this.rebuildSkuItems(this.comboGroupList);
			if (CollectionUtils.isEmpty(this.comboGroupList)) {
				this.binding.emptyView.setVisibility(View.VISIBLE);
				this.binding.contentLayout.setVisibility(View.GONE);
			} else {
				this.binding.emptyView.setVisibility(View.GONE);
				this.binding.contentLayout.setVisibility(View.VISIBLE);
			}
			this.updatePriceTip(this.comboGroupList);
		}
	}

	/**
	 * Shows the tip only when pricing is not automatic, there is at least one group, and the group
	 * percentages do not sum to 100. For example, groups of 40 and 50 sum to 90, so the tip
	 * reports 90% set and 10% left.
	 */
	public void updatePriceTip(List<DishComboGroupTO> dishComboGroupTOList) {
		if (this.priceType == SkuPriceMode.AUTO_PRICE.getValue() || CollectionUtils.isEmpty(dishComboGroupTOList)) {
			this.binding.priceTipLayout.setVisibility(View.GONE);
		} else {
			// The group percentages of a manually priced combo must add up to 100%
			double comboPercentSum = 0.0;
			Iterator<DishComboGroupTO> iterator = dishComboGroupTOList.iterator();
			while (iterator.hasNext()) {
				DishComboGroupTO dishComboGroupTO = iterator.next();
				comboPercentSum += dishComboGroupTO.getComboPercent();
			}
			if (BooleanUtils.isEqual(comboPercentSum, 100.0)) {
				this.binding.priceTipLayout.setVisibility(View.GONE);
			} else {
				this.binding.priceTipLayout.setVisibility(View.VISIBLE);
				this.binding.priceTipText.setText(ResourceUtils.getFormattedString(AppResources.StringRes.ng_dish_combo_price_percent_tip, BooleanUtils.format(comboPercentSum) + "%", BooleanUtils.subtract(100.0, comboPercentSum) + "%"));
			}
		}
	}

	/**
	 * Recomputes the collapsed and expanded SKU rows of every group that has SKUs, then refreshes
	 * the flat list. Null SKUs are skipped but still count toward the five-row limit, because the
	 * check uses the list index: a null at index 2 leaves only four collapsed rows.
	 */
	private void rebuildSkuItems(List<DishComboGroupTO> list) {
		if (list == null) {
			return;
		}
		Iterator iterator = list.iterator();
		while (iterator.hasNext()) {
			DishComboGroupTO group = (DishComboGroupTO)iterator.next();
			if (CollectionUtils.isEmpty(group.getSkuList())) continue;
			ArrayList collapsedSkuList = new ArrayList();
			ArrayList expandedSkuList = new ArrayList();
			for (int index = 0; index < group.getSkuList().size(); ++index) {
				DishComboSkuTO sku = group.getSkuList().get(index);
				if (sku == null) continue;
				ComboSkuItem skuItem = new ComboSkuItem(group.getType(), sku);
				// Only the first five SKUs are shown while the group is collapsed
				if (index < 5) {
					collapsedSkuList.add(skuItem);
				}
				expandedSkuList.add(skuItem);
			}
			// Newly added groups get a temporary local id so they can be keyed in the maps
			if (group.getComboGroupId() == 0L) {
				group.setTempAdd(true);
				group.setComboGroupId(++this.comboGroupIdSeed);
			}
			// The maps are filled after the id is settled, so a new group's rows are stored under
			// its temporary id and not under 0.
			this.collapsedItems.put(group.getComboGroupId(), collapsedSkuList);
			this.expandedItems.put(group.getComboGroupId(), expandedSkuList);
		}
		this.refreshItems(list);
	}

	/**
	 * While no more row has been recorded, every group is shown collapsed; otherwise each group
	 * follows the showMore flag of its recorded more row. A group with no rows in the maps
	 * contributes only its header.
	 */
	private void refreshItems(List<DishComboGroupTO> list) {
		this.items.clear();
		if (CollectionUtils.isEmpty(this.moreInfoMap)) {
			for (DishComboGroupTO group : list) {
				this.items.add(group);
				this.addGroupItems(group, false);
			}
		} else {
			for (DishComboGroupTO group : list) {
				this.items.add(group);
				DishComboGroupMoreVO moreVO = this.moreInfoMap.get(group.getComboGroupId());
				if (moreVO == null) {
					this.addGroupItems(group, false);
					continue;
				}
				this.addGroupItems(group, moreVO.isShowMore());
			}
			this.removeStaleMoreEntries();
		}
		this.adapter.setItems(this.items);
		this.adapter.notifyDataSetChanged();
	}

	/**
	 * Appends the group's rows from the chosen map. When the collapsed and expanded lists differ
	 * in size, it also appends a fresh more row carrying the current state, which replaces the map
	 * entry. Example: 7 SKUs give 5 and 7 rows, so a more row is added; 5 SKUs give 5 and 5, so
	 * none is.
	 */
	private void addGroupItems(DishComboGroupTO group, boolean expanded) {
		HashMap<Long, List<Object>> map = expanded ?
				this.expandedItems : this.collapsedItems;
		if (CollectionUtils.isEmpty(map.get(group.getComboGroupId()))) {
			return;
		}
		List<Object> list = map.get(group.getComboGroupId());
		if (list != null) {
			this.items.addAll(list);
		}
		int skuCount = this.collapsedItems.get(group.getComboGroupId()) == null ? 0 : this.collapsedItems.get(group.getComboGroupId()).size();
		int allCount = this.expandedItems.get(group.getComboGroupId()) == null ? 0 : this.expandedItems.get(group.getComboGroupId()).size();
		if (skuCount != allCount) {
			DishComboGroupMoreVO moreVO = new DishComboGroupMoreVO(expanded, group.getComboGroupId());
			this.items.add(moreVO);
			this.moreInfoMap.put(group.getComboGroupId(), moreVO);
		}
	}

	/**
	 * Drops the more-row state for ids that have no collapsed row list.
	 */
	private void removeStaleMoreEntries() {
		Iterator<Map.Entry<Long, DishComboGroupMoreVO>> iterator = this.moreInfoMap.entrySet().iterator();
		while (iterator.hasNext()) {
			Map.Entry<Long, DishComboGroupMoreVO> entry = iterator.next();
			if (this.collapsedItems.containsKey(entry.getKey())) continue;
			iterator.remove();
		}
	}

	@Override
	public boolean onBackPressed() {
		this.clearTempGroupIds();
		if (this.resultListener != null) {
			this.resultListener.onFinish(this.comboGroupList);
		}
		return false;
	}

	/**
	 * Sets the id to null for every group flagged as added in this session. It needs
	 * comboGroupList to be non-null, which onFragmentAdd ensures.
	 */
	private void clearTempGroupIds() {
		for (DishComboGroupTO dishComboGroupTO : this.comboGroupList) {
			if (!dishComboGroupTO.isTempAdd()) continue;
			dishComboGroupTO.setComboGroupId(null);
		}
	}

	protected DishComboViewModel getComboViewModel() {
		return ViewModelProviders.of(this).get(DishComboViewModel.class);
	}

	@Override
	public void onFragmentAdd() {
		if (this.comboGroupList == null) {
			this.comboGroupList = new ArrayList();
		}
		this.rebuildSkuItems(this.comboGroupList);
		this.updatePriceTip(this.comboGroupList);
		this.setDishFieldPromptText(this.getContext().getString(AppResources.StringRes.ng_dish_field_control_des), this.showPrompt && this.fromDishSource, () -> {
			this.setDishFieldVisibility(false);
			return null;
		});
	}

	@Override
	public void onFragmentRemove() {
	}

	/**
	 * Opens the group list page with the current groups under combo_group_list; no result callback
	 * is attached.
	 */
	public void openComboGroupList() {
		Bundle bundle = new Bundle();
		bundle.putParcelableArrayList("combo_group_list", this.comboGroupList);
		this.startPage(ComboGroupListFragment.class, bundle);
	}

	/**
	 * Ignores rapid repeat taps, creates the popup once a Context is available, and shows it over
	 * the root view unless it is already showing. The popup's fixed-group button leads to
	 * openAddFixedGroup and its optional-group button to openAddOptionalGroup.
	 */
	public void showPopup() {
		if (ClickUtils.isFastDoubleClick()) {
			return;
		}
		if (this.popupWindow == null) {
			if (this.getContext() == null) {
				return;
			}
			this.popupWindow = new ComboPopupWindow(this.getContext(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			this.popupWindow.setOnFixedGroupClickListener(this::onPopupSaveClick);
			this.popupWindow.setOnOptionalGroupClickListener(this::onPopupAddClick);
		}
		if (!this.popupWindow.isShowing()) {
			this.popupWindow.showAtLocation(this.binding.getRoot(), 17, 0, 0);
		}
	}

	private void onPopupSaveClick(View v) {
		this.openAddFixedGroup();
	}

	private void onPopupAddClick(View v) {
		this.openAddOptionalGroup();
	}

	/**
	 * Opens the fixed-group editor in add mode with only the pricing flag. The optional-group
	 * editor below also gets the combo price.
	 */
	private void openAddFixedGroup() {
		Bundle bundle = new Bundle();
		bundle.putInt("operation_type", 1);
		bundle.putBoolean("price_type", this.priceType == SkuPriceMode.AUTO_PRICE.getValue());
		ComboGroupEditFragment fragment = this.startPage(ComboGroupEditFragment.class, bundle);
		fragment.setSaveCallback(this.createAddCallback(fragment));
	}

	private void openAddOptionalGroup() {
		Bundle bundle = new Bundle();
		bundle.putInt("operation_type", 1);
		bundle.putBoolean("price_type", this.priceType == SkuPriceMode.AUTO_PRICE.getValue());
		bundle.putLong("combo_price", this.comboPrice);
		DishComboGroupFragment fragment = this.startPage(DishComboGroupFragment.class, bundle);
		fragment.setSaveListener(this.createAddCallback(fragment));
	}

	public ComboGroupCallback<DishComboGroupTO> createAddCallback(BaseFragment fragment) {
		return group -> this.onGroupAdded(fragment, group);
	}

	/**
	 * Resetting the adapter rebinds all rows, as in onGroupSaved. The new group is then appended
	 * and, when the list is non-empty, gets its rows built, plus a temporary id if its id is 0.
	 */
	private void onGroupAdded(BaseFragment fragment, DishComboGroupTO group) {
		fragment.finishPage();
		this.binding.recyclerView.setAdapter(this.adapter);
		this.appendGroup(group);
		if (CollectionUtils.isEmpty(this.comboGroupList)) {
			this.binding.emptyView.setVisibility(View.VISIBLE);
			this.binding.contentLayout.setVisibility(View.GONE);
		} else {
			this.binding.emptyView.setVisibility(View.GONE);
			this.binding.contentLayout.setVisibility(View.VISIBLE);
			this.rebuildSkuItems(this.comboGroupList);
		}
		this.updatePriceTip(this.comboGroupList);
	}

	public void closePage() {
		this.finishPage();
	}

	/**
	 * Does nothing when either the list or the group is null.
	 */
	private void appendGroup(DishComboGroupTO group) {
		if (this.comboGroupList != null && group != null) {
			this.comboGroupList.add(group);
		}
	}

	public void setResultListener(ResultListener resultListener) {
		this.resultListener = resultListener;
	}

	/**
	 * Receives the edited groups when the user leaves with back.
	 */
	public static interface ResultListener {
		public void onFinish(List<DishComboGroupTO> groups);
	}

}
