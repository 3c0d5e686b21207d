/*
 * Feeds an ExpandableListView of account book entries. Each group is an AccountBookHomeCategory
 * shown as a header row, and each child is one BookDetailTO from that category's details.
 * setCategories replaces the whole list and triggers a refresh. The list then calls getGroupView
 * and getChildView, which inflate or reuse a row, pick its shadows and dividers from its position,
 * and pass the data to an inner view holder. Both holders read the adapter's loanType at bind
 * time, so it decides the header labels, amount text, colors and description of every row.
 */
package com.sankuai.ngboss.mainfeature.accountbook.view

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import com.bumptech.glide.Glide
import com.sankuai.ngboss.R
import com.sankuai.ngboss.databinding.AccountBookHomeHeaderBinding
import com.sankuai.ngboss.databinding.AccountBookHomeItemBinding
import com.sankuai.ngboss.mainfeature.accountbook.model.BookDetailTO
import com.sankuai.ngboss.mainfeature.accountbook.model.formatCategoryRuleName
import com.sankuai.ngboss.mainfeature.accountbook.model.getCategoryUrl
import com.sankuai.ngboss.mainfeature.accountbook.model.isIncomeDirection
import com.sankuai.ngboss.mainfeature.accountbook.model.isPlainBookkeeping
import com.sankuai.ngboss.mainfeature.accountbook.model.isRefund
import com.sankuai.ngboss.mainfeature.accountbook.model.isShared
import com.sankuai.ngboss.mainfeature.accountbook.viewmodel.AccountBookHomeViewModel

class AccountBookHomeExpandListAdapter(loanType: Int) : BaseExpandableListAdapter() {

    /**
     * The adapter owns this list. setCategories copies into it, so later changes to the caller's
     * list are not seen until the next call.
     */
    private val categories = mutableListOf<AccountBookHomeCategory>()
    /**
     * Both holders compare this with AccountBookType.spendType() and loanType() on every bind, so
     * a change affects only rows bound afterwards.
     */
    var loanType = 0
    init {
        this.loanType = loanType
    }
    

    /**
     * It clears before adding, so an empty list empties the view. notifyDataSetChanged makes the
     * list rebind its visible rows.
     */
    fun setCategories(categories: List<AccountBookHomeCategory>) {
        this.categories.clear()
        this.categories.addAll(categories)
        notifyDataSetChanged()
    }

    override fun hasStableIds(): Boolean {
        return true
    }

    override fun getGroup(groupPosition: Int): Any {
        return categories[groupPosition]
    }

    /**
     * The id is the position itself, and hasStableIds reports true. Group N keeps id N across
     * refreshes, whatever category it holds.
     */
    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    override fun getChild(groupPosition: Int, childPosition: Int): Any {
        return categories[groupPosition].details[childPosition]
    }


    /**
     * Child ids are positions within the group, so the first child of every group has id 0.
     */
    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return childPosition.toLong()
    }

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup): View {
        var convertView = convertView
        val holder: GroupHeadViewHolder
        // With no recycled row, the header layout is inflated and its holder is stored in the view
        // tag, so reuse skips the binding lookup.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.context).inflate(R.layout.ng_account_book_home_header, parent, false)
            holder = GroupHeadViewHolder(convertView)
            convertView.tag = holder
        } else {
            // For a reused row, the holder stored at inflation is read back from the tag.
            holder = convertView.tag as GroupHeadViewHolder
        }
        // The header shadow shows only while the group is collapsed.
        ViewFadeUtils.setVisible(holder.binding.shadow, !isExpanded)
        holder.bind(categories[groupPosition], isExpanded)
        holder.itemView.setTag(R.id.ng_account_book_group_position, groupPosition)
        // A child position of -1 marks this view as a group header, since getChildView always
        // writes a position of 0 or more.
        holder.itemView.setTag(R.id.ng_account_book_child_position, -1)
        return holder.itemView
    }

    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup): View {
        var convertView = convertView
        val holder: ItemViewHolder
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.context).inflate(R.layout.ng_account_book_home_item, parent, false)
            holder = ItemViewHolder(convertView)
            convertView.tag = holder
        } else {
            holder = convertView.tag as ItemViewHolder
        }
        // Decoration depends on the row's place. In a group of three, child 0 gets the top shadow
        // and divider, child 1 gets only the divider, and child 2 gets only the bottom divider.
        ViewFadeUtils.setVisible(holder.binding.topShadow, childPosition == 0)
        ViewFadeUtils.setVisible(holder.binding.divider, !isLastChild)
        ViewFadeUtils.setVisible(holder.binding.bottomDivider, isLastChild)
        holder.bind(categories[groupPosition].details[childPosition])
        holder.itemView.setTag(R.id.ng_account_book_group_position, groupPosition)
        holder.itemView.setTag(R.id.ng_account_book_child_position, childPosition)
        return holder.itemView
    }

    override fun getGroupCount(): Int {
        return categories.size
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        // This is the size of the group's details list, which is the number of child rows shown
        // when the group is expanded.
        return categories[groupPosition].details.size
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }

    /**
     * The header holder uses RecyclerView.ViewHolder only to keep itemView next to its binding.
     * Reuse is handled through view tags in getGroupView.
     */
    internal inner class GroupHeadViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {
        val binding: AccountBookHomeHeaderBinding

        init {
            this.binding = AccountBookHomeHeaderBinding.bind(view)
        }

        /**
         * Only the spend and loan book types set the expense and income labels. Any other loanType
         * leaves whatever text the row already had. Name, amount and count texts come from
         * AccountBookGroupUtils, and the container's activated state follows expanded.
         */
        fun bind(accountBookHomeCategoryVO: AccountBookHomeCategory, expanded: Boolean) {
            if (loanType == AccountBookHomeViewModel.AccountBookType.spendType()) {
                binding.expenseLabel.setText("支")
                binding.incomeLabel.setText("收")
            } else if (loanType == AccountBookHomeViewModel.AccountBookType.loanType()) {
                binding.expenseLabel.setText("流出")
                binding.incomeLabel.setText("流入")
            }
            binding.nameText.setText(AccountBookGroupUtils.getGroupName(accountBookHomeCategoryVO))
            binding.amountText.setText(AccountBookGroupUtils.getAmountText(accountBookHomeCategoryVO))
            binding.countText.setText(AccountBookGroupUtils.getCountText(accountBookHomeCategoryVO))
            binding.container.setActivated(expanded)
        }
    }

    /**
     * Holder for a detail row. Each visibility and color it sets is written in both branches, so a
     * reused row does not keep the previous entry's state.
     */
    internal inner class ItemViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {
        val binding: AccountBookHomeItemBinding

        init {
            this.binding = AccountBookHomeItemBinding.bind(view)
        }

        fun bind(bookDetailVO: BookDetailTO) {
            // For the loan book type, the dateText color follows settlementDirection. For every
            // other type, it follows the income direction and the refund flag.
            if (loanType == AccountBookHomeViewModel.AccountBookType.loanType()) {
                applySettlementColor(bookDetailVO)
            } else {
                applyLoanColor(bookDetailVO)
            }
            // The default menu icon shows while the image loads and also stands in when the load
            // fails.
            Glide.with(view.context).load(bookDetailVO.getCategoryUrl()).placeholder(R.drawable.ng_default_menu_icon).error(R.drawable.ng_default_menu_icon).into(binding.accountIcon)
            binding.amountText.setText(bookDetailVO.formatCategoryRuleName())
            // titleText is visible only for refunds, and balanceText only for shared entries.
            if (bookDetailVO.isRefund()) {
                binding.titleText.setVisibility(View.VISIBLE)
            } else {
                binding.titleText.setVisibility(View.GONE)
            }
            if (bookDetailVO.isShared()) {
                binding.balanceText.setVisibility(View.VISIBLE)
            } else {
                binding.balanceText.setVisibility(View.GONE)
            }
            // The loan book type writes the loan amount text into dateText. Other types write the
            // plain amount text.
            if (loanType == AccountBookHomeViewModel.AccountBookType.loanType()) {
                binding.dateText.setText(BookDetailTextFormatter.getLoanAmountText(bookDetailVO))
            } else {
                binding.dateText.setText(BookDetailTextFormatter.getAmountText(bookDetailVO))
            }
            // A non-plain entry in the loan type shows hourAndminute, a space, then the
            // description. Every other entry shows the description and a space. The extra
            // description follows only for plain bookkeeping entries that are not from data;
            // otherwise the text ends with that space.
            if (loanType == AccountBookHomeViewModel.AccountBookType.loanType() && !bookDetailVO.isPlainBookkeeping()) {
                binding.expenseText.setText(bookDetailVO.hourAndminute + " " + BookDetailTextFormatter.getDescription(bookDetailVO))
            } else {
                binding.expenseText.setText(StringBuilder().append(BookDetailTextFormatter.getDescription(bookDetailVO)).append(' ').append(if (bookDetailVO.isPlainBookkeeping() && !bookDetailVO.isFromData()) BookDetailTextFormatter.getExtraDescription(bookDetailVO) else "").toString())
            }
            binding.ngComment.setText(bookDetailVO.remark)
            // The comment view shows only when the remark is non-null and contains a
            // non-whitespace character.
            ViewFadeUtils.setVisible(binding.ngComment, bookDetailVO.remark?.isNotBlank() ?: false)
        } //修改账目文本颜色

        /**
         * Direction 1 uses the brand color. Any other value, such as 0, uses the title color.
         */
        private fun applySettlementColor(bookDetailVO: BookDetailTO) {
            if (bookDetailVO.settlementDirection == 1) {
                binding.dateText.setTextColor(itemView.resources.getColor(R.color.NGBrandColor))
            } else {
                binding.dateText.setTextColor(itemView.resources.getColor(R.color.NGTitleColor))
            }
        }

        /**
         * Income entries use the brand color unless they are refunds. Refunds fall back to the
         * title color, as every non-income entry does.
         */
        private fun applyLoanColor(bookDetailVO: BookDetailTO) {
            if (bookDetailVO.isIncomeDirection() && !bookDetailVO.isRefund()) {
                binding.dateText.setTextColor(itemView.resources.getColor(R.color.NGBrandColor))
            } else {
                binding.dateText.setTextColor(itemView.resources.getColor(R.color.NGTitleColor))
            }
        }
    }
}
