package electronic.photo.album.model;

import org.litepal.crud.LitePalSupport;

/**
 * A picture of an album, kept by its path and the album's id.
 */
public class PictureModel extends LitePalSupport {
    private long albumId;
    private String picPath;

    public void setAlbumId(long albumId) {
        this.albumId = albumId;
    }

    public String getPicPath() {
        return picPath;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }
}
