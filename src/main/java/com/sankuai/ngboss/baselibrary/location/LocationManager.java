/*
 * Wraps the location library behind a singleton, and init must build the locator before any
 * lookup, since getLocationAnyWay2 answers null until then. A lookup goes from getLocationAnyWay2
 * to locateOnce, which checks or requests permission, and then to requestLocation, which builds a
 * loader through getLoader and listens for a result. The outcome reaches the caller's callback on
 * the thread it chose, with null standing for every failure. refreshLocation feeds that outcome
 * into initLocation, which saves coordinates and city data through LocalDataManager and
 * substitutes fixed default values when no location arrived.
 */
package com.sankuai.ngboss.baselibrary.location;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.Loader;
import android.util.Log;

import com.dianping.nvnetwork.NVDefaultNetworkService;
import com.meituan.android.common.locate.LocationLoaderFactory.LoadStrategy;
import com.meituan.android.common.locate.MasterLocator;
import com.meituan.android.common.locate.MasterLocatorFactoryImpl;
import com.meituan.android.common.locate.MtLocation;
import com.meituan.android.common.locate.loader.LoadConfigImpl;
import com.meituan.android.common.locate.util.LocationUtils;
import com.meituan.android.common.locate.util.LogUtils;
import com.meituan.android.privacy.interfaces.Privacy;
import com.meituan.android.privacy.interfaces.s;
import com.meituan.android.privacy.locate.g;
import com.sankuai.ng.common.network.NetworkClientFactory;
import com.sankuai.ngboss.baselibrary.log.ELog;
import com.sankuai.ngboss.baselibrary.runtime.RuntimeEnv;
import com.sankuai.ngboss.baselibrary.utils.NgPermissionUtils;
import com.sankuai.ngboss.baselibrary.utils.SpHelper;

import java.lang.ref.WeakReference;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LocationManager {
    private final String TAG = "LocationManager";

    private static LocationManager instance;
    /**
     * Set only at the end of init; getLocationAnyWay2 checks it before touching contextRef or
     * locator.
     */
    private boolean initialized = false;
    /**
     * Holds the application context weakly; getLoader and the permission check read it through
     * get().
     */
    private WeakReference<Context> contextRef;

    private MasterLocator locator;

    private LocationManager() {
    }


    public static synchronized LocationManager getInstance() {
        if (instance == null) {
            instance = new LocationManager();
        }

        return instance;
    }

    public void init(@NonNull Context context, String accessKey) {
        Log.i(TAG, "init...");
        // Only the application context is kept, so the singleton does not hold on to the caller's
        // activity.
        this.contextRef = new WeakReference<>(context.getApplicationContext());

        LocationUtils.setChannel(LocationUtils.CHANNEL.MEITUAN);

        NVDefaultNetworkService.Builder builder = new NVDefaultNetworkService.Builder(context);
        builder.addRxInterceptor(new RequestInterceptor());
        NVDefaultNetworkService nvDefaultNetworkService = builder.build();
        com.sankuai.meituan.retrofit2.callfactory.nvnetwork.a makeCallFactory =
                com.sankuai.meituan.retrofit2.callfactory.nvnetwork.a.a(nvDefaultNetworkService);
        MasterLocatorFactoryImpl masterLocatorFactory = new MasterLocatorFactoryImpl();
        // The locator is built once here from the interceptor-equipped call factory and an OkHttp
        // client, and every later getLoader call reuses it.
        locator = masterLocatorFactory.createMasterLocator(context, NetworkClientFactory.createOkHttpClient(), makeCallFactory, null, accessKey, 1, 0);
        // Library logging is switched on in every non-release build.
        LogUtils.setLogEnabled(!RuntimeEnv.ins().isRelease());

        initialized = true;
    }


    private Loader<MtLocation> getLoader(Activity activity, String token, LoadConfigImpl loadConfig, LoadStrategy loadStrategy) {
        // The wrapper is obtained from the activity, token and locator. When it is null,
        // requestLocation receives a null loader and reports a null result.
        g loaderWrapper = g.a(activity, token, locator);
        if (loaderWrapper != null) {
            return loaderWrapper.b(contextRef.get(), loadStrategy, loadConfig);
        }

        ELog.error(TAG, "method = 【getLoader】，loaderWrapper == null");
        return null;
    }


    public void refreshLocation(Activity activity, String token, boolean isIgnorePermission) {
        // With the flag set, a full lookup runs with a 30 000 ms timeout and the callback on the
        // main thread. Any result, including null, is then saved by initLocation.
        if(isIgnorePermission){
            LocationManager.getInstance().getLocationAnyWay2(activity, token,30 * 1000, true, result ->{
                onLocated(result);
            });
        } else {
            // Otherwise no lookup runs: the preference flag is written and initLocation(null)
            // saves the default location.
            SpHelper.getInstance().putInt("sp_location_key", 1);
            LocationManager.getInstance().initLocation(null);
        }
    }

    private void onLocated(MtLocation location){
        initLocation(location);
    }

    private void initLocation(MtLocation location) {
        // A null location is replaced by fixed default coordinates and city extras, so a failed
        // lookup still writes coordinates and a city.
        if (location == null) {
            ELog.error(TAG, "method = 【initLocation】，location == null");
            location = new MtLocation("");
            location.setLatitude(39.904989);
            location.setLongitude(116.405285);
            Bundle extras = new Bundle();
            extras.putString("city", "北京");
            extras.putLong("cityid_mt", 1L);
            location.setExtras(extras);
        }

        LocalDataManager.getInstance().saveLocation(location);

        Bundle cityExtras = location.getExtras();
        if (cityExtras != null) {
            String city = cityExtras.getString("city");
            // A missing city string arrives here as null, and putValue turns that into removing
            // the stored name.
            LocalDataManager.getInstance().saveCityName(city);
            long cityId = cityExtras.getLong("cityid_mt");
            // Bundle.getLong returns 0 for an absent key, so the stored id is kept unless a
            // positive id arrived. The long is narrowed to int for storage.
            if (cityId > 0) {
                LocalDataManager.getInstance().saveCityId((int) cityId);
            }
            ELog.info(TAG, "method=【initLocation()】，city : " + city + ", cityId : " + cityId);
        }
    }

    private boolean isLocationPermitted(Context context, String source) {
        s manager = Privacy.createLocationManager(context, source);

        if (manager == null) {
            return false;
        }

        // Location counts as permitted when either of the two checks, for "gps" or for "network",
        // returns true. A null manager above means not permitted.
        boolean isGspPermit = manager.c("gps");
        boolean isNetPermit = manager.c("network");

        return isGspPermit || isNetPermit;
    }

    private void locateOnce(Activity activity, String token, long timeOut, DishAdditionAdapter callback) {
        // Always the normal strategy; requestLocation would also default a null strategy to it.
        LoadStrategy loadStrategy = LoadStrategy.normal;
        NgPermissionUtils.Companion.checkAndRequestPermission(activity, "Locate.once", token, false, ((permitted, scope, reason) -> {
            if (permitted) {
                requestLocation(activity, token, loadStrategy, timeOut, callback);
            } else {
                // On refusal a dialog is shown, and the callback gets null only from the dialog's
                // own callback, not straight away.
                NgPermissionUtils.Companion.showPermissionDialog(activity, scope, reason, dialog ->{
                    callback.onResult(null);
                });
            }
        }));
    }

    private void requestLocation(Activity activity, String token, LoadStrategy loadStrategy, long timeout, DishAdditionAdapter callback) {
        ELog.debug(TAG, "getLocation...timeout : " + timeout);
        LoadConfigImpl loadConfig = new LoadConfigImpl();
        // A non-positive timeout becomes 5000 ms, while the 30 000 passed by refreshLocation is
        // used as is. It is stored as a string under locationTimeout.
        timeout = timeout > 0 ? timeout : 5 * 1000;
        loadConfig.set("locationTimeout", String.valueOf(timeout));

        loadStrategy = loadStrategy == null ? LoadStrategy.normal : loadStrategy;
        Loader<MtLocation> loader = getLoader(activity, token, loadConfig, loadStrategy);
        if (loader == null) {
            ELog.error(TAG, "getLocation -> loader = null ");
            callback.onResult(null);
            return;
        }

        // gives up after three failed results
        loader.registerListener(0, new Loader.OnLoadCompleteListener<MtLocation>() {
            // Counts non-zero status codes for this one listener. A zero status arriving after
            // earlier failures still delivers the location.
            int failureCount = 0;

            @Override
            public void onLoadComplete(Loader<MtLocation> loader, MtLocation mtLocation) {
                // Status 0 is taken as success. On either exit, loading stops and the listener
                // detaches before the callback, so no further results reach it.
                int status = mtLocation.getStatusCode();
                if (status == 0) {
                    loader.stopLoading();
                    loader.unregisterListener(this);
                    callback.onResult(mtLocation);
                } else {
                    ELog.error(TAG, "getLocation -> code : " + status);
                    failureCount++;
                    if (failureCount == 3) {
                        loader.stopLoading();
                        loader.unregisterListener(this);
                        callback.onResult(null);
                    }
                }
            }
        });

        // Loading starts only after the listener is registered, so the first result cannot arrive
        // unheard.
        loader.startLoading();

    }

    public void getLocationAnyWay2(Activity activity, String token, long timeOut, boolean isMainThread, DishAdditionAdapter callback) {
        // The short-circuit keeps contextRef from being read before init has set it. Both cases
        // answer null without starting a lookup.
        if (!initialized || !isLocationPermitted(contextRef.get(), token)) {
            callback.onResult(null);
            return;
        }

        Observable.create(new Observable.OnSubscribe<MtLocation>() {
            @Override
            public void call(Subscriber<? super MtLocation> subscriber) {
                // locateOnce runs on subscription, on the main thread per subscribeOn below,
                // because it may show a permission dialog on the activity.
                locateOnce(activity, token, timeOut, result -> emitLocation(subscriber, result));
            }

            private void emitLocation(Subscriber subscriber, MtLocation location) {
                ELog.debug(TAG, "getLocationAnyWay...location : " + location);
                // Each lookup emits one value, possibly null, and then completes.
                subscriber.onNext(location);
                subscriber.onCompleted();
            }
        }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(isMainThread ? AndroidSchedulers.mainThread() : Schedulers.io())
                .subscribe(new Subscriber<MtLocation>() {
                    @Override
                    public void onCompleted() {
                        Log.i(TAG, "getLocationAnyWay().onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        ELog.debug(TAG, "getLocationAnyWay().onError", e);
                        // Errors also reach the caller as a null result, so null is the only
                        // failure signal the callback sees.
                        callback.onResult(null);
                    }

                    @Override
                    public void onNext(MtLocation location) {
                        handleLocation(location);
                    }

                    public void handleLocation(MtLocation location) {
                        callback.onResult(location);
                    }

                });

    }

}
