/*
 * Edits which category group each ordering endpoint shows, and saves the result. reloadData asks
 * the view model for the endpoint settings and the category groups; it runs on fragment add and
 * from the notice button. Each setting becomes a row. Tapping a row opens a wheel of the loaded
 * groups, and confirming may show a tip before it writes the group code and name into that row's
 * EndPointSetting. The save button sends every setting in one request. The superclass types
 * viewModel as BaseViewModel, so each use casts it to DisplayCategorySettingViewModel.
 */
package com.sankuai.ngboss.mainfeature.dish.displaycategory.view

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sankuai.ngboss.R
import com.sankuai.ngboss.baselibrary.ui.fragment.BaseStateFragment
import com.sankuai.ngboss.baselibrary.utils.ResourceUtils
import com.sankuai.ngboss.databinding.DishDisplayCategorySettingFragmentBinding
import com.sankuai.ngboss.databinding.DishDisplayCategorySettingItemBinding
import com.sankuai.ngboss.databinding.DishDisplayCategorySettingItemBindingBase
import com.sankuai.ngboss.mainfeature.dish.displaycategory.model.DisplayCategory
import com.sankuai.ngboss.mainfeature.dish.displaycategory.model.EndpointType
import com.sankuai.ngboss.mainfeature.dish.displaycategory.model.to.DisplayCategoryGroupItem
import com.sankuai.ngboss.mainfeature.dish.displaycategory.model.to.DisplayCategorySettingRequestTO
import com.sankuai.ngboss.mainfeature.dish.displaycategory.model.to.EndPointSetting
import com.sankuai.ngboss.mainfeature.dish.displaycategory.viewmodel.DisplayCategorySettingViewModel
import com.sankuai.ngboss.mainfeature.main.permission.PermissionManager
import com.sankuai.ngboss.ui.wheel.dialog.WheelDialog
import com.sankuai.ngboss.ui.wheel.dialog.WheelDialogListener
import com.sankuai.ngboss.ui.wheel.wheelview.adapter.WheelAdapter

class DisplayCategorySettingFragment : BaseStateFragment<com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel>() {
    private lateinit var binding: DishDisplayCategorySettingFragmentBinding

    override fun obtainViewModel(): DisplayCategorySettingViewModel {
        return ViewModelProviders.of(this).get(DisplayCategorySettingViewModel::class.java)
    }

    override fun onInitBusinessView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = DishDisplayCategorySettingFragmentBinding.inflate(inflater, container, false)
        binding.setLifecycleOwner(this)
        initListeners()
        observeSettings()
        return binding.root
    }

    private fun initListeners() {
        setTitle("点餐端展示设置")
        binding.btnSave.setOnClickListener { saveSettings() }
        setNoticeButtonListener { reloadData() }
    }

    private fun observeSettings() {
        (viewModel as DisplayCategorySettingViewModel).endPointSettings.observe(this, Observer { renderSettingItems(it) })
    }

    private fun renderSettingItems(settings: List<EndPointSetting>?) {
        // Rows are cleared before each render, so a new emission replaces them instead of adding
        // to them. A row is enabled only with permission 10163, and a disabled view gets no touch
        // clicks, so its picker stays closed.
        binding.settingItemLayout.removeAllViews()
        settings?.forEach {
            val itemBinding = DishDisplayCategorySettingItemBinding.inflate(LayoutInflater.from(context), binding.settingItemLayout, true)
            // The row binds the same EndPointSetting object that endPointSettings holds, so
            // changes from the picker reach the list that saveSettings reads.
            itemBinding.item = it
            itemBinding.executePendingBindings()
            itemBinding.root.isEnabled = PermissionManager.getInstance().hasPermission(10163, false)
            itemBinding.root.setOnClickListener {
                if (showWheelPicker(itemBinding)) {
                }
            }
        }
    }

    private fun showWheelPicker(binding: DishDisplayCategorySettingItemBinding): Boolean {
        // Returns true, showing nothing, when no category groups are loaded; otherwise returns
        // false, also when context is null.
        val groupItems = (viewModel as DisplayCategorySettingViewModel).categoryGroups.value
        if (groupItems==null || groupItems.isEmpty()) {
            return true
        }
        if (context != null) {
            val dialog = DisplayCategoryGroupPickerDialog(context!!, groupItems)
            dialog.setOnWheelListener(object : WheelDialogListener<DisplayCategoryGroupItem> {
                override fun onConfirm(content: DisplayCategoryGroupItem?) {
                    binding.item?.run {
                        this@DisplayCategorySettingFragment.showCategoryTips(this, content!!)
                        categoryGroupCode = content?.code
                        categoryGroupName = content?.name
                    }
                }
                override fun onPickerScroll(item: DisplayCategoryGroupItem?) {
                    // Scrolling renames the row at once, before any confirm; only onConfirm
                    // changes categoryGroupCode.
                    binding.item?.categoryGroupName = item?.name
                }
            })
            // Preselects the group matching the row's current code, or else the first one; e.g.
            // group codes 5, 7, 9 with the row on 7 give position 1, and a row code of 12 gives 0.
            var select = -1
            for ((index, item) in groupItems.withIndex()) {
                if (binding.item?.categoryGroupCode == item.code) {
                    select = index;             // 找到当前分类组对应的选项
                    break
                }
            }
            dialog.setSelectedPositions(intArrayOf(if (select == -1) 0 else select))    // 设置默认展示
            dialog.show()
            return false
        }
        return false
    }

    private fun showCategoryTips(setting: EndPointSetting, item: DisplayCategoryGroupItem) {
        // This runs before categoryGroupCode is overwritten, so settingGroup comes from the row's
        // current code. No tip is shown when the picked type matches it.
        val settingGroup = DisplayCategory.getCategoryType(setting.categoryGroupCode)      // 分类标签
        // A tip appears only when the picked group's type differs from the row's current type and
        // the endpoint is not POS; a null type, or any type other than 0 or 1, shows no dialog.
        if (item.type != null && item.type!! == settingGroup) {
            return
        }
        if (setting.endpointCode != null && setting.endpointCode!! == EndpointType.POS.code) {         // POS 端不提示
            return
        }
        if (item.type != null && item.type!! ==  0) {           // 基础分类  -- 基础分类提醒
            showDialog(
                ResourceUtils.getString( R.string.ng_dish_show_base_category_tips), getString(R.string.ng_i_know), null)

        }else if (item.type != null && item.type!! ==  1) {         // 展示分类   -- 展示分类提醒
            showDialog (
                ResourceUtils.getString( R.string.ng_dish_show_display_category_tips), getString(R.string.ng_i_know), null)
        }
    }

    private fun reloadData() {
        (viewModel as DisplayCategorySettingViewModel).loadEndPointSettings()
        (viewModel as DisplayCategorySettingViewModel).loadCategoryGroups()
    }

    private fun saveSettings() {
        // Every row is sent, changed or not, as a pair of group code and endpoint code; when no
        // settings are loaded, nothing is sent.
        val settings = mutableListOf<DisplayCategorySettingRequestTO.DisplayCategorySettingItemTO>()
        (viewModel as DisplayCategorySettingViewModel).endPointSettings.value?.forEach{setting ->
            settings.add(DisplayCategorySettingRequestTO.DisplayCategorySettingItemTO(setting.categoryGroupCode, setting.endpointCode))
        }
        if (settings.isNotEmpty()) {
            (viewModel as DisplayCategorySettingViewModel).saveSettings(DisplayCategorySettingRequestTO(settings))
        }
    }

    /**
     * Wheel dialog that lists the groups by name; the title and adapter are set in init, before
     * the caller adds a listener and a selected position.
     */
    class DisplayCategoryGroupPickerDialog(context: Context, groupItems: List<DisplayCategoryGroupItem>) : WheelDialog<DisplayCategoryGroupItem>(context) {

        init {
            this.setTitleText("设置展示分类")
            this.setAdapter(object : WheelAdapter<DisplayCategoryGroupItem>(groupItems) {
                override fun getItemText(item: DisplayCategoryGroupItem): String? = item.name
            }, false, 0)
        }
    }

    override fun onFragmentAdd() {
        super.onFragmentAdd()
        reloadData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
