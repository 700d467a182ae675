/*
 * Adds the constructor's space above each item and below the last one in vertical lists, and above
 * and below each item in horizontal lists; horizontal offsets come from leftRight, which stays 0.
 */
package com.sylator.xhouse.iot.ui.views;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int topBottom;
    private int leftRight = 0;

    public SpacingItemDecoration(int space) {
        super();
        topBottom = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Requires a LinearLayoutManager or subclass such as GridLayoutManager; any other manager
        // makes the cast throw ClassCastException.
        LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();

        if (layoutManager.getOrientation() == LinearLayoutManager.VERTICAL) {
            // Example with space 8 and 3 vertical items: each gets top 8, only position 2 also
            // gets bottom 8, and left and right stay 0.
            if (parent.getChildAdapterPosition(view) == layoutManager.getItemCount() - 1) {
                outRect.bottom = topBottom;
            }
            outRect.top = topBottom;
            outRect.left = leftRight;
            outRect.right = leftRight;
        } else {
            // In horizontal mode every item gets top and bottom equal to the space, and the last
            // item's right offset is leftRight.
            if (parent.getChildAdapterPosition(view) == layoutManager.getItemCount() - 1) {
                outRect.right = leftRight;
            }
            outRect.top = topBottom;
            outRect.left = leftRight;
            outRect.bottom = topBottom;
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        // Delegates to the base class's two-argument onDraw overload, so no decoration is painted.
        onDraw(canvas, parent);
    }

}
