/*
 * Binds a ShopInfoItem row in a multitype list. Data binding first fills the row from the item.
 * The holder then sets the value color and attaches an input normaliser to the numeric field. It
 * also wires the row and help-icon clicks, and loads the logo when the item has one. The row click
 * reaches the delegate's listener only when the item reports itself clickable. The help icon opens
 * a dialog built from the item's hour value.
 */
package com.sankuai.ngboss.mainfeature.usercenter.shopinfo.view

import android.support.v7.widget.RecyclerView
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.sankuai.ngboss.AppResources
import com.sankuai.ngboss.baselibrary.ui.dialog.MessageDialog
import com.sankuai.ngboss.baselibrary.utils.BooleanUtils
import com.sankuai.ngboss.baselibrary.utils.DensityUtils
import com.sankuai.ngboss.baselibrary.utils.ResourceUtils
import com.sankuai.ngboss.baselibrary.utils.StringUtils
import com.sankuai.ngboss.databinding.ShopInfoBinding
import com.sankuai.ngboss.mainfeature.main.erestaurant.view.RoundedCornersTransformation
import me.drakeet.multitype.ItemViewBinder

class ShopInfoViewDelegate(private val itemClickListener: ((ShopInfoItem) -> Unit)?) : ItemViewBinder<ShopInfoItem, ShopInfoViewDelegate.ShopInfoViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ShopInfoViewHolder {
        val itemBinding = ShopInfoBinding.inflate(inflater, parent, false)
        return ShopInfoViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: ShopInfoViewHolder, item: ShopInfoItem) {
        holder.bind(item)
    }

    inner class ShopInfoViewHolder(var binding: ShopInfoBinding) : RecyclerView.ViewHolder(binding.getRoot()) {
        private var valueWatcher: TextWatcher? = null
        fun bind(item: ShopInfoItem) {
            binding.item = item
            // Runs the pending binding now so the views hold this item's values before the code
            // below adjusts them.
            binding.executePendingBindings()

            // A textColor of zero falls back to the assist text color.
            if (0 !== item.textColor) binding.valueText.setTextColor(item.textColor) else binding.valueText.setTextColor(ResourceUtils.getColor(AppResources.ColorRes.NGAssistTextColor))

            // Holders are recycled, so the watcher from the previous bind is removed before a new
            // one is added. Otherwise each rebind would stack another watcher on the same field.
            valueWatcher?.let { binding.valueInput.removeTextChangedListener(it) }
            val watcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                }

                // Normalises the leading characters. For example, '05' becomes '5', '0.5' is kept,
                // and '.5' becomes '0.5'.
                override fun afterTextChanged(s: Editable) {
                    if (s.toString().startsWith("0")) {
                        if (s.length > 1 && "." == s.toString()[1].toString()) return
                        binding.valueInput.setText(s.delete(0, 1))
                    }
                    if (s.toString().startsWith(".")) {
                        binding.valueInput.setText(s.insert(0, "0"))
                    }
                }
            }
            valueWatcher = watcher
            binding.valueInput.addTextChangedListener(watcher)
            binding.rowLayout.setOnClickListener(View.OnClickListener {
                if (item.isClickable()) {
                    itemClickListener?.invoke(item)
                }
            })
            binding.helpIcon.setOnClickListener(View.OnClickListener {
                // An empty timeValue counts as hour 0. Otherwise every '时' is stripped and the
                // rest is parsed with 0 as the default.
                val timeStr = if (StringUtils.isEmpty(item.timeValue)) {
                    "0"
                } else {
                    item.timeValue.replace("时".toRegex(), "")
                }
                // The message takes the hour twice and then the previous hour, wrapping 0 to 23. A
                // timeValue of '5时' gives 5, 5, 4, and an empty one gives 0, 0, 23.
                val preHour: Int = BooleanUtils.parseIntOrDefault(timeStr, 0)
                // The button closes the dialog, as a builder without a button listener does.
                MessageDialog.builder().
                        setButtonText(it.context.getString(AppResources.StringRes.ng_i_know))
                        .setMessage(it.context.getString(AppResources.StringRes.ng_shop_info_poi_business_settlement_time_tip, preHour, preHour, if (preHour == 0) 23 else preHour - 1))
                        .build(it.context).show()
            })
            // The logo is requested only for items that have one. It shows a placeholder
            // background while loading and has its corners rounded to 6 dp converted to pixels.
            if (item.isHasLogo()) {
                Glide.with(itemView.context).load(item.getLogoUrl()).dontAnimate()
                        .placeholder(AppResources.DrawableRes.ng_shop_info_logo_bg)
                        .transform(RoundedCornersTransformation(itemView.context, DensityUtils.dpToPx(6f)))
                        .into(binding.logoView)
            }
        }
    }
}
