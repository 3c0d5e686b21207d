/*
 * Shows a dialog that lists ClassifyItem entries as a single-choice list. It has a close button, a
 * dismiss button, an optional "+ text" footer row, and an empty layout that replaces the list.
 * setItems loads the adapter, checks the row whose classifyId matches the given item and wires row
 * clicks: the footer row goes to the add callback, and any other row is re-checked and passed to
 * the selection callback. The adapter reads the list's checked state while binding rows, so the
 * chosen row gets the title color and a visible icon. showFooter, removeFooter and setItems switch
 * between the list and the empty layout.
 */
package com.sankuai.ngboss.mainfeature.accountbook.view.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import com.sankuai.ngboss.R
import com.sankuai.ngboss.baselibrary.utils.ResourceUtils
import com.sankuai.ngboss.databinding.ClassifyPickerBinding
import com.sankuai.ngboss.databinding.ListItemAddBinding
import com.sankuai.ngboss.mainfeature.accountbook.model.bean.ClassifyItem
import com.sankuai.ngboss.mainfeature.accountbook.view.ViewFadeUtils
import com.sankuai.ngboss.ui.wheel.dialog.WheelDialogBase

class ClassifyPickerDialog(context: Context) : WheelDialogBase(context) {
    /**
     * Created before the adapter so that getView can read binding.listView's checked state.
     */
    val binding = ClassifyPickerBinding.inflate(LayoutInflater.from(context), null, false)

    private var onItemSelectedCallback: ((ClassifyItem) -> Unit)? = null
    private var onAddClickCallback: (() -> Unit)? = null
    private var footerBinding: ListItemAddBinding? = null

    /**
     * Rows use ng_list_item; super.getView fills ng_sub_item_text with the item's default text,
     * and the override then replaces it with classifyName.
     */
    private val adapter: ArrayAdapter<ClassifyItem> = object : ArrayAdapter<ClassifyItem>(
        context, R.layout.ng_list_item, R.id.ng_sub_item_text
    ) {
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val view = super.getView(position, convertView, parent)
            val itemText = view.findViewById<TextView>(R.id.ng_sub_item_text)
            val itemIcon = view.findViewById<ImageView>(R.id.ng_sub_item_icon)
            // Checked state comes from the ListView rather than from the item, so a row's color
            // and icon change only when that row is bound again.
            if (binding.listView.isItemChecked(position)) {
                itemText.setTextColor(ResourceUtils.getColor(R.color.NGTitleColor))
                itemIcon.visibility = View.VISIBLE
            } else {
                itemText.setTextColor(ResourceUtils.getColor(R.color.NGSubTitleColor))
                itemIcon.visibility = View.GONE
            }
            itemText.text = getItem(position)?.classifyName
            return view
        }
    }

    init {
        setContentView(binding.root)
        binding.closeButton.setOnClickListener {
            dismiss()
        }
        // Single choice keeps at most one row checked, which the highlight in getView depends on.
        binding.listView.choiceMode = ListView.CHOICE_MODE_SINGLE
        binding.listView.adapter = adapter
        binding.dismissButton.setOnClickListener {
            dismiss()
        }
    }

    /**
     * 设置标题文字
     */
    fun setTitle(title: String) {
        binding.titleText.text = title
    }

    /**
     * 显示无数据时的标题和描述
     */
    fun showEmptyState(title: String, describe: String) {
        // Each text view is hidden when its text is empty; both texts are still assigned
        // afterwards.
        ViewFadeUtils.setVisible(binding.emptyLayout.findViewById<TextView>(R.id.ng_title0), title.isNotEmpty())
        ViewFadeUtils.setVisible(binding.emptyLayout.findViewById<TextView>(R.id.ng_out), describe.isNotEmpty())
        binding.emptyLayout.findViewById<TextView>(R.id.ng_title0).text = title
        binding.emptyLayout.findViewById<TextView>(R.id.ng_out).text = describe
    }

    /**
     * 显示底部"添加xxx"项
     */
    fun showFooter(text: String) {
        // The footer view is inflated once and reused across later showFooter and removeFooter
        // calls.
        if (footerBinding == null) {
            footerBinding = ListItemAddBinding.inflate(
                LayoutInflater.from(context),
                binding.listView, false
            )
        }
        // This guard stops repeated calls from adding the footer twice, so later calls only update
        // its text.
        if (binding.listView.footerViewsCount == 0) {
            binding.listView.addFooterView(footerBinding?.root)
        }
        footerBinding?.addTextView?.text = "+ $text"
        // With the footer shown, the list stays visible even with no items, so the add row can
        // still be tapped.
        setEmptyVisible(false)
    }

    /**
     * 移除底部"添加xxx"项
     */
    fun removeFooter() {
        // The empty layout returns only when the adapter has no items; removing the footer from a
        // list of 3 items leaves the list shown.
        if (binding.listView.footerViewsCount > 0 && footerBinding != null) {
            binding.listView.removeFooterView(footerBinding!!.root)
        }
        if (adapter.isEmpty) {
            setEmptyVisible(true)
        }
    }

    private fun setEmptyVisible(visible: Boolean) {
        if (visible) {
            binding.emptyLayout.visibility = View.VISIBLE
            binding.listView.visibility = View.GONE
        } else {
            binding.emptyLayout.visibility = View.GONE
            binding.listView.visibility = View.VISIBLE
        }
    }

    /**
     * 设置列表数据, 和被选中的项
     */
    fun setItems(items: List<ClassifyItem>, selectedItem: ClassifyItem?) {
        adapter.setNotifyOnChange(true)
        adapter.clear()
        adapter.addAll(items)
        adapter.notifyDataSetChanged()
        // indexOfFirst yields -1 when selectedItem is null or no item shares its classifyId.
        val position: Int = items.indexOfFirst { selectedItem != null && it.classifyId == selectedItem.classifyId }
        binding.listView.setItemChecked(position, true)
        // Once a footer is added, the list wraps the adapter and reports id -1 for the footer row,
        // while ArrayAdapter ids equal positions (0 and up), so -1 marks the add row.
        binding.listView.setOnItemClickListener { _, _, position, id ->
            if (id == -1L) {
                // 添加分类
                onAddClickCallback?.invoke()
            } else {
                // 选择分类
                binding.listView.setItemChecked(position, true)
                onItemSelectedCallback?.invoke(adapter.getItem(position))
            }
        }
        // The empty layout appears only with no footer and no items; no items plus a footer still
        // shows the list holding just the add row.
        if (binding.listView.footerViewsCount == 0 && items.isEmpty()) {
            setEmptyVisible(true)
        } else {
            setEmptyVisible(false)
        }
    }

    fun setOnAddClick(callback: (() -> Unit)?) {
        onAddClickCallback = callback
    }

    fun setOnItemSelected(callback: ((ClassifyItem) -> Unit)?) {
        onItemSelectedCallback = callback
    }
}
