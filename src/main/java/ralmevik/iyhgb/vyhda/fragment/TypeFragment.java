/*
 * Shows a film tab with a one-row grid of five type buttons and a vertical list of repository
 * models of the chosen type. Choosing a type stores its label in tab and reloads the list on a
 * worker thread, which hands the result to the UI thread. Clicking a model stores it and calls
 * showAd, and onAdClosed then opens its detail screen.
 */
package ralmevik.iyhgb.vyhda.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import dawdjo.vbuc.bgdawdwa.R;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import ralmevik.iyhgb.vyhda.data.DataRepository;
import ralmevik.iyhgb.vyhda.activity.DbDetailActivity;
import ralmevik.iyhgb.vyhda.ad.AdFragment;
import ralmevik.iyhgb.vyhda.adapter.ArticleAdapter;
import ralmevik.iyhgb.vyhda.adapter.ChoiceAdapter;
import ralmevik.iyhgb.vyhda.entity.DataModel;

public class TypeFragment extends AdFragment {

    @BindView(R.id.btnList)
    RecyclerView btnList;
    @BindView(R.id.fl_feed)
    FrameLayout flFeed;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    /**
     * The labels double as the repository type keys passed to getModelsByType. Five labels fill
     * the five-column button grid in one row.
     */
    private String[] tabs = {"战争","犯罪","喜剧","动作","惊悚"};
    /**
     * Starts at the first label, which is the type the first fetch loads.
     */
    private String tab = tabs[0];
    private ChoiceAdapter typeAdapter;
    private ArticleAdapter articleAdapter;
    private DataModel selectedModel;
    private List<DataModel> models;

    private void fetchModelsAsync() {

        // Each call makes its own pool and submits one task. shutdown still lets that task run to
        // completion, and then the pool ends.
        ExecutorService executorService = Executors.newFixedThreadPool(3);
        executorService.submit(this::loadArticles);
        executorService.shutdown();

    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_type;
    }

    @Override
    protected void initViews() {
        showFeedAd(flFeed);
        topBar.setTitle("影视");
        typeAdapter = new ChoiceAdapter(Arrays.asList(tabs));
        btnList.setLayoutManager(new GridLayoutManager(getContext(), 5));
        btnList.setAdapter(typeAdapter);
        typeAdapter.setOnItemClickListener((adapter, view, position) -> onTypeSelected(adapter, view, position));

        articleAdapter = new ArticleAdapter();
        rv.setLayoutManager(new LinearLayoutManager(activity));
        rv.setAdapter(articleAdapter);
        articleAdapter.setOnItemClickListener((adapter, view, position) -> onArticleClicked(adapter, view, position));

        fetchModelsAsync();
    }




    @Override
    protected void onAdClosed() {
        // Posting to btnList runs the navigation on the UI thread after work already queued.
        btnList.post(() -> openSelectedDetail());
    }

    private void openSelectedDetail() {
        if (selectedModel != null) {
            DbDetailActivity.show(context, selectedModel);
        }
        // Cleared so a later ad close does not reopen the same detail.
        selectedModel = null;
    }



    private void onTypeSelected(BaseQuickAdapter adapter, View view, int position) {
        typeAdapter.setCheckedPosition(position);
        tab = typeAdapter.getItem(position);
        fetchModelsAsync();
    }

    private void onArticleClicked(BaseQuickAdapter adapter, View view, int position) {
        selectedModel = articleAdapter.getItem(position);
        showAd();
    }

    private void refreshArticles() {
        articleAdapter.setNewInstance(models);
    }

    private void loadArticles() {
        // Reads tab when the task runs, so it loads whichever type is selected at that moment.
        models = DataRepository.getModelsByType(tab);
        activity.runOnUiThread(this::refreshArticles);
    }
}
