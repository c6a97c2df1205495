package ralmevik.iyhgb.vyhda.ad;

import dawdjo.vbuc.bgdawdwa.R;

import ralmevik.iyhgb.vyhda.App;

/**
 * The ad app id comes from the app's settings (R.string.ad_app_id).
 */
public class AdAppIdProvider {

    public static String getAppId() {
        return App.getContext().getString(R.string.ad_app_id);
    }
}
