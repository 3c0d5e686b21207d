/*
 * Reserves one pixel under each row and paints a light grey line in that gap.
 */
package com.sankuai.ngboss.mainfeature.dish.view.dishmenu.dishlist;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A one-pixel divider under every row of a dish list.
 */
public class DishListDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint();

    public DishListDecoration() {
        paint.setColor(Color.parseColor("#EEEEEE"));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the bottom gets an extra pixel; onDraw paints into exactly this gap, so without it
        // the line would lie over the next row.
        outRect.set(0, 0, 0, 1);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Walks only the children now laid out, so the last visible row gets a line too; the line
        // spans the child's left to right edge.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + 1, paint);
        }
    }
}
