package com.sankuai.ngboss.mainfeature.setting.view

import android.arch.lifecycle.ViewModelProviders
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.sankuai.ngboss.R
import com.sankuai.ngboss.baselibrary.ui.fragment.BaseTitleFragment
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel

/**
 * Opened after the hang-bill (on account) switch is turned on: tells the user where the
 * on-account units are set up before the switch can be used.
 */
class SettingGuidePage : BaseTitleFragment<BaseViewModel>() {

    override fun obtainViewModel(): BaseViewModel {
        return ViewModelProviders.of(this).get(BaseViewModel::class.java)
    }

    override fun onInitContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        setTitle(getString(R.string.ng_setting_guide_title))
        val view = inflater.inflate(R.layout.ng_setting_guide_page, container, false)
        view.findViewById<TextView>(R.id.ng_setting_guide_text).setText(R.string.ng_setting_guide_text)
        return view
    }
}
