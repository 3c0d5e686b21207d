/*
 * Builds a small form in code: a name field and a save button. Clicking save trims the name and
 * rejects it when empty. Otherwise it sends a new category rule through AccountBookRepository. The
 * page closes only after the repository reports success.
 */
package com.sankuai.ngboss.mainfeature.accountbook.view

import android.arch.lifecycle.ViewModelProviders
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import com.sankuai.ngboss.baselibrary.network.ResponseCallback
import com.sankuai.ngboss.baselibrary.ui.fragment.BaseStateFragment
import com.sankuai.ngboss.baselibrary.ui.viewmodel.StateViewModel
import com.sankuai.ngboss.mainfeature.accountbook.model.AccountBookRepository
import com.sankuai.ngboss.mainfeature.accountbook.model.AccountRuleTO
import com.sankuai.ngboss.mainfeature.table.tables.model.response.BooleanApiResponse

/**
 * Adds an account book category in the direction given by the argument DIRECTION (1 income,
 * 2 expense); the page closes once it is saved.
 */
class AccountBookCategoryAddFragment : BaseStateFragment<StateViewModel>() {

    /**
     * Each fragment instance keeps its own repository.
     */
    private val repository = AccountBookRepository()

    /**
     * A plain StateViewModel scoped to this fragment; it is handed to ResponseCallback.
     */
    override fun obtainViewModel(): StateViewModel = ViewModelProviders.of(this).get(StateViewModel::class.java)

    override fun onInitBusinessView(inflater: LayoutInflater, container: ViewGroup?): View {
        // Falls back to 2 (expense) when the arguments or the key are missing.
        val direction = arguments?.getInt("DIRECTION", 2) ?: 2
        // Any value other than 1 gets the expense title, but the raw value is still sent as the
        // direction.
        setTitle(if (direction == 1) "新建收入类目" else "新建支出类目")
        val layout = LinearLayout(inflater.context)
        layout.orientation = LinearLayout.VERTICAL
        val nameInput = EditText(inflater.context)
        nameInput.hint = "类目名称"
        val saveButton = Button(inflater.context)
        saveButton.text = "保存"
        layout.addView(nameInput)
        layout.addView(saveButton)
        saveButton.setOnClickListener {
            // A name of only spaces trims to empty and is rejected with a toast.
            val name = nameInput.text.toString().trim()
            if (name.isEmpty()) {
                showToast("请输入类目名称")
                return@setOnClickListener
            }
            // categoryId 0 makes the save create a category, and subRules stays null.
            repository.saveAccountRule(AccountRuleTO(0, direction, name), object : ResponseCallback<BooleanApiResponse>(viewModel) {
                override fun onSuccess(data: BooleanApiResponse?) {
                    showToast("保存成功")
                    finishPage()
                }
            })
        }
        return layout
    }
}
