package ralmevik.iyhgb.vyhda.activity;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dawdjo.vbuc.bgdawdwa.R;

import electronic.photo.album.base.BaseActivity;

import ralmevik.iyhgb.vyhda.adapter.ArticleAdapter;
import ralmevik.iyhgb.vyhda.data.DataRepository;

/**
 * The films whose text holds the keyword; a tap opens the film's detail.
 */
public class SearchActivity extends BaseActivity {

    /**
     * The type names what is searched; films are the only kind the app holds, so it selects
     * nothing further.
     */
    public static void show(Context context, String keyword, int type) {
        context.startActivity(new Intent(context, SearchActivity.class).putExtra("keyword", keyword));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void init() {
        String keyword = getIntent().getStringExtra("keyword");
        initTopBar("搜索：" + keyword);
        RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        ArticleAdapter adapter = new ArticleAdapter();
        rv.setAdapter(adapter);
        adapter.setEmptyView(R.layout.empty_view);
        adapter.setNewInstance(DataRepository.search(keyword));
        adapter.setOnItemClickListener((a, view, position) -> DbDetailActivity.show(this, adapter.getItem(position)));
    }
}
