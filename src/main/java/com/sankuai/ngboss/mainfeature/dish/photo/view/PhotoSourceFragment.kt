/*
 * Opens the image picker in camera or album mode with the same one-image settings and feeds either
 * result through onPicked. onPicked takes the first image and asks the navigator for the preview,
 * passing the image's URI under "uri".
 */
package com.sankuai.ngboss.mainfeature.dish.photo.view

import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.meituan.sankuai.ImagePicker.ImagePickerManager
import com.meituan.sankuai.ImagePicker.model.ImageParamsBuilder
import com.meituan.sankuai.ImagePicker.model.SelectResult
import com.sankuai.ngboss.R
import com.sankuai.ngboss.baselibrary.log.ELog
import com.sankuai.ngboss.baselibrary.ui.fragment.BaseFragment
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel
import com.sankuai.ngboss.mainfeature.dish.photo.DishPhotoNavigator
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * 选择菜单照片: takes the menu photo with the camera or picks it from the album, then shows it
 * for checking ("uri" in the preview's arguments). A cancelled pick stays here.
 */
class PhotoSourceFragment : BaseFragment<BaseViewModel>() {

    private var navigator: DishPhotoNavigator? = null

    fun setNavigator(navigator: DishPhotoNavigator) {
        this.navigator = navigator
    }

    override fun obtainViewModel(): BaseViewModel {
        return ViewModelProviders.of(this).get(BaseViewModel::class.java)
    }

    override fun onInitContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        val root = inflater.inflate(R.layout.ng_dish_photo_source, container, false)
        // At most one image at quality 90, and both sources share these settings.
        val params = ImageParamsBuilder.create().maxCount(1).quality(90).build()
        root.findViewById<View>(R.id.ng_photo_source_camera).setOnClickListener {
            onPicked(ImagePickerManager.getInstance().rx().takePhoto(params))
        }
        root.findViewById<View>(R.id.ng_photo_source_album).setOnClickListener {
            onPicked(ImagePickerManager.getInstance().rx().pickFromAlbum(params))
        }
        return root
    }

    /**
     * Results are moved to the main thread before the navigator is called. A result with no image
     * returns early, and any error is only logged at info level, so nothing changes on screen in
     * either case.
     */
    private fun onPicked(pick: Observable<SelectResult>) {
        pick.observeOn(AndroidSchedulers.mainThread()).subscribe({ result ->
            val image = result.images.firstOrNull() ?: return@subscribe
            // The key "uri" must match the key PhotoPreviewFragment reads from its arguments.
            navigator?.showPhotoPreview(Bundle().apply { putParcelable("uri", image.uri) })
        }, { e -> ELog.i("PhotoSourceFragment", "no photo picked: " + e.message) })
    }
}
