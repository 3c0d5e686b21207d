/*
 * Shows one page of chat sessions in the platform's two-line list rows. updateSession replaces
 * every row with the page's chats and records whether the page was full. Binding puts the title on
 * the first line and the unread tag, last message and time on the second. A tap on a row hands its
 * session to the listener set through either setter.
 */
package com.sankuai.ngboss.mainfeature.im.view

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.sankuai.ngboss.baselibrary.utils.DateUtils
import com.sankuai.ngboss.mainfeature.im.model.to.ImSession
import com.sankuai.ngboss.mainfeature.im.model.to.ImSessionTO
import java.text.SimpleDateFormat
import java.util.Locale

/** The chat sessions: title, last message, time and unread count; a tap goes to the listener. */
class ImSessionAdapter(private val context: Context?) : RecyclerView.Adapter<ImSessionAdapter.ViewHolder>() {

    interface ItemClickListener {
        fun onItemClick(session: ImSessionTO)
    }

    /**
     * Kept public for callers to read; sessions is this same list typed as read-only.
     */
    val items = ArrayList<ImSessionTO>()
    val sessions: List<ImSessionTO> get() = items
    private var listener: ItemClickListener? = null
    /** Whether the last page was full, so more sessions may follow. */
    var hasMore = false
        private set

    fun setOnItemClickListener(listener: ItemClickListener?) {
        this.listener = listener
    }

    fun setItemClickListener(listener: ItemClickListener?) = setOnItemClickListener(listener)

    /**
     * Replaces rather than appends, so passing the next page drops the rows shown before it.
     */
    fun updateSession(session: ImSession, pageFull: Boolean) {
        items.clear()
        items.addAll(session.chats)
        hasMore = pageFull
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Falls back to the parent's context when the adapter was made without one.
        return ViewHolder(LayoutInflater.from(context ?: parent.context).inflate(android.R.layout.simple_list_item_2, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val session = items[position]
        // For unreadCount 3 the second line starts with "[3条未读] "; a count of zero or below adds
        // nothing.
        val unread = if (session.unreadCount > 0) "[${session.unreadCount}条未读] " else ""
        holder.titleText.text = session.title ?: ""
        holder.messageText.text = unread + (session.lastMessage ?: "") + "  " +
                DateUtils.millis2String(session.time, SimpleDateFormat("MM-dd HH:mm", Locale.CHINA))
        // The listener is read when the tap happens, so one set after binding still receives taps.
        holder.itemView.setOnClickListener { listener?.onItemClick(session) }
    }

    override fun getItemCount(): Int = items.size

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * text1 and text2 are the two lines of simple_list_item_2.
         */
        val titleText: TextView = view.findViewById(android.R.id.text1)
        val messageText: TextView = view.findViewById(android.R.id.text2)
    }
}
