/*
 * Grid spacing that gives zero offsets to the first headerCount adapter positions. Every other
 * item splits spacing across its column's sides. In normal mode, topSpacing goes above every row
 * except the first. In reverse mode the left and right split is mirrored so the outer edges also
 * get spacing, topSpacing goes only above the first row, and spacing is added under every item.
 */
package electronic.photo.album.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/*
 * 网格间距，跳过头部item
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private int spanCount;
    private int spacing;
    private int topSpacing;
    private int headerCount;

    private boolean reverse;

    public GridSpacingItemDecoration(int spanCount, int spacing, int topSpacing, int headerCount, boolean reverse) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.topSpacing = topSpacing;
        this.headerCount = headerCount;
        this.reverse = reverse;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Subtracting headerCount makes the first grid item position 0. A view with no adapter
        // position (-1) also lands in the zero-offset branch.
        int position = parent.getChildAdapterPosition(view) - headerCount;
        if (position >= 0) {
            int column = position % spanCount;

            if (reverse) {
                // With 3 columns and spacing 12: column 0 gets 12 and 4, column 1 gets 8 and 8,
                // and column 2 gets 4 and 12. Inner gaps stay 12 and both outer edges get 12.
                outRect.left = spacing - column * spacing / spanCount;
                outRect.right = (column + 1) * spacing / spanCount;
                if (position < spanCount) {
                    outRect.top = topSpacing;
                }
                outRect.bottom = spacing;
            } else {
                outRect.left = column * spacing / spanCount;
                outRect.right = spacing - (column + 1) * spacing / spanCount;
                if (position >= spanCount) {
                    outRect.top = topSpacing;//item top
                }
            }
        } else {
            outRect.left = 0;
            outRect.right = 0;
            outRect.top = 0;
            outRect.bottom = 0;
        }
    }
}
