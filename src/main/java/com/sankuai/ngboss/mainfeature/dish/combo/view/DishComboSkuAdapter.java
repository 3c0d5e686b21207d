/*
 * Lists the SKUs of a combo group in a RecyclerView and lets the user remove rows. Each row uses
 * either a plain layout or a layout with a price and percentage input. The plainLayout flag picks
 * the layout when a holder is created. Both holder kinds share bindCommonViews for labels,
 * quantity input and heights, then bind their own extra fields. Removing a row edits the list
 * given to setSkus directly, notifies the adapter and then calls the optional SkuRemoveListener.
 */
package com.sankuai.ngboss.mainfeature.dish.combo.view;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.sankuai.ngboss.R;
import com.sankuai.ngboss.baselibrary.utils.CollectionUtils;
import com.sankuai.ngboss.baselibrary.utils.NgPriceUtils;
import com.sankuai.ngboss.baselibrary.utils.StringUtils;
import com.sankuai.ngboss.databinding.ComboSkuPlainItemBinding;
import com.sankuai.ngboss.databinding.ComboSkuPriceItemBinding;
import com.sankuai.ngboss.mainfeature.dish.combo.model.DishComboSkuTO;
import com.sankuai.ngboss.mainfeature.dish.view.widget.LabelsView;
import com.sankuai.ngboss.ui.utils.ClickUtils;

import java.util.List;

/**
 * 套餐商品适配器
 */
public class DishComboSkuAdapter extends RecyclerView.Adapter {
    /**
     * Held by reference, not copied, so row removals also change the caller's list.
     */
    private List<DishComboSkuTO> skus;
    private SkuRemoveListener listener;
    /**
     * Read only in createSkuHolder, and setPlainLayout triggers no refresh, so a change affects
     * only holders created afterwards.
     */
    private boolean plainLayout = true;

    /**
     * viewType is ignored; the layout choice comes from plainLayout alone.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createSkuHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindSku((SkuViewHolder) holder, position);
    }

    /**
     * A null or empty list yields 0 rows.
     */
    @Override
    public int getItemCount() {
        return CollectionUtils.isEmpty(skus) ? 0 : skus.size();
    }

    /**
     * Replaces the whole list and redraws every row.
     */
    public void setSkus(List<DishComboSkuTO> skus) {
        this.skus = skus;
        notifyDataSetChanged();
    }

    public void setPlainLayout(boolean plainLayout) {
        this.plainLayout = plainLayout;
    }

    public void setSkuRemoveListener(SkuRemoveListener listener) {
        this.listener = listener;
    }

    /**
     * 创建商品数据视图
     */
    public SkuViewHolder createSkuHolder(ViewGroup parent, int viewType) {
        if (plainLayout) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.ng_dish_combo_fixed_group_item, parent, false);
            return new PlainSkuViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.ng_dish_combo_fixed_group_item_with_price, parent, false);
            return new PriceSkuViewHolder(view);
        }
    }

    /**
     * 填充商品数据
     */
    public void bindSku(SkuViewHolder holder, int position) {
        // A null list or an out-of-range position leaves the holder unbound instead of throwing.
        if (skus != null && position >= 0 && position < skus.size()) {
            holder.bindData(skus.get(position));
        }
    }

    abstract class SkuViewHolder extends RecyclerView.ViewHolder {
        public SkuViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Each subclass sets its own binding's sku and then calls bindCommonViews with that
         * layout's views.
         */
        abstract void bindData(DishComboSkuTO dishComboSkuTO);

        /**
         * Labels are filled first through FixedGroupContentAdapter's static helper. The quantity
         * input is configured next. Finally the label, quantity and right-side views are passed
         * together to the height adjustment.
         */
        public void bindCommonViews(DishComboSkuTO skuTO, LabelsView labs,
                                    EditText etQuantity, LinearLayout llQuantity, RelativeLayout rlRight) {
            // 显示标签（称重等）
            FixedGroupContentAdapter.showLabels(labs, skuTO);

            DishComboSkuAdapter2.configureQuantityInput(etQuantity, skuTO);

            DishComboSkuAdapter2.adjustLayoutHeights(labs, llQuantity, rlRight);
        }
    }

    class PlainSkuViewHolder extends SkuViewHolder {

        ComboSkuPlainItemBinding binding;

        public PlainSkuViewHolder(View itemView) {
            super(itemView);
            binding = ComboSkuPlainItemBinding.bind(itemView);
            binding.iconView.setOnClickListener(this::onRemoveClick);
        }

        /**
         * Rapid repeated taps are ignored through isFastClick. The row's bound sku is removed with
         * List.remove(Object), which drops the first equal element. notifyItemRemoved then uses
         * this holder's current adapter position, and the listener, if set, is told afterwards.
         */
        private void onRemoveClick(View v) {
            if (ClickUtils.isFastClick()) {
                return;
            }
            skus.remove(binding.getSku());
            notifyItemRemoved(getAdapterPosition());
            if (listener != null) {
                listener.onSkuRemoved();
            }
        }

        @Override
        public void bindData(DishComboSkuTO dishComboSkuTO) {
            binding.setSku(dishComboSkuTO);
            bindCommonViews(dishComboSkuTO, binding.labels, binding.minAmountView, binding.minAmountRow,
                    binding.rightLayout);
        }
    }

    class PriceSkuViewHolder extends SkuViewHolder {

        ComboSkuPriceItemBinding binding;

        public PriceSkuViewHolder(View itemView) {
            super(itemView);
            binding = ComboSkuPriceItemBinding.bind(itemView);
            // The price filter is installed once per holder, not on each bind, with the arguments
            // 100.0 and 2.
            NgPriceUtils.setPriceFilter(binding.percentInput, 100.0, 2);
            binding.iconView.setOnClickListener(this::onRemoveClick);
        }

        private void onRemoveClick(View v) {
            if (ClickUtils.isFastClick()) {
                return;
            }
            skus.remove(binding.getSku());
            notifyItemRemoved(getAdapterPosition());
            if (listener != null) {
                listener.onSkuRemoved();
            }
        }

        /**
         * Unlike the plain row, this row passes minAmountInput as the quantity view.
         */
        @Override
        public void bindData(DishComboSkuTO dishComboSkuTO) {
            binding.setSku(dishComboSkuTO);
            bindCommonViews(dishComboSkuTO, binding.labels, binding.minAmountInput, binding.minAmountRow,
                    binding.rightLayout);

            // 显示成本价格
            if (StringUtils.isNotEmpty(dishComboSkuTO.getSkuComboPriceStr())) {
                // Example: a price string of 12.50 gives the text 预估成本：￥12.50. When the string is
                // empty, setText is not called.
                String costText = "预估成本：￥" + dishComboSkuTO.getSkuComboPriceStr();
                binding.costText.setText(costText);
            }
        }
    }
}
