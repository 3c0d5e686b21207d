/*
 * Returns RecyclerView decorations: a drawn line of a chosen drawable and height, a grey one-pixel
 * line with side insets, or plain gaps. Each reserves space under a row by comparing that row's
 * adapter position with the item count, so the last item gets none. The two line kinds paint their
 * drawable into the space that getItemOffsets left under each child.
 */
package com.sankuai.ngboss.ui.divider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Dividers between the rows of a list.
 */
public final class DividerHelper {
    /**
     * Only the static factories are used; no instance is made.
     */
    private DividerHelper() {
    }

    /**
     * A line of the given height drawn with the drawable, below every row but the last.
     */
    public static RecyclerView.ItemDecoration create(Context context, int heightPx, int drawableRes) {
        return new LineDivider(ContextCompat.getDrawable(context, drawableRes), heightPx, 0, 0);
    }

    /**
     * A one-pixel grey line, inset from the left and right by the given pixels.
     */
    public static RecyclerView.ItemDecoration createDivider(Context context, int leftPx, int rightPx) {
        // Height 1 is in pixels, so the line stays one pixel thick at any density.
        return new LineDivider(new ColorDrawable(Color.parseColor("#EEEEEE")), 1, leftPx, rightPx);
    }

    /**
     * Empty space: vertical gap below each row but the last, and horizontal gap on both sides.
     */
    public static RecyclerView.ItemDecoration createSpaceDivider(Context context, int verticalPx, int horizontalPx) {
        return new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                    @NonNull RecyclerView.State state) {
                // With 3 items, positions 0 and 1 get verticalPx below them and position 2 gets 0.
                boolean last = parent.getChildAdapterPosition(view) == state.getItemCount() - 1;
                outRect.set(horizontalPx, 0, horizontalPx, last ? 0 : verticalPx);
            }
        };
    }

    private static final class LineDivider extends RecyclerView.ItemDecoration {
        private final Drawable drawable;
        private final int height;
        private final int left;
        private final int right;

        LineDivider(Drawable drawable, int height, int left, int right) {
            this.drawable = drawable;
            this.height = height;
            this.left = left;
            this.right = right;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                @NonNull RecyclerView.State state) {
            // Uses the same last-item test as the gap divider; the reserved height matches what
            // onDraw paints.
            boolean last = parent.getChildAdapterPosition(view) == state.getItemCount() - 1;
            outRect.set(0, 0, 0, last ? 0 : height);
        }

        @Override
        public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            // Skips the last attached child, not the last adapter item: with 5 children attached,
            // lines go under children 0 to 3.
            for (int i = 0; i < parent.getChildCount() - 1; i++) {
                View child = parent.getChildAt(i);
                int top = child.getBottom();
                // Spans the list's inner width less the insets. Width 1080, padding 0, left 32 and
                // right 0 give x from 32 to 1080, and y runs from the child's bottom to that
                // bottom plus height.
                drawable.setBounds(parent.getPaddingLeft() + left, top, parent.getWidth() - parent.getPaddingRight() - right,
                        top + height);
                drawable.draw(canvas);
            }
        }
    }
}
