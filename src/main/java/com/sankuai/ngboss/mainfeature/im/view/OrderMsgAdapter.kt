/*
 * Renders order-card messages in the IM session. createView inflates an OrderMsgViewHolder layout.
 * bindView decodes the message bytes as UTF-8 JSON, parses the nested "order" string with Gson
 * into OrderInfo, and fills the holder's trade number, status, recipient and item views. A parse
 * failure is logged and leaves the view as it was, a null order hides the view, and every message
 * reports view type 1.
 */
package com.sankuai.ngboss.mainfeature.im.view

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.google.gson.Gson
import com.sankuai.ngboss.R
import com.sankuai.ngboss.baselibrary.log.ELog
import com.sankuai.ngboss.baselibrary.utils.ResourceUtils
import com.sankuai.ngboss.mainfeature.im.model.enums.OrderStatus
import com.sankuai.ngboss.mainfeature.im.model.to.OrderInfo
import com.sankuai.xm.im.message.bean.GeneralMessage
import com.sankuai.xm.imui.session.entity.UIMessage
import com.sankuai.xm.imui.session.view.adapter.IGeneralMsgAdapter
import java.util.HashSet
import org.json.JSONObject

public class OrderMsgAdapter : IGeneralMsgAdapter {

    companion object {}

    /**
     * 初始化
     *
     * @param context 上下文
     */
    override fun init(context: Context?) {

    }

    /**
     * 释放适配信息
     */
    override fun release() {

    }

    /**
     * 创建ViewHolder
     *
     * @param context    上下文
     * @param entity     消息装饰器
     * @param viewGroup parentView
     * @return 普通消息，窗口创建及加载 View，该类消息应该从“order”字段获取订单信息，用于显示订单。
     */
    override fun createView(context: Context?, entity: UIMessage<GeneralMessage>?, viewGroup: ViewGroup?): View {
        // bindOrder later reads the holder back through view.getTag, so the inflated view must
        // carry this holder as its tag.
        var holder: OrderMsgViewHolder = OrderMsgViewHolder()
        var v = holder.inflate(context, viewGroup)
        return v
    }

    /**
     * 绑定view
     *
     * @param view   createView 中创建的 View
     * @param entity 消息装饰器
     */
    override fun bindView(view: View?, entity: UIMessage<GeneralMessage>?) {
        if (entity != null && entity.rawMsg != null) {
            try {
                val jsonObject = JSONObject(String(entity.rawMsg.data, Charsets.UTF_8))
                // A payload without an "order" key leaves the view untouched.
                if (jsonObject.has("order")) {
                    val orderStr: String = jsonObject.optString("order")
                    // Gson returns null for an empty string, which optString yields when the value
                    // is missing, and bindOrder then hides the view.
                    val orderObject: OrderInfo? = Gson().fromJson(orderStr, OrderInfo::class.java)
                    bindOrder(view, orderObject)
                }

            } catch (e: Exception) {
                ELog.exception("IM_IGeneralMsgAdapter", e)
            }
        }
    }

    /**
     * 绑定订单
     *
     * @param view       当前 view
     * @param orderInfo  订单信息
     */
    private fun bindOrder(view: View?, orderInfo: OrderInfo?) {
        // view must be non-null here, and its tag must be the holder set when the view was
        // created.
        val holder = view!!.getTag() as OrderMsgViewHolder
        if (orderInfo != null) {
            view.visibility = View.VISIBLE
            fillOrderHolder(holder, orderInfo)
        } else {
            view.visibility = View.GONE
        }
    }

    /**
     * 绑定订单信息
     */
    private fun fillOrderHolder(holder: OrderMsgViewHolder, orderInfo: OrderInfo) {
        holder.tradeNoView.text = "流水号：" + orderInfo.getViewTradeNo()
        holder.statusView.text = OrderStatus.getStatusText(orderInfo.getOrderStatus())
        // Done and cancelled orders get the red status colour; all other statuses use the normal
        // text colour.
        if (orderInfo.getOrderStatus() == OrderStatus.WM_DONE.code || orderInfo.getOrderStatus() == OrderStatus.WM_CANCEL.code) {
            holder.statusView.setTextColor(ResourceUtils.getColor(R.color.ng_im_order_status_red))
        } else {
            holder.statusView.setTextColor(ResourceUtils.getColor(R.color.ng_im_session_my_text))
        }

        var finalPhone: String? = null
        // Shows only the last four characters of the phone number, so "123456" gives " (尾号3456)";
        // a value shorter than four characters is shown whole.
        if (orderInfo.getPhoneNo().length < 4) {
            finalPhone = " (尾号" + orderInfo.getPhoneNo() + ")"
        } else {
            finalPhone =
                    " (尾号" + orderInfo.getPhoneNo().subSequence(orderInfo.getPhoneNo().length - 4, orderInfo.getPhoneNo().length) + ")"
        }
        holder.recipientView.text = orderInfo.getRecipientName() + finalPhone
        // Items are joined as name x count separated by commas, so items A with count 2 and B with
        // count 1 give "Ax2,Bx1"; an empty list hides the view.
        if (orderInfo.getItemInfo().isEmpty()) {
            holder.itemsView.visibility = View.GONE
        } else {
            val build = StringBuilder()
            build.append(orderInfo.getItemInfo().get(0).getItemName() + "x" + orderInfo.getItemInfo().get(0).getItemCount())
            val size = orderInfo.getItemInfo().size
            if (size > 1) {
                for (item in orderInfo.getItemInfo().subList(1, size)) {
                    build.append("," + item.getItemName() + "x" + item.getItemCount())
                }
            }
            if (build.length > 0) {
                holder.itemsView.visibility = View.VISIBLE
                holder.itemsView.text = build.toString()
            } else {
                holder.itemsView.visibility = View.GONE
            }
        }
    }

    /**
     * 获取支持的 ViewType 集合
     */
    override fun getViewTypes(): MutableSet<Int> {
        // The single supported view type is 1, which matches getViewType.
        var set = HashSet<Int>()
        set.add(1)
        return set
    }

    /**
     * 获取消息对应 ViewType
     *
     * @param message 原始消息
     */
    override fun getViewType(message: GeneralMessage?): Int {
        // Returns 1 for every message, whatever its content.
        return 1
    }

}
