package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the ad SDK's manager (the ad service is not rebuilt): it serves no ads.
 */
public class TTAdManager {
}
