/*
 * An image view that keeps a checked flag and reports it as the platform state_checked drawable
 * state, so a selector image, tint or background on it follows setChecked and toggle. The flag
 * starts false and is not read from XML attributes.
 */
package com.sankuai.ngboss.ui.checkable;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.accessibility.AccessibilityEvent;
import android.widget.Checkable;

public class CheckableImageView extends AppCompatImageView implements Checkable {

    private boolean checked;

    private static final int[] STATE_CHECKED_ATTRS = {android.R.attr.state_checked};

    public CheckableImageView(@NonNull Context context) {
        this(context, null);
    }

    public CheckableImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CheckableImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // Reserves one extra slot in the state array so mergeDrawableStates can append
        // state_checked without running past its end.
        if (checked) {
            return mergeDrawableStates(
                    super.onCreateDrawableState(extraSpace
                            + STATE_CHECKED_ATTRS.length), STATE_CHECKED_ATTRS);
        }
        return super.onCreateDrawableState(extraSpace);
    }

    @Override
    public void setChecked(boolean checked) {
        // Redraws and sends the accessibility event only when the flag actually flips;
        // refreshDrawableState re-runs onCreateDrawableState.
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
