/*
 * Shows the saved photo albums in a three-column grid and puts adding and opening them behind an
 * ad and a password kept in shared preferences. The add button stores its view id in clickId and
 * starts an ad. Tapping an album stores that album in model and, once the password check passes,
 * starts an ad. onAdClosed then runs handlePendingClick, which carries out whatever was stored and
 * clears it. Album rows live in LitePal. loadAlbums reads them off the main thread and gives them
 * to the adapter on the UI thread; it runs from initViews, onResume, the add dialog and a delete.
 */
package ralmevik.iyhgb.vyhda.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import dawdjo.vbuc.bgdawdwa.R;

import electronic.photo.album.activity.AlbumPhotoActivity;
import electronic.photo.album.adapter.AlbumPhotoAdapter;
import electronic.photo.album.model.AlbumModel;
import electronic.photo.album.util.DateUtils;
import electronic.photo.album.util.SharedPreferencesHelper;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

import ralmevik.iyhgb.vyhda.ad.AdFragment;
import electronic.photo.album.decoration.GridSpaceItemDecoration;
import ralmevik.iyhgb.vyhda.view.album.DialogAlbumAdd;

@SuppressLint("all")
public class AlbumFragment extends AdFragment {


    @BindView(R.id.fl_feed)
    FrameLayout flFeed;
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Replaced by a fresh query result on each loadAlbums call, then handed to the adapter as its
     * data.
     */
    private List<AlbumModel> albums = new ArrayList<>();
    private List<AlbumModel> albumList = new ArrayList<>();
    private AlbumPhotoAdapter photoAdapter;

    /**
     * -1 means no button action is pending. Any other value is the id of the clicked view, which
     * handlePendingClick reads after the ad.
     */
    private int clickId = -1;
    /**
     * The tapped album, waiting for the password check and the ad before it opens.
     * handlePendingClick clears it.
     */
    private AlbumModel model;
    private SharedPreferencesHelper prefs;
    private Intent intent;
    private String prefsName = "AlbumPrivate";
    /**
     * Key for the single password that guards every album, stored in the prefs file named
     * prefsName. It works out to "AlbumPrivate_Password".
     */
    private String keyPrefsPwd = prefsName + "_Password";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_album;
    }

    @Override
    protected void initViews() {
        showFeedAd(flFeed);
        // prefs must exist before any click handler runs, because each handler reads the password
        // from it.
        prefs = new SharedPreferencesHelper(context, prefsName);
        // The span count 3 appears again in the decoration below, so change both together.
        rv.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // 10 dp and 9 dp become device pixels, for example 20 px and 18 px on a screen with
        // density 2.
        int verticalSpacing = QMUIDisplayHelper.dp2px(requireContext(), 10);
        int horizontalSpacing = QMUIDisplayHelper.dp2px(requireContext(), 9);
        rv.addItemDecoration(new GridSpaceItemDecoration(3, verticalSpacing, horizontalSpacing));
        photoAdapter = new AlbumPhotoAdapter();
        rv.setAdapter(photoAdapter);

        // A long press asks before deleting. A plain tap goes through the password check.
        photoAdapter.setOnItemLongClickListener((adapter, view, position) -> showDeleteAlbumDialog(adapter, view, position));

        photoAdapter.setOnItemClickListener((adapter, view, position) -> openSelectedAlbum(adapter, view, position));


        // The adapter shows this layout while the album list is empty.
        photoAdapter.setEmptyView(R.layout.empty_layout_album);

        loadAlbums();

    }

    /**
     * Runs after an ad closes and acts on whatever was stored, with the add button taking priority
     * over a tapped album. For add, the user must first set a password if none is stored.
     * Otherwise the name dialog creates a new album, unless one with that folder name already
     * exists. For a tapped album, it opens AlbumPhotoActivity.
     */
    private void handlePendingClick() {


        if (clickId != -1) {
            // Only qib_add is handled. Any other stored id falls through and is just cleared.
            if (clickId == R.id.qib_add) {
                // An empty string means no password has been set yet.
                String pwd = prefs.getString(keyPrefsPwd, "");
                if (pwd.isEmpty()) {
                    showSetPasswordDialog();
                } else {
                    new DialogAlbumAdd(context).setImgListener(new DialogAlbumAdd.ImgListener() {
                        @Override
                        public void onClick(String text) {
                            // Folder names stay unique: the name is looked up before saving, and
                            // an exact match only shows a toast.
                            List<AlbumModel> list = LitePal.where("folderName=?", text).find(AlbumModel.class);

                            if (list.size() > 0) {
                                showToast("相册已存在");
                            } else {
                                AlbumModel model = new AlbumModel();
                                model.setFolderName(text);
                                model.setTime(DateUtils.getCurrentTime());
                                model.save();
                            }

                            // Reloads in both branches so the grid matches the table either way.
                            loadAlbums();
                        }
                    }).show();
                }
            }
        } else if (model != null) {

            intent = new Intent(context, AlbumPhotoActivity.class);
            // The album is passed by its folder name under the key "title". Its id is not sent.
            intent.putExtra("title", model.getFolderName());
            startActivity(intent);


        }
        // Clearing here stops a later onAdClosed from repeating the same action.
        clickId = -1;
        model = null;
    }

    /**
     * Saves the first entry only if it is non-empty and equal to the confirmation. On any failure
     * a toast appears and the dialog stays open. For example, " ab" and "ab " both trim to "ab"
     * and are accepted.
     */
    private void saveNewPassword(EditText et_set_password1, EditText et_set_password2, Dialog dialog, View view) {
        // Trimmed like the input of the password check, so surrounding spaces still match there.
        String password = et_set_password1.getText().toString().trim();
        String confirmation = et_set_password2.getText().toString().trim();
        if (password.isEmpty()) {
            showToast("请输入密码！");
        } else {
            if (password.equals(confirmation)) {
                prefs.putString(keyPrefsPwd, password);
                showToast("密码设置成功~");
                dialog.dismiss();
            } else {
                showToast("两次输入的密码不一致！");
            }
        }
    }

    /**
     * The old password is compared after trimming; the new one is trimmed before it is checked and
     * stored, as the password check trims its input.
     */
    private void resetPassword(EditText et_update_password, EditText et_update_password1, String pwd, EditText et_update_password2, Dialog dialog, View view) {
        String oldPassword = et_update_password.getText().toString();
        String newPassword = et_update_password1.getText().toString().trim();
        //是否输入旧密码了
        if (oldPassword.isEmpty()) {
            showToast("请输入老密码！");
        } else {
            //输入的旧密码是否正确
            if (oldPassword.trim().equals(pwd)) {
                //判断新密码是否为空
                if (newPassword.isEmpty()) {
                    showToast("请输入新密码！");
                } else {//判断输入的两次新密码是否一样
                    if (newPassword.equals(et_update_password2.getText().toString())) {
                        // The new value applies from the next album tap, because openSelectedAlbum
                        // reads prefs again each time.
                        prefs.putString(keyPrefsPwd, newPassword);
                        showToast("密码重置成功~");
                        dialog.dismiss();
                    } else {
                        showToast("两次输入的密码不一致！");
                    }
                }
            } else {
                showToast("密码不正确！");
            }
        }
    }

    /**
     * Stores the tapped album, then asks for the password if one is stored. With no password
     * stored, nothing else happens, and the album waits in model until handlePendingClick next
     * runs.
     */
    private void openSelectedAlbum(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        model = photoAdapter.getItem(position);
        String pwd = prefs.getString(keyPrefsPwd, "");
        if (!pwd.isEmpty()) {//有密码

            showCheckPasswordDialog(pwd);

        }
    }

    /**
     * Asks for confirmation first. Only the negative-styled delete action removes anything.
     */
    private boolean showDeleteAlbumDialog(BaseQuickAdapter<?, ?> adapter, View view, int position) {

        final QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(getActivity());
        builder.setTitle("提示信息：")
                .setMessage("删除后，本相册下的数据会清空，确定要删除本相册吗？")
                .addAction("取消", (dialog, index) -> dialog.dismiss())
                .addAction(0, "删除", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        // The item is looked up by position when the button is pressed, so the row
                        // deleted is whichever one sits at that position at that moment.
                        AlbumModel modelRemoved = photoAdapter.getItem(position);
                        // Removes the database row first, then the adapter item, so the grid
                        // updates before the background reload finishes.
                        LitePal.delete(AlbumModel.class, modelRemoved.getId());
                        photoAdapter.remove(modelRemoved);
                        loadAlbums();
                        Toast.makeText(getActivity(), "删除成功", Toast.LENGTH_SHORT).show();

                        dialog.dismiss();
                    }
                })
                .show();
        // Returning true consumes the long press, so the click handler does not also run.
        return true;
    }

    /**
     * Posting through rv runs the pending action on the main thread after the ad callback has
     * returned, instead of inside it.
     */
    @Override
    protected void onAdClosed() {
        rv.post(() ->
                handlePendingClick());
    }

    /**
     * Only records which view was pressed. The action itself waits for the ad flow to end.
     */
    @OnClick({R.id.qib_add})
    public void onClick(View view) {
        clickId = view.getId();
        showAd();
    }

    /**
     * The dialog cannot be cancelled, so back presses and outside taps are ignored. It closes only
     * through its cancel button or a successful save.
     */
    private void showSetPasswordDialog() {
        Dialog dialog = new Dialog(context, R.style.CustomDialog);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.dialog_album_private_set_password);
        dialog.findViewById(R.id.qtv_set_password_cancel).setOnClickListener(v -> {
            dialog.dismiss();
        });

        EditText et_set_password1 = dialog.findViewById(R.id.et_set_password1);
        EditText et_set_password2 = dialog.findViewById(R.id.et_set_password2);
        dialog.findViewById(R.id.qtv_set_password_sure).setOnClickListener(v -> {
            saveNewPassword(et_set_password1, et_set_password2, dialog, v);
        });


        dialog.show();

    }

    /**
     * Uses the same locked dialog style. pwd is the password read when the album was tapped, and
     * the old-password field must match it.
     */
    private void showUpdatePasswordDialog(String pwd) {
        Dialog dialog = new Dialog(context, R.style.CustomDialog);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.dialog_album_private_update_password);

        dialog.findViewById(R.id.qtv_update_password_cancel).setOnClickListener(v -> {
            dialog.dismiss();
        });

        EditText et_update_password = dialog.findViewById(R.id.et_update_password);
        EditText et_update_password1 = dialog.findViewById(R.id.et_update_password1);
        EditText et_update_password2 = dialog.findViewById(R.id.et_update_password2);

        dialog.findViewById(R.id.qtv_update_password_sure).setOnClickListener(v -> {
            resetPassword(et_update_password, et_update_password1, pwd, et_update_password2, dialog, v);
        });


        dialog.show();

    }

    /**
     * Offers three ways out: cancel, a switch to the change-password dialog, or confirm, which
     * checks the entry against pwd.
     */
    private void showCheckPasswordDialog(String pwd) {
        Dialog dialog = new Dialog(context, R.style.CustomDialog);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.dialog_album_private_check_password);
        dialog.findViewById(R.id.qtv_check_password_update).setOnClickListener(v -> {
            openUpdatePasswordFromCheck(dialog, pwd, v);
        });
        dialog.findViewById(R.id.qtv_check_password_cancel).setOnClickListener(v -> {
            dialog.dismiss();
        });

        EditText et_check_password = dialog.findViewById(R.id.et_check_password);
        dialog.findViewById(R.id.qtv_check_password_sure).setOnClickListener(v -> {
            verifyPassword(et_check_password, pwd, dialog, v);
        });

        dialog.show();

    }

    /**
     * Closes the check dialog before opening the change dialog, so only one is on screen. The
     * stored album stays in model.
     */
    private void openUpdatePasswordFromCheck(Dialog dialog, String pwd, View v) {
        dialog.dismiss();
        showUpdatePasswordDialog(pwd);
    }

    /**
     * Only the typed entry is trimmed, and pwd is compared as stored. This works because both set
     * and reset store trimmed values, so " 1234 " matches a stored "1234".
     */
    private void verifyPassword(EditText et_check_password, String pwd, Dialog dialog, View v) {
        String password = et_check_password.getText().toString();
        if (password.isEmpty()) {
            showToast("请输入密码！");
        } else {
            if (password.trim().equals(pwd)) {
                dialog.dismiss();
                // A correct password starts the ad; the album opens when the ad flow reaches
                // onAdClosed.
                showAd();
            } else {
                showToast("密码不正确！");
            }
        }
    }

    /**
     * The queries run on a new thread to keep LitePal's disk reads off the main thread. The
     * adapter is updated only inside runOnUiThread, because views must be touched on the main
     * thread. Each call starts its own thread, so when calls overlap, the last one to finish sets
     * the list.
     */
    private void loadAlbums() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                albums = LitePal.findAll(AlbumModel.class);
                albumList = LitePal.order("id desc").find(AlbumModel.class);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        photoAdapter.setNewInstance(albums);
                    }
                });
            }
        }).start();
    }

    /**
     * Reloads on every resume, picking up database changes made while the fragment was not shown.
     */
    @Override
    public void onResume() {
        super.onResume();

        loadAlbums();

    }


}
