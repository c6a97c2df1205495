/*
 * Shows a video tab with a looping banner of five models, two shortcut buttons, a row of category
 * tabs and a three-column grid of up to 30 models. Each tap records either a pending screen
 * (pendingAction) or a model (selectedModel) and calls showAd. After onAdClosed, handleNavigation
 * opens that screen or the model's detail and clears both. Category taps map the tab position to a
 * repository category and reload the grid on a worker thread, which passes the list back to the UI
 * thread.
 */
package ralmevik.iyhgb.vyhda.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import dawdjo.vbuc.bgdawdwa.R;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import ralmevik.iyhgb.vyhda.data.DataRepository;
import ralmevik.iyhgb.vyhda.activity.CalenderActivity;
import ralmevik.iyhgb.vyhda.activity.DbDetailActivity;
import ralmevik.iyhgb.vyhda.activity.VideoActivity;
import ralmevik.iyhgb.vyhda.ad.AdFragment;
import ralmevik.iyhgb.vyhda.adapter.CheckAdapter;
import ralmevik.iyhgb.vyhda.adapter.ImageTitleAdapter;
import ralmevik.iyhgb.vyhda.adapter.VideoAdapter;
import electronic.photo.album.decoration.GridSpaceItemDecoration;
import ralmevik.iyhgb.vyhda.entity.DataModel;

public class VideoFragment extends AdFragment {

    @BindView(R.id.fl_feed)
    FrameLayout flFeed;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.qib1)
    QMUIAlphaImageButton qib1;
    @BindView(R.id.qib2)
    QMUIAlphaImageButton qib2;
    @BindView(R.id.checkList)
    RecyclerView checkList;

    private List<DataModel> models;
    private CheckAdapter checkAdapter;
    private VideoAdapter videoAdapter;
    private DataModel selectedModel;
    /**
     * -1 means none; 1 opens VideoActivity and 2 opens CalenderActivity, and onClick sets it.
     */
    private int pendingAction = -1;
    private String[] tabs = {"精选","喜剧","电影","爱情","动作"};
    /**
     * Starts as the category that tab position 0 maps to in onCategoryClicked, so the first load
     * matches the first tab.
     */
    private String category = "犯罪";

    private void loadVideoList() {
        List<DataModel> list = DataRepository.getModelsByType(category);
        // Keeps at most the first 30 by index.
        models = list.subList(0, Math.min(30, list.size()));
        activity.runOnUiThread(() -> refreshVideoList());
    }

    private void fetchVideosAsync() {
        ExecutorService executorService = Executors.newFixedThreadPool(3);
        executorService.submit(this::loadVideoList);
        executorService.shutdown();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video;
    }

    @Override
    protected void initViews() {
        showFeedAd(flFeed);

        // The banner shows the models at indices 5 to 9 of that type, five items, so that type
        // needs at least 10 entries. It advances every 4000 ms.
        banner.setAdapter(new ImageTitleAdapter(DataRepository.getModelsByType("动画").subList(5, 10)));
        banner.setLoopTime(4000);
        banner.setOnBannerListener((OnBannerListener<DataModel>) (data, position) -> {
            // A banner tap stores the tapped model, just as a grid tap does.
            selectedModel = data;
            showAd();
        });

        checkAdapter = new CheckAdapter(Arrays.asList(tabs));
        checkList.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        checkList.setAdapter(checkAdapter);
        checkAdapter.setOnItemClickListener((adapter, view, position) -> onCategoryClicked(adapter, view, position));

        videoAdapter = new VideoAdapter();
        rv.setLayoutManager(new GridLayoutManager(activity, 3));
        rv.addItemDecoration(new GridSpaceItemDecoration(3, QMUIDisplayHelper.dp2px(context, 9), QMUIDisplayHelper.dp2px(
                context, 9)));
        rv.setAdapter(videoAdapter);
        videoAdapter.setOnItemClickListener((adapter, view, position) -> onVideoClicked(adapter, view, position));

        fetchVideosAsync();
    }

    @Override
    protected void onAdClosed() {
        // Runs the base AdFragment handling before queuing navigation on rv.
        super.onAdClosed();
        rv.post(() -> handleNavigation());
    }

    private void handleNavigation() {

        // A pending screen wins over a stored model; if both were set, the resets below drop the
        // model.
        if (pendingAction != -1) {
            switch (pendingAction) {
                case 1 -> startActivity(new Intent(context, VideoActivity.class));
                case 2 -> startActivity(new Intent(context, CalenderActivity.class));
            }
        } else if (selectedModel != null) {
            DbDetailActivity.show(context, selectedModel);
        }
        // Both are reset after every ad close, so a later ad close with no new tap opens nothing.
        pendingAction = -1;
        selectedModel = null;
    }

    @OnClick({R.id.qib1, R.id.qib2})
    public void onClick(View view) {
        // Any other view id leaves pendingAction unchanged, but showAd still runs.
        switch (view.getId()) {
            case R.id.qib1 -> pendingAction = 1;
            case R.id.qib2 -> pendingAction = 2;
        }
        showAd();
    }

    private void onCategoryClicked(BaseQuickAdapter adapter, View view, int position) {
        checkAdapter.setCheckedPosition(position);
        // Tab labels differ from the categories they load.
        category = switch (position) {
            case 0 -> "犯罪";
            case 1 -> "喜剧";
            case 2 -> "科幻";
            case 3 -> "爱情";
            case 4 -> "动作";
            // Positions outside 0 to 4 keep the current category, and the grid is still reloaded.
            default -> category;
        };
        fetchVideosAsync();
    }

    private void onVideoClicked(BaseQuickAdapter adapter, View view, int position) {
        selectedModel = videoAdapter.getItem(position);
        showAd();
    }

    private void refreshVideoList() {
        videoAdapter.setNewInstance(models);
    }
}
