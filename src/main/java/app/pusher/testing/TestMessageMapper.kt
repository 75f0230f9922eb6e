/*
 * Maps a decoded TestMessage to the client's TestMessage model, copying only its content field.
 */
package app.pusher.testing

import io.jallalio.protos.pusher.testmessage.v1.TestMessage
import io.jallalio.neptune.shared.pusher.client.iot.model.TestMessage as NeptuneTestMessage

object TestMessageMapper : (TestMessage) -> NeptuneTestMessage {
    override fun invoke(raw: TestMessage): NeptuneTestMessage {
        return NeptuneTestMessage(content = raw.content)
    }
}
