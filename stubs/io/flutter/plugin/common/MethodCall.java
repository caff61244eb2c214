// Stand-in for Flutter's MethodCall: a call that the Dart side sends on a channel.
package io.flutter.plugin.common;

public class MethodCall {
    public final String method;

    public MethodCall(String method) {
        this.method = method;
    }
}
