/* Stand-in for the IM UI's image message view; no image is loaded here. */
package com.sankuai.xm.imui.session.view;

import android.content.Context;

import com.sankuai.xm.imui.session.SessionContract;

public class ImageMsgView extends BaseCommonView {

    private SessionContract.SessionPresenter presenter;

    public ImageMsgView(Context context) {
        super(context);
    }

    public void setPresenter(SessionContract.SessionPresenter presenter) {
        this.presenter = presenter;
    }
}
