/*
 * Drives the pay-code screen by asking the setting and code-pay repositories for account status,
 * QR config, bind count, a payment URL and a QR email. Each request gets its own callback object
 * holding this view model, so results come back through its LiveData fields. saveQrImage writes a
 * given bitmap as a JPEG into the app cache, registers it with MediaStore, resolves the stored
 * file path and broadcasts a media scan, then reports the outcome through toastMessage.
 */
package com.sankuai.ngboss.mainfeature.codepay.viewmodel

import android.arch.lifecycle.MutableLiveData
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import com.sankuai.ngboss.baselibrary.log.ELog
import com.sankuai.ngboss.baselibrary.runtime.RuntimeEnv
import com.sankuai.ngboss.baselibrary.ui.viewmodel.StateViewModel
import com.sankuai.ngboss.baselibrary.utils.ApplicationHolder
import com.sankuai.ngboss.baselibrary.utils.FileUtils
import com.sankuai.ngboss.mainfeature.codepay.model.CodePayRepository
import com.sankuai.ngboss.mainfeature.setting.model.SettingRepository
import io.reactivex.Observable
import io.reactivex.Observer
import java.io.File

class CodePayViewModel : StateViewModel() {
    private val codePayRepository = CodePayRepository()

    private val settingRepository = SettingRepository()

    /**二维码 Bitmap*/
    val qrBitmap = MutableLiveData<Bitmap>()

    val status = MutableLiveData<Int>()

    val shareState = MutableLiveData<Pair<Int, Boolean>>()

    val toastMessage = MutableLiveData<String>()

    /**
     * Fetches the account status first, and PayCodeCallback receives this view model and relType
     * along with the result.
     */
    fun loadPayCode(relType: Int) {
        settingRepository.getAccountStatus(PayCodeCallback(this, relType))
    }

    fun loadConfig() {
        codePayRepository.generateQrCode(ConfigCallback(this))
    }

    /**
     * save qr image to gallery
     */
    fun saveQrImage(drawingCache: Bitmap) {
        // Runs the file work on the io scheduler and delivers the outcome on the main thread,
        // where toastMessage.setValue may be called; anything that throws before the try block,
        // such as a failed write or insert, ends in onError and the failure toast.
        Observable.create<Any> { emitter ->
            val filename = System.currentTimeMillis().toString() + ".jpg"
            val fileDir = RuntimeEnv.getInstance().getNgBossCache()
            val file = File(fileDir)
            FileUtils.ensureDirExists(file)
            val saveFile = File(file, filename)
            saveFile.outputStream().use { out ->
                drawingCache.compress(Bitmap.CompressFormat.JPEG, 100, out)
                out.flush()
            }
            val stringUrl = MediaStore.Images.Media.insertImage(ApplicationHolder.getApplication().contentResolver,
                    saveFile.absolutePath, filename, null)
            // Path lookup and scan are best effort: a null path trips the !! and, like any other
            // error here, is only logged, so the save still reports success.
            try {
                val url = Uri.parse(stringUrl)
                val realPath = getRealPathFromUri(url, ApplicationHolder.getApplication())
                val originalFile = File(realPath!!)
                scanMediaFile(originalFile, ApplicationHolder.getApplication())
            } catch (e: Exception) {
                ELog.error("CodePayViewModel", e)
            }
            emitter.onNext(Unit)
            emitter.onComplete()
        }.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(object : Observer<Any> {
                    override fun onSubscribe(d: io.reactivex.disposables.Disposable) {
                    }

                    override fun onNext(t: Any) {
                        toastMessage.setValue("保存成功")
                    }

                    override fun onError(e: Throwable) {
                        toastMessage.setValue("保存失败")
                    }

                    override fun onComplete() {
                    }
                })
    }

    private fun scanMediaFile(originalFile: File, context: Context) {
        val scan = Intent()
        scan.action = Intent.ACTION_MEDIA_SCANNER_SCAN_FILE
        val fileUri = Uri.fromFile(originalFile)
        scan.data = fileUri
        context.sendBroadcast(scan)
    }

    /**
     * Reads the DATA column of the first row for the given content Uri; a null cursor, a missing
     * column or an empty result (getString then throws) all yield null, and the cursor is closed
     * in every case.
     */
    private fun getRealPathFromUri(contentUri: Uri, context: Context): String? {
        val proj = arrayOf(MediaStore.Images.Media.DATA)
        val cursor: Cursor = context.contentResolver.query(contentUri, proj, null, null, null)
                ?: return null
        try {
            val columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
            cursor.moveToFirst()
            return cursor.getString(columnIndex)
        } catch (e: Exception) {
            return null
        } finally {
            cursor.close()
        }
    }

    fun loadPayStatus() {
        codePayRepository.fetchBindCount(PayStatusCallback(this))
    }

    /**
     * send payment url
     */
    fun sendPayLink(url: String) {
        codePayRepository.requestPaymentUrl(url, PayLinkCallback(this))
    }

    /**
     * send payment email
     * @param emailAddress the email address
     */
    fun sendPayEmail(emailAddress: String) {
        codePayRepository.sendQrCodeEmail(emailAddress, PayEmailCallback(this))
    }

    companion object
}
