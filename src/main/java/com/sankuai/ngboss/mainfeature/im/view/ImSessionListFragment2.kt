/*
 * Lists IM sessions from an ImViewModel that belongs to the parent fragment, and shows an empty
 * view when there are no chats. Three triggers call loadSessions with the current pageSize:
 * becoming visible, scrolling to the last row, and the IMClient.f method a. Reaching the end grows
 * pageSize by 20 when the adapter is full, so pageSize is the running total passed to every later
 * load. Visibility changes also add or remove this fragment as an ImManager session listener.
 * Tapping a row hands conversation types 1 and 2 to ImSessionOpener.
 */
package com.sankuai.ngboss.mainfeature.im.view

import android.arch.lifecycle.ViewModelProviders
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sankuai.common.utils.CollectionUtils
import com.sankuai.ngboss.baselibrary.ui.fragment.BaseStateFragment
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel
import com.sankuai.ngboss.databinding.ImFragmentBinding
import com.sankuai.ngboss.mainfeature.im.manager.ImManager
import com.sankuai.ngboss.mainfeature.im.model.to.ImSession
import com.sankuai.ngboss.mainfeature.im.model.to.ImSessionTO
import com.sankuai.ngboss.mainfeature.im.viewmodel.ImSessionOpener
import com.sankuai.ngboss.mainfeature.im.viewmodel.ImViewModel
import com.sankuai.xm.im.IMClient
import com.sankuai.xm.im.session.entry.a
import kotlin.jvm.JvmStatic

class ImSessionListFragment2 : BaseStateFragment<BaseViewModel>(), IMClient.f {

    private lateinit var binding: ImFragmentBinding
    private var adapter: ImSessionAdapter? = null

    private val viewCache = mutableMapOf<Int, View>()
    /**
     * Running total requested from the view model; it starts at 20 and the scroll listener raises
     * it in steps of 20.
     */
    private var pageSize = 20

    override fun obtainViewModel(): BaseViewModel? {
        return parentViewModel
    }

    /**
     * Taken from the parent fragment's ViewModelProviders, so anything else asking that parent for
     * ImViewModel gets this same instance; with no parent it is null.
     */
    protected val parentViewModel: ImViewModel?
        get() {
            parentFragment?.let { parentFragment ->
                return ViewModelProviders.of(parentFragment).get(ImViewModel::class.java)
            }
            return null
        }

    fun setPageSize(pageSize: Int) {
        this.pageSize = pageSize
    }

    private fun canLoadMore(): Boolean {
        return hasMoreData()
    }

    private fun getPageSize(): Int {
        return pageSize
    }

    /**
     * Casts the base viewModel, which obtainViewModel fills from parentViewModel.
     */
    private fun getImViewModel(): ImViewModel {
        return viewModel as ImViewModel
    }

    override fun onInitBusinessView(inflater: LayoutInflater, container: ViewGroup?): View? {
        setTitleBarVisibility(false)
        binding = ImFragmentBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        binding.handler = this
        // The binding must exist before setupList and observeSessions run, since both read views
        // from it.
        setupList()
        observeSessions()
        return binding.root
    }

    private fun setupList() {
        adapter = ImSessionAdapter(context)
        val layoutManager = LinearLayoutManager(context)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter

        adapter?.setItemClickListener(object : ImSessionAdapter.ItemClickListener {
            override fun onItemClick(session: ImSessionTO) {
                when {
                    // Only types 1 and 2 are opened; openSession routes 2 to openThreeChat and
                    // every other type to openSingleChat.
                    session.conversationType == 2 || session.conversationType == 1 -> {
                        // 打开会话
                        ImSessionOpener.helper.openSession(session, context)
                    }
                    else -> {
                        // 其它会话目前不处理
                        showToast("无法跳转，请在外卖消息列表中查看")
                    }
                }
            }
        })

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                // Index of the last row. With an empty list, both this and the last visible
                // position are -1, so the end check below still passes.
                val totalItem = layoutManager.getItemCount() - 1

                if (isLoading()) {
                    // 如果正在加载不进行处理
                    return
                }

                // Example: with 20 rows, the last visible position 19 equals 19. If the adapter
                // holds at least 20 sessions, pageSize becomes 40 and 40 is requested; otherwise
                // 20 is requested again.
                if (lastVisibleItemPosition == totalItem) {
                    // 已到最后一位，尝试加载下一页
                    val canLoadMore = canLoadMore()
                    if (canLoadMore) {
                        setPageSize(getPageSize() + 20)
                    }
                    getImViewModel().loadSessions(getPageSize())
                }
            }
        })
    }

    private fun hasMoreData(): Boolean {
        // True when the adapter holds at least pageSize sessions, that is, when the last load came
        // back full: 20 <= 20 is true, while 20 <= 15 is false.
        return pageSize <= adapter?.sessions?.size!!
    }

    private fun observeSessions() {
        getImViewModel().sessions().observe(this, ::onSessionsChanged)
    }

    private fun onSessionsChanged(imSession: ImSession?) {
        // A null session and an empty chats list both show the empty view.
        if (imSession != null && !CollectionUtils.isEmpty(imSession.chats)) {
            binding.emptyView.visibility = View.GONE
            binding.recyclerView.visibility = View.VISIBLE
        } else {
            binding.emptyView.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.GONE
        }
        imSession?.let {
            // hasMoreData is evaluated before updateSession runs, so it compares pageSize with the
            // sessions the adapter held before this update.
            adapter?.updateSession(imSession, hasMoreData())
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // The hint can arrive before the fragment is attached, when the parent fragment and its
        // view model are not yet reachable.
        if (!isAdded) {
            return
        }
        if (isVisibleToUser) {
            // When visible, it reloads with the current total and starts listening; when hidden,
            // it stops listening so session callbacks no longer reload this list.
            getImViewModel().loadSessions(pageSize)
            ImManager.get().addSessionListener(this)
        } else {
            ImManager.get().removeSessionListener(this)
        }
    }

    override fun b(list: MutableList<a>?) {
        // do nothing
    }

    /**
     * Reloads with the current pageSize, so the list keeps its grown size instead of falling back
     * to 20.
     */
    override fun a(list: MutableList<a>?) {
        getImViewModel().loadSessions(pageSize)
    }

    fun clearViews() {
        viewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }

    /**
     * A rebuilt view reuses its root and does not register again, so the listener is removed only
     * when the fragment goes.
     */
    override fun onDestroy() {
        ImManager.get().removeSessionListener(this)
        super.onDestroy()
    }

    companion object ImSessionListFactory {
        /**
         * Exposed as a static create method for Java callers through the named companion.
         */
        @JvmStatic
        fun create(): ImSessionListFragment2 {
            return ImSessionListFragment2()
        }
    }
}
