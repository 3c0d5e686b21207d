/*
 * Flattens groups, followed by the children of each expanded group, into one adapter list.
 * Expansion is kept as a set of group positions, so it stays with a position rather than with a
 * group if the data moves. locate walks the groups to map a flat position to (group, child), and
 * getItemCount sums the same rows. Each expansion change calls notifyDataSetChanged. The tap
 * handling lives in the inner holder classes, so subclass holders must extend them to get the
 * toggle and the child click.
 */
package com.sankuai.ngboss.ui.recyclerview

import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup

/**
 * A RecyclerView adapter of groups that expand to show their children: a tap on a group row
 * expands or collapses it, a tap on a child row goes to the child click listener with the group
 * and child positions.
 */
abstract class ExpandableAdapter<G : ExpandableAdapter<G, C>.BaseGroupViewHolder, C : ExpandableAdapter<G, C>.BaseChildViewHolder> :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds group positions, not the ids from getGroupId.
     */
    private val expanded = HashSet<Int>()
    /**
     * The listener's Boolean result is ignored.
     */
    private var childClickListener: ((Int, Int) -> Boolean)? = null

    abstract fun getGroupCount(): Int

    abstract fun getChildCount(groupPosition: Int): Int

    abstract fun getGroupId(groupPosition: Int): Int

    abstract fun getChildId(groupPosition: Int, childPosition: Int): Int

    abstract fun createGroupViewHolder(parent: ViewGroup, viewType: Int): G

    abstract fun createChildViewHolder(parent: ViewGroup, viewType: Int): C

    abstract fun bindGroupViewHolder(holder: G, groupPosition: Int, isExpand: Boolean)

    abstract fun bindChildViewHolder(holder: C, groupPosition: Int, childPosition: Int)

    fun setOnChildClickListener(listener: ((Int, Int) -> Boolean)?) {
        childClickListener = listener
    }

    fun isExpanded(groupPosition: Int) = groupPosition in expanded

    /** Expands the group (the others stay as they are). */
    fun setSelectedPosition(groupPosition: Int) {
        // A position outside the groups is ignored, with no refresh.
        if (groupPosition in 0 until getGroupCount()) {
            expanded.add(groupPosition)
            notifyDataSetChanged()
        }
    }

    /** Collapses every group. */
    fun clear() {
        expanded.clear()
        notifyDataSetChanged()
    }

    fun toggleGroup(groupPosition: Int) {
        // remove returns false when the group is not there, so a single call flips it. For
        // example, {2} toggling 2 gives {}, and toggling 3 gives {2, 3}.
        if (!expanded.remove(groupPosition)) {
            expanded.add(groupPosition)
        }
        notifyDataSetChanged()
    }

    /** (group, child) of a flat position; child -1 for the group's own row. */
    private fun locate(position: Int): Pair<Int, Int> {
        // Example: A is expanded with 2 children, B is collapsed, and C follows. The rows are 0=A,
        // 1=A's child 0, 2=A's child 1, 3=B and 4=C. For locate(3): A is passed with flat 1, then
        // A's two children bring flat to 3, so B gives (1, -1).
        var flat = 0
        for (group in 0 until getGroupCount()) {
            if (position == flat) {
                return Pair(group, -1)
            }
            flat++
            if (isExpanded(group)) {
                val children = getChildCount(group)
                if (position < flat + children) {
                    return Pair(group, position - flat)
                }
                flat += children
            }
        }
        // A position past the last row throws.
        throw IndexOutOfBoundsException("position $position")
    }

    override fun getItemCount(): Int {
        var count = 0
        for (group in 0 until getGroupCount()) {
            count += 1 + if (isExpanded(group)) getChildCount(group) else 0
        }
        return count
    }

    /**
     * Walks the groups on each call, so each row's type costs time linear in the group count.
     */
    override fun getItemViewType(position: Int): Int = if (locate(position).second < 0) TYPE_GROUP else TYPE_CHILD

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_GROUP) createGroupViewHolder(parent, viewType) else createChildViewHolder(parent, viewType)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val (group, child) = locate(position)
        if (child < 0) {
            // The group row is told whether it is open so it can show that state.
            bindGroupViewHolder(holder as G, group, isExpanded(group))
        } else {
            bindChildViewHolder(holder as C, group, child)
        }
    }

    /**
     * An inner class, so the listener can reach toggleGroup and locate. NO_POSITION means the
     * holder has no current place, so the tap is dropped.
     */
    open inner class BaseGroupViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        init {
            view.setOnClickListener {
                val position = adapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    toggleGroup(locate(position).first)
                }
            }
        }
    }

    open inner class BaseChildViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        init {
            view.setOnClickListener { onClick(it) }
        }

        /**
         * Open, so a subclass override replaces the listener call unless it calls super.
         */
        open fun onClick(view: View) {
            val position = adapterPosition
            if (position != RecyclerView.NO_POSITION) {
                val (group, child) = locate(position)
                childClickListener?.invoke(group, child)
            }
        }
    }

    companion object {
        const val TYPE_GROUP = 0
        const val TYPE_CHILD = 1
    }
}
