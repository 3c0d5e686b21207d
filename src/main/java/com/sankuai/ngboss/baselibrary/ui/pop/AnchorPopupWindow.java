/*
 * Base class for popups shown above an anchor view. The constructor sets up a focusable,
 * outside-touchable window at the given size, then calls createContentView and initViews in that
 * order. showAbove measures that content, derives screen coordinates from the anchor, and shows
 * the window there using the gravity field.
 */
package com.sankuai.ngboss.baselibrary.ui.pop;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.sankuai.ngboss.baselibrary.utils.ScreenUtils;

public abstract class AnchorPopupWindow extends PopupWindow {

    /**
     * Passed to showAtLocation; with NO_GRAVITY the computed x and y count from the screen's
     * top-left corner.
     */
    public int gravity = Gravity.NO_GRAVITY;

    public abstract View createContentView();

    public Context context;
    public View contentView;

    public AnchorPopupWindow(Context context) {
        this(context, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    public AnchorPopupWindow(Context context, int width, int height) {
        super();
        this.context = context;
        // A non-null background, with the focusable and outside-touchable flags below, lets taps
        // outside the window dismiss it.
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setTouchable(true); // 可以触碰
        setOutsideTouchable(true);
        setWidth(width);
        setHeight(height);
        // Runs inside this constructor, before any subclass field initializers or constructor
        // body, so createContentView and initViews cannot rely on subclass state.
        contentView = createContentView();
        setContentView(contentView);
        initViews();
    }

    public abstract void initViews();


    /**
     * The result is not clamped, so a popup wider than the space left of the anchor gets a
     * negative x.
     */
    public void showAbove(View parent) {
        int[] location = computeLocation(parent, contentView);
        showAtLocation(parent, gravity, location[0], location[1]);
    }

    // Centers the popup horizontally over the anchor and places it directly above it
    private static int[] computeLocation(View root, View popUp) {
        int[] location = new int[2];
        int[] loc = new int[2];
        root.getLocationOnScreen(loc);
        int w = root.getWidth();
        int h = ScreenUtils.getScreenHeight();
        int screenWidth = ScreenUtils.getScreenWidth();
        // The content is not laid out yet, so it is measured at its natural size to get the width
        // and height used below.
        popUp.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int popUpHeight = popUp.getMeasuredHeight();
        int popUpWidth = popUp.getMeasuredWidth();
        int offsetY = 0;
        // Example: anchor at x 100, width 200, popup width 120 gives 100 + 100 - 60 = 140.
        location[0] = loc[0] + w/2  - popUpWidth/2;
        // Example: anchor at y 500, popup height 80 gives 420, so the popup's bottom edge meets
        // the anchor's top.
        location[1] = loc[1] + offsetY -popUpHeight;
        return location;
    }

}
