package com.sankuai.ng.tts;

/**
 * Told how a voice list plays: started, played to its end, or failed.
 */
public interface PlayCallback {
    void onPlayStart();

    void onPlayEnd();

    void onPlayError();
}
