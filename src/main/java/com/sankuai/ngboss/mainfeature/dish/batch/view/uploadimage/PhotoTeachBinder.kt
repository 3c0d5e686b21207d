/*
 * Shows drawable images in a list where each item holds only a resource id. The holder sizes its
 * image view to the decoded bitmap's pixel dimensions, then loads the same resource with Glide
 * without any transformation.
 */
package com.sankuai.ngboss.mainfeature.dish.batch.view.uploadimage

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.sankuai.ngboss.baselibrary.utils.ResourceUtils
import com.sankuai.ngboss.databinding.PhotoTeachItemBinding
import me.drakeet.multitype.ItemViewBinder

class PhotoTeachBinder(val context: Context) : ItemViewBinder<PhotoTeachBinder.PhotoTeachVO, PhotoTeachBinder.PhotoTeachViewHolder>() {

    /**
     * The id is a drawable resource id, as PhotoTeachDialog builds items from R.drawable values.
     */
    data class PhotoTeachVO(val id: Int)

    inner class PhotoTeachViewHolder(private val mBinding: PhotoTeachItemBinding) : RecyclerView.ViewHolder(mBinding.root) {
        fun bind(item: PhotoTeachVO) {
            val bitmap = ResourceUtils.getBitmap(item.id)
            // Fixes the view to the bitmap's own width and height; a null bitmap gives 0 by 0, so
            // the row takes no space.
            mBinding.icon.layoutParams = android.view.ViewGroup.LayoutParams(bitmap?.width
                    ?: 0, bitmap?.height ?: 0)
            // dontTransform keeps Glide from scaling or cropping to the view, so the image fills
            // the exact size set above.
            Glide.with(context).load(item.id).dontTransform().into(mBinding.icon)
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): PhotoTeachViewHolder {
        val binding = PhotoTeachItemBinding.inflate(inflater, parent, false)
        return PhotoTeachViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PhotoTeachViewHolder, item: PhotoTeachVO) {
        holder.bind(item)
    }

}
