package ralmevik.iyhgb.vyhda.adapter;

import android.graphics.drawable.GradientDrawable;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import dawdjo.vbuc.bgdawdwa.R;

import ralmevik.iyhgb.vyhda.data.ColorPalette;

/**
 * The checked swatch is filled with its color; others show only the stroke.
 */
public class ColorAdapter extends BaseCheckPositionAdapter<Integer, BaseViewHolder> {
    public ColorAdapter() {
        super(R.layout.item_color, ColorPalette.getColors());
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        // Assumes the layout background is a GradientDrawable; any other type fails the cast. Mutated
        // so that each row keeps its own colours.
        GradientDrawable drawable = (GradientDrawable) helper.getView(R.id.iv_item).getBackground().mutate();
        drawable.setStroke(SizeUtils.dp2px(1.0F), item);
        drawable.setCornerRadius(SizeUtils.dp2px(15.0F));
        // Color 0 is fully transparent, leaving just the outline.
        drawable.setColor(getItemPosition(item) == checkedPosition ? item : 0);
    }
}
