/*
 * Registers the banner factory under the "unity_banner" view type, and the same string also
 * prefixes each view's channel name.
 */
package com.valnenor.flutterunitybannerad;

import io.flutter.plugin.common.PluginRegistry;

public class FlutterUnityBannerAdPlugin {


  static final String  UNITY_BANNER = "unity_banner";

  /** Plugin registration. */
  public static void registerWith(PluginRegistry.Registrar registrar) {
    BannerViewFactory bannerFactory=new BannerViewFactory(registrar);
    registrar.platformViewRegistry().registerViewFactory(UNITY_BANNER, bannerFactory);
  }


}
