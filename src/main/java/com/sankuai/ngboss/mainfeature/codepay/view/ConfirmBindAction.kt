package com.sankuai.ngboss.mainfeature.codepay.view

import com.sankuai.ngboss.mainfeature.knb.WebNavigator

/**
 * The confirm of the open-account dialog: binding needs a payment account, so it closes the dialog
 * and opens the account-opening page.
 */
class ConfirmBindAction(private val dialog: CodePayConfirmDialog, private val fragment: CodePayFragment) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
        fragment.activity?.let { WebNavigator.openPage(it, OPEN_ACCOUNT_URL) }
    }

    companion object {
        const val OPEN_ACCOUNT_URL = "/mobileAcountInput.html"
    }
}
