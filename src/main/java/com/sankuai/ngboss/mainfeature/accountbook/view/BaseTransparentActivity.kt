package com.sankuai.ngboss.mainfeature.accountbook.view

import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.sankuai.ngboss.baselibrary.ui.activity.BaseActivity

/**
 * An activity whose pages draw under a transparent status bar; a page that keeps its own title bar
 * pads it by the status bar's height.
 */
open class BaseTransparentActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.statusBarColor = Color.TRANSPARENT
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    }
}
