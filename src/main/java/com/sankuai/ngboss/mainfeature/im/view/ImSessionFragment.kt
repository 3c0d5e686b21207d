/*
 * Chat screen for the IM SDK that customises the title bar, message rendering and send panel
 * through the SessionFragment adapter hooks. Callers fill session type, peer name, title and
 * optional order through the setters before the view is created, because onCreateView reads them.
 * That method then refreshes the session, sets the session state, sends the order as the first
 * message and syncs sessions. Message payloads are UTF-8 JSON whose "type" field drives the
 * layout: type 1 gets style 3 and no avatar.
 */
package com.sankuai.ngboss.mainfeature.im.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.gson.Gson
import com.sankuai.ngboss.R
import com.sankuai.ngboss.baselibrary.log.ELog
import com.sankuai.ngboss.baselibrary.utils.ResourceUtils
import com.sankuai.ngboss.mainfeature.im.manager.ImManager
import com.sankuai.ngboss.mainfeature.im.model.to.OrderInfo
import com.sankuai.xm.im.IMClient
import com.sankuai.xm.im.message.bean.GeneralMessage
import com.sankuai.xm.im.utils.MessageUtils
import com.sankuai.xm.imui.IMUIManager
import com.sankuai.xm.imui.SessionCenter
import com.sankuai.xm.imui.common.panel.adapter.DefaultSendPanelAdapter
import com.sankuai.xm.imui.common.panel.adapter.ISendPanelAdapter
import com.sankuai.xm.imui.common.util.MessageFactory
import com.sankuai.xm.imui.common.view.titlebar.DefaultTitleBarAdapter
import com.sankuai.xm.imui.common.view.titlebar.TitleBarAdapter
import com.sankuai.xm.imui.session.SessionFragment
import com.sankuai.xm.imui.session.entity.UIMessage
import com.sankuai.xm.imui.session.view.adapter.ICommonAdapter
import com.sankuai.xm.imui.session.view.adapter.IExtraAdapter
import com.sankuai.xm.imui.session.view.adapter.IMsgViewAdapter
import com.sankuai.xm.imui.session.view.adapter.impl.CommonAdapter
import com.sankuai.xm.imui.session.view.adapter.impl.MsgViewAdapter
import java.nio.charset.Charset
import org.json.JSONObject

/**
 * 即时消息使用的fragment界面,替换IM原sdk中的界面实现
 * Im消息界面,扩展点:
 *  1）   title的实现在{@link #createTitleBarAdapter()} 用户自定义显示
 *  2）消息区typeId和消息体实现在 {@link #createMsgViewAdapter()} ,在MsgViewAdapter中实现自定义消息区
 *  3） 发送区面板在{@link #createSendPanelAdapter()}方法用户自定义,然后在{@link MySendPanelAdapter}中自定义发送区视图界面
 */
open class ImSessionFragment : SessionFragment() {

    /**
     * 1 selects the state call with an empty name; any other value uses peerName.
     */
    private var sessionType : Int =0
    private var orderInfo :OrderInfo? = null
    private var peerName :String?= null
    private var titleText :String?= null
    private var extraInfo:String?= null

    fun setSessionType(sessionType :Int){
        this.sessionType =sessionType
    }

    fun getOrder():OrderInfo?{
        return orderInfo
    }

    fun setOrder(orderInfo:OrderInfo?){
        this.orderInfo =orderInfo
    }

    fun setPeerName(peerName :String?){
        this.peerName = peerName
    }
    fun getTitleText():String?{
        return titleText
    }

    fun setTitleText(titleText :String?){
        this.titleText =titleText
    }

    fun getExtraInfo():String?{
        return extraInfo
    }

    fun setExtraInfo(extraInfo :String?){
        this.extraInfo =extraInfo
    }


    /**
     * These steps run on every view creation, so a recreated view sends the order message again.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = super.onCreateView(inflater, container, savedInstanceState)
        ImManager.getInstance().refreshSession()
        applyInitialTitle()
        sendOrderIfPresent()
        joinSession()
        return root
    }

    /**
     * Both arguments are null, so nothing here observes the sync result.
     */
    private fun joinSession() {
        IMClient.getInstance().syncSessions(null, null)
    }

    private fun applyInitialTitle() {
       // Type 1 passes true with an empty name; every other type passes false with peerName, which
       // may be null.
       when(sessionType){
           1->{
               setSessionState(true, "")
           }
           else -> {
               setSessionState(false, peerName)
           }
       }
    }

    /**
     * 作为第一条消息发送订单信息
     */

    private fun sendOrderIfPresent() {
        // For a null orderInfo the first test compares null with 0L and is false, so the second
        // test is what returns; an order whose id is 0 is not sent either.
        if (orderInfo?.orderId==0L || orderInfo==null){
            return
        }
        sendOrderMessage()
    }

    /**
     * Payload is UTF-8 JSON {"type":1,"order":"<OrderInfo JSON>"}, with the order nested as a
     * string, so OrderMsgAdapter reads it with optString and parses it again with Gson. The
     * addressing fields come from the current session id, so a session must already be current.
     */
    private fun sendOrderMessage(){
        val jsonObject: JSONObject =JSONObject()
        jsonObject.put("type", 1)
        jsonObject.put("order", Gson().toJson(orderInfo))
        val sessionId = SessionCenter.getInstance().getCurrentSessionId()
        val message = MessageFactory
                .createGeneralMessage(jsonObject.toString().toByteArray(Charset.forName("utf-8")))
        message.setChatId(sessionId.getChatId())
        message.setPeerUid(sessionId.getPeerUid())
        message.setToAppId(sessionId.getPeerAppId())
        message.setMsgStatus(9)
        message.setCts(System.currentTimeMillis())
        message.setChannel(1001.toShort())
        message.setCategory(sessionId.getCategory())
        IMUIManager.getInstance().sendMessage(message)
    }

    /**
     * titleText is read only when this adapter is built, so a later setTitleText does not reach an
     * adapter that already exists.
     */
    override fun createTitleBarAdapter(): TitleBarAdapter {
        val defaultTitleBarAdapter = DefaultTitleBarAdapter()
        defaultTitleBarAdapter.setTitle(titleText)
        defaultTitleBarAdapter.setBackIcon(R.drawable.ng_ic_back)
        return defaultTitleBarAdapter
    }

    override fun createMsgViewAdapter(): IMsgViewAdapter {
        return object : MsgViewAdapter() {
            /**
             * Returns a new MyCommonAdapter on every call.
             */
            override fun getCommonAdapter(): ICommonAdapter {
                return MyCommonAdapter()
            }

            override fun getExtraAdapter(msgViewType: Int): IExtraAdapter<*>? {
                return when (msgViewType) {
                    // View type 16 is drawn by OrderMsgAdapter; every other type falls back to
                    // the base adapter.
                    16 -> OrderMsgAdapter()
                    else -> super.getExtraAdapter(msgViewType)
                }
            }
        }
    }

    override fun createSendPanelAdapter(): ISendPanelAdapter {
        return MySendPanelAdapter()
    }

    companion object

    /**
     * 订制发送区域
     */
    inner class MySendPanelAdapter() : DefaultSendPanelAdapter() {
        override fun getLayoutId(context: Context?): Int {
            return R.layout.ng_im_session_send_panel
        }
    }

    /**
     * 订制消息区域
     */
    inner class MyCommonAdapter() : CommonAdapter() {
        override fun getBackgroundResource(message: UIMessage<*>?): Int {
            // Messages sent by the current user get the custom bubble shape; all others keep the
            // default.
            return if (message?.rawMsg?.getFromUid() == IMClient.getInstance().getCurrentUid()) {
                //使用之前创建的drawable资源文件,也可以自定义
                R.drawable.ng_im_session_my_shape
            } else {
                super.getBackgroundResource(message)
            }
        }

        /**
         * Same padding for every message, whoever sent it.
         */
        override fun getPadding(message: UIMessage<*>?): IntArray {
            return intArrayOf(
                    ResourceUtils.getDimenPixelOffset(R.dimen.ng_px24),
                    ResourceUtils.getDimenPixelOffset(R.dimen.ng_px20),
                    ResourceUtils.getDimenPixelOffset(R.dimen.ng_px24),
                    ResourceUtils.getDimenPixelOffset(R.dimen.ng_px20)
            )
        }

        /**
         * Tests the SDK message type of rawMsg, not the JSON "type" field that getMsgType reads.
         */
        override fun getTextColor(message: UIMessage<*>?): Int {
            val rawMsg = message?.rawMsg
            return if (null != rawMsg && rawMsg.getMsgType() == 1) {
                ResourceUtils.getColor(R.color.ng_im_session_my_text)
            } else {
                super.getTextColor(message)
            }
        }

        override fun getTextFontSize(message: UIMessage<*>?): Int {
            return ResourceUtils.getDimenPixelOffset(R.dimen.ng_px28)
        }

        override fun getAvatarVisibility(message: UIMessage<*>?): Int {
            // Hides the avatar for display style 3 or payload type 1; getStyle maps type 1 to
            // style 3, so order messages meet both conditions.
            return if (message?.getDisplayStyle() == 3 || message?.let { getMsgType(it) } == 1)View.GONE else super.getAvatarVisibility(message)
        }


        override fun getDefaultAvatarDrawableResource(message: UIMessage<*>?): Int {
            return R.drawable.ng_im_icon_custom_default
        }


        /**
         * 获取自定义协议中的消息类型，提供自定义布局支持
         */

        private fun getMsgType(msg: UIMessage<*>): Int {
            return try {
                JSONObject(String((msg.rawMsg as GeneralMessage).data, Charsets.UTF_8)).getInt("type")
            } catch (e: Exception) {
                ELog.error("IM_com.sankuai.ngboss.mainfeature.im.view.ImSessionFragment", "getMsgType error ${e}")
                0
            }

        }


        /**
         * 自定义布局
         */
        override fun getStyle(message: UIMessage<*>?): Int {
            return when {
                // A null message gives null here, which is not 1, so it falls through to super.
                message?.let { getMsgType(it) } == 1 -> 3
                else -> {
                    super.getStyle(message)
                }
            }
        }


        override fun getNickNameVisibility(message: UIMessage<*>?): Int {
            // The sender nickname is hidden for public-service categories.
            if (message!=null) {
                if(MessageUtils.isPubService(message.rawMsg.getCategory())){
                    return View.GONE
                }
            }
            return super.getNickNameVisibility(message)
        }

        override fun getMsgStatusVisibility(entity: UIMessage<*>?): Int {
            // The status is shown for every message, replacing the base behaviour.
            return View.VISIBLE
        }

    }


}
