/*
 * Builds the launcher's eight pages, binds them to a ViewPager, links the tab bar to the pager and
 * then names each tab. It also asks for write-storage access on start when that is not yet
 * granted.
 */
package ralmevik.iyhgb.vyhda.activity;

import android.Manifest;

import androidx.core.app.ActivityCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import dawdjo.vbuc.bgdawdwa.R;

import electronic.photo.album.base.BaseActivity;
import electronic.photo.album.base.BaseFragment;

import java.util.ArrayList;
import java.util.Arrays;

import lib.permission.helper.PermissionHelper;

import ralmevik.iyhgb.vyhda.adapter.FragmentAdapter;
import ralmevik.iyhgb.vyhda.fragment.AlbumFragment;
import ralmevik.iyhgb.vyhda.fragment.ArticleFragment;
import ralmevik.iyhgb.vyhda.fragment.ImageFragment;
import ralmevik.iyhgb.vyhda.fragment.MineFragment;
import ralmevik.iyhgb.vyhda.fragment.NewsFragment;
import ralmevik.iyhgb.vyhda.fragment.PlayerFragment;
import ralmevik.iyhgb.vyhda.fragment.TypeFragment;
import ralmevik.iyhgb.vyhda.fragment.VideoFragment;

/**
 * Launcher: the eight tab pages in a ViewPager under a tab bar. Asks for the storage permission
 * when it is not granted.
 */
public class MainActivity extends BaseActivity {
    /**
     * TITLES[i] names the page at index i of the list built in init, so both must keep the same
     * order and length.
     */
    private static final String[] TITLES = {"首页", "影视", "视频", "文章", "图片", "资讯", "我的", "相册"};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void init() {
        // This order fixes each page's tab index, e.g. TypeFragment at 1 and AlbumFragment at 7.
        ArrayList<BaseFragment> fragments = new ArrayList<>(Arrays.asList(new PlayerFragment(), new TypeFragment(),
                new VideoFragment(), new ArticleFragment(), new ImageFragment(), new NewsFragment(),
                new MineFragment(), new AlbumFragment()));
        ViewPager viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments));
        TabLayout tabLayout = findViewById(R.id.tab_layout);
        // setupWithViewPager creates one tab per adapter page, so the titles are set only after
        // it; with fewer pages than titles getTabAt would return null.
        tabLayout.setupWithViewPager(viewPager);
        for (int i = 0; i < TITLES.length; i++) {
            tabLayout.getTabAt(i).setText(TITLES[i]);
        }
        if (!PermissionHelper.isGranted(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // Request code 1; the request is skipped when the permission is already held.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
    }
}
