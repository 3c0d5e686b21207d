/* Stand-in for the IM UI's look of every message: background, padding, text, avatar, nickname and send state. */
package com.sankuai.xm.imui.session.view.adapter;

import com.sankuai.xm.imui.session.entity.UIMessage;

public interface ICommonAdapter {

    int getBackgroundResource(UIMessage<?> message);

    int[] getPadding(UIMessage<?> message);

    int getTextColor(UIMessage<?> message);

    int getTextFontSize(UIMessage<?> message);

    int getAvatarVisibility(UIMessage<?> message);

    int getDefaultAvatarDrawableResource(UIMessage<?> message);

    int getStyle(UIMessage<?> message);

    int getNickNameVisibility(UIMessage<?> message);

    int getMsgStatusVisibility(UIMessage<?> message);
}
