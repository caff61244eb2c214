/*
 * Embeds a Unity banner ad in a Flutter platform view and lets Dart remove it over a channel
 * opened for each view. Building the view opens the channel, then builds an inner layout that
 * registers monetization and banner listeners and starts monetization against the registrar's
 * activity. When placement content is ready or changes state, a banner load is requested. The
 * loaded banner is kept and added to the layout, and it is cleared again on unload. Flutter shows
 * the layout through getView and calls dispose to destroy banners and detach the channel handler.
 */
package com.valnenor.flutterunitybannerad;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.unity3d.services.UnityServices;
import com.unity3d.services.banners.IUnityBannerListener;
import com.unity3d.services.banners.UnityBanners;
import com.unity3d.services.monetization.IUnityMonetizationListener;
import com.unity3d.services.monetization.UnityMonetization;
import com.unity3d.services.monetization.placementcontent.core.PlacementContent;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;
import io.flutter.plugin.platform.PlatformView;

public class BannerView implements PlatformView , MethodChannel.MethodCallHandler {
    private final MethodChannel methodChannel;
    private PluginRegistry.Registrar registrar;
    private AdView adView;
    private int viewId;

    BannerView(Context context, BinaryMessenger messenger, int viewId, Object args, PluginRegistry.Registrar registrar) {
        // The channel name is the plugin prefix plus the view id, so view 3 listens on
        // "unity_banner_3", and the Dart side must build the same name.
        this.methodChannel = new MethodChannel(messenger, FlutterUnityBannerAdPlugin.UNITY_BANNER + "_" + viewId);
        this.viewId = viewId;
        this.methodChannel.setMethodCallHandler(this);
        this.registrar = registrar;
        // This must follow the registrar assignment, because AdView's constructor reads
        // registrar.activity() to initialize monetization.
        adView = new AdView(context, null, 0);
    }

    @Override
    public void onMethodCall(MethodCall methodCall, MethodChannel.Result result) {

        // Only "destroyAd" is handled, and it replies with null after destroying. Any other method
        // name gets notImplemented.
        if (methodCall.method.equals("destroyAd")) {
            adView.destroyBannerAd();
            result.success(null);
        } else {
            result.notImplemented();
        }
    }

    @Override
    public View getView() {
        Log.d("GETVIEW","GETVIEW"+viewId);
        // Each call returns the same layout instance built in the constructor.
        return adView;
    }

    @Override
    public void dispose() {

            Log.d("DISPOSE BANNER","DISPOSE BANNER"+viewId);
            UnityBanners.destroy();
            // Clearing the handler stops channel calls from reaching a view Flutter has already
            // disposed.
            methodChannel.setMethodCallHandler(null);
    }


    /**
     * This is an inner class so its constructor and loader can use the outer registrar. Building
     * it starts SDK setup at once.
     */
    private class AdView extends RelativeLayout {

        /**
         * This holds the last loaded banner. It is null before any load and after an unload, and
         * showBannerAd checks it.
         */
        private View bannerView;
        final IUnityMonetizationListener unityMonetizationListener = new UnityMonetizationListener();
        final IUnityBannerListener unityBannerListener = new UnityBannerListener();

        public AdView(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            // With attachToRoot true, the inflated children become children of this layout, which
            // is where the container lookup in onUnityBannerLoaded searches.
            LayoutInflater.from(context).inflate(R.layout.unity_banner_ad, this, true);
            // Listeners are registered before initialize so that callbacks raised during
            // initialization have a receiver.
            UnityMonetization.setListener(unityMonetizationListener);
            UnityBanners.setBannerListener(unityBannerListener);
            UnityMonetization.initialize(registrar.activity(), "YOUR_UNITY_GAME_ID", unityMonetizationListener, false);
        }


        /**
         * With no banner held, this loads placement "banner". With one held, it keeps it.
         */
        private void showBannerAd() {
            Log.d("SHOWBANNER", "SHOWBANNER");
            if (bannerView == null) {
                UnityBanners.loadBanner(registrar.activity(), "banner");
            }
        }

        /**
         * This does not reset bannerView, which is set to null only in onUnityBannerUnloaded.
         */
        public void destroyBannerAd() {
            UnityBanners.destroy();
        }


        private class UnityMonetizationListener implements IUnityMonetizationListener {

            @Override
            public void onPlacementContentReady(String placementId, PlacementContent placementContent) {
                Log.d("onPlacementContentReady", placementId + "_READY");
                // Only the "banner" placement triggers a load, and other placement ids are just
                // logged.
                switch (placementId) {
                    case "banner":
                        showBannerAd();
                        break;

                }
            }

            @Override
            public void onPlacementContentStateChange(String placementId, PlacementContent placementContent, UnityMonetization.PlacementContentState previousState, UnityMonetization.PlacementContentState newState) {
                Log.d("onPlacementStateChange", newState.name());
                // This runs for every placement and every new state. The null check in
                // showBannerAd is what prevents a second load while a banner is held.
                showBannerAd();
            }

            @Override
            public void onUnityServicesError(UnityServices.UnityServicesError unityServicesError, String message) {
                Log.d("onUnityServicesError", message);
            }
        }

        private class UnityBannerListener implements IUnityBannerListener {
            @Override
            public void onUnityBannerLoaded(String placementId, View view) {
                Log.d("LOADED", placementId);
                // Keeping the view stops the next showBannerAd loading another.
                bannerView = view;
                // The container is looked up inside this layout, and the loaded SDK view is
                // attached to it.
                ViewGroup bannerContainer = AdView.this.findViewById(R.id.native_ad_container);
                bannerContainer.addView(view);
            }

            @Override
            public void onUnityBannerUnloaded(String placementId) {
                bannerView = null;
                Log.d("UNLOADED", placementId);
            }

            @Override
            public void onUnityBannerShow(String placementId) {
                Log.d("SHOW", placementId);
            }

            @Override
            public void onUnityBannerClick(String placementId) {
                Log.d("CLICK", placementId);
            }

            @Override
            public void onUnityBannerHide(String placementId) {
            }

            @Override
            public void onUnityBannerError(String message) {
                Log.d("ERROR", message);
            }
        }
    }
}
