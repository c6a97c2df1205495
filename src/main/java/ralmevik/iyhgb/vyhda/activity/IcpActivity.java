/*
 * Reuses the shared text layout to show the ICP record string under a top bar titled "ICP备案".
 */
package ralmevik.iyhgb.vyhda.activity;

import android.widget.TextView;

import dawdjo.vbuc.bgdawdwa.R;

import electronic.photo.album.base.BaseActivity;

/**
 * The app's ICP record.
 */
public class IcpActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_text;
    }

    @Override
    protected void init() {
        initTopBar("ICP备案");
        ((TextView) findViewById(R.id.content)).setText(R.string.icp_record);
    }
}
