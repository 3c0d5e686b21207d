/*
 * Shows image urls in a RecyclerView, each loaded with Glide, and adds one add cell after them
 * while editable is true. The adapter keeps its own copy of the urls. setImages and setEditable
 * replace that state and redraw every row, while swap reorders the list in place without
 * notifying. Taps go to the two listener lambdas, and either may still be unset.
 */
package com.sankuai.ngboss.mainfeature.common

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.sankuai.ngboss.R
import java.util.Collections

/**
 * A grid of image urls followed by an "add" cell while the list is editable. A tap on an image
 * hands the whole list and its index to onImageClick; the add cell calls onAddClick.
 */
class ImageListAdapter(private val context: Context) : RecyclerView.Adapter<ImageListAdapter.Holder>() {

    /**
     * getImages hands out this live list, so a swap made here is visible to whoever read it
     * earlier, until setImages replaces the whole list.
     */
    private var images: MutableList<String> = ArrayList()
    private var editable = true
    private var onImageClick: ((List<String>, Int) -> Unit)? = null
    private var onAddClick: (() -> Unit)? = null

    fun setOnImageClickListener(listener: (List<String>, Int) -> Unit) {
        onImageClick = listener
    }

    fun setOnAddClickListener(listener: () -> Unit) {
        onAddClick = listener
    }

    fun setImages(images: List<String>?) {
        // Copies the caller's list, so later changes to it do not reach the adapter; a null list
        // becomes empty.
        this.images = images?.toMutableList() ?: ArrayList()
        notifyDataSetChanged()
    }

    fun getImages(): MutableList<String> = images

    fun setEditable(editable: Boolean) {
        this.editable = editable
        notifyDataSetChanged()
    }

    /**
     * Indices outside the images, including the add cell's position, are ignored; no notify call
     * is made, so the caller must refresh the moved rows.
     */
    fun swap(from: Int, to: Int) {
        if (from in images.indices && to in images.indices) {
            Collections.swap(images, from, to)
        }
    }

    /**
     * For example, 3 images while editable gives 4 items, with the add cell at position 3; when
     * not editable there is no add cell.
     */
    override fun getItemCount(): Int = images.size + if (editable) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(LayoutInflater.from(context).inflate(R.layout.ng_image_list_item, parent, false))
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // Any position at or past images.size is the add cell, which only exists while editable.
        val isAdd = position >= images.size
        holder.image.visibility = if (isAdd) View.GONE else View.VISIBLE
        holder.add.visibility = if (isAdd) View.VISIBLE else View.GONE
        if (isAdd) {
            holder.itemView.setOnClickListener { onAddClick?.invoke() }
        } else {
            Glide.with(context).load(images[position]).into(holder.image)
            // adapterPosition is read at tap time rather than captured at bind, so the index stays
            // right after swaps; the listener gets the live list.
            holder.itemView.setOnClickListener { onImageClick?.invoke(images, holder.adapterPosition) }
        }
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.ng_image_list_image)
        val add: View = view.findViewById(R.id.ng_image_list_add)
    }
}
