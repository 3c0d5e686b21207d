/*
 * Shows the dispatch history held by BanquetMenuPushViewModel in a RecyclerView backed by that
 * view model's menuAdapter. The fragment registers one binder for PushRecord items and one for
 * String items, so records and the trailing text row can share one list. Loading starts when the
 * fragment is added.
 */
package com.sankuai.ngboss.mainfeature.dish.banquetmenu.view.push

import android.arch.lifecycle.ViewModelProviders
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.sankuai.ngboss.baselibrary.ui.fragment.BaseStateFragment
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel
import com.sankuai.ngboss.databinding.DishBanquetMenuPublishListFragmentBinding
import com.sankuai.ngboss.databinding.DishBanquetMenuPublishListItemBinding
import com.sankuai.ngboss.mainfeature.dish.banquetmenu.model.to.PushBanquetMenuList
import com.sankuai.ngboss.mainfeature.dish.banquetmenu.viewmodel.BanquetMenuPushViewModel
import me.drakeet.multitype.ItemViewBinder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The banquet menus the HQ dispatched to its stores, newest first, with a "no more" row at the end.
 */
class DispatchRecordFragment : BaseStateFragment<BaseViewModel>() {

    /**
     * The cast holds because obtainViewModel always creates a BanquetMenuPushViewModel.
     */
    private val pushViewModel: BanquetMenuPushViewModel
        get() = viewModel as BanquetMenuPushViewModel

    override fun obtainViewModel(): BaseViewModel = ViewModelProviders.of(this).get(BanquetMenuPushViewModel::class.java)

    override fun onInitBusinessView(inflater: LayoutInflater, container: ViewGroup?): View {
        val binding = DishBanquetMenuPublishListFragmentBinding.inflate(inflater, container, false)
        setTitle("下发记录")
        // Registration comes before the adapter is attached, since the multitype adapter cannot
        // show an item class that has no registered binder.
        pushViewModel.menuAdapter.register(PushBanquetMenuList.PushRecord::class.java, RecordBinder())
        pushViewModel.menuAdapter.register(String::class.java, FooterBinder())
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = pushViewModel.menuAdapter
        return binding.root
    }

    /**
     * Runs on every add, so the records are requested again each time the fragment is added.
     */
    override fun onFragmentAdd() {
        super.onFragmentAdd()
        pushViewModel.loadPushRecords()
    }

    private class RecordBinder : ItemViewBinder<PushBanquetMenuList.PushRecord, RecordBinder.Holder>() {
        override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder =
            Holder(DishBanquetMenuPublishListItemBinding.inflate(inflater, parent, false))

        override fun onBindViewHolder(holder: Holder, item: PushBanquetMenuList.PushRecord) {
            // pushTime is in epoch milliseconds and is formatted in the device's default time
            // zone; a null time leaves only the operator name.
            val time = item.pushTime?.let { SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(Date(it)) } ?: ""
            holder.binding.timeText.text = "$time ${item.operatorName ?: ""}"
            // Menu names are joined with "、", so names A and B sent to 3 stores give "下发A、B至3家门店".
            holder.binding.contentText.text = "下发${item.menuNames?.joinToString("、") ?: ""}至${item.poiCount}家门店"
            // Any failCount above zero shows the failure count instead of the success text.
            holder.binding.statusText.text = if (item.failCount > 0) "${item.failCount}家门店下发失败" else "下发成功"
        }

        class Holder(val binding: DishBanquetMenuPublishListItemBinding) : RecyclerView.ViewHolder(binding.root)
    }

    private class FooterBinder : ItemViewBinder<String, FooterBinder.Holder>() {
        override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder {
            val text = TextView(parent.context)
            text.gravity = Gravity.CENTER
            // The padding is in pixels, not dp.
            text.setPadding(0, 24, 0, 24)
            return Holder(text)
        }

        override fun onBindViewHolder(holder: Holder, item: String) {
            holder.text.text = item
        }

        class Holder(val text: TextView) : RecyclerView.ViewHolder(text)
    }
}
