/*
 * Puts the given media files into the picker adapter, then jumps the recycler view back to
 * position 0 so a new list starts at its top.
 */
package com.sankuai.ng.rms.common.kmp.mediapicker.ui

import com.sankuai.ng.rms.common.kmp.mediapicker.data.model.MediaFile

/**
 * 更新列表项，并滚动回第一项
 */
internal fun ImagePickerActivity.invokeWithList(items: List<MediaFile>) {
    mImagePickerAdapter.setItems(items)

    binding.recyclerView.scrollToPosition(0)
}
