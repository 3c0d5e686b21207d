/*
 * Shows one banquet menu read-only. The menu id comes from the fragment arguments, and the view
 * model is asked to load it when the fragment is added or the notice button is pressed. The
 * observed result becomes a header row followed by SKU rows in a multi-type list. When the loaded
 * menu allows deletion, the title bar's right action becomes a delete button that asks for
 * confirmation before calling the view model's delete. readArguments has to run before any load,
 * since every load passes the stored menuId.
 */
package com.sankuai.ngboss.mainfeature.dish.banquetmenu.view

import android.app.Dialog
import android.arch.lifecycle.ViewModelProviders
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sankuai.ngboss.baselibrary.ui.dialog.ConfirmDialog
import com.sankuai.ngboss.baselibrary.ui.dialog.DialogClickListener
import com.sankuai.ngboss.baselibrary.ui.fragment.BaseStateFragment
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel
import com.sankuai.ngboss.databinding.DishBanquetMenuDetailFragmentBinding
import com.sankuai.ngboss.mainfeature.dish.banquetmenu.model.to.BanquetMenuTO
import com.sankuai.ngboss.mainfeature.dish.banquetmenu.model.to.SkuTO
import com.sankuai.ngboss.mainfeature.dish.banquetmenu.viewmodel.BanquetMenuDetailViewModel
import me.drakeet.multitype.MultiTypeAdapter

class BanquetMenuDetailFragment : BaseStateFragment<BaseViewModel>() {
    /**
     * Stays 0 when there are no arguments or no KEY_MENU_ID entry, and is passed unchanged to
     * every load and delete call.
     */
    private var menuId: Long = 0
    private lateinit var binding: DishBanquetMenuDetailFragmentBinding
    private val adapter = MultiTypeAdapter()
    /**
     * The cast works because obtainViewModel hands the base class the BanquetMenuDetailViewModel
     * built by createViewModel.
     */
    private val viewModel: BanquetMenuDetailViewModel
        get() = super.getViewModel() as BanquetMenuDetailViewModel

    companion object {
        /**
         * The manage page writes this argument key when it opens a menu that it cannot edit.
         */
        const val KEY_MENU_ID = "menu_id"
    }

    override fun obtainViewModel(): BaseViewModel = createViewModel()

    override fun onInitBusinessView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = DishBanquetMenuDetailFragmentBinding.inflate(inflater, container, false)
        binding.setLifecycleOwner(this)

        // Runs before the retry listener below and before onFragmentAdd so that both see the real
        // id.
        readArguments()
        setTitle("查看宴会套餐")
        setNoticeButtonListener { viewModel.loadMenuDetail(menuId) }

        setupRecyclerView()
        observeViewModel()

        return binding.root
    }

    fun readArguments() {
        arguments?.let { args ->
            menuId = args.getLong(KEY_MENU_ID, 0L)
        }
    }

    private fun setupRecyclerView() {
        with(adapter) {
            // Each class maps to one binder, so the first item (the BanquetMenuTO) renders as the
            // header and each SkuTO renders as a row.
            register(BanquetMenuTO::class.java, BanquetMenuHeaderBinder())
            register(SkuTO::class.java, SkuBinder())
        }
        binding.recyclerView.apply {
            adapter = this@BanquetMenuDetailFragment.adapter
            layoutManager = LinearLayoutManager(context)
        }
    }

    private fun observeViewModel() {
        viewModel.getMenuDetail().observe(this, this::onMenuLoaded)
    }

    /**
     * A null result is ignored, which leaves the list and the title bar as they were.
     */
    private fun onMenuLoaded(menu: BanquetMenuTO?) {
        menu?.let {
            // The menu header comes first, followed by its SKUs
            val items = mutableListOf<Any>()
            items.add(menu)
            // A null skuList leaves the header as the only row.
            it.skuList?.let { skuList -> items.addAll(skuList) }
            adapter.setItems(items)
            adapter.notifyDataSetChanged()
            if (it.canDelete()) {
                setRightText("删除")
            }
            // Visibility follows canDelete on every load, so a menu that is no longer deletable
            // hides the button again.
            setRightVisibility(it.canDelete())

            setRightClickListener { onDeleteClick() }
        }
    }

    private fun onDeleteClick() {
        // Reads the latest LiveData value at click time, so canDelete is checked again against the
        // current menu.
        val menu = viewModel.getMenuDetail().value
        if (menu != null && menu.canDelete()) {
            ConfirmDialog.builder().setMessage("确认要删除该宴会套餐吗？").setConfirmText("确定").setCancelText("取消")
                    .setCancelListener(DialogClickListener(Dialog::dismiss))
                    .setConfirmListener(DialogClickListener { it ->
                        if (menuId != -1L) {
                            viewModel.deleteMenu(menuId)
                        }
                        it?.dismiss()
                    }).build(context).show()
        }
    }

    override fun onFragmentAdd() {
        super.onFragmentAdd()
        // Starts the first load; the result arrives through the observer registered in
        // onInitBusinessView.
        viewModel.loadMenuDetail(menuId)
    }

    protected fun createViewModel(): BanquetMenuDetailViewModel {
        return ViewModelProviders.of(this).get(BanquetMenuDetailViewModel::class.java)
    }
}
