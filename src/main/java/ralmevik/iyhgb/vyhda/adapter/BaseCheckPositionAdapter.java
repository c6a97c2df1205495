/*
 * Adds single-selection tracking to BaseQuickAdapter; subclasses read checkedPosition in convert
 * to style the selected row.
 */
package ralmevik.iyhgb.vyhda.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public abstract class BaseCheckPositionAdapter<T, VH extends BaseViewHolder> extends BaseQuickAdapter<T, VH> {
    public int checkedPosition;

    public BaseCheckPositionAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    /**
     * Returns false without redrawing when the position is already checked or past the last item.
     * Otherwise it redraws only the old and new rows, so moving from 0 to 2 refreshes rows 0 and
     * 2.
     */
    public boolean setCheckedPosition(int position) {
        if (checkedPosition == position) return false;
        if (position > getItemCount() - 1) return false;
        int preCheckedPosition = checkedPosition;
        checkedPosition = position;
        notifyItemChanged(preCheckedPosition);
        notifyItemChanged(checkedPosition);
        return true;
    }
}
