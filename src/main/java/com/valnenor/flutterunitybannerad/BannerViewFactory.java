/*
 * Makes a new BannerView each time Flutter asks for this platform view type. It passes along the
 * registrar and its messenger, and each view opens its own channel on that messenger.
 */
package com.valnenor.flutterunitybannerad;

import android.content.Context;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.PluginRegistry;
import io.flutter.plugin.common.StandardMessageCodec;
import io.flutter.plugin.platform.PlatformView;
import io.flutter.plugin.platform.PlatformViewFactory;

public class BannerViewFactory extends PlatformViewFactory {
    private final PluginRegistry.Registrar registrar;

    private final BinaryMessenger messenger;

    public BannerViewFactory(PluginRegistry.Registrar registrar) {
        // The standard codec decodes any creation arguments Dart sends, which reach create as
        // args.
        super(StandardMessageCodec.INSTANCE);
        this.messenger = registrar.messenger();
        this.registrar = registrar;
    }

    @Override
    public  PlatformView create(Context context, int viewId, Object args) {
        return new BannerView(context,messenger, viewId, args,registrar);
    }
}
