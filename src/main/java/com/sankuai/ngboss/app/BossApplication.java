package com.sankuai.ngboss.app;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.meituan.android.common.horn.Horn;
import com.meituan.android.privacy.interfaces.Privacy;
import com.sankuai.meituan.android.knb.KNBWebManager;
import com.sankuai.mtrasdk.MtRaSdk;
import com.sankuai.ng.common.network.NetworkManager;
import com.sankuai.ng.common.utils.ContextHolder;
import com.sankuai.ngboss.app.monitor.MonitorConfig;
import com.sankuai.ngboss.app.monitor.MonitorEnvInfo;
import com.sankuai.ngboss.app.mtra.MtraSdkConfig;
import com.sankuai.ngboss.app.new_mrn.init.PaasConfigHornControl;
import com.sankuai.ngboss.baselibrary.location.LocationManager;
import com.sankuai.ngboss.baselibrary.network.NVGlobalHelper;
import com.sankuai.ngboss.baselibrary.log.ELog;
import com.sankuai.ngboss.baselibrary.runtime.RuntimeEnv;
import com.sankuai.ngboss.baselibrary.network.ServiceFactory;
import com.sankuai.ngboss.baselibrary.privacy.PrivacyActivitySwitchCallbacks;
import com.sankuai.ngboss.baselibrary.privacy.PrivacyConfig;
import com.sankuai.ngboss.baselibrary.runtime.UuidGetter;
import com.sankuai.ngboss.baselibrary.statistic.StatisticsHelper;
import com.sankuai.ngboss.baselibrary.utils.ApplicationHolder;
import com.sankuai.ngboss.baselibrary.utils.SpHelper;
import com.sankuai.ngboss.knb.KnbEnvironment;
import com.sankuai.ngboss.knb.KnbWhiteListProvider;
import com.sankuai.ngboss.login.LoginConfig;

/**
 * The application. onCreate runs at start and again from SplashActivity once the user consents,
 * so every step in it may run twice; the SDK setup waits for the consent flag.
 */
public class BossApplication extends Application {

    public static BossApplication mApplication;

    /**
     * The log's printer is added once per process, however often onCreate runs.
     */
    private static boolean logReady;

    /**
     * The SDKs that watch this application's activities are set up once per application.
     */
    private boolean sdkReady;

    /**
     * The server the app talks to; the start and the tests point it at the server stand-in.
     */
    private static final String HOST_PROPERTY = "ngboss.host";

    @Override
    public void onCreate() {
        super.onCreate();
        ApplicationHolder.setApplication(this);
        ContextHolder.setContext(this);
        com.meituan.android.mrn.common.ContextHolder.setContext(this);
        com.facebook.react.ReactInstanceManager.registerPackage(new com.sankuai.ngboss.app.mrn.BossReactPackage());
        KNBWebManager.setJSBPerformer(new com.sankuai.ngboss.knb.BossJsPerformer());
        com.dianping.titans.js.JsHandlerFactory.registerJsHandler(com.sankuai.ngboss.knb.JsHandler.GetAssetsJsHandler.NAME, com.sankuai.ngboss.knb.JsHandler.GetAssetsJsHandler.class);
        com.dianping.titans.js.JsHandlerFactory.registerJsHandler(com.sankuai.ngboss.knb.JsHandler.GetImageJsHandler.NAME, com.sankuai.ngboss.knb.JsHandler.GetImageJsHandler.class);
        if (!logReady) {
            ELog.addPrinter(new ELog.LogPrinter());
            logReady = true;
        }
        if (mApplication != this) {
            registerActivityLifecycleCallbacks(ActivityStackManager.INSTANCE);
        }
        mApplication = this;
        initRuntimeEnv();
        // Every API interface keyed "rmsAPI" talks to the host set above.
        NetworkManager.registerFactory("rmsAPI", new ServiceFactory(RuntimeEnv.ins().getHost()));
        // Set up only after the user agreed to the service and privacy terms.
        if (SpHelper.getInstance().getBoolean("sp_confirm_user_protocol")) {
            UuidGetter.init(this);
            com.sankuai.ngboss.app.new_mrn.init.UploadBridgeInit.initUploadBridge();
            StatisticsHelper.init(!RuntimeEnv.ins().isRelease());
            LoginConfig.getInstance().install(this);
            LoginConfig.getInstance().setEnvironment(RuntimeEnv.ins().isOnline() ? 3 : 1);
            KNBWebManager.init(this, new KnbEnvironment(getPackageName()), new KnbWhiteListProvider());
            // The locator's access key is the locate server's; there is none here.
            LocationManager.getInstance().init(this, "");
            if (!sdkReady) {
                sdkReady = true;
                NVGlobalHelper.init(this);
                registerActivityLifecycleCallbacks(new PrivacyActivitySwitchCallbacks());
                Privacy.init(new PrivacyConfig());
                com.sankuai.ng.business.common.monitor.c.a().a(new MonitorConfig(), new MonitorEnvInfo());
                MtRaSdk.instance.init(new MtraSdkConfig(this));
                // The PaaS config is kept for the next start (the upload bridge has read it above).
                Horn.init(RuntimeEnv.ins().getHost());
                Horn.register("paas_config", PaasConfigHornControl.INSTANCE::update);
            }
        }
    }

    private void initRuntimeEnv() {
        RuntimeEnv env = RuntimeEnv.ins();
        env.context = this;
        env.setModel(Build.MODEL);
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            env.setVersionCode(String.valueOf(info.versionCode));
            env.setVersionName(info.versionName == null ? "" : info.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            env.setVersionCode("0");
        }
        env.setRelease((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) == 0);
        env.setHost(System.getProperty(HOST_PROPERTY, "http://127.0.0.1:8411"));
        env.setBizH5Host(env.getHost());
        env.setOnline(true);
        env.setEnvCode(1);
    }
}
