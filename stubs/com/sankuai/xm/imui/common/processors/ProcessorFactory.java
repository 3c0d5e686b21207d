/* Stand-in for the IM UI's processor factory: the one emotion processor shared by the chat pages. */
package com.sankuai.xm.imui.common.processors;

import android.content.Context;

public final class ProcessorFactory {

    private static final ProcessorFactory INSTANCE = new ProcessorFactory();

    private final EmotionProcessor emotionProcessor = new EmotionProcessor();

    private ProcessorFactory() {
    }

    public static ProcessorFactory getInstance() {
        return INSTANCE;
    }

    public EmotionProcessor getEmotionProcessor(Context context) {
        return emotionProcessor;
    }
}
