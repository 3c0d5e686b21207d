/*
 * Shows grouped items as one drag-sortable grid and reads the new order back as groups. setData
 * flattens each group into a parent row followed by its children, and a span lookup makes parent
 * rows fill a whole line while children take one cell each. getData walks the adapter's current
 * order, rebuilding group membership from the parent rows and mapping each child back to its
 * original object by name.
 */
package com.sankuai.ngboss.mainfeature.accountbook.view

import android.content.Context
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.helper.ItemTouchHelper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.sankuai.ngboss.baselibrary.utils.CollectionUtils
import com.sankuai.ngboss.baselibrary.utils.StringUtils
import com.sankuai.ngboss.databinding.NgDoubleLayerSortBinding
import com.sankuai.ngboss.mainfeature.accountbook.model.vo.SortChildVO
import com.sankuai.ngboss.mainfeature.accountbook.model.vo.SortGroupVO
import com.sankuai.ngboss.mainfeature.accountbook.model.vo.SortItemVO

/**
 * 二级排序控件
 */
class NgDoubleLayerSortView(ctx: Context, attrs: AttributeSet) : LinearLayout(ctx, attrs) {
    val mBinding: NgDoubleLayerSortBinding

    val mSortDatas: ArrayList<SortItemVO>
    var mDatas: List<SortGroupVO> = ArrayList()

    var mAdapter: SortAdapter
    var mWidthNum = 4
    var mLineNum = 2

    init {
        mSortDatas = ArrayList()
        mAdapter = SortAdapter(ctx)
        mBinding = NgDoubleLayerSortBinding.inflate(LayoutInflater.from(ctx), this, true)

        val helper = ItemTouchHelper(SortDragCallback(mAdapter))
        helper.attachToRecyclerView(mBinding.recyclerView)
        mBinding.recyclerView.adapter = mAdapter
    }

    fun setData(datas: List<SortGroupVO>, lineWidth: Int, lineNum: Int) {
        mDatas = datas
        mSortDatas.clear()
        // For example, group A with children a1 and a2, plus group B with b1, become the list [A,
        // a1, a2, B, b1], with each parent wrapped in a SortParentItem.
        for (group in datas) {
            val parent = SortParentItem(group)
            mSortDatas.add(parent)
            if (!CollectionUtils.isEmpty(group.getChildList())) {
                for (child in group.getChildList()) {
                    // Each child must also be a SortItemVO; otherwise this cast throws.
                    val item = child as SortItemVO
                    mSortDatas.add(item)
                }
            }
        }

        mWidthNum = lineWidth
        mLineNum = lineNum

        val manager = GridLayoutManager(context, mWidthNum)
        manager.setSpanSizeLookup(GridSpanSizeLookup(mWidthNum, mLineNum, mSortDatas))
        mBinding.recyclerView.layoutManager = manager
        mAdapter.setItems(mSortDatas)
    }

    fun getData(): List<SortGroupVO> {
        val list = ArrayList<SortGroupVO>()
        val groups:ArrayList<ArrayList<SortChildVO>> = ArrayList()
        // The first item must be a parent row; a child placed before any parent would index groups
        // at -1 and throw.
        for (i in 0 until mAdapter.getItems().size) {
            if ((mAdapter.getItems()[i] as SortItemVO).isParent) {
                groups.add(ArrayList())
            } else {
                // Each child belongs to the group of the nearest parent row above it.
                groups[groups.size - 1].add(findChildByLayerName(mAdapter.getItems()[i] as SortItemVO))
            }
        }
        // Groups are rebuilt by index, one per original group, and the result replaces mDatas, so
        // later name lookups search the new grouping.
        for (i in mDatas.indices) list.add(SortGroupData(groups, i))
        mDatas = list
        return list
    }

    /**
     * Searches every group, not just the child's own, so a child moved into another group still
     * resolves. The first name match wins, and no match yields an EmptySortItem.
     */
    fun findChildByLayerName(dataNgDoubleLayerSortVO: SortItemVO): SortChildVO {
        for (dataNgDoubleLayerSortVO1 in mDatas) {
            for (dataNgDoubleLayerSortVO2 in dataNgDoubleLayerSortVO1.getChildList()) {
                if (StringUtils.contentEquals(dataNgDoubleLayerSortVO2.childName, dataNgDoubleLayerSortVO.layerName)) {
                    return dataNgDoubleLayerSortVO2
                }
            }
        }
        return EmptySortItem()
    }

    class GridSpanSizeLookup(private val widthNum: Int, private val lineNum: Int, private val datas: List<SortItemVO>) : GridLayoutManager.SpanSizeLookup() {

        override fun getSpanSize(i: Int): Int {
            // With widthNum 4, a parent spans all 4 cells on its own line, and 6 children then
            // fill one line of 4 and a second line of 2.
            return if (datas[i].isParent) {
                widthNum
            } else {
                1
            }
        }
    }
}
