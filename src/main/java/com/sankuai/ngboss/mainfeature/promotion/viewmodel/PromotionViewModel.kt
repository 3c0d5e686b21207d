/*
 * Holds the promotion campaign being viewed or edited in LiveData and sends create, update, stop,
 * delete, restart and reload requests through PromotionRepository. Each callback becomes a toast,
 * a navigation target, a dialog pair or an error code for the screen to observe. Dish, combo and
 * category lookups read the current campaign's extSkuMap, extComboMap and extCategoryMap. A
 * campaign must therefore be posted with postCampaign before those helpers run, or their non-null
 * assertions throw. Operation records are fetched page by page and appended into one OperationTO,
 * while role, channel and purchase-limit data each go out on their own LiveData.
 */
package com.sankuai.ngboss.mainfeature.promotion.viewmodel

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import com.sankuai.ngboss.AppResources
import com.sankuai.ngboss.baselibrary.log.ELog
import com.sankuai.ngboss.baselibrary.network.NetBooleanResponse
import com.sankuai.ngboss.baselibrary.network.ResponseCallback
import com.sankuai.ngboss.baselibrary.statistic.Statistics2
import com.sankuai.ngboss.baselibrary.utils.ResourceUtils
import com.sankuai.ngboss.baselibrary.utils.StringUtils
import com.sankuai.ngboss.mainfeature.base.BusinessViewModel
import com.sankuai.ngboss.mainfeature.dish.displaycategory.model.to.DishCategoryTO
import com.sankuai.ngboss.mainfeature.dish.model.enums.DishType
import com.sankuai.ngboss.mainfeature.dish.view.vo.DishItemVO
import com.sankuai.ngboss.mainfeature.base.PermissionCode
import com.sankuai.ngboss.mainfeature.main.permission.PermissionManager
import com.sankuai.ngboss.mainfeature.promotion.model.CampaignCreateResponse
import com.sankuai.ngboss.mainfeature.promotion.model.DishExtensionInfoTO
import com.sankuai.ngboss.mainfeature.promotion.model.DishExtensionItem
import com.sankuai.ngboss.mainfeature.promotion.model.DishStatus
import com.sankuai.ngboss.mainfeature.promotion.model.GoodsCategoryBaseTO
import com.sankuai.ngboss.mainfeature.promotion.model.OperationRecordRequestParam
import com.sankuai.ngboss.mainfeature.promotion.model.OperationTO
import com.sankuai.ngboss.mainfeature.promotion.model.Page
import com.sankuai.ngboss.mainfeature.promotion.model.PromotionChannelListTO
import com.sankuai.ngboss.mainfeature.promotion.model.PromotionRepository
import com.sankuai.ngboss.mainfeature.promotion.model.PromotionRestartResponseTO
import com.sankuai.ngboss.mainfeature.promotion.model.PurchaseLimitTO
import com.sankuai.ngboss.mainfeature.promotion.model.StoreCampaignTO
import com.sankuai.ngboss.mainfeature.promotion.role.Role
import com.sankuai.ngboss.mainfeature.promotion.role.RoleRequest
import com.sankuai.ngboss.mainfeature.promotion.role.RoleResp
import com.sankuai.ngboss.mainfeature.promotion.view.add.PromotionAddFragment
import com.sankuai.ngboss.mainfeature.promotion.view.base.BasePromotionDetailFragment
import com.sankuai.ngboss.mainfeature.promotion.view.base.BasePromotionFragment

open class PromotionViewModel : BusinessViewModel() {

    private val TAG = "PromotionViewModel"
    /**
     * Backing store for the campaign, exposed read-only through getStoreCampaign and
     * storeCampaign; in this class it is written by postCampaign and refreshCampaign.
     */
    private val storeCampaignLiveData = MutableLiveData<StoreCampaignTO>()
    /**
     * Set in this class only by updateCampaign's failure branch for the missing-campaign code, as
     * a pair of display strings.
     */
    val dialogLiveData = MutableLiveData<android.util.Pair<String, String>>()

    /**
     * Carries a fragment class name as the navigation target; updateCampaign and createCampaign
     * set it after a successful save.
     */
    val navigationLiveData = MutableLiveData<String>()

    /**
     * Accumulates operation records across pages; addOperation appends to it and
     * reloadOperationRecords clears its items before fetching again.
     */
    val operationLiveData = MutableLiveData<OperationTO>()
    /**
     * Paging cursor for operation records; reloadOperationRecords resets pageNo to 0 and requests
     * pageNo + 1, so a reload always asks for page 1.
     */
    var page = Page(0, 20L, 0L, 0L)

    var keyword: String = ""

    var purchaseLimitLiveData = MutableLiveData<PurchaseLimitTO>()

    var channelListLiveData = MutableLiveData<PromotionChannelListTO>()

    var roleListLiveData = MutableLiveData<List<Role>>()

    /**
     * Set by restartCampaign's failure path, including code 0 when the server reply is null or its
     * result is false.
     */
    val errorCodeLiveData = MutableLiveData<Int>()

    protected var promotionRepository = PromotionRepository()

    fun getStoreCampaign(): LiveData<StoreCampaignTO> = storeCampaignLiveData

    /**
     * JvmName gives these property getters different JVM names, so they do not clash with the
     * explicit getStoreCampaign, getCampaignId and getCurrentCampaign functions.
     */
    val storeCampaign: LiveData<StoreCampaignTO>
        @JvmName("storeCampaignLiveData") get() = storeCampaignLiveData

    val campaignId: Long
        @JvmName("campaignIdValue") get() = getCampaignId()

    val currentCampaign: StoreCampaignTO
        @JvmName("currentCampaignValue") get() = getCurrentCampaign()

    /**
     * Returns 0 when no campaign has been posted yet, so callers can use it before loading
     * finishes.
     */
    fun getCampaignId(): Long {
        return storeCampaignLiveData.getValue()?.campaignId ?: 0L
    }

    // Role limits only apply to non-VIP campaigns that allow role selection
    fun getCurrentCampaign(): StoreCampaignTO {
        // Throws if no campaign has been posted. The assignment below edits the object held by the
        // LiveData itself, so every later reader sees the cleared list.
        var to = storeCampaignLiveData.getValue()!!
        if (to.vipSupport || !to.canRoleSelect()) {
            to.poiRoleLimitList = null
        }
        return storeCampaignLiveData.getValue()!!
    }

    fun postCampaign(campaign: StoreCampaignTO) {
        // LiveData.setValue must be called on the main thread.
        storeCampaignLiveData.setValue(campaign)
    }

    fun reloadCampaign(campaignId: Long) {
        // Result handling lives in ReloadCampaignCallback, which receives this view model and the
        // id.
        promotionRepository.getCampaign(campaignId, ReloadCampaignCallback(this, campaignId))
    }

    fun stopCampaign(campaignId: Long) {
        promotionRepository.stopCampaign(campaignId, StopCampaignCallback(this, campaignId))
    }

    fun deleteCampaign(campaignId: Long) {
        promotionRepository.deleteCampaign(campaignId, object : ResponseCallback<NetBooleanResponse>(this) {
            override fun onSuccess(data: NetBooleanResponse) {
                showToast(ResourceUtils.getString(AppResources.string.ng_delete_success))
                // The screen is closed only after a successful delete; a failure just shows the
                // server message.
                close()
            }

            override fun onFailure(code: Int, msg: String?) {
                showToast(msg)
            }

        })
    }

    fun updateCampaign(campaignId: Long, campaign: StoreCampaignTO) {
        promotionRepository.updateCampaign(campaignId, campaign, object : ResponseCallback<NetBooleanResponse>(this) {
            override fun onSuccess(data: NetBooleanResponse) {
                showToast(ResourceUtils.getString(AppResources.string.ng_save_success))
                // After a successful update the screen is sent to the detail fragment.
                navigationLiveData.setValue(BasePromotionDetailFragment::class.java.name)
            }

            override fun onFailure(code: Int, msg: String?) {
                when (code) {
                    // the campaign no longer exists
                    15102 -> {
                        dialogLiveData.setValue(android.util.Pair("当前活动已被删除", "返回活动管理页"))
                    }
                    else -> {
                        showToast(msg)
                    }
                }
            }
        })
    }

    fun createCampaign(campaign: StoreCampaignTO, navigateToDetail: Boolean) {
        promotionRepository.createCampaign(campaign, object : ResponseCallback<CampaignCreateResponse>(this) {
            override fun onSuccess(data: CampaignCreateResponse) {
                showToast(ResourceUtils.getString(AppResources.string.ng_save_success))
                // navigateToDetail picks the target: true sends the detail fragment's class name,
                // false the add fragment's.
                if (navigateToDetail) {
                    navigationLiveData.setValue(BasePromotionDetailFragment::class.java.name)
                } else {
                    navigationLiveData.setValue(PromotionAddFragment::class.java.name)
                }

            }

            override fun onFailure(code: Int, msg: String?) {
                showToast(msg)
                // Only this failure code also records a statistics event tagged with the campaign
                // type.
                if (code == 15104) {
                    Statistics2.record("", campaign.type.toString())
                }
            }
        })
    }

    /**
     * Rebuilds both output lists from scratch. Non-combo items go to dishIdList and combo items to
     * comboIds, both as skuId. When comboIds is null, combos are dropped. Example: A(single, sku
     * 1), B(combo, sku 2) and C(single, sku 3) give dishIdList [1, 3] and comboIds [2]. Every item
     * is then also written into the current campaign's extension maps.
     */
    fun splitDishIds(dishList: List<DishItemVO>, dishIdList: MutableList<Long>, comboIds: MutableList<Long>?) {
        dishIdList.clear()
        comboIds?.clear()
        for (vo in dishList) {
            // takeIf yields null for combos, so let skips adding them.
            vo.skuId.takeIf {
                vo.type != DishType.COMBO.getCode()
            }?.let {
                dishIdList.add(it)
            }
        }
        comboIds?.let {
            for (vo in dishList) {
                vo.skuId.takeIf {
                    vo.type == DishType.COMBO.getCode()
                }?.let {
                    comboIds.add(it)
                }
            }
        }
        updateDishExtensions(dishList)
    }

    fun refreshCampaign() {
        // Sets the same object again so observers fire after in-place edits, such as those made by
        // buildDishExtension or updatePurchaseLimit.
        storeCampaignLiveData.setValue(storeCampaignLiveData.getValue())
    }

    /**
     * The returned extensions are discarded here; only the map writes inside buildDishExtension
     * take effect.
     */
    private fun updateDishExtensions(dishList: List<DishItemVO>) {
        for (vo in dishList) {
            buildDishExtension(vo)
        }
    }

    /**
     * Copies display fields from the list item into a new extension keyed by skuId. It stores the
     * extension in extComboMap or extSkuMap by dish type, replacing any earlier entry for that
     * sku, and marks it EFFECTIVE. multiSpec is 1 when specName is non-empty, otherwise 0. Throws
     * if no campaign is loaded or the target map is null.
     */
    fun buildDishExtension(item: DishItemVO): DishExtensionInfoTO {
        val thivo = DishExtensionInfoTO(item.skuId)
        thivo.spuId = item.spuId
        thivo.name = item.name
        thivo.price = item.price
        thivo.specName = item.specName
        thivo.multiSpec = if (StringUtils.isNotEmpty(item.specName)) 1 else 0
        thivo.dishType = item.type
        if (item.type == DishType.COMBO.getCode()) {
            // The object goes into the map before its remaining fields are set; because the map
            // holds the same reference, those later assignments still show up there.
            getCurrentCampaign().extComboMap!![item.skuId] = thivo
        } else {
            getCurrentCampaign().extSkuMap!![item.skuId] = thivo
        }
        thivo.status = DishStatus.EFFECTIVE.getCode()
        thivo.saleStatus = item.saleStatus
        thivo.canWeight = item.canWeight
        thivo.unitName = item.unitName

        return thivo
    }

    /**
     * Entries are keyed by category id, so a repeated id keeps the last name seen.
     */
    fun cacheCategories(categoryList: List<DishCategoryTO>) {
        for (category in categoryList) {
            val base = GoodsCategoryBaseTO(category.categoryId, category.categoryName)
            getCurrentCampaign().extCategoryMap!!.put(category.categoryId, base)
        }
    }

    /**
     * Looks up each id in the matching extension map and sets dishType to SINGLE or COMBO
     * according to the list the id came from. Ids that are absent or UN_ISSUED are skipped.
     * Singles come first, then combos, each in the given order. Example: dishIdList [1, 2] with 2
     * unissued, plus comboIdList [9] present, gives [ext1, ext9].
     */
    fun getDishAndComboList(dishIdList: List<Long>, comboIdList: List<Long> = ArrayList()) : List<DishExtensionInfoTO> {
        val list = ArrayList<DishExtensionInfoTO>()
        if (dishIdList.isNotEmpty()) {
            for (skuId in dishIdList) {
                // The dishType assignment changes the stored map entry itself. A missing id
                // reaches takeIf as null, and takeIf returns its null receiver either way, so
                // nothing is added.
                val extension = this.getCurrentCampaign().extSkuMap!![skuId]?.also {
                    it.dishType = DishType.SINGLE.getCode()
                }.takeIf {
                    !isUnissued(it)
                }

                extension?.let {
                    list.add(it)
                }
            }
        }
        if (comboIdList.isNotEmpty()) {
            for (skuId in comboIdList) {
                val extension = this.getCurrentCampaign().extComboMap!![skuId]?.also {
                    it.dishType = DishType.COMBO.getCode()
                }.takeIf {
                    !isUnissued(it)
                }

                extension?.let {
                    list.add(it)
                }
            }
        }
        return list
    }

    /**
     * Same lookup, filtering and ordering as getDishAndComboList, but each kept entry is wrapped
     * in a DishExtensionItem.
     */
    fun getDishAndComboVOList(dishIdList: List<Long>, comboIdList: List<Long> = ArrayList()) : List<DishExtensionItem> {
        val list = ArrayList<DishExtensionItem>()
        if (dishIdList.isNotEmpty()) {
            for (skuId in dishIdList) {
                val extension = this.getCurrentCampaign().extSkuMap!![skuId]?.also {
                    it.dishType = DishType.SINGLE.getCode()
                }?.takeIf {
                    !isUnissued(it)
                }?.let {
                    DishExtensionItem(it)
                }

                extension?.let {
                    list.add(it)
                }
            }
        }
        if (comboIdList.isNotEmpty()) {
            for (skuId in comboIdList) {
                val extension = this.getCurrentCampaign().extComboMap!![skuId]?.also {
                    it.dishType = DishType.COMBO.getCode()
                }?.takeIf {
                    !isUnissued(it)
                }?.let {
                    DishExtensionItem(it)

                }

                extension?.let {
                    list.add(it)
                }
            }
        }
        return list
    }

    /**
     * Ids with no cached category are skipped; the output follows the order of categoryIdList.
     */
    fun getCategoryList(categoryIdList: List<Long>) : List<GoodsCategoryBaseTO> {
        val list = ArrayList<GoodsCategoryBaseTO>()
        if (categoryIdList.isNotEmpty()) {
            for (skuId in categoryIdList) {
                val categoryVO = getCurrentCampaign().extCategoryMap!![skuId]
                categoryVO?.let {
                    list.add(it)
                }
            }
        }
        return list
    }

    /**
     * Removes the iterator's current element when the extension is missing or not EFFECTIVE. The
     * caller must already have called next(), as MutableIterator.remove requires.
     */
    fun <T> removeIfNotEffective(to: DishExtensionInfoTO?, iterator: MutableIterator<T>) {
        if (to == null || to.status != DishStatus.EFFECTIVE.getCode()) {
            iterator.remove()
        }
    }

    /**
     * Returns true only when the status equals the UN_ISSUED code.
     */
    fun isUnissued(to: DishExtensionInfoTO?) : Boolean {
        if (to?.status == DishStatus.UN_ISSUED.getCode()) {
            return true
        }
        return false
    }

    fun loadOperationRecords(request: OperationRecordRequestParam) {
        // Failures are only logged, with no toast or LiveData update.
        promotionRepository.loadOperationRecords(request, object : ResponseCallback<OperationTO>(null) {
            override fun onSuccess(to: OperationTO?) {
                to ?: return
                this@PromotionViewModel.addOperation(to)
            }

            override fun onFailure(code: Int, msg: String?) {
                ELog.info(TAG, "code = $code msg = $msg")
            }

        })
    }

    /**
     * Starts from an empty OperationTO when none exists yet. It then replaces the page info with
     * the latest response's page and appends that response's items, so successive pages build up
     * in order. Setting the same object again still notifies observers.
     */
    private fun addOperation(to: OperationTO) {
        var oldOps = operationLiveData.getValue()
        if (oldOps == null) {
            oldOps = OperationTO(Page(1, 20L, 0L, 0L), ArrayList())
        }
        oldOps?.page = to.page
        oldOps?.items?.addAll(to.items)

        operationLiveData.setValue(oldOps)
    }

    fun restartCampaign(campaignId: Long, endDate: String) {
        promotionRepository.restartCampaign(campaignId, endDate, object : ResponseCallback<PromotionRestartResponseTO>(this) {
            override fun onSuccess(to: PromotionRestartResponseTO?) {
                // A null body or a false result is handled as a failure with code 0 and an empty
                // message, so it also lands in errorCodeLiveData.
                if (to == null || !to.result) {
                    onFailure(0, "")
                    return
                }
                // On success the campaign is fetched again through reloadCampaign.
                reloadCampaign(campaignId)
            }

            override fun onFailure(code: Int, msg: String?) {
                showToast(msg)
                errorCodeLiveData.setValue(code)
            }
        })
    }

    fun reloadOperationRecords(campaignId: Long) {
        // Does nothing until a campaign is loaded. Clearing the items first means addOperation
        // appends page 1 to an empty list rather than to the old records.
        if (getStoreCampaign().getValue() != null) {
            operationLiveData.getValue()?.items?.clear()
            page.pageNo = 0
            loadOperationRecords(OperationRecordRequestParam(campaignId, page.pageNo + 1, page.pageSize))
        }
    }

    fun hasPermission(permission: PermissionCode) : Boolean {
        return PermissionManager.getInstance().hasPermission(permission.code, false)
    }

    fun hasPermissionCode(permission: Int) : Boolean {
        return PermissionManager.getInstance().hasPermission(permission, false)
    }

    /**
     * Both conditions must hold: the campaign is flagged as HQ and the user has the permission.
     * With no campaign loaded the result is false.
     */
    fun hasHQPermission(permission: PermissionCode) : Boolean {
        val isHQEvent = getStoreCampaign().getValue()?.isHQEvent ?: false
        return isHQEvent && hasPermission(permission)
    }

    /**
     * Same pattern for single-shop campaigns, but it takes a raw permission code instead of a
     * PermissionCode.
     */
    fun hasSingleShopPermission(permission: Int) : Boolean {
        val isSigleShopEvent = getStoreCampaign().getValue()?.isSingleShopEvent ?: false
        return isSigleShopEvent && hasPermissionCode(permission)
    }

    fun updatePurchaseLimit(limitTO: PurchaseLimitTO) {
        // Writes into the loaded campaign in place when one exists, then publishes the limit even
        // if no campaign is loaded.
        getStoreCampaign().value?.let {
            it.purchaseLimit = limitTO
        }
        purchaseLimitLiveData.setValue(limitTO)
    }

    open fun loadChannelList() {
        promotionRepository.loadChannelList(object : ResponseCallback<PromotionChannelListTO>(this) {
            override fun onSuccess(to: PromotionChannelListTO?) {
                // A null response and a null channel list both become an empty list, so this
                // method never publishes null.
                if (to?.campaignChannelList == null) {
                    channelListLiveData.setValue(PromotionChannelListTO(ArrayList()))
                    return
                }
                channelListLiveData.setValue(to)
            }

            // Failures also publish an empty channel list.
            override fun onFailure(code: Int, msg: String?) {
                val to = PromotionChannelListTO(ArrayList())
                channelListLiveData.setValue(to)
            }
        })
    }

    fun loadRoles(request: RoleRequest) {
        promotionRepository.loadRoles(request, object : ResponseCallback<RoleResp>(this) {
            override fun onSuccess(resp: RoleResp?) {
                // When the response or its role list is null, nothing is published and observers
                // keep the previous value; a failure, by contrast, publishes an empty list.
                resp?.roles?.let {
                    roleListLiveData.setValue(it)
                }
            }

            override fun onFailure(code: Int, msg: String?) {
                roleListLiveData.setValue(ArrayList<Role>())
            }
        })
    }

    companion object
}
