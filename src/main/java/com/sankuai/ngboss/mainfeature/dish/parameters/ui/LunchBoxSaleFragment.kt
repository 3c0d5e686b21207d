/*
 * Shows and saves the setting for selling lunch boxes on their own, and lets the user pick which
 * box is used. onInitBusinessView builds the binding, then wires the switch and the observers,
 * while onFragmentAdd starts the data load in DishLunchBoxViewModel. A box picked in
 * LunchBoxSelectFragment goes into the view model, and the observers write its name into the
 * label. saveLunchBox checks that a box is chosen when the switch is on, then sends the business
 * setting. When the save result arrives, true closes the page and false shows a toast.
 */
package com.sankuai.ngboss.mainfeature.dish.parameters.ui

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sankuai.ngboss.AppResources
import com.sankuai.ngboss.baselibrary.ui.fragment.BaseStateFragment
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel
import com.sankuai.ngboss.baselibrary.utils.CollectionUtils
import com.sankuai.ngboss.baselibrary.utils.ResourceUtils
import com.sankuai.ngboss.baselibrary.utils.StringUtils
import com.sankuai.ngboss.databinding.AbstractLunchBoxSettingBinding
import com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.LunchBoxItem
import com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.request.BusinessSettingReq
import com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.request.UpdateBusinessSettingTO
import com.sankuai.ngboss.mainfeature.dish.parameters.viewmodel.DishLunchBoxViewModel
import com.sankuai.ngboss.mainfeature.dish.update.lib.ConfirmCallback
import com.sankuai.ngboss.mainfeature.dish.update.lib.LunchBoxSelectFragment
import com.sankuai.ngboss.mainfeature.main.version.VersionFeature
import com.sankuai.ngboss.mainfeature.main.version.VersionManager

/**
 * 餐盒独立销售设置页面
 */
class LunchBoxSaleFragment : BaseStateFragment<BaseViewModel>() {

    /**
     * Assigned in onInitBusinessView, so any method that reads it before the view is built throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBinding: AbstractLunchBoxSettingBinding

    /**
     * The declared type is BaseViewModel, but the instance is a DishLunchBoxViewModel, which is
     * why every use casts getViewModel().
     */
    override fun obtainViewModel(): BaseViewModel = createViewModel()

    override fun onInitBusinessView(inflater: LayoutInflater, container: ViewGroup?): View {
        mBinding = AbstractLunchBoxSettingBinding.inflate(inflater, container, false)
        // The lifecycle owner lets LiveData-backed expressions in the layout update; the handler
        // exposes this fragment's public methods to the layout.
        mBinding.setLifecycleOwner(this)
        mBinding.setHandler(this)
        mBinding.setViewModel(getViewModel() as DishLunchBoxViewModel)
        setupViews()
        observeData()
        return mBinding.root
    }

    fun setupViews() {
        setTitle(ResourceUtils.getString(AppResources.StringRes.ng_dish_lunch_box_sale_setting))
        setRightVisibility(false)
        mBinding.saleSwitch.setOnCheckChangedListener { switchButton, isChecked ->
            if (isChecked) {
                mBinding.lunchBoxLayout.visibility = View.VISIBLE
                val viewModel = getViewModel() as DishLunchBoxViewModel
                // 开启时若尚未选择餐盒，默认选中第一个
                if (viewModel.selectedBoxId.value == null && CollectionUtils.isNotEmpty(viewModel.lunchBoxes.value)) {
                    val list = viewModel.lunchBoxes.value as ArrayList<LunchBoxItem>?
                    viewModel.selectLunchBox(list?.get(0))
                }
            } else {
                // Hiding does not clear selectedBoxId, so turning the switch back on keeps the
                // earlier choice instead of picking the first box again.
                mBinding.lunchBoxLayout.visibility = View.GONE
            }
        }
    }

    fun observeData() {
        val viewModel = getViewModel() as DishLunchBoxViewModel
        // The type codes are handed to the view model each time the view is built.
        viewModel.setTypeCodes(listOf(1111, 1713))
        // The shown name depends on both the loaded list and the selected id, so a change to
        // either recomputes it, whichever arrives first.
        viewModel.lunchBoxes.observe(this, Observer {
            mBinding.lunchBoxName.text = viewModel.getSelectedLunchBoxName()
        })
        viewModel.selectedBoxId.observe(this, Observer {
            mBinding.lunchBoxName.text = viewModel.getSelectedLunchBoxName()
        })
        viewModel.saveResult.observe(this, Observer { success ->
            success?.let {
                if (it) {
                    finishPage()
                } else {
                    showToast("保存失败")
                }
            }
        })
    }


    protected fun createViewModel(): DishLunchBoxViewModel = ViewModelProviders.of(this).get(DishLunchBoxViewModel::class.java)

    /**
     * The load is started when the fragment is added, not on every view creation.
     */
    override fun onFragmentAdd() {
        val viewModel = getViewModel() as DishLunchBoxViewModel
        viewModel.loadData()
    }

    fun openLunchBoxEditor() {
        // startPage returns the new page, so the current name and the callback are set on it right
        // after it opens.
        val selectFragment = startPage(LunchBoxSelectFragment::class.java, null)
        selectFragment.setInitialName((getViewModel() as DishLunchBoxViewModel).getSelectedLunchBoxName())
        selectFragment.setSelectionListener(object : ConfirmCallback<LunchBoxItem> {
            // The picked box may be null and is passed to selectLunchBox as it is.
            override fun onConfirm(lunchBox: LunchBoxItem?) {
                (getViewModel() as DishLunchBoxViewModel).selectLunchBox(lunchBox)
            }
        })
    }

    fun saveLunchBox() {
        // This blocks the save only when the switch is on; with the switch off, the save goes
        // ahead without a box.
        if (isLunchBoxInvalid()) {
            showToast("请选择餐盒")
            return
        }
        val viewModel = getViewModel() as DishLunchBoxViewModel
        // If no business setting has been loaded yet, a new empty BusinessSettingReq is wrapped
        // and sent.
        val req = viewModel.businessSetting.value ?: BusinessSettingReq()
        val request: UpdateBusinessSettingTO = UpdateBusinessSettingTO(req)
        viewModel.saveBusinessSetting(request)
    }

    private fun isLunchBoxInvalid(): Boolean {
        // Validity is judged from the label text on screen, not from selectedBoxId in the view
        // model.
        return mBinding.saleSwitch.isChecked && StringUtils.isEmpty(mBinding.lunchBoxName.text)
    }


    fun isVersionForbidden(versionEnum: VersionFeature): Boolean {
        // Returns true when the first POS version has no URL for the feature.
        return !VersionManager.getFirstPosVersion().hasVersionUrl(versionEnum)
    }

    fun checkVersionUpgrade(versionEnum: VersionFeature) {
        // Opens the URL that the first POS version holds for this feature, with this fragment as
        // host.
        VersionManager.getFirstPosVersion().openVersionUrl(this, versionEnum)
    }

}
