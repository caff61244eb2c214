// Stand-in for Flutter's PlatformViewRegistry: where the host keeps view factories by view type.
package io.flutter.plugin.platform;

public interface PlatformViewRegistry {
    void registerViewFactory(String viewType, PlatformViewFactory factory);
}
