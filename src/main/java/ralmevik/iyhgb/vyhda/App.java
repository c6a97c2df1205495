package ralmevik.iyhgb.vyhda;

import android.app.Application;
import android.content.Context;

import org.litepal.LitePal;

import ralmevik.iyhgb.vyhda.ad.AdSdkHelper;

/**
 * Starts the store and the ad SDK, and hands out the application context and the media folder.
 */
public class App extends Application {
    private static App instance;

    public static Context getContext() {
        return instance;
    }

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        LitePal.initialize(this);
        AdSdkHelper.init(null);
    }

    /**
     * The app's own media folder; the system creates it when it is missing.
     */
    public String getMediaPath() {
        return getExternalFilesDir("media").getAbsolutePath();
    }
}
