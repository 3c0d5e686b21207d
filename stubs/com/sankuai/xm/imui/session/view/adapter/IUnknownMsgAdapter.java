/* Stand-in for the IM UI's adapter of messages of a type the chat page can't show. */
package com.sankuai.xm.imui.session.view.adapter;

import com.sankuai.xm.im.message.bean.UnknownMessage;

public interface IUnknownMsgAdapter extends IExtraAdapter<UnknownMessage> {
}
