/*
 * Robolectric tests for the home tab (PlayerFragment at index 0) and for VideoActivity. They write
 * small files into the app's media folder, refresh or open the page, and check the listed rows and
 * the SimplePlayer intent that a tap starts. The time field gives each written file a later
 * last-modified time than the one before. The assertions rely on newer files coming first.
 */
package ralmevik.iyhgb.vyhda;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.text.format.Formatter;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.MediaModel;
import com.quexin.pickmedialib.MediaUtils;
import dawdjo.vbuc.bgdawdwa.R;
import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import ralmevik.iyhgb.vyhda.activity.SimplePlayer;
import ralmevik.iyhgb.vyhda.activity.VideoActivity;
import ralmevik.iyhgb.vyhda.data.DataRepository;
import ralmevik.iyhgb.vyhda.entity.DataModel;
import ralmevik.iyhgb.vyhda.fragment.PlayerFragment;

public class HomeTabTest extends AppTest {
    /**
     * Base for file timestamps in milliseconds; each media call adds 60000 first, so the first
     * file gets time + 60000 and the second time + 120000.
     */
    private long time = 1700000000000L;

    private File media(String name) throws Exception {
        File file = new File(App.getInstance().getMediaPath(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // 2048 zero bytes give each file a known size, which the size text check compares with
            // formatFileSize.
            out.write(new byte[2048]);
        }
        // Pre-increment: each file is one minute newer than the previous one.
        file.setLastModified(time += 60000);
        return file;
    }

    private View home() {
        launch();
        return openTab(0, PlayerFragment.class).getView();
    }

    private static List<MediaModel> data(RecyclerView rv) {
        return ((BaseQuickAdapter<MediaModel, ?>) rv.getAdapter()).getData();
    }

    private static String text(View item, int id) {
        return ((TextView) item.findViewById(id)).getText().toString();
    }

    private static int icon(RecyclerView rv, int position) {
        ImageView iv = rv.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.iv);
        return shadowOf(iv.getDrawable()).getCreatedFromResId();
    }

    /**
     * The next started intent must target SimplePlayer and carry both the name and the path
     * extras.
     */
    private static Intent assertPlays(String name, String path) {
        Intent intent = nextStarted();
        assertEquals(SimplePlayer.class.getName(), intent.getComponent().getClassName());
        assertEquals(name, intent.getStringExtra("name"));
        assertEquals(path, intent.getStringExtra("path"));
        return intent;
    }

    @Test
    public void stripShowsFilms50To99AndATapPlaysTheFilm() {
        RecyclerView strip = home().findViewById(R.id.rv_hor);
        // The strip holds 50 items, films 50 to 99, so strip position 2 is film 52.
        waitFor(() -> count(strip) == 50);
        DataModel film = DataRepository.getModels().get(52);
        clickItem(strip, 2);
        // The player's top bar must show the title passed in the name extra.
        SimplePlayer player = start(SimplePlayer.class, assertPlays(film.title, film.movieUrl));
        assertEquals(film.title, ((QMUITopBarLayout) player.findViewById(R.id.topBar)).getTitleView().getText().toString());
    }

    @Test
    public void gridListsMediaWithPermissionAndATapPlaysIt() throws Exception {
        File video = media("a.mp4");
        View page = home();
        RecyclerView grid = page.findViewById(R.id.rv);
        // Written after the page opened, so it can only appear through a refresh.
        media("b.mp3");
        click(page.findViewById(R.id.qib_refresh));
        // Without storage permission a refresh leaves the grid empty.
        assertTrue(data(grid).isEmpty());
        grantStorage();
        click(page.findViewById(R.id.qib_refresh));
        // b.mp3 has the later timestamp, so it takes row 0 and a.mp4 row 1.
        waitFor(() -> count(grid) == 2);
        clickItem(grid, 1);
        View item = grid.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("a.mp4", text(item, R.id.title));
        assertEquals(Formatter.formatFileSize(main, 2048), text(item, R.id.size));
        assertEquals("00:00", text(item, R.id.duration));
        assertEquals(MediaUtils.getTime(video.getPath()), text(item, R.id.time));
        // Row 0, the audio file, uses the audio icon; the video row must use another drawable.
        assertEquals(R.mipmap.audio_icon, icon(grid, 0));
        assertNotEquals(R.mipmap.audio_icon, icon(grid, 1));
        assertPlays("a.mp4", video.getPath());
    }

    @Test
    public void addCopiesThePickIntoTheMediaFolderAndReloads() throws Exception {
        grantStorage();
        View page = home();
        RecyclerView grid = page.findViewById(R.id.rv);
        click(page.findViewById(R.id.qib_add));
        // A cancelled pick must not open any dialog.
        shadowOf(main).receiveResult(nextStarted(), Activity.RESULT_CANCELED, null);
        assertNull(latestDialog());
        click(page.findViewById(R.id.qib_add));
        Intent picker = nextStarted();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        assertEquals("video/*", picker.getType());
        File pick = new File(main.getCacheDir(), "c.mp4");
        pick.createNewFile();
        // An empty file in the cache dir is returned as the picked file URI.
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pick)));
        Dialog loading = latestDialog();
        // Copying finishes by showing a message dialog, by which point the earlier loading dialog
        // must be hidden.
        waitFor(() -> findText(latestDialog().getWindow().getDecorView(), "添加完成，请点击按钮刷新") != null);
        assertFalse(loading.isShowing());
        String copy = App.getInstance().getMediaPath() + "/c.mp4";
        assertTrue(new File(copy).exists());
        // After the copy, the grid's first row points at the copy inside the media folder, not at
        // the picked file.
        assertEquals(copy, data(grid).get(0).getPath());
    }

    @Test
    public void videoPageListsOnlyVideosAndATapPlaysOne() throws Exception {
        File video = media("v.mkv");
        // The audio file gives the page something to leave out: only v.mkv may be listed.
        media("s.wav");
        VideoActivity page = start(VideoActivity.class, new Intent(RuntimeEnvironment.getApplication(), VideoActivity.class));
        RecyclerView rv = page.findViewById(R.id.rv);
        waitFor(() -> data(rv).size() == 1);
        assertEquals(video.getPath(), data(rv).get(0).getPath());
        clickItem(rv, 0);
        assertPlays("v.mkv", video.getPath());
    }
}
