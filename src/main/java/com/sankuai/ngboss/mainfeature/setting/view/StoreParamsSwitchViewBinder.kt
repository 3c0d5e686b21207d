/*
 * Binds StoreParamsSwitchVO items into a row layout that holds two alternative views, of which at
 * most one is visible. Items whose businessCode equals the validity-mode config key use a link
 * line that shows the current mode. All other items use a switch line with title, description,
 * checked state and optional more-setting link. Each bind works out whether the item's version
 * feature lacks a version URL, and that drives the low-version text and the tag click that opens
 * the version page. Clicks are either reported to the host through clickListener with a
 * ClickAction or routed straight to moreSettingUrl, after a permission check.
 */
package com.sankuai.ngboss.mainfeature.setting.view

import android.support.v7.widget.RecyclerView
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sankuai.ngboss.AppResources
import com.sankuai.ngboss.baselibrary.runtime.RuntimeEnv
import com.sankuai.ngboss.baselibrary.statistic.Statistics2
import com.sankuai.ngboss.baselibrary.ui.fragment.PageHost
import com.sankuai.ngboss.baselibrary.utils.ResourceUtils
import com.sankuai.ngboss.baselibrary.utils.StringUtils
import com.sankuai.ngboss.databinding.StoreSwitchItemBinding
import com.sankuai.ngboss.mainfeature.main.permission.PermissionManager
import com.sankuai.ngboss.mainfeature.main.version.VersionFeature
import com.sankuai.ngboss.mainfeature.main.version.VersionManager
import com.sankuai.ngboss.mainfeature.router.RouterNavigator
import com.sankuai.ngboss.mainfeature.setting.model.ConfigKey
import com.sankuai.ngboss.mainfeature.setting.model.StoreParamsSwitchVO
import com.sankuai.ngboss.mainfeature.setting.model.ValidityMode
import com.sankuai.ngboss.ui.line.NGSwitchLineView
import me.drakeet.multitype.ItemViewBinder

class StoreParamsSwitchViewBinder(val hostView: PageHost) :
        ItemViewBinder<StoreParamsSwitchVO, StoreParamsSwitchViewBinder.SwitchViewHolder>() {
    /**
     * The Boolean's meaning depends on the path: the switch's extra click passes the current
     * checked state, the validity-mode link always passes true, and the other paths pass the
     * negated checked state. While null, clicks that would be reported do nothing.
     */
    var clickListener: ((fromLineClick: Boolean, VO: StoreParamsSwitchVO, ClickAction: ClickAction) -> Unit)? = null

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): SwitchViewHolder {
        return SwitchViewHolder(StoreSwitchItemBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: SwitchViewHolder, item: StoreParamsSwitchVO) {
        holder.bind(item)
    }

    /**
     * Page id sent along with the click and view statistics logged in bind.
     */
    fun getPageCid(): String {
        return if (RuntimeEnv.currentEnv().currentMerchant?.isHQ == true) {
            ""
        } else {
            ""
        }
    }

    /**
     * Inner class, so every listener reads hostView and clickListener at click time; setting
     * clickListener after binding still takes effect.
     */
    inner class SwitchViewHolder(val mBinding: StoreSwitchItemBinding) : RecyclerView.ViewHolder(mBinding.root) {
        fun bind(item: StoreParamsSwitchVO) {
            // A code of 0 means no version feature, so vc is null and isLowVersion stays false.
            val vc: VersionFeature? = if (item.versionEnumCode != 0) {
                VersionFeature.fromCode(item.versionEnumCode)
            } else {
                null
            }
            // isLowVersion is true only when a feature exists and VersionManager reports no
            // version URL for it.
            val isLowVersion = vc != null && !VersionManager.instance.hasVersionUrl(vc)
            val validityMode = ConfigKey.VALIDITY_MODE_SWITCH
            if (item.businessCode == validityMode.code) {
                // Hides both views, so the row shows no line at all.
                if (!item.isShowItem) {
                    mBinding.switchLineMoreDesView.visibility = View.GONE
                    mBinding.lineMoreDesView.visibility = View.GONE
                } else {
                    mBinding.switchLineMoreDesView.visibility = View.GONE
                    mBinding.lineMoreDesView.visibility = View.VISIBLE
                    mBinding.lineMoreDesView.setTitle(ResourceUtils.getString(AppResources.StringRes.ng_store_params_setting_validity_mode))
                    mBinding.lineMoreDesView.setLinkTextVisibility(true)
                    // Only a value equal to MODE_EXPEDIENCE gets the expedience texts; any other
                    // value gets the advanced texts.
                    if (StringUtils.contentEquals(item.value, ValidityMode.MODE_EXPEDIENCE.value)) {
                        mBinding.lineMoreDesView.setLinkText(ResourceUtils.getString(AppResources.StringRes.ng_store_params_setting_validity_mode_expedience))
                        mBinding.lineMoreDesView.setDescription(SpannableString(ResourceUtils.getString(AppResources.StringRes.ng_store_params_setting_validity_mode_expedience_desc)))
                    } else {
                        mBinding.lineMoreDesView.setLinkText(ResourceUtils.getString(AppResources.StringRes.ng_store_params_setting_validity_mode_advanced))
                        mBinding.lineMoreDesView.setDescription(SpannableString(ResourceUtils.getString(AppResources.StringRes.ng_store_params_setting_validity_mode_advanced_desc)))
                    }
                    NGSwitchLineView.setLowVersionText(mBinding.lineMoreDesView, isLowVersion)
                    // The tag text is set only for low versions; the low-version text flag is
                    // still applied either way.
                    if (isLowVersion) {
                        NGSwitchLineView.setLowVersionTagText(mBinding.lineMoreDesView,
                                ResourceUtils.getString(AppResources.StringRes.ng_store_params_setting_validity_mode_low_version_tag_text))
                    }
                    // The tag click does nothing when the item has no version feature.
                    NGSwitchLineView.setLowVersionTagClick(mBinding.lineMoreDesView) {
                        if (vc != null) {
                            VersionManager.instance.openVersionUrl(hostView, vc)
                        }
                    }
                    mBinding.lineMoreDesView.setLinkClickListener {
                        clickListener?.invoke(true, item, ClickAction.MORE_SETTING)
                    }
                }
            } else {
                mBinding.lineMoreDesView.visibility = View.GONE
                mBinding.switchLineMoreDesView.visibility = View.VISIBLE
                // canUpdate only enables or disables the switch button; the row's other click
                // listeners are still set.
                mBinding.switchLineMoreDesView.setSwitchButtonEnable(item.canUpdate)
                mBinding.switchLineMoreDesView.setLinkTextVisibility(item.showMoreSetting())
                mBinding.switchLineMoreDesView.setChecked(item.status)
                mBinding.switchLineMoreDesView.setTitle(item.title)
                mBinding.switchLineMoreDesView.setExtraClickListener {
                    clickListener?.invoke(mBinding.switchLineMoreDesView.isChecked(), item, ClickAction.SWITCH)
                }
                // desc is wrapped in a SpannableString because setDescription takes that type.
                mBinding.switchLineMoreDesView.setDescription(SpannableString(item.desc))

                NGSwitchLineView.setLowVersionText(mBinding.switchLineMoreDesView, isLowVersion)
                NGSwitchLineView.setLowVersionTagClick(mBinding.switchLineMoreDesView) {
                    if (vc != null) {
                        VersionManager.instance.openVersionUrl(hostView, vc)
                    }
                }
                // Logs the click, then acts only if permissionCode is 0 or granted. businessCode 4
                // while checked reports SWITCH with false. Codes 24 and 25 report MORE_SETTING.
                // Every other case, including code 4 while unchecked, navigates to moreSettingUrl.
                // Without permission only the statistic is logged.
                mBinding.switchLineMoreDesView.setLinkClickListener {
                    Statistics2.logModuleClick(item.moreSettingBidMc, getPageCid())
                    if (item.permissionCode == 0 || PermissionManager.getInstance().hasPermission(item.permissionCode)) {
                        if (item.businessCode == 4 && mBinding.switchLineMoreDesView.isChecked()) {
                            clickListener?.invoke(!mBinding.switchLineMoreDesView.isChecked(), item, ClickAction.SWITCH)
                        } else if (item.businessCode != 24
                                && item.businessCode != 25)
                        {
                            RouterNavigator.navigate(hostView, item.moreSettingUrl);
                        } else {
                            clickListener?.invoke(!mBinding.switchLineMoreDesView.isChecked(), item, ClickAction.MORE_SETTING)
                        }
                    }
                }
                // Duplicates the link-click logic above, so a change to either must be made in
                // both.
                mBinding.switchLineMoreDesView.setMOnLineClickListener {
                    Statistics2.logModuleClick(item.moreSettingBidMc, getPageCid())
                    if (item.permissionCode == 0 || PermissionManager.getInstance().hasPermission(item.permissionCode)) {
                        if (item.businessCode == 4 && mBinding.switchLineMoreDesView.isChecked()) {
                            clickListener?.invoke(!mBinding.switchLineMoreDesView.isChecked(), item, ClickAction.SWITCH)
                        } else if (item.businessCode != 24
                                && item.businessCode != 25)
                        {
                            RouterNavigator.navigate(hostView, item.moreSettingUrl);
                        } else {
                            clickListener?.invoke(!mBinding.switchLineMoreDesView.isChecked(), item, ClickAction.MORE_SETTING)
                        }
                    }
                }
                // Logged on every bind, so a recycled row logs the view again each time it is
                // rebound.
                if (item.showMoreSetting()) {
                    Statistics2.logModuleView(item.moreSettingBidMv, getPageCid())
                }

                if (item.showQuestionMark()) {
                    // Passes the negated checked state with QUESTION_MARK; the listener is only
                    // set when showQuestionMark is true.
                    mBinding.switchLineMoreDesView.setQuestionMarkListener {
                        clickListener?.invoke(!mBinding.switchLineMoreDesView.isChecked(), item, ClickAction.QUESTION_MARK)
                    }
                }
            }
        }
    }

    /**
     * 用来区分点击事件
     */
    enum class ClickAction(private val code: Int) {
        MORE_SETTING(1),  // 更多设置
        SWITCH(2),        // 切换开关
        QUESTION_MARK(3)  // 问号图标
    }
}
