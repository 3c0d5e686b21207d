/* Stand-in for the IM UI's voice message view; no voice is played here. */
package com.sankuai.xm.imui.session.view;

import android.content.Context;

import com.sankuai.xm.imui.session.presenter.MessagePresenter;

public class AudioMsgView extends BaseCommonView {

    private MessagePresenter presenter;

    public AudioMsgView(Context context) {
        super(context);
    }

    public void setPresenter(MessagePresenter presenter) {
        this.presenter = presenter;
    }
}
