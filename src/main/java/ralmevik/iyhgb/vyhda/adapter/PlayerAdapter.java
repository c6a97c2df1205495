/*
 * Lists picked media files, held as pickmedialib MediaModel items, in item_player rows. Each row
 * has an icon or thumbnail beside the name, size and duration, plus a time string that MediaUtils
 * computes from the file path on every bind.
 */
package ralmevik.iyhgb.vyhda.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quexin.pickmedialib.MediaModel;
import com.quexin.pickmedialib.MediaUtils;

import dawdjo.vbuc.bgdawdwa.R;

public class PlayerAdapter extends BaseQuickAdapter<MediaModel, BaseViewHolder> {
    public PlayerAdapter() {
        super(R.layout.item_player);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MediaModel item) {
        // type 1 is audio and has no thumbnail
        if (item.getType() == 1) {
            helper.setImageResource(R.id.iv, R.mipmap.audio_icon);
        } else {
            // For any other type, Glide decodes a thumbnail straight from the file path and shows
            // ic_empty until it loads.
            Glide.with(getContext()).load(item.getPath()).placeholder(R.mipmap.ic_empty).into((ImageView) helper.findView(R.id.iv));
        }
        helper.setText(R.id.title, item.getName());
        helper.setText(R.id.size, item.getSize());
        helper.setText(R.id.duration, item.getDuration());
        helper.setText(R.id.time, MediaUtils.getTime(item.getPath()));
    }
}
