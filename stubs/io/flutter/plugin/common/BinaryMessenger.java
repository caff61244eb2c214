// Stand-in for Flutter's BinaryMessenger: the host delivers each channel's calls to the handler set here.
package io.flutter.plugin.common;

public interface BinaryMessenger {
    void setMessageHandler(String channel, MethodChannel.MethodCallHandler handler);
}
