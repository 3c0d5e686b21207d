/*
 * Turns a button into a countdown using CountdownTimer. At start and on each tick it disables
 * itself and shows a retry message formatted with the remaining value; on finish it notifies a
 * listener and restores the text captured at the first start. Attributes are read before init
 * builds the timer, so the label pattern, the theme flag and the counting color are ready when the
 * callbacks run. Text color changes only when needThemeColor is set. The button is not re-enabled
 * at finish; setButtonEnabled does that once the timer reports finished.
 */
package com.meituan.epassport.base.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.Button;

import com.meituan.epassport.base.EpassportResIds;
import com.meituan.epassport.base.EPassportSdkManager;
import com.meituan.epassport.base.extra.CountdownTimer;
import com.meituan.epassport.base.theme.color.ThemeColors;
import com.meituan.epassport.base.utils.I18nUtils;
import com.meituan.epassport.base.utils.ResourceUtils;

import java.util.HashMap;
import java.util.Locale;

public class CountdownButton extends Button {

    /**
     * Format pattern for the counting label, given the remaining value as a long; an empty value
     * is replaced by the epassport_timer_retry string.
     */
    String unabledText;
    int unabledColor;
    /**
     * 是否需要用代码对文本颜色进行处理
     */
    boolean needThemeColor;
    /**
     * Captured only while empty, so later countdowns keep the label from the first start.
     */
    private String originalText;
    private CountdownTimer countDownTimer;
    private CompletionListener completionListener;
    private ColorStateList textEnableColors;
    /**
     * Argument map reused for the i18n formatter; it is cleared before each put, so it holds only
     * the time key.
     */
    private HashMap timeArgs = new HashMap<>();

    /**
     * Without attributes, needThemeColor stays false and init fills in the grey unabledColor.
     */
    public CountdownButton(Context context) {
        super(context);
        init();
    }

    public CountdownButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
        init();
    }

    public CountdownButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
        init();
    }

    /**
     * With null attrs nothing is read and the fields keep their defaults.
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        TypedArray typedArray = context.obtainStyledAttributes(attrs, EpassportResIds.styleable.CountdownButton);
        unabledText = typedArray.getString(EpassportResIds.styleable.CountdownButton_ep_unabled_text);
        needThemeColor = typedArray.getBoolean(EpassportResIds.styleable.CountdownButton_ep_needThemeColor, false);
        unabledColor = typedArray.getColor(EpassportResIds.styleable.CountdownButton_ep_unabled_color, getResources().getColor(EpassportResIds.color.epassport_color_grey));
        typedArray.recycle();
    }

    protected void init() {
        // A value of 0 is replaced with grey, whether the attribute was absent or was an explicit
        // transparent color.
        if (unabledColor == 0) {
            unabledColor = getResources().getColor(EpassportResIds.color.epassport_color_grey);
        }
        countDownTimer = new CountdownTimer(new CountdownTimer.Callback() {

            @Override
            public void onStart(long millisUntilFinished) {
                // If the button has no text, the localized retrieve-code string is used, with the
                // resource string as its fallback.
                if (TextUtils.isEmpty(originalText)) {
                    originalText = TextUtils.isEmpty(getText()) ? I18nUtils.getString("ep_sdk_get_verification_code", ResourceUtils.getString(EpassportResIds.string.epassport_retrieve_code))
                            : getText().toString();
                }
                setEnabled(false);
                unabledText = TextUtils.isEmpty(unabledText) ? ResourceUtils.getString(EpassportResIds.string.epassport_timer_retry) : unabledText;
                applyUnabledColor();
                // With i18n enabled, the message comes from the ep_sdk_retry_after_seconds_s key
                // with a time argument, and the local String.format result is passed as the
                // fallback.
                if (EPassportSdkManager.INSTANCE.getConfig().isI18nEnabled()) {
                    timeArgs.clear();
                    timeArgs.put("time", millisUntilFinished);
                    setText(I18nUtils.getFormattedString("ep_sdk_retry_after_seconds_s", timeArgs,
                            String.format(Locale.getDefault(), unabledText, millisUntilFinished)));
                } else {
                    setText(String.format(Locale.getDefault(), unabledText, millisUntilFinished));
                }
            }

            @Override
            public void onFinish() {
                // The listener runs before the original text is restored; the button stays
                // disabled.
                if (completionListener != null) {
                    completionListener.onComplete();
                }
                setText(originalText);
                updateTextColor();
            }

            @Override
            public void onTick(long futureTime) {
                // Repeats the start logic on each tick, except that the label is not captured
                // again.
                unabledText = TextUtils.isEmpty(unabledText) ? ResourceUtils.getString(EpassportResIds.string.epassport_timer_retry) : unabledText;
                applyUnabledColor();
                if (EPassportSdkManager.INSTANCE.getConfig().isI18nEnabled()) {
                    timeArgs.clear();
                    timeArgs.put("time", futureTime);
                    setText(I18nUtils.getFormattedString("ep_sdk_retry_after_seconds_s", timeArgs,
                            String.format(Locale.getDefault(), unabledText, futureTime)));
                } else {
                    setText(String.format(Locale.getDefault(), unabledText, futureTime));
                }
            }
        });
        updateTextColor();
    }

    public void setButtonEnabled() {
        // Has no effect while counting or when the button is already enabled.
        if (countDownTimer.isFinished() && !isEnabled()) {
            setEnabled(true);
        }
    }

    private void updateTextColor() {
        if (needThemeColor) {
            if (textEnableColors != null) {
                setTextColor(textEnableColors);
            } else {
                setTextColor(ThemeColors.getThemeColor());
            }
        }
    }

    private void applyUnabledColor() {
        if (needThemeColor) {
            setTextColor(unabledColor);
        }
    }

    /**
     * Starts the 60-second countdown; the button stays disabled until it ends.
     */
    public void startCountdown() {
        countDownTimer.start();
    }

    public void start() {
        startCountdown();
    }

    public void reset() {
        // Only cancels the timer; text, color and the enabled state are left to whatever the
        // timer's callbacks do.
        countDownTimer.cancel();
    }

    public void setCompletionListener(CompletionListener completionListener) {
        this.completionListener = completionListener;
    }

    public ColorStateList getTextEnableColors() {
        return textEnableColors;
    }

    public void setTextEnableColor(int color) {
        // Applied at once only when needThemeColor is set; otherwise it is just stored.
        textEnableColors = ColorStateList.valueOf(color);
        updateTextColor();
    }

    public void setTextEnableColor(ColorStateList colors) {
        textEnableColors = colors;
        updateTextColor();
    }

    public void setNeedThemeColor(boolean needThemeColor) {
        // Only stores the flag; colors change on the next updateTextColor or applyUnabledColor
        // call.
        this.needThemeColor = needThemeColor;
    }

    public interface CompletionListener {
        void onComplete();
    }

}
