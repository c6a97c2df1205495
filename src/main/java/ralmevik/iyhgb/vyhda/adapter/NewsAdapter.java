/*
 * Binds DataModel entries to item_news rows. Glide loads the cover with ic_empty as a placeholder,
 * the title is shown as is, and the description follows a fixed label.
 */
package ralmevik.iyhgb.vyhda.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import dawdjo.vbuc.bgdawdwa.R;

import ralmevik.iyhgb.vyhda.entity.DataModel;

public class NewsAdapter extends BaseQuickAdapter<DataModel, BaseViewHolder> {
    public NewsAdapter () {
        super(R.layout.item_news);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataModel item) {
        Glide.with(getContext()).load(item.img).placeholder(R.mipmap.ic_empty).into((ImageView) helper.getView(R.id.img));
        helper.setText(R.id.title, item.title);
        helper.setText(R.id.des, "简介："+item.des);
    }
}
