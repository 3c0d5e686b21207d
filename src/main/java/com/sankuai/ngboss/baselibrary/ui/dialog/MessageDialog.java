/*
 * Single-button message dialog built through its nested Builder. onCreate, which runs on the first
 * show, reads the Builder to set the text, gravity, button label, colour and cancelable flag. A
 * tap with no listener dismisses the dialog; otherwise the dialog is passed to the listener, which
 * decides what happens next.
 */
package com.sankuai.ngboss.baselibrary.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import com.sankuai.ngboss.baselibrary.R;
import com.sankuai.ngboss.baselibrary.utils.StringUtils;

public class MessageDialog extends BaseDialog2 {
    private Builder config;

    private MessageDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ng_base_mesage_dialog);
        TextView titleView = findViewById(R.id.ng_base_message_dialog_title);
        TextView buttonView = findViewById(R.id.ng_base_message_dialog_btn);
        // There is only one text view: it shows the title when one is set and the message
        // otherwise, so the message is never shown alongside a title. If both are missing, the
        // message is null.
        titleView.setText(StringUtils.isEmpty(config.title) ? config.message : config.title);
        // gravity is a nullable Integer, so an unset gravity leaves the gravity from the layout in
        // place.
        if (config.gravity != null) {
            titleView.setGravity(config.gravity);
        }
        buttonView.setText(config.buttonText);
        //目前只用于设置按钮文本的颜色
        if (config.buttonColor != 0) {
            buttonView.setTextColor(config.buttonColor);
        }
        //设置弹窗是否可以响应外部的点击事件，默认可以
        setCancelable(config.cancelable);
        buttonView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (config.buttonListener == null) {
                    dismiss();
                } else {
                    config.buttonListener.onDialogClick(MessageDialog.this);
                }
            }
        });
    }

    public static Builder builder() {
        return new Builder();
    }

    private void setConfig(Builder config) {
        this.config = config;
    }

    /**
     * Keeps the options; every alias setter writes to the same fields. The built dialog holds a
     * reference to this object, so changes made before the first show still take effect.
     */
    public static class Builder {
        private String title;
        private String buttonText;
        private Spanned message;
        private Integer gravity;
        private int buttonColor;
        private DialogClickListener buttonListener;
        /**
         * Starts as true, so the dialog can be cancelled unless the Builder is told otherwise.
         */
        private boolean cancelable = true;

        private Builder() {
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = new android.text.SpannedString(message);
            return this;
        }

        public Builder setButtonText(String text) {
            this.buttonText = text;
            return this;
        }

        public Builder setConfirmText(String text) {
            return setButtonText(text);
        }

        public MessageDialog.Builder setButtonColor(int color) {
            this.buttonColor = color;
            return this;
        }

        public Builder setButtonListener(DialogClickListener listener) {
            this.buttonListener = listener;
            return this;
        }

        public Builder setContent(String content) {
            return setMessage(content);
        }

        public Builder setConfirmTextColor(int color) {
            return setButtonColor(color);
        }

        public Builder setPositiveText(String text) {
            return setButtonText(text);
        }

        public Builder setCancelable(boolean cancelable) {
            return setCancelable2(cancelable);
        }

        public Builder setCancelable2(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setConfirmListener(DialogClickListener listener) {
            return setButtonListener(listener);
        }

        public MessageDialog create(Context context) {
            return build(context);
        }

        /**
         * Builds the dialog on the context; the caller shows it.
         */
        public MessageDialog setContext(Context context) {
            return build(context);
        }

        public MessageDialog setActivity(Activity activity) {
            return build(activity);
        }

        /**
         * Only creates the dialog and links it to this Builder; the caller must still call show().
         */
        public MessageDialog build(Context context) {
            MessageDialog dialog = new MessageDialog(context);
            dialog.setConfig(this);
            return dialog;
        }
    }
}
