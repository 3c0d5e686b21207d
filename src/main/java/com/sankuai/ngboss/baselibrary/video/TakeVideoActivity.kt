/*
 * Runs a one-shot video recording screen and feeds its outcome into VideoUploader's pending
 * emitter. On creation it asks the picker base class for camera and storage-write permission. When
 * granted, it launches a system camera app for a short clip; when denied, it shows the permission
 * dialog and sends an error to the emitter once that dialog closes. A capture result gives the
 * emitter at most one Uri followed by completion, and a cancel, a back press or a missing camera
 * app gives completion alone.
 */
package com.sankuai.ngboss.baselibrary.video

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import com.meituan.android.privacy.aop.ActivityAop
import com.meituan.sankuai.ImagePicker.views.PermissionCheckActivity
import com.sankuai.ngboss.baselibrary.log.ELog
import com.sankuai.ngboss.baselibrary.utils.NgPermissionUtils
import com.sankuai.ngboss.baselibrary.utils.PermissionGroup

/**
 * 视频录制Activity
 */

class TakeVideoActivity : PermissionCheckActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing token extra falls back to an empty string, not null.
        val sceneToken = intent?.getStringExtra(PICKER_VIDEO_SCENE_TOKEN) ?: ""
        // The camera group's title serves as the permission tip and later as the error message
        // sent to the emitter.
        val cameraPermissionTip = PermissionGroup.CAMERA.title
        checkPermission(cameraPermissionTip, sceneToken,
            arrayOf("Camera", "Storage.write"),
            object : PermissionCheckActivity.PermissionAction {
                override fun onGranted() {
                    startVideoCapture()
                }
                override fun onDenied(retCode: Int) {
                    // Only "Camera" drives the dialog text even though storage was also requested.
                    // The trailing lambda is the dismiss listener, so the -2 toast path reaches
                    // onCameraDialogDismiss immediately.
                    NgPermissionUtils.showPermissionDialog(this@TakeVideoActivity, "Camera", retCode) {
                        onCameraDialogDismiss(
                            cameraPermissionTip,
                            this@TakeVideoActivity,
                            it
                        )
                    }
                }
            }, "android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE")
    }

    fun startVideoCapture() {
        val takeVideoIntent : Intent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
        // EXTRA_DURATION_LIMIT is in seconds, so recording is capped at 20 seconds.
        takeVideoIntent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 20)
        // If no installed app handles the capture intent, the emitter completes with no value so
        // the upload chain ends instead of waiting, and the screen closes.
        if(takeVideoIntent.resolveActivity(packageManager) != null) {
            startActivityForResult(takeVideoIntent, REQUEST_TAKE_VIDEO)
        } else {
            VideoUploader.getPendingEmitter()?.onComplete()
            finish()
        }
    }

    private fun onCameraDialogDismiss(
        title: String,
        activity: TakeVideoActivity,
        dialog: DialogInterface?,
    ) {
        // An error carrying the title reaches the recordAndUpload subscriber, and its loading
        // dialog is dismissed.
        VideoUploader.getPendingEmitter()?.onError(Exception(title))
        activity.finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        ActivityAop.before()
        val pendingEmitter = VideoUploader.getPendingEmitter()
        if (requestCode == REQUEST_TAKE_VIDEO) {
            // A cancel or empty data completes with no value. A result whose Uri is null also
            // completes without onNext.
            if (resultCode == RESULT_OK && data != null) {
                ELog.info(TAG, "method=【onActivityResult】，data=${data.data}")
                val videoUri = data.data
                if(videoUri != null) {
                    pendingEmitter?.onNext(videoUri)
                }
                pendingEmitter?.onComplete()
            } else {
                pendingEmitter?.onComplete()
            }
        } else {
            pendingEmitter?.onComplete()
        }
        // The activity finishes only after the emitter has been signalled in every branch.
        finish()
        ActivityAop.after()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Completing after the default back handling ends a pending recording with no video.
        VideoUploader.getPendingEmitter()?.onComplete()
    }

    companion object {
        const val PICKER_VIDEO_SCENE_TOKEN = "video_scene_token"
    }

}

private const val TAG = "TakeVideoActivity"
private const val REQUEST_TAKE_VIDEO = 100
