/*
 * Lists the SKUs of a combo group, one editable row each, over a list that the caller passes in
 * and that the adapter stores and changes directly. Each row shows labels, a price-change input
 * and a quantity input, and its remove icon deletes that SKU from the same list and then informs
 * the SkuRemoveListener. The static helpers for labels, quantity input and row layout are public
 * so other rows can use them. bind calls them in an order where the layout step reads the label
 * visibility that bindLabels has just set.
 */
package com.sankuai.ngboss.mainfeature.dish.combo.view;

import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.InputType;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.baselibrary.utils.CollectionUtils;
import com.sankuai.ngboss.baselibrary.utils.NgPriceUtils;
import com.sankuai.ngboss.baselibrary.utils.ResourceUtils;
import com.sankuai.ngboss.baselibrary.utils.StringUtils;
import com.sankuai.ngboss.databinding.DishComboOptionalGroupItemBinding;
import com.sankuai.ngboss.mainfeature.dish.combo.model.DishComboSkuTO;
import com.sankuai.ngboss.mainfeature.dish.view.widget.LabelItem;
import com.sankuai.ngboss.mainfeature.dish.view.widget.LabelItem2;
import com.sankuai.ngboss.mainfeature.dish.view.widget.LabelsView;
import com.sankuai.ngboss.ui.utils.InputFilterUtils;

import java.util.ArrayList;
import java.util.List;

public class DishComboSkuAdapter2 extends RecyclerView.Adapter<DishComboSkuAdapter2.SkuViewHolder> {

	/**
	 * The caller's list itself, not a copy, so removals made here are visible to the caller.
	 */
	private List<DishComboSkuTO> skus;
	private SkuRemoveListener removeListener;

	@Override
	public void onBindViewHolder(SkuViewHolder holder, int position) {
		this.bindSkuViewHolder(holder, position);
	}

	@Override
	public SkuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return this.createSkuViewHolder(parent, viewType);
	}

	public void setSkus(List<DishComboSkuTO> skus) {
		this.skus = skus;
		this.notifyDataSetChanged();
	}

	public SkuViewHolder createSkuViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(AppResources.LayoutIds.ng_dish_combo_optional_group_item, parent, false);
		return new SkuViewHolder(view);
	}

	/**
	 * Positions outside the list, or a null list, leave the holder as it was.
	 */
	public void bindSkuViewHolder(SkuViewHolder holder, int position) {
		if (this.skus != null && position >= 0 && position < this.skus.size()) {
			holder.bind(this.skus.get(position));
		}
	}

	@Override
	public int getItemCount() {
		return CollectionUtils.isEmpty(this.skus) ? 0 : this.skus.size();
	}

	public void setRemoveListener(SkuRemoveListener removeListener) {
		this.removeListener = removeListener;
	}

	/**
	 * Builds the label list from the weight and status labels, then adds at most one setting tag:
	 * default wins over required when both are set. With no labels the view is hidden, and
	 * adjustLayoutHeights relies on that visibility.
	 */
	public static void bindLabels(LabelsView label, DishComboSkuTO dishComboSkuTO) {
		ArrayList<LabelItem2> labelList = new ArrayList<LabelItem2>();
		FixedGroupContentAdapter.addWeightLabel(labelList, dishComboSkuTO);
		FixedGroupContentAdapter.addStatusLabel(labelList, dishComboSkuTO);
		if (dishComboSkuTO.getDefaultSkuBoolean()) {
			labelList.add(new LabelItem2(ResourceUtils.getString(AppResources.StringRes.ng_dish_combo_optional_default), ResourceUtils.getColor(AppResources.ColorRes.NGAssistTextColor), ResourceUtils.getDrawable(AppResources.DrawableRes.ng_dish_combo_setting_tag_bg)));
		} else if (dishComboSkuTO.getRequiredSkuBoolean()) {
			labelList.add(new LabelItem2(ResourceUtils.getString(AppResources.StringRes.ng_dish_combo_optional_required), ResourceUtils.getColor(AppResources.ColorRes.NGAssistTextColor), ResourceUtils.getDrawable(AppResources.DrawableRes.ng_dish_combo_setting_tag_bg)));
		}
		if (CollectionUtils.isEmpty(labelList)) {
			label.setVisibility(View.GONE);
		} else {
			label.setVisibility(View.VISIBLE);
			label.setLabels(labelList, new LabelsView.LabelTextProvider(){

				@Override
				public CharSequence getLabelText(TextView label, int position, Object data) {
					return this.getText(label, position, (LabelItem)data);
				}

				public CharSequence getText(TextView textView, int position, LabelItem labelItem) {
					return labelItem.getText();
				}
			});
		}
	}

	/**
	 * Filters are reset first so that a recycled row starts without the previous SKU's quantity
	 * filter before the one for this SKU is added.
	 */
	public static void configureQuantityInput(EditText amountText, DishComboSkuTO dishComboSkuTO) {
		if (dishComboSkuTO.isCanWeight()) {
			amountText.setFilters(new InputFilter[0]);
			// Weighed quantities go up to 999 with three decimals, such as 1.255.
			amountText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
			NgPriceUtils.PriceInputFilter filter = new NgPriceUtils.PriceInputFilter();
			filter.setMaxValue(999.0);
			filter.setDecimalDigits(3);
			InputFilterUtils.appendFilters(amountText, new InputFilter[]{filter});
		} else {
			amountText.setFilters(new InputFilter[0]);
			// Counts are limited to whole numbers from 1 to 999.
			amountText.setInputType(InputType.TYPE_CLASS_NUMBER);
			InputFilterUtils.setRangeFilter(amountText, 1, 999);
		}
	}

	/**
	 * Must run after bindLabels, since it branches on the label view's visibility. Any null view
	 * leaves the layout untouched.
	 */
	public static void adjustLayoutHeights(LabelsView label, LinearLayout itemLayout, RelativeLayout inputLayout) {
		if (label == null || itemLayout == null || inputLayout == null) {
			return;
		}
		// With labels, the row wraps its content and the input sits below them with a top margin.
		// Without labels, the row has a fixed height and the input fills it through weight 1,
		// centred vertically.
		if (label.getVisibility() == View.VISIBLE) {
			((RecyclerView.LayoutParams)itemLayout.getLayoutParams()).height = ViewGroup.LayoutParams.WRAP_CONTENT;
			LinearLayout.LayoutParams inputLayoutParams = (LinearLayout.LayoutParams)inputLayout.getLayoutParams();
			inputLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
			inputLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
			inputLayoutParams.topMargin = ResourceUtils.getDimenPixelOffset(AppResources.DimenRes.ng_px16);
		} else {
			((RecyclerView.LayoutParams)itemLayout.getLayoutParams()).height = ResourceUtils.getDimenPixelOffset(AppResources.DimenRes.ng_px112);
			LinearLayout.LayoutParams inputLayoutParams2 = (LinearLayout.LayoutParams)inputLayout.getLayoutParams();
			inputLayoutParams2.width = ViewGroup.LayoutParams.MATCH_PARENT;
			inputLayoutParams2.height = 0;
			inputLayoutParams2.weight = 1.0f;
			inputLayoutParams2.topMargin = 0;
			inputLayoutParams2.gravity = Gravity.CENTER_VERTICAL;
		}
	}

	/**
	 * Holds the data binding of one row. The remove handler is attached once per holder and reads
	 * the item to remove from the binding at tap time, so reusing the holder for another SKU needs
	 * no new wiring.
	 */
	class SkuViewHolder
	extends RecyclerView.ViewHolder {
		DishComboOptionalGroupItemBinding binding;

		public SkuViewHolder(View itemView) {
			super(itemView);
			this.binding = DishComboOptionalGroupItemBinding.bind(itemView);
			this.binding.skuIdImage.setOnClickListener(this::onRemoveClick);
		}

		private void onRemoveClick(View v) {
			// getAdapterPosition returns NO_POSITION while the row is being removed or laid out
			// again, so a tap on a row that is already going away does nothing.
			int position = this.getAdapterPosition();
			// The bound item is removed by equality. Only a successful removal notifies the
			// adapter and the listener, and notifyItemRemoved keeps the positions of later rows in
			// step with the shorter list.
			if (position == RecyclerView.NO_POSITION || !DishComboSkuAdapter2.this.skus.remove(this.binding.getItem())) {
				return;
			}
			DishComboSkuAdapter2.this.notifyItemRemoved(position);
			if (DishComboSkuAdapter2.this.removeListener != null) {
				DishComboSkuAdapter2.this.removeListener.onSkuRemoved();
			}
		}

		/**
		 * Binding changes the model: a SKU with getRequiredSku() equal to 1 has its priceChange
		 * set to 0 every time it is bound. INVISIBLE, unlike GONE, keeps the input's space in the
		 * row.
		 */
		public void bind(DishComboSkuTO dishComboSkuTO) {
			this.binding.setItem(dishComboSkuTO);
			// Required SKUs carry no surcharge, so the price input is hidden and reset
			if (dishComboSkuTO.getRequiredSku() == 1) {
				this.binding.priceChangeEdit.setVisibility(View.INVISIBLE);
				dishComboSkuTO.setPriceChange(0L);
			} else {
				this.binding.priceChangeEdit.setVisibility(View.VISIBLE);
			}
			DishComboSkuAdapter2.bindLabels(this.binding.labelsView, dishComboSkuTO);
			this.configurePriceInput();
			DishComboSkuAdapter2.configureQuantityInput(this.binding.minAmountEdit, dishComboSkuTO);
			DishComboSkuAdapter2.adjustLayoutHeights(this.binding.labelsView, this.binding.rootLayout, this.binding.inputLayout);
			// The cost line is written only when the SKU has a non-empty price string.
			if (StringUtils.isNotEmpty(dishComboSkuTO.getSkuComboPriceStr())) {
				this.binding.costText.setText("\u9884\u4f30\u6210\u672c\uff1a\uffe5" + dishComboSkuTO.getSkuComboPriceStr());
			}
		}

		/**
		 * Accepts up to 999.99 with two decimals, for example 12.50.
		 */
		private void configurePriceInput() {
			this.binding.priceChangeEdit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
			NgPriceUtils.PriceInputFilter filter = new NgPriceUtils.PriceInputFilter();
			filter.setMaxValue(999.99);
			filter.setDecimalDigits(2);
			InputFilterUtils.appendFilters(this.binding.priceChangeEdit, new InputFilter[]{filter});
		}
	}

}
