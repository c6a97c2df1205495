/*
 * Shows colour swatches in item_frame_color cells and remembers the chosen colour value rather
 * than its position. The chosen swatch is drawn 28 dp square and the others 24 dp.
 */
package ralmevik.iyhgb.vyhda.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import dawdjo.vbuc.bgdawdwa.R;

import java.util.List;

public class FrameColorAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    /**
     * Starts as black, so a black entry in the list shows as chosen before any selection is made.
     */
    private int selectedColor = Color.BLACK;

    public FrameColorAdapter(List<Integer> data) {
        super(R.layout.item_frame_color, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        View vItem = helper.getView(R.id.v_item);
        vItem.setBackgroundColor(item);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) vItem.getLayoutParams();
        // Comparing the int with the boxed Integer unboxes it, so colours match by value.
        params.width = params.height = QMUIDisplayHelper.dp2px(getContext(), selectedColor == item ? 28 : 24);
        vItem.setLayoutParams(params);
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    public void setSelectedPosition(int selectedPosition) {
        // The old position is looked up from the stored colour before that colour is replaced, so
        // both the old and new rows get redrawn.
        int preSelectedPosition = getItemPosition(selectedColor);
        selectedColor = getItem(selectedPosition);
        notifyItemChanged(preSelectedPosition);
        notifyItemChanged(selectedPosition);
    }
}
