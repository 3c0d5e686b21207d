/* Stand-in for the IM UI's default chat title bar: a back icon that closes the page and the title (the peer's name when the title is empty). */
package com.sankuai.xm.imui.common.view.titlebar;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class DefaultTitleBarAdapter implements TitleBarAdapter {

    private String title;
    private int backIcon;
    private TextView titleView;

    public void setTitle(String title) {
        this.title = title;
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    public void setBackIcon(int backIcon) {
        this.backIcon = backIcon;
    }

    @Override
    public View createView(Activity activity) {
        LinearLayout bar = new LinearLayout(activity);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        ImageView back = new ImageView(activity);
        if (backIcon != 0) {
            back.setImageResource(backIcon);
        }
        back.setOnClickListener(v -> activity.onBackPressed());
        bar.addView(back);
        titleView = new TextView(activity);
        titleView.setText(title);
        bar.addView(titleView);
        return bar;
    }

    @Override
    public void setSessionState(boolean empty, String peerName) {
        if (titleView != null && TextUtils.isEmpty(title)) {
            titleView.setText(empty ? "" : peerName);
        }
    }
}
