/*
 * Drives a page for creating or editing a display category, with a data-bound layout and one list
 * that shows the category row followed by its dish rows. The shared
 * DisplayCategoryCreateOrEditViewModel holds the state: the category LiveData, the SPU list
 * LiveData and a refresh event. The helpers here open dish selection, open parent selection,
 * validate and upload images, and they write into that state and post the refresh event. The
 * observer then rebuilds the adapter's whole item list. During view setup the order is fixed: read
 * the group code, start observing, then call the subclass hooks initViews and bindEvents, so any
 * refresh posted by those hooks is already observed.
 */
package com.sankuai.ngboss.mainfeature.dish.displaycategory.view

import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sankuai.ngboss.R
import com.sankuai.ngboss.baselibrary.ui.fragment.BaseStateFragment
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel
import com.sankuai.ngboss.baselibrary.upload.ImageUploadCallback
import com.sankuai.ngboss.baselibrary.upload.PickImageHelper
import com.sankuai.ngboss.baselibrary.utils.StringUtils
import com.sankuai.ngboss.databinding.DisplayCategoryEditBinding
import com.sankuai.ngboss.mainfeature.dish.batch.model.BatchPermission
import com.sankuai.ngboss.mainfeature.dish.dishselect.DishSelectFragment
import com.sankuai.ngboss.mainfeature.dish.displaycategory.model.to.DisplayCategoryDetailTO
import com.sankuai.ngboss.mainfeature.dish.displaycategory.model.to.DisplayCategoryUtils
import com.sankuai.ngboss.mainfeature.dish.displaycategory.model.to.SimpleSpuInfo
import com.sankuai.ngboss.mainfeature.dish.displaycategory.viewmodel.DisplayCategoryCreateOrEditViewModel
import com.sankuai.ngboss.mainfeature.dish.model.AuditStatus
import com.sankuai.ngboss.mainfeature.dish.model.DefaultDishModel
import com.sankuai.ngboss.mainfeature.dish.model.bean.DishCombineRequestBean
import com.sankuai.ngboss.mainfeature.dish.model.bean.DishFilterQuery
import com.sankuai.ngboss.mainfeature.dish.model.enums.DishFilterType
import me.drakeet.multitype.MultiTypeAdapter

/**
 * 创建编辑陈列分类页面
 */
public abstract class BaseDisplayCategoryFragment :
    BaseStateFragment<DisplayCategoryCreateOrEditViewModel>() {

    /**
     * 注入ViewModel
     */
    public override fun obtainViewModel(): DisplayCategoryCreateOrEditViewModel {
        return createViewModel()
    }

    /**
     * 创建ViewModel
     */
    protected open fun createViewModel():
        DisplayCategoryCreateOrEditViewModel {
        // ViewModelProviders.of(this) scopes the instance to this fragment, so repeated calls
        // return the same view model while the fragment's store lives.
        return ViewModelProviders
            .of(this).get(DisplayCategoryCreateOrEditViewModel::class.java)
    }

    protected lateinit var binding: DisplayCategoryEditBinding
    /**
     * Both names read the same lateinit field, so either one throws
     * UninitializedPropertyAccessException if used before onInitBusinessView assigns it.
     */
    protected val mBinding: DisplayCategoryEditBinding get() = binding

    /**
     * 分组编码
     */
    protected var categoryGroupCode: Long = -1
        /**
         * Only this class writes the code, either from arguments at view setup or from saved state
         * afterwards.
         */
        private set

    /**
     * refreshItems replaces this adapter's entire item list on every refresh, so no incremental
     * updates are kept.
     */
    protected val adapter: MultiTypeAdapter = MultiTypeAdapter()

    /**
     * 初始化页面View
     */
    override fun onInitBusinessView(inflater: LayoutInflater,
            container: ViewGroup?): View {
        binding = DisplayCategoryEditBinding.inflate(inflater, container, false)
        binding.setLifecycleOwner(this)

        // 获取分组编码
        arguments?.let {
            // The default of -1 means that a missing key falls into the invalid-code branch below,
            // as do missing arguments, which keep the initial -1.
            categoryGroupCode = it.getLong("_categoryGroupCode", -1)
        }
        // A zero or negative code shows a toast and status 2, but setup still continues and the
        // page's hooks still run.
        if (categoryGroupCode <= 0) {
            showToast("分类ID，参数异常")
            showStatus(2)
        }

        // 监听数据变化
        observeDataChanges()

        // 初始化页面
        initViews()

        // 绑定事件
        bindEvents()

        return binding.root
    }

    public override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The saved key differs from the argument key "_categoryGroupCode"; the restore below must
        // read this same key.
        outState.putLong("mCategoryGroupCode", categoryGroupCode)
    }

    public override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        savedInstanceState?.let {
            // This runs after onInitBusinessView, so a restored value overwrites the argument
            // value. getLong with no default yields 0 if the key is absent.
            categoryGroupCode = it.getLong("mCategoryGroupCode")
        }
    }

    /**
     * 监听数据变化
     */
    private fun observeDataChanges() {
        (viewModel as DisplayCategoryCreateOrEditViewModel).getRefreshEvent().observe(this, {
            // Any non-null value, true or false, rebuilds the list, because refreshItems checks
            // only for null.
            refreshItems(it)
        })
    }

    /**
     * 刷新数据
     */
    private fun refreshItems(refresh: Boolean?) {
        // Example: a category plus SPUs A and B gives the items [category, A, B]. A null category
        // gives [A, B], and a null SPU list with a category gives [category].
        if (refresh != null) {
            val items: ArrayList<Any> = arrayListOf()

            val category: DisplayCategoryDetailTO.DisplayCategory? =
                (viewModel as DisplayCategoryCreateOrEditViewModel).getCategory().value
            category?.let {
                items.add(it)
            }

            val spus: List<SimpleSpuInfo>? =
                (viewModel as DisplayCategoryCreateOrEditViewModel).getSpuList().value

            if (spus != null) {
                items.addAll(spus)
            }

            adapter.setItems(items)
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * 初始化页面
     */
    public abstract fun initViews()

    /**
     * 绑定事件
     */
    public abstract fun bindEvents()

    /**
     * 打开菜品选择页
     */
    protected fun showDishSelectPage() {
        // Data source for the selector: no filter type, select mode 1, and a request whose query
        // sets showBox and showSide to 1.
        val model: DefaultDishModel = object : DefaultDishModel() {
            override fun getFilterType(): DishFilterType {
                return DishFilterType.NO_FILTER
            }

            override fun getSelectMode(): Int {
                return 1
            }

            override fun getRequestBean(): DishCombineRequestBean {
                val query = DishFilterQuery()
                query.showBox = 1
                query.showSide = 1
                return DishCombineRequestBean.builder()
                    .filterQuery(query)
                    .build()
            }

            // Preselects the SPUs already in the view model and skips null ids. For example, ids
            // 5, null and 9 yield [5, 9]; a null list yields an empty list.
            override fun getSelectedSpuIds(): List<Long>? {
                var spuIdList: ArrayList<Long> = ArrayList()
                (viewModel as DisplayCategoryCreateOrEditViewModel).getSpuList().value?.let {
                    it.forEach {
                        it.spuId?.let {
                            spuIdList.add(it)
                        }
                    }
                }
                return spuIdList
            }
        }
        val bundle: Bundle = Bundle()
        // The batch display-category permission code goes to the selector under
        // "DISH_FIELD_PERMISSION_KEY".
        bundle.putString("DISH_FIELD_PERMISSION_KEY",
            BatchPermission.BATCH_DISPLAYCATEGORYID_PERMISSION.getCode())
        val dishSelectFragment =
            startPage(DishSelectFragment::class.java, bundle)
        dishSelectFragment.setDishDataSource(model)

        dishSelectFragment.setOnDishSelectedListener(DishSelectCallback(dishSelectFragment, this))
    }

    /**
     * Hands the chosen category id to the view model.
     */
    protected fun selectCategory(categoryId: Long) {
        (viewModel as DisplayCategoryCreateOrEditViewModel).setCategoryId(categoryId)
    }

    /**
     * 打开上级分类选择页
     */
    protected fun showParentCategoryPage() {
        val bundle = Bundle()
        // The group code is forwarded, so the selector receives -1 or 0 when this page started
        // with an invalid code.
        bundle.putLong("_categoryGroupCode", categoryGroupCode)

        // 传递上级的id
        val category: DisplayCategoryDetailTO.DisplayCategory? =
            (viewModel as DisplayCategoryCreateOrEditViewModel).getCategory().value
        // A null category or parentId is sent as 0 for the currently selected parent.
        val parentId: Long = category?.parentId ?: 0
        bundle.putLong("_categorySelectedCode", parentId)

        val selectFragment =
            startPage(DisplayCategorySelectFragment::class.java, bundle)
        // The picked entry's id and name are written into the view model as the new parent.
        selectFragment.setOnSelectListener {
            // 选择上级分类
            (viewModel as DisplayCategoryCreateOrEditViewModel).setParentCategory(it.categoryId,
                it.name)
        }
    }

    /**
     * 检测数据
     */
    protected fun validateCategory(): Boolean {
        val category: DisplayCategoryDetailTO.DisplayCategory? =
            (viewModel as DisplayCategoryCreateOrEditViewModel).getCategory().value
        // This returns false when the category is null. Otherwise the name must be non-empty, and
        // if DisplayCategoryUtils requires a parent, parentId must be positive; for example, a
        // null parentId becomes 0 and fails with the parent toast.
        category?.let {
            // 1. 检测名称
            if (it.name.isNullOrEmpty()) {
                showToast(
                    getString(R.string.ng_dish_category_name_note))
                return false
            }

            // 2.上级分类检测
            if (DisplayCategoryUtils.requiresParent(it)) {
                if ((it.parentId ?: 0) <= 0) {
                    showToast(
                        getString(
                            R.string.ng_dish_category_parent_note))
                    return false
                }
            }

            return true
        }

        return false
    }

    /**
     * 封装了一套图片上传通用方法
     */
    protected fun uploadImage(index: Int,
            isViewModeEnable: Boolean,
            isShowInMode: Boolean) {
        // In view mode the selector is never opened.
        if (isViewModeEnable) {
            return
        }
        val category: DisplayCategoryDetailTO.DisplayCategory? =
            (viewModel as DisplayCategoryCreateOrEditViewModel).getCategory().value

        // 创建ImageSelector
        val imageSelector = PickImageHelper.ImageSelector.builder()
            .setContext(context)
            .setParams(PickImageHelper.defaultParams())
            .setDestUrl(BA_TOKEN_URL)
            .setCustomBtnText((if (StringUtils.isNotEmpty(category?.getImgUrl(index))) "删除" else ""))
            .setOnCustomBtnClickListener((if (StringUtils.isNotEmpty(category?.getImgUrl(index))) PickImageHelper.OnCustomBtnClickListener(
                {
                    // Delete handler, offered only when the slot already had a URL when the
                    // selector opened. It clears the URL only if isShowInMode, then records verify
                    // data with whatever URL remains, so the cleared case records null. It acts on
                    // the category captured when the selector was built.
                    category?.let {
                        if (isShowInMode) {
                            it.setImgUrl(null, index)
                        }
                        it.setImageVerifyData(index, it.getImgUrl(index))
                    }

                    (viewModel as DisplayCategoryCreateOrEditViewModel).getRefreshEvent().postValue(true)
                }) else null))
            .setOnUploadImageListener(ImageUploadCallback { bean ->
                // 上传完成时重新读取当前分类
                val currentCategory: DisplayCategoryDetailTO.DisplayCategory? =
                    (viewModel as DisplayCategoryCreateOrEditViewModel).getCategory().value
                // A null result is ignored silently, while a result with an empty URL shows the
                // upload-failure toast.
                if (bean == null) {
                    return@ImageUploadCallback
                }
                // 设置图片地址
                if (StringUtils.isNotEmpty(bean.url)) {
                    // The slot's multimedia is reset before the new URL is stored, and the image
                    // is then marked AUDITING. The category is read again at completion time, not
                    // captured when the selector was built.
                    currentCategory?.resetMultimedias(index)
                    currentCategory?.setImgUrl(bean.url, index)

                    // 记录校验信息
                    currentCategory?.setImageVerifyData(index,
                        bean.url,
                        AuditStatus.AUDITING)

                    // 刷新页面
                    (viewModel as DisplayCategoryCreateOrEditViewModel).getRefreshEvent().postValue(true)
                } else {
                    showToast(
                        getString(
                            R.string.ng_upload_fail))
                }
            })
            .build()

        // 弹出ImageSelector
        PickImageHelper.startImageSelector(imageSelector)
    }

    /**
     * BA_TOKEN_URL serves as the selector's destination URL in uploadImage.
     */
    companion object {

        /**
         * 上传图片时获取 ba-token 的接口
         */
        public const val BA_TOKEN_URL = "/api/v1/cashier/images/ba-token"

    }
}
