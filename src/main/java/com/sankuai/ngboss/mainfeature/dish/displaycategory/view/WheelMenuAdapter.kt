/*
 * Binds an editable DisplayCategory row in a MultiType list and writes the user's edits back into
 * that same object, so the fragment reads current values from the category when it saves. Name
 * edits flow through a TextWatcher owned by the holder. A level tap changes item.level and asks
 * the adapter to rebind the row, which recomputes the level text and whether the parent line
 * shows. Picking dishes, a parent or an image is left to the listeners the fragment sets.
 */
package com.sankuai.ngboss.mainfeature.dish.displaycategory.view

import android.support.v7.widget.RecyclerView
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.sankuai.ngboss.R
import com.sankuai.ngboss.baselibrary.utils.StringUtils
import com.sankuai.ngboss.mainfeature.dish.displaycategory.model.CategoryImageType
import com.sankuai.ngboss.mainfeature.dish.displaycategory.model.to.DisplayCategoryDetailTO
import com.sankuai.ngboss.mainfeature.dish.displaycategory.model.to.DisplayCategoryUtils
import com.sankuai.ngboss.mainfeature.setVisible
import me.drakeet.multitype.ItemViewBinder

/**
 * The editable row of a display category being added or edited: its name (typed straight into the
 * category), its level, its parent (a second-level category picks one), its two images and the
 * entry to link dishes. When levelEditable, a tap on the level switches first / second level. An
 * image tap reports (viewModeEnabled, true): in view mode no picker opens,
 * and a deleted image is cleared at once.
 */
class WheelMenuAdapter : ItemViewBinder<DisplayCategoryDetailTO.DisplayCategory, WheelMenuAdapter.Holder>() {

    /**
     * Passed as the first argument to each image listener.
     */
    var viewModeEnabled = false

    var levelEditable = false

    private var onSelectDish: (() -> Unit)? = null
    private var onSelectParent: (() -> Unit)? = null
    private var onCheckedImage: ((Boolean, Boolean) -> Unit)? = null
    private var onUncheckedImage: ((Boolean, Boolean) -> Unit)? = null

    fun setOnSelectDishListener(listener: () -> Unit) {
        onSelectDish = listener
    }

    fun setOnSelectParentListener(listener: () -> Unit) {
        onSelectParent = listener
    }

    fun setOnCheckedImageListener(listener: (Boolean, Boolean) -> Unit) {
        onCheckedImage = listener
    }

    fun setOnUncheckedImageListener(listener: (Boolean, Boolean) -> Unit) {
        onUncheckedImage = listener
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder =
        Holder(inflater.inflate(R.layout.ng_display_category_wheel_menu_item, parent, false))

    override fun onBindViewHolder(holder: Holder, item: DisplayCategoryDetailTO.DisplayCategory) {
        // Set before setText because the holder's TextWatcher fires on setText; this way it writes
        // into this item, not into the one the recycled holder showed before.
        holder.item = item
        // Skipping an unchanged name avoids setText, which would move the cursor to the start
        // while the user types and the row rebinds.
        if (holder.name.text.toString() != (item.name ?: "")) {
            holder.name.setText(item.name ?: "")
        }
        holder.level.text = DisplayCategoryUtils.getCategoryLevelText(item)
        holder.level.setOnClickListener {
            if (levelEditable) {
                // Toggles the level: second becomes first, and any other level, null included,
                // becomes second.
                item.level = if (item.level == DisplayCategoryDetailTO.LEVEL_SECOND) DisplayCategoryDetailTO.LEVEL_FIRST
                        else DisplayCategoryDetailTO.LEVEL_SECOND
                // Rebinding refreshes the level text and whether the parent line shows for the new
                // level.
                adapter.notifyItemChanged(holder.adapterPosition)
            }
        }
        holder.parent.setVisible(DisplayCategoryUtils.requiresParent(item))
        // Falls back to the prompt when no parent has been chosen.
        holder.parent.text = "上级分类：" + (item.parentName ?: "请选择")
        holder.parent.setOnClickListener { onSelectParent?.invoke() }
        // The dish entry shows only when the category can link dishes, which is the same check
        // save uses for modifyRelSpus.
        holder.selectDish.setVisible(item.canRelDish())
        holder.selectDish.setOnClickListener { onSelectDish?.invoke() }
        loadImage(holder.checkedImage, item.getImgUrl(CategoryImageType.CHECKED_IMG.code()))
        loadImage(holder.uncheckedImage, item.getImgUrl(CategoryImageType.UNCHECKED_IMG.code()))
        holder.checkedImage.setOnClickListener { onCheckedImage?.invoke(viewModeEnabled, true) }
        holder.uncheckedImage.setOnClickListener { onUncheckedImage?.invoke(viewModeEnabled, true) }
    }

    private fun loadImage(view: ImageView, url: String?) {
        // An empty url clears the view, so a recycled row never keeps the previous category's
        // image.
        if (StringUtils.isEmpty(url)) {
            view.setImageDrawable(null)
        } else {
            Glide.with(view.context).load(url).into(view)
        }
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        var item: DisplayCategoryDetailTO.DisplayCategory? = null
        val name: EditText = view.findViewById(R.id.ng_dc_wheel_name)
        val level: TextView = view.findViewById(R.id.ng_dc_wheel_level)
        val parent: TextView = view.findViewById(R.id.ng_dc_wheel_parent)
        val checkedImage: ImageView = view.findViewById(R.id.ng_dc_wheel_checked_image)
        val uncheckedImage: ImageView = view.findViewById(R.id.ng_dc_wheel_unchecked_image)
        val selectDish: TextView = view.findViewById(R.id.ng_dc_wheel_select_dish)

        init {
            // There is one watcher per holder, added once. It writes into whatever item is bound
            // at that moment, and does nothing before the first bind.
            name.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    item?.name = s?.toString()
                }
            })
        }
    }
}
