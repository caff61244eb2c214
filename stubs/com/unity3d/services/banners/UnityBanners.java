// Stand-in for the Unity Ads SDK's UnityBanners (an ad service): one placeholder banner at a time.
package com.unity3d.services.banners;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

public class UnityBanners {
    private static IUnityBannerListener listener;
    private static View banner;

    public static void setBannerListener(IUnityBannerListener bannerListener) {
        listener = bannerListener;
    }

    public static void loadBanner(Activity activity, String placementId) {
        if (banner != null) {
            return;
        }
        // Unlike the Unity Ads SDK, which fetches an ad, this stub just builds a plain colored
        // view.
        View view = new View(activity);
        view.setBackgroundColor(Color.rgb(33, 150, 243));
        view.setMinimumHeight(50);
        banner = view;
        view.setTag(placementId);
        post(() -> {
            listener.onUnityBannerLoaded(placementId, view);
            listener.onUnityBannerShow(placementId);
        });
    }

    public static void destroy() {
        if (banner == null) {
            return;
        }
        if (banner.getParent() != null) {
            ((ViewGroup) banner.getParent()).removeView(banner);
        }
        String placementId = (String) banner.getTag();
        banner = null;
        post(() -> listener.onUnityBannerUnloaded(placementId));
    }

    private static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }
}
