/*
 * Runs a verification step that hands identity authorization to an external certification app and
 * submits the returned data for checking. When the view is created it fetches page info, takes
 * orgId and appId and optional hint texts from its prompt, and only then arms the verify button. A
 * click checks that the external app's package exists, then starts AuthActivity for a result, or
 * opens an install guide in the browser if the package is missing. The result comes back through
 * handleActivityResult, which either submits the auth data via verify or shows an error message.
 */
package com.meituan.android.yoda.fragment;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.yoda.R;
import com.meituan.android.yoda.activity.AuthActivity;
import com.meituan.android.yoda.bean.CustomHint;
import com.meituan.android.yoda.bean.Prompt;
import com.meituan.android.yoda.bean.YodaResult;
import com.meituan.android.yoda.config.ui.UIConfigManager;
import com.meituan.android.yoda.interfaces.ActivityResultHandler;
import com.meituan.android.yoda.interfaces.RequestCallback;
import com.meituan.android.yoda.monitor.log.YodaLogger;
import com.meituan.android.yoda.monitor.report.MonitorReporter;
import com.meituan.android.yoda.retrofit.Error;
import com.meituan.android.yoda.util.UiUtils;
import com.meituan.android.yoda.widget.view.BaseButton;
import com.meituan.android.yoda.widget.view.BaseImageView;

import java.util.HashMap;

public class AuthVerifyFragment extends BaseFragment implements ActivityResultHandler {

    /**
     * Set in onAttach from the host context, so the host activity must implement
     * ActivityResultRegistry or the cast there throws ClassCastException.
     */
    com.meituan.android.yoda.callbacks.ActivityResultRegistry callback;
    private BaseButton                   verifyButton;
    private TextView titleView;
    private TextView contentView;
    private BaseImageView imageView;
    private String        logTag        = "AuthVerifyFragment";
    /**
     * Default org and app ids sent to AuthActivity; the prompt from requestInfo replaces them, and
     * they stay unchanged if the prompt is missing or fails to parse.
     */
    private String        orgId = "00000001";
    private String appId ="0001";
    /**
     * Never reassigned here, so every launch sends type 0.
     */
    private int           type          = 0;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle saveInstanceState) {
        // Starts the page-launch monitor event; the requestInfo callbacks in initView end it once
        // the page info request succeeds or fails.
        startMonitorEvent("yoda_auth_verify_page_launch", (String) null);
        return inflater.inflate(R.layout.yoda_auth_fragment_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);

    }

    public void initView(View view) {
        YodaLogger.log(logTag, "initView", true);
        titleView = view.findViewById(R.id.yoda_auth_guide_title);
        contentView = view.findViewById(R.id.yoda_auth_guide_content);
        imageView = view.findViewById(R.id.yoda_auth_guide_img);
        verifyButton = view.findViewById(R.id.btn_auth_verify);
        super.initButton(verifyButton);

        // Tints the guide image with the theme color only when a custom theme is on and the color
        // parses; -1 is treated as a parse failure and leaves the image untinted.
        if (UIConfigManager.getInstance().isCustomThemeEnabled()) {
            int btnColor = UiUtils.parseColor(UIConfigManager.getInstance().getThemeColor(), 1);
            if (btnColor != -1) {
                imageView.setColorFilter(btnColor);
            }
        }

        showLoading();
        requestInfo(null, new RequestCallback<YodaResult>() {
            @Override
            public void onSuccess(String requestCode, YodaResult info) {
                hideLoading();
                YodaLogger.log(logTag, "initView info YodaResult " + info.toString(), true);
                // With no data the button gets no click listener, so the page stays inert and
                // launch status 703 is recorded.
                if (info.data != null) {
                    try {
                        // A parse failure is caught below and recorded as 703, but the listener is
                        // still attached and the default ids are used.
                        Prompt prompt = parsePrompt(info.data.get("prompt"));
                        if (prompt != null) {
                            orgId = prompt.orgId;
                            appId = prompt.appId;
                            applyCustomHint(prompt.customHint);
                        }
                    } catch (Exception e) {
                        YodaLogger.log(logTag, "initView Exception " + e.getMessage(), true);
                        recordMonitorResult("yoda_auth_verify_page_launch_status", null, true, 703);
                        e.printStackTrace();
                    }
                    verifyButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            YodaLogger.log(logTag, "initView onClick ", true);
                            reportAuthClick();
                            try {
                                // getPackageInfo throws NameNotFoundException when the package is
                                // absent, so the catch branch is the usual not-installed path and
                                // returns before AuthActivity is started.
                                PackageInfo packageInfo = getContext().getPackageManager().getPackageInfo("cn.cyberIdentity.certification", PackageManager.GET_ACTIVITIES);
                                if (packageInfo == null) {
                                    openInstallGuide();
                                }
                            } catch (PackageManager.NameNotFoundException e) {
                                YodaLogger.log(logTag, "PackageManager.NameNotFoundException " + e.getMessage(), true);
                                openInstallGuide();
                                return;
                            }
                            Intent intent = new Intent();
                            intent.setClassName(getActivity().getPackageName(), AuthActivity.class.getName());
                            intent.putExtra("orgId", orgId);
                            intent.putExtra("appId", appId);
                            intent.putExtra("type", type);
                            intent.putExtra("bizSeq", bizSeq);
                            // Request code 208 is matched in handleActivityResult after masking
                            // the low 16 bits.
                            startActivityForResult(intent, 208);
                        }
                    });
                } else {
                    recordMonitorResult("yoda_auth_verify_page_launch_status", null, true, 703);
                }
                endMonitorEvent("yoda_auth_verify_page_launch_status", null);
            }

            @Override
            public void onError(String requestCode, Error error) {
                YodaLogger.log(logTag, "initView info onError: " + error.message + ", requestCode: " + requestCode, true);
                hideLoading();
                handleError(requestCode, error, false);
                // Errors that isKnownError recognises are recorded as status 704, and all others
                // as 703, so the two kinds can be told apart in the launch-status metric.
                if (isKnownError(error)) {
                    recordMonitorResult("yoda_auth_verify_page_launch_status", null, true, 704);
                } else {
                    recordMonitorResult("yoda_auth_verify_page_launch_status", null, true, 703);
                }
                endMonitorEvent("yoda_auth_verify_page_launch_status", null);
            }
        });
    }

    /**
     * Each text is applied only when non-empty, so any missing hint keeps the layout's default
     * text; the page title is passed through without a check.
     */
    private void applyCustomHint(CustomHint customHint) {
        if (customHint == null) {
            return;
        }
        updatePageTitle(customHint.pageTitle);
        if (titleView != null && !TextUtils.isEmpty(customHint.operationHint)) {
            titleView.setText(customHint.operationHint);
        }
        if (contentView != null && !TextUtils.isEmpty(customHint.infoHint)) {
            contentView.setText(customHint.infoHint);
        }
    }

    /**
     * Sends the collected auth fields through the inherited verify call, and its outcome arrives
     * in onVerifySuccess or onVerifyError.
     */
    public void submitAuthData(HashMap<String, String> authResult) {
        verify(authResult, verifyListener);
    }

    private void reportAuthClick() {
        Statistics.getChannel("techportal").writeModelClick(getPageInfoKey(), "b_techportal_3kvr063j_mc", null, getPageCode());
    }

    @Override
    protected void onYodaSuccess(String requestCode, int code, Bundle response) {
        hideLoading();
    }

    @Override
    protected void onYodaError(String status, int code, Bundle response) {
        hideLoading();

    }

    @Override
    protected void onYodaStart(String requestCode) {
        hideLoading();
    }

    @Override
    protected void onVerifySuccess(String requestCode, String data) {
        hideLoading();
        Log.d(logTag, "onYodaResponse: verify success,time=" + System.currentTimeMillis() + ",thread=" + Thread.currentThread().getName());
        UiUtils.showToast(getActivity(), R.string.yoda_verify_success_string);
    }

    @Override
    protected void onVerifyError(String requestCode, Error error) {
        hideLoading();
        // handleError returns true when it has dealt with the error itself; only otherwise is the
        // raw error message toasted.
        if (!handleError(requestCode, error, true)) {
            UiUtils.showToast(getActivity(), error.message);
        }
    }

    @Override
    protected int getFragmentType() {
        return 0;
    }

    @Override
    String getPageCode() {
        return "c_techportal_2y669ty2";
    }

    @Override
    protected void onVisibilityChanged(boolean visibleToUser) {

    }

    @Override
    void onRefreshState() {

    }

    @Override
    public boolean isSupported() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        callback = (com.meituan.android.yoda.callbacks.ActivityResultRegistry) context;
        // Registers so the host forwards its activity results to handleActivityResult, because the
        // result of the launch in initView is delivered to the host.
        callback.register(this);
    }

    @Override
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        YodaLogger.log(logTag, "onActivityResulted resultCode " + resultCode + ", requestCode: " + requestCode, true);
        // Results routed through a fragment can carry extra bits above the low 16, so only the low
        // 16 bits are compared: for example 0x100D0 masks to 0xD0, which is 208.
        if (data != null && (requestCode & 0x0000ffff) == 208) {
            String resultCodeStr = data.getStringExtra("resultCode");
            String resultDesc = data.getStringExtra("resultDesc");
            String idCardAuthData = data.getStringExtra("idCardAuthData");
            String certPwdData = data.getStringExtra("certPwdData");
            String extrasData = data.getStringExtra("extrasData");
            ResultCode resultCodeEnum = ResultCode.SUCCESS;
            YodaLogger.log(logTag, "onActivityResulted Intent code: " + resultCodeStr + ", resultDesc:" + resultDesc + ", idCardAuthData empty:" + TextUtils.isEmpty(idCardAuthData), true);
            // Treated as a failure unless the code equals SUCCESS's code and idCardAuthData is
            // non-empty, so even a success code with no data counts as failed.
            if (resultCodeStr == null || !resultCodeEnum.getCode().equals(resultCodeStr) || TextUtils.isEmpty(idCardAuthData)) {
                // With a null code no message is shown. With an unknown code the generic failure
                // text replaces any resultDesc. With a known code the enum message is used only
                // when resultDesc is empty. For example, C0412003 with an empty desc shows the
                // USER_CANCELLED message.
                if (resultCodeStr != null) {
                    String msgStr = ResultCode.fromCode(resultCodeStr);
                    if (msgStr == null) {
                        resultDesc = "授权失败，请稍后再试";
                    } else if (TextUtils.isEmpty(resultDesc)) {
                        resultDesc = msgStr;
                    }
                    if (getActivity() != null) {
                        UiUtils.showToast(getActivity(), resultDesc);
                    }
                }
                ResultCode errorCode = ResultCode.APP_NOT_INSTALLED;
                // The APP_NOT_INSTALLED code also opens the install guide, after its message has
                // been shown.
                if (resultCodeStr != null && errorCode.getCode().equals(resultCodeStr)) {
                    openInstallGuide();
                }
                // Every failure branch reports callback event 723, and a successful submit reports
                // 722.
                MonitorReporter.reportEvent("yoda_third_auth_callback", 723, 0L, bizSeq);

            } else {
                HashMap<String, String> extras = new HashMap<>();
                extras.put("idCardAuthData", idCardAuthData);
                // The loading indicator shown here is hidden again by each of the onYoda and
                // onVerify callbacks in this class.
                showLoading();
                submitAuthData(extras);
                MonitorReporter.reportEvent("yoda_third_auth_callback", 722, 0L, bizSeq);
            }

        }
    }

    /**
     * 拉起浏览器打开下载链接
     */
    private void openInstallGuide() {
        // If no activity can handle the view intent, a toast asks the user to copy the download
        // link into a browser by hand.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://cdnrefresh.ctdidcii.cn/w1/WHClient_H5/Install/InstallGuide.html"));
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getActivity(), "无法打开浏览器，请手动复制下载链接到浏览器中进行下载", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Maps the result codes returned by the external app to readable messages;
     * handleActivityResult compares against SUCCESS and APP_NOT_INSTALLED and uses fromCode for
     * the message text.
     */
    public static enum ResultCode {
        SUCCESS("C0000000", "成功"),
        PARAMETER_ERROR("C0401001", "参数格式异常"),
        UNAUTHORIZED_OR_MISMATCH("C0402001", "机构应用未授权或不匹配"),
        DATA_PROCESSING_ERROR("C0405001", "数据处理异常"),
        APP_NOT_INSTALLED("C0412002", "APP 尚未安装"),
        SYSTEM_ERROR("S0400001", "系统异常"),
        USER_CANCELLED("C0412003", "用户已取消"),
        USER_NOT_LOGGED_IN("C0412004", "用户未登录"),
        USER_NOT_REGISTERED("C0412005", "用户未注册"),
        CERTIFICATE_NOT_ISSUED("C0412006", "网络身份认证凭证未申领"),
        CERTIFICATE_NOT_AUTHORIZED("C0412007", "网络身份认证凭证未授权"),
        NETWORK_ERROR("C0412008", "网络异常");

        private final String code;
        private final String message;

        ResultCode(String code, String message) {
            this.code = code;
            this.message = message;
        }

        public String getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }

        /**
         * Does a linear search over all values and returns the message of the first matching code,
         * or null for an unknown code; a null argument also returns null, because equals(null) is
         * false.
         */
        public static String fromCode(String code) {
            for (ResultCode resultCode : ResultCode.values()) {
                if (resultCode.getCode().equals(code)) {
                    return resultCode.getMessage();
                }
            }
            return null;
        }
    }
}
