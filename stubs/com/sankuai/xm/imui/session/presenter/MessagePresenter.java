/* Stand-in for the IM UI's presenter of a message's media (voice playing); no media is played here. */
package com.sankuai.xm.imui.session.presenter;

public class MessagePresenter {
}
