/*
 * Edits two purchase limits on a PurchaseLimitTO: a per-order count (goodsCountForOrder) and a
 * per-item count (goodsCountForSame), where null means the limit is off. The model comes from the
 * purchaseLimit JSON argument and is bound to the layout, with this fragment as presenter. Each
 * dialog method opens a wheel whose Boolean result turns a limit on or off, then rebinds the
 * model. onConfirmClick validates the pair and passes that same model instance to the confirm
 * listener.
 */
package com.sankuai.ngboss.mainfeature.promotion.view.base

import android.arch.lifecycle.ViewModelProviders
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sankuai.ngboss.AppResources
import com.sankuai.ngboss.baselibrary.statistic.Statistics2
import com.sankuai.ngboss.baselibrary.ui.fragment.BaseStateFragment
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel
import com.sankuai.ngboss.baselibrary.ui.viewmodel.StateViewModel
import com.sankuai.ngboss.baselibrary.utils.JsonUtils
import com.sankuai.ngboss.databinding.PurchaseLimitFragmentBinding
import com.sankuai.ngboss.mainfeature.promotion.model.PurchaseLimitTO
import com.sankuai.ngboss.mainfeature.promotion.view.bean.LimitType
import com.sankuai.ngboss.ui.wheel.dialog.WheelDialog

class PurchaseLimitFragment : BaseStateFragment<BaseViewModel>() {
    private lateinit var binding: PurchaseLimitFragmentBinding
    private var onConfirmListener: ((PurchaseLimitTO) -> Unit)? = null
    /**
     * Starts as an empty default so the dialogs and the confirm check have a model even without an
     * argument; loadArguments may replace it.
     */
    private var purchaseLimit: PurchaseLimitTO = PurchaseLimitTO()

    fun setOnConfirmListener(listener: (PurchaseLimitTO) -> Unit) {
        this.onConfirmListener = listener
    }

    override fun onInitBusinessView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = PurchaseLimitFragmentBinding.inflate(inflater, container, false)
        initViews()
        loadArguments()
        return binding.root
    }

    fun initViews() {
        setTitle(getString(AppResources.StringRes.ng_promotion_limit_title))
        binding.maxLimitInput.setInputType(
            InputType.TYPE_CLASS_NUMBER
        )
        binding.minLimitInput.setInputType(
            InputType.TYPE_CLASS_NUMBER
        )

        // One watcher is shared by both inputs, so an edit in either field checks both fields.
        val watcher: TextWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(editable: Editable) {
                // A single "0" is not kept as a limit value
                if (binding.maxLimitInput.text == "0") {
                    binding.maxLimitInput.setText("")
                }
                if (binding.minLimitInput.text == "0") {
                    binding.minLimitInput.setText("")
                }
            }
        }
        binding.maxLimitInput.addTextWatcher(watcher)
        binding.minLimitInput.addTextWatcher(watcher)
    }

    private fun loadArguments() {
        val menuJson = arguments?.getString("purchaseLimit")
        menuJson?.let {
            // If parsing returns null, a fresh default is used so the model is never null.
            purchaseLimit = JsonUtils.fromJson(it, PurchaseLimitTO::class.java) ?: PurchaseLimitTO()
        }

        binding.setPurchaseLimit(purchaseLimit)
        binding.setPresenter(this)
    }

    fun showOrderLimitDialog() {
        Statistics2.trackClick("b_eco_dcj6wcn4_mc", getPageCid())
        // Wheel index 0 stands for the limit being off (null) and index 1 for on.
        val defaultSelected = if (purchaseLimit.goodsCountForOrder == null) 0 else 1
        showWheelDialog(
            getString(AppResources.StringRes.ng_promotion_order_limit_dialog_title),
            defaultSelected
        ) { flag ->
            run {
                // Turning the limit on keeps an existing count, or stores -1 if there is none.
                // onConfirmClick rejects -1 with the no-count toast until a real count replaces
                // it. Turning the limit off sets the count to null.
                purchaseLimit.goodsCountForOrder = flag.let {
                    if (it) purchaseLimit.goodsCountForOrder
                        ?: -1 else null
                }
                binding.setPurchaseLimit(
                    purchaseLimit)
            }
        }
    }

    fun trackLimitEntryClick() {
        Statistics2.trackClick("b_eco_fin0bmcc_mc", getPageCid())
    }

    fun trackLimitDialogClick() {
        Statistics2.trackClick("b_eco_or9j0q17_mc", getPageCid())
    }

    fun showGoodsLimitDialog() {
        Statistics2.trackClick("b_eco_mrwjbbbu_mc", getPageCid())
        val defaultSelected = if (purchaseLimit.goodsCountForSame == null) 0 else 1
        showWheelDialog(
            getString(AppResources.StringRes.ng_promotion_goods_limit_dialog_title),
            defaultSelected
        ) { flag ->
            run {
                // Unlike the order limit, turning this on with no count stores 1, which already
                // passes the confirm checks.
                purchaseLimit.goodsCountForSame = flag.let {
                    if (it) purchaseLimit.goodsCountForSame
                        ?: 1 else null
                }
                binding.setPurchaseLimit(
                    purchaseLimit)
            }
        }
    }

    private fun showWheelDialog(title: String, index: Int, confirmListener: (Boolean) -> Unit) {
        // Without an attached context no dialog opens and the callback never fires.
        context?.let {
            val wheelAdapter = LimitTypeWheelAdapter(1)
            val dialog = WheelDialog<LimitType>(it).apply {
                setTitle(title)
                setAdapter(wheelAdapter, false, 0)
                setSelectedIndexes(intArrayOf(index))
                setListener(WheelCallbackAdapter(confirmListener))
            }
            dialog.show()
        }
    }

    fun onConfirmClick() {
        Statistics2.trackClick("b_eco_2rq1ziu3_mc", getPageCid())
        // Null counts are read as 0 here, so a limit that is off passes. Only a negative count,
        // such as the -1 placeholder, fails.
        if ((purchaseLimit.goodsCountForOrder ?: 0) >= 0 && (purchaseLimit.goodsCountForSame
                ?: 0) >= 0
        ) {
            // The per-order count may not be below the per-item count. Order 2 with item 3 shows
            // the toast and stops, order 3 with item 3 passes, and an order limit that is off
            // skips this check.
            if (purchaseLimit.goodsCountForOrder != null && (purchaseLimit.goodsCountForOrder
                    ?: 0) < (purchaseLimit.goodsCountForSame ?: 0)
            ) {
                showToast(getString(AppResources.StringRes.ng_promotion_limit_toast))
                return
            }
            onConfirmListener?.invoke(purchaseLimit)
        } else {
            showToast(getString(AppResources.StringRes.ng_promotion_limit_no_count_toast))
        }
    }

    override fun obtainViewModel(): BaseViewModel {
        return createViewModel()
    }

    protected fun createViewModel(): StateViewModel {
        return ViewModelProviders.of(this).get(StateViewModel::class.java)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getPageCid(): String {
        // Fixed page id sent with every click event in this fragment.
        return "c_eco_ot3e2127"
    }

    companion object {
    }
}
