/*
 * Shows a home tab with a horizontal strip of repository models and a three-column grid of media
 * files found in the app's media folder. Clicks only store a pending choice and call showAd. When
 * the AdFragment hook onAdClosed fires, openSelected plays the stored model or file, or opens a
 * multi-select picker. Picked files go to FileCopyTask, which copies them into the media folder in
 * the background and then rescans. scanLocalMedia refreshes the grid from initViews, onResume, the
 * refresh button, the copy task and any RefreshEvent delivered on the main thread.
 */
package ralmevik.iyhgb.vyhda.fragment;

import android.Manifest;
import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import lib.permission.helper.PermissionHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.FileUtils;
import com.quexin.pickmedialib.MediaModel;
import com.quexin.pickmedialib.MediaUtils;
import com.quexin.pickmedialib.PickerMediaContract;
import com.quexin.pickmedialib.PickerMediaParameter;
import com.quexin.pickmedialib.PickerMediaResult;

import dawdjo.vbuc.bgdawdwa.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ralmevik.iyhgb.vyhda.App;
import ralmevik.iyhgb.vyhda.data.DataRepository;
import ralmevik.iyhgb.vyhda.activity.SimplePlayer;
import ralmevik.iyhgb.vyhda.ad.AdFragment;
import ralmevik.iyhgb.vyhda.adapter.ArticleHorAdapter;
import ralmevik.iyhgb.vyhda.adapter.PlayerAdapter;
import electronic.photo.album.decoration.GridSpaceItemDecoration;
import ralmevik.iyhgb.vyhda.entity.DataModel;
import ralmevik.iyhgb.vyhda.entity.RefreshEvent;

/**
 * Home tab. Each click (horizontal model, local media item, add button) records what to open and
 * calls showAd; the action itself runs later in onAdClosed via openSelected.
 */
public class PlayerFragment extends AdFragment {

    @BindView(R.id.fl_feed)
    FrameLayout flFeed;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.rv_hor)
    RecyclerView rvHor;
    @BindView(R.id.qib_add)
    QMUIAlphaTextView qibAdd;
    @BindView(R.id.qib_refresh)
    QMUIAlphaTextView qibRefresh;
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;

    private PlayerAdapter playerAdapter;
    private ArticleHorAdapter horAdapter;
    /**
     * -1 means no picker request is pending. onAddClicked sets it to 0, and openSelected passes it
     * to the picker as the media type.
     */
    private int pendingType = -1;
    /**
     * The file picked in the grid, cleared after each openSelected; if selectedModel is also set,
     * selectedModel is played instead.
     */
    private MediaModel selectedItem;
    /**
     * Written on a background thread by loadModels and read on the UI thread by refreshHorList.
     */
    private List<DataModel> models;
    private DataModel selectedModel;
    private ActivityResultLauncher<PickerMediaParameter> pickLauncher;
    /**
     * Copies each picked file off the UI thread, then does the UI follow-up once the copying ends.
     */
    private class FileCopyTask extends AsyncTask<Void, Void, Void> {

        private int type;
        private List<MediaModel> mediaList;


        public FileCopyTask(int type, List<MediaModel> mediaList) {
            this.type = type;
            this.mediaList = mediaList;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Only picks of type 0 are copied into the app's media folder.
            if (type == 0) {
                for (MediaModel m : mediaList) {
                    // The target is the media folder path plus the file's own name, so two picked
                    // files with the same name get the same target path.
                    FileUtils.copyFile(m.getPath(), App.getInstance().getMediaPath() + "/" + m.getName());
                    MediaUtils.scanFile(activity, App.getInstance().getMediaPath() + "/" + m.getName());
                }
            }

            return null;
        }


        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Hides the loading shown in onMediaPicked and rescans this grid. It also posts
            // RefreshEvent for any subscriber, and refresh below handles that event too.
            activity.runOnUiThread(() -> {
                hideLoading();
                showTip("添加完成，请点击按钮刷新");
                scanLocalMedia();
                EventBus.getDefault().post(new RefreshEvent());
            });
        }
    }


    private void onAddClicked(View view) {
        // Type 0 matches the only type FileCopyTask copies.
        pendingType = 0;
        showAd();
    }

    private void onRefreshClicked(View view) {
        scanLocalMedia();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_player;
    }

    private void refreshHorList() {
        horAdapter.setNewInstance(models);
    }

    private void loadModels() {
        // Takes indices 50 through 99, which is 50 models, so the repository list must hold at
        // least 100 entries. The adapter update is handed back to the UI thread.
        models = DataRepository.getModels().subList(50, 100);
        activity.runOnUiThread(() -> refreshHorList());
    }

    private void setPlayerList(ArrayList list) {
        playerAdapter.setNewInstance(list);
    }

    private void onMediaPicked(PickerMediaResult result) {
        // Loading shows only while a pick is copied; onPostExecute hides it.
        if (result.isPicked()) {
            showLoading("视频过大,请稍等...");
            // result.getType() is passed through unchanged. For any type but 0 the task copies
            // nothing, yet it still hides the loading and rescans.
            new FileCopyTask(result.getType(),
                    result.getMediaList()
            ).execute();
        }
    }

    private void loadModelsAsync() {
        // Posting defers the start until flFeed's message queue reaches it. loadModels then runs
        // on a new thread rather than the UI thread.
        flFeed.post((new Thread(this::loadModels))::start);
    }

    @Override
    protected void initViews() {
        showFeedAd(flFeed);
        topBar.setTitle("首页");
        horAdapter = new ArticleHorAdapter();
        rvHor.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        rvHor.setAdapter(horAdapter);
        horAdapter.setOnItemClickListener((adapter, view, position) -> onHorItemClick(adapter, view, position));

        playerAdapter = new PlayerAdapter();
        rv.setLayoutManager(new GridLayoutManager(activity, 3));
        // Three columns with spacing converted by dp2px from 15 and 11.
        rv.addItemDecoration(new GridSpaceItemDecoration(3, QMUIDisplayHelper.dp2px(context, 15), QMUIDisplayHelper.dp2px(
                context, 11)));
        rv.setAdapter(playerAdapter);
        playerAdapter.setOnItemClickListener((adapter, view, position) -> onPlayerItemClick(adapter, view, position));
        playerAdapter.setEmptyView(R.layout.empty_view);
        qibAdd.setOnClickListener(view -> onAddClicked(view));
        qibRefresh.setOnClickListener(view -> onRefreshClicked(view));
        // Both lists load here: the strip on a new thread, and the grid through the
        // MediaUtils.loadMedia callback.
        loadModelsAsync();
        scanLocalMedia();
    }

    private void scanLocalMedia() {
        // Needs either storage permission; with neither, the grid keeps whatever list it already
        // had.
        if (PermissionHelper.isGranted(activity, Manifest.permission.MANAGE_EXTERNAL_STORAGE) || PermissionHelper.isGranted(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            MediaUtils.loadMedia(activity, App.getInstance().getMediaPath(), mediaList -> {
               setPlayerList(mediaList);
            });
        }
    }

    @Override
    protected void onAdClosed() {
        // Posting moves openSelected onto the UI thread's queue, behind work already queued there.
        flFeed.post(() -> openSelected());
    }
    private void openSelected() {

        // Priority: horizontal model, then local media item, then the picker. pendingType is not
        // reset here, so once the add button was used a later ad close with no selection opens
        // the picker again.
        if (selectedModel != null) {
            SimplePlayer.play(activity, selectedModel.title, selectedModel.movieUrl);
        } else if(selectedItem != null) {
            SimplePlayer.play(activity, selectedItem.getName(), selectedItem.getPath());
        } else if (pendingType != -1) {
            PickerMediaParameter parameter = new PickerMediaParameter();
            parameter.enableMultiple();
            parameter.setMaxCount(9);
            parameter.setType(pendingType);
            // The picker allows up to 9 files, and its result reaches onMediaPicked through the
            // launcher registered in onAttach.
            pickLauncher.launch(parameter);
        }
        // Both selections are cleared whichever branch ran, so each click plays its item at most
        // once.
        selectedModel = null;
        selectedItem = null;
    }

    private void onHorItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Stores the model only; playing waits until the ad closes.
        selectedModel = horAdapter.getItem(position);
        showAd();
    }

    private void onPlayerItemClick(BaseQuickAdapter adapter, View view, int position) {
        selectedItem = playerAdapter.getItem(position);
        showAd();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Registering in onAttach happens before the fragment is created, which AndroidX requires
        // for registerForActivityResult.
        pickLauncher = registerForActivityResult(new PickerMediaContract(), result -> {
            onMediaPicked(result);
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rescanning on each resume picks up files added while the fragment was not visible.
        scanLocalMedia();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(RefreshEvent event) {
        scanLocalMedia();
    }
}
