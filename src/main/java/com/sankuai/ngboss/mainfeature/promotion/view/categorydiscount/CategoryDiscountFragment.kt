/*
 * Builds the edit screen for a category discount campaign: an expandable list of categories with
 * their discount rates, a category picker, a set-all-rates dialog and a submit button. The view
 * model holds discountRule and publishes categoryDiscountLiveData, whose observer pushes each list
 * into CategoryListAdapter and enables submit only when it is non-empty. Picking categories
 * rebuilds the rule's element list, keeping the rates of categories that stay selected, then asks
 * the view model to cache and refresh. Submitting validates the campaign and every rate, may ask
 * for confirmation, and then saves the adapter's current items. campaign is dereferenced with !!
 * throughout, so it must be set before the view is built.
 */
package com.sankuai.ngboss.mainfeature.promotion.view.categorydiscount

import android.app.Dialog
import android.arch.lifecycle.ViewModelProviders
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ExpandableListView

import com.sankuai.ngboss.R
import com.sankuai.ngboss.baselibrary.statistic.Statistics2
import com.sankuai.ngboss.baselibrary.ui.dialog.ConfirmDialog
import com.sankuai.ngboss.baselibrary.utils.CollectionUtils
import com.sankuai.ngboss.baselibrary.utils.NgPriceUtils
import com.sankuai.ngboss.baselibrary.utils.ResourceUtils
import com.sankuai.ngboss.databinding.FragmentCategoryDiscountBinding
import com.sankuai.ngboss.mainfeature.main.version.VersionFeature
import com.sankuai.ngboss.mainfeature.main.version.VersionManager
import com.sankuai.ngboss.mainfeature.promotion.model.CampaignTimeLimitTO
import com.sankuai.ngboss.mainfeature.promotion.model.ChannelExecutionRule
import com.sankuai.ngboss.mainfeature.promotion.model.ChannelExecutionType
import com.sankuai.ngboss.mainfeature.promotion.model.GoodsSpecialRuleTO
import com.sankuai.ngboss.mainfeature.promotion.model.OrderMultiDiscountElementRuleTO
import com.sankuai.ngboss.mainfeature.promotion.model.OrderMultiDiscountRuleTO
import com.sankuai.ngboss.mainfeature.promotion.model.StoreCampaignTO
import com.sankuai.ngboss.mainfeature.promotion.view.base.BasePromotionFragment
import com.sankuai.ngboss.mainfeature.promotion.view.base.CategoryPickerPage
import com.sankuai.ngboss.mainfeature.promotion.view.bean.CampaignStatus
import com.sankuai.ngboss.mainfeature.promotion.view.bean.ChannelType
import com.sankuai.ngboss.mainfeature.promotion.view.bean.EditMode
import com.sankuai.ngboss.mainfeature.promotion.view.bean.PromotionType
import com.sankuai.ngboss.mainfeature.promotion.viewmodel.PromotionCategoryDiscountViewModel
import com.sankuai.ngboss.ui.utils.ClickUtils

/**
 * 分类折扣活动编辑页
 */
class CategoryDiscountFragment : BasePromotionFragment<PromotionCategoryDiscountViewModel>() {
    /**
     * Assigned in onInitBusinessView; being lateinit, any access before that throws.
     */
    lateinit var mBinding: FragmentCategoryDiscountBinding
    /**
     * Its categoryItems is the list that the picker, the set-all dialog, validation and saving all
     * read, not the LiveData value.
     */
    lateinit var adapter: CategoryListAdapter
    override fun obtainViewModel(): PromotionCategoryDiscountViewModel = createViewModel()

    override fun onInitBusinessView(inflater: LayoutInflater, container: ViewGroup?): View {
        super.onInitBusinessView(inflater, container)
        mBinding = FragmentCategoryDiscountBinding.inflate(inflater, container, false)
        // With the default indicators and dividers removed, the list shows only what the adapter's
        // rows draw.
        mBinding.expandableListView.choiceMode = ExpandableListView.CHOICE_MODE_SINGLE
        mBinding.expandableListView.setGroupIndicator(null)
        mBinding.expandableListView.setChildIndicator(null)
        mBinding.expandableListView.dividerHeight = 0
        adapter = CategoryListAdapter(this)
        mBinding.expandableListView.setAdapter(adapter)
        mBinding.expandableListView.setAdapter(adapter)
        mBinding.expandableListView.setOnChildClickListener { parent, v, groupPosition, childPosition, id ->
            onChildClick(parent, v, groupPosition, childPosition, id)
        }
        mBinding.expandableListView.setOnGroupClickListener { parent, v, groupPosition, id ->
            onGroupClick(parent, v, groupPosition, id)
        }

        // 初始化空的折扣规则
        viewModel.discountRule = OrderMultiDiscountRuleTO(arrayListOf())

        // A null value leaves the adapter untouched, and a null or empty list disables submit.
        viewModel.categoryDiscountLiveData.observe(this) {
            if (viewModel.categoryDiscountLiveData.value != null) {
                adapter.updateCategoryItems(viewModel.categoryDiscountLiveData.value!!)
            }
            mBinding.submitEnabled = (viewModel.categoryDiscountLiveData.value?.size ?: 0) > 0
        }
        mBinding.categoryPickerButton.setOnClickListener { v ->
            viewModel.saveCategories(adapter.categoryItems, campaign!!)
            val categoryPickerPage = startPage(CategoryPickerPage::class.java, null)
            // 传递已选中的分类Id
            val selectedIds = ArrayList<Long>()
            // The picker's preselection comes from the rule's elements, not from the adapter.
            viewModel.discountRule!!.elementRuleList.forEach {
                selectedIds.add(it.categoryId)
            }
            categoryPickerPage.selectedIds = selectedIds
            categoryPickerPage.setOnConfirmListener { list ->
                categoryPickerPage.finishPage()
                // Rates are captured before the clear below; for example, with A→85 and B→90 in
                // the rule, picking B and C yields B→90 and C→null, and A is dropped.
                val rateMap = hashMapOf<Long, Int?>()
                viewModel.discountRule?.elementRuleList?.forEach {
                    rateMap[it.categoryId] = it.discountRate
                }
                viewModel.discountRule?.elementRuleList?.clear()
                list.forEach {
                    viewModel.discountRule!!.elementRuleList.add(OrderMultiDiscountElementRuleTO(it.categoryId, rateMap[it.categoryId]))
                }
                viewModel.cacheCategories(list)
                viewModel.refreshCategories()
            }
        }

        // Does nothing when no categories are listed.
        mBinding.setAllRateButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (CollectionUtils.isEmpty(viewModel.categoryDiscountLiveData.value)) {
                    return
                }
                val dialog = CategoryDiscountDialog.Builder()
                        .setTitle(ResourceUtils.getString(R.string.ng_promotion_category_discount_full))
                        .setMessage(ResourceUtils.getString(R.string.ng_promotion_category_set_discount_rate_all))
                        .setConfirmText(ResourceUtils.getString(R.string.ng_confirm_text))
                        .setCancelText(ResourceUtils.getString(R.string.ng_cancel_text))
                        .setCancelListener { it.dismiss() }
                        .setConfirmListener { rate, confirmDialog -> setCategoryDiscounts(withRate(adapter.categoryItems, rate)); confirmDialog.dismiss() }
                        .create(context!!)
                dialog.show()
                Statistics2.logClick("", getPageCid())
            }
        })

        mBinding.submitButton.setOnClickListener { v ->
            if (ClickUtils.isFastClick()) {
                return@setOnClickListener
            }
            // Checks run in order: campaign, then rates; only when both pass are the POI role
            // limits cleared and the campaign saved.
            if (!validateCampaign(campaign!!)) return@setOnClickListener
            if (!validateInput()) {
                return@setOnClickListener
            }
            clearPoiRoleLimit()
            viewModel.saveCampaign(actionMode, adapter.categoryItems, campaign!!)
        }

        // 根据页面模式初始化数据
        if (arguments != null) {
            // ADD starts with an empty list; EDIT and COPY load the rule and campaign into the
            // view model.
            when (actionMode) {
                EditMode.ADD.value -> adapter.updateCategoryItems(ArrayList())
                EditMode.EDIT.value -> {
                    mBinding.commonView.setCampaignData(campaign!!)
                    // The tip shows only for an ongoing campaign when the version lacks the
                    // PROMOTION_EDIT_ON_GOING feature.
                    mBinding.tipLayout.visibility = if (campaign?.status == CampaignStatus.ONGOING.value && (VersionManager.instance.hasVersionUrl(VersionFeature.PROMOTION_EDIT_ON_GOING)).not())
                        View.VISIBLE
                    else
                        View.GONE
                    mBinding.tipLayout.setText(ResourceUtils.getString(R.string.ng_promotion_edit_ongoing))
                    viewModel.discountRule = campaign!!.orderMultiDiscountRule
                    viewModel.postCampaign(campaign!!)
                }

                EditMode.COPY.value -> {
                    mBinding.commonView.setCampaignData(campaign!!)
                    viewModel.discountRule = campaign!!.orderMultiDiscountRule
                    viewModel.postCampaign(campaign!!)
                }
            }
        }
        // Runs in every mode, including ADD and when arguments is null.
        mBinding.commonView.setCampaignData(campaign!!)
        return mBinding.root
    }

    /**
     * A null list is ignored. Otherwise the whole rule is replaced by one element per item, built
     * from its categoryId and rate.
     */
    fun setCategoryDiscounts(list: ArrayList<CategoryDiscountItemVO>?) {
        if (list == null) {
            return
        }
        val elements = ArrayList<OrderMultiDiscountElementRuleTO>()
        list.forEach {
            elements.add(OrderMultiDiscountElementRuleTO(it.categoryId, it.rate))
        }
        viewModel.discountRule = OrderMultiDiscountRuleTO(elements)

        // Posts a new list instance, which triggers the observer registered in onInitBusinessView.
        viewModel.categoryDiscountLiveData.value = ArrayList(list)
    }

    /**
     * Data is loaded each time the fragment is added.
     */
    override fun onFragmentAdd() {
        viewModel.loadData()
    }

    override fun onFragmentRemove() {
    }

    override fun getPageCid(): String = ""

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Default campaign: multi-discount type, no period limit, empty dates and time limits, no
     * special goods, and the POS channel only, executing by apply time.
     */
    override fun createDefaultCampaign(): StoreCampaignTO = StoreCampaignTO(0L).apply {
        type = PromotionType.ORDER_MULTI_DISCOUNT.value
        periodLimited = false
        startDate = ""
        endDate = ""
        timeLimit = CampaignTimeLimitTO(ArrayList(), ArrayList())

        //特殊商品
        goodsSpecialRule = GoodsSpecialRuleTO(ArrayList())

        //渠道设置
        channelList = arrayListOf(ChannelType.POS.value)
        channelExecutionRuleList = arrayListOf(ChannelExecutionRule(ChannelType.POS.value, ChannelExecutionType.APPLY_TIME.value))
    }

    protected fun createViewModel(): PromotionCategoryDiscountViewModel {
        // Scoped to this fragment, so each instance of the page gets its own view model.
        return ViewModelProviders.of(this).get(PromotionCategoryDiscountViewModel::class.java)
    }

    private fun onChildClick(parent: ExpandableListView, v: View, groupPosition: Int, childPosition: Int, id: Long): Boolean {
        // Returning false lets the list apply its default child-click handling.
        return false
    }

    private fun onGroupClick(parent: ExpandableListView, v: View, groupPosition: Int, id: Long): Boolean {
        // Returning false keeps the list's default expand and collapse on group tap.
        return false
    }

    private fun validateInput(): Boolean {
        // An empty list is rejected outright.
        if (CollectionUtils.isEmpty(adapter.categoryItems)) {
            showToast("请至少设置一个分类折扣率")
            return false
        }
        val errors = ArrayList<String>()
        for (cate in adapter.categoryItems) {
            // A top-level category is checked itself only when it has no sub-categories; otherwise
            // only its sub-categories are checked.
            if (CollectionUtils.isEmpty(cate.subCategoryDto)) {
                // 若发现一级分类下无二级分类，则校验数据输入正确性
                if (cate.discountRate.isNullOrEmpty()) {
                    showToast("${cate.categoryName}")
                    return false
                }
                // Rates parsed into [0, 10) are collected rather than rejected; for example "5" is
                // collected and "85" is not.
                if (NgPriceUtils.parseToFloat(cate.discountRate, 1) >= 0 && NgPriceUtils.parseToFloat(cate.discountRate, 1) < 10) {
                    errors.add("${cate.categoryName}${cate.discountRate}${getDiscountPercent(cate.discountRate)}")
                }
            } else {
                // 若发现二级分类，则校验二级分类数据输入
                for (subCate in cate.subCategoryDto.orEmpty()) {
                    if (subCate.discountRate.isNullOrEmpty()) {
                        showToast("${subCate.categoryName}")
                        return false
                    }
                    if (NgPriceUtils.parseToFloat(subCate.discountRate, 1) >= 0 && NgPriceUtils.parseToFloat(subCate.discountRate, 1) < 10) {
                        errors.add("${subCate.categoryName}${subCate.discountRate}${getDiscountPercent(subCate.discountRate)}")
                    }
                }
            }
        }
        // Any collected rate shows a confirm dialog and returns false; saving then happens only if
        // the user confirms.
        if (!CollectionUtils.isEmpty(errors)) {
            Statistics2.logExpose("", getPageCid())
            var msg = ""
            errors.forEach {
                msg += if (errors.last() == it) {
                    "$it"
                } else {
                    "$it"
                }
            }
            val dialog = ConfirmDialog.builder()
                    .setMessage(msg)
                    .setCancelText("")
                    .setConfirmText("")
                    .setConfirmListener { confirmDialog -> dismissAndSave(confirmDialog) }.create(context)
            dialog.show()
            return false
        }
        return true
    }

    /** The categories, each (and each sub-category) given [rate]. */
    private fun withRate(categories: List<CategoryDiscountItemVO>, rate: String): ArrayList<CategoryDiscountItemVO> {
        // Items are changed in place, so adapter.categoryItems sees the new rate at once; the
        // returned list is a new ArrayList holding the same objects.
        categories.forEach { category ->
            category.discountRate = rate
            category.subCategoryDto?.forEach { it.discountRate = rate }
        }
        return ArrayList(categories)
    }

    /**
     * Yields "%" for any non-empty rate and an empty string otherwise.
     */
    private fun getDiscountPercent(discountRate: String?): String = if (discountRate.isNullOrEmpty()) "" else "%"

    private fun dismissAndSave(dialog: Dialog) {
        // Repeats the submit button's final steps without re-running validation, since the user
        // has already confirmed the collected rates.
        dialog.dismiss()
        clearPoiRoleLimit()
        viewModel.saveCampaign(actionMode, adapter.categoryItems, campaign!!)
    }


}
