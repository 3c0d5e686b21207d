package com.sankuai.ngboss.mainfeature.dish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sankuai.ngboss.Screen;
import com.sankuai.ngboss.baselibrary.ui.activity.BaseActivity;
import com.sankuai.ngboss.mainfeature.router.RouterNavigator;
import com.sankuai.ngboss.ui.line.NGSwitchLineView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Drives the dish pages as a user does: opens a route in a host activity, waits for the server's
 * answers, finds a view by its text and taps it.
 */
public final class DishPages {

    public static class HostActivity extends BaseActivity {
    }

    private DishPages() {
    }

    public static BaseActivity open(String path) throws InterruptedException {
        BaseActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        RouterNavigator.navigate(activity, "erpbosspro-lightboat://erp.vendor.example" + path);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The page on top of the activity. */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T top(BaseActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return (T) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    /** Waits, up to 20 s, for the page on top to be one of the class. */
    /** The activity that the page started, built and shown. */
    public static BaseActivity next(BaseActivity from, Class<? extends BaseActivity> type) throws InterruptedException {
        await(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    public static <T extends Fragment> T awaitTop(BaseActivity activity, Class<T> page) throws InterruptedException {
        await(() -> page.isInstance(activity.getSupportFragmentManager().findFragmentById(android.R.id.content)));
        return top(activity);
    }

    public static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            assertTrue("no answer; last toast: " + ShadowToast.getTextOfLatestToast(), System.currentTimeMillis() < end);
            idle();
            Thread.sleep(10);
        }
    }

    /** Lays the activity's window out on a 1080×1920 screen. */
    public static View layout(BaseActivity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return root;
    }

    /** The shown view whose text is the given one, or null. */
    public static TextView find(View view, String text) {
        return Screen.find(view, text);
    }

    /** The first view of the class in the tree, or null. */
    public static <V extends View> V first(View view, Class<V> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                V found = first(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the view with the text in the activity's window, once the page may be left. */
    public static void tap(BaseActivity activity, String text) throws InterruptedException {
        await(() -> find(layout(activity), text) != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        tap(find(layout(activity), text));
    }

    /**
     * Taps the view, or the nearest view around it that takes taps, past the 500 ms after a page
     * opens in which it can't be left.
     */
    public static void tap(View view) {
        com.sankuai.ngboss.Screen.tap(view);
    }

    public static HostActivity host() {
        return Robolectric.buildActivity(HostActivity.class).setup().get();
    }

    /** Opens the app link of this path and query and returns the page on top. */
    public static Fragment open(BaseActivity activity, String pathAndQuery) {
        RouterNavigator.navigate(activity, "erpbosspro-lightboat://erp.vendor.example" + pathAndQuery);
        idle();
        return top(activity);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first binding of this class under the page's views. */
    public static <T extends ViewDataBinding> T binding(Fragment page, Class<T> type) {
        return find(page.getView(), type);
    }

    private static <T extends ViewDataBinding> T find(View view, Class<T> type) {
        ViewDataBinding binding = DataBindingUtil.getBinding(view);
        if (type.isInstance(binding)) {
            return type.cast(binding);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The text view that shows exactly this text, or null. */
    public static TextView text(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = text(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Whether the page, laid out on a phone-sized screen, shows this text. */
    public static boolean shows(Fragment page, String text) {
        layout(page.getView());
        return text(page.getView(), text) != null;
    }

    /** Lays a list out on a phone-sized screen so that its rows exist. */
    public static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** Fails unless the list lays out a row with this text that scrolling its page brings into the window. */
    public static void assertRowReached(View list, String text) {
        TextView row = Screen.text(list, text);
        assertTrue(text + " has no row: " + ((ViewGroup) list).getChildCount() + " laid out", row != null);
        row.requestRectangleOnScreen(new Rect(0, 0, row.getWidth(), row.getHeight()), true);
        idle();
        Screen.layout(row);
        Screen.assertCanTap(row);
    }

    /** Taps the text that the page, laid out, shows. */
    public static void tap(Fragment page, String text) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        layout(page.getView());
        TextView view = text(page.getView(), text);
        assertTrue("no " + text + " on " + page.getClass().getSimpleName(), view != null);
        tap(view);
    }

    /** The switch of the form row whose title reads this, as the phone's screen shows it. */
    public static Switch switchOf(View root, String title) {
        View view = com.sankuai.ngboss.Screen.text(root, title);
        assertTrue("no row " + title, view != null);
        while (!(view instanceof NGSwitchLineView)) {
            view = (View) view.getParent();
        }
        return ((NGSwitchLineView) view).getSwitchView();
    }

    /** Taps the button of this id on the dialog on top, once one with such a button shows. */
    public static void confirmDialog(int buttonId) throws InterruptedException {
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(buttonId) != null);
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(buttonId));
    }
    /** The dish as the library's menu on the server lists it. */
    public static JsonObject menuDish(long spuId) {
        Request request = new Request.Builder().url(System.getProperty("ngboss.host") + "/api/v1/goods/combine-dishes")
                .post(RequestBody.create(MediaType.parse("application/json"), "{}")).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            JsonObject menu = new JsonParser().parse(response.body().string()).getAsJsonObject().getAsJsonObject("data");
            for (JsonElement category : menu.getAsJsonArray("categories")) {
                for (JsonElement spu : category.getAsJsonObject().getAsJsonArray("spus")) {
                    if (spu.getAsJsonObject().get("spuId").getAsLong() == spuId) {
                        return spu.getAsJsonObject();
                    }
                }
            }
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        throw new AssertionError("no dish " + spuId);
    }

    /** The top category of this name as the library's menu on the server lists it, with its dishes. */
    public static JsonObject menuCategory(String name) {
        Request request = new Request.Builder().url(System.getProperty("ngboss.host") + "/api/v1/goods/combine-dishes")
                .post(RequestBody.create(MediaType.parse("application/json"), "{}")).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            JsonObject menu = new JsonParser().parse(response.body().string()).getAsJsonObject().getAsJsonObject("data");
            for (JsonElement category : menu.getAsJsonArray("categories")) {
                if (name.equals(category.getAsJsonObject().get("name").getAsString())) {
                    return category.getAsJsonObject();
                }
            }
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        throw new AssertionError("no category " + name);
    }

    /** A one-colour PNG in the app's cache, as a picture the album hands back. */
    public static File albumPicture(String name, int color) throws IOException {
        Bitmap picture = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        picture.eraseColor(color);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
