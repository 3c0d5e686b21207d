/*
 * Shows the text read from a scan and decides where a scan result goes. handleScanResult takes an
 * activity result and opens content whose host belongs to one of three listed domains in the
 * built-in web page. Any other content starts this fragment, with the text under the "content"
 * argument. onInitBusinessView shows that text in one of two ways: as a link with a browser button
 * when it is an http or https URL, or else as a title that copies itself to the clipboard when
 * tapped. openLink checks the URL again before it sends a VIEW intent.
 */
package com.sankuai.ngboss.mainfeature.main.scan

import android.app.Activity
import android.arch.lifecycle.ViewModelProviders
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.sankuai.ngboss.R
import com.sankuai.ngboss.baselibrary.log.ELog
import com.sankuai.ngboss.baselibrary.ui.activity.BaseActivity
import com.sankuai.ngboss.baselibrary.ui.fragment.BaseStateFragment
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel
import com.sankuai.ngboss.baselibrary.ui.viewmodel.StateViewModel
import com.sankuai.ngboss.baselibrary.utils.ToastUtils
import com.sankuai.ngboss.databinding.ScanResultFragmentBinding
import com.sankuai.ngboss.mainfeature.knb.WebNavigator
import okhttp3.HttpUrl

class ScanResultFragment : BaseStateFragment<BaseViewModel>() {
    lateinit var binding: ScanResultFragmentBinding

    override fun obtainViewModel(): BaseViewModel {
        return stateViewModel
    }

    override fun onInitBusinessView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = ScanResultFragmentBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        val args = arguments

        if (args != null) {
            // Bundle.getString returns the default for a missing key or a stored null, so null
            // scan content arrives here as "". That is not a URL, so it shows as an empty title.
            val content=args.getString("content","")
            val isUrl= isHttpUrl(content)
            binding.urlText.visibility= if(isUrl) View.VISIBLE else View.GONE
            binding.titleText.visibility= if(isUrl) View.GONE else View.VISIBLE
            if(isUrl){
                binding.urlText.text=(content)
            }else{
                binding.titleText.text=(content)
            }
            // The listener below is attached even when the button is hidden, and openLink repeats
            // the URL check on its own.
            binding.browserButton.visibility=if(isUrl)View.VISIBLE else View.GONE
            binding.browserButton.setOnClickListener {
                openLink(content)
            }
            binding.titleText.setOnClickListener {
                val clipboard = context?.getSystemService(android.content.Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("示例应用", content)
                clipboard.setPrimaryClip(clip)
                ToastUtils.showLongToast("已拷贝到剪切板")
            }
        }
        // titleBar comes from the base fragment, and its left icon is swapped for a close icon.
        val leftIv = titleBar.findViewById<ImageView>(R.id.ng_base_titlebar_fragment_left)
        leftIv.setImageResource(R.drawable.ng_ic_close_left_top)
        setTitle("提示")
        return binding.root
    }

    private fun openLink(content:String) {
        try {
            if (isHttpUrl(content)) {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(content))
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            } else {
                showToast("链接无法打开")

            }
        }catch (e: Exception) {
            // Covers cases such as no installed app handling the VIEW intent, which show the same
            // toast as non-URL text.
            ELog.error("ScanResultFragment", e)
            showToast("链接无法打开")
        }
    }

    private fun isHttpUrl(content:String):Boolean {
        return HttpUrl.parse(content)!= null&&(content.startsWith("http://")||content.startsWith("https://"))
    }

    /**
     * Each read asks the provider, which returns the instance scoped to this fragment. The
     * StateViewModel built here only supplies its class.
     */
    protected val stateViewModel: StateViewModel
        get() = ViewModelProviders.of(this).get(StateViewModel().javaClass)

    companion object {
        // 可信域名的链接在内置网页中打开，其余展示扫码内容
        fun handleScanResult(activity: BaseActivity, resultCode: Int, intent: Intent?) {
            // A cancelled result or a missing intent does nothing at all.
            if (resultCode == Activity.RESULT_OK && intent != null) {
                val content = intent.getStringExtra("result")
                if (content != null) {
                    val isInternalUrl =
                        HttpUrl.parse(content)?.let {
                            val host = it.host()
                            // The host must equal a listed domain or end with a dot plus it.
                            // "a.vendor.example" matches, but "othervendor.example" does not.
                            host != null&& (matchesDomain(host, "vendor.example")|| matchesDomain(host, "vendor-group.example")|| matchesDomain(host, "vendor-partner.example"))
                        }?:false
                        if (isInternalUrl) {
                            WebNavigator.launchWebActivity(activity, content)
                            // Returning here keeps the fragment below from opening as well.
                            return
                        }
                }
                val args=Bundle()
                args.putString("content",content)
                activity.startPage(ScanResultFragment::class.java,args)
            }
        }

        private fun matchesDomain(host: String, domain: String): Boolean {
            return host == domain || host.endsWith(".$domain")
        }
    }

}
