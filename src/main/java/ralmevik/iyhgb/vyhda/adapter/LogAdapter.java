/*
 * Binds RecordModel entries to item_log rows. It copies the title, place, lunar date, day text,
 * person, time and content into their text views, with the lunar date shown after a fixed label.
 */
package ralmevik.iyhgb.vyhda.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import dawdjo.vbuc.bgdawdwa.R;

import ralmevik.iyhgb.vyhda.entity.RecordModel;

public class LogAdapter extends BaseQuickAdapter<RecordModel, BaseViewHolder> {
    public LogAdapter() {
        super(R.layout.item_log);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecordModel item) {
        helper.setText(R.id.title, item.getTitle());
        helper.setText(R.id.place, item.getPlace());
        helper.setText(R.id.dateLunar, "农历 " + item.getDateLunar());
        helper.setText(R.id.today, item.getTimeToday());
        helper.setText(R.id.man, item.getMan());
        helper.setText(R.id.time, item.getTime());
        helper.setText(R.id.content, item.getContent());
    }
}
