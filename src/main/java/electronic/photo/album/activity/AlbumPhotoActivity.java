/*
 * Shows one album's pictures in a three-column grid and lets the user add images from a picker.
 * init finds the album by the "title" extra, wires the grid and the picker, then fills the grid.
 * Each pick saves one row per chosen image under the album's id and then reloads the whole list
 * from the store, so the grid mirrors the stored rows.
 */
package electronic.photo.album.activity;

import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quexin.pickmedialib.MediaModel;
import com.quexin.pickmedialib.PickerMediaContract;
import com.quexin.pickmedialib.PickerMediaParameter;
import com.quexin.pickmedialib.PickerMediaResult;

import electronic.photo.album.R;
import electronic.photo.album.adapter.AlbumPictureAdapter;
import electronic.photo.album.base.BaseActivity;
import electronic.photo.album.model.AlbumModel;
import electronic.photo.album.model.PictureModel;

import org.litepal.LitePal;

/**
 * The pictures of the album named by the "title" extra; picked images are added to it.
 */
public class AlbumPhotoActivity extends BaseActivity {
    /**
     * Looked up once in init; every save and query below keys on its id, so an album whose folder
     * name equals the title has to exist.
     */
    private AlbumModel album;
    private AlbumPictureAdapter adapter;
    private ActivityResultLauncher<PickerMediaParameter> pickLauncher;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_album_photo;
    }

    @Override
    protected void init() {
        String title = getIntent().getStringExtra("title");
        album = LitePal.where("folderName=?", title).findFirst(AlbumModel.class);
        initTopBar(title);
        RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new AlbumPictureAdapter();
        rv.setAdapter(adapter);
        adapter.setEmptyView(R.layout.empty_view);
        // Registered here and not inside the click, because an activity result launcher must be
        // registered before the activity is started.
        pickLauncher = registerForActivityResult(new PickerMediaContract(), this::addPictures);
        // One pick may return several images, at most 9.
        findViewById(R.id.qib_add).setOnClickListener(v -> pickLauncher.launch(
                new PickerMediaParameter().enableMultiple().setMaxCount(9).setType(PickerMediaParameter.TYPE_IMAGE)));
        loadPictures();
    }

    private void addPictures(PickerMediaResult result) {
        for (MediaModel item : result.getMediaList()) {
            PictureModel picture = new PictureModel();
            picture.setAlbumId(album.getId());
            picture.setPicPath(item.getPath());
            picture.save();
        }
        loadPictures();
    }

    private void loadPictures() {
        // Replaces the adapter's data with a fresh query, so a reload after adding shows old and
        // new pictures once each.
        adapter.setNewInstance(LitePal.where("albumId=?", String.valueOf(album.getId())).find(PictureModel.class));
    }
}
