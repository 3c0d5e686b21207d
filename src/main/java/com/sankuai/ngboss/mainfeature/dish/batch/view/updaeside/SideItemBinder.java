/*
 * Binds each selected side to a row of the shared check-row layout, with its check box hidden,
 * showing the side's name and price. Taps go to the page's DishItemClickListener. Whether they do
 * is decided at tap time from canAddAndDelete, so changing that flag takes effect without a
 * rebind.
 */
package com.sankuai.ngboss.mainfeature.dish.batch.view.updaeside;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.sankuai.ngboss.R;
import com.sankuai.ngboss.baselibrary.utils.NgPriceUtils;
import com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.DishSideTO;
import com.sankuai.ngboss.mainfeature.dish.view.dishmenu.DishItemClickListener;

import me.drakeet.multitype.ItemViewBinder;

/**
 * A side row: its name and price. A tap goes to the click listener, unless adding and deleting
 * sides is not allowed.
 */
public class SideItemBinder extends ItemViewBinder<DishSideTO, SideItemBinder.ViewHolder> {
    private DishItemClickListener<DishSideTO> onItemClickListener;
    private boolean canAddAndDelete = true;

    public void setOnItemClickListener(DishItemClickListener<DishSideTO> listener) {
        this.onItemClickListener = listener;
    }

    public void setCanAddAndDelete(boolean canAddAndDelete) {
        this.canAddAndDelete = canAddAndDelete;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.ng_dish_check_row, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull DishSideTO side) {
        // The layout is shared with the checkable picker rows; the box is hidden because these
        // rows are never ticked.
        holder.check.setVisibility(View.GONE);
        holder.name.setText(side.getName());
        // A null price shows nothing; any other price shows the yuan sign followed by
        // NgPriceUtils.formatYuan of it.
        holder.price.setText(side.getPrice() == null ? "" : "¥" + NgPriceUtils.formatYuan(side.getPrice()));
        holder.itemView.setOnClickListener(v -> {
            if (canAddAndDelete && onItemClickListener != null) {
                onItemClickListener.onItemClicked(side);
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final CheckBox check;
        final TextView name;
        final TextView price;

        /**
         * Looks up the three views once per holder, so each bind only sets text, visibility and
         * the listener.
         */
        ViewHolder(View itemView) {
            super(itemView);
            check = itemView.findViewById(R.id.ng_row_check);
            name = itemView.findViewById(R.id.ng_row_name);
            price = itemView.findViewById(R.id.ng_row_value);
        }
    }
}
