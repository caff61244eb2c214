// Stand-in for Flutter's PluginRegistry: what the host hands a plugin at registration.
package io.flutter.plugin.common;

import android.app.Activity;

import io.flutter.plugin.platform.PlatformViewRegistry;

public interface PluginRegistry {
    interface Registrar {
        Activity activity();

        BinaryMessenger messenger();

        PlatformViewRegistry platformViewRegistry();
    }
}
