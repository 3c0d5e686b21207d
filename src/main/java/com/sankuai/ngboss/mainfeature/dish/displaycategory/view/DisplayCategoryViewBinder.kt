/*
 * Renders the header row of a category detail list: name, level text, parent name, related dish
 * count and the checked and unchecked images. The binder creates a view holder from the header
 * data binding and hands each item to bind. bind sets the text fields, then shows or hides each
 * container from the category's flags. Images load through Glide into the matching ImageView.
 */
package com.sankuai.ngboss.mainfeature.dish.displaycategory.view

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.sankuai.ngboss.baselibrary.utils.BooleanUtils
import com.sankuai.ngboss.baselibrary.utils.StringUtils
import com.sankuai.ngboss.databinding.DishDisplayCategoryDetailHeaderItemBinding
import com.sankuai.ngboss.mainfeature.dish.displaycategory.model.CategoryImageType
import com.sankuai.ngboss.mainfeature.dish.displaycategory.model.to.DisplayCategoryDetailTO
import com.sankuai.ngboss.mainfeature.dish.displaycategory.model.to.DisplayCategoryUtils
import com.sankuai.ngboss.mainfeature.setVisible
import me.drakeet.multitype.ItemViewBinder

class DisplayCategoryViewBinder : ItemViewBinder<DisplayCategoryDetailTO.DisplayCategory, DisplayCategoryViewBinder.DisplayCategoryViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): DisplayCategoryViewHolder {
        val binding = DishDisplayCategoryDetailHeaderItemBinding.inflate(inflater, parent, false)
        return DisplayCategoryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DisplayCategoryViewHolder, item: DisplayCategoryDetailTO.DisplayCategory) {
        holder.bind(item)
    }

    inner class DisplayCategoryViewHolder(private val binding: DishDisplayCategoryDetailHeaderItemBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            // Recycling is disabled for this holder, so the RecyclerView does not reuse it for
            // other rows.
            setIsRecyclable(false)
        }

        fun bind(category: DisplayCategoryDetailTO.DisplayCategory) {
            with(binding) {
                tvName.text = category.name ?: ""
                tvCategoryLevel.text = DisplayCategoryUtils.getCategoryLevelText(category)
                tvParentCategory.text = category.parentName ?: ""
                belongsTypeContainer.setVisible(DisplayCategoryUtils.isShowBelongsType(category))

                // The count row is visible only when the category can relate dishes and has at
                // least one. A null relSpuCount counts as 0 and hides the row, yet the text is
                // still filled in.
                val showDishCount = category.canRelDish() && (category.relSpuCount ?: 0) > 0
                dishTitleContainer.setVisible(showDishCount)
                tvDishCount.text =
                        StringBuilder("已关联菜品 (").append(category.relSpuCount ?: 0).append("个)").toString()

                // Image rows and the hint are shown or hidden together; when hidden, no image load
                // is started.
                if (DisplayCategoryUtils.isShowImage(category)) {
                    llImage.visibility = View.VISIBLE
                    tvHint.visibility = View.VISIBLE
                    loadImage(category.getImgUrl(CategoryImageType.CHECKED_IMG.code()), CategoryImageType.CHECKED_IMG.code())
                    loadImage(category.getImgUrl(CategoryImageType.UNCHECKED_IMG.code()), CategoryImageType.UNCHECKED_IMG.code())
                } else {
                    llImage.visibility = View.GONE
                    tvHint.visibility = View.GONE
                }
            }
        }

        private fun loadImage(url: String?, code: Int) {
            // An empty url returns before any load, so the ImageView keeps whatever it showed
            // before.
            if(StringUtils.isEmpty(url)){
                return
            }
            // The image type code picks the target view. A code matching neither type loads
            // nothing.
            if (BooleanUtils.isEqual(code, CategoryImageType.CHECKED_IMG.code())) {
                Glide.with(binding.ivCheckedImage.context)
                        .load(url)
                        .into(binding.ivCheckedImage)
            }

            if (BooleanUtils.isEqual(code, CategoryImageType.UNCHECKED_IMG.code())) {
                Glide.with(binding.ivUnCheckedImage.context)
                        .load(url)
                        .into(binding.ivUnCheckedImage)
            }
        }
    }
}
