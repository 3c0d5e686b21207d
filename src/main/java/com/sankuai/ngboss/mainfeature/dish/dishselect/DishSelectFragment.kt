/*
 * Dish picker page built on BaseDishSelectFragment that adds a search icon to the title bar, wires
 * the confirm button and hands the adapter's selected dishes to a DishSelectListener set by the
 * opening page. The view model comes from ViewModelProviders scoped to this fragment. The several
 * setter names all feed one listener field or setDataSource.
 */
package com.sankuai.ngboss.mainfeature.dish.dishselect

import android.arch.lifecycle.ViewModelProviders
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.sankuai.ngboss.R
import com.sankuai.ngboss.mainfeature.dish.model.DishDataSource
import com.sankuai.ngboss.mainfeature.dish.view.dishmenu.dishselect.DishSelectListener

class DishSelectFragment : BaseDishSelectFragment<BaseDishSelectViewModelV2>() {

    override fun obtainViewModel(): BaseDishSelectViewModelV2 {
        return createViewModel()
    }

    override fun setupTitleBar() {
        val toolBarRightLayout = LinearLayout(context)
        titleBar.addView(toolBarRightLayout)

        // The cast holds only because addView gave the new layout default params from titleBar, so
        // titleBar must produce RelativeLayout.LayoutParams and addView must come first.
        val rightLayParams: RelativeLayout.LayoutParams
                = toolBarRightLayout.layoutParams as RelativeLayout.LayoutParams
        rightLayParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
        rightLayParams.addRule(RelativeLayout.CENTER_VERTICAL)
        rightLayParams.rightMargin = resources.getDimensionPixelSize(R.dimen.ng_px30)

        val searchView = ImageView(context)
        searchView.setImageResource(R.drawable.ng_dish_search)
        toolBarRightLayout.addView(searchView)
        // Same rule here: the LinearLayout params exist only after the icon has been added to
        // toolBarRightLayout.
        val imageRelParams: LinearLayout.LayoutParams =
            searchView.layoutParams as LinearLayout.LayoutParams
        imageRelParams.width = resources.getDimensionPixelSize(R.dimen.ng_px48)
        imageRelParams.height = resources.getDimensionPixelSize(R.dimen.ng_px48)
        searchView.setOnClickListener {
            onSearchIconClicked(it)
        }
    }

    /**
     * Search opens only once allDishes holds a value, so taps before the dishes load do nothing.
     */
    private fun onSearchIconClicked(view: View) {
        if (viewModel.allDishes.value != null) {
            openSearchPage()
        }
    }



    /**
     * The view returned by the super call is ignored, and the page root is mCommonBinding.root.
     */
    override fun onInitBusinessView(inflater: LayoutInflater, container: ViewGroup?): View {
        super.onInitBusinessView(inflater, container)
        mCommonBinding.confirmButton.setOnClickListener {
            onConfirmButtonClicked(it)
        }
        return mCommonBinding.root
    }

    private fun onConfirmButtonClicked(view: View) {
        onConfirmClicked(view)
    }


    protected fun createViewModel(): BaseDishSelectViewModelV2 {
        return ViewModelProviders.of(this).get(BaseDishSelectViewModelV2::class.java)
    }

    private var selectListener: DishSelectListener? = null

    /**
     * Passes the adapter's current selection, and with no listener set the tap has no effect.
     */
    fun onConfirmClicked(view: View) {
        selectListener?.onDishSelected(mDishMenuSelectAdapter.getSelectedItems())
    }

    fun setSelectListener(listener: DishSelectListener) {
        this.selectListener = listener
    }

    // The pages that open the picker set its listener and data source under these names too.
    fun setOnConfirmed(listener: DishSelectListener) = setSelectListener(listener)

    fun setOnDishSelectedListener(listener: DishSelectListener) = setSelectListener(listener)

    fun setOnDishSelectListener(listener: DishSelectListener) = setSelectListener(listener)

    fun setDishSelectListener(listener: DishSelectListener) = setSelectListener(listener)

    fun setSelectCallback(listener: DishSelectListener) = setSelectListener(listener)

    /**
     * A null data source is passed on to setDataSource unchanged.
     */
    fun setDishDataSource(dataSource: DishDataSource?) = setDataSource(dataSource)

    fun setDishModel(dataSource: DishDataSource?) = setDataSource(dataSource)

    fun setFilter(dataSource: DishDataSource?) = setDataSource(dataSource)
}
