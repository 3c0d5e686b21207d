package com.sankuai.ngboss.mainfeature.codepay.view

import android.os.Bundle
import com.sankuai.ngboss.mainfeature.base.BaseServiceFloatActivity

/** Sends the shop's payment QR code to an email address. */
class SendEmailActivity : BaseServiceFloatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startPage(EmailBindFragment::class.java, null)
    }
}
