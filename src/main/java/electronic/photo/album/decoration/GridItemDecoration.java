/*
 * Item decoration that draws a single drawable as divider lines in a RecyclerView. getItemOffsets
 * reserves space only for items after position 0: the divider's intrinsic height above each item
 * for LinearLayout.VERTICAL, or its intrinsic width to its left for HORIZONTAL. A null divider or
 * any other orientation value gives no offset. onDrawOver draws two strips for each attached
 * child, one to its left and one above it reaching the parent's right edge. Both are drawn on top
 * of the item content.
 */
package electronic.photo.album.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public class GridItemDecoration extends RecyclerView.ItemDecoration {
    private Drawable divider;
    private int orientation;

    /**
     * @param orientation LinearLayout.VERTICAL or LinearLayout.HORIZONTAL
     */
    public GridItemDecoration(Drawable divider, int orientation) {
        this.divider = divider;
        this.orientation = orientation;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) {
            return;
        }
        // Position 0 and views with no layout position (-1) both fall below 1 and get no offset.
        if (parent.getChildLayoutPosition(view) < 1) {  //第一个不需要偏移
            return;
        }
        if (orientation == LinearLayout.VERTICAL) {
            outRect.top = divider.getIntrinsicHeight();
        } else if (orientation == LinearLayout.HORIZONTAL) {
            outRect.left = divider.getIntrinsicWidth();
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) {
            return;
        }

        final int childCount = parent.getChildCount();
        final int width = parent.getWidth();
        for (int childIndex = 0; childIndex < childCount; childIndex++) {
            final View view = parent.getChildAt(childIndex);

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)
                    view.getLayoutParams();

            //横向分割线，在item上方
            final int dividerLeft = parent.getPaddingLeft()
                    + view.getPaddingLeft();
            // The horizontal strip ends at the outer edge of the item's top margin and rises by
            // the divider height into the reserved space. For example, top 200, margin 0 and
            // height 2 give a strip from 198 to 200.
            final int dividerBottom = view.getTop() - params.topMargin;
            final int dividerTop = dividerBottom
                    - divider.getIntrinsicHeight();
            final int dividerRight = width;

            //竖向分割线，在item左侧
            final int top = view.getTop() + params.topMargin;
            final int bottom = view.getBottom() + params.bottomMargin;
            final int right = view.getLeft() - params.leftMargin;
            final int left = right - divider.getIntrinsicWidth();
            // The same drawable serves both strips, so its bounds are reset before each draw.
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);

            divider.setBounds(dividerLeft, dividerTop, dividerRight, dividerBottom);
            divider.draw(c);
        }
    }
}
