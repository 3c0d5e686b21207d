/*
 * Shows the picked photo and drives one recognition. The recognize tap records a start time and
 * hands the URI to RecognizeViewModel. Its recognizeResult and recognizeFailed LiveData both end
 * the loading state, and a non-null result goes to the navigator along with the elapsed time.
 */
package com.sankuai.ngboss.mainfeature.dish.photo.view

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.net.Uri
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.sankuai.ngboss.R
import com.sankuai.ngboss.baselibrary.ui.fragment.BaseFragment
import com.sankuai.ngboss.mainfeature.dish.photo.DishPhotoNavigator
import com.sankuai.ngboss.mainfeature.dish.photo.model.RecognizeViewModel

/**
 * 确认菜单照片: shows the photo ("uri" argument); recognizing uploads it and reads its dishes,
 * then shows the result with how long the recognition took. Choosing again goes back to the
 * source.
 */
class PhotoPreviewFragment : BaseFragment<RecognizeViewModel>() {

    private var navigator: DishPhotoNavigator? = null
    /**
     * Reset on each recognize tap, so the elapsed time covers only the latest try.
     */
    private var startedAt = 0L

    fun setNavigator(navigator: DishPhotoNavigator) {
        this.navigator = navigator
    }

    override fun obtainViewModel(): RecognizeViewModel {
        return ViewModelProviders.of(this).get(RecognizeViewModel::class.java)
    }

    override fun onInitContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        val root = inflater.inflate(R.layout.ng_dish_photo_preview, container, false)
        // With no "uri" argument, the image stays blank and the recognize tap does nothing.
        val uri = arguments?.getParcelable<Uri>("uri")
        root.findViewById<ImageView>(R.id.ng_photo_preview_image).setImageURI(uri)
        root.findViewById<View>(R.id.ng_photo_preview_retake).setOnClickListener {
            // Passes false, unlike the guide page's start tap, which passes true.
            navigator?.showPhotoSource(false)
        }
        root.findViewById<View>(R.id.ng_photo_preview_recognize).setOnClickListener {
            if (uri != null) {
                // elapsedRealtime is monotonic, so a wall clock change during the upload cannot
                // skew the measured duration.
                startedAt = SystemClock.elapsedRealtime()
                viewModel.uploadAndRecognize(uri, "/api/v1/cashier/images/ba-token")
            }
        }
        viewModel.recognizeResult.observe(this, Observer { result ->
            viewModel.setLoading(false)
            if (result != null) {
                navigator?.showRecognizeResult(result, SystemClock.elapsedRealtime() - startedAt)
            }
        })
        viewModel.recognizeFailed.observe(this, Observer { viewModel.setLoading(false) })
        return root
    }
}
