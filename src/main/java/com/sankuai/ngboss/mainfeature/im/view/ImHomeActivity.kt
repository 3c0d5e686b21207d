/*
 * Opens the chat home as a single page: once the base activity is set up, it starts ImHomeFragment
 * with no arguments.
 */
package com.sankuai.ngboss.mainfeature.im.view

import android.os.Bundle
import com.sankuai.ngboss.mainfeature.base.BaseServiceFloatActivity

/** Route /waimaiIM: the takeaway customer chat. */
class ImHomeActivity : BaseServiceFloatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startPage(ImHomeFragment::class.java, null)
    }
}
