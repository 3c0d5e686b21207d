/*
 * A dialog that lists seven fixed drawable images, in order, through PhotoTeachBinder and closes
 * when its close button is pressed.
 */
package com.sankuai.ngboss.mainfeature.dish.batch.view.uploadimage

import android.content.Context
import android.view.LayoutInflater
import com.sankuai.ngboss.R
import com.sankuai.ngboss.databinding.PhotoTeachDialogBinding
import com.sankuai.ngboss.ui.wheel.dialog.WheelDialogBase
import me.drakeet.multitype.MultiTypeAdapter

class PhotoTeachDialog(context: Context) : WheelDialogBase(context) {

    /**
     * Inflated with no parent because the root becomes the dialog's content view in init.
     */
    private var binding = PhotoTeachDialogBinding.inflate(LayoutInflater.from(context), null, false)
    private var adapter = MultiTypeAdapter()

    init {
        setContentView(binding.root)
        binding.closeButton.setOnClickListener { dismiss() }
        // The binder is registered before items are assigned, so every PhotoTeachVO in the list
        // has a binder when the list is shown.
        adapter.register(PhotoTeachBinder.PhotoTeachVO::class.java, PhotoTeachBinder(context))
        adapter.items = listOf(
                PhotoTeachBinder.PhotoTeachVO(R.drawable.ng_photo_teach1),
                PhotoTeachBinder.PhotoTeachVO(R.drawable.ng_photo_teach2),
                PhotoTeachBinder.PhotoTeachVO(R.drawable.ng_photo_teach3),
                PhotoTeachBinder.PhotoTeachVO(R.drawable.ng_photo_teach4),
                PhotoTeachBinder.PhotoTeachVO(R.drawable.ng_photo_teach5),
                PhotoTeachBinder.PhotoTeachVO(R.drawable.ng_photo_teach6),
                PhotoTeachBinder.PhotoTeachVO(R.drawable.ng_photo_teach7))
        binding.recyclerView.adapter = adapter
    }

}
