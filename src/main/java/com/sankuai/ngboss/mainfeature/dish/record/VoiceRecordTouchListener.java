/*
 * Drives press-to-talk recording on an anchor view. After the anchor's first layout it fixes the
 * anchor's on-screen rectangle, initialises the speech manager and starts receiving touches.
 * Touches map to integer states: a press gives 0, release inside 8, release outside 10, dragging
 * out 6 and dragging back in 0. postState passes a state straight to onEvent, which also receives
 * RecordStateEvent posts from EventBus on the main thread and turns each state into speech-manager
 * calls and RecordCallback notifications. State 5 sends the recognised text with the session id to
 * the server, and release stops speech, unregisters from EventBus and drops the callback.
 */
package com.sankuai.ngboss.mainfeature.dish.record;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import com.sankuai.ng.common.network.ApiResponse2;
import com.sankuai.ng.common.network.exception.NetworkException;
import com.sankuai.ng.common.network.rx.ApiObserver;
import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.baselibrary.log.ELog;
import com.sankuai.ngboss.baselibrary.network.NetworkErrorChecker;
import com.sankuai.ngboss.baselibrary.record.RecordCallback;
import com.sankuai.ngboss.baselibrary.record.RecordStateEvent;
import com.sankuai.ngboss.baselibrary.record.VoiceSpeechManager;
import com.sankuai.ngboss.baselibrary.statistic.StatisticReporter;
import com.sankuai.ngboss.baselibrary.ui.dialog.NgAlertDialog;
import com.sankuai.ngboss.baselibrary.utils.NgPermissionUtils;
import com.sankuai.ngboss.baselibrary.utils.ResourceUtils;
import com.sankuai.ngboss.mainfeature.dish.photo.model.RecognizeResultViewModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.disposables.Disposable;

/**
 * 记录按下、抬起的监听
 * 管理整个流程过程的View
 */
public class VoiceRecordTouchListener implements View.OnTouchListener {

    /**
     * The page found by unwrapping the anchor's context; it is cast to Activity for permission
     * calls and used as the error dialog's context.
     */
    private final Context context;

    private int lastState = -1;

    /**
     * Makes attachTouchListener run once, since the global layout listener fires on every layout
     * pass and is never removed.
     */
    private boolean attached;

    private RecordCallback callback = null;

    /**
     * Anchor bounds in raw screen coordinates, fixed at the first layout, so later moves of the
     * anchor are not reflected.
     */
    private Rect touchBounds;

    /**
     * Set when a drag leaves the bounds, so a drag back inside restarts recording once rather than
     * on every move event.
     */
    private boolean cancelPending = false;
    private RecognizeResultViewModel recognizeViewModel = new RecognizeResultViewModel();

    /**
     * Sent with each recognise request; stays 0 until setSessionId is called.
     */
    private long sessionId;

    public VoiceRecordTouchListener(View anchor, RecordCallback callback) {
        this.callback = callback;

        // Attaching waits for layout, because the anchor's width, height and screen position are
        // known only then.
        anchor.getViewTreeObserver().addOnGlobalLayoutListener(() -> VoiceRecordTouchListener.this.attachTouchListener(anchor));

        // In the record dialog the anchor's context is a theme wrapper around the page, whose
        // permission calls need the page itself.
        Context page = anchor.getContext();
        while (page instanceof ContextWrapper && !(page instanceof Activity)) {
            page = ((ContextWrapper) page).getBaseContext();
        }
        context = page;
        // Registered for the whole life of the listener; release is the only place that
        // unregisters it.
        EventBus.getDefault().register(this);
    }

    private void attachTouchListener(View anchor) {
        if (!attached) {
            attached = true;
            // Initialised with the anchor's own context, not the unwrapped page.
            VoiceSpeechManager.getInstance().init(anchor.getContext());
            int[] onScreenXY = new int[2];
            anchor.getLocationOnScreen(onScreenXY);

            int width = anchor.getWidth();
            int height = anchor.getHeight();

            if (touchBounds == null) {
                // For example, an anchor at screen position (100, 800) with size 200×120 gives
                // bounds from (100, 800) to (300, 920).
                touchBounds = new Rect(onScreenXY[0], onScreenXY[1], onScreenXY[0] + width,
                        onScreenXY[1] + height);
            }

            // The touch listener is installed only here, so touchBounds is never null when onTouch
            // runs.
            anchor.setOnTouchListener(this);
        }
    }

    public void setSessionId(long sessionId) {
        this.sessionId = sessionId;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Raw coordinates are used because touchBounds is in screen coordinates; view-local getX
        // and getY would not match it.
        int y = (int) event.getRawY();
        int x = (int) event.getRawX();

        boolean withinBounds = touchBounds.contains(x, y);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (withinBounds) {
                    // A fresh press inside the bounds clears any leftover pending flag; state 0 is
                    // posted whether or not the press is inside.
                    cancelPending = false;
                }

                postState(0);
                break;


            case MotionEvent.ACTION_UP:
                if (!withinBounds) {
                    // Release outside posts 10, which stops speech and reports a cancel; release
                    // inside posts 8, which only stops speech and leaves the result to arrive as
                    // later states.
                    postState(10);
                } else {
                    StatisticReporter.reportClick("b_eco_ng010350_mc", getStatCid());
                    postState(8);
                }

                break;
            case MotionEvent.ACTION_MOVE:
                if (withinBounds) {
                    // 回到触摸区域内，取消pending的操作
                    if (cancelPending) {
                        cancelPending = false;
                        postState(0);
                    }
                } else {
                    // 离开了触摸区域
                    // 取消
                    cancelPending = true;
                    // Posted on every move event outside the bounds, so stopSpeech and
                    // onMoveOutside repeat for as long as the finger stays out.
                    postState(6);

                }
                break;
        }

        // Always consumes the event, so the anchor keeps receiving the move and up events of the
        // gesture.
        return true;
    }

    public void postState(int state) {
        // Calls the handler directly on the caller's thread instead of going through EventBus.
        onEvent(new RecordStateEvent(state));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final RecordStateEvent event) {
        // callback is null after release, which turns late events into no-ops.
        if (event == null || callback == null) {
            return;
        }
        ELog.wtf("state", "receive...." + event.state);
        switch (event.state) {
            case 0:
                // If permission is already held, the request call goes ahead and its result starts
                // speech. If not, the UI is reset and the request's result is discarded, so speech
                // starts only on a later press once permission is held.
                boolean isRESPermissionAvailable = NgPermissionUtils.Companion.hasPermission((Activity) context, "Microphone", "PRIVACY_TOKEN_PLACEHOLDER");
                if (isRESPermissionAvailable) {
                    NgPermissionUtils.Companion.checkAndRequestPermission((Activity) context, "Microphone", "PRIVACY_TOKEN_PLACEHOLDER", (granted, permission, code) -> VoiceRecordTouchListener.this.onPermissionResult(granted, permission, code));
                } else {
                    callback.onRecordReset();
                    NgPermissionUtils.Companion.checkAndRequestPermission((Activity) context, "Microphone", "PRIVACY_TOKEN_PLACEHOLDER", (granted, permission, code) -> ignorePermissionResult(granted, permission, code));
                }
                break;
            case 1:
                callback.onRecordProgress(event.value);
                break;
            case 2:
                callback.onSpeechBegin();
                break;
            case 3:
                callback.onSpeechEnd();
                break;
            case 4:
                ELog.wtf("msg", "errorMsg..." + event.text);
                callback.onRecordError();
                break;
            case 5:
                // The result handlers check callback again, because release may run before the
                // response arrives.
                recognizeViewModel.recognize(sessionId, event.text, new ApiObserver() {
                    @Override
                    public void onNext(Object o) {

                        if (!(o instanceof ApiResponse2) || callback == null) {
                            return;
                        }

                        ApiResponse2 resp = (ApiResponse2) o;
                        if (resp.isSuccess()) {
                            callback.onRecognizeSuccess(event.text);
                        } else {
                            // On a server-side failure a dialog is shown for recognised error
                            // codes, and then onRecognizeFailed receives the server message.
                            showErrorDialog(resp.getCode(), resp.getMessage());
                            callback.onRecognizeFailed(event.text, resp.getMessage());
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onApiError(NetworkException error) {
                        // Network failures follow the same path, using the exception's code and
                        // message.
                        showErrorDialog(error.getCode(), error.getErrorMessage());
                        if (callback != null) {
                            callback.onRecognizeFailed(event.text, error.getErrorMessage());
                        }
                    }
                });
                break;
            case 6:
                VoiceSpeechManager.getInstance().stopSpeech();
                callback.onMoveOutside();
                break;
            case 7:
                callback.onRecognizing();
                break;
            case 8:
                // Only stops capture; no callback fires here because the outcome arrives as later
                // states.
                VoiceSpeechManager.getInstance().stopSpeech();
                break;
            case 9:
                callback.onRecordReset();
                break;
            case 10:
                VoiceSpeechManager.getInstance().stopSpeech();
                callback.onRecordCancel();
                break;
            default:
                break;
        }
    }

    private void onPermissionResult(boolean granted, String permission, int code) {
        if (granted) {
            // Speech starts only when permission is granted; a denial leaves the UI unchanged.
            VoiceSpeechManager.getInstance().startSpeechWithDefaults();
            callback.onRecordStart();
        }
    }

    private void showErrorDialog(int code, String message) {
        try {
            // Only codes that NetworkErrorChecker flags produce a dialog, and the dialog is built
            // non-cancelable, so its positive button is the way out.
            if (NetworkErrorChecker.Companion.isErrorCode(code) && context != null) {
                NgAlertDialog.builder()
                        .setMessage(message)
                        .setCancelable(false)
                        .setPositiveText(ResourceUtils.getString(AppResources.StringRes.ng_i_know))
                        .build(context).show();
            }
        } catch (Exception e) {
            // Any failure while building or showing the dialog is logged and not rethrown.
            ELog.error(e.getMessage());
        }
    }


    public void release() {
        // After this call, posted events are ignored and pending recognise results do nothing.
        VoiceSpeechManager.getInstance().release();
        EventBus.getDefault().unregister(this);
        this.callback = null;
    }

    private static void ignorePermissionResult(boolean granted, String permission, int code) {

    }

    public String getStatCid() {
        // Page cid passed with the click report when the user releases inside the bounds.
        return "c_eco_ng010111";
    }
}
