/*
 * Hosts the code-pay binding screen. Each of the three button handlers logs a click, checks a
 * permission id and asks CodePayViewModel to load the pay code for that button's view id. The
 * fragment observes four LiveData streams: a QR bitmap shown in a reusable dialog, a (button id,
 * flag) pair that drives onOptionClicked, a bound count and toast text. onOptionClicked needs the
 * pair's flag to be true, otherwise it shows a confirm dialog; it then opens the scanner, loads
 * config or opens the email screen depending on the id.
 */
package com.sankuai.ngboss.mainfeature.codepay.view

import android.app.Activity
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sankuai.ngboss.baselibrary.qrcode.CaptureActivity
import com.sankuai.ngboss.baselibrary.qrcode.QRCodeBean
import com.sankuai.ngboss.baselibrary.statistic.Statistics2
import com.sankuai.ngboss.baselibrary.ui.fragment.BaseStateFragment
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel
import com.sankuai.ngboss.baselibrary.utils.NgPermissionUtils
import com.sankuai.ngboss.baselibrary.utils.ToastUtils
import com.sankuai.ngboss.databinding.CodePayBaseBinding
import com.sankuai.ngboss.mainfeature.codepay.viewmodel.CodePayViewModel
import com.sankuai.ngboss.mainfeature.main.permission.PermissionManager

class CodePayFragment : BaseStateFragment<BaseViewModel>() {

    override fun obtainViewModel(): BaseViewModel? {
        return createViewModel()
    }

    private lateinit var mBinding: CodePayBaseBinding
    private var qrCodeDialog: QrCodeDialog? = null

    override fun onInitBusinessView(inflater: LayoutInflater, container: ViewGroup?): View? {
        mBinding = CodePayBaseBinding.inflate(layoutInflater, container, false)
        initBinding()
        observeViewModel()
        return mBinding.root
    }

    private fun initBinding() {
        setTitleBarVisibility(false)
        mBinding.presenter = this
    }

    private fun observeViewModel() {
        val viewModel = getCodePayViewModel()
        // The fragment is the lifecycle owner, so each update is delivered only while it is
        // active.
        viewModel.qrBitmap.observe(this, Observer { bitmap -> showQrDialog(bitmap) })
        viewModel.shareState.observe(this, Observer { result -> handleBindResult(result) })
        viewModel.status.observe(this, Observer { count -> showBoundCount(count) })
        viewModel.toastMessage.observe(this, Observer { message -> showDialogMessage(message) })
        viewModel.loadPayStatus()
    }

    private fun getCodePayViewModel(): CodePayViewModel {
        return getViewModel() as CodePayViewModel
    }

    private fun showQrDialog(bitmap: Bitmap?) {
        if (bitmap == null) {
            return
        }

        // The dialog is created once and reused, and later bitmaps only replace its image. A long
        // press asks for storage-write permission and, if it is granted, saves a snapshot of the
        // pressed view rather than the bitmap that was received.
        if (qrCodeDialog == null) {
            qrCodeDialog = QrCodeDialog(requireContext()).also { dialog ->
                dialog.setLongClickAction { view ->
                    NgPermissionUtils.checkAndRequestPermission(requireActivity(), "Storage.write", "dd-62a23f3e8f17920e",
                            object : NgPermissionUtils.PermissionResultCallback {
                                override fun onResult(granted: Boolean, permissionId: String?, retCode: Int) {
                                    if (granted) {
                                        getCodePayViewModel().saveQrImage(captureView(view))
                                    }
                                }
                            }
                    )
                }
            }
        }

        // QrCodeDialog.show returns early when the dialog is already showing, so repeated
        // emissions don't stack dialogs.
        qrCodeDialog?.let {
            it.setQrBitmap(bitmap)
            it.show()
        }
    }

    private fun handleBindResult(result: Pair<Int, Boolean>?) {
        if (result != null) {
            // The first element is compared against the three button ids in onOptionClicked, while
            // isBindAllowed reads the second element from the LiveData's current value.
            onOptionClicked(result.first)
        }
    }

    private fun showBoundCount(count: Int?) {
        if (count != null) {
            // For example, a count of 3 shows "已绑定(3)". A null count leaves the text and its
            // visibility unchanged.
            mBinding.boundCountText.text = "已绑定($count)"
            mBinding.boundCountText.visibility = View.VISIBLE
        }
    }

    private fun showDialogMessage(message: String?) {
        if (message != null) {
            // Toasts are anchored to the QR dialog, so nothing is shown until that dialog has been
            // created.
            qrCodeDialog?.let { ToastUtils.showMessage(it, message) }
        }
    }


    protected fun createViewModel(): CodePayViewModel {
        return ViewModelProviders.of(this).get(CodePayViewModel::class.java)
    }

    private fun captureView(view: View): Bitmap {
        // Uses the view's current laid-out size, so the view must have a non-zero width and
        // height, or createBitmap throws.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        return bitmap
    }

    fun onScanBindClick() {
        Statistics2.logClick("b_eco_inv7ouo4_mc", getPageCid())
        // A missing permission returns silently, with no message and no request.
        if (!PermissionManager.getInstance().hasPermission(10141)) {
            return
        }
        getCodePayViewModel().loadPayCode(mBinding.firstButton.id)
    }

    private fun openScanner() {
        val qrCodeBean = QRCodeBean().apply {
            isShowAlbum = false
            title = "扫码绑定"
            tips = "请扫描实体二维码进行绑定"
            sceneToken = "dd-810606fd74c35d23"
        }
        // Request code 100 must match the check in onActivityResult, which is how the scanned text
        // gets back to this fragment.
        CaptureActivity.startForResult(requireActivity(), 100, qrCodeBean)
    }

    fun onCodeBindClick() {
        Statistics2.logClick("b_eco_w0dfsfog_mc", getPageCid())
        if (!PermissionManager.getInstance().hasPermission(10142)) {
            return
        }
        getCodePayViewModel().loadPayCode(mBinding.secondButton.id)
    }

    private fun onOptionClicked(id: Int) {
        if (!isBindAllowed()) {
            return
        }

        if (id == mBinding.firstButton.id) {
            // The scanner opens only after camera permission is granted; if it is denied, nothing
            // happens.
            NgPermissionUtils.checkAndRequestPermission(requireActivity(), "Camera", "dd-810606fd74c35d23",
                    object : NgPermissionUtils.PermissionResultCallback {
                        override fun onResult(granted: Boolean, permissionId: String?, retCode: Int) {
                            if (granted) {
                                openScanner()
                            }
                        }
                    })
        } else if (id == mBinding.secondButton.id) {
            getCodePayViewModel().loadConfig()
        } else if (id == mBinding.thirdButton.id) {
            // 跳转发送邮箱页面
            startActivity(Intent(context, SendEmailActivity::class.java))
        }
    }

    fun onEmailBindClick() {
        Statistics2.logClick("b_eco_weoqujpv_mc", getPageCid())

        if (!PermissionManager.getInstance().hasPermission(10143)) {
            return
        }
        getCodePayViewModel().loadPayCode(mBinding.thirdButton.id)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result from request 100 with a non-null "result" extra is forwarded; a
        // cancelled scan or a missing extra does nothing.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK && data != null) {
            val scannedData = data.getStringExtra("result")
            if (scannedData == null) {
                return
            }
            getCodePayViewModel().sendPayLink(scannedData)
        }
    }

    private fun isBindAllowed(): Boolean {
        val viewModel = getCodePayViewModel()
        val state = viewModel.shareState.value
        // A null state and a false flag both block the action. For example, (id, false) shows the
        // confirm dialog and no option runs.
        return if (state?.second != true) {
            showBindingDialog()
            false
        } else {
            true
        }
    }

    private fun showBindingDialog() {
        CodePayConfirmDialog(requireContext()).apply {
            // The confirm action receives both the dialog and this fragment.
            setConfirmAction(ConfirmBindAction(this, this@CodePayFragment))
        }.show()
    }

    override fun getPageCid(): String = "c_eco_wgyjdy8q"

    companion object
}
