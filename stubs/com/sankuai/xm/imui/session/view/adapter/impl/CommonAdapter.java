/* Stand-in for the IM UI's default message look: no background, no padding, black text at the view's size, avatar, nickname and send state shown, style 0. */
package com.sankuai.xm.imui.session.view.adapter.impl;

import android.graphics.Color;
import android.view.View;

import com.sankuai.xm.imui.session.entity.UIMessage;
import com.sankuai.xm.imui.session.view.adapter.ICommonAdapter;

public class CommonAdapter implements ICommonAdapter {

    @Override
    public int getBackgroundResource(UIMessage<?> message) {
        return 0;
    }

    @Override
    public int[] getPadding(UIMessage<?> message) {
        return new int[]{0, 0, 0, 0};
    }

    @Override
    public int getTextColor(UIMessage<?> message) {
        return Color.BLACK;
    }

    @Override
    public int getTextFontSize(UIMessage<?> message) {
        return 0;
    }

    @Override
    public int getAvatarVisibility(UIMessage<?> message) {
        return View.VISIBLE;
    }

    @Override
    public int getDefaultAvatarDrawableResource(UIMessage<?> message) {
        return 0;
    }

    @Override
    public int getStyle(UIMessage<?> message) {
        return 0;
    }

    @Override
    public int getNickNameVisibility(UIMessage<?> message) {
        return View.VISIBLE;
    }

    @Override
    public int getMsgStatusVisibility(UIMessage<?> message) {
        return View.VISIBLE;
    }
}
