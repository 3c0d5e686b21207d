/*
 * Shows a confirmation dialog with a title, a message or web page, and cancel and confirm buttons,
 * all configured through the nested Builder. Calling build only creates the dialog and hands it
 * the Builder; nothing is read from it until show() first runs onCreate. onCreate fills the views
 * from the Builder. show() then starts the optional confirm-button countdown and registers the
 * broadcast receiver, and dismiss() undoes both. A button with no listener simply dismisses the
 * dialog; a button with a listener hands the dialog to that listener instead.
 */
package com.sankuai.ngboss.baselibrary.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.sankuai.meituan.android.knb.TitansXWebView;
import com.sankuai.meituan.android.knb.listener.OnFinishHandler;
import com.sankuai.ngboss.baselibrary.R;
import com.sankuai.ngboss.baselibrary.knb.OpenNativeBroadcastReceiver;
import com.sankuai.ngboss.baselibrary.utils.StringUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

/**
 * 确认弹窗，内容可为文本或网页，确认按钮可带倒计时
 */
public final class ConfirmDialog extends BaseDialog2 {

    private TextView messageView;
    /**
     * This is the Builder object itself, not a snapshot of it, so setters called on the Builder
     * after build but before the first show still change what onCreate renders.
     */
    private Builder config;
    /**
     * Set only when a countdown is started; dismiss disposes it so that no further ticks reach
     * confirmButton once the dialog is closed.
     */
    private Disposable countdownDisposable;
    private Button confirmButton;
    //广播接收者
    private OpenNativeBroadcastReceiver broadcastReceiver;

    private ConfirmDialog(Context context) {
        super(context);
    }

    private void setConfig(Builder config) {
        this.config = config;
    }

    /**
     * The platform calls this from the first show(), before show() goes on to register the
     * receiver, so a receiver created here in web mode is registered during that same show() call.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ng_base_dialog);
        TextView titleView = findViewById(R.id.ng_base_dialog_title);
        messageView = findViewById(R.id.ng_base_dialog_message);
        Button cancelButton = findViewById(R.id.ng_base_dialog_cacnel);
        confirmButton = findViewById(R.id.ng_base_dialog_confirm);
        ViewGroup webContainer = findViewById(R.id.ng_fl_web);
        titleView.setText(config.title);
        titleView.setVisibility(StringUtils.isEmpty(config.title) ? View.GONE : View.VISIBLE);
        // Content priority: a non-empty spanMessage wins; otherwise webMode loads url in a web
        // view; otherwise the url string itself is shown as plain message text.
        if ((config.spanMessage != null && config.spanMessage.length() > 0)) {
            messageView.setText(config.spanMessage);
            // A transparent highlight keeps a tapped span in the message from showing a coloured
            // press background.
            messageView.setHighlightColor(Color.TRANSPARENT);
        } else {
            if (config.webMode) {
                webContainer.setVisibility(View.VISIBLE);
                messageView.setVisibility(View.GONE);
                // Clearing first guarantees that the container holds exactly the one web view
                // created below.
                webContainer.removeAllViews();
                TitansXWebView webView = createWebView();
                webContainer.addView(webView);
                webView.loadUrl(config.url);
            } else {
                webContainer.setVisibility(View.GONE);
                messageView.setVisibility(View.VISIBLE);
                messageView.setText(config.url);
            }
        }
        messageView.setGravity(config.gravity);
        messageView.setMovementMethod(ClickableSpanMovementMethod.Companion.getInstance());
        cancelButton.setText(config.cancelText);
        // An empty cancelText hides the cancel button, leaving the confirm button alone.
        cancelButton.setVisibility(StringUtils.isEmpty(config.cancelText) ? View.GONE : View.VISIBLE);

        //设置倒计时文本内容
        if (config.countdownSeconds > 0) {
            // With, for example, countdownSeconds 5 and confirmText "OK", the button starts
            // disabled and reads "OK(5s)"; the countdown started in show() later updates the label
            // and enables the button.
            confirmButton.setEnabled(false);//设置按钮不能点击
            confirmButton.setText(config.confirmText + "(" + config.countdownSeconds + "s)");
        } else {
            confirmButton.setText(config.confirmText);
        }

        cancelButton.setOnClickListener(view -> onCancelClick(view));
        confirmButton.setOnClickListener(view -> onConfirmClick(view));
        // May be null, in which case no dismiss callback is set.
        setOnDismissListener(config.dismissListener);
    }

    /**
     * With no cancel listener, the tap only dismisses the dialog; with a listener, the dialog is
     * passed to it, and the dialog stays open unless the listener dismisses it.
     */
    private void onCancelClick(View view) {
        if (config.cancelListener == null) {
            dismiss();
        } else {
            config.cancelListener.onDialogClick(this);
        }
    }

    /**
     * Follows the same rule as onCancelClick, but uses confirmListener.
     */
    private void onConfirmClick(View view) {
        if (config.confirmListener == null) {
            dismiss();
        } else {
            config.confirmListener.onDialogClick(this);
        }
    }

    /**
     * Enables DOM storage and JavaScript when settings are available. When the page finishes, the
     * dialog is dismissed and true is returned. The broadcast receiver is created only here, so
     * only dialogs in web mode ever register one.
     */
    private TitansXWebView createWebView() {
        TitansXWebView webView = new TitansXWebView(getDialogContext());
        if (webView.getSettings() != null) {
            webView.getSettings().setDomStorageEnabled(true);
            webView.getSettings().setJavaScriptEnabled(true);
        }
        webView.getmKnbWebCompat().setOnFinishHandler(new OnFinishHandler() {
            @Override
            public boolean onFinish() {
                ConfirmDialog.this.dismiss();
                return true;
            }
        });
        broadcastReceiver = new OpenNativeBroadcastReceiver();
        return webView;
    }


    /**
     * 使用RxJava 实现倒计时
     */
    private void startCountdown() {
        // Emits the values 0 to countdownSeconds-1, the first one immediately and then one per
        // second, and delivers them on the main thread. With 3 seconds, updateCountdown writes
        // (3s), (2s) and (1s) from 3-0, 3-1 and 3-2, and then completion runs onCountdownFinished.
        countdownDisposable = Observable.intervalRange(0, config.countdownSeconds, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        l -> updateCountdown(l),
                        e -> handleError(e),
                        () -> onCountdownFinished());
    }

    /**
     * 每秒执行一次,更新界面上剩余的秒数
     */
    private void updateCountdown(Long l) throws Exception {
        //可以在这里面更新ui 等等
        confirmButton.setText(config.confirmText + "(" + (config.countdownSeconds - l) + "s)");
    }


    /**
     * 处理异常情况
     */
    private static void handleError(Throwable e) throws Exception {
        //处理异常情况
    }

    /**
     * 倒计时完毕后执行的操作
     */
    private void onCountdownFinished() throws Exception {
        // Restores the plain confirm label and makes the button tappable once the countdown
        // completes.
        confirmButton.setEnabled(true);//设置为可点击
        confirmButton.setText(config.confirmText);
    }

    @Override
    public void show() {
        // super.show() must come first: on the first show it runs onCreate, which creates
        // confirmButton and, in web mode, the receiver used by the two calls below.
        super.show();
        if (config.countdownSeconds > 0)
            //开启倒计时任务
            startCountdown();
        registerOpenNativeReceiver();
    }

    @Override
    public void dismiss() {
        // Stops the countdown so no pending tick updates the button after the dialog has closed,
        // then unregisters the receiver registered in show().
        super.dismiss();
        if (countdownDisposable != null)
            countdownDisposable.dispose();
        unregisterOpenNativeReceiver();
    }

    //注册接收者
    private void registerOpenNativeReceiver() {
        // The receiver is null unless createWebView ran, so dialogs that are not in web mode skip
        // registration.
        if (broadcastReceiver != null) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(OpenNativeBroadcastReceiver.Companion.action());
            // The receiver is registered on the dialog's context and listens only for the action
            // given by OpenNativeBroadcastReceiver.
            getContext().registerReceiver(broadcastReceiver, intentFilter);
        }
    }

    //注销接收者
    private void unregisterOpenNativeReceiver() {
        if (broadcastReceiver != null) {
            // Skipped under the same null condition as registration.
            getContext().unregisterReceiver(broadcastReceiver);
        }
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Holds every display option. The many setter names are aliases that write the same fields:
     * left, negative and cancel names set the cancel button, and right, positive and confirm names
     * set the confirm button.
     */
    public static class Builder {
        private String title;
        private SpannableStringBuilder spanMessage;
        private String url;
        private int gravity;
        private String cancelText;
        private String confirmText;
        private DialogClickListener cancelListener;
        private DialogClickListener confirmListener;
        private DialogInterface.OnDismissListener dismissListener;
        private boolean webMode;
        /**
         * Compared against zero in onCreate and show; a value of zero or less means there is no
         * countdown.
         */
        private long countdownSeconds;

        private Builder() {
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setWebMode(boolean webMode) {
            this.webMode = webMode;
            return this;
        }

        public Builder setMessage(SpannableStringBuilder message) {
            // Stores the caller's instance as is, so a later setSubMessage appends into the
            // caller's object.
            this.spanMessage = message;
            return this;
        }

        public Builder setMessage(String message) {
            // Passing null clears any message, including sub-messages added earlier.
            this.spanMessage = message == null ? null : new SpannableStringBuilder(message);
            return this;
        }

        public Builder setContent(String content) {
            return setMessage(content);
        }

        public Builder setCancelText(String text) {
            this.cancelText = text;
            return this;
        }

        public Builder setConfirmText(String text) {
            this.confirmText = text;
            return this;
        }

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder setCancelListener(DialogClickListener listener) {
            this.cancelListener = listener;
            return this;
        }

        public Builder setConfirmListener(DialogClickListener listener) {
            this.confirmListener = listener;
            return this;
        }

        public Builder setDismissListener(DialogInterface.OnDismissListener listener) {
            this.dismissListener = listener;
            return this;
        }

        public Builder message(String message) {
            return setMessage(message);
        }

        public Builder cancelText(String text) {
            return setCancelText(text);
        }

        public Builder confirmText(String text) {
            return setConfirmText(text);
        }

        public Builder onCancel(DialogClickListener listener) {
            return setCancelListener(listener);
        }

        public Builder onConfirm(DialogClickListener listener) {
            return setConfirmListener(listener);
        }

        public Builder setOnConfirmListener(DialogClickListener listener) {
            return setConfirmListener(listener);
        }

        public Builder title(String title) {
            return setTitle(title);
        }

        public Builder cancelListener(DialogClickListener listener) {
            return setCancelListener(listener);
        }

        public Builder confirmListener(DialogClickListener listener) {
            return setConfirmListener(listener);
        }

        /**
         * A second paragraph under the message.
         */
        public Builder setSubMessage(String subMessage) {
            // Null or empty input changes nothing. For example, a message of "Paid" followed by
            // setSubMessage("Print?") gives "Paid\nPrint?". Without a message, the text becomes
            // just "Print?", and a later setMessage call replaces it entirely.
            if (StringUtils.isEmpty(subMessage)) {
                return this;
            }
            if (spanMessage == null) {
                spanMessage = new SpannableStringBuilder();
            } else if (spanMessage.length() > 0) {
                spanMessage.append("\n");
            }
            spanMessage.append(subMessage);
            return this;
        }

        public Builder setLeftText(String text) {
            return setCancelText(text);
        }

        public Builder setLeftButtonText(String text) {
            return setCancelText(text);
        }

        public Builder setNegativeText(String text) {
            return setCancelText(text);
        }

        public Builder setRightText(String text) {
            return setConfirmText(text);
        }

        public Builder setRightButtonText(String text) {
            return setConfirmText(text);
        }

        public Builder setPositiveText(String text) {
            return setConfirmText(text);
        }

        public Builder setLeftClickListener(DialogClickListener listener) {
            return setCancelListener(listener);
        }

        public Builder setNegativeListener(DialogClickListener listener) {
            return setCancelListener(listener);
        }

        public Builder setRightClickListener(DialogClickListener listener) {
            return setConfirmListener(listener);
        }

        public Builder setPositiveListener(DialogClickListener listener) {
            return setConfirmListener(listener);
        }

        /**
         * Builds the dialog on the activity; the caller shows it.
         */
        public ConfirmDialog setActivity(Activity activity) {
            return build(activity);
        }

        public ConfirmDialog create(Context context) {
            return build(context);
        }

        /**
         * Builds the dialog on the context; the caller shows it.
         */
        public ConfirmDialog setContext(Context context) {
            return build(context);
        }

        /**
         * Only creates the dialog and links it to this Builder; the caller must still call show().
         */
        public ConfirmDialog build(Context context) {
            ConfirmDialog dialog = new ConfirmDialog(context);
            dialog.setConfig(this);
            return dialog;
        }
    }
}
