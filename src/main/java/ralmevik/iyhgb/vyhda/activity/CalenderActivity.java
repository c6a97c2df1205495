/*
 * Shows the calendar layout under a top bar titled "日历"; it has no other behaviour.
 */
package ralmevik.iyhgb.vyhda.activity;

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
        initTopBar("日历");
    }
}
