/*
 * Stand-in for the IM UI's emotion processor, which would draw emotion codes as the IM UI's emotion
 * images; those images can't be had here, so a message's text is shown as it was typed.
 */
package com.sankuai.xm.imui.common.processors;

public class EmotionProcessor {

    public CharSequence process(CharSequence text) {
        return text;
    }
}
