/*
 * Lays out DataModel images in item_stag cells whose heights alternate by position. All binding
 * happens in onBindViewHolder, after the superclass bind, and convert is left empty.
 */
package ralmevik.iyhgb.vyhda.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import dawdjo.vbuc.bgdawdwa.R;

import ralmevik.iyhgb.vyhda.entity.DataModel;

public class StagAdapter extends BaseQuickAdapter<DataModel, BaseViewHolder> {
    public StagAdapter() {
        super(R.layout.item_stag);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, DataModel item) {

    }


    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        ImageView ivItem = holder.findView(R.id.img);
        ViewGroup.LayoutParams params = ivItem.getLayoutParams();
        // Even positions get 180 dp and odd ones 224 dp, so position 3 gives 224 dp; the height
        // follows the position, not the item.
        params.height = QMUIDisplayHelper.dp2px(getContext(), position % 2 == 0 ? 180 : 224);

        ivItem.setLayoutParams(params);
        // Glide is given the cell's layout size so the decoded bitmap matches the height set just
        // above.
        Glide.with(getContext())
                .load(getItem(position).img)
                .placeholder(R.mipmap.ic_empty)
                .override(params.width, params.height)
                .into(ivItem);
    }
}
