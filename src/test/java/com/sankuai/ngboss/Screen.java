package com.sankuai.ngboss;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.TextView;

import java.time.Duration;

/**
 * The one way the tests tap: as a user on a phone's screen (robolectric.properties: 360x640 dp at
 * xxhdpi, 1080x1920 px), who can tap only what is shown, has a size and lies in the window,
 * scrolling to it first where it lies in a list or a scroll view.
 */
public final class Screen {

    public static final int WIDTH = 1080;
    public static final int HEIGHT = 1920;

    private Screen() {
    }

    /** Lays the window that holds the view out at the phone's size; returns the window's root. */
    public static View layout(View any) {
        View root = any.getRootView();
        ViewGroup.LayoutParams params = root.getLayoutParams();
        root.measure(spec(WIDTH, params == null ? ViewGroup.LayoutParams.MATCH_PARENT : params.width),
                spec(HEIGHT, params == null ? ViewGroup.LayoutParams.MATCH_PARENT : params.height));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        return root;
    }

    private static int spec(int size, int wanted) {
        return View.MeasureSpec.makeMeasureSpec(size,
                wanted == ViewGroup.LayoutParams.MATCH_PARENT ? View.MeasureSpec.EXACTLY : View.MeasureSpec.AT_MOST);
    }

    /** The view under root, shown, that reads exactly text (laid out first), or null. */
    public static TextView text(View root, String text) {
        layout(root);
        return find(root, text);
    }

    /** The view under root, shown, that reads exactly text, as the window stands, or null. */
    public static TextView find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps what reads text under root. */
    public static void tap(View root, String text) {
        TextView view = text(root, text);
        assertTrue("nothing shows " + text, view != null);
        tap(view);
    }

    /**
     * Taps the view as a user would: past the moment after a page opens in which it can't be left,
     * scrolled to, and only when it is shown, has a size and lies in the window. The tap lands on
     * the view or on the nearest view around it that takes taps; a list view's row goes to its list.
     */
    public static void tap(View view) {
        assertTrue("no view to tap", view != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        layout(view);
        if (view.getWidth() > 0 && view.getHeight() > 0) {
            view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
            shadowOf(Looper.getMainLooper()).idle();
            layout(view);
        }
        assertCanTap(view);
        View target = view;
        for (ViewParent parent = view.getParent(); !target.hasOnClickListeners() && parent instanceof View;
                parent = parent.getParent()) {
            if (parent instanceof AdapterView) {
                // A row of a list view: the list takes the tap and calls its item listener.
                AdapterView<?> list = (AdapterView<?>) parent;
                int position = list.getPositionForView(target);
                list.performItemClick(target, position, list.getItemIdAtPosition(position));
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
            target = (View) parent;
        }
        (target.hasOnClickListeners() ? target : view).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Fails unless the view is shown, has a size and lies, at least in part, in its window. */
    public static void assertCanTap(View view) {
        String name = describe(view);
        assertTrue(name + " is not shown", view.isShown());
        assertTrue(name + " has no size: " + view.getWidth() + "x" + view.getHeight(),
                view.getWidth() > 0 && view.getHeight() > 0);
        Rect seen = new Rect();
        View root = view.getRootView();
        assertTrue(name + " lies outside the window", view.getGlobalVisibleRect(seen) && !seen.isEmpty()
                && seen.intersect(0, 0, Math.min(root.getWidth(), WIDTH), Math.min(root.getHeight(), HEIGHT)));
    }

    private static String describe(View view) {
        String name = view.getClass().getSimpleName();
        if (view.getId() > 0) {
            try {
                name += " #" + view.getResources().getResourceEntryName(view.getId());
            } catch (RuntimeException ignored) {
                // an id without a name
            }
        }
        return view instanceof TextView ? name + " \"" + ((TextView) view).getText() + "\"" : name;
    }
}
