/*
 * Shows a list of promotion types that can be created: two section-title strings, each followed by
 * a group of promotion cards. Tapping a card opens that type's edit page in add mode.
 * onInitBusinessView drives the setup: buildDataList fills dataList in a fixed order and turns an
 * optional "scrollToPosition" argument into a list index. setupRecyclerView then registers the
 * item binders and the card tap callback. The index waits in pendingScrollPosition until onResume,
 * which scrolls once and resets it. Each tap is checked against PermissionManager, is logged
 * through Statistics2 in most cases, and then calls startPage.
 */
package com.sankuai.ngboss.mainfeature.promotion.view.add

import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sankuai.ngboss.R
import com.sankuai.ngboss.baselibrary.statistic.Statistics2
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel
import com.sankuai.ngboss.baselibrary.utils.ResourceUtils
import com.sankuai.ngboss.databinding.PromotionAddBinding
import com.sankuai.ngboss.mainfeature.base.BaseBusinessFragment
import com.sankuai.ngboss.mainfeature.common.decoration.ItemDecorationFactory
import com.sankuai.ngboss.mainfeature.main.permission.PermissionManager
import com.sankuai.ngboss.mainfeature.promotion.view.bean.EditMode
import com.sankuai.ngboss.mainfeature.promotion.view.bean.PromotionType
import com.sankuai.ngboss.mainfeature.promotion.view.buyfree.BuyFreeFragment
import com.sankuai.ngboss.mainfeature.promotion.view.categorydiscount.CategoryDiscountFragment
import com.sankuai.ngboss.mainfeature.promotion.view.fullfree.FullFreeFragment
import com.sankuai.ngboss.mainfeature.promotion.view.goodsPackageDiscount.GoodsPackageDiscountEditFragment
import com.sankuai.ngboss.mainfeature.promotion.view.goodsbuyaddition.GoodsBuyAdditionFragment
import com.sankuai.ngboss.mainfeature.promotion.view.goodsbuysinglefree.GoodsBuySingleFreeFragment
import com.sankuai.ngboss.mainfeature.promotion.view.goodsdiscount.GoodsDiscountEditFragment
import com.sankuai.ngboss.mainfeature.promotion.view.goodsfullreduce.GoodsFullReduceFragment
import com.sankuai.ngboss.mainfeature.promotion.view.goodsspecial.GoodsSpecialFragment
import com.sankuai.ngboss.mainfeature.promotion.view.goodspackagebargain.GoodsPackageBargainEditFragment
import com.sankuai.ngboss.mainfeature.promotion.view.goodspackagereduce.GoodsPackageReduceFragment
import com.sankuai.ngboss.mainfeature.promotion.view.goodspackagespecial.GoodsPackageSpecialFragment
import com.sankuai.ngboss.mainfeature.promotion.view.nthdiscount.NthDiscountFragment
import com.sankuai.ngboss.mainfeature.promotion.view.orderdiscount.OrderDiscountEditFragment
import com.sankuai.ngboss.mainfeature.promotion.view.orderfulladdition.OrderFullAdditionFragment2
import com.sankuai.ngboss.mainfeature.promotion.view.orderfulldiscount.OrderFullDiscountFragment2
import com.sankuai.ngboss.mainfeature.promotion.view.orderfullreduce.OrderFullReduceFragment
import com.sankuai.ngboss.mainfeature.promotion.viewmodel.PromotionAddViewModel
import me.drakeet.multitype.MultiTypeAdapter

/**
 * The type parameter is the base BaseViewModel, while obtainViewModel supplies a
 * PromotionAddViewModel.
 */
class PromotionAddFragment : BaseBusinessFragment<BaseViewModel>() {
    /**
     * Map with Int keys that keeps insertion order. It is public, and inside this class it is only
     * emptied, through clearViewCache when the view is destroyed.
     */
    val viewCache: MutableMap<Int, View> = LinkedHashMap()
    /**
     * Assigned in onInitBusinessView. setupRecyclerView and onResume read it, so they may run only
     * after the view has been inflated.
     */
    private lateinit var binding: PromotionAddBinding
    /**
     * Mixed list passed to the adapter. String entries render as section titles and DishAddItem
     * entries render as cards. The indexes in this list are what pendingScrollPosition refers to.
     */
    private lateinit var dataList: MutableList<Any>
    /**
     * The value -1 means no scroll is pending. Any other value is an index into dataList, set by
     * resolveScrollPosition and used once by onResume.
     */
    private var pendingScrollPosition = -1

    /**
     * The base class obtains the model through this hook, and creation is delegated to
     * createViewModel.
     */
    override fun obtainViewModel(): BaseViewModel {
        return createViewModel()
    }

    /**
     * The order matters: dataList must exist before buildDataList appends to it, and it must be
     * complete before setupRecyclerView gives it to the adapter.
     */
    override fun onInitBusinessView(inflater: LayoutInflater, container: ViewGroup?): View {
        setTitle(ResourceUtils.getString(R.string.ng_promotion_manage_add_promotion))
        binding = PromotionAddBinding.inflate(inflater, container, false)
        dataList = ArrayList()
        buildDataList()
        setupRecyclerView()
        return binding.root
    }

    /**
     * Display order is decided here, not by createItem. The indexes are: 0 basic-section title, 1
     * order discount, 2 multi discount, 3 goods discount, 4 goods special, 5 scenes-section title,
     * 6 nth discount, 7 buy free, 8 buy single free, 9 buy addition, 10 package discount, 11
     * package reduce, and 12 to 18 for the remaining cards. Adding, removing or moving an entry
     * shifts these indexes and breaks the hard-coded targets in resolveScrollPosition.
     */
    private fun buildDataList() {
        dataList.add(ResourceUtils.getString(R.string.ng_promotion_add_basic_promotion))
        dataList.add(createItem(PromotionType.ORDER_DISCOUNT.id))
        dataList.add(createItem(PromotionType.ORDER_MULTI_DISCOUNT.id))
        dataList.add(createItem(PromotionType.GOODS_DISCOUNT.id))
        dataList.add(createItem(PromotionType.GOODS_SPECIAL.id))
        dataList.add(ResourceUtils.getString(R.string.ng_promotion_add_scenes_promotion))
        dataList.add(createItem(PromotionType.GOODS_NTH_DISCOUNT.id))
        dataList.add(createItem(PromotionType.GOODS_BUY_FREE.id))
        dataList.add(createItem(PromotionType.GOODS_BUY_SINGLE_FREE.id))
        dataList.add(createItem(PromotionType.GOODS_BUY_ADDITION.id))
        dataList.add(createItem(PromotionType.GOODS_PACKAGE_DISCOUNT.id))
        dataList.add(createItem(PromotionType.GOODS_PACKAGE_REDUCE.id))
        dataList.add(createItem(PromotionType.GOODS_PACKAGE_PRICE.id))
        dataList.add(createItem(PromotionType.GOODS_PACKAGE_BARGAIN.id))
        dataList.add(createItem(PromotionType.ORDER_FULL_REDUCE.id))
        dataList.add(createItem(PromotionType.ORDER_FULL_FREE.id))
        dataList.add(createItem(PromotionType.ORDER_FULL_ADDITION.id))
        dataList.add(createItem(PromotionType.ORDER_FULL_DISCOUNT.id))
        dataList.add(createItem(PromotionType.ORDER_FULL_GOODS_REDUCE.id))
        // Called after the last entry is added. It only records an index, because the RecyclerView
        // has no adapter yet at this point.
        resolveScrollPosition()
    }

    private fun resolveScrollPosition() {
        // The argument holds a key string, not an index. If the arguments bundle or the key is
        // missing, pendingScrollPosition stays at -1.
        val scrollPosition = arguments?.getString("scrollToPosition")
        if (scrollPosition != null) {
            // Each key maps to its card's index from buildDataList: "partNDiscount" to 6 (nth
            // discount), "goodsBuyAddition" to 9 and "goodsPackageReduce" to 11. Any other key
            // leaves the value unchanged.
            when (scrollPosition) {
                "partNDiscount" -> pendingScrollPosition = 6
                "goodsBuyAddition" -> pendingScrollPosition = 9
                "goodsPackageReduce" -> pendingScrollPosition = 11
            }
        }
    }

    /**
     * 在 onResume 中执行滚动
     */
    override fun onResume() {
        super.onResume()
        // Scrolling waits for onResume because the adapter and layout manager are attached by
        // then. The check is > 0, so index 0 counts as no target, but 0 is a section title and the
        // three real targets are 6, 9 and 11.
        if (pendingScrollPosition > 0) {
            // Resetting afterwards means returning to this page from an editor does not jump to
            // the same card again.
            binding.recyclerView.scrollToPosition(pendingScrollPosition)
            // 只滚动一次
            pendingScrollPosition = -1
        }
    }

    /**
     * Builds one card from a PromotionType id: the same id, an icon drawable, a title and a
     * description. Most branches take the title and description straight from the matching
     * PromotionType entry.
     */
    private fun createItem(type: Int): DishAddItem {
        return when (type) {
            PromotionType.ORDER_DISCOUNT.id -> {
                DishAddItem(
                    PromotionType.ORDER_DISCOUNT.id,
                    ResourceUtils.getDrawable(R.drawable.ng_order_discount),
                    PromotionType.ORDER_DISCOUNT.title,
                    PromotionType.ORDER_DISCOUNT.description,
                )
            }
            PromotionType.ORDER_MULTI_DISCOUNT.id -> {
                DishAddItem(
                    PromotionType.ORDER_MULTI_DISCOUNT.id,
                    ResourceUtils.getDrawable(R.drawable.ng_multi_discount),
                    PromotionType.ORDER_MULTI_DISCOUNT.title,
                    PromotionType.ORDER_MULTI_DISCOUNT.description,
                )
            }
            PromotionType.GOODS_DISCOUNT.id -> {
                DishAddItem(
                    PromotionType.GOODS_DISCOUNT.id,
                    ResourceUtils.getDrawable(R.drawable.ng_goods_discount),
                    PromotionType.GOODS_DISCOUNT.title,
                    PromotionType.GOODS_DISCOUNT.description,
                )
            }
            PromotionType.GOODS_SPECIAL.id -> {
                DishAddItem(
                    PromotionType.GOODS_SPECIAL.id,
                    ResourceUtils.getDrawable(R.drawable.ng_goods_special),
                    PromotionType.GOODS_SPECIAL.title,
                    PromotionType.GOODS_SPECIAL.description,
                )
            }
            // Unlike the other branches, the title here comes from the string resource
            // ng_promotion_nth instead of PromotionType.GOODS_NTH_DISCOUNT.title.
            PromotionType.GOODS_NTH_DISCOUNT.id -> {
                DishAddItem(
                    PromotionType.GOODS_NTH_DISCOUNT.id,
                    ResourceUtils.getDrawable(R.drawable.ng_nth_discount),
                    getString(R.string.ng_promotion_nth),
                    PromotionType.GOODS_NTH_DISCOUNT.description,
                )
            }
            PromotionType.GOODS_BUY_FREE.id -> {
                DishAddItem(
                    PromotionType.GOODS_BUY_FREE.id,
                    ResourceUtils.getDrawable(R.drawable.ng_goods_buy_free),
                    PromotionType.GOODS_BUY_FREE.title,
                    PromotionType.GOODS_BUY_FREE.description,
                )
            }
            PromotionType.GOODS_BUY_ADDITION.id -> {
                DishAddItem(
                    PromotionType.GOODS_BUY_ADDITION.id,
                    ResourceUtils.getDrawable(R.drawable.ng_goods_buy_additional),
                    PromotionType.GOODS_BUY_ADDITION.title,
                    PromotionType.GOODS_BUY_ADDITION.description,
                )
            }
            PromotionType.GOODS_PACKAGE_DISCOUNT.id -> {
                DishAddItem(
                    PromotionType.GOODS_PACKAGE_DISCOUNT.id,
                    ResourceUtils.getDrawable(R.drawable.ng_goods_package_discount),
                    PromotionType.GOODS_PACKAGE_DISCOUNT.title,
                    PromotionType.GOODS_PACKAGE_DISCOUNT.description,
                )
            }
            PromotionType.GOODS_PACKAGE_REDUCE.id -> {
                DishAddItem(
                    PromotionType.GOODS_PACKAGE_REDUCE.id,
                    ResourceUtils.getDrawable(R.drawable.ng_goods_package_reduce),
                    PromotionType.GOODS_PACKAGE_REDUCE.title,
                    PromotionType.GOODS_PACKAGE_REDUCE.description,
                )
            }
            PromotionType.GOODS_PACKAGE_PRICE.id -> {
                DishAddItem(
                    PromotionType.GOODS_PACKAGE_PRICE.id,
                    ResourceUtils.getDrawable(R.drawable.ng_goods_package_price),
                    PromotionType.GOODS_PACKAGE_PRICE.title,
                    PromotionType.GOODS_PACKAGE_PRICE.description,
                )
            }
            PromotionType.GOODS_PACKAGE_BARGAIN.id -> {
                DishAddItem(
                    PromotionType.GOODS_PACKAGE_BARGAIN.id,
                    ResourceUtils.getDrawable(R.drawable.ng_goods_package_bargain),
                    PromotionType.GOODS_PACKAGE_BARGAIN.title,
                    PromotionType.GOODS_PACKAGE_BARGAIN.description,
                )
            }
            PromotionType.ORDER_FULL_REDUCE.id -> {
                DishAddItem(
                    PromotionType.ORDER_FULL_REDUCE.id,
                    ResourceUtils.getDrawable(R.drawable.ng_full_reduce),
                    PromotionType.ORDER_FULL_REDUCE.title,
                    PromotionType.ORDER_FULL_REDUCE.description,
                )
            }
            PromotionType.ORDER_FULL_FREE.id -> {
                DishAddItem(
                    PromotionType.ORDER_FULL_FREE.id,
                    ResourceUtils.getDrawable(R.drawable.ng_full_free),
                    PromotionType.ORDER_FULL_FREE.title,
                    PromotionType.ORDER_FULL_FREE.description,
                )
            }
            PromotionType.ORDER_FULL_ADDITION.id -> {
                DishAddItem(
                    PromotionType.ORDER_FULL_ADDITION.id,
                    ResourceUtils.getDrawable(R.drawable.ng_full_additional),
                    PromotionType.ORDER_FULL_ADDITION.title,
                    PromotionType.ORDER_FULL_ADDITION.description,
                )
            }
            PromotionType.ORDER_FULL_DISCOUNT.id -> {
                DishAddItem(
                    PromotionType.ORDER_FULL_DISCOUNT.id,
                    ResourceUtils.getDrawable(R.drawable.ng_full_discount),
                    PromotionType.ORDER_FULL_DISCOUNT.title,
                    PromotionType.ORDER_FULL_DISCOUNT.description,
                )
            }
            PromotionType.ORDER_FULL_GOODS_REDUCE.id -> {
                DishAddItem(
                    PromotionType.ORDER_FULL_GOODS_REDUCE.id,
                    ResourceUtils.getDrawable(R.drawable.ng_dish_discount),
                    PromotionType.ORDER_FULL_GOODS_REDUCE.title,
                    PromotionType.ORDER_FULL_GOODS_REDUCE.description,
                )
            }
            // This is the last branch here, but buildDataList places the card at index 8, so the
            // branch order has no effect on display.
            PromotionType.GOODS_BUY_SINGLE_FREE.id -> {
                DishAddItem(
                    PromotionType.GOODS_BUY_SINGLE_FREE.id,
                    ResourceUtils.getDrawable(R.drawable.ng_goods_buy_single_free),
                    PromotionType.GOODS_BUY_SINGLE_FREE.title,
                    PromotionType.GOODS_BUY_SINGLE_FREE.description,
                )
            }
            else -> {
                // An unlisted id produces a card carrying ORDER_DISCOUNT.id. A tap on that card
                // goes through the ORDER_DISCOUNT branch of the callback and opens
                // OrderDiscountEditFragment.
                DishAddItem(
                    PromotionType.ORDER_DISCOUNT.id,
                    ResourceUtils.getDrawable(R.drawable.ng_order_discount),
                    PromotionType.ORDER_DISCOUNT.title,
                    PromotionType.ORDER_DISCOUNT.description,
                )
            }
        }
    }

    /**
     * Wires up the whole list: one adapter, the card binder with its tap callback, binders for
     * each item class, the items, and the RecyclerView's layout, animator and divider.
     */
    private fun setupRecyclerView() {
        val adapter = MultiTypeAdapter()
        val binder = PromotionAddAdapter()
        // Called with the tapped DishAddItem. The id inside it chooses the log event and the
        // target page.
        binder.getAddCallback { data ->
            if (!hasPermission()) {
                return@getAddCallback
            }
            val bundle = Bundle()
            // Every target page gets this same bundle, holding only operate_type set to the
            // add-mode id.
            bundle.putInt("operate_type", EditMode.ADD.id)
            // If the id matches no branch, the tap does nothing after the permission check.
            when (data.id) {
                PromotionType.ORDER_DISCOUNT.id -> {
                    // Most branches follow the same pattern: send a click event together with the
                    // cid from getPageCid, then open the editor fragment with the bundle.
                    Statistics2.sendEvent("b_eco_vd6wob8g_mc", getPageCid())
                    startPage(OrderDiscountEditFragment::class.java, bundle)
                }
                PromotionType.ORDER_MULTI_DISCOUNT.id -> {
                    Statistics2.sendEvent("b_eco_jnf822gb_mc", getPageCid())
                    startPage(CategoryDiscountFragment::class.java, bundle)
                }
                PromotionType.GOODS_DISCOUNT.id -> {
                    Statistics2.sendEvent("b_eco_azmpw38i_mc", getPageCid())
                    startPage(GoodsDiscountEditFragment::class.java, bundle)
                }
                PromotionType.GOODS_SPECIAL.id -> {
                    Statistics2.sendEvent("b_eco_oj596nt8_mc", getPageCid())
                    startPage(GoodsSpecialFragment::class.java, bundle)
                }
                PromotionType.GOODS_NTH_DISCOUNT.id -> {
                    Statistics2.sendEvent("b_eco_u7qsgiul_mc", getPageCid())
                    startPage(NthDiscountFragment::class.java, bundle)
                }
                PromotionType.GOODS_BUY_FREE.id -> {
                    Statistics2.sendEvent("b_eco_zcd08b40_mc", getPageCid())
                    startPage(BuyFreeFragment::class.java, bundle)
                }
                PromotionType.GOODS_BUY_ADDITION.id -> {
                    Statistics2.sendEvent("b_eco_op8ap8oj_mc", getPageCid())
                    startPage(GoodsBuyAdditionFragment::class.java, bundle)
                }
                PromotionType.GOODS_PACKAGE_DISCOUNT.id -> {
                    Statistics2.sendEvent("b_eco_4o42pqsu_mc", getPageCid())
                    startPage(GoodsPackageDiscountEditFragment::class.java, bundle)
                }
                PromotionType.GOODS_PACKAGE_REDUCE.id -> {
                    Statistics2.sendEvent("b_eco_51t022s3_mc", getPageCid())
                    startPage(GoodsPackageReduceFragment::class.java, bundle)
                }
                PromotionType.GOODS_PACKAGE_PRICE.id -> {
                    Statistics2.sendEvent("b_eco_7sg2asc4_mc", getPageCid())
                    startPage(GoodsPackageSpecialFragment::class.java, bundle)
                }
                PromotionType.GOODS_PACKAGE_BARGAIN.id -> {
                    // This branch opens its page without sending an event. The
                    // ORDER_FULL_GOODS_REDUCE branch below does the same.
                    startPage(GoodsPackageBargainEditFragment::class.java, bundle)
                }
                PromotionType.ORDER_FULL_REDUCE.id -> {
                    Statistics2.sendEvent("b_eco_dqm1f69k_mc", getPageCid())
                    startPage(OrderFullReduceFragment::class.java, bundle)
                }
                PromotionType.ORDER_FULL_FREE.id -> {
                    Statistics2.sendEvent("b_eco_33cvttda_mc", getPageCid())
                    startPage(FullFreeFragment::class.java, bundle)
                }
                PromotionType.ORDER_FULL_ADDITION.id -> {
                    Statistics2.sendEvent("b_eco_vndyt4hv_mc", getPageCid())
                    startPage(OrderFullAdditionFragment2::class.java, bundle)
                }
                PromotionType.ORDER_FULL_DISCOUNT.id -> {
                    Statistics2.sendEvent("b_eco_je815w71_mc", getPageCid())
                    startPage(OrderFullDiscountFragment2::class.java, bundle)
                }
                PromotionType.ORDER_FULL_GOODS_REDUCE.id -> {
                    startPage(GoodsFullReduceFragment::class.java, bundle)
                }
                PromotionType.GOODS_BUY_SINGLE_FREE.id -> {
                    Statistics2.sendEvent("b_eco_6sr4hvj6_mc", getPageCid())
                    startPage(GoodsBuySingleFreeFragment::class.java, bundle)
                }
            }
        }
        // The adapter chooses a binder by the item's class, so each kind of entry in dataList
        // needs a registration here. String uses StringItemBinder, and SectionItem is also
        // registered.
        adapter.register(DishAddItem::class.java, binder)
        adapter.register(String::class.java, StringItemBinder())
        adapter.register(SectionItem::class.java, PromotionSectionBinder())
        adapter.setItems(dataList)
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            // A null itemAnimator turns off RecyclerView's default add, remove and change
            // animations for these rows.
            itemAnimator = null
            // Inside apply, this is the RecyclerView, so this.adapter sets its property, and the
            // right-hand adapter is the local MultiTypeAdapter.
            this.adapter = adapter
            // Adds the divider produced by ItemDecorationFactory.createDefault between rows.
            addItemDecoration(ItemDecorationFactory.createDefault())
        }
    }

    /**
     * ViewModelProviders.of(this) scopes the model to this fragment, so repeated calls return the
     * same PromotionAddViewModel for as long as the fragment's ViewModelStore is kept.
     */
    protected fun createViewModel(): PromotionAddViewModel {
        val viewModel =
            ViewModelProviders.of(this).get(
                PromotionAddViewModel::class.java,
            )
        return viewModel
    }

    private fun hasPermission(): Boolean {
        // Returns true only when PermissionManager grants code 10124. The same check guards every
        // card in the tap callback.
        if (PermissionManager.getInstance().hasPermission(10124)) {
            return true
        }
        return false
    }

    /**
     * Public, so callers outside this class can also empty viewCache. onDestroyView calls it after
     * the view is torn down.
     */
    fun clearViewCache() {
        viewCache.clear()
    }

    override fun getPageCid(): String {
        // Fixed page id, passed as the second argument to every Statistics2.sendEvent call in the
        // tap callback.
        return "c_eco_he1c45c9"
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after the base teardown, so no View kept in viewCache outlives the destroyed view
        // hierarchy.
        clearViewCache()
    }

    companion object
}
