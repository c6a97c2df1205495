package ralmevik.iyhgb.vyhda.activity;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import dawdjo.vbuc.bgdawdwa.R;

import electronic.photo.album.base.BaseActivity;

/**
 * A calendar under a top bar.
 */
public class CalenderActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_calender;
    }

    @Override
    protected void init() {
        QMUITopBarLayout topBar = findViewById(R.id.topBar);
        topBar.setTitle("日历");
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
    }
}
