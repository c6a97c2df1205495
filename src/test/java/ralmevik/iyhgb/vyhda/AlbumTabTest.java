/*
 * Checks the private album tab end to end: setting, checking and changing the password kept in the
 * "AlbumPrivate" preferences, adding and deleting albums in the store, and opening an album's
 * picture screen. Each test seeds the password and albums through open before launching, then
 * fills dialog fields with submit and reads the resulting toast. Pictures are added through the
 * real picker flow by answering its started intent with a file URI.
 */
package ralmevik.iyhgb.vyhda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import dawdjo.vbuc.bgdawdwa.R;

import electronic.photo.album.activity.AlbumPhotoActivity;
import electronic.photo.album.model.AlbumModel;
import electronic.photo.album.model.PictureModel;
import electronic.photo.album.util.DateUtils;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.litepal.LitePal;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import ralmevik.iyhgb.vyhda.fragment.AlbumFragment;

public class AlbumTabTest extends AppTest {
    /**
     * Preference key of the stored album password.
     */
    private static final String KEY = "AlbumPrivate_Password";
    /**
     * The single field of the password-check dialog.
     */
    private static final int[] CHECK = {R.id.et_check_password};
    /**
     * Root view of the album tab, set by open.
     */
    private View page;

    private static SharedPreferences prefs() {
        // Mode 0 is MODE_PRIVATE; this is the file the dialogs write to, as the assertions on KEY
        // show.
        return RuntimeEnvironment.getApplication().getSharedPreferences("AlbumPrivate", 0);
    }

    private static List<?> items(RecyclerView rv) {
        // Assumes the grid's adapter is a BaseQuickAdapter and returns its data list.
        return ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData();
    }

    /** Stores the password and albums, then opens the album tab once its grid shows them. */
    private RecyclerView open(String password, String... names) {
        // A null password stores nothing, so the tab behaves as if none was ever set.
        if (password != null) {
            prefs().edit().putString(KEY, password).commit();
        }
        for (String name : names) {
            AlbumModel album = new AlbumModel();
            album.setFolderName(name);
            album.save();
        }
        launch();
        page = openTab(7, AlbumFragment.class).getView();
        RecyclerView rv = page.findViewById(R.id.rv);
        // Waits until the grid holds exactly the seeded albums, e.g. two rows for "A" and "B".
        waitFor(() -> items(rv).size() == names.length);
        return rv;
    }

    private static String submit(Dialog dialog, int button, int[] fields, String... texts) {
        // Texts go into fields by index; fields beyond the given texts keep what they already
        // hold.
        for (int i = 0; i < texts.length; i++) {
            ((EditText) dialog.findViewById(fields[i])).setText(texts[i]);
        }
        click(dialog.findViewById(button));
        // The latest toast tells which check failed or passed.
        return ShadowToast.getTextOfLatestToast();
    }

    private static RecyclerView pick(Activity screen, String name) throws Exception {
        File file = new File(screen.getCacheDir(), name);
        // The picked file is written first, so it exists on disk with one byte of content.
        Files.write(file.toPath(), new byte[]{1});
        click(screen.findViewById(R.id.qib_add));
        // Answers the picker that the add button started, with RESULT_OK and the file's URI, as
        // the system would.
        shadowOf(screen).receiveResult(nextStarted(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        idle();
        RecyclerView rv = screen.findViewById(R.id.rv);
        // The picked file's path must come back as the first picture's stored path.
        assertEquals(file.getPath(), ((PictureModel) items(rv).get(0)).getPicPath());
        return rv;
    }

    @Test
    public void addWithoutPasswordSetsThePassword() {
        open(null);
        click(page.findViewById(R.id.qib_add));
        Dialog dialog = latestDialog();
        int sure = R.id.qtv_set_password_sure;
        int[] fields = {R.id.et_set_password1, R.id.et_set_password2};
        // Checks run in order: empty input, mismatch, then success.
        assertEquals("请输入密码！", submit(dialog, sure, fields, "", ""));
        assertEquals("两次输入的密码不一致！", submit(dialog, sure, fields, "12", "13"));
        // Surrounding spaces are trimmed before storing, so " 12 " is saved as "12".
        assertEquals("密码设置成功~", submit(dialog, sure, fields, " 12 ", " 12 "));
        assertEquals("12", prefs().getString(KEY, ""));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void addDialogStoresANewAlbum() {
        RecyclerView rv = open("12", "A");
        click(page.findViewById(R.id.qib_add));
        Dialog dialog = latestDialog();
        int[] fields = {R.id.edit_name};
        assertEquals("相册名字内容为空", submit(dialog, R.id.sure, fields, ""));
        // An existing folder name is refused before anything is saved.
        assertEquals("相册已存在", submit(dialog, R.id.sure, fields, "A"));
        submit(dialog, R.id.sure, fields, "B");
        waitFor(() -> items(rv).size() == 2);
        AlbumModel added = LitePal.where("folderName=?", "B").findFirst(AlbumModel.class);
        // Compares only the date part, the first ten characters, so seconds passing between save
        // and check do not matter.
        assertEquals(DateUtils.getCurrentTime().substring(0, 10), added.getTime().substring(0, 10));
        assertEquals(2, LitePal.findAll(AlbumModel.class).size());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void tapChecksThePasswordAndOpensThatAlbum() {
        // Position 1 is album "B", the second one seeded.
        clickItem(open("12", "A", "B"), 1);
        Dialog dialog = latestDialog();
        int sure = R.id.qtv_check_password_sure;
        assertEquals("请输入密码！", submit(dialog, sure, CHECK, ""));
        assertEquals("密码不正确！", submit(dialog, sure, CHECK, "13"));
        // The check trims its input too, so " 12 " matches the stored "12".
        submit(dialog, sure, CHECK, " 12 ");
        Intent intent = nextStarted();
        assertEquals(AlbumPhotoActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("B", intent.getStringExtra("title"));
    }

    @Test
    public void changePasswordChecksOldAndNew() {
        clickItem(open("12", "A"), 0);
        click(latestDialog().findViewById(R.id.qtv_check_password_update));
        Dialog dialog = latestDialog();
        int sure = R.id.qtv_update_password_sure;
        int[] fields = {R.id.et_update_password, R.id.et_update_password1, R.id.et_update_password2};
        // Order of checks: old password present, old password right, new password present, both
        // new entries equal.
        assertEquals("请输入老密码！", submit(dialog, sure, fields, "", "5", "5"));
        assertEquals("密码不正确！", submit(dialog, sure, fields, "13", "5", "5"));
        assertEquals("请输入新密码！", submit(dialog, sure, fields, "12", "", ""));
        assertEquals("两次输入的密码不一致！", submit(dialog, sure, fields, "12", "5", "6"));
        assertEquals("密码重置成功~", submit(dialog, sure, fields, "12", "5", "5"));
        assertEquals("5", prefs().getString(KEY, ""));
    }

    @Test
    public void longPressDeletesAfterConfirm() {
        RecyclerView rv = open("12", "A", "B");
        waitFor(() -> rv.findViewHolderForAdapterPosition(0) != null);
        View row = rv.findViewHolderForAdapterPosition(0).itemView;
        // A press held for one second of looper time, longer than the long-press timeout, so the
        // row sees a long click rather than a tap.
        row.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        row.dispatchTouchEvent(MotionEvent.obtain(0, 1000, MotionEvent.ACTION_UP, 1, 1, 0));
        idle();
        // Confirms by tapping the dialog button whose text is "删除".
        click(findText(latestDialog().getWindow().getDecorView(), "删除"));
        waitFor(() -> items(rv).size() == 1);
        List<AlbumModel> left = LitePal.findAll(AlbumModel.class);
        assertEquals(1, left.size());
        // Row 0 was "A", so "B" is the one left, both in the store and in the grid.
        assertEquals("B", left.get(0).getFolderName());
        assertEquals("B", ((AlbumModel) items(rv).get(0)).getFolderName());
    }

    @Test
    public void albumScreenShowsOnlyItsPictures() throws Exception {
        clickItem(open("12", "A", "B"), 0);
        submit(latestDialog(), R.id.qtv_check_password_sure, CHECK, "12");
        Intent intent = nextStarted();
        AlbumPhotoActivity screen = start(AlbumPhotoActivity.class, intent);
        QMUITopBarLayout topBar = screen.findViewById(R.id.topBar);
        assertEquals("A", topBar.getTitleView().getText().toString());
        // One picture after adding to "A".
        assertEquals(1, items(pick(screen, "a.jpg")).size());
        AlbumPhotoActivity second = start(AlbumPhotoActivity.class, new Intent(intent).putExtra("title", "B"));
        // "B" shows only its own new picture and not the one added to "A", so the screen filters
        // by album.
        assertEquals(1, items(pick(second, "b.jpg")).size());
    }
}
