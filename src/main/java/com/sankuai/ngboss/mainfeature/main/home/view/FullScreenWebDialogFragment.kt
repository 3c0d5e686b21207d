/*
 * Hosts either an MRN page or an H5 web page inside a full-screen dialog. show stores the url and
 * container type as arguments. onCreate applies the full-screen theme, and onStart stretches the
 * window to match its parent. onViewCreated then reads the arguments back and places the matching
 * child fragment into fragment_container.
 */
package com.sankuai.ngboss.mainfeature.main.home.view

import android.net.Uri
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.support.v4.app.FragmentManager
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sankuai.ngboss.AppResources
import com.sankuai.ngboss.knb.WebFragment
import org.jetbrains.anko.bundleOf

class FullScreenWebDialogFragment : DialogFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, AppResources.StyleRes.Theme_FullScreenDialog)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return LayoutInflater.from(context).inflate(AppResources.LayoutIds.ng_dialog_mrn_full_screen, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (view.parent as? View)?.background = ColorDrawable(0x00ffffff)

        // Without a container type and url there is nothing to show
        val urlPair = arguments?.getString(PARAM_CONTAINER_TYPE)?.let { type ->
            arguments?.getString(PARAM_URL)?.let { type to it }
        } ?: return dismiss()

        // The MRN branch receives only the parsed url under mrn_arg. The H5 WebFragment gets the
        // whole argument bundle, so it sees the url under the url key. Any other container type
        // adds no child fragment.
        val fragment = when (urlPair.first) {
            TYPE_MRN -> com.meituan.android.mrn.container.e().apply {
                arguments = bundleOf(BUNDLE_KEY_MRN to Uri.parse(urlPair.second))
            }
            TYPE_H5 -> WebFragment().apply { arguments = this@FullScreenWebDialogFragment.arguments }
            else -> return
        }
        // Using the child fragment manager ties the page's lifecycle to this dialog. replace swaps
        // out any fragment already in the container.
        childFragmentManager.beginTransaction()
            .replace(AppResources.IdRes.fragment_container, fragment)
            .commit()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object FragmentLauncher {
        /**
         * Exposes the companion object through a plain field that Java callers can reference.
         */
        @JvmField val COMPANION = this
        private const val PARAM_URL = "url"
        private const val PARAM_CONTAINER_TYPE = "container_type"
        private const val TYPE_MRN = "MRN"
        private const val TYPE_H5 = "H5"
        private const val BUNDLE_KEY_MRN = "mrn_arg"
        fun show(fragmentManager: FragmentManager, containerType: String, url: String, tag: String) {
            FullScreenWebDialogFragment().apply {
                arguments = bundleOf(
                    PARAM_URL to url, PARAM_CONTAINER_TYPE to containerType
                )
            }.show(fragmentManager, tag)
        }

    }
}
