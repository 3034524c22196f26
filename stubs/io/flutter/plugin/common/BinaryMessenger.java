// Stand-in for Flutter's BinaryMessenger (io.flutter.plugin.common): there is no Dart side on the
// host, so a message sent on a channel goes to the handler set for that channel in this process.
// Messages travel as objects, not as encoded bytes.
package io.flutter.plugin.common;

public interface BinaryMessenger {
    interface BinaryReply {
        void reply(Object reply);
    }

    interface BinaryMessageHandler {
        void onMessage(Object message, BinaryReply reply);
    }

    void send(String channel, Object message, BinaryReply callback);

    void setMessageHandler(String channel, BinaryMessageHandler handler);
}
