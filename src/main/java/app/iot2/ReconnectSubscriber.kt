/*
 * Timer consumer that starts a new connect attempt with the saved configuration; the tick value is
 * ignored.
 */
package app.iot2

import io.reactivex.rxjava3.functions.Consumer

internal class ReconnectSubscriber(
    private val client: IotMqttClientImpl,
    private val configuration: IotMqttClientImpl.Configuration
) : Consumer<Long> {

    override fun accept(t: Long) {
        client.connectInBackground(configuration)
    }

}
