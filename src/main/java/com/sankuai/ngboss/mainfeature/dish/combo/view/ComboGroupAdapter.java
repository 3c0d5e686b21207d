/*
 * Shows combo groups in a RecyclerView, one text row per group. setGroups copies the given list
 * into the adapter's own list and redraws every row. Each view holder builds one line per group:
 * the group name, a sale-status hint when the group is not on sale, then every SKU's show name and
 * minimum amount, with the hint colored in the brand color. The collapsed flag is shared by all
 * holders and only takes effect when a row is next bound.
 */
package com.sankuai.ngboss.mainfeature.dish.combo.view;

import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.baselibrary.utils.CollectionUtils;
import com.sankuai.ngboss.baselibrary.utils.ResourceUtils;
import com.sankuai.ngboss.databinding.ComboGroupLinearItemBinding;
import com.sankuai.ngboss.mainfeature.dish.combo.model.DishComboGroupTO;
import com.sankuai.ngboss.mainfeature.dish.combo.model.DishComboSkuTO;
import com.sankuai.ngboss.mainfeature.dish.model.enums.ComboGroupType;

import java.util.ArrayList;
import java.util.List;

public class ComboGroupAdapter extends RecyclerView.Adapter {

    private boolean collapsed;
    private List<DishComboGroupTO> groups;
    /**
     * Measured once, when the class loads, from the same hint string the builders append.
     * createWarningSpan ends the colored span at start plus this length, so it must match the
     * appended text.
     */
    private static final int errorHintLength = ResourceUtils.getString(AppResources.StringRes.ng_dish_combo_group_linear_error_hint).length();

    public ComboGroupAdapter() {
        collapsed = false;
        groups = new ArrayList<>();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((ComboGroupViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createHolder(viewGroup, i);
    }

    /**
     * The caller's list is copied rather than kept, so later changes to the caller's list do not
     * reach the adapter until setGroups is called again.
     */
    public void setGroups(List<DishComboGroupTO> groups) {
        this.groups.clear();
        this.groups.addAll(groups);
        notifyDataSetChanged();
    }

    public ComboGroupViewHolder createHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext())
                .inflate(AppResources.LayoutIds.ng_dish_combo_group_linear_item, parent, false);
        return new ComboGroupViewHolder(rootView);
    }

    public void bindHolder(ComboGroupViewHolder holder, int position) {
        // An out-of-range position leaves the holder showing whatever it was last bound to.
        if (position < 0 || position >= groups.size()) {
            return;
        }
        holder.bind(groups.get(position));
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }

    /**
     * No notify call is made here, so rows already on screen keep their old line limit until they
     * are rebound.
     */
    public void setCollapsed(boolean collapsed) {
        this.collapsed = collapsed;
    }

    class ComboGroupViewHolder extends RecyclerView.ViewHolder {

        private ComboGroupLinearItemBinding binding;

        public ComboGroupViewHolder(View itemView) {
            super(itemView);
            binding = ComboGroupLinearItemBinding.bind(itemView);
        }

        public void bind(DishComboGroupTO group) {
            if (collapsed) {
                binding.groupText.setMaxLines(2);
            } else {
                binding.groupText.setMaxLines(Integer.MAX_VALUE);
            }
            // Fixed groups list their SKUs after the name alone. All other types also show how
            // many SKUs there are and how many may be chosen.
            if (group.getType() == ComboGroupType.FIXED_GROUP.getCode()) {
                binding.groupText.setText(buildFixedGroupText(group));
            } else {
                binding.groupText.setText(buildGroupText(group));
            }

        }

        private SpannableString buildFixedGroupText(DishComboGroupTO group) {
            StringBuilder builder = new StringBuilder();
            builder.append(group.getName());
            // The hint, if any, starts right after the name. For example, the name "AB" gives
            // index 2, so the span covers 2 to 2 + errorHintLength.
            int containErrorHintIndex = builder.toString().length();
            if (!group.getSaleStatus()) {
                builder.append(ResourceUtils.getString(AppResources.StringRes.ng_dish_combo_group_linear_error_hint));
            }
            builder.append("：");
            // With no SKUs the text still ends with the full-width colon, and the hint is still
            // colored.
            if (CollectionUtils.isEmpty(group.getSkuList())) {
                return highlightWarning(group, builder.toString(), containErrorHintIndex);
            }
            List<DishComboSkuTO> skuList = group.getSkuList();
            for (int i = 0; i < skuList.size(); ++i) {
                // Each SKU is written as "name x minAmount", with a full-width comma between
                // entries. For example, two SKUs give "Set：Tea x 1，Rice x 2".
                builder.append(skuList.get(i).getShowName()).append(" x ").append(skuList.get(i).getMinAmountStr());
                if (i != skuList.size() - 1) {
                    builder.append("，");
                }
            }
            return highlightWarning(group, builder.toString(), containErrorHintIndex);
        }

        private SpannableString buildGroupText(DishComboGroupTO group) {
            StringBuilder builder = new StringBuilder();
            builder.append(group.getName());
            builder.append("( ").append(group.getSkuList().size()).append("选");
            // A choiceType of 0 shows one fixed count, e.g. "Drinks( 3选1 )". Any other value shows
            // a range from lowerCount to upperCount, e.g. "Drinks( 3选1-2 )".
            if (group.getChoiceType() == 0) {
                builder.append(group.getAmount());
            } else {
                builder.append(group.getLowerCount()).append("-").append(group.getUpperCount());
            }
            builder.append(" )");
            // The index is taken after the closing parenthesis, so the hint follows the selection
            // summary rather than the bare name.
            int containErrorHintIndex = builder.toString().length();
            if (!group.getSaleStatus()) {
                builder.append(ResourceUtils.getString(AppResources.StringRes.ng_dish_combo_group_linear_error_hint));
            }
            builder.append("：");

            if (CollectionUtils.isEmpty(group.getSkuList())) {
                return highlightWarning(group, builder.toString(), containErrorHintIndex);
            }
            List<DishComboSkuTO> skuList = group.getSkuList();
            for (int i = 0; i < skuList.size(); ++i) {
                builder.append(skuList.get(i).getShowName()).append(" x ").append(skuList.get(i).getMinAmountStr());
                if (i != skuList.size() - 1) {
                    builder.append("，");
                }
            }
            return highlightWarning(group, builder.toString(), containErrorHintIndex);
        }

        private SpannableString highlightWarning(DishComboGroupTO group, String string, int containErrorHintIndex) {
            // Highlight only when the hint was appended, that is when the group is not on sale.
            // The span is placed at containErrorHintIndex.
            if (!group.getSaleStatus()) {
                return createWarningSpan(string, containErrorHintIndex);
            }
            return new SpannableString(string);
        }

        private SpannableString createWarningSpan(String string, int containErrorHintIndex) {
            SpannableString spannableString = new SpannableString(string);
            // The inclusive flags also color text typed at either edge of the span. For these
            // fixed strings, that only matters for where the range sits.
            spannableString.setSpan(
                    new ForegroundColorSpan(ResourceUtils.getColor(AppResources.ColorRes.NGBrandColor)),
                    containErrorHintIndex,
                    containErrorHintIndex + errorHintLength,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
            );
            return spannableString;
        }
    }
}
