/*
 * Shows a titled grid of classification tags and keeps one tag id selected. The tags are split
 * into ViewPager pages of eight, laid out in four columns. setData chunks the list and resets the
 * pager, and the pager adapter builds a fresh RecyclerView with a ClassifyItemAdapter for each
 * page's chunk. Each tag's TextView stores its classifyId as its tag: updateSelectedState reads
 * that tag to restyle pages already created, while items bound later compare directly against
 * selectedId. A tap sets selectedId, restyles existing pages, then hands the item to mListener.
 */
package com.sankuai.ngboss.mainfeature.accountbook.view.widget

import android.content.Context
import android.support.v4.content.ContextCompat
import android.support.v4.view.PagerAdapter
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.sankuai.ngboss.AppResources
import com.sankuai.ngboss.baselibrary.utils.DensityUtils
import com.sankuai.ngboss.databinding.ClassifyLayoutBinding
import com.sankuai.ngboss.mainfeature.accountbook.model.bean.ClassifyItem

/**
 * Only the two-argument constructor exists, so the view can be inflated from layout XML but not
 * created with a context alone.
 */
class AccountClassifyView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {
    /**
     * Receives the tapped item after selectedId and the visible selection have already been
     * updated.
     */
    var mListener: ((ClassifyItem) -> Unit)? = null
    /**
     * Items per page; with four grid columns that is two rows per page.
     */
    private val chunkSize = 8
    /**
     * scrollToSelected treats this id as a special case and jumps to page 0; selectedId starts at
     * the same value.
     */
    private val allClassifyId = -1L
    private var selectedId = -1L
    /**
     * Kept apart from the view's own isEnabled and applied to each tag view only when it is bound.
     */
    private var enabled = true
    /**
     * Read only in createItemHolder, so a change affects only tag views created after it.
     */
    private var textBgId = AppResources.DrawableRes.ng_tag_select_bg
    private var classifyData: List<List<ClassifyItem>>? = null
    private val binding = ClassifyLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.viewPager.adapter = ClassifyPagerAdapter()
    }

    /**
     * 设置收支分类框数据
     */
    fun setData(data: List<ClassifyItem>?) {
        // For example, 19 items become pages of 8, 8 and 3; null data gives zero pages.
        classifyData = data?.chunked(chunkSize)
        val adapter = binding.viewPager.adapter
        // Because getItemPosition returns POSITION_NONE, this rebuilds every page instead of
        // keeping the old RecyclerViews.
        adapter?.notifyDataSetChanged()
        binding.viewPager.currentItem = 0
    }

    /**
     * 设置选中状态背景
     */
    fun setTextBgId(resId: Int) {
        // Zero is ignored, keeping the previous background.
        if (resId == 0) return
        textBgId = resId
    }

    /**
     * 设置图标
     */
    fun setIcon(resId: Int) {
        if (resId == 0) return
        binding.ngIcon.setImageResource(resId)
    }

    fun setTitle(title: String) {
        binding.ngTitle.text = title
    }

    /**
     * Restyles only views already attached; items bound later read selectedId themselves.
     */
    fun setSelectedId(id: Long) {
        selectedId = id
        updateSelectedState()
    }

    fun getSelectedId(): Long {
        return selectedId
    }

    /**
     * Tag views pick up the new value only when they are bound again, so pages already created
     * keep their old state until then.
     */
    fun setEnable(enable: Boolean) {
        enabled = enable
        isEnabled = enable
    }

    fun scrollToSelected() {
        // Does nothing until setData has been given non-null data.
        classifyData ?: return
        if (selectedId == allClassifyId) {
            binding.viewPager.currentItem = 0
            return
        }
        // Stays 0 when no item matches; if several items match, the last one found sets the page.
        var pageIndex = 0
        classifyData!!.forEach { items ->
            items.forEach { item ->
                if (item.classifyId == selectedId) {
                    pageIndex = classifyData!!.indexOf(items)
                }
            }
        }
        binding.viewPager.currentItem = pageIndex
    }

    private fun updateSelectedState() {
        // Covers only the pages the ViewPager has instantiated. The cast holds because
        // instantiateItem adds nothing but RecyclerViews, and a child without a Long tag becomes
        // unselected.
        for (i in 0 until binding.viewPager.childCount) {
            val recyclerView = binding.viewPager.getChildAt(i) as RecyclerView
            for (j in 0 until recyclerView.childCount) {
                val childView = recyclerView.getChildAt(j)
                val classifyId = childView.tag as? Long
                childView.isSelected = classifyId != null && selectedId == classifyId
            }
        }
    }

    private inner class ClassifyPagerAdapter : PagerAdapter() {
        /**
         * Horizontal padding of each page, read once when the adapter is created in init.
         */
        private val padding = context.resources.getDimensionPixelSize(AppResources.DimenRes.ng_px30)
        override fun isViewFromObject(view: View, ob: Any): Boolean {
            // Each page's key object is the page view itself, as returned by instantiateItem.
            return view == ob
        }

        override fun getCount(): Int {
            return classifyData?.size ?: 0
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // Every page is a new RecyclerView with its own adapter over that page's chunk;
            // destroyItem removes it, so page views are not reused.
            val itemView = RecyclerView(container.context)
            itemView.setPadding(padding, 0, padding, 0)
            itemView.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            itemView.layoutManager = GridLayoutManager(container.context, 4)
            itemView.adapter = ClassifyItemAdapter(classifyData?.get(position))
            container.addView(itemView)
            return itemView
        }

        override fun destroyItem(container: ViewGroup, position: Int, ob: Any) {
            container.removeView(ob as View)
        }

        override fun getItemPosition(view: Any): Int {
            return POSITION_NONE
        }
    }

    private inner class ClassifyItemAdapter(private val items: List<ClassifyItem>?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Fills the width of each grid cell.
         */
        private val itemWidth = LayoutParams.MATCH_PARENT
        private val itemHeight = context.resources.getDimensionPixelSize(AppResources.DimenRes.ng_px70)
        private val horizontalMargin = DensityUtils.dp2px(4f)
        private val verticalMargin = DensityUtils.dp2px(5f)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return createItemHolder(parent, viewType)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            bindClassifyItem(holder as ClassifyItemViewHolder, position)
        }

        fun bindClassifyItem(holder: ClassifyItemViewHolder, position: Int) {
            // With a null list, binding stops here; getItemCount already returns 0 in that case.
            val item = items?.get(position) ?: return
            holder.item = item
            holder.textView.text = holder.item.classifyName
            // The tag holds the Long classifyId, which updateSelectedState and the next line read
            // back with as? Long.
            holder.textView.tag = holder.item.classifyId
            holder.textView.isSelected = selectedId == holder.textView.tag as? Long
            holder.textView.isEnabled = enabled
            // The listener is set again on every bind, so it uses the holder whose item was just
            // assigned.
            holder.textView.setOnClickListener { onItemClick(holder, it) }
        }

        private fun onItemClick(holder: ClassifyItemViewHolder, view: View) {
            // The selection is updated before the listener runs, so getSelectedId already returns
            // the tapped id inside the callback.
            setSelectedId(holder.item.classifyId)
            mListener?.invoke(holder.item)
        }

        fun createItemHolder(parent: ViewGroup, viewType: Int): ClassifyItemViewHolder {
            val textView = TextView(parent.context)
            val params = RecyclerView.LayoutParams(itemWidth, itemHeight)
            params.setMargins(horizontalMargin, verticalMargin, horizontalMargin, verticalMargin)
            textView.layoutParams = params
            textView.gravity = Gravity.CENTER
            textView.setLines(1)
            textView.ellipsize = TextUtils.TruncateAt.END
            // Padding is in raw pixels, unlike the dp-based margins.
            textView.setPadding(10, 0, 10, 0)
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            textView.setTextColor(ContextCompat.getColorStateList(context, AppResources.ColorRes.ng_tag_select_text_color))
            textView.setBackgroundResource(textBgId)
            return ClassifyItemViewHolder(textView)
        }

        override fun getItemCount(): Int {
            return items?.size ?: 0
        }
    }

    private class ClassifyItemViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView) {
        /**
         * Assigned in bindClassifyItem before the click listener is attached, so a click always
         * finds it set.
         */
        lateinit var item: ClassifyItem
    }
}
