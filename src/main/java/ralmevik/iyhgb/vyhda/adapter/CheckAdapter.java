/*
 * Shows strings as item_check rows with the first row checked at the start. The title of the row
 * whose position equals checkedPosition gets the selected state, which is how the layout marks the
 * choice.
 */
package ralmevik.iyhgb.vyhda.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import dawdjo.vbuc.bgdawdwa.R;

import java.util.List;

public class CheckAdapter extends BaseCheckPositionAdapter<String, BaseViewHolder> {
    public CheckAdapter(List<String> data) {
        super(R.layout.item_check, data);
        checkedPosition = 0;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.title, item);
        int position = getItemPosition(item);
        helper.getView(R.id.title).setSelected(checkedPosition == position);
    }
}
