/*
 * Measures the soft keyboard as the part of the root view below the window's visible frame, less
 * the navigation bar. It also shows and hides the keyboard through InputMethodManager. Each
 * activity has at most one layout listener, kept in a weak map so it can be detached later. Adding
 * a listener detaches the previous one first, and removeSoftInputListener detaches it. The
 * listener recomputes the height on every global layout and calls back only when the height has
 * changed.
 */
package com.sankuai.ngboss.baselibrary.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

/**
 * Shows and hides the soft keyboard, and tells an activity's listener the keyboard height when it
 * changes (0 when hidden). The height is what the keyboard takes from the window's visible frame.
 */
public final class KeyboardUtils {
    /**
     * Below this many pixels a change of the visible frame is taken for a bar, not a keyboard.
     */
    private static final int MIN_KEYBOARD_HEIGHT_PX = 200;
    /**
     * Keys are held weakly, and each value reaches its activity only through a WeakReference. The
     * value therefore never keeps its key alive, and a finished activity can be collected with its
     * entry.
     */
    private static final WeakHashMap<Activity, ViewTreeObserver.OnGlobalLayoutListener> LISTENERS = new WeakHashMap<>();

    public interface SoftInputListener {
        void onSoftInputChanged(int height);
    }

    private KeyboardUtils() {
    }

    /**
     * Shows the keyboard for the view that has the focus in the activity.
     */
    public static void showSoftInput(Activity activity) {
        View focused = activity.getCurrentFocus();
        // With nothing focused, the decor view takes the request.
        showSoftInput(focused != null ? focused : activity.getWindow().getDecorView());
    }

    public static void showSoftInput(View view) {
        view.requestFocus();
        imm(view.getContext()).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void hideSoftInput(View view) {
        if (view != null) {
            // Hiding needs only the window token, so any view attached to the window works. A null
            // view is ignored.
            imm(view.getContext()).hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void hideSoftInput(Activity activity) {
        if (activity == null) {
            return;
        }
        View focus = activity.getCurrentFocus();
        hideSoftInput(focus != null ? focus : activity.getWindow().getDecorView());
    }

    public static void hideKeyboard(Activity activity) {
        hideSoftInput(activity);
    }

    public static void hideKeyboard(View view) {
        hideSoftInput(view);
    }

    public static boolean isKeyboardShowing(Activity activity) {
        return activity != null && keyboardHeight(activity) > 0;
    }

    public static boolean isSoftInputVisible(Activity activity) {
        return isKeyboardShowing(activity);
    }

    /**
     * One listener per activity: a new one replaces the last.
     */
    public static void addSoftInputListener(Activity activity, SoftInputListener listener) {
        if (activity == null) {
            return;
        }
        // Without this, a second add would leave two layout listeners reporting to different
        // callbacks.
        removeSoftInputListener(activity);
        // Seeded with the current height, so the first callback comes only on a real change. It is
        // held in an array because a lambda can capture only effectively final locals.
        final int[] last = {keyboardHeight(activity)};
        final WeakReference<Activity> activityRef = new WeakReference<>(activity);
        ViewTreeObserver.OnGlobalLayoutListener layoutListener = () -> {
            Activity host = activityRef.get();
            if (host == null) {
                return;
            }
            int height = keyboardHeight(host);
            // Layout passes are frequent. With the keyboard open at 800, the pass that opens it
            // reports 800, and later passes still at 800 report nothing.
            if (height != last[0]) {
                last[0] = height;
                listener.onSoftInputChanged(height);
            }
        };
        LISTENERS.put(activity, layoutListener);
        activity.getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    public static void addKeyboardListener(Activity activity, SoftInputListener listener) {
        addSoftInputListener(activity, listener);
    }

    public static void registerSoftInputChangedListener(Activity activity, SoftInputListener listener) {
        addSoftInputListener(activity, listener);
    }

    public static void removeSoftInputListener(Activity activity) {
        // A null activity or one without a listener does nothing. Otherwise the entry is dropped
        // from the map and detached from the decor view.
        ViewTreeObserver.OnGlobalLayoutListener listener = activity == null ? null : LISTENERS.remove(activity);
        if (listener != null) {
            activity.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(listener);
        }
    }

    public static void removeKeyboardListener(Activity activity) {
        removeSoftInputListener(activity);
    }

    public static int getNavigationBarHeight() {
        Resources res = Resources.getSystem();
        int id = res.getIdentifier("navigation_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the resource is absent, which is read here as no navigation
        // bar.
        return id == 0 ? 0 : res.getDimensionPixelSize(id);
    }

    private static int keyboardHeight(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        Rect visible = new Rect();
        decor.getWindowVisibleDisplayFrame(visible);
        // With a root of 2400, a visible bottom of 1500 and a bar of 130, the height is 770, which
        // counts as a keyboard. When hidden, the visible bottom is 2270, and 2400 - 2270 - 130
        // gives 0.
        int height = decor.getRootView().getHeight() - visible.bottom - getNavigationBarHeight();
        return height > MIN_KEYBOARD_HEIGHT_PX ? height : 0;
    }

    private static InputMethodManager imm(Context context) {
        return (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
