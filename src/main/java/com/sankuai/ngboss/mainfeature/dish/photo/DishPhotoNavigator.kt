package com.sankuai.ngboss.mainfeature.dish.photo

import android.os.Bundle
import com.sankuai.ngboss.mainfeature.dish.photo.model.bean.RecognizeDishListTO

/**
 * Moves the menu photo recognition between its steps: photo source, photo preview, result, and
 * on to the dish library.
 */
interface DishPhotoNavigator {
    fun showPhotoSource(returnToDishList: Boolean)

    fun showPhotoPreview(bundle: Bundle)

    fun showRecognizeResult(to: RecognizeDishListTO, elapsedMs: Long)

    fun openDishLibrary()
}
