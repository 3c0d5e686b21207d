/*
 * Builds a confirm-style dialog whose message text, up to two buttons and an optional custom view
 * are set up in show() from the fields held at that moment. The constructor sets the layout and a
 * wrap-content window before initViews looks up the child views. A button appears only when its
 * text resource is nonzero. A tap dismisses the dialog first, then runs that button's listener.
 */
package com.meituan.sankuai.cep.component.nativephotokit.widgets;

import android.app.Dialog;
import android.content.Context;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.sankuai.ImagePicker.ImagePickerManager;
import com.meituan.sankuai.cep.component.nativephotokit.R;
import com.meituan.sankuai.cep.component.nativephotokit.config.UiConfig;
import com.meituan.sankuai.cep.component.nativephotokit.utils.DialogUtils;

public class NormalDialog extends Dialog {

    public interface ButtonClickListener {
        void onButtonClick();
    }

    /**
     * Message sources in show() priority: contentResId, then spannedMessage, then message; with
     * all empty the content view keeps its layout text.
     */
    private int contentResId;
    private String message;

    private int button1TextRes;
    private int button2TextRes;

    private TextView contentView;
    private TextView button1View;
    private TextView button2View;
    private View buttonDivider;
    private View divider;

    private Spanned spannedMessage;
    private View customView;
    private LinearLayout customContainer;

    /**
     * Applied in show() through setCanceledOnTouchOutside, replacing the true set in the
     * constructor.
     */
    private boolean cancelable = true;
    /**
     * Self reference the button click listeners pass to DialogUtils.dismissDialog.
     */
    private Dialog dialog;

    ButtonClickListener button1Listener;
    ButtonClickListener button2Listener;

    public static NormalDialog create(Context context) {
        return new NormalDialog(context);
    }

    private NormalDialog(Context context, int themeId) {
        super(context, themeId);
        dialog = this;
        // setContentView must come before initViews, whose findViewById calls search this layout.
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.normal_dialog);
        WindowManager.LayoutParams attr = getWindow().getAttributes();
        attr.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        attr.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(attr);
        initViews();
    }

    private NormalDialog(Context context) {
        // The only public path, via create(), uses the NormalDialog theme.
        this(context, R.style.NormalDialog);
        dialog = this;
    }

    private void initViews() {
        contentView = (TextView) findViewById(R.id.content);
        button1View = (TextView) findViewById(R.id.button_01);
        button2View = (TextView) findViewById(R.id.button_02);
        buttonDivider = findViewById(R.id.button_divider);
        divider = findViewById(R.id.divider);
        customContainer = (LinearLayout) findViewById(R.id.customContainer);
        UiConfig config = ImagePickerManager.getInstance().getConfig().getUiConfig();
        // The second button takes the theme color from the global picker configuration.
        button2View.setTextColor(config.getThemeColor());
    }

    public NormalDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    public NormalDialog setButton2Text(int textRes) {
        this.button2TextRes = textRes;
        return this;
    }

    @Override
    public void show() {
        if (0 != contentResId || !TextUtils.isEmpty(message) || !TextUtils.isEmpty(spannedMessage)) {
            if (0 != contentResId) {
                contentView.setText(contentResId);
            } else if (!TextUtils.isEmpty(spannedMessage)) {
                contentView.setText(spannedMessage);
            } else {
                contentView.setText(message);
            }
        }

        // A zero resource id leaves the button at its layout default visibility and without a
        // click listener.
        if (0 != button2TextRes) {
            button2View.setVisibility(View.VISIBLE);
            button2View.setText(button2TextRes);
            button2View.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Dismissal runs before the listener, so the listener sees the dialog
                            // already closed.
                            DialogUtils.dismissDialog(dialog);
                            if (button2Listener != null) {
                                button2Listener.onButtonClick();
                            }
                        }
                    });
        }
        if (0 != button1TextRes) {
            button1View.setVisibility(View.VISIBLE);
            button1View.setText(button1TextRes);
            button1View.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            DialogUtils.dismissDialog(dialog);
                            if (button1Listener != null) {
                                button1Listener.onButtonClick();
                            }
                        }
                    });
        }
        // The top divider shows when at least one button shows; the divider between them only when
        // both do.
        if (0 != button1TextRes || 0 != button2TextRes) {
            divider.setVisibility(View.VISIBLE);
            if (0 != button1TextRes && 0 != button2TextRes) {
                buttonDivider.setVisibility(View.VISIBLE);
            }
        }

        if (customView != null) {
            customContainer.setVisibility(View.VISIBLE);
            // The custom view is added to the container at show time.
            customContainer.addView(customView);
        }

        setCanceledOnTouchOutside(cancelable);
        // Any failure while showing is swallowed and the dialog stays hidden.
        try {
            super.show();
        } catch (Throwable ignored) {

        }
    }
}
