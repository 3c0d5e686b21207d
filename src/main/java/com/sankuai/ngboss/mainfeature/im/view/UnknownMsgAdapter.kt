/*
 * Placeholder renderer for general messages that cannot be displayed. It reports view type 4 for
 * every message and builds a padded TextView with a fixed notice, so bindView has nothing to
 * update and init and release keep no state.
 */
package com.sankuai.ngboss.mainfeature.im.view

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.sankuai.ngboss.R
import com.sankuai.ngboss.baselibrary.utils.ResourceUtils
import com.sankuai.xm.im.message.bean.GeneralMessage
import com.sankuai.xm.imui.session.entity.UIMessage
import com.sankuai.xm.imui.session.view.adapter.IGeneralMsgAdapter
import java.util.HashSet

class UnknownMsgAdapter : IGeneralMsgAdapter {
    override fun getViewTypes(): Set<Int> {
        val set = HashSet<Int>()
        set.add(4)
        return set
    }

    override fun getViewType(message: GeneralMessage?): Int {
        return 4
    }

    /**
     * 初始化
     *
     * @param context 上下文
     */
    override fun init(context: Context?) {

    }

    /**
     * 释放
     */
    override fun release() {

    }

    /**
     * 创建ViewHolder
     *
     * @param context     上下文
     * @param entity      消息内容
     * @param viewGroup   parentView
     * @return 普通消息，窗口创建及加载 View
     */
    override fun createView(context: Context?, entity: UIMessage<GeneralMessage>?, viewGroup: ViewGroup?): View {
        // Builds a new view on each call; the text never depends on entity, so any message gets
        // the same notice.
        val textView = TextView(context)
        val verticalPadding: Int = ResourceUtils.getDimenPixelOffset(R.dimen.ng_px24)
        val horizontalPadding: Int = ResourceUtils.getDimenPixelOffset(R.dimen.ng_px20)
        textView.text = "[系统消息]一条不支持显示的消息，请在外卖商家端查看"
        // setPadding takes left, top, right, bottom, so the ng_px20 value goes to the sides and
        // the ng_px24 value to top and bottom.
        textView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
        textView.setTextColor(ResourceUtils.getColor(R.color.ng_im_session_my_text))
        return textView
    }

    /**
     * 绑定view
     *
     * @param view 在{@link #createView(Context, UIMessage, ViewGroup)}中创建的View
     */
    override fun bindView(view: View?, entity: UIMessage<GeneralMessage>?) {

    }
}
