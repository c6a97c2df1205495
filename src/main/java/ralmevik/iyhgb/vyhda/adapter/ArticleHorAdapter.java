/*
 * Binds DataModel entries into item_article_hor rows. Glide loads the cover with ic_empty as a
 * placeholder, and only the title and the raw directors text are set, with no label, description
 * or rating.
 */
package ralmevik.iyhgb.vyhda.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import dawdjo.vbuc.bgdawdwa.R;

import ralmevik.iyhgb.vyhda.entity.DataModel;

public class ArticleHorAdapter extends BaseQuickAdapter<DataModel, BaseViewHolder> {
    public ArticleHorAdapter() {
        super(R.layout.item_article_hor);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataModel item) {
        Glide.with(getContext()).load(item.img).placeholder(R.mipmap.ic_empty).into((ImageView) helper.getView(R.id.img));
        helper.setText(R.id.title, item.title);
        helper.setText(R.id.director, item.directors);
    }
}
