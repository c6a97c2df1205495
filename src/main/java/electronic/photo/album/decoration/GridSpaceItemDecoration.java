/*
 * Equal spacing for a plain grid. Each column gives up the same total width to horizontalSpacing,
 * and every row after the first gets verticalSpacing on top. It uses raw adapter positions with no
 * header skipping.
 */
package electronic.photo.album.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int spanCount;
    private int horizontalSpacing;
    private int verticalSpacing;

    public GridSpaceItemDecoration(int spanCount, int verticalSpacing, int horizontalSpacing) {
        this.spanCount = spanCount;
        this.verticalSpacing = verticalSpacing;
        this.horizontalSpacing = horizontalSpacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int itemPosition = parent.getChildAdapterPosition(view);
        int column = itemPosition % spanCount;

        // With 3 columns and spacing 12: column 0 gets 0 and 8, column 1 gets 4 and 4, and column
        // 2 gets 8 and 0. Each cell gives up 8 px, and every gap is 12.
        outRect.left = horizontalSpacing * column / spanCount;
        outRect.right = horizontalSpacing - (column + 1) * horizontalSpacing / spanCount;
        //除第一行外都设置顶部间距
        if (itemPosition >= spanCount) {
            outRect.top = verticalSpacing;
        }
    }
}
