/*
 * Shows one voice dish-recording session in a dialog. The dialog passes itself as the
 * RecordCallback of the touch listener on the record button, and turns each recording event it
 * gets back into a line of state text. The category set through setCategoryId is kept both here
 * and as the listener's session id. The close button leads to dismiss(), which stops speech before
 * the dismiss listener posts the close event.
 */
package com.sankuai.ngboss.mainfeature.dish.record;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.sankuai.ngboss.R;
import com.sankuai.ngboss.baselibrary.record.RecordCallback;
import com.sankuai.ngboss.baselibrary.record.RecordDishChangeEvent;
import com.sankuai.ngboss.baselibrary.record.VoiceSpeechManager;
import com.sankuai.ngboss.baselibrary.ui.dialog.BaseDialog2;

import org.greenrobot.eventbus.EventBus;

/**
 * 语音录菜弹窗：按住按钮说出菜品，松开后识别的文字录入到选定的分类下。
 * Each recorded dish posts RecordDishChangeEvent status 3 so the dish lists reload; closing posts
 * status 2.
 */
public class DishRecordDialog extends BaseDialog2 implements RecordCallback {

    /**
     * Status codes carried by RecordDishChangeEvent; receivers tell a close from a dish change by
     * this number.
     */
    private static final int STATUS_RECORD_CLOSE = 2;
    private static final int STATUS_DISH_CHANGED = 3;

    private TextView stateView;
    private TextView recordButton;
    private VoiceRecordTouchListener touchListener;
    private long categoryId;

    public DishRecordDialog(Context context) {
        super(context);
        setContentView(R.layout.ng_dish_record_dialog);
        stateView = findViewById(R.id.record_state);
        recordButton = findViewById(R.id.record_button);
        findViewById(R.id.record_close).setOnClickListener(v -> dismiss());
        // The listener gets both the button and this dialog, so the RecordCallback methods below
        // are how it reports back.
        touchListener = new VoiceRecordTouchListener(recordButton, this);
        setOnDismissListener(dialog -> EventBus.getDefault().post(new RecordDishChangeEvent(STATUS_RECORD_CLOSE, false)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A tap outside doesn't close the dialog; the close button does, through dismiss().
        setCanceledOnTouchOutside(false);
    }

    /**
     * The recording session is the category: what is recognized is recorded into it.
     */
    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
        // Keeps the listener's session in step with categoryId, so a dialog reused for another
        // category records into the new one.
        touchListener.setSessionId(categoryId);
    }

    public long getCategoryId() {
        return categoryId;
    }

    private void showState(int textRes) {
        stateView.setText(textRes);
    }

    @Override
    public void onRecordStart() {
        showState(R.string.ng_dish_record_dialog_listening);
    }

    @Override
    public void onRecordProgress(double value) {
    }

    @Override
    public void onSpeechBegin() {
        showState(R.string.ng_dish_record_dialog_listening);
    }

    @Override
    public void onSpeechEnd() {
        showState(R.string.ng_dish_record_dialog_recognizing);
    }

    @Override
    public void onRecordError() {
        showState(R.string.ng_dish_record_dialog_error);
    }

    @Override
    public void onRecognizing() {
        showState(R.string.ng_dish_record_dialog_recognizing);
    }

    @Override
    public void onRecognizeSuccess(String text) {
        stateView.setText(getContext().getString(R.string.ng_dish_record_dialog_success, text));
        // The event names no dish or category; receivers only learn that dishes changed.
        EventBus.getDefault().post(new RecordDishChangeEvent(STATUS_DISH_CHANGED, false));
    }

    @Override
    public void onRecognizeFailed(String text, String message) {
        stateView.setText(getContext().getString(R.string.ng_dish_record_dialog_failed, message));
    }

    @Override
    public void onMoveOutside() {
        showState(R.string.ng_dish_record_dialog_release_cancel);
    }

    @Override
    public void onRecordCancel() {
        // A cancelled recording goes back to the idle hint, the same text onRecordReset shows.
        showState(R.string.ng_dish_record_dialog_hint);
    }

    @Override
    public void onRecordReset() {
        showState(R.string.ng_dish_record_dialog_hint);
    }

    /**
     * The dialog may be shown again for another category, so closing only stops a recording in
     * progress and keeps the listener.
     */
    @Override
    public void dismiss() {
        // Stopping first means speech has ended before super.dismiss() runs the dismiss listener
        // and posts the close event.
        VoiceSpeechManager.getInstance().stopSpeech();
        super.dismiss();
    }
}
