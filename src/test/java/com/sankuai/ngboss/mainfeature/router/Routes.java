package com.sankuai.ngboss.mainfeature.router;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.ngboss.baselibrary.ui.activity.BaseActivity;

import org.robolectric.Robolectric;

/**
 * Opens an app link from a page, as the app's pages do, and returns the activity that shows it:
 * the one the link starts, or the page's own when the link opens a page in place.
 */
public final class Routes {

    public static class HostActivity extends BaseActivity {
    }

    private Routes() {
    }

    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(String path) throws ClassNotFoundException {
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        RouterNavigator.navigate(host, "erpbosspro-lightboat://erp.vendor.example" + path);
        shadowOf(Looper.getMainLooper()).idle();
        return (T) started(host);
    }

    /** Builds the activity that the given one started last, or returns the given one. */
    public static Activity started(Activity from) throws ClassNotFoundException {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            return from;
        }
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The first view of the given type under root, depth first. */
    public static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
