/*
 * Stand-in for the IM SDK's voicemail type VoiceMail, which the voicemail service sends; no service
 * here implements it.
 */
package com.sankuai.xm.base.voicemail;

public class VoiceMail {
}
