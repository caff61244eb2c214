// Example host: plays the Flutter app that loads the plugin, under Robolectric.
// Run: mvn -q test -Dtest=BannerExample
package com.valnenor.flutterunitybannerad;

import android.app.Activity;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;
import io.flutter.plugin.platform.PlatformView;
import io.flutter.plugin.platform.PlatformViewFactory;
import io.flutter.plugin.platform.PlatformViewRegistry;

/**
 * Robolectric supplies working Android classes, so the activity, views and main looper below run
 * on the plain JVM.
 */
@RunWith(RobolectricTestRunner.class)
public class BannerExample {

    /** What the Flutter engine gives a plugin. */
    static class Host implements PluginRegistry.Registrar, BinaryMessenger, PlatformViewRegistry {
        /**
         * setupActivity takes the activity through its lifecycle to the resumed state, so
         * setContentView can show a view at once.
         */
        final Activity activity = Robolectric.setupActivity(Activity.class);
        /**
         * Keyed by channel name; registering the same name again replaces the earlier handler.
         */
        final Map<String, MethodChannel.MethodCallHandler> handlers = new HashMap<>();
        final Map<String, PlatformViewFactory> factories = new HashMap<>();

        public Activity activity() { return activity; }

        public BinaryMessenger messenger() { return this; }

        public PlatformViewRegistry platformViewRegistry() { return this; }

        public void setMessageHandler(String channel, MethodChannel.MethodCallHandler handler) {
            handlers.put(channel, handler);
        }

        public void registerViewFactory(String viewType, PlatformViewFactory factory) {
            factories.put(viewType, factory);
        }

        /** Creates a view as Dart does and shows it. */
        PlatformView create(int id) {
            // Dart would pass creation args; null is passed instead. This throws a
            // NullPointerException if the plugin registered no factory under unity_banner.
            PlatformView view = factories.get("unity_banner").create(activity, id, null);
            activity.setContentView(view.getView());
            // Runs the callbacks posted to the main looper, such as the banner stub's loaded and
            // shown calls, so the banner is in place before create returns.
            ShadowLooper.idleMainLooper();
            return view;
        }

        /**
         * The one-slot array lets the anonymous Result store its answer, for example success with
         * null gives "success null"; a handler that replies later leaves the slot empty and this
         * returns null.
         */
        String invoke(String channel, String method) {
            String[] reply = new String[1];
            handlers.get(channel).onMethodCall(new MethodCall(method), new MethodChannel.Result() {
                public void success(Object result) { reply[0] = "success " + result; }

                public void notImplemented() { reply[0] = "not implemented"; }
            });
            return reply[0];
        }

        int banners() {
            // Counts the children of the view with id native_ad_container in the shown content;
            // this throws if that view is absent.
            return ((ViewGroup) activity.findViewById(R.id.native_ad_container)).getChildCount();
        }
    }

    @Test
    public void run() {
        ShadowLog.stream = System.out;
        Host host = new Host();
        FlutterUnityBannerAdPlugin.registerWith(host);
        // View id 1 makes the view answer on channel unity_banner_1, as the test with id 7 shows
        // for unity_banner_7.
        PlatformView view = host.create(1);
        System.out.println("banners: " + host.banners());
        System.out.println("destroyAd: " + host.invoke("unity_banner_1", "destroyAd"));
        System.out.println("showAd: " + host.invoke("unity_banner_1", "showAd"));
        // Lets callbacks posted by the two calls run before the banners are counted again.
        ShadowLooper.idleMainLooper();
        System.out.println("banners: " + host.banners());
        view.dispose();
    }
}
