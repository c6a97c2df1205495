/*
 * Lists the media found in the app's media folder in a two-column grid and plays a tapped item in
 * SimplePlayer. The grid starts with the empty view and is filled when the media scan calls back.
 */
package ralmevik.iyhgb.vyhda.activity;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quexin.pickmedialib.MediaModel;
import com.quexin.pickmedialib.MediaUtils;

import dawdjo.vbuc.bgdawdwa.R;

import electronic.photo.album.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import ralmevik.iyhgb.vyhda.App;
import ralmevik.iyhgb.vyhda.adapter.PlayerVideoAdapter;

/**
 * The videos of the app's media folder; a tap plays one.
 */
public class VideoActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video;
    }

    @Override
    protected void init() {
        initTopBar("本地视频");
        RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new GridLayoutManager(this, 2));
        PlayerVideoAdapter adapter = new PlayerVideoAdapter();
        rv.setAdapter(adapter);
        adapter.setEmptyView(R.layout.empty_view);
        // Reads the item from the adapter's current data at the tapped position.
        adapter.setOnItemClickListener((a, view, position) -> {
            MediaModel item = adapter.getItem(position);
            SimplePlayer.play(this, item.getName(), item.getPath());
        });
        // Scans App's media folder; the callback gets everything found there and filters it before
        // display.
        MediaUtils.loadMedia(this, App.getInstance().getMediaPath(), mediaList -> {
            List<MediaModel> videos = new ArrayList<>();
            for (MediaModel item : mediaList) {
                // Type 1 is audio.
                if (item.getType() != 1) {
                    videos.add(item);
                }
            }
            // Replaces the adapter data, so the empty view shows when nothing is left.
            adapter.setNewInstance(videos);
        });
    }
}
