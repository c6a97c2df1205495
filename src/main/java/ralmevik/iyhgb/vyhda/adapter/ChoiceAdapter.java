/*
 * Shows strings as item_choice rows with the first one checked at the start. The checked row is
 * marked both by its selected state and by the check_item_bg background.
 */
package ralmevik.iyhgb.vyhda.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import dawdjo.vbuc.bgdawdwa.R;

import java.util.List;

public class ChoiceAdapter extends BaseCheckPositionAdapter<String, BaseViewHolder> {

    public ChoiceAdapter(List<String> data) {
        super(R.layout.item_choice, data);
        checkedPosition = 0;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.title, item);
        if (checkedPosition == getItemPosition(item)) {
            helper.getView(R.id.title).setSelected(true);
            helper.getView(R.id.title).setBackgroundResource(R.drawable.check_item_bg);
        } else {
            helper.getView(R.id.title).setSelected(false);
            // The background is cleared explicitly because a recycled view may still carry the
            // drawable from a row that was checked earlier.
            helper.getView(R.id.title).setBackground(null);
        }
    }
}
