/*
 * An ItemViewBinder for DishSkuTO rows. The texts come from the item's ready-made getters, and the
 * two public flags decide only whether the box column is visible. Both flags are read at bind
 * time, so a change affects only rows bound afterwards. Rows already on screen keep their state
 * until they are rebound.
 */
package com.sankuai.ngboss.mainfeature.dish.update;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sankuai.ngboss.R;
import com.sankuai.ngboss.mainfeature.dish.model.bean.DishSkuTO;

import me.drakeet.multitype.ItemViewBinder;

/**
 * Binds one SKU row: spec name, price, member price and the box column. The edit page shows the
 * box column through showBox, the browse page through editable.
 */
public class SkuListAdapter extends ItemViewBinder<DishSkuTO, SkuListAdapter.SkuViewHolder> {
	public boolean showBox;
	public boolean editable;

	@Override
	protected SkuViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup container) {
		return new SkuViewHolder(inflater.inflate(R.layout.ng_dish_sku_list_item, container, false));
	}

	@Override
	protected void onBindViewHolder(SkuViewHolder holder, DishSkuTO item) {
		holder.specName.setText(item.getSpecName());
		holder.price.setText(item.getPriceText());
		holder.memberPrice.setText(item.getMemberPriceText());
		holder.box.setText(item.getBoxNameText());
		// The box column shows when either flag is true. When both are false it is GONE, giving up
		// its space, but its text is set either way.
		holder.box.setVisibility(showBox || editable ? View.VISIBLE : View.GONE);
	}

	static class SkuViewHolder extends RecyclerView.ViewHolder {
		final TextView specName;
		final TextView price;
		final TextView memberPrice;
		final TextView box;

		/**
		 * Views are looked up once per holder, not on every bind.
		 */
		SkuViewHolder(View itemView) {
			super(itemView);
			specName = itemView.findViewById(R.id.sku_spec_name);
			price = itemView.findViewById(R.id.sku_price);
			memberPrice = itemView.findViewById(R.id.sku_member_price);
			box = itemView.findViewById(R.id.sku_box);
		}
	}
}
