/*
 * Fragment counterpart of ModuleAdActivity. It registers on the default EventBus in onCreate and
 * unregisters in onDestroy. It runs onAdClosed only when ModuleAdActivity.adClassName equals this
 * fragment's runtime class name, and an AdDialogEvent resets its own adDialogShowing flag.
 */
package electronic.photo.album.ad;

import android.os.Bundle;

import androidx.annotation.Nullable;

import electronic.photo.album.base.BaseFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class ModuleAdFragment extends BaseFragment {
    private boolean adDialogShowing = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adClose(AdCloseEvent e) {
        if (this.getClass().getName().equals(ModuleAdActivity.adClassName)) {
            // The shared name is cleared before the callback, so a second AdCloseEvent, or another
            // matching activity or fragment, does not run onAdClosed again.
            ModuleAdActivity.adClassName = null;
            onAdClosed();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adDialogClose(AdDialogEvent e) {
        if (adDialogShowing) {
            adDialogShowing = false;
        }
    }

    protected void onAdClosed() {
    }
}
