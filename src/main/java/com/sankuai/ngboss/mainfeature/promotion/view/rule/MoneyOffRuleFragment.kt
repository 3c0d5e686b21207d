/*
 * Shows the promotion rules held by an activity-scoped MoneyOffRuleViewModel as one list, and
 * sends edits back to that view model. Each time the rules LiveData changes, the list is rebuilt
 * as index row, rule row, then either dish rows or a tip, per rule, with an add-rule row at the
 * end. Tapping a rule's dish field opens a PromotionDishSelectFragment picker whose result is
 * written back to the view model. The parsed dish map is shared by every row binder, and the items
 * list is the adapter's own backing list.
 */
package com.sankuai.ngboss.mainfeature.promotion.view.rule

import android.arch.lifecycle.ViewModelProviders
import android.support.v7.util.DiffUtil
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.gson.reflect.TypeToken
import com.sankuai.ngboss.baselibrary.statistic.Statistics2
import com.sankuai.ngboss.baselibrary.ui.fragment.BaseStateFragment
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel
import com.sankuai.ngboss.baselibrary.utils.CollectionUtils
import com.sankuai.ngboss.baselibrary.utils.JsonUtils
import com.sankuai.ngboss.databinding.MoneyOffRuleFragmentBinding
import com.sankuai.ngboss.mainfeature.dish.model.DefaultDishModel
import com.sankuai.ngboss.mainfeature.dish.model.DishDataSource
import com.sankuai.ngboss.mainfeature.dish.model.bean.DishCombineRequestBean
import com.sankuai.ngboss.mainfeature.dish.model.bean.DishFilterQuery
import com.sankuai.ngboss.mainfeature.dish.model.enums.DishFilterType
import com.sankuai.ngboss.mainfeature.dish.model.enums.DishSelectType
import com.sankuai.ngboss.mainfeature.promotion.model.DishExtensionInfoTO
import com.sankuai.ngboss.mainfeature.promotion.model.GoodsFullReduceElementRuleTO
import com.sankuai.ngboss.mainfeature.promotion.model.OrderFullAdditionElementRuleTO
import com.sankuai.ngboss.mainfeature.promotion.model.OrderFullPresentElementRuleTO
import com.sankuai.ngboss.mainfeature.promotion.model.RuleItem
import com.sankuai.ngboss.mainfeature.promotion.view.base.CampaignItemBinder
import com.sankuai.ngboss.mainfeature.promotion.view.base.PromotionDishSelectFragment
import com.sankuai.ngboss.mainfeature.promotion.view.bean.RuleType
import com.sankuai.ngboss.mainfeature.promotion.view.bean.TipItem
import com.sankuai.ngboss.mainfeature.promotion.view.utils.PromotionItemBuilder
import me.drakeet.multitype.MultiTypeAdapter

class MoneyOffRuleFragment : BaseStateFragment<BaseViewModel>() {

    lateinit var mBinding: MoneyOffRuleFragmentBinding

    /**
     * Starts empty and stays empty when there are no arguments; a parsed result may be null, so
     * every reader falls back to a new empty map.
     */
    private var dishSkuMap: HashMap<Long, DishExtensionInfoTO>? = HashMap()

    lateinit var mAdapter: MultiTypeAdapter

    /**
     * The same list instance is handed to MultiTypeAdapter, so it is updated in place rather than
     * replaced.
     */
    private val items: MutableList<Any> = mutableListOf()

    private lateinit var mOrderFullAdditionItemBinder: OrderFullAdditionViewBinder

    private lateinit var mOrderFullFreeDishItemBinder: OrderFullPresentViewBinder

    private lateinit var mGoodsReduceRuleItemBinder: GoodsReduceRuleBinder

    private lateinit var mRuleAndDishItemBinder: GoodsFullReduceViewBinder

    /**
     * createViewModel scopes the view model to the activity, and every cast to
     * MoneyOffRuleViewModel in this class relies on that return type.
     */
    override fun obtainViewModel(): BaseViewModel = createViewModel()

    override fun onInitBusinessView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        mBinding = MoneyOffRuleFragmentBinding.inflate(inflater, container, false)
        mBinding.setLifecycleOwner(this)
        // The map must be parsed before the binders are built, because each binder receives it
        // once in bindRuleItemBinders.
        parseDishSkuMap()
        bindRuleItemBinders()
        // Observation starts only after mAdapter exists, because the observer dispatches diffs to
        // it.
        observeRules()
        return mBinding.root
    }

    /**
     * Reads the "DISH_SKU_MAP" argument as JSON of a HashMap<Long, DishExtensionInfoTO>.
     */
    private fun parseDishSkuMap() {
        arguments?.let {
            val dishSkuMapJson = it.getString(
                "DISH_SKU_MAP"
            )
            dishSkuMap = JsonUtils.fromJson(
                dishSkuMapJson,
                object : TypeToken<HashMap<Long, DishExtensionInfoTO>>() {}.type
            )
        }
    }

    private fun observeRules() {
        val owner = this
        (viewModel as MoneyOffRuleViewModel).rules.observe(
            owner,
            { ruleItems ->
                if (ruleItems.isNullOrEmpty()) {
                    return@observe
                }

                // 每条规则依次展示：序号标题、规则本身、关联菜品
                val newItems = mutableListOf<Any>()
                for (i in ruleItems.indices) {
                    val item = ruleItems[i]
                    // The second argument is false only for a single rule; with two rules the list
                    // starts MoneyOffRuleItem(0, true), rule 0, its dishes, MoneyOffRuleItem(1,
                    // true), rule 1, and so on.
                    newItems.add(MoneyOffRuleItem(i, ruleItems.size != 1))
                    newItems.add(item)
                    val dishItems = (viewModel as MoneyOffRuleViewModel)
                        .buildRuleDishes(item.dishList, item)
                    // If a rule lists, say, three dishes but buildRuleDishes resolves none of
                    // them, one TipItem replaces the dish rows; a rule with an empty dishList adds
                    // nothing here.
                    if (dishItems.isEmpty() && item.dishList.isNotEmpty()) {
                        newItems.add(TipItem("促销活动中的菜品未从总部下发到门店，请联系总部管理员"))
                    } else {
                        newItems.addAll(dishItems)
                    }
                }
                // The add-rule row is always appended, so it stays last.
                newItems.add(DishAdditionAdapter.AddRuleItem("+ 添加下一个规则"))

                // The diff compares the current items with newItems without detecting moves; items
                // is then overwritten with the new rows.
                DiffUtil.calculateDiff(OnDeleteListener(items, newItems), false).dispatchUpdatesTo(mAdapter)
                items.clear()
                items.addAll(newItems)
            }
        )
        // The editor takes the saved rules from the view model; the page then closes.
        (viewModel as MoneyOffRuleViewModel).submitResult.observe(owner, { if (it == true) finishPage() })
    }

    private fun bindRuleItemBinders() {
        // With no item animator, diff updates show up without change animations.
        mBinding.ruleList.itemAnimator = null

        mOrderFullAdditionItemBinder = OrderFullAdditionViewBinder().also {
            it.setCallback { data -> onOrderFullAdditionClick(data) }
            // The add, present and reduce binders each get the dish map, or an empty one when
            // parsing gave null.
            it.setDishMap(dishSkuMap ?: HashMap())
        }

        mOrderFullFreeDishItemBinder = OrderFullPresentViewBinder().also {
            it.setCallback { data -> onOrderFullPresentClick(data) }
            it.setDishMap(dishSkuMap ?: HashMap())
        }

        mGoodsReduceRuleItemBinder = GoodsReduceRuleBinder().also {
            it.setCallback { data -> onGoodsFullReduceClick(data) }
            it.setDishMap(dishSkuMap ?: HashMap())
        }

        setTitle((viewModel as MoneyOffRuleViewModel).getRuleTitle())

        mBinding.viewModel = viewModel as MoneyOffRuleViewModel

        // MultiTypeAdapter picks a binder by each row's class, so every type added to newItems
        // needs a registration here.
        mAdapter = MultiTypeAdapter(items).also {
            it.register(
                MoneyOffRuleItem::class.java,
                RuleIndexItemBinder(viewModel as MoneyOffRuleViewModel)
            )
            it.register(OrderFullAdditionElementRuleTO::class.java, mOrderFullAdditionItemBinder)
            it.register(OrderFullPresentElementRuleTO::class.java, mOrderFullFreeDishItemBinder)
            it.register(GoodsFullReduceElementRuleTO::class.java, mGoodsReduceRuleItemBinder)

            mRuleAndDishItemBinder = GoodsFullReduceViewBinder().also { binder ->
                binder.setCallback(object : GoodsFullReduceViewBinder.OnItemClickListener {
                    // A tap on a dish row removes that dish from its rule in the view model.
                    override fun onItemClicked(freeDish: DishExtensionInfoTO, ruleItem: RuleItem) {
                        (viewModel as MoneyOffRuleViewModel).removeDish(freeDish, ruleItem)
                    }
                })
                binder.setDishMap(dishSkuMap ?: HashMap())
            }

            it.register(
                RuleDishItem::class.java,
                mRuleAndDishItemBinder
            )
            it.register(
                DishAdditionAdapter.AddRuleItem::class.java,
                DishAdditionAdapter().setCallback {
                    // Here `it` is the callback's View parameter, which shadows the adapter `it`
                    // of the enclosing also block.
                    onAddRuleClick(it)
                }
            )
            it.register(
                TipItem::class.java,
                CampaignItemBinder()
            )
        }
        mBinding.ruleList.adapter = mAdapter
    }

    private fun onAddRuleClick(view: View) {
        // Only the addition and free rule types send a click event; a rule is added for every
        // type.
        when ((viewModel as MoneyOffRuleViewModel).ruleType) {
            RuleType.ORDER_FULL_ADDITION_RULE.code() -> Statistics2.track(
                "b_eco_5y5cf4z3_mc",
                pageCid
            )
            RuleType.ORDER_FULL_FREE_RULE.code() -> Statistics2.track(
                "b_eco_7ayb1i15_mc",
                pageCid
            )
        }
        (viewModel as MoneyOffRuleViewModel).addRule()
    }

    /**
     * The rule's current SKU ids, filtered against the dish map, become the picker's dishIds and
     * are also passed back as effStaticSkuIds.
     */
    private fun onOrderFullAdditionClick(data: OrderFullAdditionElementRuleTO) {
        val additionalSkuIdList = data.additionalSkuIdList
        val filterEffectiveDishes =
            PromotionItemBuilder.filterEffectiveDishes(additionalSkuIdList, dishSkuMap ?: HashMap())
        showAdditionSkuPage(data, filterEffectiveDishes)
    }

    private fun showAdditionSkuPage(
        data: OrderFullAdditionElementRuleTO,
        filterEffectiveDishes: List<Long>
    ) {
        // startPage returns the picker fragment, whose data source is set right after it is
        // started.
        val start = startPage(PromotionDishSelectFragment::class.java, null)
        start.dataSource = buildSkuPickerParams(filterEffectiveDishes)
        // On selection the rule is updated with ruleItems null, the rule tip is recomputed, and
        // the picker removes itself.
        start.setOnSelected { skuIds, extensionMap ->
            (viewModel as MoneyOffRuleViewModel).additionElementRuleUpdated(additionalSkuIds = skuIds?.toList(), extraDishInfoMap = extensionMap, ruleItems = null, effStaticSkuIds = filterEffectiveDishes, elementRuleTO = data)
            (viewModel as MoneyOffRuleViewModel).updateRuleTip()
            start.removeFromParent()
        }
    }

    private fun onOrderFullPresentClick(data: OrderFullPresentElementRuleTO) {
        val freeSkuIdList = data.freeSkuIdList
        val filterEffectiveDishes =
            PromotionItemBuilder.filterEffectiveDishes(freeSkuIdList, dishSkuMap ?: HashMap())
        showPresentSkuPage(data, filterEffectiveDishes)
    }

    private fun showPresentSkuPage(
        data: OrderFullPresentElementRuleTO,
        filterEffectiveDishes: List<Long>
    ) {
        val start = startPage(PromotionDishSelectFragment::class.java, null)
        start.dataSource = buildSkuPickerParams(filterEffectiveDishes)
        start.setOnSelected { skuIds, extensionMap ->
            (viewModel as MoneyOffRuleViewModel).presentElementRuleUpdated(skuIds = skuIds?.toList(), extraDishInfoMap = extensionMap, ruleItems = null, effStaticSkuIds = filterEffectiveDishes, elementRuleTO = data)
            (viewModel as MoneyOffRuleViewModel).updateRuleTip()
            start.removeFromParent()
        }
    }

    private fun onGoodsFullReduceClick(data: GoodsFullReduceElementRuleTO) {
        val reduceSkuIdList = data.reduceSkuIdList
        val filterEffectiveDishes =
            PromotionItemBuilder.filterEffectiveDishes(reduceSkuIdList, dishSkuMap ?: HashMap())
        showReduceSkuPage(data, filterEffectiveDishes)
    }

    private fun showReduceSkuPage(
        data: GoodsFullReduceElementRuleTO,
        filterEffectiveDishes: List<Long>
    ) {
        val start = startPage(PromotionDishSelectFragment::class.java, null)
        start.dataSource = buildSkuPickerParams(filterEffectiveDishes)
        // Unlike the other two pickers, the selected ids are passed on positionally as received,
        // without toList.
        start.setOnSelected { skuIds, extensionMap ->
            (viewModel as MoneyOffRuleViewModel).goodReduceUpdated(skuIds, extensionMap, null, filterEffectiveDishes, data)
            (viewModel as MoneyOffRuleViewModel).updateRuleTip()
            start.removeFromParent()
        }
    }

    /**
     * Builds the picker's source: SKU-level selection, no filter, and price-change, combo-only and
     * combo goods hidden.
     */
    private fun buildSkuPickerParams(itemIdList: List<Long>?): DishDataSource {
        return object : DefaultDishModel() {
            override fun dishIds(): List<Long>? = itemIdList

            override fun filterType(): DishFilterType = DishFilterType.NO_FILTER

            override fun selectType(): DishSelectType = DishSelectType.SKU

            override fun combineRequest(): DishCombineRequestBean = DishCombineRequestBean()
                .apply {
                    orQuery =
                        DishFilterQuery().apply {
                            // Weighable goods are shown only for GOODS_REDUCE_RULE; for example,
                            // an order-full-addition rule gets 0, so weighable goods are not
                            // offered.
                            showCanWeighGoods =
                                if ((this@MoneyOffRuleFragment.viewModel as MoneyOffRuleViewModel).ruleType ==
                                    RuleType.GOODS_REDUCE_RULE.code()
                                ) {
                                    1
                                } else {
                                    0
                                }
                            showPriceChangeGoods = 0
                            showOnlyComboOnlyGoods = 0
                            showComboGoods = 0
                        }
                }
        }
    }

    /**
     * Scoping to requireActivity lets every fragment of the same activity share this view model,
     * including the rule list it holds.
     */
    protected fun createViewModel(): MoneyOffRuleViewModel = ViewModelProviders.of(requireActivity())
        .get(MoneyOffRuleViewModel::class.java)

    /**
     * 按规则类型返回页面 cid
     * @return cid
     */
    override fun getPageCid(): String =
        when ((viewModel as MoneyOffRuleViewModel).ruleType) {
            RuleType.ORDER_FULL_ADDITION_RULE.code() -> "c_eco_smpf5fiw"
            RuleType.ORDER_FULL_FREE_RULE.code() -> "c_eco_w0p5ci1g"
            else -> super.getPageCid()
        }
}
