/*
 * Adapter that puts each AlbumModel's folder name into an item_album_photo row and picks one of
 * three cover images from the row's position.
 */
package electronic.photo.album.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import electronic.photo.album.R;
import electronic.photo.album.model.AlbumModel;

public class AlbumPhotoAdapter extends BaseQuickAdapter<AlbumModel, BaseViewHolder> {
    public AlbumPhotoAdapter() {
        super(R.layout.item_album_photo);
    }

    @Override
    protected void convert(BaseViewHolder helper, AlbumModel item) {
        helper.setText(R.id.albumPhotoTxt, item.getFolderName());
        // Position modulo 3 picks the cover: positions 0, 3 and 6 get image 1, positions 1, 4 and
        // 7 get image 2, and the rest get image 3. The image follows the row's place in the list,
        // not the album.
        switch (helper.getAdapterPosition() % 3) {
            case 0:
                helper.setImageResource(R.id.albumPhotoImg, R.mipmap.ic_album_photo_1);
                break;
            case 1:
                helper.setImageResource(R.id.albumPhotoImg, R.mipmap.ic_album_photo_2);
                break;
            default:
                helper.setImageResource(R.id.albumPhotoImg, R.mipmap.ic_album_photo_3);
                break;
        }
    }
}
