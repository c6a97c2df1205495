/*
 * Shows films of one category, split between an auto-scrolling banner and a list, under a
 * five-chip category grid and a search box. Picking a chip runs loadData on a pool thread, which
 * stores dataList and queues refreshData on the UI thread to fill both adapters. Tap handlers
 * leave their choice in selectedModel, pendingAction and keyword. handlePendingAction reads these
 * after the ad and then resets all three, so each ad close acts on at most one stored choice.
 */
package ralmevik.iyhgb.vyhda.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.util.QMUIKeyboardHelper;
import com.quexin.pickmedialib.MediaModel;
import com.youth.banner.Banner;

import dawdjo.vbuc.bgdawdwa.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import ralmevik.iyhgb.vyhda.data.DataRepository;
import ralmevik.iyhgb.vyhda.activity.DbDetailActivity;
import ralmevik.iyhgb.vyhda.activity.SearchActivity;
import ralmevik.iyhgb.vyhda.activity.SimplePlayer;
import ralmevik.iyhgb.vyhda.activity.VideoActivity;
import ralmevik.iyhgb.vyhda.ad.AdFragment;
import ralmevik.iyhgb.vyhda.adapter.ArticleAdapter;
import ralmevik.iyhgb.vyhda.adapter.CheckAdapter;
import ralmevik.iyhgb.vyhda.adapter.ImageTitleAdapter;
import ralmevik.iyhgb.vyhda.entity.DataModel;

/**
 * Film list screen with a category picker, a banner and a search box. Every tap first calls
 * showAd(); the chosen action is stored and carried out later in onAdClosed().
 */
public class ArticleFragment extends AdFragment {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.checkList)
    RecyclerView checkList;
    @BindView(R.id.search)
    EditText search;
    @BindView(R.id.qib_search)
    QMUIAlphaImageButton qibSearch;
    @BindView(R.id.fl_feed)
    FrameLayout flFeed;

    private ArticleAdapter adapter;
    private List<DataModel> dataList;
    private ImageTitleAdapter bannerAdapter;
    private DataModel selectedModel;
    /**
     * -1 means no explicit action, so handlePendingAction falls back to selectedModel or
     * mediaItem; 0 opens VideoActivity, and 1 opens search with keyword.
     */
    private int pendingAction = -1;
    /**
     * Five entries, matching the five columns of the grid set up in initViews, so the chips fit on
     * one row.
     */
    private String[] categories = new String[]{"喜剧", "动作", "奇幻", "动画", "战争"};
    private CheckAdapter checkAdapter;
    private MediaModel mediaItem;
    private String keyword;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_article;
    }

    @Override
    protected void initViews() {
        showFeedAd(flFeed);
        bannerAdapter = new ImageTitleAdapter(new ArrayList<>());
        banner.setAdapter(bannerAdapter);
        banner.setLoopTime(5000);
        // The banner item is only stored here. The detail screen opens from onAdClosed() after the ad,
        // through handlePendingAction().
        banner.setOnBannerListener((data, position) -> {
            selectedModel = (DataModel) data;
            showAd();
        });
        search.setOnKeyListener((v, keyCode, event) -> {
            // Only the key-down half of Enter is handled, so one press starts the search flow once
            // instead of twice.
            if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                keyword = search.getText().toString();
                QMUIKeyboardHelper.hideKeyboard(search);
                // Empty text shows a toast and starts no ad, and pendingAction keeps its old
                // value.
                if (TextUtils.isEmpty(keyword)) {
                    showToast("未输入关键词");
                } else {
                    pendingAction = 1;
                    showAd();
                }
            }
            // Returning false lets the EditText still process the key itself.
            return false;
        });
        qibSearch.setOnClickListener(v -> {
            keyword = search.getText().toString();
            QMUIKeyboardHelper.hideKeyboard(search);
            if (TextUtils.isEmpty(keyword)) {
                showToast("未输入关键词");
            } else {
                pendingAction = 1;
                showAd();
            }
        });
        checkAdapter = new CheckAdapter(Arrays.asList(categories));
        checkList.setLayoutManager(new GridLayoutManager(activity, 5));
        checkList.setAdapter(checkAdapter);
        checkAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The highlight moves at once, while the list for that category arrives later from the
            // pool thread.
            checkAdapter.setCheckedPosition(position);
            loadDataAsync(checkAdapter.getItem(position));
        });
        adapter = new ArticleAdapter();
        rv.setLayoutManager(new LinearLayoutManager(activity));
        rv.setAdapter(adapter);
        // this.adapter is needed because the lambda parameter named adapter hides the field.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            selectedModel = this.adapter.getItem(position);
            showAd();
        });
        // The first load uses the second entry of categories, before any chip has been tapped.
        loadDataAsync("动作");
    }

    @Override
    protected void onAdClosed() {
        super.onAdClosed();
        // Posting defers the navigation until onAdClosed and its super call have returned, then
        // runs it on the UI thread.
        rv.post(this::handlePendingAction);
    }

    /**
     * Each call creates a new three-thread pool that runs only one task; shutdown ends its threads
     * once the task is done.
     */
    private void loadDataAsync(String category) {
        ExecutorService executorService = Executors.newFixedThreadPool(3);
        executorService.submit(() -> loadData(category));
        executorService.shutdown();
    }

    /**
     * Runs on the pool thread; dataList is written here and read in refreshData, which
     * runOnUiThread queues after the write.
     */
    private void loadData(String category) {
        dataList = DataRepository.getModelsByType(category);
        activity.runOnUiThread(this::refreshData);
    }

    /**
     * The first 5 items feed the banner and the rest feed the list. For example, 12 items gives 5
     * in the banner and 7 in the list; fewer than 5 items all go to the banner.
     */
    private void refreshData() {
        // Both lists are subList views of the one list from DataRepository; an empty result leaves
        // both adapters empty.
        bannerAdapter.updateData(dataList.subList(0, Math.min(5, dataList.size())));
        adapter.setNewInstance(dataList.subList(Math.min(5, dataList.size()), dataList.size()));
    }

    private void handlePendingAction() {
        switch (pendingAction) {
            case -1:
                // With no explicit action, a stored banner or list item takes precedence over a
                // stored media item.
                if (selectedModel != null) {
                    DbDetailActivity.show(context, selectedModel);
                } else if (mediaItem != null) {
                    SimplePlayer.play(activity, mediaItem.getName(), mediaItem.getPath());
                }
                break;
            case 0:
                startActivity(new Intent(context, VideoActivity.class));
                break;
            case 1:
                SearchActivity.show(context, keyword, 1);
                break;
            default:
                break;
        }
        // Cleared after every branch, including default, so a later ad close with nothing newly
        // stored does nothing.
        mediaItem = null;
        pendingAction = -1;
        selectedModel = null;
    }

}
