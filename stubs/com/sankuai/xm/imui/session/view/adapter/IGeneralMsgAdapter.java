/* Stand-in for the IM UI's adapter of general (custom payload) messages: it names the view types it draws and picks one per message. */
package com.sankuai.xm.imui.session.view.adapter;

import com.sankuai.xm.im.message.bean.GeneralMessage;

import java.util.Set;

public interface IGeneralMsgAdapter extends IExtraAdapter<GeneralMessage> {

    Set<Integer> getViewTypes();

    int getViewType(GeneralMessage message);
}
