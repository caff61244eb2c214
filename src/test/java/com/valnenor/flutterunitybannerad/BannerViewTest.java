/*
 * Checks the plugin's banner platform view through BannerExample's Host under Robolectric. Before
 * each test the plugin is registered and view 7 is created, so every method call goes on channel
 * unity_banner_7.
 */
package com.valnenor.flutterunitybannerad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import com.unity3d.services.banners.UnityBanners;
import com.unity3d.services.monetization.UnityMonetization;
import io.flutter.plugin.platform.PlatformView;

@RunWith(RobolectricTestRunner.class)
public class BannerViewTest {
    private final BannerExample.Host host = new BannerExample.Host();
    private PlatformView view;

    @Before
    public void register() {
        FlutterUnityBannerAdPlugin.registerWith(host);
        view = host.create(7);
    }

    @After
    public void forgetBanner() {
        // UnityBanners keeps its banner in a static field, and loadBanner does nothing while one
        // exists, so without this step the next test would get no banner.
        UnityBanners.destroy();
    }

    @Test
    public void registeredFactoryMakesViewsThatAnswerOnTheirChannel() {
        assertNotNull(host.handlers.get("unity_banner_7"));
    }

    @Test
    public void showsTheBannerLoadedForPlacementBanner() {
        assertEquals(1, host.banners());
        assertEquals("banner", ShadowLog.getLogsForTag("LOADED").get(0).msg);
        // A null listener is enough only because the stub's initialize ignores it; once placement
        // banner turns ready, the count must still be one.
        UnityMonetization.initialize(host.activity, null, null, false);
        ShadowLooper.idleMainLooper();
        assertEquals(1, host.banners());
    }

    @Test
    public void destroyAdRemovesTheBannerAndOtherMethodsAreNotImplemented() {
        assertEquals("success null", host.invoke("unity_banner_7", "destroyAd"));
        assertEquals(0, host.banners());
        // After destroyAd, any other method name gets notImplemented.
        assertEquals("not implemented", host.invoke("unity_banner_7", "showAd"));
    }

    @Test
    public void disposeRemovesTheBanner() {
        view.dispose();
        assertEquals(0, host.banners());
    }
}
