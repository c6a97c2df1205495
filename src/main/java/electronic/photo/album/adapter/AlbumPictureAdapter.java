/*
 * Adapter that uses Glide to load each PictureModel's path into the item image, showing a default
 * picture until the load finishes.
 */
package electronic.photo.album.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import electronic.photo.album.R;
import electronic.photo.album.model.PictureModel;

public class AlbumPictureAdapter extends BaseQuickAdapter<PictureModel, BaseViewHolder> {
    public AlbumPictureAdapter() {
        super(R.layout.item_picture_album);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, PictureModel item) {
        // Loading into a recycled ImageView replaces the request already on that view, so a reused
        // row does not keep showing its earlier picture.
        Glide.with(getContext())
                .load(item.getPicPath())
                .placeholder(R.mipmap.ic_album_picture_default)
                .into((ImageView) helper.findView(R.id.albumPhotoImg));
    }
}
