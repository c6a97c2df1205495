/*
 * Drives the launcher to check the ad flow. A posted close event must act only on the page named
 * in ModuleAdActivity.adClassName, and only once. Every ad page's feed container must stay empty
 * and hidden. The ad SDK must start with the app id and with the notice choice stored before
 * launch.
 */
package ralmevik.iyhgb.vyhda;

import static org.junit.Assert.*;

import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.openadsdk.TTAdSdk;

import dawdjo.vbuc.bgdawdwa.R;

import electronic.photo.album.ad.AdCloseEvent;
import electronic.photo.album.ad.ModuleAdActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.annotation.Config;

import ralmevik.iyhgb.vyhda.activity.DbDetailActivity;
import ralmevik.iyhgb.vyhda.ad.AdFragment;
import ralmevik.iyhgb.vyhda.ad.AdSdkHelper;
import ralmevik.iyhgb.vyhda.fragment.AlbumFragment;
import ralmevik.iyhgb.vyhda.fragment.PlayerFragment;
import ralmevik.iyhgb.vyhda.fragment.TypeFragment;
import ralmevik.iyhgb.vyhda.fragment.VideoFragment;

public class AdFlowTest extends AppTest {

    /** An App whose notice choice was stored as off by an earlier run. */
    public static class NoticeOffApp extends App {
        @Override
        public void onCreate() {
            // commit writes synchronously, so the value is stored before App.onCreate starts the
            // SDK below.
            getSharedPreferences("ADNotice", MODE_PRIVATE).edit().putBoolean("isOpen", false).commit();
            super.onCreate();
        }
    }

    private static void postAdClose() {
        EventBus.getDefault().post(new AdCloseEvent());
        idle();
    }

    /**
     * Storage is granted first so the launcher makes no permission request, then tab 1 is opened
     * and the requested page is looked up among the live pages.
     */
    private <T extends Fragment> T typeTabAndLivePage(Class<T> page) {
        grantStorage();
        launch();
        return openTab(1, page);
    }

    @Test
    public void anAdCloseRunsOnlyTheTappedPageOnce() {
        // Tapping add on the home page starts the picker, which the test leaves unanswered.
        click(typeTabAndLivePage(PlayerFragment.class).getView().findViewById(R.id.qib_add));
        assertNotNull("the picker, leaving the home page an add pending", nextStarted());
        TypeFragment type = openTab(1, TypeFragment.class);
        RecyclerView rv = type.getView().findViewById(R.id.rv);
        waitFor(() -> count(rv) > 0);
        // Names a page other than the open ones, so this close event must start nothing.
        ModuleAdActivity.adClassName = AlbumFragment.class.getName();
        postAdClose();
        assertNull(nextStarted());
        // The tap on a film leads to the detail screen, started exactly once.
        clickItem(rv, 0);
        assertEquals(DbDetailActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertNull(nextStarted());
        // A second close with no new request starts nothing more.
        postAdClose();
        assertNull(nextStarted());
    }

    @Test
    public void feedContainersShowNoAd() {
        typeTabAndLivePage(VideoFragment.class);
        int pages = 0;
        for (Fragment page : main.getSupportFragmentManager().getFragments()) {
            if (!(page instanceof AdFragment)) continue;
            FrameLayout feed = page.getView().findViewById(R.id.fl_feed);
            assertEquals(0, feed.getChildCount());
            assertNotEquals(View.VISIBLE, feed.getVisibility());
            pages++;
        }
        // With tab 1 selected, exactly three of the pages the pager has created must be ad pages.
        assertEquals(3, pages);
    }

    /** Own instrumentation set, so a fresh sandbox: this App start is the SDK's first init. */
    @Test
    @Config(application = NoticeOffApp.class, instrumentedPackages = "ralmevik.iyhgb.vyhda.ad")
    public void theSdkStartsWithTheAppIdAndTheStoredNoticeChoice() {
        assertTrue(AdSdkHelper.isReady());
        assertEquals(App.getContext().getString(R.string.ad_app_id), TTAdSdk.getConfig().getAppId());
        // The stored choice of false shows up as a personal_ads_type value of "0" in the SDK's
        // data string.
        assertEquals("[{\"name\":\"personal_ads_type\",\"value\":\"0\"}]", TTAdSdk.getConfig().getData());
    }
}
