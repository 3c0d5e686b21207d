/*
 * Stand-in for the IM SDK's voicemail listener type; no voicemail service here calls it.
 */
package com.sankuai.xm.base.voicemail;

public interface VoiceMailListener {
}
