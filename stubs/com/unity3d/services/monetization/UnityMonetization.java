// Stand-in for the Unity Ads SDK's UnityMonetization (an ad service): one placement, "banner", ready on initialize.
package com.unity3d.services.monetization;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.unity3d.services.monetization.placementcontent.core.PlacementContent;

public class UnityMonetization {
    private static IUnityMonetizationListener listener;

    public enum PlacementContentState {
        NOT_AVAILABLE, READY
    }

    public static void setListener(IUnityMonetizationListener monetizationListener) {
        listener = monetizationListener;
    }

    public static void initialize(Activity activity, String gameId, IUnityMonetizationListener initListener, boolean testMode) {
        // This stub ignores gameId and initListener, unlike the Unity Ads SDK, and reports only to
        // the setListener listener.
        IUnityMonetizationListener kept = listener;
        PlacementContent content = new PlacementContent();
        new Handler(Looper.getMainLooper()).post(() -> {
            kept.onPlacementContentStateChange("banner", content, PlacementContentState.NOT_AVAILABLE, PlacementContentState.READY);
            kept.onPlacementContentReady("banner", content);
        });
    }
}
