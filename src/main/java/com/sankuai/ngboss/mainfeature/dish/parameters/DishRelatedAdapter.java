/*
 * Shows a list of category nodes in a RecyclerView, one inflated row per node, and forwards a row
 * tap to a single registered select listener. setItems replaces the backing list and redraws every
 * row. The create and bind callbacks delegate to inflateItemView and bindItem, and bindItem casts
 * each holder back to the inner row type. Each bind rebuilds the row's label chips from the node's
 * label strings, so a recycled row does not keep the chips of the node it showed before.
 */
package com.sankuai.ngboss.mainfeature.dish.parameters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.ngboss.R;
import com.sankuai.ngboss.baselibrary.utils.DensityUtils;
import com.sankuai.ngboss.baselibrary.utils.ResourceUtils;
import com.sankuai.ngboss.databinding.DishParameterBaseBinding;

import java.util.List;

public class DishRelatedAdapter extends RecyclerView.Adapter {

    public interface OnItemSelectListener {
        void onItemSelected(DishCategoryNode item);
    }

    class RelatedItemViewHolder extends RecyclerView.ViewHolder {

        DishParameterBaseBinding binding;

        RelatedItemViewHolder(View itemView) {
            super(itemView);
            binding = DishParameterBaseBinding.bind(itemView);
        }

        /**
         * labelContainer is cleared first because rows are recycled; without this, chips would
         * pile up across binds. Each label becomes a centred TextView sized by the ng_px60 and
         * ng_px28 dimension resources, with a 5dp left margin. Its text size is given in raw
         * pixels converted from 10dp.
         */
        public void bindRelated(DishCategoryNode item) {
            binding.setParameter(item);
            binding.labelContainer.removeAllViews();
            for (String label : item.getLabelContent()) {
                TextView labelTextView = new TextView(context);
                labelTextView.setBackground(ResourceUtils.getDrawable(R.drawable.ng_dish_label_bg));
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        ResourceUtils.getDimenPixelOffset(R.dimen.ng_px60),
                        ResourceUtils.getDimenPixelOffset(R.dimen.ng_px28)
                );
                layoutParams.setMargins(DensityUtils.dp2px(5.0F), 0, 0, 0);
                labelTextView.setLayoutParams(layoutParams);
                labelTextView.setTextColor(ResourceUtils.getColor(R.color.NGAssistTextColor));
                labelTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtils.dp2px(10.0F));
                labelTextView.setGravity(Gravity.CENTER);
                labelTextView.setText(label);
                binding.labelContainer.addView(labelTextView);
            }
            // Applies pending binding changes now rather than on the next frame, so the row shows
            // the new node at once.
            binding.executePendingBindings();
            // The lambda captures this bind's item, so a recycled row reports the node it
            // currently shows.
            binding.setClickListener(v -> onItemClicked(item, v));
        }

        private void onItemClicked(DishCategoryNode item, View view) {
            // Taps are dropped while no listener is set.
            if (listener != null) {
                listener.onItemSelected(item);
            }
        }
    }

    /**
     * Used both to inflate rows and to create the label TextViews.
     */
    private Context context;
    private List<? extends DishCategoryNode> relatedList;
    private OnItemSelectListener listener;

    public DishRelatedAdapter(Context context) {
        this.context = context;
    }

    /**
     * The list is kept by reference and every row is redrawn. Later changes to the same list
     * appear only after another notify.
     */
    public void setItems(List<? extends DishCategoryNode> relatedList){
        this.relatedList=relatedList;
        this.notifyDataSetChanged();
    }

    public RelatedItemViewHolder inflateItemView(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.ng_dish_related_item, parent, false);
        RelatedItemViewHolder failItemViewHolder = new RelatedItemViewHolder(view);
        return failItemViewHolder;
    }

    public void bindItem(RelatedItemViewHolder holder, int position) {
        DishCategoryNode item = relatedList.get(position);
        // A null entry skips binding, so the recycled row keeps whatever it last showed.
        if (item != null) {
            holder.bindRelated(item);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached to a RecyclerView before
        // setItems is called.
        return relatedList == null ? 0 : relatedList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateItemView(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates RelatedItemViewHolder
        // instances.
        bindItem((RelatedItemViewHolder) holder, position);
    }

    public void setOnItemSelectListener(OnItemSelectListener listener) {
        this.listener = listener;
    }
}
