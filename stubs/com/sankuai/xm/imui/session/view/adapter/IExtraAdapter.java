/* Stand-in for the IM UI's adapter of one message kind: makes and fills the view of its messages. */
package com.sankuai.xm.imui.session.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.xm.im.message.bean.IMMessage;
import com.sankuai.xm.imui.session.entity.UIMessage;

public interface IExtraAdapter<T extends IMMessage> {

    void init(Context context);

    void release();

    View createView(Context context, UIMessage<T> entity, ViewGroup viewGroup);

    void bindView(View view, UIMessage<T> entity);
}
