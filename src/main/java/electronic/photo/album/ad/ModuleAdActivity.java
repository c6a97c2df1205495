/*
 * Base activity that listens on the default EventBus from onCreate to onDestroy for ad events. The
 * static adClassName is shared with ModuleAdFragment and names the one class whose onAdClosed runs
 * on the next AdCloseEvent. An AdDialogEvent resets adDialogShowing.
 */
package electronic.photo.album.ad;

import android.os.Bundle;

import androidx.annotation.Nullable;

import electronic.photo.album.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class ModuleAdActivity extends BaseActivity {
    public static String adClassName;

    protected boolean adDialogShowing = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // BaseActivity.onCreate has already run init() by this point, so events posted during init
        // are not delivered here.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adClose(AdCloseEvent e) {
        if (this.getClass().getName().equals(adClassName)) {
            adClassName = null;
            onAdClosed();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adDialogClose(AdDialogEvent e) {
        if (adDialogShowing) {
            adDialogShowing = false;
        }
    }

    /**
     * Empty hook that runs on the main thread when an AdCloseEvent matches this activity's exact
     * runtime class name.
     */
    protected void onAdClosed() {
    }
}
