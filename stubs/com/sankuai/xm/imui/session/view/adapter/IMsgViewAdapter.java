/* Stand-in for the IM UI's message area settings: the common look and an adapter per custom view type. */
package com.sankuai.xm.imui.session.view.adapter;

public interface IMsgViewAdapter {

    ICommonAdapter getCommonAdapter();

    IExtraAdapter<?> getExtraAdapter(int msgViewType);
}
