/*
 * Stand-in for the IM UI's send panel: a text input and a send button, above the page's own panel
 * layout; a tapped send hands the typed text on and clears the input. It has no emotion keyboard.
 */
package com.sankuai.xm.imui.common.panel;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.sankuai.xm.imui.common.processors.EmotionProcessor;

public class SendPanel extends LinearLayout {

    /** Hears a text sent from the panel. */
    public interface OnSendListener {
        void onSend(String text);
    }

    public SendPanel(Context context, int layoutId, final OnSendListener listener) {
        super(context);
        setOrientation(VERTICAL);
        LinearLayout row = new LinearLayout(context);
        final EditText input = new EditText(context);
        row.addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        Button send = new Button(context);
        send.setText("发送");
        send.setOnClickListener(v -> {
            String text = input.getText().toString();
            if (!text.trim().isEmpty()) {
                listener.onSend(text);
                input.setText("");
            }
        });
        row.addView(send);
        addView(row);
        if (layoutId != 0) {
            addView(LayoutInflater.from(context).inflate(layoutId, this, false));
        }
    }

    /** The panel's emotion processor; none, as it has no emotion keyboard. */
    public EmotionProcessor getEmotionProcessor() {
        return null;
    }
}
