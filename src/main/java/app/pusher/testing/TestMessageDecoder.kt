/*
 * Decodes raw bytes into a TestMessage through its generated ADAPTER; bytes that cannot be decoded
 * make decode throw.
 */
package app.pusher.testing

import io.jallalio.protos.pusher.testmessage.v1.TestMessage

object TestMessageDecoder : (ByteArray) -> TestMessage {
    override fun invoke(bytes: ByteArray): TestMessage {
        return TestMessage.ADAPTER.decode(bytes)
    }
}
