// Stand-in for Flutter's MessageCodec: the codec of a platform view's creation args.
package io.flutter.plugin.common;

public interface MessageCodec<T> {
}
