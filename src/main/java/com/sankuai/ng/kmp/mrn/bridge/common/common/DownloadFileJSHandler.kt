/*
 * Handles the paas.downloadFile JS bridge call by downloading a URL with Android's DownloadManager
 * and answering the JS caller. exec parses the JSON args into Params, checks the URL and host, and
 * obtains the Storage.write permission before it calls downLoad. downLoad builds and enqueues the
 * request, then registers a DownLoadBroadcastReceiver for that download id. The receiver reports
 * the outcome through a DownloadListener, which calls back to JS and unregisters the receiver. A
 * coroutine started at the same time cancels the download if it is still pending or paused after
 * ten seconds.
 */
package com.sankuai.ng.kmp.mrn.bridge.common.common

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.database.Cursor
import android.net.Uri
import android.os.Environment
import com.dianping.titans.js.jshandler.BaseJsHandler
import com.google.gson.Gson
import com.meituan.android.privacy.interfaces.Privacy
import com.sankuai.ng.common.upload.holder.LogHolder
import com.sankuai.ng.kmp.mrn.bridge.common.common.downlaodFile.Params
import com.sankuai.ng.kmp.mrn.bridge.common.common.downlaodFile.Result
import java.io.File
import java.util.UUID
import kotlin.properties.Delegates
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DownloadFileJSHandler : BaseJsHandler() {

    companion object {
        /**
         * TAG labels the log lines; name is the same text and is what getSignature returns.
         */
        const val TAG = "paas.downloadFile"
        const val name = "paas.downloadFile"
    }

    /**
     * Each early return below sends exactly one error callback and starts no download.
     */
    override fun exec() {
        LogHolder.log(TAG, "args: ${mJsBean.args}")
        // A JSON parse exception is sent back to JS as its toString text.
        val params = try {
            Gson().fromJson(mJsBean.args, Params::class.java)
        } catch (e: Exception) {
            jsCallbackErrorMsg(e.toString())
            return
        }
        // A missing or blank URL is rejected before the host is checked.
        if (params.url.isNullOrBlank()) {
            jsCallbackErrorMsg("url为空")
            return
        }
        // The host checks use error code 5, unlike the message-only errors above.
        if (jsHost() == null) {
            jsCallbackError(5, "no host")
            return
        }
        if (jsHost().context == null) {
            jsCallbackError(5, "no context")
            return
        }
        // A checkPermission result above 0 means granted; a null guard counts as 0 and takes the
        // request branch.
        val permissionGuard = Privacy.createPermissionGuard()
        if ((permissionGuard?.checkPermission(
                mJsHost.context,
                "Storage.write",
                sceneToken
            ) ?: 0) > 0
        ) {
            downLoad(params)
        } else {
            // The request callback starts the download on a result above 0 and otherwise sends a
            // denial message.
            Privacy.createPermissionGuard()
                ?.requestPermission(
                    mJsHost.activity,
                    "Storage.write",
                    sceneToken
                ) { _, result ->
                    if (result > 0) {
                        downLoad(params)
                    } else {
                        jsCallbackErrorMsg("请求存储写权限被拒绝")
                    }
                }
        }
    }

    /**
     * Outcome of one finished download, reported by the receiver; onSuccess gets the local file's
     * Uri.
     */
    interface DownloadListener {
        fun onSuccess(uri: Uri)
        fun onFailure()
    }

    /**
     * Keeps its own context for the DownloadManager lookup and knows which download id it waits
     * for.
     */
    class DownLoadBroadcastReceiver(
        private val context: Context,
        private val downloadId: Long,
        private val downloadListener: DownloadListener,
    ) :
        BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val downloadManager =
                this.context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            // 只处理本次下载任务的完成广播
            if (DownloadManager.ACTION_DOWNLOAD_COMPLETE == intent.action &&
                intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L) == downloadId
            ) {
                // Reads this id's row: STATUS_SUCCESSFUL passes COLUMN_LOCAL_URI on, and any other
                // status reports failure. If no row exists, neither listener method is called.
                val query = DownloadManager.Query()
                query.setFilterById(downloadId)
                val cursor: Cursor = downloadManager.query(query)
                if (cursor.moveToFirst()) {
                    if (DownloadManager.STATUS_SUCCESSFUL == cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))) {
                        val localUri: String? =
                            cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI))
                        val uri: Uri = Uri.parse(localUri)
                        downloadListener.onSuccess(uri)
                    } else {
                        downloadListener.onFailure()
                    }
                }
                cursor.close()
            }
        }
    }

    /**
     * Chooses the destination and display name, configures the request, enqueues it, then sets up
     * completion and timeout handling.
     */
    private fun downLoad(params: Params) {
        var downloadFilePath: Uri? = null
        var downloadFileName: String? = null
        val uri = Uri.parse(params.url)

        // An explicit filePath fixes both destination and name, e.g. /sdcard/a/b.pdf gives the
        // name b.pdf.
        params.filePath?.let {
            downloadFilePath = Uri.fromFile(File(it))
            downloadFileName = downloadFilePath?.lastPathSegment
        }

        if (downloadFilePath == null) {
            downloadFileName = params.fileName ?: uri.lastPathSegment
                ?: UUID.randomUUID().toString()
        }

        // The name is normalized on both paths before it is used as the title and public-dir file
        // name.
        downloadFileName =
            com.sankuai.ng.baselibrary.utils.FileNameUtils.normalize(downloadFileName)

        val request = DownloadManager.Request(uri)
            // 设置允许使用的网络类型，这里是移动网络和wifi都可以
            .setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE or DownloadManager.Request.NETWORK_WIFI)
            // 下载显示的标题
            .setTitle(downloadFileName)

        // Only the exact string "image" selects the image path.
        val isImage = params.fileType == "image"

        // 非图片类型文件在下载完成后仍显示通知
        if (!isImage) {
            /**
             * 设置在通知栏是否显示下载通知(下载进度), 可选值包括:
             * VISIBILITY_VISIBLE:                   下载过程中可见, 下载完后自动消失 (默认)
             * VISIBILITY_VISIBLE_NOTIFY_COMPLETED:  下载过程中和下载完成后均可见
             * VISIBILITY_HIDDEN:                    始终不显示通知
             */
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        }

        // Each header entry becomes one request header; a null or empty map adds none.
        if (!params.header.isNullOrEmpty()) {
            params.header.forEach {
                request.addRequestHeader(it.key, it.value)
            }
        }

        // Without filePath the file goes to the public Pictures or Downloads folder under the
        // normalized name; with filePath the explicit Uri is used instead.
        if (downloadFilePath == null) {
            if (isImage) {
                // 同时下载下来的文件也可以被系统的 Gallery 扫描到并查看
                request.setDestinationInExternalPublicDir(
                    Environment.DIRECTORY_PICTURES,
                    downloadFileName
                )
                LogHolder.log(TAG, "download file to ${Environment.DIRECTORY_PICTURES}/$downloadFileName")
            } else {
                // 同时下载下来的文件也可以被系统的 Downloads 应用扫描到并管理
                request.setDestinationInExternalPublicDir(
                    Environment.DIRECTORY_DOWNLOADS,
                    downloadFileName
                )
                LogHolder.log(TAG, "download file to ${Environment.DIRECTORY_DOWNLOADS}/$downloadFileName")
            }
        } else {
            request.setDestinationUri(downloadFilePath)
            LogHolder.log(TAG, "download file to $downloadFilePath")

        }

        // 允许被扫描
        request.allowScanningByMediaScanner()

        val downloadManager =
            mJsHost.context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        // The returned id ties the receiver and the timeout check to this single download.
        val downloadId = downloadManager.enqueue(request)
        LogHolder.log(TAG, "开始下载")
        // Declared before the listener so that its callbacks can unregister the receiver that is
        // built from that same listener; it is assigned before registration, so it is set before
        // any callback can read it.
        var receiver: DownLoadBroadcastReceiver by Delegates.notNull()
        val downloadListener = object : DownloadListener {
            override fun onSuccess(uri: Uri) {
                // Prefers the absolute path of the file resolved from the Uri and falls back to
                // the Uri's path when none is found.
                val result = Result()
                val file = com.sankuai.ngboss.baselibrary.utils.UriUtils.getFileFromUri(uri)
                if (file?.absolutePath.isNullOrBlank()) {
                    result.filePath = uri.path
                } else {
                    result.filePath = file!!.absolutePath
                }
                LogHolder.log(TAG, "下载成功： ${Gson().toJson(result)}")
                // The Result JSON is wrapped under a data key, e.g. {"data":{...}}.
                val resultInfo = "{\"data\":%s}".format(Gson().toJson(result))
                jsCallback(resultInfo)
                mJsHost.context.unregisterReceiver(receiver)
            }

            override fun onFailure() {
                LogHolder.log(TAG, "下载失败")

                jsCallbackErrorMsg("下载失败")
                mJsHost.context.unregisterReceiver(receiver)
            }
        }

        // Registers for every ACTION_DOWNLOAD_COMPLETE broadcast; the receiver itself filters for
        // this download's id.
        receiver = DownLoadBroadcastReceiver(mJsHost.context, downloadId, downloadListener)
        mJsHost.context.registerReceiver(receiver, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE))

        // 10秒后下载仍处于等待或暂停状态则视为超时
        GlobalScope.launch(Dispatchers.Unconfined) {
            // Waits 10 000 ms. With Dispatchers.Unconfined the coroutine starts on the caller's
            // thread and resumes on the thread where delay resumes.
            delay(10 * 1000)
            val query = downloadManager.query(DownloadManager.Query().setFilterById(downloadId))
            query.use {
                // Only a row still pending or paused is treated as a timeout: it is removed and JS
                // gets an error. Running, successful and failed downloads are left to the
                // receiver.
                if (it.moveToNext()) {
                    val status = it.getInt(it.getColumnIndex(DownloadManager.COLUMN_STATUS))
                    when (status) {
                        // 等待中、已暂停
                        DownloadManager.STATUS_PENDING, DownloadManager.STATUS_PAUSED -> {
                            downloadManager.remove(downloadId)
                            LogHolder.log(TAG, "下载超时")

                            jsCallbackErrorMsg("下载超时")
                            mJsHost.context.unregisterReceiver(receiver)
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the bridge name that this handler answers to.
     */
    override fun getSignature(): String {
        return name
    }
}
