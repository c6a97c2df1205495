/*
 * Initialises and starts the TTAdSdk ad SDK once per process and keeps its personalised-ads
 * setting in step with a stored user switch. init runs TTAdSdk.init only on the first call, then
 * either starts the SDK or, if it is already ready, reports success at once. The switch lives in
 * the ADNotice preferences under isOpen. It is turned into the SDK's data JSON both when the
 * config is built and on every change.
 */
package ralmevik.iyhgb.vyhda.ad;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import org.json.JSONArray;
import org.json.JSONObject;

import ralmevik.iyhgb.vyhda.App;

public class AdSdkHelper {
    /**
     * Set after the first TTAdSdk.init, so the SDK is never initialised twice; it is also half of
     * the isReady test.
     */
    private static boolean sdkInitialized;

    private static TTAdConfig buildConfig() {
        return new TTAdConfig.Builder()
                .appId(AdAppIdProvider.getAppId())
                //下载类广告，可以选择下载方式
                .directDownloadNetworkType()
                .data(buildPersonalAdsJson(isNoticeOpen()))
                //是否显示下载提示框
                .allowShowNotify(true)
                .debug(false)
                .supportMultiProcess(false)
                .build();
    }

    private static void initSdk(TTAdSdk.Callback callback) {
        if (!sdkInitialized) {
            TTAdSdk.init(App.getContext(), buildConfig());
            sdkInitialized = true;
        }
        // Runs on every call, so a later init call still starts the SDK or gets an immediate
        // success.
        startSdk(callback);
    }

    private static void startSdk(TTAdSdk.Callback listener) {
        // When the SDK is already ready, the listener is called directly on the caller's thread
        // and start is not called again.
        if (isReady()) {
            if (listener != null) {
                listener.success();
            }
        } else {
            TTAdSdk.start(new TTAdSdk.Callback() {
                @Override
                public void success() {
                    if (listener != null) {
                        listener.success();
                    }
                }

                @Override
                public void fail(int code, String msg) {
                    if (listener != null) {
                        listener.fail(code, msg);
                    }
                }
            });
        }
    }

    public static TTAdManager getAdManager() {
        return TTAdSdk.getAdManager();
    }

    private static String buildPersonalAdsJson(boolean isPersonal) {
        try {
            JSONArray array = new JSONArray();
            JSONObject entry = new JSONObject();
            entry.put("name", "personal_ads_type");
            // For example, a stored isOpen of true gives a single entry whose value is "1", and
            // false gives "0".
            entry.put("value", isPersonal ? "1" : "0");
            array.put(entry);
            return array.toString();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Reached only if building the JSON throws; the SDK then receives an empty data string.
        return "";
    }

    public static boolean isNoticeOpen() {
        // Defaults to true, so personalised ads stay on until setNoticeOpen(false) is called.
        return App.getContext().getSharedPreferences("ADNotice", Context.MODE_PRIVATE).getBoolean("isOpen", true);
    }

    public static void init(TTAdSdk.Callback callback) {
        initSdk(callback);
    }

    public static boolean isReady() {
        return sdkInitialized && TTAdSdk.isSdkReady();
    }

    public static void setNoticeOpen(boolean isOpen) {
        App.getContext().getSharedPreferences("ADNotice", Context.MODE_PRIVATE).edit().putBoolean("isOpen", isOpen).apply();
        // Pushes only the data field to the running SDK instead of calling init again.
        TTAdSdk.updateAdConfig(new TTAdConfig.Builder().data(buildPersonalAdsJson(isOpen)).build());
    }
}
