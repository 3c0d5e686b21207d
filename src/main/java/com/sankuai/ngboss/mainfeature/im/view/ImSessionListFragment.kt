/*
 * Lists IM sessions in a RecyclerView, with an unread-only filter and pages that grow. Its view
 * model is the parent fragment's ImViewModel, so with ImHomeFragment as parent both use one
 * instance. loadSessions sends the requests, and the sessions LiveData returns results to
 * onSessionChanged, which toggles the empty view and feeds the adapter. The fragment passes itself
 * to the IM client's a when the view is built and when it becomes visible, and to b when it is
 * hidden or destroyed. Each call of its own a reloads with the current page size and filter.
 */
package com.sankuai.ngboss.mainfeature.im.view

import android.arch.lifecycle.ViewModelProviders
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sankuai.common.utils.CollectionUtils
import com.sankuai.ng.common.utils.ViewClickUtils
import com.sankuai.ngboss.baselibrary.ui.fragment.BaseStateFragment
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel
import com.sankuai.ngboss.databinding.ImSessionListBinding
import com.sankuai.ngboss.mainfeature.im.manager.ImManager
import com.sankuai.ngboss.mainfeature.im.model.to.ImSession
import com.sankuai.ngboss.mainfeature.im.model.to.ImSessionTO
import com.sankuai.ngboss.mainfeature.im.viewmodel.ImSessionOpener
import com.sankuai.ngboss.mainfeature.im.viewmodel.ImViewModel
import com.sankuai.xm.im.IMClient

class ImSessionListFragment : BaseStateFragment<BaseViewModel>(), IMClient.f {

    companion object {

        @JvmStatic
        fun newInstance(): ImSessionListFragment {
            val fragment = ImSessionListFragment()
            return fragment
        }
    }

    private lateinit var binding: ImSessionListBinding
    private var sessionAdapter: ImSessionAdapter? = null

    //分页相关
    private var pageSize = 20

    /**
     * Null when there is no parent fragment; otherwise the view model comes from the parent's
     * store, not this fragment's.
     */
    protected val obtainParentViewModel: ImViewModel?
        get() {
            return parentFragment?.let {
                ViewModelProviders.of(it).get(ImViewModel::class.java)
            }
        }

    override fun onInitBusinessView(inflater: LayoutInflater, container: ViewGroup?): View? {
        setTitleBarVisibility(false)
        binding = ImSessionListBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        binding.handler = this
        setupRecyclerView()
        subscribeData()
        return binding.root
    }

    private fun setupRecyclerView() {
        sessionAdapter = ImSessionAdapter(context)
        val manager = LinearLayoutManager(context)
        binding.recyclerView.layoutManager = manager
        binding.recyclerView.adapter = sessionAdapter
        sessionAdapter?.setOnItemClickListener(object : ImSessionAdapter.ItemClickListener {
            override fun onItemClick(session: ImSessionTO) {
                if (2 == session.conversationType || 1 == session.conversationType) {
                    //消息类型为1或2，跳聊天会话，其余消息类型toast提示
                    ImSessionOpener.helper.openSession(session, context)
                    // Returning here keeps the toast for every other conversation type.
                    return
                }
                showToast("无法跳转，请在外卖消息列表中查看")
            }
        })
        ViewClickUtils.setClickListener(binding.unreadCheckBox,
                1000L,
                View.OnClickListener { onRefreshClick(it) })

        //监听列表滚动事件，实现分页
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
                // This is the index of the last item, so the load fires when the final row is
                // visible; with 20 items it fires once position 19 is shown.
                val totalItemCount = layoutManager.getItemCount() - 1
                //无加载中的操作，并且滚动到底部，加载下一页
                if (!isLoading && lastVisibleItem == totalItemCount) {
                    if (isPageFull) {
                        // With pageSize 20 and 20 items the page is full, so the next request asks
                        // for 40. With 15 items the page is not full, and 20 is asked for again.
                        pageSize += 20
                    }
                    (viewModel as ImViewModel).loadSessions(pageSize, binding.unreadCheckBox.isChecked)
                }
            }
        })
    }

    private fun onRefreshClick(view: View) {
        // A filter change restarts paging from the first page size.
        pageSize = 20
        (viewModel as ImViewModel).loadSessions(pageSize, binding.unreadCheckBox.isChecked)
    }

    /**
     * 判断一页的数据是否被填满
     */
    private val isPageFull: Boolean
        get() {
            val list = sessionAdapter?.items
            // Full means the adapter holds at least pageSize items, for example 20 items against
            // pageSize 20.
            return pageSize <= list!!.size
        }

    private fun subscribeData() {
        //注册会话回调
        ImManager.getClient().a(this)
        (viewModel as ImViewModel).loadSessions(pageSize, binding.unreadCheckBox.isChecked)
        (viewModel as ImViewModel).sessions.observe(this) { session -> onSessionChanged(session) }
    }

    private fun onSessionChanged(session: ImSession?) {
        // A null session, or one with no chats, shows the empty view; its text depends on the
        // unread filter at that moment.
        if (session == null || CollectionUtils.isEmpty(session.chats)) {
            binding.emptyView.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.GONE

            if (binding.unreadCheckBox.isChecked) {
                binding.emptyText.text = "暂时没有未读消息"
            } else {
                binding.emptyText.text = "暂时没有顾客消息"
            }
        } else {
            binding.emptyView.visibility = View.GONE
            binding.recyclerView.visibility = View.VISIBLE
        }
        //更新session列表
        if (session != null) {
            sessionAdapter?.updateSession(session, isPageFull)
        }
    }

    override fun obtainViewModel(): BaseViewModel? {
        return obtainParentViewModel
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Visibility changes can arrive while the fragment is not attached; then nothing is passed
        // to the client and no load is made.
        if (!isAdded) {
            return
        }
        if (isVisibleToUser) {
            ImManager.getClient().a(this)
            (viewModel as ImViewModel).loadSessions(pageSize, binding.unreadCheckBox.isChecked)
        } else {
            ImManager.getClient().b(this)
        }
    }

    /**
     * Any call here reloads the list with the current page size and filter.
     */
    override fun a(list: List<com.sankuai.xm.im.session.entry.a>) {
        (viewModel as ImViewModel).loadSessions(pageSize, binding.unreadCheckBox.isChecked)
    }

    /**
     * Leaves the list unchanged.
     */
    override fun b(list: List<com.sankuai.xm.im.session.entry.a>) {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * A rebuilt view reuses its root and does not register again, so the listener is removed only
     * when the fragment goes.
     */
    override fun onDestroy() {
        ImManager.getClient().b(this)
        super.onDestroy()
    }
}
