/*
 * Runs the display category entry page. It shows a low-version tip, sets the title and a
 * permission-gated setting entry, and summarises endpoint settings in one text line. The observer
 * is registered in onInitBusinessView, and the data is requested later in onFragmentAdd through
 * loadEndpointSettings. The category A and B entries open DishCategoryManageFragment with an int
 * code under "key_display_category_code", the key DishCategoryBaseFragment reads when fromMRN is
 * not "1".
 */
package com.sankuai.ngboss.mainfeature.dish.displaycategory.view

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sankuai.ngboss.R
import com.sankuai.ngboss.baselibrary.ui.fragment.BaseStateFragment
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel
import com.sankuai.ngboss.baselibrary.utils.ResourceUtils
import com.sankuai.ngboss.databinding.DisplayCategoryEntranceBinding
import com.sankuai.ngboss.mainfeature.dish.displaycategory.model.DisplayCategory
import com.sankuai.ngboss.mainfeature.dish.displaycategory.viewmodel.DisplayCategoryEntranceViewModel
import com.sankuai.ngboss.mainfeature.main.permission.PermissionManager
import com.sankuai.ngboss.mainfeature.main.version.VersionFeature
import com.sankuai.ngboss.mainfeature.main.version.VersionManager

/**
 * 展示分类入口界面
 */
class DisplayCategoryEntranceFragment : BaseStateFragment<BaseViewModel>() {
    private lateinit var binding: DisplayCategoryEntranceBinding
    /**
     * The casts in observeEndpoints and onFragmentAdd rely on createViewModel returning
     * DisplayCategoryEntranceViewModel.
     */
    override fun obtainViewModel(): BaseViewModel?  = createViewModel()

    override fun onInitBusinessView(inflater: LayoutInflater, container: ViewGroup?): View {
        this.binding = DisplayCategoryEntranceBinding.inflate(inflater, container, false)
        // Runs before the toolbar and listeners are set up, so the tip state is fixed when the
        // view is first returned.
        checkVersionTips(VersionFeature.DISPLAY_CATEGORY)
        initToolbar()
        observeEndpoints()
        bindClickListeners()
        return binding.root
    }

    /**
     * 版本检测
     */
    private fun checkVersionTips(feature: VersionFeature) {
        // The tip shows when the first POS version has no URL for the feature; otherwise it is
        // hidden explicitly, overriding any earlier visibility.
        if (!VersionManager.getFirstPosVersion().hasVersionUrl(feature)) {
            setTopTips(ResourceUtils.getString(R.string.ng_display_category_low_version_tips))
            setTopTipsVisibility(true)
        } else {
            setTopTipsVisibility(false)
        }
    }

    /**
     * 初始化工具栏
     */
    private fun initToolbar() {
        setTitle(ResourceUtils.getString(R.string.ng_dish_category_manage))
        // The setting entry shows only with permission 10163; without it the entry is GONE and its
        // click listener cannot fire.
        val hasPermission = PermissionManager.getInstance()
            .hasPermission(10163, false)
        binding.settingEntry.visibility = if (hasPermission) View.VISIBLE else View.GONE
    }

    /**
     * 观察点位分组数据
     */
    private fun observeEndpoints() {
        (viewModel as DisplayCategoryEntranceViewModel)
            .getEndpointSettings().observe(this, Observer { endpoints ->
                val sb = StringBuilder()
                // Puts ";" before every pair except the first, so endpoints E1/G1 and E2/G2 give
                // "E1:G1;E2:G2". A null list leaves the text empty.
                endpoints?.forEach {
                    if (sb.isNotEmpty()) {
                        sb.append(";")
                    }
                    sb.append("${it.endpointName}:${it.categoryGroupName}")
                }
                binding.endpointText.text = sb
            })
    }

    /**
     * 绑定点击事件
     */
    private fun bindClickListeners() {
        binding.manageEntry.setOnClickListener {
            navigateToRelatedPage()
        }
        binding.categoryAEntry.setOnClickListener {
            // Entries A and B differ only in the code they pass; the list fragment reads it to
            // decide which category set to show.
            navigateToCategoryList(DisplayCategory.DISPLAY_CATEGORY_A.code)
        }
        binding.categoryBEntry.setOnClickListener {
            navigateToCategoryList(DisplayCategory.DISPLAY_CATEGORY_B.code)
        }
        binding.settingEntry.setOnClickListener {
            navigateToCategoryManage()
        }
    }

    /**
     * 跳转到展示分类原生交互页面
     */
    private fun navigateToCategoryList(displayCategoryCode: Int) {
        // 打开列表页
        val bundle = Bundle()
        // No "fromMRN" argument is added, so the list fragment takes its getInt branch and reads
        // this code.
        bundle.putInt("key_display_category_code", displayCategoryCode)
        startPage(DishCategoryManageFragment::class.java, bundle)
    }

    /**
     * 跳转到展示分类管理原生页面
     */
    private fun navigateToCategoryManage() {
        startPage(DisplayCategorySettingFragment::class.java, Bundle())
    }

    private fun navigateToRelatedPage(){
        // Opens the manage activity only with permission 10020; without it the click does nothing
        // visible.
        if(PermissionManager.getInstance().hasPermission(10020)){
            startPage(DishCategoryManageActivity::class.java,null)
        }
    }

    override fun onFragmentAdd() {
        // The loaded settings arrive through the LiveData observed in observeEndpoints, which is
        // registered when the view is created.
        super.onFragmentAdd()
        (viewModel as DisplayCategoryEntranceViewModel).loadEndpointSettings()
    }

    /**
     * 创建viewModel
     */
    protected fun createViewModel(): DisplayCategoryEntranceViewModel {
        return ViewModelProviders.of(this).get(DisplayCategoryEntranceViewModel::class.java)
    }

    /**
     * 内存缓存
     */
    private val viewCache = mutableMapOf<Int, View?>()

    /**
     * Called from onDestroyView so cached views do not outlive the fragment's view.
     */
    fun clearViewCache() {
        viewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
}
