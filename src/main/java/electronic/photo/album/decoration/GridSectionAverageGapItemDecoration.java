/*
 * Gives cells of equal width in a GridLayoutManager list backed by a BaseSectionQuickAdapter of
 * SectionEntity headers and content items. Headers get no offsets. Content items get edge spacing
 * on the outer columns, horizontal gaps between columns and vertical spacing between rows. Section
 * spacing goes above the first row and below the last row of each section. The first call for a
 * new adapter attaches an observer that rebuilds the Section ranges on every adapter change, and
 * the first content item converts the dp values to pixels once. With any other layout manager or
 * adapter, the default zero offsets apply.
 */
package electronic.photo.album.decoration;

import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.entity.SectionEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

//网格带Section的等边距
public class GridSectionAverageGapItemDecoration extends RecyclerView.ItemDecoration {
    // 上下和左右的间距，使用 dp 单位
    private float verticalSpacingDp;
    private float horizontalSpacingDp;
    private int verticalSpacingPx;
    private int horizontalSpacingPx;
    //网格最左和最右的边距
    private float edgeSpacingDp;
    private int edgeSpacingPx;
    //格子每个的等边距，由这个边距和两边的边距推算而来
    private int averageSpacingPx;
    //每个Section的上和下的边距
    private float sectionSpacingDp;
    private int sectionSpacingPx;
    private BaseSectionQuickAdapter adapter;
    private RecyclerView.AdapterDataObserver dataObserver;
    /**
     * Inclusive ranges of content positions, one per header run, produced by rebuildSections.
     */
    private List<Section> sections = new ArrayList<>();

    /**
     * Pixel values start at -1, so the first getItemOffsets converts the dp values once.
     */
    public GridSectionAverageGapItemDecoration(float horizontalSpacingDp, float verticalSpacingDp, float edgeSpacingDp, float sectionSpacingDp) {
        this.horizontalSpacingDp = horizontalSpacingDp;
        this.verticalSpacingDp = verticalSpacingDp;
        this.edgeSpacingDp = edgeSpacingDp;
        this.sectionSpacingDp = sectionSpacingDp;
        horizontalSpacingPx = verticalSpacingPx = edgeSpacingPx = sectionSpacingPx = -1;
        // The observer holds a reference to rebuildSections, so every change the registered
        // adapter reports rebuilds the ranges.
        dataObserver = new SectionAdapterObserver(this::rebuildSections);
    }

    /**
     * endPos is inclusive, so startPos 3 and endPos 7 hold 5 items.
     */
    private class Section {
        // 列表中某一个 Section（小标题和对应的 items）的起始/结束位置
        public int startPos = 0;
        public int endPos = 0;

        public boolean containsPosition(int position) {
            return position >= startPos && position <= endPos;
        }

        public int getSize() {
            return endPos - startPos + 1;
        }

        @Override
        public String toString() {
            return "Section{" +
                    "startPos=" + startPos +
                    ", endPos=" + endPos +
                    '}';
        }
    }

    /**
     * Linear scan that returns the first range containing pos. It returns null when none does, as
     * for a header position, which falls between two ranges.
     */
    private Section findSection(int pos) {
        for (Section section : sections) {
            if (section.containsPosition(pos)) {
                return section;
            }
        }
        return null;
    }

    /**
     * 判断position是否处于对应Section的最后一行
     *
     * @param groupPosition Section内相对position
     * @param spanCount     网格列数
     * @param groupSize     Section大小
     */
    private boolean isLastInRow(int groupPosition, int spanCount, int groupSize) {
        // Positions here are 1-based. For groupSize 7 with 3 columns, 7 % 3 = 1, so only positions
        // above 6 count as last. For groupSize 6 the last row is full, so positions above 3, which
        // are 4 to 6, count as last.
        return groupPosition > (groupSize - (groupSize % spanCount == 0 ? spanCount : groupSize % spanCount));
    }

    /**
     * Walks every adapter item once. A header closes the current range at the item before it and
     * opens a new one after it; a content item extends endPos. The sequence header, A, B, header,
     * C gives the ranges 1 to 2 and 4 to 4. A list that does not start with a header begins its
     * first range at 0.
     */
    private void rebuildSections() {
        if (adapter != null) {
            sections.clear();
            Section section = new Section();
            for (int i = 0, count = adapter.getItemCount(); i < count; i++) {
                SectionEntity multiItem = (SectionEntity) adapter.getItem(i);
                if (multiItem != null && multiItem.isHeader()) { // 如果是 Section head view
                    if (i != 0) {
                        section.endPos = i - 1;
                        sections.add(section);
                    }
                    section = new Section();
                    section.startPos = i + 1;
                } else {
                    section.endPos = i;
                }
            }
            if (!sections.contains(section))
                sections.add(section);
        }
    }

    /**
     * Moves the observer from the old adapter to the new one so the ranges follow the new
     * adapter's changes, then builds them at once.
     */
    private void attachAdapter(BaseSectionQuickAdapter<SectionEntity, BaseViewHolder> adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterAdapterDataObserver(dataObserver);
        }

        this.adapter = adapter;
        this.adapter.registerAdapterDataObserver(dataObserver);
        rebuildSections();
    }

    /**
     * Converts all four dp values, then sets averageSpacingPx to the total left plus right offset
     * each cell gets. For example, edge 16 px, gap 8 px and 3 columns give (32 + 16) / 3 = 16 px,
     * and integer division drops any remainder. The span count seen at this call is kept.
     */
    private void updateSpacing(RecyclerView parent, int spanCount) {
        // 使用 dp 单位设置间距
        DisplayMetrics metrics = new DisplayMetrics();
        // Below API 17 the metrics are left as constructed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            parent.getDisplay().getMetrics(metrics);
        }
        horizontalSpacingPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, horizontalSpacingDp, metrics);
        verticalSpacingPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, verticalSpacingDp, metrics);
        edgeSpacingPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, edgeSpacingDp, metrics);
        sectionSpacingPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, sectionSpacingDp, metrics);

        //计算等距
        averageSpacingPx = (2 * edgeSpacingPx + (spanCount - 1) * horizontalSpacingPx) / spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View itemView, RecyclerView parent, RecyclerView.State state) {
        if (parent.getLayoutManager() instanceof GridLayoutManager && parent.getAdapter() instanceof BaseSectionQuickAdapter) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) parent.getLayoutManager();
            BaseSectionQuickAdapter currentAdapter = (BaseSectionQuickAdapter) parent.getAdapter();
            if (adapter != currentAdapter) {
                // Runs on the first call and whenever the RecyclerView gets a different adapter,
                // keeping the ranges in step with it.
                attachAdapter(currentAdapter);
            }
            int spanCount = gridLayoutManager.getSpanCount();
            int headerCount = adapter.getHeaderLayoutCount();
            // Header layouts are subtracted so that itemPosition indexes the same data list as
            // getItemOrNull.
            int itemPosition = parent.getChildAdapterPosition(itemView) - headerCount;

            SectionEntity multiItem = (SectionEntity) currentAdapter.getItemOrNull(itemPosition);
            //空item或Section header不设间距
            if (null == multiItem || multiItem.isHeader()) {
                outRect.set(0, 0, 0, 0);
                return;
            }

            Section section = findSection(itemPosition);
            // Converts only while a pixel value is still -1, so the conversion happens on the
            // first content item.
            if (horizontalSpacingPx < 0 || verticalSpacingPx < 0) {
                updateSpacing(parent, spanCount);
            }

            //Section内的相对position，从1开始算
            itemPosition = itemPosition + 1 - section.startPos;

            int left, right, top, bottom;
            top = verticalSpacingPx;
            bottom = 0;
            // After the rebase, remainder 1 is the first column, 0 is the last, and any other
            // value is a middle column. Take 3 columns with edge 16, gap 8 and average 16. Column
            // 1 gets left 16 and right 0. Column 2 gets left 16 + 1 × (8 − 16) = 8 and right 8.
            // Column 3 gets left 0 and right 16. Both inner gaps then come to 8.
            if (itemPosition % spanCount == 1) {
                // 如果是第一列，则左、右边距为edgeSpacingPx、averageSpacingPx-spacingLeft
                left = edgeSpacingPx;
                right = averageSpacingPx - left;
            } else if (itemPosition % spanCount == 0) { //最后一列
                // 如果是最后一列，则左、右边距为averageSpacingPx-spacingRight、edgeSpacingPx
                right = edgeSpacingPx;
                left = averageSpacingPx - right;
            } else {
                // Middle columns start with the gap minus what the previous column already gave on
                // its right, so each column further in starts gap - average lower.
                left = edgeSpacingPx + (itemPosition - 1) % spanCount * (horizontalSpacingPx - averageSpacingPx);
                right = averageSpacingPx - left;
            }

            outRect.left = left;
            outRect.right = right;
            outRect.top = top;
            outRect.bottom = bottom;

            //判断ItemView是否处于当前Section中的第一行
            if ((itemPosition - spanCount) <= 0) {
                // First-row items, at 1-based positions up to spanCount, take section spacing on
                // top instead of the row gap.
                outRect.top = sectionSpacingPx;
            }

            //判断ItemView是否处于当前Section中的最后一行
            if (isLastInRow(itemPosition, spanCount, section.getSize())) {
                // Only last-row items get a bottom offset; other rows keep 0 because the next
                // row's top supplies the gap.
                outRect.bottom = sectionSpacingPx;
            }
        } else {
            super.getItemOffsets(outRect, itemView, parent, state);
        }
    }
}
