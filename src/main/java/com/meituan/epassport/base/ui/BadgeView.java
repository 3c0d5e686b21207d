package com.meituan.epassport.base.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Build;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TabWidget;

import com.meituan.epassport.base.utils.LogUtils2;

/**
 * View that can be used to display numeric badges (notification counters, etc)
 * on top of other views. Can be used with {@link android.widget.TabWidget} to facilitate its
 * use as numbered tab headers.
 */
public class BadgeView extends AppCompatTextView {

    /**
     * Defaults to true; with it set, a null text or the text "0" makes the badge GONE instead of
     * showing it.
     */
    private boolean hideOnNull = true;

    public BadgeView(Context context) {
        this(context, null);
    }

    public BadgeView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public BadgeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // A freshly constructed view usually has no layout params yet, so this installs top-right
        // WRAP_CONTENT params. The badge gravity and margin methods cast to
        // FrameLayout.LayoutParams and need params of that type.
        FrameLayout.LayoutParams lParams = getLayoutParams() instanceof FrameLayout.LayoutParams
                ? (FrameLayout.LayoutParams) getLayoutParams() : null;
        if (lParams == null) {
            lParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT,
                    Gravity.RIGHT | Gravity.TOP);
            this.setLayoutParams(lParams);
        }

        // default to the text at center of view
        setTextColor(Color.WHITE);
        setTypeface(Typeface.DEFAULT_BOLD);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        setPadding(dpToPx(5), dpToPx(1), dpToPx(5), dpToPx(1));
        setBackground(9, Color.parseColor("#d3321b"));
        setGravity(Gravity.CENTER);
        // Field initializers run after the superclass constructor, so any setText made during it
        // saw hideOnNull as false. Re-applying it here puts the hide rule into effect.
        setHideOnNull(true);
        // With hideOnNull on, a count of 0 leaves a new badge GONE until a non-zero count is set.
        setBadgeCount(0);
    }

    public void setTodoBadgeSize(float size) {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        setPadding(dpToPx(6), dpToPx(1), dpToPx(6), dpToPx(1));
    }

    /**
     * make a round rect background badge
     *
     * @param radius dp value
     * @param color  the background color
     */
    public void setBackground(int radius, int color) {
        int pixels = dpToPx(radius);
        // Eight values give the x and y radius for each of the four corners. For example, radius 9
        // at density 2 gives 18px on every corner.
        RoundRectShape r = new RoundRectShape(
                new float[]{pixels, pixels, pixels, pixels, pixels, pixels, pixels, pixels}, null,
                null);
        ShapeDrawable bgDrawable = new ShapeDrawable(r);
        bgDrawable.getPaint().setColor(color);
        // setBackground(Drawable) exists only from API 16; older levels need the deprecated call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            setBackground(bgDrawable);
        } else {
            setBackgroundDrawable(bgDrawable);
        }
    }

    public boolean isHideOnNull() {
        return hideOnNull;
    }

    /**
     * if hideOnNull is true and text is null or zero, will auto hide the view
     */
    public void setHideOnNull(boolean hideOnNull) {
        this.hideOnNull = hideOnNull;
        // Re-sets the current text so the visibility rule in setText runs again with the new flag.
        setText(getText());
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Every setText overload goes through here. Only null or exactly "0" hides the badge;
        // empty text keeps it visible.
        if (isHideOnNull() && (text == null
                || text.toString().equalsIgnoreCase("0"))) {
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);
        }
        super.setText(text, type);
    }

    /**
     * set the view's text as an int value
     */
    public void setBadgeCount(int count) {
        String text = String.valueOf(count);
        // Counts above 99 show "99+". For such counts getBadgeCount returns null, because that
        // text does not parse.
        setText(count > 99 ? "99+" : text);
    }

    public Integer getBadgeCount() {
        // Non-numeric text such as "99+" or empty text also yields null.
        if (getText() == null) {
            return null;
        }
        String text = getText().toString();
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * set badge location in parent view {@link Gravity}
     *
     * @param gravity {@link Gravity}
     */
    public void setBadgeGravity(int gravity) {
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) getLayoutParams();
        lp.gravity = gravity;
        setLayoutParams(lp);
    }

    /**
     * @return {@link Gravity}
     */
    public int getBadgeGravity() {
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) getLayoutParams();
        return lp.gravity;
    }

    /**
     * give a margin to the badge
     *
     * @param dp set margin in device independent pixels
     */
    public void setBadgeMargin(int dp) {
        setBadgeMargin(dp, dp, dp, dp);
    }

    /**
     * give a margin to the badge
     *
     * @param leftDip   in device independent pixels
     * @param topDip    in device independent pixels
     * @param rightDip  in device independent pixels
     * @param bottomDip in device independent pixels
     */
    public void setBadgeMargin(int leftDip, int topDip, int rightDip,
                               int bottomDip) {
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) getLayoutParams();
        lp.leftMargin = dpToPx(leftDip);
        lp.topMargin = dpToPx(topDip);
        lp.rightMargin = dpToPx(rightDip);
        lp.bottomMargin = dpToPx(bottomDip);
        setLayoutParams(lp);
    }

    /**
     * @return int[left,top,right,bottom]
     */
    public int[] getBadgeMargin() {
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) getLayoutParams();
        return new int[]{lp.leftMargin, lp.topMargin, lp.rightMargin,
                lp.bottomMargin};
    }

    /**
     * @param target   the {@link android.widget.TabWidget} whose tab is targeted
     * @param tabIndex index of the tab, resolved with
     *                 {@link android.widget.TabWidget#getChildTabViewAt(int)}
     */
    public void setTargetView(TabWidget target, int tabIndex) {
        // For an index out of range the tab lookup returns null, and the badge is then only
        // detached.
        setTargetView(target.getChildTabViewAt(tabIndex));
    }

    /**
     * @param target the view to target
     */
    public void setTargetView(View target) {
        // Detaching first keeps the badge from having two parents, since addView throws if the
        // child already has one.
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (target == null) {
            return;
        }
        if (target.getParent() instanceof FrameLayout) {
            // Kept INVISIBLE, so it is still measured, until the posted call runs after layout,
            // when the badge's width and height are known.
            setVisibility(View.INVISIBLE);
            ((FrameLayout) target.getParent()).addView(this);
            this.post(() -> centerOnView(target));
        } else if (target.getParent() instanceof ViewGroup) {
            // use a new FrameLayout container for adding badge
            ViewGroup parentContainer = (ViewGroup) target.getParent();
            // The index lets the wrapper take the target's exact slot. The target's original
            // params move to the wrapper, and the target fills the wrapper.
            int groupIndex = parentContainer.indexOfChild(target);
            parentContainer.removeView(target);
            FrameLayout badgeContainer = new FrameLayout(getContext());
            ViewGroup.LayoutParams parentLayoutParams = target.getLayoutParams();
            badgeContainer.setLayoutParams(parentLayoutParams);
            target.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            parentContainer.addView(badgeContainer, groupIndex, parentLayoutParams);
            badgeContainer.addView(target);
            // Added after the target so the badge draws on top of it.
            badgeContainer.addView(this);
        } else if (target.getParent() == null) {
            // A target without a parent only gets a log entry; the badge stays detached.
            LogUtils2.log(getClass().getSimpleName(), "ParentView is needed");
        }
    }

    /**
     * center the badge on target view
     */
    private void centerOnView(View target) {
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) target.getLayoutParams();
        // Example: a badge 30px wide and 20px high gives left and right margins of 5 and a top
        // margin of 0.
        lp.leftMargin = getWidth() / 2 - 10;
        lp.rightMargin = getWidth() / 2 - 10;
        lp.topMargin = getHeight() / 2 - 10;
        target.setLayoutParams(lp);
        setText(getText());
    }

    private int dpToPx(float dp) {
        // Rounds to the nearest pixel. For example, 5dp at density 2.75 is 13.75 + 0.5, which
        // truncates to 14.
        return (int) (getContext().getResources().getDisplayMetrics().density * dp
                + 0.5f);
    }
}
