/* Stand-in for the IM UI's default message area settings: the default look and no custom view types. */
package com.sankuai.xm.imui.session.view.adapter.impl;

import com.sankuai.xm.imui.session.view.adapter.ICommonAdapter;
import com.sankuai.xm.imui.session.view.adapter.IExtraAdapter;
import com.sankuai.xm.imui.session.view.adapter.IMsgViewAdapter;

public class MsgViewAdapter implements IMsgViewAdapter {

    @Override
    public ICommonAdapter getCommonAdapter() {
        return new CommonAdapter();
    }

    @Override
    public IExtraAdapter<?> getExtraAdapter(int msgViewType) {
        return null;
    }
}
