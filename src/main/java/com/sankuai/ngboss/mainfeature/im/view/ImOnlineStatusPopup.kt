/*
 * Shows a full-width pop-up for choosing between online and offline. The constructor flag sets
 * which check mark starts ticked and how the title bar's status badge looks. Both are set once in
 * init and never updated afterwards. Tapping either option passes the choice to the registered
 * StatusCallback and then dismisses the pop-up. The close button only dismisses it, so setCallback
 * must be called before showing the pop-up for a choice to reach the caller.
 */
package com.sankuai.ngboss.mainfeature.im.view

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.sankuai.ngboss.R
import com.sankuai.ngboss.baselibrary.utils.ResourceUtils
import com.sankuai.ngboss.databinding.ImPopupBinding

class ImOnlineStatusPopup(val activity: Activity, private val online: Boolean) : PopupWindow() {
    /**
     * Inflated without a parent on first access, which happens in init when the root becomes the
     * content view.
     */
    private val binding by lazy {
        ImPopupBinding.inflate(
            LayoutInflater.from(
                activity
            )
        )
    }
    private var callback: StatusCallback? = null

    init {
        contentView = binding.root
        setupViews()
    }

    private fun setupViews() {
        // 设置宽高
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT

        // 设置可取消
        isOutsideTouchable = true
        isFocusable = true

        // 设置点击事件
        binding.onlineOption.setOnClickListener {
            onOnlineClicked(it)
        }

        binding.offlineOption.setOnClickListener {
            onOfflineClicked(it)
        }

        // 默认选中状态
        if (online) {
            // Exactly one check is ticked, chosen only by the constructor flag, because a tap
            // dismisses the pop-up rather than moving the tick.
            binding.onlineCheck.isChecked = true
            binding.offlineCheck.isChecked = false
        } else {
            binding.onlineCheck.isChecked = false
            binding.offlineCheck.isChecked = true
        }

        // 标题栏关闭
        binding.ngImHomePopTitlebar.closeView.setOnClickListener {
            onCloseClicked(it)
        }
        updateStatusView(online)
    }

    private fun onOnlineClicked(view: View) {
        selectStatus(true)
    }

    private fun onOfflineClicked(view: View) {
        selectStatus(false)
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    /**
     * Sets the badge background, text colour, arrow image and label together from the matching
     * online or offline resources, so all four always show the same state.
     */
    private fun updateStatusView(isOnline: Boolean) {
        val layout = binding.ngImHomePopTitlebar
        if (isOnline) {
            layout.statusBackground.setBackgroundResource(R.drawable.ng_im_home_state_online_bg)
            layout.statusText.setTextColor(
                ResourceUtils.getColor(
                    R.color.ng_im_home_pop_online
                )
            )
            layout.arrowView.setImageResource(
                R.drawable.ng_im_home_state_arrow_online
            )
            layout.statusText.text =
                ResourceUtils.getString(
                    R.string.ng_im_home_state_online
                )
        } else {
            layout.statusBackground.setBackgroundResource(
                R.drawable.ng_im_home_state_offline_bg
            )
            layout.statusText.setTextColor(
                ResourceUtils.getColor(
                    R.color.ng_im_home_pop_offline
                )
            )
            layout.arrowView.setImageResource(
                R.drawable.ng_im_home_state_arrow_offline
            )
            layout.statusText.text =
                ResourceUtils.getString(
                    R.string.ng_im_home_state_offline
                )
        }
    }

    private fun selectStatus(isOnline: Boolean) {
        // If no callback has been set, the choice is dropped and the pop-up simply closes.
        callback?.onStatusSelected(isOnline)
        dismiss()
    }

    fun setCallback(callback: StatusCallback) {
        this.callback = callback
    }

    /**
     * The caller implements this to receive true for online and false for offline.
     */
    interface StatusCallback {
        fun onStatusSelected(isOnline: Boolean)
    }
}
