/* Stand-in for the IM UI's wrapper of a chat page's message area settings: the page's own, else the default look. */
package com.sankuai.xm.imui.session.view;

import com.sankuai.xm.imui.session.view.adapter.ICommonAdapter;
import com.sankuai.xm.imui.session.view.adapter.IExtraAdapter;
import com.sankuai.xm.imui.session.view.adapter.IMsgViewAdapter;
import com.sankuai.xm.imui.session.view.adapter.impl.CommonAdapter;

public class MsgViewAdapterDecorator {

    private final IMsgViewAdapter adapter;

    public MsgViewAdapterDecorator(IMsgViewAdapter adapter) {
        this.adapter = adapter;
    }

    public ICommonAdapter getCommonAdapter() {
        ICommonAdapter common = adapter == null ? null : adapter.getCommonAdapter();
        return common == null ? new CommonAdapter() : common;
    }

    public IExtraAdapter getExtraAdapter(int msgViewType) {
        return adapter == null ? null : adapter.getExtraAdapter(msgViewType);
    }
}
