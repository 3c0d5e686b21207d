/* Stand-in for the IM UI's markup parser: runs a message's text through its processors in the order added. */
package com.sankuai.xm.imui.common.processors;

import java.util.ArrayList;
import java.util.List;

public class MarkupParser {

    private final List<EmotionProcessor> processors = new ArrayList<>();

    public void addProcessor(EmotionProcessor processor) {
        if (processor != null) {
            processors.add(processor);
        }
    }

    public CharSequence parse(CharSequence text) {
        CharSequence result = text;
        for (EmotionProcessor processor : processors) {
            result = processor.process(result);
        }
        return result;
    }
}
