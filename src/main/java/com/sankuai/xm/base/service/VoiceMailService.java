/*
 * Declares a voicemail service. It sets a listener and options, sends a whole voicemail at an
 * index or a single item for an entity string, starts and stops, and clears and counts. It also
 * extends OnDeleteListener.
 */
package com.sankuai.xm.base.service;

import com.sankuai.xm.base.voicemail.VoiceMail;
import com.sankuai.xm.base.voicemail.VoiceMailItem;
import com.sankuai.xm.base.voicemail.VoiceMailListener;

public interface VoiceMailService extends OnDeleteListener {
    void setListener(VoiceMailListener listener);
    void sendVoicemail(String entity, VoiceMail voicemail, int index);
    void sendVoicemailItem(String entity, VoiceMailItem voicemailItem);
    void setOptions(boolean clearOld, boolean needCopy);

    VoiceMailListener getVoicemail();
    void start();
    void stop();
    void clear();
    int getCount();
}
