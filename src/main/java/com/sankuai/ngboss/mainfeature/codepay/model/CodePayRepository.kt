/*
 * Wraps the code-pay network service: each public method sends one request, unwraps its result
 * through RxTransformer.handleResult, switches to the Android main thread and hands the outcome to
 * the caller's ResponseCallback. The QR request also turns the returned text into a Bitmap with a
 * centred logo before delivery, so callers receive an image rather than a string. No state is kept
 * between calls, and the service is looked up again on every request.
 */
package com.sankuai.ngboss.mainfeature.codepay.model

import android.graphics.Bitmap
import com.sankuai.ng.common.network.NetworkManager
import com.sankuai.ng.common.network.rx.RxTransformer
import com.sankuai.ngboss.AppResources
import com.sankuai.ngboss.baselibrary.network.ResponseCallback
import com.sankuai.ngboss.baselibrary.qrcode.QRCodeBitmapGenerator
import com.sankuai.ngboss.baselibrary.utils.BitmapUtils
import com.sankuai.ngboss.baselibrary.utils.ResourceUtils
import com.sankuai.ngboss.mainfeature.codepay.model.been.QRCodeReq
import com.sankuai.ngboss.mainfeature.table.tables.model.response.BooleanApiResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.Objects

class CodePayRepository {

    // 获取扫码API接口
    private fun getApi(): CodePayApi {
        return NetworkManager.getService(CodePayApi::class.java)
    }

    fun generateQrCode(ngBossCallback: ResponseCallback<Bitmap>) {
        getApi().getQrCodeContent(QRCodeReq())
                .compose(RxTransformer.handleResult<String>())
                .map { text -> encodeQrBitmap(text) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ngBossCallback)
    }

    private fun encodeQrBitmap(text: String): Bitmap {
        val qrCodeBitmap = QRCodeBitmapGenerator.createQRCodeBitmap(text)
        val logoBitmap = ResourceUtils.getBitmap(AppResources.DrawableRes.ng_qr_code_logo)
        // The offsets centre the logo. For example, a 400-pixel code with an 80-pixel logo gives
        // (400 - 80) / 2 = 160 on each axis; with no logo, the offset is half the code size.
        // requireNonNull throws with "二维码为空" if the generator returns null.
        return BitmapUtils.addLogo(Objects.requireNonNull(qrCodeBitmap, "二维码为空"), logoBitmap,
                (qrCodeBitmap.width - (logoBitmap?.width ?: 0)) / 2, (qrCodeBitmap.height - (logoBitmap?.height ?: 0)) / 2,
                255
        )
    }

    fun fetchBindCount(ngBossCallback: ResponseCallback<Int>) {
        getApi().getBindCount(2, 16)
                .compose(RxTransformer.handleResult<Int>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ngBossCallback)
    }

    fun requestPaymentUrl(url: String, ngBossCallback: ResponseCallback<Int>) {
        getApi().bindQrCode(QRCodeReq(null, url))
                .compose(RxTransformer.handleResult<Int>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ngBossCallback)
    }

    fun sendQrCodeEmail(emailAddress: String, ngBossCallback: ResponseCallback<BooleanApiResponse>) {
        getApi().sendQrCodeEmail(QRCodeReq(emailAddress))
                .compose(RxTransformer.handleResult<BooleanApiResponse>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ngBossCallback)
    }
}
