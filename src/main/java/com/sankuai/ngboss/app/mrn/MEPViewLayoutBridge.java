/*
 * Lets React Native code drive the host home screen. setLayout forwards a layout map over
 * EventBus, tagged with the React context's string form so subscribers can tell containers apart.
 * showPopover builds parallel title and id lists, shows a ChannelPopupDialog anchored at the view
 * with the given nativeID, and settles the promise on a pick or a dismissal.
 * needRefreshNecessaryStd posts a home refresh event.
 */
package com.sankuai.ngboss.app.mrn;

import android.app.Activity;
import android.view.View;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.module.annotations.ReactModule;
import com.facebook.react.uimanager.util.ReactFindViewUtil;
import com.sankuai.ng.common.log.LogHelper;
import com.sankuai.ngboss.baselibrary.log.ELog;
import com.sankuai.ngboss.mainfeature.main.RefreshHomeEvent;
import com.sankuai.ngboss.mainfeature.main.home.view.ChannelPopupDialog;
import com.sankuai.ngboss.mainfeature.mrn.MrnContainerEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

@ReactModule(name = MEPViewLayoutBridge.NAME)
public class MEPViewLayoutBridge extends ReactContextBaseJavaModule {

    private static final String TAG = "MEPViewLayoutBridge";
    public static final String NAME = "MEPViewLayoutBridge";

    public MEPViewLayoutBridge(ReactApplicationContext context) {
        super(context);
    }

    @ReactMethod(isBlockingSynchronousMethod = true)
    public void setLayout(ReadableMap layoutInfo) {
        // A null here means the React instance is not active; the layout is then dropped with only
        // a debug log.
        ReactApplicationContext reactApplicationContext = getReactApplicationContextIfActiveOrWarn();
        if (reactApplicationContext != null) {
            EventBus.getDefault().post(new MrnContainerEvent(
                    reactApplicationContext.toString(),
                    "HomeMrnContainerSetLayout",
                    layoutInfo
            ));
        } else {
            ELog.d(TAG, "getReactApplicationContextIfActiveOrWarn return null");
        }
    }

    @ReactMethod
    public void showPopover(ReadableMap data, Promise promise) {
        // Expects the keys "nativeId" and "poverData", spelled as here; each item needs a title
        // and an id.
        String nativeId = data.getString("nativeId");
        ReadableArray popData = data.getArray("poverData");
        // Both lists are filled in the same loop, so a selected index maps to the same position in
        // each.
        List<String> titles = new ArrayList<>();
        List<Integer> ids = new ArrayList<>();
        for (int i = 0; i < popData.size(); i++) {
            ReadableMap item = popData.getMap(i);
            titles.add(item.getString("title"));
            ids.add(item.getInt("id"));
        }
        Activity activity = getCurrentActivity();

        // With no activity, the promise is rejected.
        if (activity == null) {
            LogHelper.e("MEPViewLayoutBridge", "[attachKeyboard] getCurrentActivity is null");
            promise.reject("E_NO_ACTIVITY", "getCurrentActivity is null");
            return;
        }

        // 切到主线程查找锚点视图并展示弹窗
        View decorView = activity.getWindow().getDecorView();
        // Posting to the decor view moves the view lookup and dialog creation onto the UI thread.
        decorView.post(() -> {
            // Searches the window's view tree for the view whose React nativeID matches.
            View anchorView = ReactFindViewUtil.findView(decorView, nativeId);
            ChannelPopupDialog popupDialog = new ChannelPopupDialog(activity, anchorView);
            // A one-element array lets the lambdas share a mutable flag, so the dismissal that
            // follows a pick does not also reject.
            boolean[] picked = {false};
            popupDialog.setOnItemSelectedListener((index, item) -> {
                picked[0] = true;
                WritableMap map = Arguments.createMap();
                map.putString("title", titles.get(index));
                // A pick at index 1, for example, returns titles.get(1) with ids.get(1).
                map.putInt("id", ids.get(index));
                // A pick resolves the promise; the dismissal that follows it leaves it alone.
                promise.resolve(map);
                return null;
            });
            // Dismissed without a pick, the promise is rejected.
            popupDialog.setOnDismissListener(dialog -> {
                if (!picked[0]) {
                    promise.reject("E_DISMISSED", "popover dismissed without a pick");
                }
            });
            popupDialog.setItems(titles);
            popupDialog.show();
        });
    }

    /**
     * 通知主页刷新
     */
    @ReactMethod
    public void needRefreshNecessaryStd(int accountId) {
        // Carries no data from JavaScript; the account argument is not read.
        EventBus.getDefault().post(new RefreshHomeEvent(true));
    }

    @Override
    public String getName() {
        return NAME;
    }
}
