/*
 * A multitype ItemViewBinder that renders the SKU of each ComboSkuItem as a group-content row. It
 * also holds static helpers that build a SKU's weight and sale-status labels, which
 * DishComboSkuAdapter reuses. Each row binds the SKU, the binder-wide editable flag and the
 * labels, then runs the binding immediately.
 */
package com.sankuai.ngboss.mainfeature.dish.combo.view;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sankuai.ngboss.R;
import com.sankuai.ngboss.baselibrary.utils.CollectionUtils;
import com.sankuai.ngboss.baselibrary.utils.ResourceUtils;
import com.sankuai.ngboss.databinding.ComboGroupContentItemBinding;
import com.sankuai.ngboss.mainfeature.dish.combo.model.ComboSkuItem;
import com.sankuai.ngboss.mainfeature.dish.combo.model.DishComboSkuTO;
import com.sankuai.ngboss.mainfeature.dish.model.enums.SaleStatus;
import com.sankuai.ngboss.mainfeature.dish.view.widget.LabelItem2;
import com.sankuai.ngboss.mainfeature.dish.view.widget.LabelsView;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

public class FixedGroupContentAdapter extends ItemViewBinder {
    /**
     * Fixed per binder instance, so every row it binds gets the same editable value.
     */
    private boolean editable = true;

    public FixedGroupContentAdapter(boolean editable) {
        this.editable = editable;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return createContentHolder(inflater, parent);
    }

    /**
     * Items registered with this binder must be ComboSkuItem, or the cast fails.
     */
    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        bindContentHolder((ContentViewHolder) holder, (ComboSkuItem) item);
    }

    protected ContentViewHolder createContentHolder(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.ng_dish_combo_fixed_group_content_item, parent, false);
        return new ContentViewHolder(view);
    }

    protected void bindContentHolder(ContentViewHolder holder, ComboSkuItem item) {
        holder.bindItem(item);
    }

    /**
     * 显示商品项的标签（称重、状态）
     */
    public static void showLabels(LabelsView labsSkuCombo, DishComboSkuTO item) {
        // Labels are always ordered weight first, then status. Example: a weighable SKU whose
        // status maps to STOP_SEAL gets two labels, weight then stop-sale. A non-weighable SKU
        // whose status is neither STOP_SEAL nor START_SEAL_ONTIME gets none, and the label view is
        // hidden.
        ArrayList<LabelItem2> labelItems = new ArrayList<>();

        // 添加称重标签
        addWeightLabel(labelItems, item);

        // 添加状态标签
        addStatusLabel(labelItems, item);

        // When there are no labels, setLabels is skipped and the view is hidden, so a recycled row
        // shows nothing left over from an earlier SKU.
        if (CollectionUtils.isEmpty(labelItems)) {
            labsSkuCombo.setVisibility(View.GONE);
        } else {
            labsSkuCombo.setVisibility(View.VISIBLE);
            labsSkuCombo.setLabels(
                    labelItems,
                    new LabelsView.LabelTextProvider<LabelItem2>() {
                        @Override
                        public CharSequence getLabelText(TextView label, int position, LabelItem2 data) {
                            return data.getText();
                        }
                    });
        }
    }

    /**
     * 添加状态标签（停售、分时段启售）
     */
    public static void addStatusLabel(List<LabelItem2> labelItems, DishComboSkuTO item) {
        // At most one status label is added, because the two statuses are checked with else-if.
        if (SaleStatus.fromCode(item.getStatus()) == SaleStatus.STOP_SEAL) {
            labelItems.add(
                    new LabelItem2(
                            ResourceUtils.getString(R.string.ng_dish_stop_sale_tag),
                            ResourceUtils.getColor(R.color.NGMainBackgroundColor),
                            ResourceUtils.getDrawable(R.drawable.ng_dish_sale_tag_bg)));
        } else if (SaleStatus.fromCode(item.getStatus()) == SaleStatus.START_SEAL_ONTIME) {
            // Unlike the stop-sale label, the on-time label passes 0 as its color and no
            // background drawable.
            labelItems.add(
                    new LabelItem2(
                            ResourceUtils.getString(R.string.ng_dish_sale_on_time_tag),
                            0,
                            null));
        }
    }

    /**
     * 添加称重标签
     */
    public static void addWeightLabel(List<LabelItem2> labelItems, DishComboSkuTO item) {
        // Adds nothing when the SKU cannot be weighed.
        if (item.isCanWeight()) {
            labelItems.add(
                    new LabelItem2(
                            ResourceUtils.getString(R.string.ng_dish_weight_tag),
                            ResourceUtils.getColor(R.color.NGTitleColor),
                            ResourceUtils.getDrawable(R.drawable.ng_dish_combo_weight_tag_bg)));
        }
    }

    /**
     * 内容项ViewHolder
     */
    class ContentViewHolder extends RecyclerView.ViewHolder {
        ComboGroupContentItemBinding binding;

        public ContentViewHolder(View itemView) {
            super(itemView);
            binding = ComboGroupContentItemBinding.bind(itemView);
            itemView.setTag("content_item");
        }

        public void bindItem(ComboSkuItem item) {
            binding.setSku(item.getSku());
            binding.setEditable(editable);
            showLabels(binding.labels, item.getSku());
            // Forces the pending bindings to run now rather than on the next frame, so the row
            // shows the new SKU right away.
            binding.executePendingBindings();
        }
    }
}
