package com.meituan.epassport.base.ui.basedialog;

import android.text.method.MovementMethod;
import android.view.Gravity;
import android.view.View;

import com.meituan.epassport.base.EpassportResIds;

import java.util.List;

/**
 * What a BaseDialog shows: title, subtitle, message (given as text or resource), an optional
 * custom view, its buttons, and how it is laid out and closed.
 */
public class DialogParams {

    public List<ButtonParams> buttons;
    public ButtonParams currentButton;

    public String title;
    public int titleRes;
    public String subtitle;
    public int subtitleRes;
    public String message;
    public int messageRes;
    public int messageGravity;
    public int messagePaddingLeft;
    public int messagePaddingTop;
    public int messagePaddingRight;
    public int messagePaddingBottom;
    public MovementMethod movementMethod;
    public float lineSpacing;

    public View customView;
    public int customViewRes;

    public int gravity = Gravity.CENTER;
    public int layoutStyle;
    public int backgroundRes;
    public int windowBackgroundRes;
    public boolean cancelable = true;
    public boolean dismissOnClick = true;

    /**
     * Colour resources of plain (style 0) and emphasised (style 1) buttons.
     */
    public int plainButtonColor = EpassportResIds.color.color_999999;
    public int emphasisButtonColor = EpassportResIds.color.epassport_sign_up_color_get_captcha;

    /**
     * One button: its text (or text resource), style (0 plain, 1 emphasised, 2 as laid out) and
     * what a tap does.
     */
    public static class ButtonParams {
        public String text;
        public int textRes;
        public int style;
        public BaseDialog.OnButtonClickListener listener;

        public void setText(String text) {
            this.text = text;
        }

        public void setStyle(int style) {
            this.style = style;
        }

        public void setListener(BaseDialog.OnButtonClickListener listener) {
            this.listener = listener;
        }
    }
}
