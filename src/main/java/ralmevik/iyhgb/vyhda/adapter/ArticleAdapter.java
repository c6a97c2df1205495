/*
 * Binds DataModel entries into item_article rows. Glide loads the cover image and shows ic_empty
 * until it arrives. The title, director, description and rating fill text views, and the director
 * line is prefixed with a fixed label.
 */
package ralmevik.iyhgb.vyhda.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import dawdjo.vbuc.bgdawdwa.R;

import ralmevik.iyhgb.vyhda.entity.DataModel;

public class ArticleAdapter extends BaseQuickAdapter<DataModel, BaseViewHolder> {
    public ArticleAdapter() {
        super(R.layout.item_article);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataModel item) {
        Glide.with(getContext()).load(item.img).placeholder(R.mipmap.ic_empty).into((ImageView) helper.getView(R.id.img));
        helper.setText(R.id.title, item.title);
        helper.setText(R.id.director, "导演：" + item.directors);
        helper.setText(R.id.des, item.des);
        helper.setText(R.id.core, item.rating);
    }
}
