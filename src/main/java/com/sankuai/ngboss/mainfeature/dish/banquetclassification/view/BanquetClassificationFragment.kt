/*
 * Screen for adding or editing one banquet classification. If the arguments hold the
 * classification as JSON under the class's simple name, the view model is seeded with it and put
 * in edit mode; otherwise it gets a blank object and the screen is in add mode. The view model
 * then reports save and error results back here. Those results lead to a form reset, closing the
 * page, a toast or a confirmation dialog. Delete and the parent picker call back into the view
 * model. The view model is kept as BaseViewModel and cast to BanquetClassificationViewModel at
 * each use.
 */
package com.sankuai.ngboss.mainfeature.dish.banquetclassification.view

import android.app.Dialog
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.sankuai.ngboss.R
import com.sankuai.ngboss.baselibrary.ui.dialog.ConfirmDialog
import com.sankuai.ngboss.baselibrary.ui.dialog.DialogClickListener
import com.sankuai.ngboss.baselibrary.ui.fragment.BaseStateFragment
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel
import com.sankuai.ngboss.baselibrary.utils.JsonUtils
import com.sankuai.ngboss.baselibrary.utils.ResourceUtils
import com.sankuai.ngboss.databinding.BanquetClassificationEditBindingBase
import com.sankuai.ngboss.mainfeature.base.PermissionCode
import com.sankuai.ngboss.mainfeature.dish.banquetclassification.model.BanquetClassificationTO
import com.sankuai.ngboss.mainfeature.dish.banquetclassification.viewmodel.BanquetClassificationViewModel
import com.sankuai.ngboss.mainfeature.main.permission.PermissionManager
import com.sankuai.ngboss.ui.line.NGSingleLineView
import com.sankuai.ngboss.ui.select.SelectDialog

class BanquetClassificationFragment : BaseStateFragment<BaseViewModel>() {

    private lateinit var binding: BanquetClassificationEditBindingBase
    /**
     * Label position 0 maps to level 1 and position 1 to level 2 through setLevel(position + 1).
     */
    private var levelLabels = listOf("一级类型", "二级类型")
    /**
     * Last parent chosen in the picker, handed back to it as the initial selection; null until the
     * first pick.
     */
    private var selectedCategory: BanquetClassificationTO? = null

    override fun obtainViewModel(): BaseViewModel? = createBanquetViewModel()
    override fun onInitBusinessView(inflater: LayoutInflater, container: ViewGroup?): View? {
        binding = BanquetClassificationEditBindingBase.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        // Exposes this fragment to the layout's binding expressions as the click handler.
        binding.clickHandler = this
        binding.viewModel = viewModel as BanquetClassificationViewModel
        // Must run before setupPageMode, because edit mode is switched on here when the argument
        // is present.
        initViewModelObservers()
        setupPageMode()
        return binding.root
    }

    private fun initViewModelObservers() {
        // No argument, or a null string, means add mode.
        arguments?.getString(BanquetClassificationTO::class.java.simpleName, null)?.let {
            (viewModel as BanquetClassificationViewModel).getClassification().value =
                JsonUtils.fromJson(it, BanquetClassificationTO::class.java)
            (viewModel as BanquetClassificationViewModel).setEditMode(true)
        }
        (viewModel as BanquetClassificationViewModel).getClassification().observe(this, Observer { binding.classification = it })

        (viewModel as BanquetClassificationViewModel).getSaveResult().observe(this, Observer { handleSaveResult(it) })

        (viewModel as BanquetClassificationViewModel).getErrorResult().observe(this, Observer { handleRequestResult(it) })
    }

    /**
     * Only (true, x) is acted on; null or a false first value is ignored. For example, (true,
     * true) swaps in resetData() and keeps the page open for another entry, while (true, false)
     * closes the page.
     */
    private fun handleSaveResult(result: Pair<Boolean, Boolean>?) {
        if (result?.first != true) return

        if (result.second) {
            val current = (viewModel as BanquetClassificationViewModel).getClassification().value ?: return
            (viewModel as BanquetClassificationViewModel).getClassification().value = current.resetData()
            binding.classification = (viewModel as BanquetClassificationViewModel).getClassification().value
        } else {
            postFinishPage()
        }
    }

    /**
     * A null result shows a generic "request failed, please retry" toast. Code 106010 asks the
     * user to confirm the server's message. Any other code just toasts that message.
     */
    private fun handleRequestResult(result: Pair<Int, String>?) {
        when {
            result == null -> showToast("请求失败，请重试")
            result.first == 106010 -> {
                showEnableConfirm(result.second)
            }

            else -> showToast(result.second)
        }
    }

    private fun setupPageMode() {
        if ((viewModel as BanquetClassificationViewModel).isEditMode()) {
            setupEditMode()
        } else {
            (viewModel as BanquetClassificationViewModel).getClassification().value = BanquetClassificationTO()
            setupAddMode()
        }
    }

    private fun setupAddMode() {
        setTitle(ResourceUtils.getString(R.string.ng_banquet_classification_add_title))
        binding.layoutSave.findViewById<LinearLayout>(R.id.save_add).visibility = View.VISIBLE
        binding.layoutSave.findViewById<LinearLayout>(R.id.save_edit).visibility = View.GONE
        binding.levelLabels.setLabels(levelLabels)
        binding.levelLabels.setOnLabelSelectChangeListener { _, _, _, position ->
            (viewModel as BanquetClassificationViewModel).setLevel(position + 1)
        }
        // The first level label is selected by default.
        binding.levelLabels.setSelects(0)
    }

    private fun setupEditMode() {
        setTitle(ResourceUtils.getString(R.string.ng_banquet_classification_edit_title))
        setRightText(ResourceUtils.getString(R.string.ng_dish_category_delete))
        setRightClickListener {
            // Without the delete permission, the tap does nothing.
            if (PermissionManager.getInstance().hasPermission(PermissionCode.BANQUET_CLASSIFICATION_DELETE.getCode())) {
                showDeleteConfirm()
            }
        }
        // The delete button is hidden only when the current classification's checked is true; a
        // null value leaves it visible.
        setRightVisibility(!((viewModel as BanquetClassificationViewModel).getClassification().value?.checked ?: false))
        binding.layoutSave.findViewById<LinearLayout>(R.id.save_add).visibility = View.GONE
        binding.layoutSave.findViewById<LinearLayout>(R.id.save_edit).visibility = View.VISIBLE
        // The parent cannot be changed while editing.
        NGSingleLineView.setEditable(binding.parentLine, false)
    }

    /**
     * The same SelectDialog object is seeded by the select page with the previous choice and read
     * back when the user confirms, which is how the choice crosses between the two pages.
     */
    fun openParentCategoryPicker() {
        val radioState = SelectDialog<BanquetClassificationTO>()
        val fragment = startPage(BanquetClassificationSelectFragment::class.java, null)
        fragment.setInitialSelection(radioState, selectedCategory)
        fragment.setConfirmListener { onParentCategorySelected(radioState) }
    }

    private fun onParentCategorySelected(radioState: SelectDialog<BanquetClassificationTO>) {
        // The parent id and name are written into the current value in place. No new value is
        // posted, so the observer does not run, and the parent line text is set by hand.
        selectedCategory = radioState.getSelectedItem()
        (viewModel as BanquetClassificationViewModel).getClassification().value?.parentId = selectedCategory?.banquetId
        (viewModel as BanquetClassificationViewModel).getClassification().value?.parentName = selectedCategory?.itemName
        binding.parentLine.setText(selectedCategory?.itemName)
    }

    private fun showDeleteConfirm() {
        ConfirmDialog.builder().setMessage(getString(R.string.ng_dish_delete_hint))
            .setCancelText(getString(R.string.ng_dish_cancel))
            .setConfirmText(getString(R.string.ng_dish_delete))
            .setCancelListener(DialogClickListener { dismissDialog(it) })
            .setConfirmListener(DialogClickListener { onDeleteConfirmed(it) })
            .build(context)
            .show()
    }

    private fun dismissDialog(dialog: Dialog) = dialog.dismiss()

    private fun onDeleteConfirmed(dialog: Dialog) {
        (viewModel as BanquetClassificationViewModel).deleteClassification(false)
        dismissDialog(dialog)
    }

    private fun showEnableConfirm(msg: String?) {
        ConfirmDialog.builder().setMessage(msg)
            .setCancelText(getString(R.string.ng_dish_cancel))
            .setConfirmText(getString(R.string.ng_confirm))
            .setCancelListener(DialogClickListener { dismissConfirmDialog(it) })
            .setConfirmListener(DialogClickListener { onStatusConfirmed(it) })
            .build(context)
            .show()
    }

    private fun dismissConfirmDialog(dialog: Dialog) = dialog.dismiss()

    private fun onStatusConfirmed(dialog: Dialog) {
        (viewModel as BanquetClassificationViewModel).deleteClassification(true)
        dismissDialog(dialog)
    }

    /**
     * Scoped to this fragment, so the same instance survives configuration changes;
     * obtainViewModel returns it.
     */
    protected fun createBanquetViewModel(): BanquetClassificationViewModel {
        return ViewModelProviders.of(this).get(BanquetClassificationViewModel::class.java)
    }
}
