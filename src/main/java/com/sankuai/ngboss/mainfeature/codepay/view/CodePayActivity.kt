package com.sankuai.ngboss.mainfeature.codepay.view

import android.content.Intent
import android.os.Bundle
import com.sankuai.ngboss.mainfeature.base.BaseServiceFloatActivity

/**
 * Route /codePay: binding payment code plates. The scanner's result comes back to this activity
 * and is handed to the page.
 */
class CodePayActivity : BaseServiceFloatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startPage(CodePayFragment::class.java, null)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        supportFragmentManager.findFragmentById(android.R.id.content)?.onActivityResult(requestCode, resultCode, data)
    }
}
