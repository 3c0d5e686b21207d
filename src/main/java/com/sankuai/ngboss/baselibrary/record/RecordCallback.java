package com.sankuai.ngboss.baselibrary.record;

/**
 * The steps of one voice recording, as VoiceRecordTouchListener reports them to the page that shows it.
 */
public interface RecordCallback {

    void onRecordStart();

    void onRecordProgress(double value);

    void onSpeechBegin();

    void onSpeechEnd();

    void onRecordError();

    void onRecognizing();

    void onRecognizeSuccess(String text);

    void onRecognizeFailed(String text, String message);

    void onMoveOutside();

    void onRecordCancel();

    void onRecordReset();
}
