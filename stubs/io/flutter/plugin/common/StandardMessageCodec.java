// Stand-in for Flutter's StandardMessageCodec: the codec of maps, lists, strings and numbers; on the
// host messages stay objects (see BinaryMessenger).
package io.flutter.plugin.common;

public class StandardMessageCodec implements MessageCodec<Object> {
    public static final StandardMessageCodec INSTANCE = new StandardMessageCodec();
}
