/*
 * Runs at most one CountDownTimer over the view at a time, ticking once per second. The text saved
 * in idleText is shared by onFinish, stopTimer and onDetachedFromWindow, and each of them puts it
 * back and enables the view again.
 */
package com.meituan.epassport.base.widgets;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * The "send code" text: startTimer() disables it and counts 60 s down in its text, then restores
 * the text and enables it again.
 */
public class TimerTextView extends AppCompatTextView {

    /**
     * The length of one countdown; with the 1000 ms tick interval the text steps down one second
     * at a time.
     */
    private static final long DURATION_MS = 60_000L;

    private CountDownTimer timer;
    private CharSequence idleText;

    public TimerTextView(Context context) {
        this(context, null);
    }

    public TimerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startTimer() {
        // This has to come before getText. A running countdown is cancelled and its text restored
        // first, so idleText never saves a tick text such as "42s".
        stopTimer();
        idleText = getText();
        setEnabled(false);
        timer = new CountDownTimer(DURATION_MS, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Whole seconds, truncated: 12,400 ms left shows "12s".
                setText((millisUntilFinished / 1000L) + "s");
            }

            @Override
            public void onFinish() {
                setText(idleText);
                setEnabled(true);
            }
        }.start();
    }

    /**
     * Does nothing while idle, so an early call cannot overwrite the text with the still-null
     * idleText.
     */
    public void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
            setText(idleText);
            setEnabled(true);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancels so that no later tick sets text on a view that has left the window.
        if (timer != null) {
            timer.cancel();
            timer = null;
            setText(idleText);
            setEnabled(true);
        }
        super.onDetachedFromWindow();
    }
}
