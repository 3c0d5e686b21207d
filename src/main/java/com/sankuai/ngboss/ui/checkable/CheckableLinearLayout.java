/*
 * A LinearLayout that keeps a checked flag and reports it as the platform state_checked drawable
 * state, so state-list backgrounds on it follow setChecked and toggle. The flag starts false and
 * is not read from XML attributes, so it is set only from code.
 */
package com.sankuai.ngboss.ui.checkable;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.accessibility.AccessibilityEvent;
import android.widget.Checkable;
import android.widget.LinearLayout;

public class CheckableLinearLayout extends LinearLayout implements Checkable {

    private boolean checked;

    private static final int[] STATE_CHECKED_ATTRS = {android.R.attr.state_checked};

    public CheckableLinearLayout(@NonNull Context context) {
        this(context, null);
    }

    public CheckableLinearLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CheckableLinearLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // Requests one extra slot from the parent so mergeDrawableStates has room for
        // state_checked; without it the merge would overflow the array.
        if (checked) {
            return mergeDrawableStates(
                    super.onCreateDrawableState(extraSpace
                            + STATE_CHECKED_ATTRS.length), STATE_CHECKED_ATTRS);
        }
        return super.onCreateDrawableState(extraSpace);
    }

    @Override
    public void setChecked(boolean checked) {
        // Only a real change refreshes the drawable state, which calls onCreateDrawableState
        // again, and notifies accessibility.
        if (this.checked != checked) {
            this.checked = checked;

            refreshDrawableState();
            sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED);
        }
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }
}
