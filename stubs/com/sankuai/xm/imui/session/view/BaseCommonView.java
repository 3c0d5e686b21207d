/*
 * Stand-in for the IM UI's message view: the time stamp above a message and its body, a custom
 * message drawn by its adapter, a text message as its text through the markup parser, in the look
 * of the common adapter.
 */
package com.sankuai.xm.imui.session.view;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.xm.im.message.bean.TextMessage;
import com.sankuai.xm.imui.common.processors.MarkupParser;
import com.sankuai.xm.imui.session.entity.SessionMessage;
import com.sankuai.xm.imui.session.view.adapter.ICommonAdapter;
import com.sankuai.xm.imui.session.view.adapter.IExtraAdapter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class BaseCommonView extends LinearLayout {

    private final TextView timeStamp;
    private SessionMessage message;
    private MarkupParser markupParser;
    private ICommonAdapter commonAdapter;
    private IExtraAdapter extraAdapter;
    private View body;

    public BaseCommonView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        timeStamp = new TextView(context);
        addView(timeStamp);
    }

    public void setMarkupParser(MarkupParser markupParser) {
        this.markupParser = markupParser;
    }

    public void init(SessionMessage message, ICommonAdapter commonAdapter, IExtraAdapter extraAdapter) {
        this.commonAdapter = commonAdapter;
        this.extraAdapter = extraAdapter;
        if (extraAdapter != null) {
            extraAdapter.init(getContext());
            body = extraAdapter.createView(getContext(), message, this);
        } else {
            body = new TextView(getContext());
        }
        addView(body);
    }

    public SessionMessage getMessage() {
        return message;
    }

    public void setShowTimeStamp(boolean show) {
        timeStamp.setVisibility(show ? VISIBLE : GONE);
    }

    @SuppressWarnings("unchecked")
    public void setMessage(SessionMessage message) {
        this.message = message;
        timeStamp.setText(new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date(message.getTimestamp())));
        if (extraAdapter != null) {
            extraAdapter.bindView(body, message);
        } else if (body instanceof TextView) {
            TextView text = (TextView) body;
            CharSequence content = message.getRawMessage() instanceof TextMessage
                    ? ((TextMessage) message.getRawMessage()).getText() : "";
            text.setText(markupParser == null ? content : markupParser.parse(content));
            if (commonAdapter != null) {
                text.setTextColor(commonAdapter.getTextColor(message));
                int size = commonAdapter.getTextFontSize(message);
                if (size > 0) {
                    text.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
                }
            }
        }
        if (commonAdapter != null && body != null) {
            int background = commonAdapter.getBackgroundResource(message);
            if (background != 0) {
                body.setBackgroundResource(background);
            }
            int[] padding = commonAdapter.getPadding(message);
            body.setPadding(padding[0], padding[1], padding[2], padding[3]);
        }
    }
}
