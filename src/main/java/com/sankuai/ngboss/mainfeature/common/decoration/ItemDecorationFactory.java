/*
 * Builds RecyclerView item decorations. The no-argument create gives a divider that reserves a
 * strip below each row and paints it, and create(space) gives one that only reserves the strip.
 * createDefault and createSpaceDecoration just forward to those two. Both decorations are private,
 * and each holds only its fixed height and, for the divider, one Paint.
 */
package com.sankuai.ngboss.mainfeature.common.decoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表的分隔：默认是每行下方一条 1px 的分割线；给出间距时是每行下方留出的空白。
 */
public final class ItemDecorationFactory {

    /**
     * ARGB colour of the divider paint, set once in the DividerDecoration constructor.
     */
    private static final int DIVIDER_COLOR = 0xFFE5E5E5;

    private ItemDecorationFactory() {
    }

    /** 每行下方一条 1px 的分割线 */
    public static RecyclerView.ItemDecoration create() {
        return new DividerDecoration(1);
    }

    /** 每行下方留出 space 像素的空白 */
    public static RecyclerView.ItemDecoration create(int space) {
        return new SpaceDecoration(space);
    }

    /**
     * Same result as create(space).
     */
    public static RecyclerView.ItemDecoration createSpaceDecoration(int space) {
        return create(space);
    }

    public static RecyclerView.ItemDecoration createDefault() {
        return create();
    }

    private static final class DividerDecoration extends RecyclerView.ItemDecoration {
        private final int height;
        private final Paint paint = new Paint();

        DividerDecoration(int height) {
            this.height = height;
            paint.setColor(DIVIDER_COLOR);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Reserves height pixels below every child, the last one included; top, left and right
            // stay zero.
            outRect.set(0, 0, 0, height);
        }

        @Override
        public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                // Fills the strip reserved under each visible child from its left to its right
                // edge; for example, a child whose bottom is 100 gets a rect from 100 to 101 when
                // height is 1.
                canvas.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + height, paint);
            }
        }
    }

    private static final class SpaceDecoration extends RecyclerView.ItemDecoration {
        private final int space;

        SpaceDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Nothing is drawn into the gap, so whatever is behind the list shows through.
            outRect.set(0, 0, 0, space);
        }
    }
}
