/*
 * Binds VideoModel entries to rows showing a cover and a title, with Glide loading the img field
 * and ic_empty as a placeholder.
 */
package ralmevik.iyhgb.vyhda.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import dawdjo.vbuc.bgdawdwa.R;

import ralmevik.iyhgb.vyhda.entity.VideoModel;

public class VideoHorAdapter extends BaseQuickAdapter<VideoModel, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder holder, VideoModel item) {
        Glide
            .with(getContext())
            .load(item.img)
            .placeholder(R.mipmap.ic_empty)
            .into((ImageView) holder.findView(R.id.img));
        holder.setText(R.id.title, item.title);
    }

    /**
     * Protected, so instances come only from subclasses or from classes in the same package.
     */
    protected VideoHorAdapter() {
        super(0);
    }
}
