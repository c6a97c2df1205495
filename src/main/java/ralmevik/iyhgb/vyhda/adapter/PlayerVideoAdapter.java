/*
 * Lists picked media in item_player_video rows as a thumbnail and a name. Glide loads the image
 * straight from each file path with ic_empty as a placeholder, and the media type is not checked.
 */
package ralmevik.iyhgb.vyhda.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quexin.pickmedialib.MediaModel;

import dawdjo.vbuc.bgdawdwa.R;

public class PlayerVideoAdapter extends BaseQuickAdapter<MediaModel, BaseViewHolder> {
    public PlayerVideoAdapter() {
        super(R.layout.item_player_video);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MediaModel item) {
        Glide.with(getContext()).load(item.getPath()).placeholder(R.mipmap.ic_empty).into((ImageView) helper.findView(R.id.iv));
        helper.setText(R.id.title, item.getName());
    }
}
