/*
 * Shows a two-option dialog for choosing between the expedience and advanced validity modes and
 * reports the chosen mode's code when it closes. A Builder holds the starting mode and an optional
 * listener. build attaches the Builder to the dialog, and onCreate reads it, so show must come
 * after build. Tapping an option updates both checkboxes, locks the chosen one and, if the mode
 * changed, dismisses the dialog after half a second. Every dismissal, cancel included, runs the
 * dismiss listener, which passes selectedMode to the Builder's listener.
 */
package com.sankuai.ngboss.mainfeature.setting.view

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.meituan.msi.view.BaseDialog
import com.sankuai.ngboss.R
import com.sankuai.ngboss.baselibrary.utils.StringUtils
import com.sankuai.ngboss.mainfeature.setting.model.ValidityMode
import com.sankuai.ngboss.ui.select.NGCheckBox
import java.util.Timer
import java.util.TimerTask

class SelectValidityModeDialog(context: Context) : BaseDialog(context) {

    /**
     * Only Builder.build sets this. If onCreate runs without it, reading it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mBuilder: Builder
    /**
     * onCreate replaces this with the Builder's mode, so the default matters only before then.
     */
    private var selectedMode: String = ValidityMode.MODE_EXPEDIENCE.code()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ng_select_validity_mode_dialog)

        selectedMode = mBuilder.getSelectValidityMode()
        val changeListener = object : ValidityModeListener {
            override fun onModeSelected(mode: String) {
                // Choosing the mode already held does nothing, and the dialog stays open.
                if (StringUtils.contentEquals(selectedMode, mode)) {
                    return
                }

                selectedMode = mode
                // The dismissal waits 500 ms, so the new check state is on screen briefly. run
                // cancels the timer so its thread ends after this single task.
                val timer = Timer()
                timer.schedule(object : TimerTask() {
                    override fun run() {
                        dismiss()
                        timer.cancel()
                    }
                }, 500)
            }
        }

        val expedienceChecked = findViewById<NGCheckBox>(R.id.ng_cb_select_validity_item_expedience_checked)
        expedienceChecked?.let {
            it.setCheckModel(true)
            val expedienceSelected = StringUtils.contentEquals(mBuilder.getSelectValidityMode(),
                    ValidityMode.MODE_EXPEDIENCE.code())
            it.setChecked(expedienceSelected)
            it.setOnClickListener {
                onExpedienceClicked(changeListener, it)
            }
            // Only this branch sets clickability, and it sets it for both boxes.
            updateClickable(expedienceSelected)
        }

        val advancedChecked = findViewById<NGCheckBox>(R.id.ng_cb_select_validity_item_advanced_checked)
        advancedChecked?.let {
            it.setCheckModel(true)
            it.setChecked(StringUtils.contentEquals(mBuilder.getSelectValidityMode(),
                    ValidityMode.MODE_ADVANCED.code()))
            it.setOnClickListener {
                onAdvancedClicked(changeListener, it)
            }
        }

        findViewById<TextView>(R.id.ng_tv_select_validity_mode_dialog_cancel).setOnClickListener {
            onCancelClicked(it)
        }

        setOnDismissListener {
            onDismissed(it)
        }
    }

    private fun onExpedienceClicked(changeListener: ValidityModeListener, view: View) {
        updateChecked(true)
        updateClickable(true)
        changeListener.onModeSelected(ValidityMode.MODE_EXPEDIENCE.code())
    }

    private fun onAdvancedClicked(changeListener: ValidityModeListener, view: View) {
        updateChecked(false)
        updateClickable(false)
        changeListener.onModeSelected(ValidityMode.MODE_ADVANCED.code())
    }

    private fun onCancelClicked(view: View) {
        dismiss()
    }

    /**
     * Runs on every dismissal. After a plain cancel, the listener receives the mode the dialog
     * started with.
     */
    private fun onDismissed(dialogInterface: DialogInterface) {
        mBuilder.getListener()?.onModeSelected(selectedMode)
    }

    /**
     * Example: with expedience selected, its box ignores taps and the advanced box accepts them,
     * so a box can only be tapped to switch away from the current mode.
     */
    private fun updateClickable(expedienceSelected: Boolean) {
        findViewById<NGCheckBox>(R.id.ng_cb_select_validity_item_expedience_checked).isClickable = !expedienceSelected
        findViewById<NGCheckBox>(R.id.ng_cb_select_validity_item_advanced_checked).isClickable = expedienceSelected
    }

    /**
     * Keeps exactly one of the two boxes checked.
     */
    private fun updateChecked(expedienceChecked: Boolean) {
        findViewById<NGCheckBox>(R.id.ng_cb_select_validity_item_expedience_checked).setChecked(expedienceChecked)
        findViewById<NGCheckBox>(R.id.ng_cb_select_validity_item_advanced_checked).setChecked(!expedienceChecked)
    }

    class Builder(private val selectValidityMode: String) {

        private var listener: ValidityModeListener? = null

        fun build(context: Context): SelectValidityModeDialog {
            val dialog = SelectValidityModeDialog(context)
            dialog.mBuilder = this
            return dialog
        }

        fun setListener(listener: ValidityModeListener): Builder {
            this.listener = listener
            return this
        }

        fun getSelectValidityMode(): String {
            return selectValidityMode
        }

        fun getListener(): ValidityModeListener? {
            return listener
        }
    }

    interface ValidityModeListener {
        fun onModeSelected(mode: String)
    }
}
