package com.sankuai.ngboss.mainfeature.table;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sankuai.ngboss.baselibrary.runtime.RuntimeEnv;
import com.sankuai.ngboss.baselibrary.runtime.merchant.MerchantTO;
import com.sankuai.ngboss.baselibrary.ui.activity.BaseActivity;
import com.sankuai.ngboss.mainfeature.main.permission.PermissionManager;
import com.sankuai.ngboss.mainfeature.router.RouterNavigator;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * Drives the app's pages as a user would: opens a route, waits for the server's answers, lays
 * lists out, finds what they show, taps and drags rows.
 */
public final class PageDriver {

    public static class HostActivity extends BaseActivity {
    }

    private PageDriver() {
    }

    /** Signs the user into one single store (poi 1001) with the given permissions. */
    public static void inSingleStore(Integer... permissions) {
        RuntimeEnv.ins().setMerchantNo("M1001");
        MerchantTO store = new MerchantTO();
        store.setMerchantNo("M1001");
        store.setPoiId(1001L);
        store.setOrgId(1001);
        store.setOrgType(1);
        store.setRootType(1);
        store.setMerchantName("示例门店一");
        RuntimeEnv.ins().setCurrentMerchant(store);
        PermissionManager.getInstance().updatePermissions(java.util.Arrays.asList(permissions));
    }

    /** Signs the user out again, so the next test starts as the app does. */
    public static void leaveStore() {
        RuntimeEnv.ins().logout();
        PermissionManager.getInstance().updatePermissions(new java.util.ArrayList<>());
    }

    /** Opens the route (a path with its query); returns the activity that shows it. */
    public static FragmentActivity open(String route) {
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        RouterNavigator.navigate(host, "erpbosspro-lightboat://erp.vendor.example" + route);
        idle();
        Intent started = shadowOf(host).getNextStartedActivity();
        if (started == null) {
            return host;
        }
        try {
            @SuppressWarnings("unchecked")
            Class<? extends android.app.Activity> type = (Class<? extends android.app.Activity>)
                    Class.forName(started.getComponent().getClassName());
            FragmentActivity activity = (FragmentActivity) Robolectric.buildActivity(type, started).setup().get();
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The page on top, once it has its view. */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T page(FragmentActivity activity, Class<T> type) throws InterruptedException {
        await(() -> type.isInstance(activity.getSupportFragmentManager().findFragmentById(android.R.id.content))
                && activity.getSupportFragmentManager().findFragmentById(android.R.id.content).getView() != null);
        return (T) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets time pass, e.g. past the moment after opening in which a page can't be left. */
    public static void pass(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    public static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            assertTrue("no answer; last toast: " + ShadowToast.getTextOfLatestToast(), System.currentTimeMillis() < end);
            idle();
            Thread.sleep(10);
        }
    }

    /**
     * Measures and lays the view out on a phone-sized screen; its window lays it out again at its
     * own size on the window's next pass (a tap).
     */
    public static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        view.requestLayout();
    }

    /** The text view under root that shows exactly text, or null. */
    public static TextView text(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = text(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Scrolls the list down a row at a time, as a user does, until a row that reads exactly text
     * lies in the window; that view, or null.
     */
    public static TextView scrolledTo(RecyclerView list, String text) {
        TextView found = com.sankuai.ngboss.Screen.text(list, text);
        for (int i = 0; found == null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            idle();
            found = com.sankuai.ngboss.Screen.text(list, text);
        }
        return found;
    }

    /** The first view of the type under root, or null. */
    public static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Lays root out and taps what shows the text. */
    public static void tap(View root, String text) {
        layout(root);
        tap(text(root, text));
    }

    /** Taps the view as a user would (Screen.tap). */
    public static void tap(View view) {
        com.sankuai.ngboss.Screen.tap(view);
    }

    /**
     * Drags the list's row at from onto the row at to and lets it go: the list's drag callback is
     * called as ItemTouchHelper calls it, a move per row passed, then the drop.
     */
    public static void drag(RecyclerView list, int from, int to) throws ReflectiveOperationException {
        layout(list);
        Field field = ItemTouchHelper.class.getDeclaredField("mCallback");
        field.setAccessible(true);
        ItemTouchHelper.Callback callback = (ItemTouchHelper.Callback) field.get(list.getItemDecorationAt(0));
        RecyclerView.ViewHolder moving = list.findViewHolderForAdapterPosition(from);
        int step = to < from ? -1 : 1;
        for (int i = from; i != to; i += step) {
            callback.onMove(list, moving, list.findViewHolderForAdapterPosition(i + step));
            layout(list);
        }
        callback.clearView(list, moving);
        idle();
    }
}
