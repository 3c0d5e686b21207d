/*
 * A non-cancelable warning dialog with a single confirm button. showWithListener displays it and
 * stores the callback that the button calls.
 */
package com.sankuai.ngboss.app.safety

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button
import com.sankuai.ngboss.app.AppResources.Id
import com.sankuai.ngboss.baselibrary.ui.dialog.BaseDialog2
import com.sankuai.ngboss.lightboat.R

class SignWarningDialog(context: Context) : BaseDialog2(context) {

    private lateinit var listener: SignWarningListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.window?.setBackgroundDrawableResource(R.drawable.ng_protocol_dialog_background)
        setContentView(R.layout.ng_sign_warning_dialog)
        // Back and outside taps do nothing, so the confirm button is the only way to respond.
        setCancelable(false)

        val confirm: Button = findViewById(Id.confirm)

        confirm.setOnClickListener {
            onConfirmClick(it)
        }
    }

    /**
     * The dialog does not dismiss itself here, so the listener has to close it if needed.
     */
    private fun onConfirmClick(view: View) {
        listener.onConfirm()
    }

    /**
     * The listener is assigned after show(), so plain show() leaves it unset and a confirm click
     * would then throw.
     */
    fun showWithListener(listener: SignWarningListener) {
        show()
        this@SignWarningDialog.listener = listener
    }

    interface SignWarningListener {
        fun onConfirm()
    }
}
