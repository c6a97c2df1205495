package com.bytedance.sdk.openadsdk;

import android.content.Context;

/**
 * Stand-in for the ad SDK (the ad service is not rebuilt): init keeps the config, start succeeds
 * once init ran, updateAdConfig replaces the kept data, and no ad is ever served.
 */
public final class TTAdSdk {
    private static TTAdConfig config;
    private static boolean ready;
    private static final TTAdManager MANAGER = new TTAdManager();

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    public static void init(Context context, TTAdConfig adConfig) {
        config = adConfig;
    }

    public static void start(Callback callback) {
        ready = config != null;
        if (ready) {
            callback.success();
        } else {
            callback.fail(-1, "init has not run");
        }
    }

    public static boolean isSdkReady() {
        return ready;
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }

    public static void updateAdConfig(TTAdConfig update) {
        if (config != null) {
            config = new TTAdConfig.Builder().appId(config.getAppId()).data(update.getData()).build();
        }
    }

    public static TTAdConfig getConfig() {
        return config;
    }
}
