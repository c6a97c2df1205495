/*
 * Binds DataModel entries to item_video rows showing a cover and a title. Glide loads the img
 * field into the img view and shows ic_empty until the image arrives.
 */
package ralmevik.iyhgb.vyhda.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import dawdjo.vbuc.bgdawdwa.R;

import ralmevik.iyhgb.vyhda.entity.DataModel;

public class VideoAdapter extends BaseQuickAdapter<DataModel, BaseViewHolder> {
    public VideoAdapter() {
        super(R.layout.item_video);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataModel item) {
        Glide.with(getContext()).load(item.img).placeholder(R.mipmap.ic_empty).into((ImageView) helper.findView(R.id.img));
        helper.setText(R.id.title, item.title);
    }
}
