/*
 * Checks that the main screen's tab bar has exactly eight tabs, that tab i is labelled words[i],
 * and that selecting it through openTab yields a pages[i] fragment with an inflated view.
 */
package ralmevik.iyhgb.vyhda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;

import dawdjo.vbuc.bgdawdwa.R;

import org.junit.Test;

import ralmevik.iyhgb.vyhda.fragment.AlbumFragment;
import ralmevik.iyhgb.vyhda.fragment.ArticleFragment;
import ralmevik.iyhgb.vyhda.fragment.ImageFragment;
import ralmevik.iyhgb.vyhda.fragment.MineFragment;
import ralmevik.iyhgb.vyhda.fragment.NewsFragment;
import ralmevik.iyhgb.vyhda.fragment.PlayerFragment;
import ralmevik.iyhgb.vyhda.fragment.TypeFragment;
import ralmevik.iyhgb.vyhda.fragment.VideoFragment;

public class LauncherTest extends AppTest {

    @Test
    public void eightPagesAreReachableThroughTheTabBar() {
        launch();
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        String[] words = {"首页", "影视", "视频", "文章", "图片", "资讯", "我的", "相册"};
        // words and pages are parallel arrays in tab order; the other tests open tabs by these
        // indices, such as 6 for MineFragment.
        Class<?>[] pages = {PlayerFragment.class, TypeFragment.class, VideoFragment.class, ArticleFragment.class,
                ImageFragment.class, NewsFragment.class, MineFragment.class, AlbumFragment.class};
        assertEquals(8, tabs.getTabCount());
        for (int i = 0; i < pages.length; i++) {
            assertEquals(words[i], tabs.getTabAt(i).getText().toString());
            @SuppressWarnings("unchecked")
            Fragment page = openTab(i, (Class<Fragment>) pages[i]);
            assertNotNull(page.getView());
        }
    }
}
