package ralmevik.iyhgb.vyhda.ad;

import android.view.View;
import android.widget.FrameLayout;

import electronic.photo.album.ad.AdCloseEvent;
import electronic.photo.album.ad.ModuleAdActivity;
import electronic.photo.album.ad.ModuleAdFragment;

import org.greenrobot.eventbus.EventBus;

/**
 * Tab page base with the ad calls. The ad service serves no ads, so an ad closes as soon as it is
 * asked for, and the feed container stays empty.
 */
public abstract class AdFragment extends ModuleAdFragment {

    /**
     * Marks this page as the one to react, then closes the ad: onAdClosed runs once, on this page
     * only.
     */
    protected void showAd() {
        ModuleAdActivity.adClassName = getClass().getName();
        EventBus.getDefault().post(new AdCloseEvent());
    }

    protected void showFeedAd(FrameLayout container) {
        container.removeAllViews();
        container.setVisibility(View.GONE);
    }
}
