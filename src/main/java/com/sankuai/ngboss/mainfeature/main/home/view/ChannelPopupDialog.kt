/*
 * Shows a list of channel names in a small dialog placed beside an anchor view. setItems fills the
 * inner adapter. show sizes the window from the longest name and the item count, then puts it at
 * the anchor, or above it when it would run off the screen. Tapping an item dismisses the dialog
 * before reporting the position and text to the listener. Tapping the root view also dismisses.
 */
package com.sankuai.ngboss.mainfeature.main.home.view

import android.app.Dialog
import android.content.Context
import android.databinding.DataBindingUtil
import android.graphics.drawable.ColorDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.BaseAdapter
import android.widget.TextView
import com.sankuai.ngboss.AppResources
import com.sankuai.ngboss.databinding.ChannelItemBinding
import com.sankuai.ngboss.databinding.ChannelPopupBinding

class ChannelPopupDialog(context: Context, private val anchorView: View?) : Dialog(context) {
    private val adapter = ChannelAdapter()
    private val binding =
        ChannelPopupBinding.bind(
            LayoutInflater.from(context).inflate(
                AppResources.LayoutIds.ng_home_channel_popup,
                null,
                false
            )
        )
    private var itemSelectedListener: ((Int, String) -> Unit)? = null

    init {
        setContentView(binding.root)
        binding.root.setOnClickListener { dismiss() }
        binding.channelList.adapter = adapter
        binding.channelList.setOnItemClickListener { _, _, position, _ ->
            dismiss()
            // The listener is optional. When it is null, a selection only closes the dialog.
            itemSelectedListener?.invoke(position, adapter.getItem(position) as String)
        }
    }

    /**
     * This view is never added to a layout. It only supplies a Paint at the item text size so that
     * show can measure the widest item.
     */
    private val measureTextView = TextView(context).apply {
        setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            resources.getDimension(AppResources.DimenRes.ng_px28)
        )
    }

    override fun show() {
        val location = getAnchorLocation()
        val attr = WindowManager.LayoutParams().apply {
            copyFrom(window?.attributes)
            // An empty list falls back to a fixed placeholder string, so the width never collapses
            // to just the padding.
            val maxItemText = adapter.getItems().maxByOrNull { it.length } ?: "测试字符"
            width = measureTextView.paint.measureText(maxItemText).toInt() +
                    context.resources.getDimensionPixelOffset(AppResources.DimenRes.ng_px140)
            // Height covers at most five rows plus one extra row height. For example, eight items
            // give (5 + 1) * ng_px80, and two items give 3 * ng_px80.
            height =
                    (Math.min(adapter.count, 5) + 1) *
                    context.resources.getDimensionPixelOffset(AppResources.DimenRes.ng_px80)
            dimAmount = 0f
            gravity = Gravity.TOP or Gravity.END
            x = -width
            // location[1] is the anchor's top on screen. Example: anchor at 1800, height 400,
            // screen 2000. Then 2200 does not fit, so y becomes 1800 - 400 - anchor height and the
            // "above" background is used.
            if (!fitsScreenHeight(location[1] + height)) {
                y = location[1] - height - (anchorView?.height ?: 0)
                binding.popupContainer.setBackgroundResource(AppResources.DrawableRes.ng_home_channel_pop_bg_above)
            } else {
                y = location[1]
                binding.popupContainer.setBackgroundResource(AppResources.DrawableRes.ng_home_channel_pop_bg)
            }
        }
        window?.attributes = attr
        // An empty ColorDrawable replaces the default window background. Zero decor padding lets
        // the content fill exactly the size computed above.
        window?.setBackgroundDrawable(ColorDrawable())
        window?.decorView?.setPadding(0, 0, 0, 0)
        super.show()
    }

    /**
     * With no anchor the array stays {0, 0}, so placement is then computed from the top of the
     * screen.
     */
    private fun getAnchorLocation(): IntArray {
        val loc = IntArray(2)
        anchorView?.getLocationOnScreen(loc)
        return loc
    }

    private fun fitsScreenHeight(height: Int): Boolean {
        val screenHeight = context.resources.displayMetrics.heightPixels
        return height >= 0 && height <= screenHeight
    }

    fun setItems(items: List<String>?) {
        adapter.setItems(items)
    }

    fun setOnItemSelectedListener(listener: (Int, String) -> Unit) {
        itemSelectedListener = listener
    }

    inner class ChannelAdapter : BaseAdapter() {
        private var items: List<String> = ArrayList()

        fun getItems() = items

        fun setItems(items: List<String>?) {
            this.items = items ?: ArrayList()
            notifyDataSetChanged()
        }

        override fun getItemId(position: Int) = position.toLong()

        override fun getCount() = items.size

        override fun getItem(position: Int) = items[position]

        /**
         * Reuses the binding already attached to a recycled row. New rows are inflated against
         * parent without attaching, which AdapterView requires.
         */
        override fun getView(position: Int, view: View?, parent: ViewGroup?): View {
            val binding = if (view == null) {
                ChannelItemBinding.inflate(LayoutInflater.from(parent?.context), parent, false)
            } else {
                DataBindingUtil.getBinding<ChannelItemBinding>(view)
            }
            binding?.item = items[position]
            binding?.executePendingBindings()
            return binding!!.root
        }
    }
}
