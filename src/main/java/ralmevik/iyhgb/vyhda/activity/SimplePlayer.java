/*
 * Starts from play with a title and a path, then plays that path at once in a VideoView with
 * standard controls.
 */
package ralmevik.iyhgb.vyhda.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.MediaController;
import android.widget.VideoView;

import dawdjo.vbuc.bgdawdwa.R;

import electronic.photo.album.base.BaseActivity;

/**
 * Plays a file path or URI in a VideoView under its title.
 */
public class SimplePlayer extends BaseActivity {

    public static void play(Activity activity, String name, String path) {
        activity.startActivity(new Intent(activity, SimplePlayer.class).putExtra("name", name).putExtra("path", path));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_simple_player;
    }

    @Override
    protected void init() {
        initTopBar(getIntent().getStringExtra("name"));
        VideoView videoView = findViewById(R.id.video_view);
        // Adds the pop-up play, pause and seek controls.
        videoView.setMediaController(new MediaController(this));
        videoView.setVideoPath(getIntent().getStringExtra("path"));
        // VideoView begins playback once the source is prepared, so calling start right after
        // setting the path is enough.
        videoView.start();
    }
}
