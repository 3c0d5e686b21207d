/*
 * Asks for camera and storage-write permissions, then opens the system video capture screen and
 * reports the outcome through the emitter from VideoEmitterHolder.getEmitter. Control runs from
 * onCreate through checkPermissions: onGranted leads to launchVideoCapture and
 * startActivityForResult with code 100, and onActivityResult sends the captured Uri through
 * onNext, then onComplete. Denial goes through the handler's dialog, whose callback sends onError
 * and closes the page. A missing capture app or a back press only sends onComplete. The emitter
 * lives outside this activity. Every call on it uses ?., so a null emitter silently drops the
 * result.
 */
package com.sankuai.ng.common.upload.video

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.provider.MediaStore

import com.meituan.android.privacy.aop.AopManager
import com.meituan.sankuai.ImagePicker.views.PermissionCheckActivity
import com.meituan.sankuai.cep.component.nativephotokit.R
import com.sankuai.ng.common.upload.holder.PermissionHandlerProvider

class TakeVideoActivity: PermissionCheckActivity(){

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra or a null intent gives an empty token.
        val sceneToken = intent?.getStringExtra("video_scene_token")?:""
        val permissionTips = getString(R.string.take_video_tips)
        // These labels go to the denial dialog together with the index reported by onDenied.
        val permissions = arrayOf("Camera", "Storage.write")
        checkPermissions(permissionTips, sceneToken, permissions, object : PermissionCheckActivity.PermissionCallback{
            override fun onGranted() {
                launchVideoCapture()
            }

            override fun onDenied(index: Int) {
                PermissionHandlerProvider.getPermissionHandler()?.showPermissionDeniedDialog(this@TakeVideoActivity, permissions, index) { dialog ->
                    // 权限被拒绝时以错误结束，并关闭页面
                    VideoEmitterHolder.getEmitter()?.onError(Exception(permissionTips))
                    finish()
                }
            }

        }, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    fun launchVideoCapture() {
        val videoCaptureIntent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
        // EXTRA_DURATION_LIMIT is in seconds, so captures are capped at 20 seconds unless
        // "max_second_key" says otherwise.
        videoCaptureIntent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, intent.getIntExtra("max_second_key",20))
        // Only a Uri is forwarded as the output location. Any other Parcelable is ignored and the
        // capture app chooses where to save.
        intent.getParcelableExtra<Parcelable>("output_uri")?.let {
            if(it is Uri){
                videoCaptureIntent.putExtra(MediaStore.EXTRA_OUTPUT, it)
            }
        }
        // resolveActivity returns null when no app handles ACTION_VIDEO_CAPTURE. The stream then
        // completes with no item rather than failing.
        videoCaptureIntent.resolveActivity(packageManager)?.let {
            // Request code 100 must match the check in onActivityResult.
            startActivityForResult(videoCaptureIntent, 100)
        } ?: run {
            VideoEmitterHolder.getEmitter()?.onComplete()
            finish()
        }
    }



    override fun finish() {
        super.finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        AopManager.beforeActivityResult()
        val uploadEmitter = VideoEmitterHolder.getEmitter()
        // Cancellation, another request code or a null intent all end with only onComplete.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK && data != null) {
            // If the result intent carries no Uri, nothing is emitted before completion.
            data.data?.let {
                uploadEmitter?.onNext(it)
            }
            uploadEmitter?.onComplete()
        }else{
            uploadEmitter?.onComplete()
        }
        finish()
        AopManager.afterActivityResult()
    }

    /**
     * super finishes the activity; completion is then sent with no item.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        val uploadEmitter = VideoEmitterHolder.getEmitter()
        uploadEmitter?.onComplete()
    }
}
