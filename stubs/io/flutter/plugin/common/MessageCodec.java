// Stand-in for Flutter's MessageCodec: names a channel's message type; the in-process stand-in
// messenger passes messages as objects, so nothing is encoded.
package io.flutter.plugin.common;

public interface MessageCodec<T> {
}
