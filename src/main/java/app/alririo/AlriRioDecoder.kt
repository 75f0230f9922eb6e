/*
 * Decodes raw message bytes into an AlriRio using the type's ADAPTER.
 */
package app.alririo

import io.jallalio.protos.belterix.alririo.pusher.v1.AlriRio

object AlriRioDecoder : (ByteArray) -> AlriRio {
    override fun invoke(messageBody: ByteArray): AlriRio =
        AlriRio.ADAPTER.decode(messageBody)
}
