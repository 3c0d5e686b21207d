/*
 * Hosts an MRN page inside a list item by making one MrnBundleContainerView, built for the
 * component's url, the child of the holder's container. At creation the view is tagged with its
 * url and with the current merchant number. On rebind the view is kept if neither tag changed.
 * Otherwise it is destroyed, unhooked from any lifecycle owner held in a weak-reference tag, and
 * replaced. The attach and detach hooks, called by LifecycleMultiTypeAdapter, keep at most one
 * scroll listener on the list.
 */
package com.sankuai.ngboss.mainfeature.main.home.view.adapter

import android.arch.lifecycle.LifecycleObserver
import android.arch.lifecycle.LifecycleOwner
import android.content.Context
import android.net.Uri
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sankuai.ngboss.R
import com.sankuai.ngboss.baselibrary.runtime.RuntimeEnv
import com.sankuai.ngboss.baselibrary.utils.UriUtils
import com.sankuai.ngboss.databinding.MrnContainerItemBinding
import com.sankuai.ngboss.mainfeature.main.home.model.to.Component
import com.sankuai.ngboss.mainfeature.mrn.CardNativeErrorView
import com.sankuai.ngboss.mainfeature.mrn.CardNativeLoadingView
import com.sankuai.ngboss.mainfeature.mrn.MrnBundleContainerView
import com.sankuai.ngboss.mainfeature.other.adapter.UrlHelper
import java.lang.ref.WeakReference

/**
 * 用来展示MRN页面的容器
 */
class MrnContainerViewBinder : BaseItemViewBinder<Component, MrnContainerViewBinder.MrnViewHolder>() {
    /**
     * Holds the listener that was added to the attached RecyclerView, so that detach removes
     * exactly what attach added; it is null when nothing is attached.
     */
    private var scrollListener: RecyclerView.OnScrollListener? = null

    companion object {
        private const val TAG = "MrnContainerViewBinder"
    }

    inner class MrnViewHolder(val mBinding: MrnContainerItemBinding) :
        RecyclerView.ViewHolder(mBinding.root)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): MrnViewHolder {
        val binding = MrnContainerItemBinding.inflate(inflater, parent, false)
        val holder = MrnViewHolder(binding)
        Log.i(TAG, "onCreateViewHolder $holder")
        return holder
    }

    override fun onBindViewHolder(holder: MrnViewHolder, item: Component) {
        val container = holder.mBinding.ngHomeMrnContainerItem
        // The view added by an earlier bind of this holder, if there was one, is child 0 of the
        // container.
        val existingView = container.getChildAt(0)
        if (existingView != null) {
            val isMrnView = existingView is MrnBundleContainerView
            if (isMrnView) {
                // Every view created below gets both of these tags, so for views made by this
                // binder the String casts succeed.
                val url = existingView.getTag(R.id.ng_key_mrn_container_associated_uri) as String
                val merchantNo =
                    existingView.getTag(R.id.ng_key_mrn_container_associated_merchant_no) as String
                // Example: if the url is the same but the merchant number has changed since the
                // view was made, this test fails and the page is rebuilt for the new merchant.
                if (TextUtils.equals(url, item.url) && RuntimeEnv.getInstance().getMerchantNo() == merchantNo) {
                    // 没变化, 不需要处理
                    return
                }
            }
            if (isMrnView) {
                val mrnView = existingView as MrnBundleContainerView
                // The old view is destroyed before it is removed, so its page is torn down rather
                // than left running after it is detached.
                mrnView.onDestroy(null)
                // The owner is read from a tag as a weak reference. If the tag is absent or the
                // owner has been collected, no observer is removed.
                val ownerRef =
                    existingView.getTag(R.id.ng_key_mrn_container_associated_lifecycle_owner) as WeakReference<*>?
                if (ownerRef != null) {
                    val owner = ownerRef.get()
                    if (owner is LifecycleOwner) {
                        (owner as LifecycleOwner).getLifecycle().removeObserver(existingView as LifecycleObserver)
                    }
                }
            }
            container.removeView(existingView)
        }
        val containerView = object : MrnBundleContainerView(container.context) {
            override fun getFragmentUri(): Uri {
                // mrn_force=1 is added only to the url that is loaded. The stored tag keeps the
                // raw component url, so the rebind test compares raw urls.
                return Uri.parse(UrlHelper.appendQuery(item.url, "mrn_force=1"))
            }

            override fun createLoadingView(context: Context): View {
                return CardNativeLoadingView(context)
            }

            override fun createErrorView(context: Context): View {
                return CardNativeErrorView(context)
            }
        }
        // The logged url has its params query parameter stripped.
        Log.i(
            TAG, "onBindViewHolder addView $containerView" +
                    ", url = ${UriUtils.removeQueryParameter(Uri.parse(item.url), "params")}" +
                    ", merchant = ${RuntimeEnv.getInstance().getMerchantNo()}"
        )
        containerView.setTag(R.id.ng_key_mrn_container_associated_uri, item.url)
        containerView.setTag(
            R.id.ng_key_mrn_container_associated_merchant_no, RuntimeEnv.getInstance()
                .getMerchantNo()
        )
        container.addView(containerView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    override fun onViewRecycled(holder: MrnViewHolder) {
        super.onViewRecycled(holder)
        Log.i(TAG, "onViewRecycled $holder")
    }

    override fun attachRecyclerView(recyclerView: RecyclerView) {
        super.attachRecyclerView(recyclerView)
        // A listener left from an earlier attach is removed first, so repeated attaches never
        // stack more than one listener.
        if (scrollListener != null) {
            recyclerView.removeOnScrollListener(scrollListener!!)
            scrollListener = null
        }
        scrollListener = EmptyScrollListener()
        recyclerView.addOnScrollListener(scrollListener!!)
    }

    override fun detachRecyclerView(recyclerView: RecyclerView) {
        super.detachRecyclerView(recyclerView)
        if (scrollListener != null) {
            recyclerView.removeOnScrollListener(scrollListener!!)
            scrollListener = null
        }
    }

    /**
     * Both callbacks have empty bodies, so this listener does nothing when the list scrolls.
     */
    private class EmptyScrollListener : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {

        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

        }
    }
}
