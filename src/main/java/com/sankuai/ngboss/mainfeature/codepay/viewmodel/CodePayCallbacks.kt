package com.sankuai.ngboss.mainfeature.codepay.viewmodel

import android.graphics.Bitmap
import com.sankuai.ngboss.baselibrary.network.ResponseCallback
import com.sankuai.ngboss.mainfeature.setting.model.AccountStatus
import com.sankuai.ngboss.mainfeature.table.tables.model.response.BooleanApiResponse

/**
 * The payment account's state for the button relType asked about: shareState gets (relType,
 * account opened), and the page goes on with that button or offers to open the account.
 */
class PayCodeCallback(private val viewModel: CodePayViewModel, private val relType: Int) : ResponseCallback<AccountStatus>(viewModel) {
    override fun onSuccess(data: AccountStatus?) {
        viewModel.shareState.value = Pair(relType, data?.state == 1)
    }
}

/** The shop's QR code as a bitmap. */
class ConfigCallback(private val viewModel: CodePayViewModel) : ResponseCallback<Bitmap>(viewModel) {
    override fun onSuccess(data: Bitmap?) {
        viewModel.qrBitmap.value = data
    }
}

/** How many code plates are bound. */
class PayStatusCallback(private val viewModel: CodePayViewModel) : ResponseCallback<Int>(viewModel) {
    override fun onSuccess(data: Int?) {
        viewModel.status.value = data ?: 0
    }
}

/** A scanned plate was bound: the count shown is the server's new count. */
class PayLinkCallback(private val viewModel: CodePayViewModel) : ResponseCallback<Int>(viewModel) {
    override fun onSuccess(data: Int?) {
        viewModel.showToast("绑定成功")
        viewModel.loadPayStatus()
    }
}

class PayEmailCallback(private val viewModel: CodePayViewModel) : ResponseCallback<BooleanApiResponse>(viewModel) {
    override fun onSuccess(data: BooleanApiResponse?) {
        viewModel.showToast("发送成功")
        viewModel.close()
    }
}
