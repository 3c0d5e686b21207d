package com.sankuai.ngboss.mainfeature.dish

import android.arch.lifecycle.ViewModelProviders
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.sankuai.ngboss.R
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel
import com.sankuai.ngboss.mainfeature.dish.dishselect.BaseDishSelectFragment
import com.sankuai.ngboss.mainfeature.dish.dishselect.BaseDishSelectViewModelV2
import com.sankuai.ngboss.mainfeature.dish.view.dishmenu.dishselect.DishSelectListener

class DishSelectFragment : BaseDishSelectFragment() {

    override fun obtainViewModel(): BaseViewModel {
        return createViewModel()
    }

    override fun setupTitleBar() {
        val toolBarRightLayout = LinearLayout(context)
        // layoutParams is read after addView, which gives the child the parent's default params.
        // The cast therefore needs titleBar to produce RelativeLayout params.
        titleBar.addView(toolBarRightLayout)

        val rightLayParams: RelativeLayout.LayoutParams
                = toolBarRightLayout.layoutParams as RelativeLayout.LayoutParams
        rightLayParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
        rightLayParams.addRule(RelativeLayout.CENTER_VERTICAL)
        rightLayParams.rightMargin = resources.getDimensionPixelSize(R.dimen.ng_px30)

        val searchView = ImageView(context)
        searchView.setImageResource(R.drawable.ng_dish_search)
        toolBarRightLayout.addView(searchView)
        // The same applies here: the params exist only because searchView was already added to the
        // LinearLayout.
        val imageRelParams: LinearLayout.LayoutParams =
            searchView.layoutParams as LinearLayout.LayoutParams
        imageRelParams.width = resources.getDimensionPixelSize(R.dimen.ng_px48)
        imageRelParams.height = resources.getDimensionPixelSize(R.dimen.ng_px48)
        searchView.setOnClickListener {
            onSearchIconClicked(it)
        }
    }

    private fun onSearchIconClicked(view: View) {
        // Search opens only when getDishData().b() is non-null. Until then, taps on the icon do
        // nothing.
        if ((viewModel as BaseDishSelectViewModelV2).getDishData().b() != null) {
            openSearchPage()
        }
    }



    override fun onInitBusinessView(inflater: LayoutInflater, container: ViewGroup?): View? {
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
        // ViewModelProviders.of(this) scopes the model to this fragment, so the same instance
        // comes back across configuration changes.
        return ViewModelProviders.of(this).get(BaseDishSelectViewModelV2::class.java)
    }

    private var selectListener: DishSelectListener? = null

    fun onConfirmClicked(view: View) {
        // If no listener has been set, confirming does nothing.
        selectListener?.onDishSelected(dishMenuSelectAdapter.getSelectedItems())
    }

    fun setSelectListener(listener: DishSelectListener) {
        this.selectListener = listener
    }
}
