/*
 * Shows a non-cancelable alert dialog with an HTML body, and keeps its confirm button disabled
 * while a per-second countdown runs. Builder.build() gives the dialog a reference to its Builder,
 * and onCreate reads that Builder the first time the dialog is shown. showLimited() logs an
 * exposure event, shows the dialog and then sizes its window. onCreate binds the views, starts the
 * countdown and loads the body. The confirm button logs a click and dismisses the dialog; the
 * appeal row hands appealUrl to the callback and then dismisses.
 */
package com.sankuai.ngboss.mainfeature.common;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.dianping.titans.widget.TitansWebView;
import com.sankuai.ng.common.log.Logger;
import com.sankuai.ng.commonutils.StringUtils;
import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.baselibrary.log.ELog;
import com.sankuai.ngboss.baselibrary.statistic.Statistics;
import com.sankuai.ngboss.baselibrary.ui.dialog.BaseDialog2;
import com.sankuai.ngboss.baselibrary.utils.ResourceUtils;
import com.sankuai.ngboss.baselibrary.utils.ScreenUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class SecondResaleHintDialog extends BaseDialog2 {

    private TextView titleView;
    /**
     * Assigned by Builder.build() right after construction and before any show(), so onCreate
     * already sees it.
     */
    private Builder builder;
    private TitansWebView bodyWebView;
    private Button confirmButton;
    /**
     * Deep link handed unchanged to SecondResaleCallback.toApple when the appeal row is tapped.
     */
    private String appealUrl = "erpbosspro-lightboat://www.vendor.example/mrn?mrn_biz=rms&mrn_entry=boss-online-appeal&mrn_component=boss-online-appeal";

    /**
     * Private, so instances are only created through Builder.build(), which also attaches the
     * builder.
     */
    private SecondResaleHintDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.LayoutIds.ng_second_resale_layout);
        // Views must be bound first because loadContent writes to titleView and bodyWebView.
        initViews();
        loadContent();
    }

    private void initViews() {
        titleView = findViewById(AppResources.ViewIds.lt_second_resale_title);
        bodyWebView = findViewById(AppResources.ViewIds.lt_second_resale_main_body);
        confirmButton = findViewById(AppResources.ViewIds.lt_second_resale_know);
        // The first tick is delivered asynchronously on the main thread, so until then the button
        // shows the text and enabled state from the layout.
        startCountDown();
        confirmButton.setOnClickListener(v -> onKnowClick(v));
        findViewById(AppResources.ViewIds.ll_second_resale_appeal).setOnClickListener(v -> onAppealClick(v));
    }

    private void onKnowClick(View view) {
        Statistics.logEvent("b_eco_0mxpyttd_mc", pageStatId());
        dismiss();
    }

    /**
     * Without a callback no event is logged and the tap only dismisses the dialog.
     */
    private void onAppealClick(View view) {
        if (builder.secondResaleInterface != null) {
            Statistics.logEvent("b_eco_7kim26ho_mc", pageStatId());
            builder.secondResaleInterface.toApple(appealUrl);
        }
        dismiss();
    }

    private String pageStatId() {
        return "c_eco_hjvo2omx";
    }

    private void startCountDown() {
        // Skipped when there is no builder or the countdown is 1 second or less; the button then
        // keeps the state the layout gives it.
        if (builder == null || builder.countDownTime <= 1) {
            ELog.e("SecondResaleHintDialog", "SecondResaleHintDialog#builder is error");
            return;
        }
        // Emits 0 through countDownTime, one value per second with no initial delay, so
        // countDownTime + 1 values in all; they are produced on the io scheduler and handled on
        // the main thread because they touch the button.
        Observable.intervalRange(0, builder.countDownTime + 1, 0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                // 订阅
                .subscribe(this::updateCountDown);
    }

    private void updateCountDown(Long second) throws Exception {
        Logger.log("second:" + second);
        // With countDownTime 5, ticks 0 to 4 give 5, 4, 3, 2, 1 and show the seconds text with the
        // button disabled; tick 5 gives 0, falls through, restores the plain text and enables the
        // button.
        int remainTime = (int) (builder.countDownTime - second);
        if (remainTime > 0) {
            confirmButton.setText(ResourceUtils.getFormattedString(AppResources.StringRes.ng_common_i_know_seconds, remainTime));
            if (confirmButton.isEnabled()) {
                confirmButton.setEnabled(false);
            }
            return;
        }
        confirmButton.setText(AppResources.StringRes.ng_common_i_know);
        if (!confirmButton.isEnabled()) {
            confirmButton.setEnabled(true);
        }
    }

    public void showLimited() {
        Statistics.logEvent("b_eco_1wvniklr_mv", pageStatId());
        // show() creates the dialog on first use and runs onCreate, so the sizing below is applied
        // afterwards.
        show();
        Window window = getWindow();
        if (window == null) {
            ELog.e("SecondResaleHintDialog", "SecondResaleHintDialog#limitShow window is error");
            return;
        }
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Width is the screen width minus 100 and height is 1.33 times that, both rounded up; a
        // width of 1080 gives 980 by 1304.
        double dialogWidth = ScreenUtils.getScreenWidth() - 100.0F;
        attributes
                .width = (int) Math.ceil(dialogWidth);
        attributes.height = (int) Math.ceil((dialogWidth * 1.33));
        window.setAttributes(attributes);
    }

    public void loadContent() {
        titleView.setText("异常告警");
        if (builder == null) {
            return;
        }
        // Both parts must be non-empty; if either is missing the title is still set but the web
        // view stays blank.
        if (StringUtils.isEmpty(builder.mainBody) || StringUtils.isEmpty(builder.handleInstructions)) {
            return;
        }
        StringBuilder webText = new StringBuilder();
        if (!StringUtils.isEmpty(builder.mainBody)) {
            webText.append(builder.mainBody);
        }
        if (!StringUtils.isEmpty(builder.handleInstructions)) {
            webText.append(builder.handleInstructions);
        }
        // The two parts are joined with no separator and rendered as HTML with no base URL.
        bodyWebView.loadDataWithBaseURL(null, webText.toString(), "text/html",  "utf-8", null);
    }

    // 创建对象
    public static class Builder {

        private Context context; // 上下文对象
        private String mainBody; // 主要内容
        private String handleInstructions; // 处理说明
        /**
         * Optional; when it is null the appeal row only closes the dialog.
         */
        private SecondResaleCallback secondResaleInterface;
        /**
         * Countdown length in seconds; a value of 1 or less turns the countdown off.
         */
        private int countDownTime;


        public Builder(Context context) {
            this.context = context;
        }

        public String getMainBody() {
            return mainBody;
        }

        public Builder setMainBody(String mainBody) {
            this.mainBody = mainBody;
            return this;
        }

        public String getHandleInstructions() {
            return handleInstructions;
        }

        public Builder setHandleInstructions(String handleInstructions) {
            this.handleInstructions = handleInstructions;
            return this;
        }

        public int getCountDownTime() {
            return countDownTime;
        }

        public Builder setCountDownTime(int countDownTime) {
            this.countDownTime = countDownTime;
            return this;
        }

        public SecondResaleCallback getSecondResaleInterface() {
            return secondResaleInterface;
        }

        public Builder setSecondResaleInterface(SecondResaleCallback secondResaleInterface) {
            this.secondResaleInterface = secondResaleInterface;
            return this;
        }

        public SecondResaleHintDialog build() {
            // Blocks dismissal by back press and by outside touch, and stores this builder by
            // reference, so setters called after build but before the first show still take
            // effect.
            SecondResaleHintDialog remindDialog = new SecondResaleHintDialog(context);
            remindDialog.setCanceledOnTouchOutside(false);
            remindDialog.setCancelable(false);
            remindDialog.builder = this;
            return remindDialog;
        }

    }

    public interface SecondResaleCallback {
        void toApple(String url);
    }
}
