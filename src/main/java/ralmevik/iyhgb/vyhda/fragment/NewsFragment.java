/*
 * Lists film news items and opens the details of a tapped one after the ad that the tap triggers
 * is closed. Data is read on a pool thread and handed to the adapter through runOnUiThread.
 * selectedModel is the only state passed from the click handler to handlePendingDetail.
 */
package ralmevik.iyhgb.vyhda.fragment;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import dawdjo.vbuc.bgdawdwa.R;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import ralmevik.iyhgb.vyhda.data.DataRepository;
import ralmevik.iyhgb.vyhda.activity.DbDetailActivity;
import ralmevik.iyhgb.vyhda.ad.AdFragment;
import ralmevik.iyhgb.vyhda.adapter.NewsAdapter;
import ralmevik.iyhgb.vyhda.entity.DataModel;

/**
 * Film news list. Tapping an item stores it, shows an ad, and opens the details on the next
 * onAdClosed().
 */
public class NewsFragment extends AdFragment {

    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.fl_feed)
    FrameLayout flFeed;

    private NewsAdapter adapter;
    private List<DataModel> dataList;
    private DataModel selectedModel;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_news;
    }

    @Override
    protected void initViews() {
        showFeedAd(flFeed);
        topBar.setTitle("影视资讯");
        adapter = new NewsAdapter();
        rv.setLayoutManager(new LinearLayoutManager(activity));
        rv.setAdapter(adapter);
        // this.adapter is used because the lambda's own adapter parameter hides the field.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            selectedModel = this.adapter.getItem(position);
            showAd();
        });
        loadDataAsync("喜剧");
    }

    @Override
    protected void onAdClosed() {
        super.onAdClosed();
        // Posting lets the detail screen start after the ad close callback, including the work
        // done by super, has returned.
        rv.post(this::handlePendingDetail);
    }

    /**
     * The category argument is ignored, and a new pool is created on each call; shutdown ends its
     * threads once the task is done.
     */
    private void loadDataAsync(String category) {
        ExecutorService executorService = Executors.newFixedThreadPool(3);
        executorService.submit(this::loadData);
        executorService.shutdown();
    }

    private void loadData() {
        // Takes items 55 to 149, 95 in all; the news list must hold at least 150 entries,
        // otherwise subList throws, the executor keeps the exception in the discarded Future, and
        // updateAdapter is never queued.
        dataList = DataRepository.getNewsList().subList(55, 150);
        activity.runOnUiThread(this::updateAdapter);
    }

    private void updateAdapter() {
        adapter.setNewInstance(dataList);
    }

    private void handlePendingDetail() {
        if (selectedModel != null) {
            DbDetailActivity.show(context, selectedModel);
        }
        // Cleared whether or not it was set, so an ad closed without a new tap opens nothing.
        selectedModel = null;
    }

}
