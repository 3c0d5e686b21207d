/* Stand-in for the IM UI's emotion message view: its text goes through the emotion processor. */
package com.sankuai.xm.imui.session.view;

import android.content.Context;

import com.sankuai.xm.imui.common.processors.EmotionProcessor;
import com.sankuai.xm.imui.common.processors.MarkupParser;

public class EmotionMsgView extends BaseCommonView {

    public EmotionMsgView(Context context) {
        super(context);
    }

    public void setEmotionProcessor(EmotionProcessor processor) {
        MarkupParser parser = new MarkupParser();
        parser.addProcessor(processor);
        setMarkupParser(parser);
    }
}
