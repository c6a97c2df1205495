package ralmevik.iyhgb.vyhda.activity;

import android.widget.TextView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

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
        QMUITopBarLayout topBar = findViewById(R.id.topBar);
        topBar.setTitle("ICP备案");
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.content)).setText(R.string.icp_record);
    }
}
