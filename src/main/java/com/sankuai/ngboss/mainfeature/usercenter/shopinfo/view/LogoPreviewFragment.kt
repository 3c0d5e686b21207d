/*
 * Shows the shop logo at full screen width and lets the user pick and upload a new one. onInitView
 * inflates the binding, reads the "url" argument, sizes the image view and loads the URL with
 * Glide. uploadLogo hands off to PickImageHelper. Its outcomes are posted as a ShopLogoEvent on
 * the default EventBus, after which the page closes, so whoever opened this page gets the new logo
 * through that event, not through a return value.
 */
package com.sankuai.ngboss.mainfeature.usercenter.shopinfo.view

import android.arch.lifecycle.ViewModelProviders
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.sankuai.ngboss.R
import com.sankuai.ngboss.baselibrary.log.ELog
import com.sankuai.ngboss.baselibrary.ui.fragment.BaseFragment
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel
import com.sankuai.ngboss.baselibrary.ui.viewmodel.StateViewModel
import com.sankuai.ngboss.baselibrary.upload.ImageUploadCallback
import com.sankuai.ngboss.baselibrary.upload.PickImageHelper
import com.sankuai.ngboss.baselibrary.upload.bean.ImageBean
import com.sankuai.ngboss.baselibrary.utils.ScreenUtils
import com.sankuai.ngboss.baselibrary.utils.StringUtils
import com.sankuai.ngboss.databinding.ShopLogoPreviewFragmentBinding
import com.sankuai.ngboss.mainfeature.usercenter.shopinfo.model.ShopInfoItemBuilder
import com.sankuai.ngboss.mainfeature.usercenter.shopinfo.model.ShopLogoEvent
import org.greenrobot.eventbus.EventBus

/**
 * 店铺Logo预览页面
 */
class LogoPreviewFragment : BaseFragment<BaseViewModel>() {
    private lateinit var mBinding: ShopLogoPreviewFragmentBinding
    /**
     * The value stays empty when no "url" argument was given, and Glide is then given an empty
     * string.
     */
    private var url: String = ""

    override fun onInitView(inflater: LayoutInflater, container: ViewGroup?): View? {
        mBinding = ShopLogoPreviewFragmentBinding.inflate(inflater, container, false)
        loadArguments()
        setupLogoView()
        return mBinding.getRoot()
    }

    private fun loadArguments() {
        // The getString default covers a missing key, and the elvis operator covers a null
        // arguments bundle.
        url = arguments?.getString("url", "") ?: ""
    }

    private fun setupLogoView() {
        mBinding.setViewModel(this)
        // Logo 区域宽度撑满屏幕，高度为宽度的 3/4
        val screenWidth = ScreenUtils.getScreenWidth()
        // For a 1080 px wide screen, this gives 1080 * 3 * 0.25 = 810.0, which toInt below turns
        // into 810.
        val logoHeight = screenWidth * 3 * 0.25
        val layoutParams = mBinding.logoPreview.layoutParams
        layoutParams.width = screenWidth
        layoutParams.height = logoHeight.toInt()
        mBinding.logoPreview.layoutParams = layoutParams
        Glide.with(context).load(url).into(mBinding.logoPreview)
    }

    fun uploadLogo() {
        // The lambda posts a ShopLogoEvent with an empty URL and closes the page, without
        // uploading anything.
        PickImageHelper.pickImageWithOptions(context, ShopInfoItemBuilder.buildImageParams(),
                "/api/v1/cashier/images/ba-token",
                resources.getString(R.string.ng_dish_category_delete), {
            EventBus.getDefault().post(ShopLogoEvent(""))
            finishPage()
        }, object : ImageUploadCallback { override fun onUploaded(it: ImageBean?) {
            ELog.i("MerchantLogoPreviewFragment", "onUploaded: $it")
            // A null bean or null url does nothing: no toast is shown and the page stays open.
            // Only a non-null empty URL shows the upload-failure toast.
            it?.url?.let { uploadedUrl ->
                if (StringUtils.isNotEmpty(uploadedUrl)) {
                    EventBus.getDefault().post(ShopLogoEvent(uploadedUrl))
                    // The qualified this refers to the fragment from inside the anonymous callback
                    // object.
                    this@LogoPreviewFragment.finishPage()
                } else {
                    showToast(getString(R.string.ng_upload_fail))
                }
            }
        } })
    }

    override fun obtainViewModel(): BaseViewModel {
        return createViewModel()
    }

    /**
     * The StateViewModel is scoped to this fragment by ViewModelProviders, so repeated calls
     * during the fragment's life return the same instance.
     */
    protected fun createViewModel(): StateViewModel {
        return ViewModelProviders.of(this).get(StateViewModel::class.java)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object
}
