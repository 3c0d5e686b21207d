/*
 * Runs the IM home screen: a title bar with an online/offline status switch and a settings entry,
 * plus a tabbed pager of child pages. The fragment gets an ImViewModel scoped to itself.
 * onInitBusinessView wires the tabs, starts loading and observing the online state, then asks for
 * a refresh. Picking a status in the popup only asks the view model for the change; the title and
 * offline mask are restyled later, when onlineState reports a value that differs from the held
 * one.
 */
package com.sankuai.ngboss.mainfeature.im.view

import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import com.sankuai.ngboss.AppResources
import com.sankuai.ngboss.baselibrary.log.ELog
import com.sankuai.ngboss.baselibrary.ui.fragment.BaseStateFragment
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel
import com.sankuai.ngboss.baselibrary.utils.ResourceUtils
import com.sankuai.ngboss.databinding.ImHomeBinding
import com.sankuai.ngboss.mainfeature.im.viewmodel.ImViewModel
import com.sankuai.ngboss.mainfeature.router.RouterNavigator

class ImHomeFragment : BaseStateFragment<BaseViewModel>() {
    companion object

    private lateinit var binding: ImHomeBinding
    private var pagerAdapter: ImHomePagerAdapter? = null
    /**
     * Starts as online, so the title is restyled only once a different state arrives; until then
     * the layout keeps its own look.
     */
    private var online = true // 当前在线状态
    override fun obtainViewModel(): BaseViewModel {
        // Scoped to this fragment through ViewModelProviders, which matches the casts of viewModel
        // to ImViewModel in the methods below.
        return obtainImViewModel
    }

    override fun onInitBusinessView(inflater: LayoutInflater, container: ViewGroup?): View? {
        binding = ImHomeBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this

        setupTabs()
        subscribeOnlineState()
        refreshData()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        (viewModel as ImViewModel).onResume()
    }

    private fun setupTabs() {
        setTitleBarVisibility(false)
        binding.titleBar.backButton.setOnClickListener { finishPage() }
        binding.titleBar.settingsButton.setOnClickListener {
            // Opens the settings page through the router as a for-result request with code 1000.
            RouterNavigator.startMrnForResult(this,
                    "erpbosspro-lightboat://www.vendor.example/mrn?mrn_biz=rms&mrn_entry=boss-waimai-message&mrn_component=boss-waimai-manage-setting",
                    Intent(), 1000)
        }
        binding.titleBar.statusContainer.setOnClickListener {
            showStatusPopup()
        }
        // With no attached activity no adapter is built, and the pager is given null.
        activity?.let {
            pagerAdapter = ImHomePagerAdapter(it, childFragmentManager)
        }
        binding.viewPager.adapter = pagerAdapter
        binding.tabLayout.setupWithViewPager(binding.viewPager) // 与ViewPager关联起来
    }

    private fun showStatusPopup() {
        val popupWindow: ImOnlineStatusPopup? = activity?.let {
            ImOnlineStatusPopup(it, online)
        }
        popupWindow?.setCallback(object : ImOnlineStatusPopup.StatusCallback {
            override fun onStatusSelected(isOnline: Boolean) {
                ELog.d("IM_ImHomeFragment", "showPopupWindow onChange : online = $isOnline, current = $online")
                // Only a real change is sent. The held online flag is not set here but in
                // onOnlineStateChanged, so the title follows what the view model reports.
                if (isOnline != online) {
                    (viewModel as ImViewModel).updateOnlineState(isOnline)
                }
            }
        })
        popupWindow?.setOnDismissListener {

            setWindowAlpha(1f)
        }
        // 设置弹出窗口动画。如果您创建了自己的动画，则应将其值作为此处的参数传递。
        popupWindow?.animationStyle = 0
        // 设置得锚定弹出窗口，将显示在该弹出窗口的下方（可以在点击处，也可以在View底部）
        // 第一个是参考View，第二个为x偏移量，第三个为y偏移量
        popupWindow?.showAsDropDown(binding.titleBar.statusAnchor,
                0,
                -ResourceUtils.getDimenPixelOffset(AppResources.DimenRes.ng_px88)
        )
        // The window dims to half alpha after the popup is shown. The dismiss listener above sets
        // it back to 1, so the dim lasts only while the popup is open.
        setWindowAlpha(0.5f)
    }

    /**
     * Switches the status pill's background, text colour, arrow and label between the online and
     * offline resources; offline also shows offlineMask.
     */
    private fun updateStatusTitle(isOnline: Boolean) {
        binding.titleBar.apply {
            if (isOnline) {
                statusContainer.setBackgroundResource(AppResources.DrawableRes.ng_im_home_state_online_bg)
                statusText.setTextColor(ResourceUtils.getColor(AppResources.ColorRes.ng_im_home_pop_online))
                statusArrow.setImageResource(AppResources.DrawableRes.ng_im_home_state_arrow_online)
                statusText.text = ResourceUtils.getString(AppResources.StringRes.ng_im_home_state_online)
                binding.offlineMask.visibility = View.GONE
                binding.tabLayout.setBackgroundColor(ResourceUtils.getColor(AppResources.ColorRes.NGHalfClickColor))
            } else {
                statusContainer.setBackgroundResource(AppResources.DrawableRes.ng_im_home_state_offline_bg)
                statusText.setTextColor(ResourceUtils.getColor(AppResources.ColorRes.ng_im_home_pop_offline))
                statusArrow.setImageResource(AppResources.DrawableRes.ng_im_home_state_arrow_offline)
                statusText.text = ResourceUtils.getString(AppResources.StringRes.ng_im_home_state_offline)

                binding.offlineMask.visibility = View.VISIBLE
                binding.tabLayout.setBackgroundColor(ResourceUtils.getColor(AppResources.ColorRes.NGHalfClickColor))
            }
        }
    }

    /**
     * 窗口渐变
     */
    private fun setWindowAlpha(alpha: Float) {
        // Reads the window attributes, changes alpha and writes them back, because the new alpha
        // takes effect only when the attributes are set again. With no activity, the safe calls
        // skip every step.
        val window: Window? = activity?.window
        var lp: WindowManager.LayoutParams? = window?.attributes
        lp?.alpha = alpha
        window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        window?.attributes = lp
    }

    private fun subscribeOnlineState() {
        (viewModel as ImViewModel).loadOnlineState()
        (viewModel as ImViewModel).onlineState.observe(this) { onOnlineStateChanged(it) }
    }

    /**
     * A null state counts as online. For example, null while already online changes nothing, while
     * null after offline switches the title back to online.
     */
    private fun onOnlineStateChanged(online: Boolean?) {
        val state = online ?: true
        if (this.online != state) {
            this.online = state
            updateStatusTitle(state)
        }
    }

    private fun refreshData() {
        (viewModel as ImViewModel).refresh()
    }

    protected val obtainImViewModel: ImViewModel
        get() = ViewModelProviders.of(this).get(ImViewModel::class.java)

    /**
     * The view model is notified before the base class tears the view down.
     */
    override fun onDestroyView() {
        (viewModel as ImViewModel).onDestroy()
        super.onDestroyView()
    }

}
