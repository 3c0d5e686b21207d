/*
 * Binds the row that expands or collapses a combo group's SKU rows. A tap on the row's text flips
 * the showMore flag of the bound DishComboGroupMoreVO, switches the label between the show-more
 * and hide-more strings, and toggles the check box. It then passes the same object to the
 * listener, which in the combo fragment rebuilds the list. Without a listener, a tap changes
 * nothing.
 */
package com.sankuai.ngboss.mainfeature.dish.combo.view;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.baselibrary.utils.ResourceUtils;
import com.sankuai.ngboss.databinding.DishComboGroupMoreItemBinding;
import com.sankuai.ngboss.mainfeature.dish.combo.model.DishComboGroupMoreVO;
import com.sankuai.ngboss.mainfeature.dish.view.dishmenu.DishItemClickListener;

import me.drakeet.multitype.ItemViewBinder;

public class DishComboGroupMoreAdapter extends ItemViewBinder {
	private DishItemClickListener<DishComboGroupMoreVO> listener;

	@Override
	protected void onBindViewHolder(RecyclerView.ViewHolder holder, Object item) {
		this.bindMoreViewHolder((MoreViewHolder)holder, (DishComboGroupMoreVO)item);
	}

	@Override
	protected RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup container) {
		return this.createMoreViewHolder(inflater, container);
	}

	protected MoreViewHolder createMoreViewHolder(LayoutInflater inflater, ViewGroup container) {
		View view = inflater.inflate(AppResources.LayoutIds.ng_dish_combo_group_more_item, container, false);
		return new MoreViewHolder(view);
	}

	protected void bindMoreViewHolder(MoreViewHolder holder, DishComboGroupMoreVO item) {
		holder.bind(item);
	}

	void setItemClickListener(DishItemClickListener<DishComboGroupMoreVO> listener) {
		this.listener = listener;
	}

	class MoreViewHolder
	extends RecyclerView.ViewHolder {
		private DishComboGroupMoreItemBinding binding;

		MoreViewHolder(View itemView) {
			super(itemView);
			this.binding = DishComboGroupMoreItemBinding.bind(itemView);
			this.binding.moreText.setOnClickListener(this::onToggleClick);
		}

		private void onToggleClick(View v) {
			if (DishComboGroupMoreAdapter.this.listener != null) {
				DishComboGroupMoreVO vo = this.binding.getItem();
				// The flag is flipped on the bound object itself, so any holder of that object
				// sees the new state before the listener runs.
				vo.setShowMore(!vo.isShowMore());
				this.binding.moreText.setText(vo.isShowMore() ? ResourceUtils.getString(AppResources.StringRes.ng_dish_combo_group_hide_more) : ResourceUtils.getString(AppResources.StringRes.ng_dish_combo_group_show_more));
				this.binding.moreCheckBox.setChecked(!this.binding.moreCheckBox.isChecked());
				DishComboGroupMoreAdapter.this.listener.onItemClicked(vo);
			}
		}

		/**
		 * executePendingBindings applies the item at once, so the row shows the right values
		 * before it is drawn and not on a later frame.
		 */
		public void bind(DishComboGroupMoreVO item) {
			this.binding.setItem(item);
			this.binding.executePendingBindings();
		}
	}

}
