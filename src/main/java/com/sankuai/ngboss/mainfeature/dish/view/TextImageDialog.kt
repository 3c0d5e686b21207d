/*
 * Provides a general dialog with a title, message, image and cancel and confirm buttons, all
 * configured through the nested Builder. The companion's newBuilder and obtainBuilder both hand
 * out a new Builder, and Builder.build attaches that builder to a new dialog. onCreate reads the
 * builder once, fills each view and hides those whose text or image URL StringUtils.isEmpty
 * reports as empty. The divider follows the cancel button's visibility. Each button calls its
 * listener when one is set and otherwise dismisses the dialog.
 */
package com.sankuai.ngboss.mainfeature.dish.view

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.sankuai.ngboss.AppResources
import com.sankuai.ngboss.baselibrary.ui.dialog.BaseDialog2
import com.sankuai.ngboss.baselibrary.ui.dialog.DialogClickListener
import com.sankuai.ngboss.baselibrary.utils.DensityUtils
import com.sankuai.ngboss.baselibrary.utils.StringUtils
import com.sankuai.ngboss.mainfeature.main.erestaurant.view.RoundedCornersTransformation

/**
 * 文字+图片的通用Dialog
 */
class TextImageDialog: BaseDialog2 {

    companion object {
        @JvmStatic
        fun newBuilder(): Builder {
            return Builder()
        }

        @JvmStatic
        fun obtainBuilder(): Builder {
            // Same as newBuilder; each call returns a separate Builder.
            return newBuilder()
        }
    }

    constructor(context: Context) : super(context)

    /**
     * Set only by Builder.build; a dialog made with the constructor alone throws
     * UninitializedPropertyAccessException when onCreate reads it.
     */
    private lateinit var builder: Builder

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(AppResources.LayoutIds.ng_text_image_dialog)
        // Skipped if the dialog has no window.
        window?.setBackgroundDrawableResource(AppResources.DrawableRes.ng_text_img_dialog_bg)

        findViewById<TextView>(AppResources.ViewIds.ng_title).apply {
            text = builder.getTitle()
            visibility = if (StringUtils.isEmpty(builder.getTitle())) View.GONE else View.VISIBLE
        }

        findViewById<TextView>(AppResources.ViewIds.ng_message).apply {
            // Defaults to Gravity.CENTER_VERTICAL unless setGravity was called.
            gravity = builder.getGravity()
            text = builder.getMessage()
            // The message defaults to "", so this view stays hidden unless setMessage or
            // setContent supplies text.
            visibility = if (StringUtils.isEmpty(builder.getMessage())) View.GONE else View.VISIBLE
        }

        findViewById<ImageView>(AppResources.ViewIds.ng_img).apply {
            visibility = if (StringUtils.isEmpty(builder.getImageUrl())) View.GONE else View.VISIBLE
            // The Glide load is started whether or not the view is shown; the image gets rounded
            // corners of 4dp converted to pixels by DensityUtils.dp2px.
            Glide.with(context).load(builder.getImageUrl())
                .transform(RoundedCornersTransformation(context, DensityUtils.dp2px(4f)))
                .into(this)
        }

        findViewById<Button>(AppResources.ViewIds.ng_cancel).apply {
            text = builder.getCancelText()
            visibility = if (StringUtils.isEmpty(builder.getCancelText())) View.GONE else View.VISIBLE
            setOnClickListener(::onCancelClick)
        }

        // 分割线与取消按钮同时显示或隐藏
        findViewById<View>(AppResources.ViewIds.line).apply {
            // Copies the visibility set on the cancel button just above, so this block must stay
            // after it.
            visibility = this@TextImageDialog.findViewById<Button>(AppResources.ViewIds.ng_cancel).visibility
        }

        //confirmText
        findViewById<Button>(AppResources.ViewIds.ng_confirm).apply {
            text = builder.getConfirmText()
            visibility = if (StringUtils.isEmpty(builder.getConfirmText())) View.GONE else View.VISIBLE
            setOnClickListener(::onConfirmClick)
        }
    }

    private fun onCancelClick(view: View) {
        // A set listener replaces the default dismiss; it receives the dialog and decides whether
        // to close it.
        if (builder.getCancelListener() != null) {
            builder.getCancelListener()?.onDialogClick(this)
        } else {
            dismiss()
        }
    }

    private fun onConfirmClick(view: View) {
        // Same rule as cancel: the listener takes over, otherwise the dialog dismisses itself.
        if (builder.getConfirmListener() != null) {
            builder.getConfirmListener()?.onDialogClick(this)
        } else {
            dismiss()
        }
    }

    class Builder {
        /**
         * The message is non-null with "" as default, while title, button texts and image URL
         * default to null.
         */
        private var message: String = ""
        private var gravity: Int = Gravity.CENTER_VERTICAL
        private var imageUrl: String? = null

        private var title: String? = null
        private var confirmText: String? = null
        private var cancelText: String? = null

        private var cancelListener: DialogClickListener? = null
        private var confirmListener: DialogClickListener? = null

        fun getMessage(): String {
            return message
        }

        fun getGravity(): Int{
            return this.gravity
        }

        fun getImageUrl(): String? {
            return imageUrl
        }

        fun getTitle(): String? {
            return title
        }

        fun getConfirmText(): String? {
            return confirmText
        }

        fun getCancelText(): String? {
            return cancelText
        }

        fun getCancelListener(): DialogClickListener? {
            return cancelListener
        }

        fun getConfirmListener(): DialogClickListener? {
            return confirmListener
        }

        fun setMessage(message: String): Builder {
            this.message = message
            return this
        }

        fun setContent(content: String): Builder {
            // Alias for setMessage.
            return setMessage(content)
        }

        /**
         * The confirm button's text.
         */
        fun setButtonText(text: String?): Builder {
            // Delegates to setConfirmText, so whichever of the two is called last sets the text.
            return setConfirmText(text)
        }

        fun setGravity(gravity: Int): Builder {
            this.gravity = gravity
            return this
        }

        fun setImageUrl(imageUrl: String?): Builder {
            this.imageUrl = imageUrl
            return this
        }

        fun setTitle(title: String?): Builder {
            this.title = title
            return this
        }

        /**
         * An empty cancel text hides both the cancel button and the divider.
         */
        fun setCancelText(text: String?): Builder {
            this.cancelText = text
            return this
        }

        fun setConfirmText(text: String?): Builder {
            this.confirmText = text
            return this
        }

        /**
         * Passing null restores the default of dismissing on cancel.
         */
        fun setCancelListener(listener: DialogClickListener?): Builder {
            this.cancelListener = listener
            return this
        }

        fun setConfirmListener(listener: DialogClickListener?): Builder {
            this.confirmListener = listener
            return this
        }

        fun build(context: Context): TextImageDialog {
            val dialog = TextImageDialog(context)
            // The builder is attached by reference, so setter calls made before the dialog's
            // onCreate still take effect.
            dialog.builder = this
            return dialog
        }
    }
}
