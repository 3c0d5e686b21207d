/*
 * Runs the photo-recognition flow inside one container, swapping one child page at a time into
 * tpr_container and passing itself as each page's navigator so pages call back to move on. Two
 * flags, reset on every page change, decide what back does: return to the dish library, or ask
 * before dropping an unsaved recognition result. The guide page is shown first once the fragment
 * is added. Only showRecognizeResult marks a result as unsaved, and only showPhotoSource can turn
 * on return-to-library mode.
 */
package com.sankuai.ngboss.mainfeature.dish.photo

import android.app.Dialog
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sankuai.ng.commonutils.GsonUtils
import com.sankuai.ngboss.AppResources
import com.sankuai.ngboss.baselibrary.ui.dialog.ConfirmDialog
import com.sankuai.ngboss.baselibrary.ui.dialog.DialogClickListener
import com.sankuai.ngboss.baselibrary.ui.fragment.BaseViewModelFragment
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel
import com.sankuai.ngboss.mainfeature.dish.photo.model.bean.RecognizeDishListTO
import com.sankuai.ngboss.mainfeature.dish.photo.view.PhotoGuideFragment
import com.sankuai.ngboss.mainfeature.dish.photo.view.PhotoPreviewFragment
import com.sankuai.ngboss.mainfeature.dish.photo.view.PhotoSourceFragment
import com.sankuai.ngboss.mainfeature.dish.photo.view.RecognizeResultFragment
import com.sankuai.ngboss.mainfeature.dish.view.dishmenu.dishlist.DishListFragment
import com.sankuai.ngboss.mainfeature.router.RouterNavigator

/**
 * 拍照识别菜品容器 Fragment。
 *
 * 只负责页面切换，具体步骤交给各自的子页面处理。
 */
class DishPhotoFragment : BaseViewModelFragment<BaseViewModel>(), DishPhotoNavigator {

    /** 返回时是否回到菜品库。 */
    private var returnToDishList = false
    /** 是否存在未保存的识别结果，用于退出确认。 */
    private var hasUnsavedResult = false

    override fun showPhotoSource(returnToDishList: Boolean) {
        this.returnToDishList = returnToDishList
        hasUnsavedResult = false
        PhotoSourceFragment().apply {
            // The navigator is set before replaceFragment so the page can call back as soon as it
            // is shown.
            setNavigator(this@DishPhotoFragment)
            replaceFragment(AppResources.ViewIds.tpr_container, this@DishPhotoFragment)
        }
    }

    override fun showRecognizeResult(to: RecognizeDishListTO, elapsedMs: Long) {
        returnToDishList = false
        hasUnsavedResult = true
        RecognizeResultFragment().apply {
            setNavigator(this@DishPhotoFragment)
            // The result is handed over as Gson JSON together with the elapsed time, and it is set
            // before the page is attached.
            setResult(GsonUtils.toJson(to), elapsedMs)
            replaceFragment(AppResources.ViewIds.tpr_container, this@DishPhotoFragment)
        }
    }

    override fun showPhotoPreview(bundle: Bundle) {
        returnToDishList = false
        hasUnsavedResult = false
        PhotoPreviewFragment().apply {
            setNavigator(this@DishPhotoFragment)
            arguments = bundle
            replaceFragment(AppResources.ViewIds.tpr_container, this@DishPhotoFragment)
        }
    }

    fun showGuide() {
        returnToDishList = false
        hasUnsavedResult = false
        PhotoGuideFragment().apply {
            setNavigator(this@DishPhotoFragment)
            replaceFragment(AppResources.ViewIds.tpr_container, this@DishPhotoFragment)
        }
    }

    override fun openDishLibrary() {
        returnToDishList = false
        hasUnsavedResult = false
        // A true return means the router handled the jump, so the container is left as is;
        // otherwise the dish list is shown in its place.
        if (RouterNavigator.returnToDishLibrary(this, -1)) {
            return
        }
        // 跳转失败时改为展示菜品列表。
        DishListFragment().replaceFragment(AppResources.ViewIds.tpr_container, this)
    }

    override fun onInitContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        // The title bar is hidden, and the child pages fill the inflated layout.
        setTitleBarVisibility(false)
        return inflater.inflate(
                AppResources.LayoutIds.ng_take_photo_recognize_fragment,
                container,
                false
        )
    }

    override fun obtainViewModel(): BaseViewModel {
        return ViewModelProviders.of(this).get(BaseViewModel::class.java)
    }

    override fun onFragmentAdd() {
        super.onFragmentAdd()
        showInitialPage()
    }

    private fun showInitialPage() {
        // 默认先展示拍照指南。
        showGuide()
    }

    /**
     * Order matters: return-to-library wins over the unsaved check, and returning false lets the
     * host run its default back handling.
     */
    override fun onBackPressed(): Boolean {
        if (returnToDishList) {
            openDishLibrary()
            return true
        }
        if (hasUnsavedResult) {
            ConfirmDialog.builder()
                    .setMessage(requireActivity().getText(AppResources.StringRes.ng_dish_photo_give_up).toString())
                    .setConfirmText(requireActivity().getText(AppResources.StringRes.ng_confirm).toString())
                    .setCancelText(requireActivity().getText(AppResources.StringRes.ng_cancel).toString())
                    .setCancelListener(DialogClickListener { dialog -> dismissDialog(dialog) })
                    .setConfirmListener(DialogClickListener { dialog -> confirmGiveUp(dialog) })
                    .setContext(context)
                    .show()
            // Back is consumed while the dialog is open; cancel only dismisses it.
            return true
        }
        return false
    }

    private fun dismissDialog(dialog: Dialog) {
        dialog.dismiss()
    }

    private fun confirmGiveUp(dialog: Dialog) {
        // Cleared before finishing so that a later back press does not prompt again.
        hasUnsavedResult = false
        dialog.dismiss()
        finishPage()
    }
}
